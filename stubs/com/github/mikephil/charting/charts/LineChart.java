// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3.1.0, not served here): only what the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context) { super(context); }
    public LineChart(Context context, AttributeSet attrs) { super(context, attrs); }
    public LineChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    @Override
    protected void drawData(Canvas canvas) {
        // Draws only the first data set as straight segments with dots, unlike MPAndroidChart,
        // which draws every data set along with axes, grid lines and labels.
        LineDataSet set = mData.getDataSetByIndex(0);
        int n = set.getEntryCount();
        float min = yMin();
        float max = yMax(set.getYMax());
        float step = n > 1 ? getWidth() / (float) (n - 1) : 0f;
        mPaint.setColor(set.getColor());
        mPaint.setStrokeWidth(set.getLineWidth() * getResources().getDisplayMetrics().density);
        float px = 0f, py = 0f;
        for (int i = 0; i < n; i++) {
            Entry e = set.getEntryForIndex(i);
            float x = n > 1 ? step * i : getWidth() / 2f;
            float y = getHeight() * (1f - (e.getY() - min) / (max - min));
            if (i > 0) canvas.drawLine(px, py, x, y, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(x, y, set.getCircleRadius(), mPaint);
            px = x;
            py = y;
        }
    }
}
