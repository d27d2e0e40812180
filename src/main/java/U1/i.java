package U1;

import java.util.Collection;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** kotlin.collections.CollectionsKt: Q0 = toCollection, P0 = toBooleanArray, G0 = joinToString. */
public final class i {
    private i() {
    }

    public static Collection Q0(Iterable iterable, Collection destination) {
        return CollectionsKt.toCollection(iterable, destination);
    }

    public static boolean[] P0(Collection<Boolean> collection) {
        return CollectionsKt.toBooleanArray(collection);
    }

    /** joinToString with the default separator, limit and truncation (mask 24 marks the last two). */
    public static String G0(Iterable iterable, String prefix, String postfix, Function1 transform, int mask) {
        return CollectionsKt.joinToString(iterable, ", ", prefix, postfix, -1, "...", transform);
    }
}
