/*
 * Inflates or wraps the pedometer settings layout and looks up each child view once, so callers
 * read fields instead of calling findViewById. Both inflate overloads and bind end in the private
 * constructor, which casts the root and resolves every id against it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputEditText;

import com.dalnero.saht.R;

/** View binding of activity_pedometer_settings (the pedometer settings screen). */
public final class ActivityBinding {
    public final LinearLayout root;
    public final TextInputEditText stepGoalInput;
    public final SeekBar sensitivitySeekBar;
    /**
     * The first four controls are Chips, while fifthButton is a MaterialButton.
     */
    public final Chip firstButton;
    public final Chip secondButton;
    public final Chip thirdButton;
    public final Chip fourthButton;
    public final MaterialButton fifthButton;
    public final ImageView animationView;

    /**
     * The root must be a LinearLayout or the cast throws ClassCastException. An id that is absent
     * from the layout leaves its field null, because findViewById returns null.
     */
    private ActivityBinding(View root) {
        this.root = (LinearLayout) root;
        this.stepGoalInput = root.findViewById(R.id.stepGoalInput);
        this.sensitivitySeekBar = root.findViewById(R.id.sensitivitySeekBar);
        this.firstButton = root.findViewById(R.id.firstButton);
        this.secondButton = root.findViewById(R.id.secondButton);
        this.thirdButton = root.findViewById(R.id.thirdButton);
        this.fourthButton = root.findViewById(R.id.fourthButton);
        this.fifthButton = root.findViewById(R.id.fifthButton);
        this.animationView = root.findViewById(R.id.animationView);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityBinding bind(View view) {
        return new ActivityBinding(view);
    }

    public static ActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates against parent so that parent's layout params apply, but with attach false so
        // the new view is returned. The view is added by hand below, which needs a non-null parent
        // when attachToParent is true.
        View view = inflater.inflate(R.layout.activity_pedometer_settings, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new ActivityBinding(view);
    }
}
