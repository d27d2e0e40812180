/*
 * Coroutine body that saves one heart-rate record through the fragment's view model and then logs
 * it. invoke creates a fresh copy bound to the given completion and starts it. invokeSuspend is a
 * two-state machine driven by label: state 0 starts the save, and state 1 resumes after the save
 * has suspended.
 */
package app.heartrate.callbacks;

import android.util.Log;

import com.dalnero.saht.common.model.HeartRateMonitorData;
import com.dalnero.saht.heartRate.view.HeartRateFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Saves one measured record through the fragment's heart-rate view model. */
public final class SaveRecordCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HeartRateFragment fragment;
    public final HeartRateMonitorData data;
    public int label;

    public SaveRecordCoroutine(HeartRateFragment fragment, HeartRateMonitorData data, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
        this.data = data;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // label moves forward before the suspending call, so when the save resumes this
                // object, invokeSuspend enters case 1 instead of saving again.
                this.label = 1;
                // Returning the suspension marker hands control back to the caller. If the save
                // completes at once, execution falls through to the log line.
                if (this.fragment.heartRateViewModel.saveHeartRateData(this.data, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // A failed save arrives as a failure result and is rethrown here, so the log line
                // runs only after a successful save.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        Log.d(this.fragment.tag, "saveHeartRateData: saved " + this.data);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each start gets its own instance with label 0, so one lambda object can be launched many
        // times.
        return new SaveRecordCoroutine(this.fragment, this.data, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SaveRecordCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
