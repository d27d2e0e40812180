package s2;

import X1.g_2;

/** kotlinx.coroutines.Job, a context element (see X1.i). */
public interface K_2 extends g_2 {
}
