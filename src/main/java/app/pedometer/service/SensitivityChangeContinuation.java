package app.pedometer.service;

import android.hardware.SensorManager;
import android.util.Log;

import com.dalnero.saht.pedometer.service.PedometerForegroundService;

/**
 * Coroutine body that stores a new sensor delay and registers the step listener again with that
 * delay.
 */
public final class SensitivityChangeContinuation extends Z1.h_2 implements g2.p_2 {
    public final PedometerForegroundService service;
    public final int sensitivity;

    public SensitivityChangeContinuation(PedometerForegroundService pedometerForegroundService, int sensitivity, X1.d_2 completion) {
        super(completion);
        this.service = pedometerForegroundService;
        this.sensitivity = sensitivity;
    }

    @Override
    public final Object a(Object obj, Object obj2) {
        ((SensitivityChangeContinuation) i((X1.d_2) obj2, (s2.p_2) obj)).l(T1.u_2.a);
        return T1.u_2.a;
    }

    @Override
    public final X1.d_2 i(X1.d_2 completion, Object obj) {
        return new SensitivityChangeContinuation(this.service, this.sensitivity, completion);
    }

    @Override
    public final Object l(Object obj) {
        Y1.a_2 coroutineSuspended = Y1.a_2.COROUTINE_SUSPENDED;
        S0.d_2.m0(obj);
        PedometerForegroundService pedometerForegroundService = this.service;
        // The delay must be stored first, because the registration below reads it from the
        // service.
        pedometerForegroundService.sensorDelay = this.sensitivity;
        SensorManager sensorManager = pedometerForegroundService.sensorManager;
        if (sensorManager != null) {
            // Unregister first so that the listener is registered again only with the new delay.
            sensorManager.unregisterListener(pedometerForegroundService);
        }
        PedometerForegroundService pedometerForegroundService2 = this.service;
        SensorManager sensorManager2 = pedometerForegroundService2.sensorManager;
        // Stays null when there is no sensor manager, so the log then reports null for the
        // registration.
        Boolean bool = null;
        if (sensorManager2 != null) {
            bool = Boolean.valueOf(sensorManager2.registerListener(pedometerForegroundService2, pedometerForegroundService2.stepSensor, pedometerForegroundService2.sensorDelay));
        }
        Log.i("PedometerForegroundService", "Changed sensitivity to " + this.service.sensorDelay + ", registration: " + bool);
        return T1.u_2.a;
    }
}
