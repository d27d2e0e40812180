package tracing;

/** Stands for the tracing library's static state, read before each trace section ends. */
public final class Tracing {
    public static int MODE;

    private Tracing() {
    }
}
