/*
 * Saves step data from the pedometer view model's repository.
 */
package app.pedometer.glue

import app.pedometer.data.StepDataSaver
import com.dalnero.saht.pedometer.view.PedometerFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun pedometerDataCoroutine(fragment: PedometerFragment) {
    // The save runs on the IO dispatcher while the caller suspends until it finishes.
    withContext(Dispatchers.IO) {
        StepDataSaver(fragment.pedometerViewModel.repository).save()
    }
}
