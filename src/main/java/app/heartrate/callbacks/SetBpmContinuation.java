/*
 * Coroutine body that writes a fixed bpm into the fragment's heartRateMonitorData. invoke makes a
 * fresh instance through create and runs invokeSuspend on it immediately. That body never
 * suspends, so the write is done before invoke returns Unit.
 */
package app.heartrate.callbacks;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.dalnero.saht.heartRate.view.HeartRateFragment;

public final class SetBpmContinuation extends ContinuationImpl implements Function2 {
    public final HeartRateFragment fragment;
    public final int bpm;

    public SetBpmContinuation(HeartRateFragment heartRateFragment, int i, Continuation continuation) {
        super(continuation);
        this.fragment = heartRateFragment;
        this.bpm = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // create copies fragment and bpm into a new instance bound to the given continuation, so
        // this object serves as a template and is not run itself.
        SetBpmContinuation setBpmContinuation = (SetBpmContinuation) create(coroutineScope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        setBpmContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetBpmContinuation(this.fragment, this.bpm, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failed Result. invoke passes Unit, which goes straight
        // through.
        ResultKt.throwOnFailure(obj);
        this.fragment.heartRateMonitorData.setBpm(this.bpm);
        return Unit.INSTANCE;
    }
}
