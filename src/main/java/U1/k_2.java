/*
 * Forwards to the collection-size helper in Kotlin's standard library.
 */
package U1;

import kotlin.collections.CollectionsKt;

/** kotlin.collections.CollectionsKt; u0 = collectionSizeOrDefault. */
public final class k_2 {
    private k_2() {
    }

    /**
     * Returns the size when the iterable is a Collection, and defaultSize otherwise.
     */
    public static int u0(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
