package app.onboarding;

import kt.core.Unit;
import kt.coroutines.Continuation;
import kt.functions.Function2;
import kt.intrinsics.CoroutineSingletons;
import kt.result.ResultKt;
import kt.scope.CoroutineScope;
import kt.suspend.ContinuationImpl;

/**
 * Coroutine body that runs the page advance once; it has no suspension points, so it always
 * completes synchronously.
 */
public final class PageAdvanceCoroutine extends ContinuationImpl implements Function2 {
    public final PageAdvancer advancer;

    public PageAdvanceCoroutine(final PageAdvancer advancer, final Continuation continuation) {
        super(continuation);
        this.advancer = advancer;
    }

    @Override
    public final Object invoke(final Object scope, final Object completion) {
        final CoroutineScope coroutineScope = (CoroutineScope) scope;
        final PageAdvanceCoroutine coroutine = (PageAdvanceCoroutine) this.create((Continuation) completion, coroutineScope);
        final Unit unit = Unit.INSTANCE;
        // The body runs directly and Unit is always returned; the result of invokeSuspend is not
        // inspected.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(final Continuation continuation, final Object o) {
        return new PageAdvanceCoroutine(this.advancer, continuation);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure delivered as the resume value before any advancing happens.
        ResultKt.throwOnFailure(o);
        this.advancer.invoke();
        return Unit.INSTANCE;
    }
}
