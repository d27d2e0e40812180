/*
 * Pushes a session's values into the service's repository. Steps and calories come from the
 * constructor values and distance from the service's calculation. Speed and the session's total
 * duration follow.
 */
package app.pedometer.service

import com.dalnero.saht.pedometer.service.PedometerForegroundService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SessionSaveJob(
    private val service: PedometerForegroundService,
    private val sensitivity: Int,
    private val weight: Double
) {
    suspend fun save() {
        withContext(Dispatchers.Default) {
            service.stepDataRepository.setSteps(sensitivity)
        }
        withContext(Dispatchers.Default) {
            service.stepDataRepository.setCalories(weight)
        }

        val distance = service.calculateDistance(sensitivity)
        withContext(Dispatchers.Default) {
            service.stepDataRepository.setDistance(distance)
        }
        val duration = service.currentSession.endTime - service.currentSession.startTime
        withContext(Dispatchers.Default) {
            // Speed as distance per hour of session time
            val repository = service.stepDataRepository
            // Duration is in milliseconds: 1_800_000 ms gives 0.5 hours, so a distance of 3.0
            // gives a speed of 6.0, and a zero or negative duration gives 0.0.
            val hours = duration / 3_600_000.0
            repository.setSpeed(if (hours > 0) repository.distanceFlow.value / hours else 0.0)
        }
        service.stepDataRepository.updateTotalExerciseDuration(duration)
    }
}
