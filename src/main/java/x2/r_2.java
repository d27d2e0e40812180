package x2;

import s2.S_2;

/** kotlinx.coroutines.internal.ScopeCoroutine; D is makeCompletingOnce. */
public abstract class r_2 extends S_2 {
    public abstract Object D(Object proposedUpdate);
}
