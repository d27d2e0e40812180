package y;

/**
 * androidx.concurrent.futures.AbstractResolvableFuture (concurrent-futures is not on the main class
 * path), reduced to its state: value, listeners and waiters; h = setException.
 */
public abstract class g_2 {
    public volatile Object value;
    public volatile c_2 listeners;
    public volatile f_2 waiters;

    public boolean h(Throwable throwable) {
        if (value != null) {
            return false;
        }
        value = throwable;
        return true;
    }
}
