/*
 * Loads saved settings when the step service is created, then starts step counting. It builds the
 * calorie calculator from the stored weight (70 when missing or unparseable), stores the
 * sensitivity with MEDIUM as the default, and sets the matching sensor delay. It then runs the
 * sensor setup on the main dispatcher.
 */
package app.pedometer.service

import android.hardware.SensorManager
import android.util.Log
import calories.CalorieCalculator
import com.dalnero.saht.common.model.PedometerSensitivity
import com.dalnero.saht.pedometer.service.PedometerForegroundService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ServiceCreateLoader(
    private val service: PedometerForegroundService
) {
    private val TAG = "PedometerForegroundService"

    suspend fun load() {
        val cSetting = service.pedometerSettingsManager.loadPedometerSettings()

        val pSetting = service.pedometerSettingsManager.loadPersonalInformation()

        val weight = pSetting?.weight?.toFloatOrNull() ?: 70f
        service.calorieCalculator = CalorieCalculator(weight)
        Log.d(TAG, "onCreate: weight loaded: $weight kg")

        service.pedometerSensitivity = cSetting?.sensitivityLevel ?: PedometerSensitivity.MEDIUM

        // Set sensitivity
        service.sensorDelay = when (service.pedometerSensitivity) {
            PedometerSensitivity.LOW -> SensorManager.SENSOR_DELAY_NORMAL
            PedometerSensitivity.MEDIUM -> SensorManager.SENSOR_DELAY_UI
            PedometerSensitivity.HIGH -> SensorManager.SENSOR_DELAY_GAME
        }

        Log.d(TAG, "onCreate: sensitivity loaded: ${service.sensorDelay}")

        // This must come after the delay is chosen, because the initializer registers the listener
        // with service.sensorDelay.
        withContext(Dispatchers.Main) {
            StepSensorInitializer(service).initialize()
        }
    }
}
