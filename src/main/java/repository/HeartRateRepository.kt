package repository

import com.dalnero.saht.common.model.HeartRateMonitorData
import monitor.CameraHeartRateRepository

/** What the heart-rate view model reads and writes, over the camera repository's store. */
class HeartRateRepository(private val source: CameraHeartRateRepository) {

    suspend fun loadHeartRateList(): List<HeartRateMonitorData>? = source.loadHeartRateList()

    suspend fun saveHeartRateMonitorData(data: HeartRateMonitorData) = source.saveHeartRateMonitorData(data)

    suspend fun deleteHeartRateMonitorDataByTimestamp(timestamp: Long): Boolean =
        source.deleteHeartRateMonitorDataByTimestamp(timestamp)
}
