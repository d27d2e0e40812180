package y;

/** AbstractResolvableFuture.Waiter: a waiting thread and the next waiter. */
public final class f_2 {
    public volatile Thread thread;
    public volatile f_2 next;
}
