package com.lorsatix.studmetaldetector.digitspeedviewlib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorsatix.studmetaldetector.R;

/**
 * Shows a whole number, the last one given to updateSpeed, in the digit_speed text of the
 * digit_speed_view layout.
 */
public class DigitSpeedView extends FrameLayout {

    private final TextView speedText;

    public DigitSpeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.digit_speed_view, this);
        speedText = findViewById(R.id.digit_speed);
    }

    public void updateSpeed(int speed) {
        speedText.setText(String.valueOf(speed));
    }
}
