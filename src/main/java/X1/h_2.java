package X1;

/** CoroutineContext.Key (see X1.i). */
public interface h_2 {
}
