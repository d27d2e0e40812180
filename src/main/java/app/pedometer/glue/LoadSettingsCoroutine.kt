/*
 * Refreshes the fragment's settings view model, then loads its settings.
 */
package app.pedometer.glue

import com.dalnero.saht.pedometer.view.PedometerFragment

private suspend fun loadSettingsCoroutine(fragment: PedometerFragment) {
    fragment.settingsViewModel.refresh()
    fragment.settingsViewModel.loadSettings()
}
