/*
 * Callback for speed changes on a DigitSpeedView, flagging user-initiated ones.
 */
package com.lorsatix.studmetaldetector.digitspeedviewlib;

public interface OnSpeedChangeListener {

    void onSpeedChange(DigitSpeedView digitSpeedView, boolean callFromUser);
}
