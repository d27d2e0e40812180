package a;

/**
 * kotlinx.serialization's SerialKind (not on the class path here; sealed there), under the name
 * the raldenor descriptor copies use as the base of every kind object.
 */
public abstract class a_2 {
    public a_2(int kind) {
    }

    public String toString() {
        return getClass().getSimpleName();
    }
}
