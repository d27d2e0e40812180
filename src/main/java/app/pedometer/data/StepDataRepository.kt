package app.pedometer.data

import android.util.Log
import com.dalnero.saht.common.model.PedometerData
import com.dalnero.saht.common.model.PedometerSettings
import io.paperdb.Paper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class StepDataRepository {

    private val TAG = StepDataRepository::class.java.simpleName
    @JvmField val tag = TAG

    /**
     * Each metric is a StateFlow holding only the latest value, so readers see the current total
     * rather than a history.
     */
    private val _steps = MutableStateFlow(0)
    val stepsFlow: StateFlow<Int> = _steps.asStateFlow()
    fun setSteps(steps : Int){
        _steps.value = steps
    }


    private val _calories = MutableStateFlow(0.0)
    val caloriesFlow: StateFlow<Double> = _calories.asStateFlow()
    fun setCalories(calories : Double){
        _calories.value = calories
    }

    private val _distance = MutableStateFlow(0.0)
    val distanceFlow: StateFlow<Double> = _distance.asStateFlow()
    fun setDistance(distance : Double){
        _distance.value = distance
    }

    // Distance per hour of session time (see SessionSaveJob)
    private val _speed = MutableStateFlow(0.0)
    val speedFlow: StateFlow<Double> = _speed.asStateFlow()
    fun setSpeed(speed : Double){
        _speed.value = speed
    }

    // The session's exercise duration in milliseconds
    private val _totalExerciseDuration = MutableStateFlow(0.0)
    val totalExerciseDurationFlow: StateFlow<Double> = _totalExerciseDuration.asStateFlow()
    fun setTotalExerciseDuration(duration : Double){
        _totalExerciseDuration.value = duration
    }

    private val _isResetting = MutableStateFlow(false)

    /**
     * _isResetting is set to true and never cleared or exposed in this class.
     */
    suspend fun resetData(){
        _isResetting.value = true

        // Suspends on the IO dispatcher before the counters are cleared
        withContext(Dispatchers.IO) {
        }
        // Only steps and calories are cleared here; distance and speed keep their last values.
        _steps.value = 0
        _calories.value = 0.0
        Log.d(TAG, "resetData: \n steps: ${_steps.value} \n calories: ${_calories.value} ")
    }

    /** Start and last update of the current session, set by the step service. */
    @Volatile var sessionStartTime = 0L
    @Volatile var sessionEndTime = 0L

    /** Which step sensor the service counts with, and the last sensor problem (null when none). */
    private val _sensorLabel = MutableStateFlow("")
    val sensorLabelFlow: StateFlow<String> = _sensorLabel.asStateFlow()
    fun setSensorLabel(label: String) { _sensorLabel.value = label }
    private val _sensorError = MutableStateFlow<String?>(null)
    val sensorErrorFlow: StateFlow<String?> = _sensorError.asStateFlow()
    fun setSensorError(error: String?) { _sensorError.value = error }

    @Suppress("UNCHECKED_CAST")
    private suspend fun <T> runLambda(lambda: Any, context: CoroutineContext = Dispatchers.Default): T =
        withContext(context, lambda as suspend CoroutineScope.() -> T)

    suspend fun updateSteps(steps: Int) { runLambda<Any?>(UpdateSteps(this, steps, null)) }
    suspend fun updateCalories(calories: Double) { runLambda<Any?>(UpdateCalories(this, calories, null)) }
    suspend fun updateDistance(distance: Double) { runLambda<Any?>(UpdateDistance(this, distance, null)) }
    suspend fun updateTotalExerciseDuration(duration: Long) {
        runLambda<Any?>(UpdateTotalExerciseDuration(this, duration, null))
    }

    /** Deletes every saved session with this timestamp; true when the stored list got shorter. */
    suspend fun deletePedometerDataByTimestamp(timestamp: Long): Boolean =
        runLambda(DeletePedometerDataByTimestamp(this, timestamp, null), Dispatchers.IO)

    /** A snapshot of the current session, with the saved step goal. */
    fun toPedometerData(): PedometerData? {
        val goal = Paper.book().read<PedometerSettings>("pedometer_settings")?.stepGoal ?: 10000
        return PedometerData(
            steps = _steps.value,
            goal = goal,
            caloriesBurned = _calories.value,
            distanceMeters = _distance.value,
            startTime = sessionStartTime,
            endTime = sessionEndTime,
            totalExerciseDuration = _totalExerciseDuration.value.toLong()
        )
    }
}
