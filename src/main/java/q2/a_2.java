package q2;

import java.util.Iterator;

/** The iterator of a sequence seen as an Iterable (Sequence.asIterable). */
public final class a_2 implements Iterator {
    private final Iterator iterator;

    public a_2(b_2 sequence) {
        this.iterator = sequence.iterator();
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        return iterator.next();
    }
}
