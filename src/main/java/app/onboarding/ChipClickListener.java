package app.onboarding;

import android.view.View;

import app.databinding.PersonalInfoBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Fills the value field from one of the four suggestion chips; kinds 0, 1, 2 and other map to the
 * third, fourth, first and second chip.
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
        switch (this.kind) {
            case 0: {
                final StepGoalFragment owner = this.owner;
                final PersonalInfoBinding personalInfoBinding = owner.binding;
                // binding is null outside the fragment's view lifetime; checkNotNull throws
                // instead of writing to a stale view.
                Intrinsics.checkNotNull(personalInfoBinding);
                final PersonalInfoBinding personalInfoBinding2 = owner.binding;
                Intrinsics.checkNotNull(personalInfoBinding2);
                ((TextInputEditText) personalInfoBinding.goalInput).setText(StringsKt.replace(((Chip) personalInfoBinding2.chip3).getText().toString(), ",", "", false));
                break;
            }
            case 1: {
                final StepGoalFragment owner2 = this.owner;
                final PersonalInfoBinding personalInfoBinding3 = owner2.binding;
                Intrinsics.checkNotNull(personalInfoBinding3);
                final PersonalInfoBinding personalInfoBinding4 = owner2.binding;
                Intrinsics.checkNotNull(personalInfoBinding4);
                ((TextInputEditText) personalInfoBinding3.goalInput).setText(StringsKt.replace(((Chip) personalInfoBinding4.chip4).getText().toString(), ",", "", false));
                break;
            }
            case 2: {
                final StepGoalFragment owner3 = this.owner;
                final PersonalInfoBinding personalInfoBinding5 = owner3.binding;
                Intrinsics.checkNotNull(personalInfoBinding5);
                final PersonalInfoBinding personalInfoBinding6 = owner3.binding;
                Intrinsics.checkNotNull(personalInfoBinding6);
                ((TextInputEditText) personalInfoBinding5.goalInput).setText(StringsKt.replace(((Chip) personalInfoBinding6.chip1).getText().toString(), ",", "", false));
                break;
            }
            default: {
                final StepGoalFragment owner4 = this.owner;
                final PersonalInfoBinding personalInfoBinding7 = owner4.binding;
                Intrinsics.checkNotNull(personalInfoBinding7);
                final PersonalInfoBinding personalInfoBinding8 = owner4.binding;
                Intrinsics.checkNotNull(personalInfoBinding8);
                ((TextInputEditText) personalInfoBinding7.goalInput).setText(StringsKt.replace(((Chip) personalInfoBinding8.chip2).getText().toString(), ",", "", false));
                break;
            }
        }
    }
}
