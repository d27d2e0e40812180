/*
 * Holds a name and prints it in angle brackets, so a name X shows as <X>.
 */
package c0;

/** kotlinx.coroutines.internal.Symbol: a named marker object. */
public final class p_2 {
    public final String symbol;

    public p_2(String symbol, int kind) {
        this.symbol = symbol;
    }

    public String toString() {
        return '<' + symbol + '>';
    }
}
