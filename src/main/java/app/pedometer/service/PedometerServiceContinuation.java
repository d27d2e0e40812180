/*
 * Holds the suspended state of the suspend call syncSteps on PedometerForegroundService. When
 * resumed, invokeSuspend stores the incoming result, sets the sign bit of state, and calls
 * syncSteps again with this object as its continuation.
 */
package app.pedometer.service;

import com.dalnero.saht.pedometer.service.PedometerForegroundService;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PedometerServiceContinuation extends ContinuationImpl {
    public PedometerForegroundService currentService;
    public int label;
    public Object result;
    public int state;
    public final PedometerForegroundService service;

    public PedometerServiceContinuation(PedometerForegroundService pedometerForegroundService, Continuation completion) {
        super(completion);
        this.service = pedometerForegroundService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        boolean isRunning = PedometerForegroundService.isRunning;
        return this.service.syncSteps(0, this);
    }
}
