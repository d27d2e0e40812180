package panels;

import android.view.ViewPropertyAnimator;

/**
 * The action-bar animation state of appcompat's ActionBarOverlayLayout that SwitchingAnimatorListener
 * type 2 clears (package-private there): B = the running top animator, o = animating for a fling.
 */
public class ActionBarOverlayLayout {
    public ViewPropertyAnimator B;
    public boolean o;
}
