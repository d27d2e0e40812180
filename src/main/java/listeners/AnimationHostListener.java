package listeners;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

/** Animatable2Compat.AnimationCallback as the listeners of a hosts.AnimationHost. */
public abstract class AnimationHostListener extends Animatable2Compat.AnimationCallback {
}
