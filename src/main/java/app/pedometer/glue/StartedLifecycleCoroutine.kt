/*
 * Once the view lifecycle is started, attaches a ButtonClickListener to the start button.
 */
package app.pedometer.glue

import androidx.lifecycle.whenStarted
import com.dalnero.saht.pedometer.view.PedometerFragment

internal suspend fun startedLifecycleCoroutine(fragment: PedometerFragment) {
    fragment.viewLifecycleOwner.whenStarted {
        fragment.binding.startPedometer.setOnClickListener(ButtonClickListener(fragment))
    }
}
