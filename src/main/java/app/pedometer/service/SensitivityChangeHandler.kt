/*
 * Reapplies saved settings to a running step service. It rebuilds the calorie calculator from the
 * stored weight and maps the saved sensitivity to a sensor delay. Only when that delay differs
 * from the one in use and a sensor manager exists does it re-register the step listener, on the
 * main dispatcher.
 */
package app.pedometer.service

import android.hardware.SensorManager
import android.util.Log
import calories.CalorieCalculator
import com.dalnero.saht.common.model.PedometerSensitivity
import com.dalnero.saht.pedometer.service.PedometerForegroundService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SensitivityChangeHandler(
    private val service: PedometerForegroundService
) {
    private val TAG = "PedometerForegroundService"

    suspend fun handle() {
        val cSetting = service.pedometerSettingsManager.loadPedometerSettings()

        val pSetting = service.pedometerSettingsManager.loadPersonalInformation()

        // A missing or unparseable weight, such as null or "abc", falls back to 70; "72.5" gives
        // 72.5.
        val weight = pSetting?.weight?.toFloatOrNull() ?: 70f
        service.calorieCalculator = CalorieCalculator(weight)

        val newSensitivity =
            when (cSetting?.sensitivityLevel) {
                PedometerSensitivity.LOW -> SensorManager.SENSOR_DELAY_NORMAL
                PedometerSensitivity.MEDIUM -> SensorManager.SENSOR_DELAY_UI
                PedometerSensitivity.HIGH -> SensorManager.SENSOR_DELAY_GAME
                // No saved settings gives the same delay as MEDIUM.
                null -> SensorManager.SENSOR_DELAY_UI
            }

        if (newSensitivity != service.sensorDelay && service.sensorManager != null) {
            Log.d(TAG, "onStartCommand: applying new sensitivity $newSensitivity")
            withContext(Dispatchers.Main) {
                applySensitivity(service, newSensitivity)
            }
        }
    }

    // Re-registers the step listener with the new sensor delay
    private fun applySensitivity(service: PedometerForegroundService, sensitivity: Int) {
        // Unregistering first drops the listener at the old delay, and sensorDelay is updated
        // before re-registering so later calls compare against the delay in effect.
        service.sensorManager?.unregisterListener(service)
        service.sensorDelay = sensitivity
        service.sensorManager?.registerListener(service, service.stepSensor, sensitivity)
    }
}
