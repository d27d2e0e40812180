/*
 * Passes the enabled flag on to the pedometer view model.
 */
package app.pedometer.glue

import com.dalnero.saht.pedometer.view.PedometerFragment

private suspend fun setPedometerEnabledCoroutine(fragment: PedometerFragment, enabled: Boolean) {
    fragment.pedometerViewModel.setPedometerEnabled(enabled)
}
