package strings;

/** Two small helpers the app.geometry copies call. */
public final class StringUtils {
    private StringUtils() {
    }

    /**
     * Null check for an enum carried as an int: 0 stands for null (the other values are the
     * ordinal plus one).
     */
    public static void checkNotNull(int value, String paramName) {
        if (value == 0) {
            throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
        }
    }

    /** The prefix followed by the number (Kotlin's string template). */
    public static String concat(int value, String prefix) {
        return prefix + value;
    }

    /** Appends the number and the suffix, and returns the whole text. */
    public static String appendAndBuild(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
