package s2;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/** kotlinx.coroutines.JobSupport, reduced to its parent handle and that field's updater (g). */
public abstract class S_2 implements K_2 {
    public volatile Object parentHandle;

    public static final AtomicReferenceFieldUpdater<S_2, Object> g =
            AtomicReferenceFieldUpdater.newUpdater(S_2.class, Object.class, "parentHandle");
}
