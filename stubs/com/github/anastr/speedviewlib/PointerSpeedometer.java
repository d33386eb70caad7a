// Stand-in for the gauge library's pointer speedometer: an arc with a pointer at speed / maxSpeed of its sweep.
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

public class PointerSpeedometer extends Gauge {
    private static final float START_ANGLE = 135f, SWEEP = 270f;
    private final RectF oval = new RectF();
    private int pointerColor = Color.WHITE;
    private int speedometerColor = Color.CYAN;

    public PointerSpeedometer(Context context) {
        super(context);
    }

    public PointerSpeedometer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPointerColor(int color) { pointerColor = color; invalidate(); }
    public void setSpeedometerColor(int color) { speedometerColor = color; invalidate(); }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float r = Math.min(cx, cy) * 0.9f;
        if (r <= 0f) return;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(r * 0.1f);
        paint.setColor(speedometerColor);
        canvas.drawArc(oval, START_ANGLE, SWEEP, false, paint);
        double a = Math.toRadians(START_ANGLE
                + (getMaxSpeed() > 0f ? SWEEP * getSpeed() / getMaxSpeed() : 0f));
        paint.setColor(pointerColor);
        canvas.drawLine(cx, cy, cx + (float) (r * 0.8 * Math.cos(a)),
                cy + (float) (r * 0.8 * Math.sin(a)), paint);
        // Only the speed is written here; the gauge library also writes the unit text.
        drawSpeedText(canvas, cx, cy + r * 0.6f);
    }
}
