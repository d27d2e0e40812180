/*
 * Holds two references as a fixed pair.
 */
package T1;

/** kotlin.Pair. */
public final class f_2 {
    public final Object first;
    public final Object second;

    public f_2(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Prints as "(a, 1)" for first "a" and second 1.
     */
    public String toString() {
        return "(" + first + ", " + second + ')';
    }
}
