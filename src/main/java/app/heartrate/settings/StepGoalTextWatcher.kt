/*
 * Acts only once the text has changed; kind 1 casts the untyped target to the pedometer activity,
 * and every other kind casts it to the personal information activity.
 */
package app.heartrate.settings

import android.text.Editable
import android.text.TextWatcher
import com.dalnero.saht.setting.view.PedometerSettingsActivity
import com.dalnero.saht.setting.view.PersonalInformationActivity

/** Kind 1: the pedometer settings goal field sets `stepGoal`; kind 2: a personal information field changed. */
class StepGoalTextWatcher(@JvmField val target: Any, @JvmField val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            // Blank or non-numeric text such as "12a" leaves stepGoal at its last value, while "
            // 8000 " trims to 8000.
            1 -> s?.toString()?.trim()?.toIntOrNull()?.let { (target as PedometerSettingsActivity).stepGoal = it }
            else -> (target as PersonalInformationActivity).updateSaveButtonState()
        }
    }
}
