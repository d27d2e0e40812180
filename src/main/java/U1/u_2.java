package U1;

/** kotlin.collections.IndexedValue: an element (b) with its index (a). */
public final class u_2 {
    public final int a;
    public final Object b;

    public u_2(int index, Object value) {
        this.a = index;
        this.b = value;
    }

    public String toString() {
        return "IndexedValue(index=" + a + ", value=" + b + ')';
    }
}
