/*
 * Kotlin Function1 callbacks for the history screen, picked by action. Action 0 receives a newly
 * loaded list of readings and re-applies the current chip selection. Any other value receives a
 * Pair of Long range bounds and shows the readings inside that range. Both paths write to the
 * activity's heartRateHistory, startDate and endDate fields, so a list arriving later is filtered
 * by the range chosen earlier. Each call returns Unit.
 */
package app.heartrate.callbacks;

import kotlin.Unit;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.dalnero.saht.R;
import com.dalnero.saht.common.model.HeartRateMonitorData;
import com.dalnero.saht.heartRate.view.HeartRateHistoryActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import databinding.ActivityHistoryBinding;
import kotlin.collections.EmptyList;
import androidx.core.util.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class HeartRateHistoryCallback implements Function1 {
    public final int action;
    public final HeartRateHistoryActivity activity;

    public HeartRateHistoryCallback(HeartRateHistoryActivity heartRateHistoryActivity, int i) {
        this.action = i;
        this.activity = heartRateHistoryActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        HeartRateHistoryActivity historyActivity = this.activity;
        switch (this.action) {
            case 0:
                List result = (List) obj;
                int mode = HeartRateHistoryActivity.MODE;
                // A null list is stored as empty so the loops below and later filters can iterate
                // without a null check.
                if (result == null) {
                    result = EmptyList.INSTANCE;
                }
                historyActivity.heartRateHistory = result;
                ActivityHistoryBinding activityHistoryBinding = historyActivity.binding;
                // throwUninitializedPropertyAccessException always throws, so the throw after it
                // is never reached.
                if (activityHistoryBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int checkedChipId = ((ChipGroup) activityHistoryBinding.chipGroup).getCheckedChipId();
                // There are three cases. If the selected-date chip is checked and a range exists
                // (startDate > 0), the new list is filtered by that range. If that chip is checked
                // with no range, the default chip is checked instead. If any other chip is
                // checked, filterByChip handles it.
                if (checkedChipId == R.id.chipSelectedDate && historyActivity.startDate > 0) {
                    ArrayList arrayList = new ArrayList();
                    Iterator it = historyActivity.heartRateHistory.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        HeartRateMonitorData heartRateMonitorData = (HeartRateMonitorData) next;
                        // Both bounds are inclusive.
                        if (historyActivity.startDate <= heartRateMonitorData.getTimeStamp() && heartRateMonitorData.getTimeStamp() <= historyActivity.endDate) {
                            arrayList.add(next);
                        }
                    }
                    historyActivity.showHistory(arrayList);
                } else if (checkedChipId == R.id.chipSelectedDate) {
                    ActivityHistoryBinding activityHistoryBinding2 = historyActivity.binding;
                    if (activityHistoryBinding2 != null) {
                        ((Chip) activityHistoryBinding2.defaultChip).setChecked(true);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    historyActivity.filterByChip(checkedChipId);
                }
                return unit;
            default:
                Pair rangePair = (Pair) obj;
                int currentMode = HeartRateHistoryActivity.MODE;
                // If the first bound is null, nothing changes. If only the second is null,
                // startDate is updated but endDate keeps its old value and nothing is shown.
                Long l = (Long) rangePair.first;
                if (l != null) {
                    historyActivity.startDate = l.longValue();
                    Long l2 = (Long) rangePair.second;
                    if (l2 != null) {
                        // Adds 86 399 999 ms, one day minus one millisecond. An end value of 0
                        // becomes 86 399 999, so readings through the last millisecond of that day
                        // pass the check.
                        historyActivity.endDate = l2.longValue() + 86399999L;
                        ArrayList arrayList2 = new ArrayList();
                        Iterator it2 = historyActivity.heartRateHistory.iterator();
                        while (it2.hasNext()) {
                            Object next2 = it2.next();
                            HeartRateMonitorData heartRateMonitorData2 = (HeartRateMonitorData) next2;
                            if (historyActivity.startDate <= heartRateMonitorData2.getTimeStamp() && heartRateMonitorData2.getTimeStamp() <= historyActivity.endDate) {
                                arrayList2.add(next2);
                            }
                        }
                        historyActivity.showHistory(arrayList2);
                    }
                }
                return unit;
        }
    }
}
