/*
 * Handles the preset and save buttons on the pedometer and heart-rate settings activities,
 * choosing the branch by the activity's runtime type. Kinds 0 to 3 write the matching preset into
 * the input field. Kind 4 copies the activity's current values into its settings object, launches
 * the save or reload in the activity's lifecycle scope, and sets RESULT_OK.
 */
package app.heartrate.settings

import android.app.Activity
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.dalnero.saht.setting.view.HeartRateMonitorSettingsActivity
import com.dalnero.saht.setting.view.PedometerSettingsActivity
import kotlinx.coroutines.launch

/**
 * Buttons of the pedometer and heart-rate monitor settings screens: kinds 0-3 fill in a preset,
 * kind 4 saves.
 */
class ButtonClickListener(@JvmField val activity: Activity, @JvmField val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // Any other activity type is ignored.
        when (val a = activity) {
            is PedometerSettingsActivity -> onPedometer(a)
            is HeartRateMonitorSettingsActivity -> onHeartRate(a)
        }
    }

    private fun onPedometer(activity: PedometerSettingsActivity) {
        if (kind < 4) {
            // kind indexes the preset array, so kind 2 writes "10000". A negative kind throws
            // ArrayIndexOutOfBoundsException.
            activity.binding.stepGoalInput.setText(STEP_PRESETS[kind].toString())
            return
        }
        // The settings fields are set before the launch, so the saver sees the new values.
        activity.pedometerSettings.stepGoal = activity.stepGoal
        activity.pedometerSettings.sensitivityLevel = activity.sensitivity
        activity.lifecycleScope.launch {
            PedometerSettingsSaver(activity).save()
            PedometerLoadingCoroutine(activity, null).invoke(this, null)
        }
        // launch returns at once, so the result is set without waiting for the save to finish.
        activity.setResult(Activity.RESULT_OK)
    }

    private fun onHeartRate(activity: HeartRateMonitorSettingsActivity) {
        if (kind < 4) {
            // Same indexing as the pedometer branch: kind 1 writes "30".
            activity.binding.etDuration.setText(DURATION_PRESETS[kind].toString())
            return
        }
        activity.heartRateMonitorSettings.duration = activity.duration
        activity.heartRateMonitorSettings.sensitivityLevel = activity.sensitivityLevel
        activity.lifecycleScope.launch {
            // Work in lifecycleScope is cancelled if the activity is destroyed first, and then the
            // toast never shows.
            activity.loadSettings()
            Toast.makeText(activity, "Settings saved", Toast.LENGTH_SHORT).show()
        }
        activity.setResult(Activity.RESULT_OK)
    }

    companion object {
        @JvmField
        val STEP_PRESETS = intArrayOf(5000, 7500, 10000, 15000)

        @JvmField
        val DURATION_PRESETS = intArrayOf(15, 30, 45, 60)
    }
}
