package app.heartrate.callbacks;

import lang.Unit;
import coroutines.Continuation;
import coroutinestate.CoroutineSingletons;
import coroutineimpl.ContinuationImpl;
import results.ResultKt;
import functions.Function2;
import scopes.CoroutineScope;

import com.dalnero.saht.heartRate.view.HeartRateFragment;

/**
 * Coroutine body that stores a bpm value on the fragment's monitor data; it finishes without
 * suspending.
 */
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
        // A fresh copy is built for each call, so repeated invocations do not share continuation
        // state.
        SetBpmContinuation setBpmContinuation = (SetBpmContinuation) create((Continuation) obj2, coroutineScope);
        Unit unit = Unit.INSTANCE;
        setBpmContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new SetBpmContinuation(this.fragment, this.bpm, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure, before the bpm is written.
        ResultKt.throwOnFailure(obj);
        this.fragment.heartRateMonitorData.setBpm(this.bpm);
        return Unit.INSTANCE;
    }
}
