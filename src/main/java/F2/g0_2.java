package F2;

import raldenor.SerialDescriptor;

/**
 * The two fields of a generated kotlinx.serialization descriptor that raldenor.ArrayIterator kind 0
 * reads: the element descriptors (e) and their count (c).
 */
public class g0_2 {
    public final SerialDescriptor[] e;
    public final int c;

    public g0_2(SerialDescriptor[] elements) {
        this.e = elements;
        this.c = elements.length;
    }
}
