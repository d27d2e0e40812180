package app.pedometer.glue

import com.dalnero.saht.pedometer.view.PedometerFragment

/**
 * Resets the repository data directly, bypassing any other view model logic.
 */
private suspend fun pedometerViewModelCoroutine(fragment: PedometerFragment) {
    fragment.pedometerViewModel.repository.resetData()
}
