package T1;

import kotlin.jvm.functions.Function0;

import lazy.LazyValue;

/** Kotlin's synchronized lazy, under the name SerialDescriptorImpl uses (same as lazy.LazyValue). */
public final class j_2 extends LazyValue {
    public j_2(Function0 initializer) {
        super(initializer);
    }
}
