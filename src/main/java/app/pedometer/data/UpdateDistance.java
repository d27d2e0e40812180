/*
 * Pushes a new distance value into the repository and logs what its distance flow holds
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


public final class UpdateDistance extends SuspendLambda implements Function2<Object, Object, Object> {
    public final double distance;
    public final StepDataRepository repository;

    public UpdateDistance(StepDataRepository stepDataRepository, double d, Continuation continuation) {
        super(2, continuation);
        this.repository = stepDataRepository;
        this.distance = d;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateDistance) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UpdateDistance(repository, distance, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        StepDataRepository stepDataRepository = repository;
        Double d = new Double(distance);
        // setDistance receives a boxed Double built from the primitive field.
        stepDataRepository.setDistance(d);
        // The log reads the flow after the setter returns; the returned Integer is the byte count
        // from Log.d, which nothing here uses.
        return new Integer(Log.d("PedometerRepos", "update distance: " + stepDataRepository.getDistanceFlow().getValue()));
    }
}
