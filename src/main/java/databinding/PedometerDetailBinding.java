/*
 * Binds the layout of one saved pedometer session to typed fields. There are eight text views
 * (date, steps, goal, calories, distance, duration, start time and end time) plus two buttons.
 * inflate builds the view tree and bind wraps an existing one; both go through the private
 * constructor, which resolves each id once.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;

import com.dalnero.saht.R;

/** View binding of pedometer_detail (one saved pedometer session). */
public final class PedometerDetailBinding {
    public final ScrollView root;
    public final TextView date;
    public final TextView steps;
    public final TextView goal;
    public final TextView calories;
    public final TextView distance;
    public final TextView duration;
    public final TextView startTime;
    public final TextView endTime;
    public final MaterialButton button;
    public final MaterialButton deleteButton;

    /**
     * Here root must be a ScrollView, not a LinearLayout. A root of any other class makes the cast
     * throw ClassCastException.
     */
    private PedometerDetailBinding(View root) {
        this.root = (ScrollView) root;
        this.date = root.findViewById(R.id.date);
        this.steps = root.findViewById(R.id.steps);
        this.goal = root.findViewById(R.id.goal);
        this.calories = root.findViewById(R.id.calories);
        this.distance = root.findViewById(R.id.distance);
        this.duration = root.findViewById(R.id.duration);
        this.startTime = root.findViewById(R.id.startTime);
        this.endTime = root.findViewById(R.id.endTime);
        this.button = root.findViewById(R.id.button);
        this.deleteButton = root.findViewById(R.id.deleteButton);
    }

    public ScrollView getRoot() {
        return root;
    }

    public static PedometerDetailBinding bind(View view) {
        return new PedometerDetailBinding(view);
    }

    /**
     * Shorthand for inflating with no parent and no attach, so the result is a detached tree.
     */
    public static PedometerDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PedometerDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent during inflation, but only addView attaches the view, and
        // it runs only when asked.
        View view = inflater.inflate(R.layout.pedometer_detail, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new PedometerDetailBinding(view);
    }
}
