package app.heartrate.settings

import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import com.dalnero.saht.setting.view.SettingsFragment
import meditation.UiRunnable

/** The "Data" list dialog: item 0 (export) or 1 (import) opens its backup dialog (UiRunnable kind 1). */
class DataChoiceListener(@JvmField val fragment: SettingsFragment, @JvmField val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        Handler(Looper.getMainLooper()).post(UiRunnable(fragment, which, 1))
    }
}
