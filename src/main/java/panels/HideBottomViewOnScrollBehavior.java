package panels;

import android.view.ViewPropertyAnimator;

/**
 * The running animator of material's HideBottomViewOnScrollBehavior (private there), which
 * SwitchingAnimatorListener type 0 clears when it ends.
 */
public class HideBottomViewOnScrollBehavior {
    public ViewPropertyAnimator h;
}
