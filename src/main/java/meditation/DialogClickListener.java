/*
 * Handles taps for sound rows, confirm-sheet buttons, theme choices and expandable list rows, with
 * kind picking the branch. target and extra hold the two objects the branch needs, and their types
 * vary by kind. Both confirm branches log, start a coroutine on the detail activity's lifecycle
 * scope, then dismiss the sheet. The constructor takes target first and kind second.
 */
package meditation;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.LifecycleOwnerKt;

import expandable.ExpandableAdapter;
import expandable.ExpandableViewHolder;

import heartrate.HeartRateConfirmAction;

import pedometer.PedometerConfirmAction;

import com.dalnero.saht.common.model.Sound;
import com.dalnero.saht.heartRate.view.HeartRateDetailActivity;
import com.dalnero.saht.pedometer.view.PedometerDetailActivity;
import com.dalnero.saht.setting.view.CustomizationActivity;

import io.paperdb.Paper;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

// Several unrelated click handlers share this class; kind selects which one runs.
public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    /**
     * The second object a branch needs: a Sound, Dialog, CustomizationActivity or
     * ExpandableAdapter, depending on kind.
     */
    public final Object extra;

    public DialogClickListener(Object obj, int i, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.extra = obj2;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.extra;
        Object obj2 = this.target;
        switch (this.kind) {
            // Passes the row's Sound from extra to the adapter's click callback.
            case 0:
                ((SoundAdapter) obj2).onSoundClick.invoke((Sound) obj);
                return;
            case 1:
                PedometerDetailActivity pedometerDetailActivity = (PedometerDetailActivity) obj2;
                Log.d(pedometerDetailActivity.tag, "showConfirmationDialog: Confirmed");
                // The coroutine is tied to the activity's lifecycle scope, so it is cancelled if
                // the activity is destroyed. The sheet is dismissed right after the launch, not
                // when the work finishes.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(pedometerDetailActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PedometerConfirmAction(pedometerDetailActivity, null));
                ((Dialog) obj).dismiss();
                return;
            case 2:
                String str = (String) obj2;
                // The stored theme defaults to "ocean" when unset. Picking the theme already
                // stored does nothing, so the activity is not recreated needlessly.
                if (!Intrinsics.areEqual(Paper.book().read("pref_theme", "ocean"), str)) {
                    Paper.book().write("pref_theme", str);
                    // Choosing "amoled" also forces dark mode: the flag is stored and night mode
                    // is set to 2, MODE_NIGHT_YES.
                    if (Intrinsics.areEqual(str, "amoled")) {
                        Paper.book().write("pref_dark_mode", Boolean.TRUE);
                        AppCompatDelegate.setDefaultNightMode(2);
                    }
                    CustomizationActivity customizationActivity = (CustomizationActivity) obj;
                    // The flag is set before recreate, which rebuilds the activity so it shows the
                    // new theme.
                    customizationActivity.themeChanged = true;
                    customizationActivity.recreate();
                    return;
                }
                return;
            case 3:
                ExpandableViewHolder holder = (ExpandableViewHolder) obj2;
                int bindingAdapterPosition = holder.getBindingAdapterPosition();
                // A position of -1 means the holder is not bound to an adapter position, and the
                // tap is ignored.
                if (bindingAdapterPosition != -1) {
                    ExpandableAdapter adapter = (ExpandableAdapter) obj;
                    // expandedPositions records which rows are open, and each tap toggles the
                    // row's membership.
                    boolean contains = adapter.expandedPositions.contains(bindingAdapterPosition);
                    View itemSummary = holder.itemSummary;
                    View expandIcon = holder.expandIcon;
                    if (contains) {
                        adapter.expandedPositions.remove(bindingAdapterPosition);
                        // Collapsing hides the summary (8 is GONE) and turns the icon to 270
                        // degrees over 200 ms; expanding shows it (0 is VISIBLE) and turns the
                        // icon to 90 degrees.
                        itemSummary.setVisibility(8);
                        expandIcon.animate().rotation(270.0f).setDuration(200L).start();
                        return;
                    } else {
                        adapter.expandedPositions.add(Integer.valueOf(bindingAdapterPosition));
                        itemSummary.setVisibility(0);
                        expandIcon.animate().rotation(90.0f).setDuration(200L).start();
                        return;
                    }
                }
                return;
            default:
                // Reached by kind 4 from the heart-rate detail sheet; the heart-rate confirm work
                // runs the same way as the pedometer branch.
                HeartRateDetailActivity heartRateDetailActivity = (HeartRateDetailActivity) obj2;
                Log.d(heartRateDetailActivity.tag, "showConfirmationDialog: Confirmed");
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(heartRateDetailActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HeartRateConfirmAction(heartRateDetailActivity, null));
                ((Dialog) obj).dismiss();
                return;
        }
    }
}
