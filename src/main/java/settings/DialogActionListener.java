/*
 * Click handler shared by two backup dialogs: the kind decides which system document request is
 * built, and that request goes to the fragment's matching launcher. Both requests offer only
 * openable JSON documents.
 */
package settings;

import android.content.DialogInterface;
import android.content.Intent;

import com.dalnero.saht.setting.view.SettingsFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Positive button of the settings backup dialogs: kind 1 picks a backup file to restore,
 * kind 2 picks where to write a new backup.
 */
public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final SettingsFragment fragment;
    public final int kind;

    public DialogActionListener(SettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Any kind other than 1 takes the create branch, not only 2.
        if (kind == 1) {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            // Limits the picker to documents that can be opened as a stream.
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("application/json");
            fragment.restoreLauncher.launch(intent);
        } else {
            Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("application/json");
            // Formatted in the US locale so the digits stay ASCII, giving a name of the form
            // saht-backup-yyyy-MM-dd.json for the device's current day.
            String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
            // Only a suggested file name; the user can change it in the picker.
            intent.putExtra(Intent.EXTRA_TITLE, "saht-backup-" + day + ".json");
            fragment.backupLauncher.launch(intent);
        }
    }
}
