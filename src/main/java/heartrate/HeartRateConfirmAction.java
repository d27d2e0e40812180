/*
 * Runs one suspending call, HeartRateDetailActivity.x with the stored activity and a null second
 * argument, as a Kotlin suspend lambda. invoke builds a fresh instance through create and starts
 * it. invokeSuspend is a two-state machine driven by label.
 */
package heartrate;

import com.dalnero.saht.heartRate.view.HeartRateDetailActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** The confirmed delete of the detail screen: runs HeartRateDetailActivity.x for its record. */
public final class HeartRateConfirmAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HeartRateDetailActivity activity;
    public int label;

    public HeartRateConfirmAction(HeartRateDetailActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // label moves to 1 before the call, so that if x suspends, the resumed
                // invokeSuspend goes to case 1 and finishes.
                this.label = 1;
                if (HeartRateDetailActivity.x(this.activity, null, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                // Any label other than 0 or 1 means resume arrived without invoke, and the state
                // machine rejects it.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new HeartRateConfirmAction(this.activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The scope argument is unused. create returns a new instance at label 0, so each invoke
        // starts from the first state.
        return ((HeartRateConfirmAction) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
