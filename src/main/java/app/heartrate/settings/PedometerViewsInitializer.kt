/*
 * Fills the pedometer settings screen from stored values. It loads settings through the view
 * model, copies the step goal and sensitivity onto the activity, and shows them in the step-goal
 * field and the sensitivity seek bar. Only after that does it attach the button, text and seek-bar
 * listeners.
 */
package app.heartrate.settings

import android.util.Log
import com.dalnero.saht.common.model.PedometerSensitivity
import com.dalnero.saht.setting.view.PedometerSettingsActivity

class PedometerViewsInitializer(private val activity: PedometerSettingsActivity) {
    suspend fun initViews() {
        // The view model substitutes defaults when nothing is saved, so settings is never null
        // here.
        val settings = activity.settingsViewModel.loadPedometerSettings()
        activity.pedometerSettings = settings
        val stepGoal = settings.stepGoal
        activity.stepGoal = stepGoal
        activity.sensitivity = settings.sensitivityLevel
        val stepGoal2 = settings.stepGoal
        val sensitivityLevel = settings.sensitivityLevel
        val binding = activity.binding
        binding.stepGoalInput.setText(stepGoal2.toString())
        Log.d(activity.TAG, "initViews: pedometerSensitivity -> $sensitivityLevel")
        // Seek bar positions 0, 1 and 2 stand for LOW, MEDIUM and HIGH; e.g. a saved MEDIUM sets
        // progress 1.
        when (sensitivityLevel) {
            PedometerSensitivity.LOW -> binding.sensitivitySeekBar.progress = 0
            PedometerSensitivity.MEDIUM -> binding.sensitivitySeekBar.progress = 1
            PedometerSensitivity.HIGH -> binding.sensitivitySeekBar.progress = 2
        }
        // Listeners are attached only after the text and progress are set, so filling the views
        // above does not fire them.
        binding.firstButton.setOnClickListener(ButtonClickListener(activity, 0))
        binding.secondButton.setOnClickListener(ButtonClickListener(activity, 1))
        binding.thirdButton.setOnClickListener(ButtonClickListener(activity, 2))
        binding.fourthButton.setOnClickListener(ButtonClickListener(activity, 3))
        binding.stepGoalInput.addTextChangedListener(StepGoalTextWatcher(activity, 1))
        binding.fifthButton.setOnClickListener(ButtonClickListener(activity, 4))
        binding.sensitivitySeekBar.setOnSeekBarChangeListener(
            SensitivitySeekBarListener(
                activity,
                1
            )
        )
    }
}
