/*
 * Copies the bar's position into the activity's sensitivityLevel on every change, whether the user
 * dragged it or code set it.
 */
package app.heartrate.settings

import android.widget.SeekBar
import com.dalnero.saht.common.model.HeartRateMonitorSensitivity
import com.dalnero.saht.setting.view.HeartRateMonitorSettingsActivity

/** Kind 0: the heart-rate monitor sensitivity bar, positions 0/1/2 = values 2/3/5. */
class SeekBarListener(@JvmField val activity: HeartRateMonitorSettingsActivity, @JvmField val kind: Int) :
    SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Position 0 gives LOW and 1 gives MEDIUM; any other position, including values beyond 2,
        // gives HIGH.
        activity.sensitivityLevel = when (progress) {
            0 -> HeartRateMonitorSensitivity.LOW
            1 -> HeartRateMonitorSensitivity.MEDIUM
            else -> HeartRateMonitorSensitivity.HIGH
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
