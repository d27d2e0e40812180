package s2;

import X1.h_2;

/** Job.Key, the key of K_2 in a context. */
public final class o_2 implements h_2 {
    public static final o_2 g = new o_2();

    private o_2() {
    }
}
