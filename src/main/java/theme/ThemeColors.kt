package theme

import android.content.Context

/** The onboarding screens' name for [ThemeManager]'s colours. */
object ThemeColors {
    @JvmStatic
    fun primaryColor(context: Context): Int = ThemeManager.getPrimaryColor(context)

    @JvmStatic
    fun secondaryColor(context: Context): Int = ThemeManager.getSecondaryColor(context)
}
