/*
 * Inflates the delete-confirmation sheet and looks up its two buttons once, exposing them as
 * fields.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.dalnero.saht.R;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of layout sheet_confirm_delete: the bottom sheet that confirms deleting a
 * pedometer or heart-rate record (meditation.DetailClickListener kinds 3 and default).
 */
public final class ConfirmSheetBinding {
    /**
     * Kept private and reached through getRoot, typed as the layout's LinearLayout root.
     */
    private final LinearLayout rootView;
    public final AppCompatButton cancelButton;
    public final MaterialButton confirmButton;

    private ConfirmSheetBinding(LinearLayout rootView, AppCompatButton cancelButton, MaterialButton confirmButton) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Produces a view with no parent, for use as dialog content.
     */
    public static ConfirmSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ConfirmSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes attachToParent as false and adds the view explicitly below; parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.sheet_confirm_delete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ConfirmSheetBinding bind(View view) {
        // The cast throws ClassCastException if the layout root is not a LinearLayout, and an id
        // missing from the layout leaves its button null.
        return new ConfirmSheetBinding((LinearLayout) view,
                view.findViewById(R.id.cancelButton),
                view.findViewById(R.id.confirmButton));
    }
}
