/*
 * Click handler that fills a shared text field with the label of one of four chips, picked by the
 * action number given at construction.
 */
package app.heartrate.callbacks;

import android.view.View;

import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputEditText;

import chips.ChipViews;

public final class ChipTextListener implements View.OnClickListener {
    public final int action;
    public final ChipViews chipViews;

    public ChipTextListener(ChipViews chipViews, int i) {
        this.action = i;
        this.chipViews = chipViews;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only 0, 1 and 2 map to the first three chips. Any other value, not just 3, falls through
        // to the fourth chip.
        switch (this.action) {
            case 0:
                ((TextInputEditText) this.chipViews.input).setText(((Chip) this.chipViews.firstChip).getText());
                return;
            case 1:
                ((TextInputEditText) this.chipViews.input).setText(((Chip) this.chipViews.secondChip).getText());
                return;
            case 2:
                ((TextInputEditText) this.chipViews.input).setText(((Chip) this.chipViews.thirdChip).getText());
                return;
            default:
                ((TextInputEditText) this.chipViews.input).setText(((Chip) this.chipViews.fourthChip).getText());
                return;
        }
    }
}
