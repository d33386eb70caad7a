// Stand-in for the gauge library's progressive gauge: a bar filled in proportion to speed / maxSpeed.
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

public class ProgressiveGauge extends Gauge {
    public ProgressiveGauge(Context context) {
        super(context);
    }

    public ProgressiveGauge(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth(), h = getHeight();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(0f, 0f, w, h, paint);
        paint.setColor(Color.GREEN);
        canvas.drawRect(0f, 0f, getMaxSpeed() > 0f ? w * getSpeed() / getMaxSpeed() : 0f, h, paint);
        // Writes only the speed, not the unit text the library adds.
        drawSpeedText(canvas, w / 2f, h / 2f);
    }
}
