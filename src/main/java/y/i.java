/*
 * Receives a completer and returns an object; may throw any Exception.
 */
package y;

/** androidx.concurrent.futures.CallbackToFutureAdapter.Resolver. */
public interface i {
    Object attachCompleter(h_2 completer) throws Exception;
}
