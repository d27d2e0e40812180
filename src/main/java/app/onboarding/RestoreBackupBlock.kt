package app.onboarding

import android.net.Uri
import app.setting.data.BackupHelper
import kotlinx.coroutines.CoroutineScope

/**
 * The restore that the welcome page runs on the IO dispatcher: the same backup helper as the
 * settings screen's import. True when the file was a backup and its data is now in Paper.
 */
class RestoreBackupBlock(
    private val fragment: WelcomeFragment,
    private val backupUri: Uri
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean =
        BackupHelper.restoreBackupData(fragment.requireContext(), backupUri)
}
