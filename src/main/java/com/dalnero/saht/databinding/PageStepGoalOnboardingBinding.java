/*
 * Binding for the step-goal onboarding page: bind casts the root to ScrollView and maps each view
 * ID to a field, giving four preset goal chips, the goal entry field and two texts. Field names
 * and IDs differ, so the mapping in bind is the reference. No lookup is checked, so an absent view
 * leaves its field null.
 */
package com.dalnero.saht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBinding;

import com.dalnero.saht.R;
/** View binding of layout page_step_goal_onboarding (the onboarding step-goal page). */
public final class PageStepGoalOnboardingBinding implements ViewBinding {
    private final ScrollView rootView;
    public final Chip chip3;
    public final Chip chip4;
    public final Chip chip1;
    public final Chip chip2;
    public final TextInputEditText goalInput;
    /**
     * infoName holds tvOnboardingTitle and infoSub holds tvOnboardingSubtitle.
     */
    public final TextView infoName;
    public final TextView infoSub;

    /**
     * Public, so a caller may also assemble the binding from views it already holds.
     */
    public PageStepGoalOnboardingBinding(ScrollView rootView, Chip chip3, Chip chip4, Chip chip1, Chip chip2, TextInputEditText goalInput, TextView infoName, TextView infoSub) {
        this.rootView = rootView;
        this.chip3 = chip3;
        this.chip4 = chip4;
        this.chip1 = chip1;
        this.chip2 = chip2;
        this.goalInput = goalInput;
        this.infoName = infoName;
        this.infoSub = infoSub;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static PageStepGoalOnboardingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PageStepGoalOnboardingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated against the parent for layout params but not attached; addView follows only
        // when asked and then needs a non-null parent.
        View root = inflater.inflate(R.layout.page_step_goal_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PageStepGoalOnboardingBinding bind(View view) {
        // Chip numbers rise with the goal in their IDs: chip1 is chip5000, chip2 chip7000, chip3
        // chip10000 and chip4 chip15000. The constructor takes them in the order 3, 4, 1, 2, and
        // these arguments follow that order.
        return new PageStepGoalOnboardingBinding((ScrollView) view
                , view.findViewById(R.id.chip10000)
                , view.findViewById(R.id.chip15000)
                , view.findViewById(R.id.chip5000)
                , view.findViewById(R.id.chip7000)
                , view.findViewById(R.id.etStepGoal)
                , view.findViewById(R.id.tvOnboardingTitle)
                , view.findViewById(R.id.tvOnboardingSubtitle));
    }
}
