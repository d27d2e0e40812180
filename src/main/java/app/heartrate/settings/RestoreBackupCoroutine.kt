/*
 * Restores app data from the chosen document on the IO dispatcher, then shows a dialog telling the
 * user whether the restore succeeded.
 */
package app.heartrate.settings

import android.net.Uri
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dalnero.saht.setting.view.SettingsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public suspend fun SettingsFragment.restoreBackup(uri: Uri){
    val success = withContext(Dispatchers.IO) {
        contentProvider.restoreBackupData(requireContext(), uri)
    }
    // Only report the result while the view still exists
    _binding ?: return
    // The boolean from restoreBackupData picks both the title and the message, and the OK button
    // only closes the dialog.
    MaterialAlertDialogBuilder(requireContext())
        .setTitle(if (success) "Restore Complete" else "Restore Failed")
        .setMessage(
            if (success) "Your data has been restored successfully."
            else "The selected file could not be read. Please make sure you chose a valid Sehat backup file (.json)."
        )
        .setPositiveButton("OK", null)
        .show()
}
