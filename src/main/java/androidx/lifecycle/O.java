package androidx.lifecycle;

/** Stands for ProcessLifecycleOwner: f started count, g resumed count, h pause sent, i_2 stop sent, k registry. */
public class O implements LifecycleOwner {
    public int f;
    public int g;
    public boolean h = true;
    public boolean i_2 = true;
    public final z_2 k = new z_2(this);

    @Override
    public Lifecycle getLifecycle() {
        return k;
    }
}
