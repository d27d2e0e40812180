/*
 * Writes a backup of app data to the chosen document on the IO dispatcher, then reports success or
 * failure in a dialog.
 */
package app.heartrate.settings

import android.net.Uri
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dalnero.saht.setting.view.SettingsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public suspend fun SettingsFragment.saveBackup(uri: Uri){
    // Moving the write onto the IO dispatcher keeps the file work off the main thread while this
    // function suspends.
    val success = withContext(Dispatchers.IO) {
        contentProvider.saveBackupData(requireContext(), uri)
    }
    // Only report the result while the view still exists
    _binding ?: return
    MaterialAlertDialogBuilder(requireContext())
        .setTitle(if (success) "Backup Saved" else "Backup Failed")
        .setMessage(
            if (success) "Your data has been backed up successfully."
            else "Something went wrong while saving the backup. Please try again."
        )
        .setPositiveButton("OK", null)
        .show()
}
