package s2;

import kotlinx.coroutines.CompletedExceptionally;

/** kotlinx.coroutines.CompletedExceptionally, with its cause also readable as a. */
public class l_2 extends CompletedExceptionally {
    public final Throwable a;

    public l_2(Throwable cause, boolean handled) {
        super(cause, handled);
        this.a = cause;
    }
}
