package hosts;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;

import listeners.AnimationHostListener;

/** An animated drawable with its animation callbacks (AnimatedVectorDrawableCompat's are package-private). */
public abstract class AnimationHost extends Drawable {
    public final ArrayList<AnimationHostListener> listeners = new ArrayList<>();
}
