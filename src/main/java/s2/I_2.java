package s2;

/** kotlinx.coroutines.IncompleteStateBox: wraps an Incomplete state (a) returned as a result. */
public final class I_2 {
    public final H_2 a;

    public I_2(H_2 state) {
        this.a = state;
    }
}
