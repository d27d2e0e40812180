/*
 * Loads the stored monitor settings through the view model and copies duration and sensitivity
 * into the activity's fields. It then shows both in the duration field and the sensitivity seek
 * bar, and only afterwards wires the listeners. Because of that order, the initial setText and
 * progress changes happen before any watcher is attached.
 */
package app.heartrate.settings

import android.util.Log
import com.dalnero.saht.setting.view.HeartRateMonitorSettingsActivity

suspend fun HeartRateMonitorSettingsActivity.initViews() {
    heartRateMonitorSettings = settingsViewModel.fetchSettings()
    duration = heartRateMonitorSettings.duration
    sensitivityLevel = heartRateMonitorSettings.sensitivityLevel

    val heartRateMonitorDuration = heartRateMonitorSettings.duration
    val heartRateMonitorSensitivity = heartRateMonitorSettings.sensitivityLevel


    binding.etDuration.setText(heartRateMonitorDuration.toString())
    Log.d(TAG, "initViews: heartRateMonitorSensitivity -> $heartRateMonitorSensitivity")

    // Sensitivity 2, 3 and 5 map to seek bar steps 0, 1 and 2. For example, 5 gives step 2, and
    // any other value leaves the bar unchanged.
    when (heartRateMonitorSensitivity.value) {
        2 -> binding.seekBarSensitivity.progress = 0
        3 -> binding.seekBarSensitivity.progress = 1
        5 -> binding.seekBarSensitivity.progress = 2
    }

    // The shared listener classes tell the buttons apart only by this index: presets use 0 to 3
    // and save uses 4.
    binding.btnPresetFirst.setOnClickListener(ButtonClickListener(this, 0))
    binding.btnPresetSecond.setOnClickListener(ButtonClickListener(this, 1))
    binding.btnPresetThird.setOnClickListener(ButtonClickListener(this, 2))
    binding.btnPresetFourth.setOnClickListener(ButtonClickListener(this, 3))

    binding.etDuration.addTextChangedListener(TextWatcherAdapter(this, 0))

    binding.btnSave.setOnClickListener(ButtonClickListener(this, 4))

    binding.seekBarSensitivity.setOnSeekBarChangeListener(SeekBarListener(this, 0))
}
