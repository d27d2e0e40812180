package viewutil;

import java.util.WeakHashMap;

/** ViewCompat's static per-view map, read (and not used) by ui.motion.SwipeDismissDragCallback. */
public final class ViewRegistry {
    public static final WeakHashMap views = new WeakHashMap();

    private ViewRegistry() {
    }
}
