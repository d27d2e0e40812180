/*
 * Turns pedometer values into US-locale text and hands out the theme colours from ThemeManager,
 * with color as another name for the primary colour; formatDuration converts milliseconds to
 * seconds and reuses formatTime.
 */
package util

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import theme.ThemeManager
import java.text.NumberFormat
import java.util.Locale

/** Text and colours of the pedometer screens. */
object PedometerFormatter {

    @JvmStatic
    fun getPrimaryColor(context: Context): Int = ThemeManager.getPrimaryColor(context)

    @JvmStatic
    fun getSecondaryColor(context: Context): Int = ThemeManager.getSecondaryColor(context)

    @JvmStatic
    fun color(context: Context): Int = getPrimaryColor(context)

    /** The label with its value part in bold. */
    @JvmStatic
    fun toSpannable(full: String, part: String): SpannableString {
        val spannable = SpannableString(full)
        // lastIndexOf bolds the last match, so in "5 of 5" with part "5" only the final 5 is bold;
        // a part that is absent leaves the text plain.
        val start = full.lastIndexOf(part)
        if (start >= 0) {
            spannable.setSpan(StyleSpan(Typeface.BOLD), start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }

    /** Metres: "850 m" below a kilometre, "1.25 km" from there. */
    @JvmStatic
    fun formatDistance(meters: Double): String =
        if (meters < 1000) String.format(Locale.US, "%.0f m", meters)
        else String.format(Locale.US, "%.2f km", meters / 1000)

    /** Seconds as "HH:MM:SS". */
    @JvmStatic
    fun formatTime(seconds: Double): String {
        // Fractions are dropped and negatives clamp to zero: 3725.9 s gives 01:02:05, and hours do
        // not wrap, so 90000 s gives 25:00:00.
        val total = seconds.toLong().coerceAtLeast(0)
        return String.format(Locale.US, "%02d:%02d:%02d", total / 3600, total % 3600 / 60, total % 60)
    }

    /** 10000 → "10,000". */
    @JvmStatic
    fun formatSteps(steps: Int): String = NumberFormat.getNumberInstance(Locale.US).format(steps)

    /** Milliseconds as "HH:MM:SS". */
    @JvmStatic
    fun formatDuration(millis: Long): String = formatTime(millis / 1000.0)
}
