/*
 * One animator listener class shared by several kinds of target, where type chooses both the
 * target's class and the reaction. Type 0 sets a HideBottomViewOnScrollBehavior's h to null on
 * end. Type 1 resets an AnimatedPanel and starts its animator again on end. Type 2 clears B and o
 * on an ActionBarOverlayLayout on end or cancel. Type 3 calls onAnimatorEnd and unregisters
 * itself. Type 4, and any unlisted type on end, forwards events to every listener of an
 * AnimationHost. The target must match the type, or the cast throws ClassCastException.
 */
package ui.motion;

import listeners.AnimationHostListener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import panels.ActionBarOverlayLayout;

import panels.HideBottomViewOnScrollBehavior;

import panels.AnimatedPanel;

import java.util.ArrayList;

import controllers.AnimatorController;

import hosts.AnimationHost;

public final class SwitchingAnimatorListener extends AnimatorListenerAdapter {
    // Selects which target type and reaction this listener uses.
    public final int type;
    public final Object target;

    public SwitchingAnimatorListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        switch (this.type) {
            case 2:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) this.target;
                actionBarOverlayLayout.B = null;
                actionBarOverlayLayout.o = false;
                return;
            default:
                // Types other than 2 keep the adapter's empty cancel handling.
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.type) {
            case 0:
                ((HideBottomViewOnScrollBehavior) this.target).h = null;
                return;
            case 1:
                AnimatedPanel animatedPanel = (AnimatedPanel) this.target;
                // Each end runs reset and then starts the animator again, so the cycle repeats for
                // as long as this listener stays attached.
                animatedPanel.reset();
                animatedPanel.animator.start();
                return;
            case 2:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) this.target;
                actionBarOverlayLayout.B = null;
                actionBarOverlayLayout.o = false;
                return;
            case 3:
                ((AnimatorController) this.target).onAnimatorEnd();
                // Removing itself after the first end means the controller is notified once per
                // registration.
                animator.removeListener(this);
                return;
            default:
                AnimationHost animationHost = (AnimationHost) this.target;
                // Iterates over a copy, so listeners can add or remove themselves during the
                // callback without disturbing the loop.
                ArrayList arrayList = new ArrayList(animationHost.listeners);
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    ((AnimationHostListener) arrayList.get(i)).onAnimationEnd(animationHost);
                }
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.type) {
            case 4:
                AnimationHost animationHost = (AnimationHost) this.target;
                // Copied for the same reason as on end: listener changes during dispatch do not
                // affect this pass.
                ArrayList arrayList = new ArrayList(animationHost.listeners);
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    ((AnimationHostListener) arrayList.get(i)).onAnimationStart(animationHost);
                }
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
