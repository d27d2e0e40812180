/*
 * Holds typed references to the views of the onboarding permissions layout, whose root is a
 * ScrollView. inflate builds the layout and passes the root to bind. bind looks up the button, the
 * three permission rows and the two text views by id and passes them to the constructor. Callers
 * then use the public fields instead of calling findViewById again.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

import com.dalnero.saht.R;

/** View binding of layout page_permission_onboarding (the onboarding permissions page). */
public final class PermissionBinding implements ViewBinding {
    private final ScrollView rootView;
    public final MaterialButton grantPermissionButton;
    public final LinearLayout layout;
    /**
     * bind fills layout, layout1 and layout2 from the activity, notifications and privacy rows, in
     * that order.
     */
    public final LinearLayout layout1;
    public final LinearLayout layout2;
    /**
     * infoName and infoSub hold the page's title and subtitle text views.
     */
    public final TextView infoName;
    public final TextView infoSub;

    public PermissionBinding(ScrollView rootView, MaterialButton grantPermissionButton, LinearLayout layout, LinearLayout layout1, LinearLayout layout2, TextView infoName, TextView infoSub) {
        this.rootView = rootView;
        this.grantPermissionButton = grantPermissionButton;
        this.layout = layout;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.infoName = infoName;
        this.infoSub = infoSub;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static PermissionBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    public static PermissionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated with attach false so the root itself comes back, and it is added by hand
        // afterwards. Passing parent still resolves the root's layout params. With attachToParent
        // true, parent must not be null.
        View root = inflater.inflate(R.layout.page_permission_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PermissionBinding bind(View view) {
        // The cast throws ClassCastException if the view is not a ScrollView. A missing id leaves
        // a null field rather than raising an error here.
        return new PermissionBinding((ScrollView) view
                , view.findViewById(R.id.grantPermissionButton)
                , view.findViewById(R.id.permissionRowActivity)
                , view.findViewById(R.id.permissionRowNotifications)
                , view.findViewById(R.id.permissionRowPrivacy)
                , view.findViewById(R.id.tvOnboardingTitle)
                , view.findViewById(R.id.tvOnboardingSubtitle));
    }
}
