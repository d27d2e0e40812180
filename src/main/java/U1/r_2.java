/*
 * A single shared list that never holds anything: its size is zero and every lookup throws.
 */
package U1;

import java.util.AbstractList;

/** kotlin.collections.EmptyList: the shared empty list (f). */
public final class r_2 extends AbstractList<Object> {
    public static final r_2 f = new r_2();

    private r_2() {
    }

    @Override
    public Object get(int index) {
        // Every index throws, including 0, and the message names that index.
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + '.');
    }

    @Override
    public int size() {
        return 0;
    }
}
