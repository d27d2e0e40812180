package app.pedometer.glue

import com.dalnero.saht.pedometer.view.PedometerFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Resets the repository data directly, bypassing any other view model logic.
 */
private suspend fun pedometerViewModelCoroutine(fragment: PedometerFragment) {
    fragment.pedometerViewModel.repository.resetData()
}

/**
 * The long-press stop's coroutine (MultiLongClickListener kind 1): saves the session, then
 * resets the repository data.
 */
class PedometerViewModelCoroutine(
    private val fragment: PedometerFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pedometerDataCoroutine(fragment)
        pedometerViewModelCoroutine(fragment)
    }
}
