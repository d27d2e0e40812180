/*
 * Shared helpers for the pedometer tests. They reset Paper with onboarding marked done, reach the
 * app's single StepDataRepository through Hilt's generated singleton component, add a shadow step
 * counter, poll the main looper with a deadline, and build and read sample sessions. Every test
 * class calls freshPaper before each test, and session() gives every sample the same goal,
 * calories and distance.
 */
package com.dalnero.saht.pedometer

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.SingletonComponentImpl
import app.pedometer.data.StepDataRepository
import com.dalnero.saht.common.model.PedometerData
import dagger.hilt.internal.GeneratedComponentManager
import io.paperdb.Paper
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor

internal fun context(): Context = ApplicationProvider.getApplicationContext()

/** A clean Paper book, with onboarding done so MainActivity stays open. */
internal fun freshPaper() {
    Paper.init(context())
    Paper.book().destroy()
    // destroy removes every key, so the flag is written again afterwards.
    Paper.book().write("onboarding_complete", true)
}

/** The app's one StepDataRepository, from the singleton component. */
internal fun repository(): StepDataRepository {
    // The application is Hilt's component manager, and the repository comes from the singleton
    // component's provider. PedometerServiceTest checks that this is the same object the service
    // holds.
    val component = (context() as GeneratedComponentManager<*>).generatedComponent() as SingletonComponentImpl
    return component.pedometerRepository.get() as StepDataRepository
}

internal fun addStepCounter(): Sensor {
    val sensor = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER)
    // Adding the counter to the shadow SensorManager lets the service find a step counter.
    shadowOf(context().getSystemService(SensorManager::class.java)).addSensor(sensor)
    return sensor
}

/** Idles the main looper until the condition holds (background dispatchers run meanwhile). */
internal fun waitUntil(what: String, condition: () -> Boolean) {
    // A 5 s wall-clock deadline; each round idles the main looper, checks the condition, then
    // sleeps 10 ms.
    val end = System.currentTimeMillis() + 5000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(10)
    }
    fail("timed out waiting for $what")
}

/**
 * The session ends at timestamp and starts 1 800 000 ms (30 minutes) earlier. Goal 10000, 152.5
 * kcal and 1234 m are fixed.
 */
internal fun session(steps: Int, timestamp: Long) = PedometerData(
    steps = steps, goal = 10000, caloriesBurned = 152.5, distanceMeters = 1234.0,
    startTime = timestamp - 1_800_000, endTime = timestamp, totalExerciseDuration = 1_800_000, timestamp = timestamp
)

/**
 * A missing key reads as an empty list.
 */
internal fun savedSessions(): List<PedometerData> =
    Paper.book().read<List<PedometerData>>("pedometer_data_list") ?: emptyList()
