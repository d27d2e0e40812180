package panels;

import android.animation.Animator;

/** A panel whose animator loops: SwitchingAnimatorListener type 1 resets it and starts again. */
public abstract class AnimatedPanel {
    public Animator animator;

    public abstract void reset();
}
