/*
 * Drag callback for swipe-to-dismiss. It lets a view move only horizontally, fades it as it moves
 * away from where the drag began, and on release slides it off by one width or back to its
 * starting left edge. onViewCaptured sets activePointerId and originalCapturedViewLeft, and the
 * later callbacks read them, so capture must come first. Release resets the pointer to -1 so a new
 * pointer can capture. When a.s accepts the settle target, a DismissRunnable is posted to the
 * view's next animation frame along with the dismiss decision.
 */
package ui.motion;

import android.view.View;
import android.view.ViewParent;

import dismiss.SwipeDismissBehavior;

import java.util.WeakHashMap;

import dismiss.DismissRunnable;

import drag.DragCallback;

import viewutil.ViewRegistry;

public final class SwipeDismissDragCallback extends DragCallback {
    /**
     * -1 means no pointer currently holds a view.
     */
    public int activePointerId;
    public int originalCapturedViewLeft;
    public final SwipeDismissBehavior swipeDismissBehavior;

    public SwipeDismissDragCallback(SwipeDismissBehavior swipeDismissBehavior) {
        this.swipeDismissBehavior = swipeDismissBehavior;
        this.activePointerId = -1;
    }

    @Override
    public final boolean tryCaptureView(View child, int pointerId) {
        // Capture needs no active pointer, or the same pointer again, and s must return true for
        // the child.
        return (this.activePointerId == -1 || this.activePointerId == pointerId) && this.swipeDismissBehavior.s(child);
    }

    @Override
    public final void onViewCaptured(View capturedChild, int activePointerId) {
        this.activePointerId = activePointerId;
        // The left edge at capture is the reference for fading, clamping and the release target.
        this.originalCapturedViewLeft = capturedChild.getLeft();
        ViewParent parent = capturedChild.getParent();
        if (parent != null) {
            this.swipeDismissBehavior.c = true;
            parent.requestDisallowInterceptTouchEvent(true);
            this.swipeDismissBehavior.c = false;
        }
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        this.swipeDismissBehavior.getClass();
    }

    @Override
    public final void onViewPositionChanged(View child, int left, int top) {
        // The fade bounds are fractions of the width taken from e_3 and f. For example, with width
        // 400 and fractions 0.1 and 0.6, the bounds are 40 and 240, and a 140 px drag gives alpha
        // 1 - 100/200 = 0.5.
        float width = ((float) child.getWidth()) * this.swipeDismissBehavior.e_3;
        float width2 = ((float) child.getWidth()) * this.swipeDismissBehavior.f;
        float abs = (float) Math.abs(left - this.originalCapturedViewLeft);
        if (abs <= width) {
            child.setAlpha(1.0f);
        } else if (abs >= width2) {
            child.setAlpha(0.0f);
        } else {
            child.setAlpha(Math.min(Math.max(0.0f, 1.0f - ((abs - width) / (width2 - width))), 1.0f));
        }
    }

    @Override
    public final void onViewReleased(View child, float xvel, float yvel) {
        int i;
        this.activePointerId = -1;
        int width = child.getWidth();
        boolean z = true;
        // A fling decides by direction alone. d of 2 accepts any direction, d of 0 needs a fling
        // toward the end side (right in LTR, left in RTL), and d of 1 needs one toward the start
        // side. Any other d value never dismisses on a fling.
        if (xvel != 0.0f) {
            WeakHashMap weakHashMap = ViewRegistry.views;
            i = child.getLayoutDirection() == 1 ? 1 : 0;
            int i2 = this.swipeDismissBehavior.d;
            if (!(i2 == 2 || (i2 == 0 && (i != 0 ? xvel < 0.0f : xvel > 0.0f)) || (i2 == 1 && (i != 0 ? xvel > 0.0f : xvel < 0.0f)))) {
                z = false;
            }
        } else {
            // Without a fling, dismiss only once dragged past half the width.
            this.swipeDismissBehavior.getClass();
            // Without a fling, a view 300 px wide snaps back at 149 px and dismisses at 150, since
            // half the width rounds to 150.
            if (Math.abs(child.getLeft() - this.originalCapturedViewLeft) < Math.round(((float) child.getWidth()) * 0.5f)) {
                z = false;
            }
        }
        if (z) {
            // A leftward fling always exits left. Otherwise the side the view sits on decides, so
            // a rightward fling on a view dragged left still exits left.
            if (!(xvel < 0.0f)) {
                if (child.getLeft() >= this.originalCapturedViewLeft) {
                    i = this.originalCapturedViewLeft + width;
                } else {
                    i = this.originalCapturedViewLeft - width;
                }
            } else {
                i = this.originalCapturedViewLeft - width;
            }
        } else {
            // Not dismissed: the target is the starting left edge.
            i = this.originalCapturedViewLeft;
        }
        boolean z3 = z;
        // The runnable is posted only when a.s returns true, and it receives z3 as the dismiss
        // decision.
        if (this.swipeDismissBehavior.a.s(i, child.getTop())) {
            WeakHashMap weakHashMap2 = ViewRegistry.views;
            child.postOnAnimation(new DismissRunnable(this.swipeDismissBehavior, child, z3));
        }
    }

    @Override
    public final int clampViewPositionHorizontal(View child, int left, int dx) {
        int min;
        int max;
        WeakHashMap weakHashMap = ViewRegistry.views;
        boolean z = child.getLayoutDirection() == 1;
        int i = this.swipeDismissBehavior.d;
        // The range depends on d. 0 allows one width toward the end side, 1 allows one width
        // toward the start side, and any other value allows one width either way.
        if (i == 0) {
            if (z) {
                min = this.originalCapturedViewLeft - child.getWidth();
                max = this.originalCapturedViewLeft;
            } else {
                min = this.originalCapturedViewLeft;
                max = child.getWidth() + min;
            }
        } else if (i != 1) {
            min = this.originalCapturedViewLeft - child.getWidth();
            max = this.originalCapturedViewLeft + child.getWidth();
        } else if (z) {
            min = this.originalCapturedViewLeft;
            max = child.getWidth() + min;
        } else {
            min = this.originalCapturedViewLeft - child.getWidth();
            max = this.originalCapturedViewLeft;
        }
        // Clamps the proposed left into [min, max]; for example, with start 0, width 300 and d 0
        // in LTR, a proposed -50 becomes 0.
        return Math.min(Math.max(min, left), max);
    }

    @Override
    public final int clampViewPositionVertical(View child, int top, int dy) {
        // Returning the current top keeps the view from moving vertically.
        return child.getTop();
    }

    @Override
    public final int getViewHorizontalDragRange(View child) {
        // The horizontal drag range equals the view's width.
        return child.getWidth();
    }
}
