/*
 * Builds and shows a Material alert dialog with one positive button, then tints that button with
 * the saved primary colour.
 */
package com.dalnero.saht.util

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import theme.ThemeManager

/** Dialogs painted with the saved theme colour. */
object ActivityThemeUtils {
    @JvmStatic
    fun showThemedDialog(
        activity: Activity,
        title: String,
        message: String,
        positiveButtonText: String
    ): AlertDialog {
        val dialog = MaterialAlertDialogBuilder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveButtonText, null)
            .show()
        // Runs after show() because the dialog's buttons exist only once it is shown. When
        // getButton returns null, ?. skips the tint.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(ThemeManager.getPrimaryColor(activity))
        return dialog
    }
}
