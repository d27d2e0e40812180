/*
 * Pushes each parsable edit of the duration field into the activity as it is typed.
 */
package app.heartrate.settings

import android.text.Editable
import android.text.TextWatcher
import com.dalnero.saht.setting.view.HeartRateMonitorSettingsActivity

/** Kind 0: the heart-rate monitor duration field sets `duration` (seconds). */
class TextWatcherAdapter(@JvmField val activity: HeartRateMonitorSettingsActivity, @JvmField val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Text that is empty or not an integer, such as "" or "3.5", leaves the previous duration
        // untouched.
        s?.toString()?.trim()?.toIntOrNull()?.let { activity.duration = it }
    }
}
