/*
 * Collects the personal information form's views into final fields. These are the name, height,
 * weight and date inputs, an age text and a save button. There are also male and female choices,
 * each with a layout and an icon, and an image view. Both inflate and bind end in the private
 * constructor, which looks up each view by id against the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import com.dalnero.saht.R;

/** View binding of activity_personal_information. */
public final class PersonalInformationBinding {
    public final LinearLayout root;
    public final TextInputEditText nameInput;
    public final TextInputEditText heightInput;
    public final TextInputEditText weightInput;
    public final TextInputEditText dateInput;
    public final TextView ageText;
    public final MaterialButton saveButton;
    /**
     * Each choice has its layout and its icon under separate ids, so the two are found and stored
     * independently.
     */
    public final LinearLayout maleLayout;
    public final LinearLayout femaleLayout;
    public final ImageView maleIcon;
    public final ImageView femaleIcon;
    public final ImageView animationView;

    /**
     * The root cast requires a LinearLayout. Any id not present under the root leaves its field
     * null rather than failing here.
     */
    private PersonalInformationBinding(View root) {
        this.root = (LinearLayout) root;
        this.nameInput = root.findViewById(R.id.nameInput);
        this.heightInput = root.findViewById(R.id.heightInput);
        this.weightInput = root.findViewById(R.id.weightInput);
        this.dateInput = root.findViewById(R.id.dateInput);
        this.ageText = root.findViewById(R.id.ageText);
        this.saveButton = root.findViewById(R.id.saveButton);
        this.maleLayout = root.findViewById(R.id.maleLayout);
        this.femaleLayout = root.findViewById(R.id.femaleLayout);
        this.maleIcon = root.findViewById(R.id.maleIcon);
        this.femaleIcon = root.findViewById(R.id.femaleIcon);
        this.animationView = root.findViewById(R.id.animationView);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static PersonalInformationBinding bind(View view) {
        return new PersonalInformationBinding(view);
    }

    public static PersonalInformationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * For example, inflate(inflater, container, true) inflates with container's layout params,
     * adds the view to container and returns a binding whose root is that view. With false, the
     * view stays detached.
     */
    public static PersonalInformationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_personal_information, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new PersonalInformationBinding(view);
    }
}
