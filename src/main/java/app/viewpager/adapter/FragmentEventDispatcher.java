package app.viewpager.adapter;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The pager adapter's fragment-transaction callbacks: the list that viewpager2 keeps in its
 * package-private FragmentStateAdapter.FragmentEventDispatcher. This app registers none, so every
 * dispatch finds the list empty and has no post events to run.
 */
public final class FragmentEventDispatcher {
    public CopyOnWriteArrayList callbacks;

    /** Runs the listeners the callbacks returned before a transaction, once it has run. */
    public static void dispatchPostEvents(final List listeners) {
        for (final Object listener : listeners) {
            ((Runnable) listener).run();
        }
    }

    /** A registered callback this adapter does not know how to call. */
    public static IllegalStateException unexpectedElement(final Iterator iterator) {
        return new IllegalStateException("Unexpected fragment transaction callback: " + iterator.next());
    }
}
