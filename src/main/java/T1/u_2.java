/*
 * Exposes Kotlin's single Unit instance as a static field.
 */
package T1;

import kotlin.Unit;

/** kotlin.Unit; a = Unit.INSTANCE. */
public final class u_2 {
    public static final Unit a = Unit.INSTANCE;

    private u_2() {
    }
}
