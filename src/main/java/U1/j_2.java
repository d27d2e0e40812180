package U1;

import kotlin.collections.CollectionsKt;

/** kotlin.collections.CollectionsKt's index check; t0 = throwIndexOverflow. */
public final class j_2 {
    private j_2() {
    }

    public static void t0() {
        CollectionsKt.throwIndexOverflow();
    }
}
