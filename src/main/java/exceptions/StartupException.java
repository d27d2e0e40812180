package exceptions;

/** androidx.startup.StartupException (final there): a failure while creating a startup component. */
public final class StartupException extends RuntimeException {
    public StartupException(Throwable cause) {
        super(cause);
    }
}
