/*
 * Base of a value-wrapping validation result, with two static helpers: a strict parser from text
 * to Version and a labelled value formatter.
 */
package app.geometry;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import text.StringsKt;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class Validation {

    public abstract Object getValue();

    public abstract Validation filter(String message, Function1 predicate);

    /**
     * Returns null rather than throwing for null, blank or non-matching text; a digit run too
     * large for int still makes Integer.parseInt throw NumberFormatException.
     */
    public static final Version parseVersion(String str) {
        if (str == null || StringsKt.isBlank(str)) {
            return null;
        }
        // Minor and patch are required and the whole string must match: 1.2.3-rc.1 gives 1, 2, 3
        // and rc.1, while 1.2 or v1.2.3 returns null.
        Matcher matcher = Pattern.compile("(\\d+)(?:\\.(\\d+))(?:\\.(\\d+))(?:-(.+))?").matcher(str);
        if (!matcher.matches()) {
            return null;
        }
        String group = matcher.group(1);
        Integer num = null;
        Integer numP = group == null ? null : Integer.parseInt(group);
        if (numP == null) {
            return null;
        }
        int iIntValue = numP.intValue();
        String group2 = matcher.group(2);
        Integer numP2 = group2 == null ? null : Integer.parseInt(group2);
        if (numP2 == null) {
            return null;
        }
        int iIntValue2 = numP2.intValue();
        String group3 = matcher.group(3);
        if (group3 != null) {
            num = Integer.parseInt(group3);
        }
        if (num == null) {
            return null;
        }
        int iIntValue3 = num.intValue();
        String group4 = matcher.group(4);
        // Without a pre-release part the label is an empty string.
        if (group4 == null) {
            group4 = "";
        }
        Intrinsics.checkNotNullExpressionValue(group4, "description");
        return new Version(group4, iIntValue, iIntValue2, iIntValue3);
    }

    /**
     * Puts the label first: label Age and value 30 give Age value: 30.
     */
    public static String describeValue(Object value, String label) {
        Intrinsics.checkNotNullParameter(value, "value");
        return label + " value: " + value;
    }
}
