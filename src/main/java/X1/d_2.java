package X1;

/** kotlin.coroutines.Continuation as the app.flow copies name it: d = getContext, f = resumeWith. */
public interface d_2 {
    i d();

    void f(Object result);
}
