/*
 * Reloads personal information through the view model; the returned value is not used.
 */
package app.heartrate.settings

import com.dalnero.saht.setting.view.SettingsFragment

public suspend fun SettingsFragment.resumeSync(){
    settingsViewModel.loadPersonalInformation()
}
