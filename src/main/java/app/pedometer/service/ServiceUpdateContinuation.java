package app.pedometer.service;

import com.dalnero.saht.common.model.PedometerData;
import com.dalnero.saht.pedometer.service.PedometerForegroundService;

import Z1.c_2;

/**
 * Holds the locals of updatePedometerData across a suspension. l records the result and enters
 * that method again.
 */
public final class ServiceUpdateContinuation extends c_2 {
    public PedometerData data;
    public Object input;
    public int label;
    public A2.a_2 stepSource;
    public int step;
    public double threshold;
    public Object result;
    public final PedometerForegroundService service;

    public ServiceUpdateContinuation(PedometerForegroundService pedometerForegroundService, c_2 completion) {
        super(completion);
        this.service = pedometerForegroundService;
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        // The sign bit in label marks a resumption rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return PedometerForegroundService.updatePedometerData(this.service, 0, 0.0d, this);
    }
}
