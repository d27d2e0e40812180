/*
 * Inflates the save dialog and resolves its text input, four chips and save button once, so
 * callers read fields instead of repeating lookups.
 */
package chips;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dalnero.saht.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputEditText;

/** View binding of dialog_save_heart_rate.xml, the save-record dialog (hand-written). */
public final class ChipViews {
    public final LinearLayout root;
    public final TextInputEditText input;
    public final Chip firstChip;
    public final Chip secondChip;
    public final Chip thirdChip;
    public final Chip fourthChip;
    public final MaterialButton saveButton;

    private ChipViews(View root) {
        // Throws ClassCastException if the layout's root is not a LinearLayout.
        this.root = (LinearLayout) root;
        // An id that is missing from the layout leaves its field null, because findViewById
        // returns null.
        this.input = root.findViewById(R.id.heartRateActivityInput);
        this.firstChip = root.findViewById(R.id.heartRateChipResting);
        this.secondChip = root.findViewById(R.id.heartRateChipWalking);
        this.thirdChip = root.findViewById(R.id.heartRateChipRunning);
        this.fourthChip = root.findViewById(R.id.heartRateChipWorkout);
        this.saveButton = root.findViewById(R.id.heartRateSaveButton);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ChipViews inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the root's layout parameters from the XML are not applied;
        // the view is meant to serve as dialog content.
        return bind(inflater.inflate(R.layout.dialog_save_heart_rate, null, false));
    }

    public static ChipViews bind(View root) {
        return new ChipViews(root);
    }
}
