/*
 * Checked exception that carries only the given message text.
 */
package app.geometry;

public final class InvalidVersionException extends Exception {

    public InvalidVersionException(String str) {
        super(str);
    }
}
