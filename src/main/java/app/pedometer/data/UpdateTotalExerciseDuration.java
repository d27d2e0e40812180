/*
 * Pushes a new total exercise duration into the repository and logs what its duration flow holds
 * afterwards. create copies the repository and value into a fresh instance and invoke starts it
 * with Unit. The body runs to completion without suspending.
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


public final class UpdateTotalExerciseDuration extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long exerciseDuration;
    public final StepDataRepository repository;

    public UpdateTotalExerciseDuration(StepDataRepository stepDataRepository, long j, Continuation continuation) {
        super(2, continuation);
        this.repository = stepDataRepository;
        this.exerciseDuration = j;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateTotalExerciseDuration) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UpdateTotalExerciseDuration(repository, exerciseDuration, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        StepDataRepository stepDataRepository = repository;
        // The long is widened to a double, so 90000 becomes 90000.0; values beyond 2^53 lose
        // precision.
        Double d = new Double(exerciseDuration);
        stepDataRepository.setTotalExerciseDuration(d);
        // The log reads the flow after the setter returns; the returned Integer is the byte count
        // from Log.d, which nothing here uses.
        return new Integer(Log.d("PedometerRepos", "update totalExerciseDuration: " + stepDataRepository.getTotalExerciseDurationFlow().getValue()));
    }
}
