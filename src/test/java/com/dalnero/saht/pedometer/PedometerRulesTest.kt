/*
 * Robolectric tests of rules inside PedometerForegroundService and StepDataRepository: how
 * sensitivity sets the sensor delay, the fallback weight used for calories, how the "reset today"
 * offset adds up, and deleting sessions by timestamp. Without a step counter the service loads its
 * settings and then stops itself, so loadedService treats that self-stop as the sign that loading
 * is done. With a counter added, readings are fed through the shadow SensorManager and the
 * service's static steps field shows the result.
 */
package com.dalnero.saht.pedometer

import android.hardware.SensorManager
import com.dalnero.saht.common.model.PedometerSensitivity
import com.dalnero.saht.common.model.PedometerSettings
import com.dalnero.saht.common.model.PersonalInformation
import com.dalnero.saht.pedometer.service.PedometerForegroundService
import io.paperdb.Paper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder

@RunWith(RobolectricTestRunner::class)
class PedometerRulesTest {

    @Before
    fun setUp() = freshPaper()

    /** Creates the service without a step sensor and waits until it has loaded settings and stopped. */
    private fun loadedService(): PedometerForegroundService {
        val service = Robolectric.buildService(PedometerForegroundService::class.java).create().get()
        waitUntil("stopSelf") { shadowOf(service).isStoppedBySelf }
        return service
    }

    @Test
    fun sensitivitySetsSensorDelay() {
        // null stands for "no settings saved"; the service then uses SENSOR_DELAY_UI, the same
        // delay as MEDIUM.
        val expected = mapOf(
            PedometerSensitivity.LOW to SensorManager.SENSOR_DELAY_NORMAL,
            PedometerSensitivity.MEDIUM to SensorManager.SENSOR_DELAY_UI,
            PedometerSensitivity.HIGH to SensorManager.SENSOR_DELAY_GAME,
            null to SensorManager.SENSOR_DELAY_UI
        )
        for ((sensitivity, delay) in expected) {
            // The book is reset each round, so the previous round's sensitivity is not carried
            // over.
            freshPaper()
            sensitivity?.let { Paper.book().write("pedometer_settings", PedometerSettings(10000, "steps", it)) }
            // The message names the sensitivity, so a failure shows which case broke.
            assertEquals("$sensitivity", delay, loadedService().sensorDelay)
        }

        // A running service takes a changed setting on its next start command
        addStepCounter()
        // With a counter present the service stays up and registers, so stepSensor becomes
        // non-null.
        val controller = Robolectric.buildService(PedometerForegroundService::class.java).create()
        waitUntil("registered") { controller.get().stepSensor != null }
        Paper.book().write("pedometer_settings", PedometerSettings(10000, "steps", PedometerSensitivity.HIGH))
        // A second command (startId 2) makes the service re-read settings and switch to the HIGH
        // delay.
        controller.startCommand(0, 2)
        waitUntil("new delay") { controller.get().sensorDelay == SensorManager.SENSOR_DELAY_GAME }
    }

    @Test
    fun missingOrInvalidWeightCountsAs70Kg() {
        // With no personal information the weight is 70 kg. The next lines show the same for
        // "abc", while "62.5" is parsed.
        assertEquals(70f, loadedService().calorieCalculator.weightKg)
        Paper.book().write("personal_information", PersonalInformation(weight = "abc"))
        assertEquals(70f, loadedService().calorieCalculator.weightKg)
        Paper.book().write("personal_information", PersonalInformation(weight = "62.5"))
        assertEquals(62.5f, loadedService().calorieCalculator.weightKg)
    }

    @Test
    fun resetOffsetAddsUp() {
        val sensor = addStepCounter()
        val sm = context().getSystemService(SensorManager::class.java)
        val service = Robolectric.buildService(PedometerForegroundService::class.java).create().get()
        waitUntil("listener") { shadowOf(sm).hasListener(service, sensor) }
        fun send(v: Float) = shadowOf(sm).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(sensor).setValues(floatArrayOf(v)).setTimestamp(1).build()
        )
        // Steps are counted from the first reading: 5100 − 5000 = 100.
        send(5000f); send(5100f)
        assertEquals(100, PedometerForegroundService.steps)
        // "reset today" twice, as PedometerFragment.resetHistory does it
        PedometerForegroundService.stepsComputation += PedometerForegroundService.steps
        send(5150f)
        assertEquals(50, PedometerForegroundService.steps)
        PedometerForegroundService.stepsComputation += PedometerForegroundService.steps
        send(5160f)
        assertEquals(10, PedometerForegroundService.steps)
        // The repository's flow follows the service's count.
        waitUntil("repository") { repository().stepsFlow.value == 10 }
    }

    @Test
    fun deleteByTimestampRemovesEveryMatch() = runBlocking {
        val repo = repository()
        // With an empty list nothing matches, so the call returns false.
        assertFalse(repo.deletePedometerDataByTimestamp(1L))
        Paper.book().write("pedometer_data_list", arrayListOf(session(10, 1L), session(20, 2L), session(30, 2L)))
        // Two sessions share timestamp 2, and both are removed. A second call finds no match and
        // returns false.
        assertTrue(repo.deletePedometerDataByTimestamp(2L))
        assertEquals(listOf(1L), savedSessions().map { it.timestamp })
        assertFalse(repo.deletePedometerDataByTimestamp(2L))
    }
}
