/*
 * Robolectric tests of PedometerForegroundService with a shadow step counter. The service reads
 * weight and sensitivity from Paper, turns counter readings into session steps, and publishes
 * steps, distance, calories, duration and speed to the shared repository. It posts a foreground
 * notification whose tap opens MainActivity on the pedometer tab. Without a step sensor it
 * publishes a sensor error string and stops itself.
 */
package com.dalnero.saht.pedometer

import android.hardware.Sensor
import android.hardware.SensorManager
import com.dalnero.saht.common.activity.MainActivity
import com.dalnero.saht.common.model.PedometerSensitivity
import com.dalnero.saht.common.model.PedometerSettings
import com.dalnero.saht.common.model.PersonalInformation
import com.dalnero.saht.pedometer.service.PedometerForegroundService
import io.paperdb.Paper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.SensorEventBuilder

@RunWith(RobolectricTestRunner::class)
class PedometerServiceTest {

    private val sensorManager get() = context().getSystemService(SensorManager::class.java)

    @Before
    fun setUp() = freshPaper()

    /**
     * Creates the service and delivers one start command with startId 1.
     */
    private fun startService(): ServiceController<PedometerForegroundService> {
        val controller = Robolectric.buildService(PedometerForegroundService::class.java).create()
        controller.startCommand(0, 1)
        return controller
    }

    private fun send(sensor: Sensor, value: Float) = shadowOf(sensorManager)
        .sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(floatArrayOf(value)).setTimestamp(1).build())

    @Test
    fun countsSessionStepsCaloriesDistanceAndDuration() {
        Paper.book().write("personal_information", PersonalInformation(weight = "80"))
        Paper.book().write("pedometer_settings", PedometerSettings(8000, "steps", PedometerSensitivity.HIGH))
        val sensor = addStepCounter()
        val service = startService().get()
        waitUntil("listener") { shadowOf(sensorManager).hasListener(service, sensor) }
        assertEquals(SensorManager.SENSOR_DELAY_GAME, service.sensorDelay)

        // The first reading sets the base, so 5120 gives 120 steps.
        send(sensor, 5000f)
        send(sensor, 5120f)
        val repo = repository()
        // The service and the tests share the same repository instance.
        assertTrue(repo === service.stepDataRepository)
        val duration = { (service.currentSession.endTime - service.currentSession.startTime).toDouble() }
        // Expected values: distance 120 × 0.762 = 91.44 m, calories 120 × 80 × 0.0005 = 4.8,
        // duration = session end − start. The doubles are compared exactly, so these expressions
        // must match the service's arithmetic.
        waitUntil("session stats") {
            repo.stepsFlow.value == 120 && repo.distanceFlow.value == 120 * 0.762 &&
                repo.caloriesFlow.value == 120 * 80f * 0.0005 && repo.totalExerciseDurationFlow.value == duration()
        }
        // speed is distance per hour of the session
        assertEquals(120 * 0.762 / (duration() / 3_600_000), repo.speedFlow.value, 1e-9)

        // Foreground notification; its tap opens the pedometer tab
        val notification = shadowOf(service).lastForegroundNotification
        // The notification's content PendingIntent carries the intent it would start.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        assertEquals("pedometer", tap.getStringExtra("navigate_to"))
        // The service sets its static isRunning flag while it runs.
        assertTrue(PedometerForegroundService.isRunning)
    }

    @Test
    fun stopsItselfWithoutStepSensor() {
        val service = startService().get()
        waitUntil("stopSelf") { shadowOf(service).isStoppedBySelf }
        // With no sensor, the pedometer_no_sensor string is published as the error.
        assertEquals(context().getString(com.dalnero.saht.R.string.pedometer_no_sensor), repository().sensorErrorFlow.value)
    }
}
