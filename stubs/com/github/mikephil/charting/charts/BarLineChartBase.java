// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3.1.0, not served here): only what the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    protected final YAxis mAxisLeft = new YAxis();
    protected final YAxis mAxisRight = new YAxis();

    public BarLineChartBase(Context context) { super(context); }
    public BarLineChartBase(Context context, AttributeSet attrs) { super(context, attrs); }
    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public YAxis getAxisLeft() { return mAxisLeft; }
    public YAxis getAxisRight() { return mAxisRight; }

    /** The y range drawn: the left axis bounds where set, else 0 .. the largest value. */
    protected float yMin() {
        float min = mAxisLeft.getAxisMinimum();
        return Float.isNaN(min) ? 0f : min;
    }

    protected float yMax(float dataMax) {
        float max = mAxisLeft.getAxisMaximum();
        if (Float.isNaN(max)) max = dataMax;
        return max <= yMin() ? yMin() + 1f : max;
    }
}
