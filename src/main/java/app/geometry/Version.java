/*
 * Immutable version made of major, minor, patch and a pre-release label. Ordering compares a
 * BigInteger packing the three numbers, and equality and hash use the same three numbers. The
 * label therefore shows up only in toString.
 */
package app.geometry;

import lazy.LazyValue;

import kotlin.jvm.internal.Intrinsics;

import strings.StringUtils;

import text.StringsKt;

import java.math.BigInteger;

public final class Version implements Comparable {
    public static final Version VERSION_0_1;
    public final int major;
    public final int minor;
    public final int patch;
    public final String preRelease;
    public final LazyValue bigInteger;

    static {
        new Version("", 0, 0, 0);
        VERSION_0_1 = new Version("", 0, 1, 0);
        new Version("", 1, 0, 0);
    }

    public Version(String str, int i, int i2, int i3) {
        this.major = i;
        this.minor = i2;
        this.patch = i3;
        this.preRelease = str;
        // Wraps an Initializer with kind 0, which packs this version's three numbers into a
        // BigInteger when invoked.
        this.bigInteger = new LazyValue(new Initializer(0, this));
    }

    /**
     * A non-Version argument throws ClassCastException before the null check. Because minor is
     * compared as a number and not as text, 1.10.0 sorts after 1.9.5.
     */
    @Override // java.lang.Comparable
    public int compareTo(Object o) {
        Version other = (Version) o;
        Intrinsics.checkNotNullParameter(other, "other");
        Object value = this.bigInteger.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-bigInteger>(...)");
        Object value2 = other.bigInteger.getValue();
        Intrinsics.checkNotNullExpressionValue(value2, "<get-bigInteger>(...)");
        return ((BigInteger) value).compareTo((BigInteger) value2);
    }

    public boolean equals(Object other) {
        if (!(other instanceof Version)) {
            return false;
        }
        Version version = (Version) other;
        return this.major == version.major && this.minor == version.minor && this.patch == version.patch;
    }

    public int hashCode() {
        // Agrees with equals: preRelease is left out, so 1.2.3-beta and 1.2.3 hash and compare the
        // same.
        return ((((527 + this.major) * 31) + this.minor) * 31) + this.patch;
    }

    public String toString() {
        String it = this.preRelease;
        // A blank label adds no suffix; label beta on 1.2.3 yields -beta after the patch.
        String suffix = !StringsKt.isBlank(it) ? Intrinsics.stringPlus("-", it) : "";
        return StringUtils.appendAndBuild(new StringBuilder().append(this.major).append('.').append(this.minor).append('.'), this.patch, suffix);
    }
}
