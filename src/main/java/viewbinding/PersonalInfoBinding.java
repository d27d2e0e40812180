/*
 * Holds typed references to the views of the onboarding personal-info layout, so callers need not
 * look them up by id. Both inflate overloads build the layout and pass its root to bind, which
 * casts the root to ScrollView and finds each child by id; getRoot returns that ScrollView.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

import com.dalnero.saht.R;

/** View binding of layout page_personal_info_onboarding (the onboarding personal-info page). */
public final class PersonalInfoBinding implements ViewBinding {
    private final ScrollView rootView;
    public final TextView tvPersonalTitle;
    public final TextView tvPersonalSubtitle;
    public final MaterialCardView cardGenderMale;
    public final MaterialCardView cardGenderFemale;
    public final EditText etName;
    public final EditText etHeight;
    public final EditText etWeight;

    private PersonalInfoBinding(ScrollView rootView, TextView tvPersonalTitle, TextView tvPersonalSubtitle, MaterialCardView cardGenderMale, MaterialCardView cardGenderFemale, EditText etName, EditText etHeight, EditText etWeight) {
        this.rootView = rootView;
        this.tvPersonalTitle = tvPersonalTitle;
        this.tvPersonalSubtitle = tvPersonalSubtitle;
        this.cardGenderMale = cardGenderMale;
        this.cardGenderFemale = cardGenderFemale;
        this.etName = etName;
        this.etHeight = etHeight;
        this.etWeight = etWeight;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static PersonalInfoBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no layout parameters from a container.
        return inflate(inflater, null, false);
    }

    public static PersonalInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added afterwards, which still lets a given parent
        // supply layout parameters; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.page_personal_info_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PersonalInfoBinding bind(View view) {
        // The root must be a ScrollView or the cast throws; findViewById results are not checked,
        // so an id the layout lacks leaves its field null.
        return new PersonalInfoBinding((ScrollView) view
                , view.findViewById(R.id.tvPersonalTitle)
                , view.findViewById(R.id.tvPersonalSubtitle)
                , view.findViewById(R.id.cardGenderMale)
                , view.findViewById(R.id.cardGenderFemale)
                , view.findViewById(R.id.etName)
                , view.findViewById(R.id.etHeight)
                , view.findViewById(R.id.etWeight));
    }
}
