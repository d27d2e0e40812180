package app.setting.data

import app.pedometer.data.PedometerDataReader
import app.pedometer.data.PedometerDataWriter
import com.dalnero.saht.common.model.HeartRateMonitorSettings
import com.dalnero.saht.common.model.PedometerSettings
import com.dalnero.saht.common.model.PersonalInformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SettingRepository {

    suspend fun savePersonalInformation(personalInformation: PersonalInformation) =
        withContext(Dispatchers.IO) {}

    suspend fun loadPersonalInformation(): PersonalInformation? =
        withContext(Dispatchers.IO) {
            PedometerDataReader.loadPersonalInformation()
        }

    suspend fun savePedometerSettings(pedometerSettings: PedometerSettings?) =
        withContext(Dispatchers.IO) {
            PedometerDataWriter.savePedometerSettings(pedometerSettings)
        }

    suspend fun loadPedometerSettings(): PedometerSettings? =
        withContext(Dispatchers.IO) {
            PedometerDataReader.loadPedometerSettings()
        }

    suspend fun saveHeartRateSettings(heartRateMonitorSettings: HeartRateMonitorSettings?) =
        withContext(Dispatchers.IO) {}

    suspend fun loadHeartRateSettings(): HeartRateMonitorSettings? =
        withContext(Dispatchers.IO) {
            PedometerDataReader.loadHeartRateMonitorSettings()
        }
}
