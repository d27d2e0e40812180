package h2;

import kotlin.jvm.internal.TypeIntrinsics;

/** kotlin.jvm.internal.TypeIntrinsics as app.util.ViewFinder calls it (b = beforeCheckcastToFunctionOfArity). */
public final class s {
    private s() {
    }

    public static Object b(int arity, Object function) {
        return TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, arity);
    }
}
