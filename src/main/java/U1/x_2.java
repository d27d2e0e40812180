/*
 * Forwards to Kotlin's hash map capacity helper, which sizes a map for expectedSize entries.
 */
package U1;

import kotlin.collections.MapsKt;

/** kotlin.collections.MapsKt; q0 = mapCapacity. */
public final class x_2 {
    private x_2() {
    }

    public static int q0(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
