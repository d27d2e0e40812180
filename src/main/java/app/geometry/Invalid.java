package app.geometry;

import kotlin.jvm.functions.Function1;

/**
 * Failed validation: filter keeps it failed, and reading the value throws in strict mode (1) and
 * gives null otherwise.
 */
public final class Invalid extends Validation {
    public final Object value;
    public final String message;
    public final LazyFactory factory;
    public final int verificationMode;

    public Invalid(Object value, String message, LazyFactory factory, int verificationMode) {
        this.value = value;
        this.message = message;
        this.factory = factory;
        this.verificationMode = verificationMode;
    }

    @Override
    public Object getValue() {
        if (verificationMode == 1) {
            throw new IllegalStateException(describeValue(value, message));
        }
        return null;
    }

    @Override
    public Validation filter(String message, Function1 predicate) {
        return this;
    }
}
