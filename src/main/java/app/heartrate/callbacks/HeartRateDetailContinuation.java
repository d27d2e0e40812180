/*
 * Holds the suspended state of HeartRateDetailActivity.x between resumptions, with fields for
 * values that must outlive a suspension.
 */
package app.heartrate.callbacks;

import com.dalnero.saht.common.model.HeartRateMonitorData;
import com.dalnero.saht.heartRate.view.HeartRateDetailActivity;

public final class HeartRateDetailContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String label;
    public int coroutineLabel;
    public HeartRateMonitorData monitorData;
    public HeartRateDetailActivity savedActivity;
    public Object result;
    public final HeartRateDetailActivity activity;

    public HeartRateDetailContinuation(HeartRateDetailActivity activity, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Saves the resumed value and sets the sign bit of coroutineLabel, then re-enters x with
        // null as its second argument and this object as its continuation.
        this.result = $result;
        this.coroutineLabel |= Integer.MIN_VALUE;
        return HeartRateDetailActivity.x(this.activity, null, this);
    }
}
