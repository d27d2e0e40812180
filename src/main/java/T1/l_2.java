package T1;

/**
 * A boxed kotlin.UByte as raldenor.ArrayIterator hands it out (Java cannot call UByte's box-impl).
 */
public final class l_2 {
    public final byte data;

    public l_2(byte data) {
        this.data = data;
    }

    public String toString() {
        return String.valueOf(data & 0xFF);
    }
}
