/*
 * Produces an iterator chosen by kind. Kind 0 walks an F2.B_2 with ArrayIterator. Kind 1 takes the
 * Object array held by an ActionDispatcher and wraps a kind 8 iterator in a kind 7 one, so each
 * item is paired with its zero-based position. Any other kind is handed to q2.a_2.
 */
package raldenor;

import meditation.ActionDispatcher;

import java.util.Iterator;

public final class IterableAdapter implements Iterable, i2.a_2 {
    public final int kind;
    public final Object source;

    public IterableAdapter(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    public final Iterator iterator() {
        switch(kind) {
            case 0:
                return new ArrayIterator(((F2.B_2)source));
            case 1:
                h2.i.f(((Object[])((ActionDispatcher)source).target), "array");
                return new ArrayIterator(new ArrayIterator(((Object[])((ActionDispatcher)source).target)));
        }
        return new q2.a_2(((q2.b_2)source));
    }
}
