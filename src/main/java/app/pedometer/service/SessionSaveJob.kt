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
            // The value named sensitivity is stored as the step count and weight as calories.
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
        // The fourth flow is read everywhere as the exercise duration (ms), so it gets the duration.
        service.stepDataRepository.updateTotalExerciseDuration(duration)
    }
}
