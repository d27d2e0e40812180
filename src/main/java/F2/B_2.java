package F2;

import raldenor.SerialDescriptor;

/** A generated descriptor as raldenor.ArrayIterator and IterableAdapter (kind 0) take it. */
public class B_2 extends g0_2 {
    public B_2(SerialDescriptor[] elements) {
        super(elements);
    }
}
