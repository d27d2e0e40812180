/*
 * Runs PedometerSettingsCoroutine while the fragment's view lifecycle is at least started.
 */
package app.pedometer.glue

import androidx.lifecycle.whenStarted
import com.dalnero.saht.pedometer.view.PedometerFragment
import kotlinx.coroutines.CoroutineScope

internal suspend fun viewLifecycleCoroutine(fragment: PedometerFragment) {
    fragment.viewLifecycleOwner.whenStarted {
        // The cast lets the object be invoked with this coroutine scope as its receiver.
        @Suppress("UNCHECKED_CAST")
        (PedometerSettingsCoroutine(fragment, null) as suspend CoroutineScope.() -> Any?)(this)
    }
}
