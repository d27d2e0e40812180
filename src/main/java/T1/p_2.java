package T1;

/**
 * A boxed kotlin.ULong as raldenor.ArrayIterator hands it out (Java cannot call ULong's box-impl).
 */
public final class p_2 {
    public final long data;

    public p_2(long data) {
        this.data = data;
    }

    public String toString() {
        return Long.toUnsignedString(data);
    }
}
