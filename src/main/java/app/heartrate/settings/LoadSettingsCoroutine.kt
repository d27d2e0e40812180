package app.heartrate.settings

import com.dalnero.saht.setting.view.HeartRateMonitorSettingsActivity

// Persists the current heart rate monitor settings through the view model's repository.
suspend fun HeartRateMonitorSettingsActivity.loadSettings() {
    // Writes the activity's current settings object back unchanged, so whatever the fields hold
    // when this runs is what gets stored.
    settingsViewModel.settingsRepository.setHeartRateMonitorSettings(heartRateMonitorSettings)
}
