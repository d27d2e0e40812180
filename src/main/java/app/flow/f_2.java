package app.flow;

import X1.i;

/** kotlinx.coroutines.flow.internal.SafeCollector, reduced to its collect context (j). */
public class f_2 {
    public final i j;

    public f_2(i collectContext) {
        this.j = collectContext;
    }
}
