/*
 * Holds the pedometer tab's views once they are looked up. These are a battery card with allow and
 * dismiss buttons, the sensor label, the step circle and its texts, the calories, distance and
 * time texts, four action buttons and an info text. Only the private constructor finds views,
 * reached from bind for an existing tree or from inflate for a new one. The fields are final, so
 * each inflated tree needs its own binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import com.dalnero.saht.R;

/** View binding of pedometer_fragment (the pedometer tab). */
public final class PedometerFragmentBinding {
    public final ScrollView root;
    public final MaterialCardView batteryCard;
    public final MaterialButton allowBatteryButton;
    public final MaterialButton dismissBatteryButton;
    public final TextView sensorTypeText;
    public final FrameLayout circleContainer;
    /**
     * circleContainer and stepsCircle are two separate FrameLayouts with their own ids. The same
     * holds for stepsText and stepCountText.
     */
    public final FrameLayout stepsCircle;
    public final TextView stepsText;
    public final TextView stepCountText;
    public final TextView stepGoalText;
    public final TextView caloriesText;
    public final TextView distanceText;
    public final TextView timeText;
    public final MaterialButton startButton;
    /**
     * startButton and startPedometer come from two different ids and hold two different views.
     */
    public final MaterialButton startPedometer;
    public final MaterialButton resetButton;
    public final MaterialButton historyButton;
    public final TextView infoText;

    private PedometerFragmentBinding(View root) {
        // A root other than ScrollView throws ClassCastException here. A missing child id only
        // leaves its field null.
        this.root = (ScrollView) root;
        this.batteryCard = root.findViewById(R.id.batteryCard);
        this.allowBatteryButton = root.findViewById(R.id.allowBatteryButton);
        this.dismissBatteryButton = root.findViewById(R.id.dismissBatteryButton);
        this.sensorTypeText = root.findViewById(R.id.sensorTypeText);
        this.circleContainer = root.findViewById(R.id.circleContainer);
        this.stepsCircle = root.findViewById(R.id.stepsCircle);
        this.stepsText = root.findViewById(R.id.stepsText);
        this.stepCountText = root.findViewById(R.id.stepCountText);
        this.stepGoalText = root.findViewById(R.id.stepGoalText);
        this.caloriesText = root.findViewById(R.id.caloriesText);
        this.distanceText = root.findViewById(R.id.distanceText);
        this.timeText = root.findViewById(R.id.timeText);
        this.startButton = root.findViewById(R.id.startButton);
        this.startPedometer = root.findViewById(R.id.startPedometer);
        this.resetButton = root.findViewById(R.id.resetButton);
        this.historyButton = root.findViewById(R.id.historyButton);
        this.infoText = root.findViewById(R.id.infoText);
    }

    public ScrollView getRoot() {
        return root;
    }

    public static PedometerFragmentBinding bind(View view) {
        return new PedometerFragmentBinding(view);
    }

    public static PedometerFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PedometerFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is created against parent but not attached to it, which keeps parent's layout
        // params. addView attaches it only when attachToParent is true.
        View view = inflater.inflate(R.layout.pedometer_fragment, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new PedometerFragmentBinding(view);
    }
}
