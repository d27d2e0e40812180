/*
 * A coroutine body that changes the sampling rate of the step sensor for a running
 * PedometerForegroundService. When it runs, it stores the new sensitivity as the service's
 * sensorDelay, unregisters the service as a sensor listener, registers it again for stepSensor
 * with that delay, and logs whether registration succeeded. create copies the captured service and
 * sensitivity into a fresh instance, and invoke runs that instance's body straight through,
 * because the body never suspends.
 */
package app.pedometer.service;

import android.hardware.SensorManager;
import android.util.Log;

import com.dalnero.saht.pedometer.service.PedometerForegroundService;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SensitivityChangeContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PedometerForegroundService service;
    public final int sensitivity;

    public SensitivityChangeContinuation(PedometerForegroundService pedometerForegroundService, int sensitivity, Continuation completion) {
        super(2, completion);
        this.service = pedometerForegroundService;
        this.sensitivity = sensitivity;
    }

    /**
     * Builds a fresh instance through create, runs its body once, discards the body's result and
     * always returns Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((SensitivityChangeContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new SensitivityChangeContinuation(this.service, this.sensitivity, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, this rethrows before any sensor
        // registration is changed.
        ResultKt.throwOnFailure(obj);
        PedometerForegroundService pedometerForegroundService = this.service;
        pedometerForegroundService.sensorDelay = this.sensitivity;
        SensorManager sensorManager = pedometerForegroundService.sensorManager;
        // When there is no SensorManager, both this unregister and the register below are skipped,
        // and only sensorDelay is updated.
        if (sensorManager != null) {
            sensorManager.unregisterListener(pedometerForegroundService);
        }
        PedometerForegroundService pedometerForegroundService2 = this.service;
        SensorManager sensorManager2 = pedometerForegroundService2.sensorManager;
        Boolean bool = null;
        // bool stays null when there is no SensorManager, so the log line then shows
        // "registration: null" rather than true or false.
        if (sensorManager2 != null) {
            bool = Boolean.valueOf(sensorManager2.registerListener(pedometerForegroundService2, pedometerForegroundService2.stepSensor, pedometerForegroundService2.sensorDelay));
        }
        Log.i("PedometerForegroundService", "Changed sensitivity to " + this.service.sensorDelay + ", registration: " + bool);
        return Unit.INSTANCE;
    }
}
