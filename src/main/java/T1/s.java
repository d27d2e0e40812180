package T1;

/**
 * A boxed kotlin.UShort as raldenor.ArrayIterator hands it out (Java cannot call UShort's box-impl).
 */
public final class s {
    public final short data;

    public s(short data) {
        this.data = data;
    }

    public String toString() {
        return String.valueOf(data & 0xFFFF);
    }
}
