// Stand-in for the gauge library's base gauge: keeps the speed, bound to 0..maxSpeed, and the text sizes.
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public abstract class Gauge extends View {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float speed;
    private float maxSpeed = 100f;
    private float speedTextSize = 40f;
    private float unitTextSize = 20f;

    public Gauge(Context context) {
        super(context);
    }

    public Gauge(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getSpeed() { return speed; }

    /** Moves the gauge to speed at once, clamped to 0..maxSpeed. */
    public void setSpeedAt(float speed) {
        this.speed = Math.max(0f, Math.min(maxSpeed, speed));
        invalidate();
    }

    public float getMaxSpeed() { return maxSpeed; }

    public void setMaxSpeed(float maxSpeed) {
        this.maxSpeed = maxSpeed;
        setSpeedAt(speed);
    }

    public float getSpeedTextSize() { return speedTextSize; }
    public void setSpeedTextSize(float size) { speedTextSize = size; invalidate(); }
    public float getUnitTextSize() { return unitTextSize; }
    public void setUnitTextSize(float size) { unitTextSize = size; invalidate(); }

    /** Writes the speed as a whole number at (x, y), unless the speed text size is 0. */
    protected void drawSpeedText(Canvas canvas, float x, float y) {
        if (speedTextSize <= 0f) return;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setTextSize(speedTextSize);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(String.valueOf((int) speed), x, y, paint);
    }
}
