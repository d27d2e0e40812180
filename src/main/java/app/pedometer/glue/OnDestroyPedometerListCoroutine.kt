/*
 * Fetches the pedometer list through the view model and logs it under the fragment's log tag.
 */
package app.pedometer.glue

import android.util.Log
import com.dalnero.saht.pedometer.view.PedometerFragment

private suspend fun onDestroyPedometerListCoroutine(fragment: PedometerFragment) {
    val pedometerList = fragment.pedometerViewModel.getPedometerListFromFB()
    Log.d(fragment.logTag, "onDestroy: getPedometerListFromFB -> $pedometerList")
}
