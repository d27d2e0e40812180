package app.heartrate.settings

/** Told when the user has dropped a tab row in a new place. */
fun interface ItemCallback {
    fun onOrderChanged(items: List<SettingsItem>)
}
