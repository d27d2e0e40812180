package y;

/** CallbackToFutureAdapter.SafeFuture: the future handed out, completed through its delegate g. */
public final class k_2 {
    public final h_2 completer;
    public final g_2 g = new g_2() {
    };

    public k_2(h_2 completer) {
        this.completer = completer;
    }
}
