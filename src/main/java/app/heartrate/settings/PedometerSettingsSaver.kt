/*
 * Saves the activity's current pedometerSettings through its view model's repository, suspending
 * until that IO-dispatched save returns.
 */
package app.heartrate.settings

import com.dalnero.saht.setting.view.PedometerSettingsActivity

class PedometerSettingsSaver(private val activity: PedometerSettingsActivity) {
    suspend fun save() {
        return activity.settingsViewModel.settingRepository.savePedometerSettings(activity.pedometerSettings)
    }
}
