// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3.1.0, not served here): only what the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends BarLineChartBase<BarData> {
    public BarChart(Context context) { super(context); }
    public BarChart(Context context, AttributeSet attrs) { super(context, attrs); }
    public BarChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    @Override
    protected void drawData(Canvas canvas) {
        // Draws only the first data set as plain rectangles, unlike MPAndroidChart, which draws
        // every data set along with axes, grid lines and labels.
        BarDataSet set = mData.getDataSetByIndex(0);
        int n = set.getEntryCount();
        float min = yMin();
        float max = yMax(set.getYMax());
        float slot = getWidth() / (float) n;
        float half = slot * mData.getBarWidth() / 2f;
        for (int i = 0; i < n; i++) {
            BarEntry e = set.getEntryForIndex(i);
            float cx = slot * (e.getX() + 0.5f);
            float top = getHeight() * (1f - (e.getY() - min) / (max - min));
            mPaint.setColor(set.getColor(i));
            canvas.drawRect(cx - half, top, cx + half, getHeight(), mPaint);
        }
    }
}
