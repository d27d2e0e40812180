package X1;

/** CoroutineContext.Element (see X1.i). */
public interface g_2 extends i {
    h_2 getKey();
}
