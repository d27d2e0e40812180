/*
 * Pushes a new step count into the repository and logs what its steps flow holds afterwards.
 * create copies the repository and count into a fresh instance and invoke starts it with Unit. The
 * body runs to completion without suspending.
 */
package app.pedometer.data;

import android.util.Log;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;


public final class UpdateSteps extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int steps;
    public final StepDataRepository repository;

    public UpdateSteps(StepDataRepository stepDataRepository, int i, Continuation continuation) {
        super(2, continuation);
        this.repository = stepDataRepository;
        this.steps = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateSteps) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UpdateSteps(repository, steps, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        StepDataRepository stepDataRepository = repository;
        Integer num = new Integer(steps);
        // setSteps receives a boxed Integer built from the primitive field.
        stepDataRepository.setSteps(num);
        // The log reads the flow after the setter returns; the returned Integer is the byte count
        // from Log.d, which nothing here uses.
        return new Integer(Log.d("PedometerRepos", "updateSteps: " + stepDataRepository.getStepsFlow().getValue()));
    }
}
