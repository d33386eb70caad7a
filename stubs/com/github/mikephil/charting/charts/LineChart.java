// Stand-in for the chart library's line chart: keeps its data and draws each data set as a line over the visible x range.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public class LineChart extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private OnChartValueSelectedListener selectedListener;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean drawGridBackground = true;
    private boolean pinchZoom;
    private float visibleXRangeMaximum = Float.MAX_VALUE;
    private float viewRightX = Float.NaN;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineData getData() { return data; }
    public void setData(LineData data) { this.data = data; invalidate(); }
    public Description getDescription() { return description; }
    public Legend getLegend() { return legend; }
    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }

    /**
     * Never called here; the chart library calls it when a tap selects or clears a value.
     */
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { selectedListener = l; }
    /**
     * These only store flags here; unlike the chart library, this stub handles no touch and draws
     * no grid background.
     */
    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }
    public boolean isDragEnabled() { return dragEnabled; }
    public void setDragEnabled(boolean enabled) { dragEnabled = enabled; }
    public void setScaleEnabled(boolean enabled) { scaleEnabled = enabled; }
    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; }
    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }

    public void notifyDataSetChanged() { invalidate(); }
    public void setVisibleXRangeMaximum(float range) { visibleXRangeMaximum = range; invalidate(); }
    /** Scrolls so that the visible x range ends at x. */
    public void moveViewToX(float x) { viewRightX = x; invalidate(); }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth(), h = getHeight();
        // Empty data draws nothing here, where the chart library writes a no-data message.
        if (data == null || data.getEntryCount() == 0 || w == 0 || h == 0) return;
        float dataXMin = Float.POSITIVE_INFINITY, dataXMax = Float.NEGATIVE_INFINITY;
        for (LineDataSet set : data.getDataSets())
            for (Entry e : set.getEntries()) {
                dataXMin = Math.min(dataXMin, e.getX());
                dataXMax = Math.max(dataXMax, e.getX());
            }
        // Here x becomes the right edge; the chart library's moveViewToX puts it at the left edge.
        float xMax = Float.isNaN(viewRightX) ? dataXMax : viewRightX;
        float xMin = Math.max(dataXMin, xMax - visibleXRangeMaximum);
        if (xMax - xMin < 1f) xMin = xMax - 1f;
        float yMin = axisLeft.getAxisMinimum(), yMax = yMin + 1f;
        for (LineDataSet set : data.getDataSets())
            for (Entry e : set.getEntries())
                if (e.getX() >= xMin && e.getX() <= xMax) yMax = Math.max(yMax, e.getY());
        float sx = w / (xMax - xMin), sy = h / (yMax - yMin);
        paint.setStyle(Paint.Style.STROKE);
        // Only lines are drawn here; the chart library also draws axes, legend, circles and
        // values.
        for (LineDataSet set : data.getDataSets()) {
            Path path = new Path();
            boolean first = true;
            for (Entry e : set.getEntries()) {
                if (e.getX() < xMin || e.getX() > xMax) continue;
                float px = (e.getX() - xMin) * sx, py = h - (e.getY() - yMin) * sy;
                if (first) path.moveTo(px, py); else path.lineTo(px, py);
                first = false;
            }
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth());
            canvas.drawPath(path, paint);
        }
        if (description.isEnabled() && description.getText() != null) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(description.getTextColor());
            canvas.drawText(description.getText(), 8f, h - 8f, paint);
        }
    }
}
