package endicon;

import com.google.android.material.textfield.TextInputLayout;

/** Stands for material's clear-text end-icon delegate: animateIcon shows or hides the end icon. */
public class ClearTextIconDelegate {
    public final TextInputLayout textInputLayout;

    public ClearTextIconDelegate(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
    }

    public void animateIcon(boolean show) {
        textInputLayout.setEndIconVisible(show);
    }
}
