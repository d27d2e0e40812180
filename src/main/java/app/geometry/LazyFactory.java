/*
 * Shared singleton whose valid method checks its arguments and wraps the value in a Valid tied to
 * this instance.
 */
package app.geometry;

import kotlin.jvm.internal.Intrinsics;

import strings.StringUtils;

public final class LazyFactory {
    public static final LazyFactory instance = new LazyFactory();

    public static Valid valid(int verificationMode, Object value) {
        LazyFactory lazyFactory = instance;
        Intrinsics.checkNotNullParameter(value, "<this>");
        StringUtils.checkNotNull(verificationMode, "verificationMode");
        return new Valid(value, verificationMode, lazyFactory);
    }
}
