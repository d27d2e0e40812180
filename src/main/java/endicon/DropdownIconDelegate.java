/*
 * Holds a text field's layout and its dropdown view, together with flags for the end icon's
 * checked state and the popup.
 */
package endicon;

import android.widget.AutoCompleteTextView;

import com.google.android.material.textfield.TextInputLayout;

/** Stands for material's dropdown-menu end-icon delegate: the popup's field and the icon's checked state. */
public class DropdownIconDelegate {
    public final TextInputLayout textInputLayout;
    public final AutoCompleteTextView autoCompleteTextView;
    public boolean dropdownPopupDirty;
    public boolean endIconChecked;

    public DropdownIconDelegate(TextInputLayout textInputLayout, AutoCompleteTextView autoCompleteTextView) {
        this.textInputLayout = textInputLayout;
        this.autoCompleteTextView = autoCompleteTextView;
    }

    public void setEndIconChecked(boolean checked) {
        // The flag is set before refreshEndIconDrawableState, which recomputes the end icon's
        // drawable state.
        endIconChecked = checked;
        textInputLayout.refreshEndIconDrawableState();
    }
}
