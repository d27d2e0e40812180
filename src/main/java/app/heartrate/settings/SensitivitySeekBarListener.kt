/*
 * Stores the chosen pedometer sensitivity on the activity each time the bar moves, programmatic
 * changes included, since fromUser is not checked.
 */
package app.heartrate.settings

import android.widget.SeekBar
import com.dalnero.saht.common.model.PedometerSensitivity
import com.dalnero.saht.setting.view.PedometerSettingsActivity

/** Kind 1: the pedometer sensitivity bar, positions 0/1/2 = LOW/MEDIUM/HIGH. */
class SensitivitySeekBarListener(@JvmField val activity: PedometerSettingsActivity, @JvmField val kind: Int) :
    SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Progress other than 0 or 1 falls through to HIGH, so a bar with more than three steps
        // still yields a value.
        activity.sensitivity = when (progress) {
            0 -> PedometerSensitivity.LOW
            1 -> PedometerSensitivity.MEDIUM
            else -> PedometerSensitivity.HIGH
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
