package controllers;

import androidx.transition.Transition;

/** A Transition whose animators' end ends the transition (Transition.end() is protected). */
public abstract class AnimatorController extends Transition {
    public void onAnimatorEnd() {
        end();
    }
}
