package X1;

import g2.p_2;

/**
 * kotlin.coroutines.CoroutineContext as the app.flow copies name it: a = minusKey, c = plus,
 * i = fold, j = get.
 */
public interface i {
    i a(h_2 key);

    i c(i context);

    Object i(Object initial, p_2 operation);

    g_2 j(h_2 key);
}
