package drag;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

/** A ViewDragHelper.Callback whose subclass takes position changes without the dx/dy deltas. */
public abstract class DragCallback extends ViewDragHelper.Callback {
    public abstract void onViewPositionChanged(View changedView, int left, int top);

    @Override
    public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        onViewPositionChanged(changedView, left, top);
    }
}
