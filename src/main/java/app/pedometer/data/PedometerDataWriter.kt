/*
 * Persists settings, personal information and history lists under fixed Paper keys, with one book
 * write per call.
 */
package app.pedometer.data

import com.dalnero.saht.common.model.HeartRateMonitorSettings
import com.dalnero.saht.common.model.PedometerData
import com.dalnero.saht.common.model.PedometerSettings
import com.dalnero.saht.common.model.PersonalInformation
import com.dalnero.saht.common.model.WeightEntry
import io.paperdb.Paper

/** The Paper writes that pair with PedometerDataReader's reads; a null value writes nothing. */
object PedometerDataWriter {

    @JvmStatic
    fun savePedometerSettings(settings: PedometerSettings?) {
        settings?.let { Paper.book().write("pedometer_settings", it) }
    }

    @JvmStatic
    fun savePersonalInformation(information: PersonalInformation?) {
        information?.let { Paper.book().write("personal_information", it) }
    }

    @JvmStatic
    fun saveHeartRateMonitorSettings(settings: HeartRateMonitorSettings?) {
        settings?.let { Paper.book().write("heart_rate_monitor_settings", it) }
    }

    @JvmStatic
    fun saveWeightHistory(history: List<WeightEntry>) {
        // Copies the list into a fresh ArrayList, so the stored value has that class whatever list
        // type the caller passed.
        Paper.book().write("weight_history", ArrayList(history))
    }

    /** Appends one entry to "weight_history". */
    @JvmStatic
    fun insertWeightEntry(entry: WeightEntry) {
        // Read, append, write: the whole history is loaded, the entry is added at the end and the
        // full list is written back, so the cost grows with the history length.
        saveWeightHistory(PedometerDataReader.loadWeightHistory() + entry)
    }

    @JvmStatic
    fun savePedometerDataList(list: List<PedometerData>) {
        // Uses the same ArrayList copy as the weight history.
        Paper.book().write("pedometer_data_list", ArrayList(list))
    }
}
