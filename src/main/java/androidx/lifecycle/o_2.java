package androidx.lifecycle;

/** Stands for Lifecycle.Event (the two events case 15 sends). */
public enum o_2 {
    ON_PAUSE(Lifecycle.Event.ON_PAUSE),
    ON_STOP(Lifecycle.Event.ON_STOP);

    public final Lifecycle.Event event;

    o_2(Lifecycle.Event event) {
        this.event = event;
    }
}
