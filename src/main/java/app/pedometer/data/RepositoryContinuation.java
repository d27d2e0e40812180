/*
 * Holds the state of a suspended resetData call on the repository; when resumed, it calls
 * resetData again with itself.
 */
package app.pedometer.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryContinuation extends ContinuationImpl {
    public StepDataRepository savedRepository;
    public Object result;
    public int label;
    public final StepDataRepository repository;

    public RepositoryContinuation(StepDataRepository stepDataRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = stepDataRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps its lower bits, with the resumed result already
        // stored in result.
        this.label |= Integer.MIN_VALUE;
        return repository.resetData(this);
    }
}
