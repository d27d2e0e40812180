/*
 * Maps each theme key to a primary and a secondary colour and resolves the stored choice from
 * Paper's default book under KEY. getTheme returns the stored key only when THEMES contains it and
 * the default key otherwise, so both colour getters can call getValue without a missing-key
 * failure.
 */
package theme

import android.content.Context
import android.graphics.Color
import io.paperdb.Paper

/**
 * The app's theme colours, chosen on the customization screen and saved in Paper's "pref_theme".
 */
object ThemeManager {
    const val KEY = "pref_theme"
    const val DEFAULT_THEME = "ocean"

    /** Theme key → (primary, secondary) colours. */
    @JvmField
    val THEMES: Map<String, Pair<Int, Int>> = linkedMapOf(
        "ocean" to (Color.parseColor("#1E88E5") to Color.parseColor("#26A69A")),
        "forest" to (Color.parseColor("#2E7D32") to Color.parseColor("#81C784")),
        "sunset" to (Color.parseColor("#F4511E") to Color.parseColor("#FFB300")),
        "lavender" to (Color.parseColor("#7E57C2") to Color.parseColor("#EC407A")),
        "amoled" to (Color.parseColor("#212121") to Color.parseColor("#000000"))
    )

    @JvmStatic
    fun getTheme(context: Context): String {
        val saved = Paper.book().read(KEY, DEFAULT_THEME) ?: DEFAULT_THEME
        // A stored null or a key not in THEMES resolves to "ocean", whose colours are #1E88E5 and
        // #26A69A.
        return if (THEMES.containsKey(saved)) saved else DEFAULT_THEME
    }

    @JvmStatic
    fun getPrimaryColor(context: Context): Int = THEMES.getValue(getTheme(context)).first

    @JvmStatic
    fun getSecondaryColor(context: Context): Int = THEMES.getValue(getTheme(context)).second
}
