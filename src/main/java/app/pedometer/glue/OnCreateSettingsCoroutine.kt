/*
 * Loads settings through the view model, stores them on the fragment, then logs them.
 */
package app.pedometer.glue

import android.util.Log
import com.dalnero.saht.pedometer.view.PedometerFragment

internal suspend fun onCreateSettingsCoroutine(fragment: PedometerFragment) {
    fragment.pedometerSettings = fragment.settingsViewModel.loadSettings()
    fragment.pedometerSettings.sensitivityLevel
    // Logs after the assignment, so the stored value is shown.
    Log.d(fragment.logTag, "onCreate in lifecycleScope: pedometerSettings -> ${fragment.pedometerSettings}")
}
