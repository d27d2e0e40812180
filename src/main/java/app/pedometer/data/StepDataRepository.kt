package app.pedometer.data

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

class StepDataRepository {

    private val TAG = StepDataRepository::class.java.simpleName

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

    private val _speed = MutableStateFlow(0.0)
    val speedFlow: StateFlow<Double> = _speed.asStateFlow()
    fun setSpeed(speed : Double){
        _speed.value = speed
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
}
