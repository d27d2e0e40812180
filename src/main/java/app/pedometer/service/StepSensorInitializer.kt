/*
 * Sets up the step counter sensor for the service. Without a step counter, it stores an error
 * message in the repository and stops the service. Otherwise it registers the service as the
 * listener at the current sensor delay and stores the sensor's label.
 */
package app.pedometer.service

import android.content.Context.SENSOR_SERVICE
import android.hardware.Sensor
import android.hardware.SensorManager
import android.util.Log
import com.dalnero.saht.R
import com.dalnero.saht.pedometer.service.PedometerForegroundService

internal class StepSensorInitializer(
    private val service: PedometerForegroundService
) {
    private val TAG = "PedometerForegroundService"

    suspend fun initialize() {
        service.sensorManager = service.getSystemService(SENSOR_SERVICE) as SensorManager
        service.stepSensor = service.sensorManager?.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)

        if (service.stepSensor == null) {
            Log.e(TAG, "No step counter sensor available on this device")
            service.stepDataRepository.setSensorError(service.getString(R.string.pedometer_no_sensor))
            service.stopSelf()
            // Returning here keeps the listener from being registered with a null sensor.
            return
        }

        initializeStepSensor()
    }

    private fun initializeStepSensor() {
        Log.d(TAG, "initializeStepSensor: sensitivity: ${service.sensorDelay}")
        service.sensorManager?.registerListener(
            service,
            service.stepSensor,
            service.sensorDelay
        )
        service.stepDataRepository.setSensorLabel(service.getString(R.string.pedometer_sensor_step_counter))
    }
}
