/*
 * Keeps heart-rate records for the UI and reads and writes them through the injected repository.
 * refresh loads the list on the IO dispatcher and publishes it, and uiState and heartRateList
 * follow from that. Save and delete do not publish, so call refresh afterwards to show the change.
 */
package heartrate.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.dalnero.saht.common.model.HeartRateMonitorData

import com.dalnero.saht.heartRate.data.HeartRateUiState

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import repository.HeartRateRepository

@HiltViewModel
class HeartRateViewModel @Inject constructor(
    private val heartRateRepository: HeartRateRepository
) : ViewModel() {

    init {
        MutableStateFlow<HeartRateUiState>(HeartRateUiState.Initial)
    }

    /**
     * Holds no value until the first refresh finishes, so observers see nothing before then; a
     * null result is stored as null.
     */
    private val _uiState = MutableLiveData<List<*>?>()
    val uiState: LiveData<List<*>?> = _uiState

    /**
     * Returns the list without touching _uiState, and turns a null repository result into an empty
     * list.
     */
    suspend fun loadHeartRates(): List<*> {
        return withContext(Dispatchers.IO) {
            heartRateRepository.loadHeartRateList()
        } ?: emptyList<Any>()
    }

    fun refresh(): Job = viewModelScope.launch {
        val heartRateUiState = withContext(Dispatchers.IO) {
            heartRateRepository.loadHeartRateList()
        }
        // Runs on viewModelScope's main dispatcher after the IO block, which setting a LiveData
        // value requires.
        _uiState.value = heartRateUiState
    }

    /** The saved records as [refresh] loads them, never null (the dashboard's name). */
    @Suppress("UNCHECKED_CAST")
    val heartRateList: LiveData<List<HeartRateMonitorData>> =
        uiState.map { (it ?: emptyList<HeartRateMonitorData>()) as List<HeartRateMonitorData> }

    /** The dashboard's name for [refresh]. */
    fun loadHeartRateData(): Job = refresh()

    /** Appends one record to the saved ones. */
    suspend fun saveHeartRateData(data: HeartRateMonitorData) = heartRateRepository.saveHeartRateMonitorData(data)

    /** Deletes the records with this timestamp; true if any was removed. */
    suspend fun deleteHeartRateData(timestamp: Long): Boolean =
        heartRateRepository.deleteHeartRateMonitorDataByTimestamp(timestamp)

}
