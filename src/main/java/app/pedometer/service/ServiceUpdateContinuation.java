/*
 * A continuation frame for the static suspend function
 * PedometerForegroundService.updatePedometerData; its public fields are there for that function to
 * store and read its values across suspension. When resumed, invokeSuspend stores the result, sets
 * the sign bit of label, and re-enters the function with zero arguments and this frame.
 */
package app.pedometer.service;

import com.dalnero.saht.common.model.PedometerData;
import com.dalnero.saht.pedometer.service.PedometerForegroundService;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class ServiceUpdateContinuation extends ContinuationImpl {
    public PedometerData data;
    public Object input;
    public int label;
    public Mutex stepSource;
    public int step;
    public double threshold;
    public Object result;
    public final PedometerForegroundService service;

    public ServiceUpdateContinuation(PedometerForegroundService pedometerForegroundService, Continuation completion) {
        super(completion);
        this.service = pedometerForegroundService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PedometerForegroundService.updatePedometerData(this.service, 0, 0.0d, this);
    }
}
