package T1;

/**
 * A boxed kotlin.UInt as raldenor.ArrayIterator hands it out (Java cannot call UInt's box-impl).
 */
public final class n_2 {
    public final int data;

    public n_2(int data) {
        this.data = data;
    }

    public String toString() {
        return Integer.toUnsignedString(data);
    }
}
