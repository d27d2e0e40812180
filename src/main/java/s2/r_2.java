package s2;

import c0.p_2;

/** JobSupport's state symbols; d is COMPLETING_WAITING_CHILDREN. */
public final class r_2 {
    public static final p_2 d = new p_2("COMPLETING_WAITING_CHILDREN", 1);

    private r_2() {
    }
}
