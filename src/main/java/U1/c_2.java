/*
 * Adds a, which returns exactly what size() returns.
 */
package U1;

import kotlin.collections.AbstractList;

/** kotlin.collections.AbstractList; a = size. */
public abstract class c_2<E> extends AbstractList<E> {
    public int a() {
        return size();
    }
}
