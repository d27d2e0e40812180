/*
 * Forwards its sensitivity and weight values to the service's updatePedometerData in one
 * suspending call.
 */
package app.pedometer.service

import com.dalnero.saht.pedometer.service.PedometerForegroundService

class StepCalibrationJob(
    private val service: PedometerForegroundService,
    private val sensitivity: Int,
    private val weight: Double
) {
    suspend fun execute() {
        service.updatePedometerData(sensitivity, weight)
    }
}
