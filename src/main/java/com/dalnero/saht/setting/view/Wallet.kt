package com.dalnero.saht.setting.view

import android.content.Context
import io.paperdb.Paper

/** The sync id the user entered (Paper "sync_id"); nothing is sent anywhere. */
object Wallet {
    const val KEY = "sync_id"

    @JvmStatic
    fun getId(context: Context): String? = Paper.book().read<String>(KEY)

    @JvmStatic
    fun setId(context: Context, id: String) {
        Paper.book().write(KEY, id)
    }
}
