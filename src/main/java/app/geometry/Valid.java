/*
 * Successful validation holding a non-null value with its verification mode and factory; filter
 * either keeps it valid or turns it into an Invalid.
 */
package app.geometry;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import strings.StringUtils;

public final class Valid extends Validation {
    public final Object value;
    public final int verificationMode;
    public final LazyFactory factory;

    public Valid(Object value, int verificationMode, LazyFactory factory) {
        Intrinsics.checkNotNullParameter(value, "value");
        StringUtils.checkNotNull(verificationMode, "verificationMode");
        this.value = value;
        this.verificationMode = verificationMode;
        this.factory = factory;
    }

    @Override
    public Object getValue() {
        return value;
    }

    /**
     * Returns this when the predicate yields true for the value. Otherwise it returns an Invalid
     * carrying the same value, the message, the factory and the mode. The predicate must return a
     * Boolean, since its result is cast.
     */
    @Override
    public Validation filter(String message, Function1 predicate) {
        Object current = value;
        return ((Boolean) predicate.invoke(current)).booleanValue() ? this : new Invalid(current, message, factory, verificationMode);
    }
}
