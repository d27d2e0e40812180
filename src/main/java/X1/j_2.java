/*
 * A shared context with no elements: removing a key returns it unchanged, adding a context returns
 * that context, folding returns the initial value, and lookups give null.
 */
package X1;

import g2.p_2;

/** kotlin.coroutines.EmptyCoroutineContext (see X1.i): holds no element. */
public final class j_2 implements i {
    public static final j_2 f = new j_2();

    private j_2() {
    }

    @Override
    public i a(h_2 key) {
        return this;
    }

    @Override
    public i c(i context) {
        return context;
    }

    @Override
    public Object i(Object initial, p_2 operation) {
        return initial;
    }

    @Override
    public g_2 j(h_2 key) {
        return null;
    }
}
