package app.pedometer.glue

import androidx.lifecycle.whenStarted
import com.dalnero.saht.pedometer.view.PedometerFragment

/**
 * Settings work runs only while the view is at least STARTED, and pauses below it.
 */
private suspend fun viewLifecycleCoroutine(fragment: PedometerFragment) {
    fragment.viewLifecycleOwner.whenStarted {
        pedometerSettingsCoroutine(fragment)
    }
}
