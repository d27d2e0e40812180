package typeface;

import helpers.Flow;

/** Stands for androidx.core's TypefaceCompat: its implementation object. */
public final class TypefaceCompat {
    public static final Flow impl = new Flow();

    private TypefaceCompat() {
    }
}
