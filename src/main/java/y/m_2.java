package y;

/** androidx.concurrent.futures.ResolvableFuture. */
public final class m_2 extends g_2 {
}
