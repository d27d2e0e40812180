package pedometerdetail

import androidx.lifecycle.ViewModel
import app.pedometer.data.PedometerDataReader
import app.pedometer.data.StepDataRepository
import app.pedometer.data.StepDataSaver
import com.dalnero.saht.common.model.PedometerData
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/** Today's totals for the dashboard cards; a field is null when its card is hidden. */
data class IntradaySummary(
    val distanceKm: Double?,
    val totalCalories: Double?,
    val totalDurationMinutes: Double?
)

/**
 * The pedometer screens' view model: the live session from the shared StepDataRepository and the
 * saved sessions in Paper's "pedometer_data_list".
 */
@HiltViewModel
class PedometerDetailViewModel @Inject constructor(
    @JvmField val repository: StepDataRepository
) : ViewModel() {

    /** The live step count, for collectors that take a source. */
    class StepSource(val flow: StateFlow<Int>)

    val source = StepSource(repository.stepsFlow)
    val steps: StateFlow<Int> = repository.stepsFlow
    val sensorTypeLabel: StateFlow<String> = repository.sensorLabelFlow
    val sensorErrors: Flow<String> = repository.sensorErrorFlow.filterNotNull()

    private val _pedometerEnabled = MutableStateFlow(false)
    val pedometerEnabled: StateFlow<Boolean> = _pedometerEnabled.asStateFlow()

    /** True while the pedometer screen is not started. */
    @Volatile var nowPaused = true

    fun setPedometerEnabled(enabled: Boolean) {
        _pedometerEnabled.value = enabled
    }

    fun clearSensorError() = repository.setSensorError(null)

    fun start() = setPedometerEnabled(true)

    /** Ends the session: saves it to "pedometer_data_list", then clears the live counts. */
    suspend fun stop() {
        setPedometerEnabled(false)
        withContext(Dispatchers.IO) { StepDataSaver(repository).save() }
        repository.resetData()
    }

    /** "Reset today": the live count shows this value until the next sensor event. */
    fun setCurrentValue(value: Int) = repository.setSteps(value)

    suspend fun load(): List<PedometerData>? =
        withContext(Dispatchers.IO) { PedometerDataReader.loadPedometerDataList() }

    suspend fun getPedometerListFromFB(): List<PedometerData> = load() ?: emptyList()

    suspend fun deletePedometerDataByTimestamp(timestamp: Long): Boolean =
        repository.deletePedometerDataByTimestamp(timestamp)

    /** The saved sessions. */
    fun getStepHistory(): Flow<List<PedometerData>> = flow { emit(getPedometerListFromFB()) }

    /** The saved sessions plus the running one, again at every live update. */
    fun getIntradayStepHistory(): Flow<List<PedometerData>> =
        combine(repository.stepsFlow, repository.totalExerciseDurationFlow) { _, _ -> Unit }
            .map {
                val live = repository.toPedometerData()?.takeIf { it.steps > 0 }
                getPedometerListFromFB() + listOfNotNull(live)
            }
            .flowOn(Dispatchers.IO)

    /** Today's distance, calories and active minutes, for the cards that are shown. */
    fun getIntradayCaloriesSummary(
        distance: Boolean,
        calories: Boolean,
        duration: Boolean
    ): Flow<IntradaySummary?> = getIntradayStepHistory().map { list ->
        if (!distance && !calories && !duration) return@map null
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        val todays = list.filter { it.date == today }
        IntradaySummary(
            distanceKm = if (distance) todays.sumOf { it.distanceMeters } / 1000 else null,
            totalCalories = if (calories) todays.sumOf { it.caloriesBurned } else null,
            totalDurationMinutes = if (duration) todays.sumOf { it.totalExerciseDuration } / 60000.0 else null
        )
    }
}
