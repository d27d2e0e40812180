package androidx.lifecycle;

/** Stands for LifecycleRegistry: e is handleLifecycleEvent. */
public class z_2 extends LifecycleRegistry {
    public z_2(LifecycleOwner owner) {
        super(owner);
    }

    public void e(o_2 event) {
        handleLifecycleEvent(event.event);
    }
}
