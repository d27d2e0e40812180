/*
 * Gives the view model one suspending entry point for each stored profile, settings and weight
 * value. Each one moves the PedometerDataReader or PedometerDataWriter call onto Dispatchers.IO,
 * so callers on the main thread are not blocked. Loaders hand back whatever the reader returns,
 * null included, and SettingsViewModel supplies the defaults.
 */
package app.setting.data

import app.pedometer.data.PedometerDataReader
import app.pedometer.data.PedometerDataWriter
import com.dalnero.saht.common.model.HeartRateMonitorSettings
import com.dalnero.saht.common.model.PedometerSettings
import com.dalnero.saht.common.model.PersonalInformation
import com.dalnero.saht.common.model.WeightEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SettingRepository {

    /**
     * Returns the writer's result unchanged; withContext resumes the caller on its original
     * dispatcher once the IO work ends.
     */
    suspend fun savePersonalInformation(personalInformation: PersonalInformation) =
        withContext(Dispatchers.IO) { PedometerDataWriter.savePersonalInformation(personalInformation) }

    suspend fun loadPersonalInformation(): PersonalInformation? =
        withContext(Dispatchers.IO) {
            PedometerDataReader.loadPersonalInformation()
        }

    /**
     * A null settings object is passed to the writer as is, with no check here.
     */
    suspend fun savePedometerSettings(pedometerSettings: PedometerSettings?) =
        withContext(Dispatchers.IO) {
            PedometerDataWriter.savePedometerSettings(pedometerSettings)
        }

    suspend fun loadPedometerSettings(): PedometerSettings? =
        withContext(Dispatchers.IO) {
            PedometerDataReader.loadPedometerSettings()
        }

    /**
     * Like savePedometerSettings, a null argument goes straight through to the writer.
     */
    suspend fun saveHeartRateSettings(heartRateMonitorSettings: HeartRateMonitorSettings?) =
        withContext(Dispatchers.IO) { PedometerDataWriter.saveHeartRateMonitorSettings(heartRateMonitorSettings) }

    /** The heart-rate monitor screen's name for [saveHeartRateSettings]. */
    suspend fun setHeartRateMonitorSettings(heartRateMonitorSettings: HeartRateMonitorSettings?) =
        saveHeartRateSettings(heartRateMonitorSettings)

    /** Saved weights, oldest first (Paper "weight_history"). */
    suspend fun getWeightHistory(): List<WeightEntry> =
        withContext(Dispatchers.IO) {
            PedometerDataReader.loadWeightHistory()
        }

    /** Appends one weight to "weight_history". */
    suspend fun insertWeightEntry(entry: WeightEntry) =
        withContext(Dispatchers.IO) {
            PedometerDataWriter.insertWeightEntry(entry)
        }

    /**
     * A null result reaches the caller unchanged; SettingsViewModel.loadHeartRateSettings replaces
     * it with a 30-second MEDIUM default.
     */
    suspend fun loadHeartRateSettings(): HeartRateMonitorSettings? =
        withContext(Dispatchers.IO) {
            PedometerDataReader.loadHeartRateMonitorSettings()
        }
}
