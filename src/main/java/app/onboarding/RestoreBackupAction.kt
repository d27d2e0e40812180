/*
 * Completes a backup restore started from the welcome page by running the restore block on the IO
 * dispatcher. If the page's view still exists afterwards, it either ends onboarding or re-enables
 * the start button and shows an error dialog.
 */
package app.onboarding

import android.net.Uri
import com.dalnero.saht.onboarding.OnboardingActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Restores a backup from the chosen file, then either finishes onboarding or reports the failure.
 */
class RestoreBackupAction(
    private val fragment: WelcomeFragment,
    private val backupUri: Uri
) {
    suspend fun invoke() {
        // The block's result is cast to Boolean, and true is treated as success.
        val success = withContext(Dispatchers.IO, RestoreBackupBlock(fragment, backupUri)) as Boolean
        // If the view was destroyed during the restore, no UI is touched.
        val b = fragment._binding ?: return
        if (success) {
            (fragment.requireActivity() as? OnboardingActivity)?.finishOnboarding()
        } else {
            b.btnGetStarted.isEnabled = true
            val builder = MaterialAlertDialogBuilder(fragment.requireContext())
            builder.setTitle("Restore Failed")
            builder.setMessage("The selected file could not be read. Please make sure you chose a valid Sehat backup file (.json).")
            builder.setPositiveButton("OK", null)
            builder.show()
        }
    }
}
