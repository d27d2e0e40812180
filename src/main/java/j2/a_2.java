/*
 * A Java-callable end-exclusive Kotlin range: i0(2, 5) covers 2, 3 and 4.
 */
package j2;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/** kotlin.ranges.RangesKt; i0 = until. */
public final class a_2 {
    private a_2() {
    }

    public static IntRange i0(int from, int to) {
        return RangesKt.until(from, to);
    }
}
