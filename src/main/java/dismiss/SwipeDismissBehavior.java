package dismiss;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

/**
 * The swipe-to-dismiss state that ui.motion.SwipeDismissDragCallback reads and writes (in material
 * 1.4.0's SwipeDismissBehavior these members are package-private): a = the drag helper
 * (a.s = settleCapturedViewAt), c = requestingDisallowInterceptTouchEvent, d = swipeDirection,
 * e_3 and f = the alpha start and end distances (fractions of the width), s = canSwipeDismissView.
 */
public class SwipeDismissBehavior {
    public final Settler a = new Settler();
    public boolean c;
    public int d = com.google.android.material.behavior.SwipeDismissBehavior.SWIPE_DIRECTION_ANY;
    public float e_3 = 0f;
    public float f = 0.5f;
    public com.google.android.material.behavior.SwipeDismissBehavior.OnDismissListener listener;

    public boolean s(View view) {
        return true;
    }

    public static final class Settler {
        public ViewDragHelper helper;

        public boolean s(int finalLeft, int finalTop) {
            return helper != null && helper.settleCapturedViewAt(finalLeft, finalTop);
        }
    }
}
