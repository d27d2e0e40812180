/*
 * Records the gender choice on the personal information page when one of two buttons is clicked.
 * Kind 0 selects male and any other kind selects female. The choice is stored in the owner's
 * gender field, and then the owner highlights it.
 */
package app.onboarding;

import android.view.View;

import com.dalnero.saht.common.model.Gender;

public final class GenderClickListener implements View.OnClickListener {
    public final int kind;
    public final PersonalInfoFragment owner;

    public GenderClickListener(final PersonalInfoFragment owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0: {
                final Gender male = Gender.MALE;
                final PersonalInfoFragment owner = this.owner;
                // The field is written before highlightGender runs, so the stored choice and the
                // highlight follow the latest tap.
                owner.gender = male;
                owner.highlightGender(male);
                break;
            }
            default: {
                final Gender female = Gender.FEMALE;
                final PersonalInfoFragment owner2 = this.owner;
                owner2.gender = female;
                owner2.highlightGender(female);
                break;
            }
        }
    }
}
