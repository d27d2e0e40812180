package g2;

import kotlin.jvm.functions.Function2;

/** kotlin.jvm.functions.Function2 whose invoke the copied code calls as a. */
public interface p_2 extends Function2 {
    Object a(Object p1, Object p2);

    @Override
    default Object invoke(Object p1, Object p2) {
        return a(p1, p2);
    }
}
