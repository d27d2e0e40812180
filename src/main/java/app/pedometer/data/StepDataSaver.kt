/*
 * Appends a snapshot of the current session to the stored session list and writes the list back.
 * The list is read fresh on every save and starts empty when nothing is stored. A session with
 * zero steps is not added, but the list is still written.
 */
package app.pedometer.data

import com.dalnero.saht.common.model.PedometerData
import io.paperdb.Paper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StepDataSaver(
    private val repository: StepDataRepository
) {
    private var dataList: MutableList<PedometerData>? = null

    suspend fun save() {
        dataList = Paper.book().read<MutableList<PedometerData>>("pedometer_data_list")
            ?: mutableListOf()

        val pedometerData: PedometerData? = withContext(Dispatchers.IO) {
            repository.toPedometerData()
        }

        pedometerData?.let { data ->
            if (data.steps > 0) {
                dataList?.add(data)
            }
        }

        Paper.book().write("pedometer_data_list", dataList!!)
    }
}
