package com.dalnero.saht.common.model

/** A meditation sound: a bundled raw resource, or an audio document the user added (uri). */
data class Sound(
    val name: String = "",
    val resId: Int = 0,
    val uri: String? = null
) {
    val isCustom: Boolean get() = uri != null
}
