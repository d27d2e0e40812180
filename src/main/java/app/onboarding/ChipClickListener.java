package app.onboarding;

import android.view.View;

import app.viewbinding.PersonalInfoBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputEditText;

import kt.checks.Intrinsics;
import kt.text.StringsKt;

/**
 * Fills the value field from one of the four suggestion chips; kinds 0, 1, 2 and other map to the
 * third, fourth, first and second chip.
 */
public final class ChipClickListener implements View.OnClickListener {
    public final int kind;
    public final GoalInputFragment owner;

    public ChipClickListener(final GoalInputFragment owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0: {
                final GoalInputFragment owner = this.owner;
                final PersonalInfoBinding personalInfoBinding = owner.binding;
                // binding is null outside the fragment's view lifetime; checkNotNull throws
                // instead of writing to a stale view.
                Intrinsics.checkNotNull(personalInfoBinding);
                final PersonalInfoBinding personalInfoBinding2 = owner.binding;
                Intrinsics.checkNotNull(personalInfoBinding2);
                ((TextInputEditText) personalInfoBinding.valueInput).setText(StringsKt.replace(((Chip) personalInfoBinding2.thirdChip).getText().toString(), ",", ""));
                break;
            }
            case 1: {
                final GoalInputFragment owner2 = this.owner;
                final PersonalInfoBinding personalInfoBinding3 = owner2.binding;
                Intrinsics.checkNotNull(personalInfoBinding3);
                final PersonalInfoBinding personalInfoBinding4 = owner2.binding;
                Intrinsics.checkNotNull(personalInfoBinding4);
                ((TextInputEditText) personalInfoBinding3.valueInput).setText(StringsKt.replace(((Chip) personalInfoBinding4.fourthChip).getText().toString(), ",", ""));
                break;
            }
            case 2: {
                final GoalInputFragment owner3 = this.owner;
                final PersonalInfoBinding personalInfoBinding5 = owner3.binding;
                Intrinsics.checkNotNull(personalInfoBinding5);
                final PersonalInfoBinding personalInfoBinding6 = owner3.binding;
                Intrinsics.checkNotNull(personalInfoBinding6);
                ((TextInputEditText) personalInfoBinding5.valueInput).setText(StringsKt.replace(((Chip) personalInfoBinding6.firstChip).getText().toString(), ",", ""));
                break;
            }
            default: {
                final GoalInputFragment owner4 = this.owner;
                final PersonalInfoBinding personalInfoBinding7 = owner4.binding;
                Intrinsics.checkNotNull(personalInfoBinding7);
                final PersonalInfoBinding personalInfoBinding8 = owner4.binding;
                Intrinsics.checkNotNull(personalInfoBinding8);
                ((TextInputEditText) personalInfoBinding7.valueInput).setText(StringsKt.replace(((Chip) personalInfoBinding8.secondChip).getText().toString(), ",", ""));
                break;
            }
        }
    }
}
