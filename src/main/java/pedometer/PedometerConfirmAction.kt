package pedometer

import android.util.Log
import com.dalnero.saht.pedometer.view.PedometerDetailActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The detail screen's confirmed delete (DialogClickListener kind 1): deletes the shown session by
 * its timestamp, then closes the screen.
 */
class PedometerConfirmAction(
    private val activity: PedometerDetailActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val data = activity.pedometerData ?: return
        val deleted = activity.viewModel.deletePedometerDataByTimestamp(data.timestamp)
        Log.d(activity.tag, "delete ${data.timestamp}: $deleted")
        activity.finish()
    }
}
