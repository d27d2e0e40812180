package U1;

import java.util.LinkedHashMap;
import java.util.Map;

import T1.f_2;

/** kotlin.collections.MapsKt; t0 = toMap of a list of pairs. */
public final class w_2 {
    private w_2() {
    }

    public static Map t0(Iterable pairs) {
        LinkedHashMap map = new LinkedHashMap();
        for (Object pair : pairs) {
            map.put(((f_2) pair).first, ((f_2) pair).second);
        }
        return map;
    }
}
