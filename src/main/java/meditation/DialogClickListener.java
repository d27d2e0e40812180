package meditation;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.c0_2;

import expandable.ExpandableAdapter;
import expandable.ExpandableViewHolder;

import heartrate.HeartRateConfirmAction;

import pedometer.PedometerConfirmAction;

import com.dalnero.saht.common.model.Sound;
import com.dalnero.saht.heartRate.view.HeartRateDetailActivity;
import com.dalnero.saht.pedometer.view.PedometerDetailActivity;
import com.dalnero.saht.setting.view.CustomizationActivity;

import io.paperdb.Paper;

// Several unrelated click handlers share this class; kind selects which one runs.
public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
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
            case 0:
                ((SoundAdapter) obj2).onSoundClick.invoke((Sound) obj);
                return;
            case 1:
                PedometerDetailActivity pedometerDetailActivity = (PedometerDetailActivity) obj2;
                Log.d(pedometerDetailActivity.tag, "showConfirmationDialog: Confirmed");
                s2.r_2.h(c0_2.f(pedometerDetailActivity), null, new PedometerConfirmAction(pedometerDetailActivity, null), 3);
                ((Dialog) obj).dismiss();
                return;
            case 2:
                String str = (String) obj2;
                if (!h2.i.a(Paper.book().read("pref_theme", "ocean"), str)) {
                    Paper.book().write("pref_theme", str);
                    if (h2.i.a(str, "amoled")) {
                        Paper.book().write("pref_dark_mode", Boolean.TRUE);
                        h.o_2.m(2);
                    }
                    CustomizationActivity customizationActivity = (CustomizationActivity) obj;
                    customizationActivity.themeChanged = true;
                    customizationActivity.recreate();
                    return;
                }
                return;
            case 3:
                ExpandableViewHolder holder = (ExpandableViewHolder) obj2;
                int bindingAdapterPosition = holder.b();
                if (bindingAdapterPosition != -1) {
                    ExpandableAdapter adapter = (ExpandableAdapter) obj;
                    boolean contains = adapter.expandedPositions.contains(bindingAdapterPosition);
                    View itemSummary = holder.itemSummary;
                    View expandIcon = holder.expandIcon;
                    if (contains) {
                        adapter.expandedPositions.remove(bindingAdapterPosition);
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
                HeartRateDetailActivity heartRateDetailActivity = (HeartRateDetailActivity) obj2;
                Log.d(heartRateDetailActivity.tag, "showConfirmationDialog: Confirmed");
                s2.r_2.h(c0_2.f(heartRateDetailActivity), null, new HeartRateConfirmAction(heartRateDetailActivity, null), 3);
                ((Dialog) obj).dismiss();
                return;
        }
    }
}
