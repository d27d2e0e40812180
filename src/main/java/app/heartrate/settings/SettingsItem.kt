package app.heartrate.settings

/** One bottom-navigation tab in the tab-order list; key as MainActivity reads "pref_nav_order". */
data class SettingsItem(@JvmField val title: String, @JvmField val iconResId: Int, @JvmField val key: String)
