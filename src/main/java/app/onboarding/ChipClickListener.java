/*
 * Fills the step goal input from one of four preset chips when that chip is clicked, with kind
 * choosing the chip. Each branch reads the chip's label, removes every comma, and writes the
 * result into the owner fragment's goalInput. For example, a label of "10,000" becomes "10000".
 */
package app.onboarding;

import android.view.View;

import com.dalnero.saht.databinding.PageStepGoalOnboardingBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Kind maps to chips out of order: 0 reads chip3, 1 reads chip4, 2 reads chip1, and any other
 * value reads chip2.
 */
public final class ChipClickListener implements View.OnClickListener {
    public final int kind;
    public final StepGoalFragment owner;

    public ChipClickListener(final StepGoalFragment owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        // Each branch reads the owner's binding twice and checks it both times, so a click
        // arriving while the binding is null throws NullPointerException.
        switch (this.kind) {
            case 0: {
                final StepGoalFragment owner = this.owner;
                final PageStepGoalOnboardingBinding binding = owner.binding;
                Intrinsics.checkNotNull(binding);
                final PageStepGoalOnboardingBinding binding2 = owner.binding;
                Intrinsics.checkNotNull(binding2);
                // The text is copied as is, with case-sensitive comma removal and no numeric
                // check.
                binding.goalInput.setText(StringsKt.replace(binding2.chip3.getText().toString(), ",", "", false));
                break;
            }
            case 1: {
                final StepGoalFragment owner2 = this.owner;
                final PageStepGoalOnboardingBinding binding3 = owner2.binding;
                Intrinsics.checkNotNull(binding3);
                final PageStepGoalOnboardingBinding binding4 = owner2.binding;
                Intrinsics.checkNotNull(binding4);
                binding3.goalInput.setText(StringsKt.replace(binding4.chip4.getText().toString(), ",", "", false));
                break;
            }
            case 2: {
                final StepGoalFragment owner3 = this.owner;
                final PageStepGoalOnboardingBinding binding5 = owner3.binding;
                Intrinsics.checkNotNull(binding5);
                final PageStepGoalOnboardingBinding binding6 = owner3.binding;
                Intrinsics.checkNotNull(binding6);
                binding5.goalInput.setText(StringsKt.replace(binding6.chip1.getText().toString(), ",", "", false));
                break;
            }
            default: {
                final StepGoalFragment owner4 = this.owner;
                final PageStepGoalOnboardingBinding binding7 = owner4.binding;
                Intrinsics.checkNotNull(binding7);
                final PageStepGoalOnboardingBinding binding8 = owner4.binding;
                Intrinsics.checkNotNull(binding8);
                binding7.goalInput.setText(StringsKt.replace(binding8.chip2.getText().toString(), ",", "", false));
                break;
            }
        }
    }
}
