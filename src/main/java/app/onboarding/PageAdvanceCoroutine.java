/*
 * Wraps a PageAdvancer in a Kotlin suspend lambda of one argument plus continuation, so a
 * coroutine can perform the page advance. invoke builds a fresh instance bound to the same
 * advancer and runs its body immediately. The body rethrows any failure result it is resumed with
 * and otherwise calls the advancer; it never suspends.
 */
package app.onboarding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PageAdvanceCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PageAdvancer advancer;

    public PageAdvanceCoroutine(final PageAdvancer advancer, final Continuation continuation) {
        super(2, continuation);
        this.advancer = advancer;
    }

    @Override
    public final Object invoke(final Object scope, final Object completion) {
        final CoroutineScope coroutineScope = (CoroutineScope) scope;
        final PageAdvanceCoroutine coroutine = (PageAdvanceCoroutine) this.create(coroutineScope, (Continuation) completion);
        final Unit unit = Unit.INSTANCE;
        // The body runs synchronously, and invoke returns Unit regardless of what invokeSuspend
        // returns.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new PageAdvanceCoroutine(this.advancer, continuation);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        this.advancer.invoke();
        return Unit.INSTANCE;
    }
}
