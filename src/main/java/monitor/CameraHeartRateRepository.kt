/*
 * Moves each heart-rate load, save and delete onto Dispatchers.IO, so callers may suspend on them
 * from the main thread. The load goes through PedometerDataReader, while save and delete pass
 * prebuilt suspend objects straight to withContext.
 */
package monitor

import androidx.camera.lifecycle.ProcessCameraProvider
import app.monitor.CameraRepository
import app.monitor.DeleteTimestampSuspend
import app.monitor.SaveHeartRateSuspend
import app.pedometer.data.PedometerDataReader
import com.dalnero.saht.common.model.HeartRateMonitorData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The heart-rate records in Paper "heart_rate_monitor_data" (app.monitor.CameraRepository's store). */
class CameraHeartRateRepository(cameraProvider: ProcessCameraProvider) : CameraRepository(cameraProvider) {

    /**
     * Can return null when the reader has no list, which callers must handle.
     */
    suspend fun loadHeartRateList(): List<HeartRateMonitorData>? =
        withContext(Dispatchers.IO) { PedometerDataReader.loadHeartRateMonitorData() }

    @Suppress("UNCHECKED_CAST")
    suspend fun saveHeartRateMonitorData(data: HeartRateMonitorData) {
        // The unchecked cast lets the prebuilt object serve as withContext's block; its result is
        // thrown away.
        withContext(Dispatchers.IO, SaveHeartRateSuspend(data, null) as suspend CoroutineScope.() -> Any?)
    }

    /**
     * The Boolean is whatever the delete block returns.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun deleteHeartRateMonitorDataByTimestamp(timestamp: Long): Boolean =
        withContext(Dispatchers.IO, DeleteTimestampSuspend(this, timestamp, null) as suspend CoroutineScope.() -> Boolean)
}
