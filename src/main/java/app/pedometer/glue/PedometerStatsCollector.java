/*
 * Writes live pedometer statistics from a Kotlin flow into a PedometerFragment's views, one
 * collector per statistic: kind 0 sets the step count, 1 the calories, 2 the distance and any
 * other value the time spent. Each emit reads the value through Number, so any numeric type is
 * accepted, updates one view through the fragment's binding and returns Unit at once without
 * suspending. The binding must be non-null whenever a value arrives, or checkNotNull throws.
 */
package app.pedometer.glue;

import android.text.SpannableString;

import com.dalnero.saht.pedometer.view.PedometerFragment;

import java.math.BigDecimal;
import java.math.RoundingMode;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import util.PedometerFormatter;
import databinding.PedometerFragmentBinding;
import kotlinx.coroutines.flow.FlowCollector;

public final class PedometerStatsCollector implements FlowCollector {

    /** Discriminator for which case's code runs. */
    public final int kind;

    /** Fragment whose statistics views are updated. */
    public final PedometerFragment fragment;

    public PedometerStatsCollector(PedometerFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (kind) {
            case 0: {
                // intValue truncates any fraction, so 1234.9 shows as 1234.
                int numSteps = ((Number) value).intValue();
                PedometerFragmentBinding stepsBinding = fragment.binding;
                Intrinsics.checkNotNull(stepsBinding);
                stepsBinding.stepCountText.setText(String.valueOf(numSteps));
                return Unit.INSTANCE;
            }
            case 1: {
                double calories = ((Number) value).doubleValue();
                // The value goes through its float's decimal string and then two places half up:
                // 123.456 becomes "123.456", then 123.46, giving "123.46 kcal"; 50 prints as "50.0
                // kcal" because the rounded double is printed, not the BigDecimal.
                String caloriesText = "Calories \ud83d\udd25: \n" + new BigDecimal(String.valueOf((float) calories)).setScale(2, RoundingMode.HALF_UP).doubleValue() + " kcal";
                PedometerFragment caloriesFragment = fragment;
                caloriesFragment.getClass();
                // The value part is rounded the same way so it matches the end of the full text
                // that is passed with it to toSpannable.
                String caloriesValue = new BigDecimal(String.valueOf((float) (calories))).setScale(2, RoundingMode.HALF_UP).doubleValue() + " kcal";
                PedometerFragmentBinding caloriesBinding = caloriesFragment.binding;
                Intrinsics.checkNotNull(caloriesBinding);
                SpannableString caloriesSpannable = PedometerFormatter.toSpannable(caloriesText, caloriesValue);
                caloriesBinding.caloriesText.setText(caloriesSpannable);
                return Unit.INSTANCE;
            }
            case 2: {
                double distance = ((Number) value).doubleValue();
                PedometerFragment distanceFragment = fragment;
                distanceFragment.getClass();
                // formatDistance is called twice with the same input, once for the labelled text
                // and once for the value part handed to toSpannable.
                String distanceText = "Distance \ud83c\udfc3\u200d\u2642\ufe0f: \n" + PedometerFormatter.formatDistance(distance);
                String distanceValue = PedometerFormatter.formatDistance(distance);
                PedometerFragmentBinding distanceBinding = distanceFragment.binding;
                Intrinsics.checkNotNull(distanceBinding);
                SpannableString distanceSpannable = PedometerFormatter.toSpannable(distanceText, distanceValue);
                distanceBinding.distanceText.setText(distanceSpannable);
                return Unit.INSTANCE;
            }
            default: {
                double timeSpentInSecond = ((Number) value).doubleValue();
                PedometerFragment timeFragment = fragment;
                timeFragment.getClass();
                // Time follows the same pattern as distance, with formatTime building both the
                // labelled text and the value part.
                String timeText = "Time \u23f3: \n" + PedometerFormatter.formatTime(timeSpentInSecond);
                String timeValue = PedometerFormatter.formatTime(timeSpentInSecond);
                PedometerFragmentBinding timeBinding = timeFragment.binding;
                Intrinsics.checkNotNull(timeBinding);
                SpannableString timeSpannable = PedometerFormatter.toSpannable(timeText, timeValue);
                timeBinding.timeText.setText(timeSpannable);
                return Unit.INSTANCE;
            }
        }
    }
}
