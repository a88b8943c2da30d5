/*
 * CountDownTimer that drives a SpinningWheelView: each tick scales speed by the fraction of time
 * left, so the wheel slows down evenly. wheel and speed must be set before start(), because both
 * callbacks read them without a check.
 */
package com.seldato.luckyspinwheel.spinner;

import android.os.CountDownTimer;

import com.adefruandta.spinningwheel.SpinningWheelView;

/**
 * Turns the wheel on each tick by an angle that falls as the time runs out. When the time is up
 * the wheel stops and its rotation listener gets the item under the mark.
 */
public class WheelSpinTimer extends CountDownTimer {
    public float speed;
    public SpinningWheelView wheel;
    public final long millisInFuture;

    public WheelSpinTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.millisInFuture = millisInFuture;
    }

    /**
     * With 1500 of 3000 ms left and speed 50, the tick turns 25 degrees; speed is a float, so the
     * product keeps its fraction.
     */
    @Override
    public void onTick(long millisUntilFinished) {
        // For example, speed 50 turns by 50 degrees at the start and by less than 1 at the end.
        wheel.rotate(speed * millisUntilFinished / millisInFuture);
    }

    @Override
    public void onFinish() {
        // Cleared even when no result is owed, so the wheel is never left marked as rotating once
        // the timer ends.
        wheel.rotating = false;
        // resultPending is set while the listener is owed this spin's result; clearing it reports
        // it once.
        if (wheel.resultPending) {
            wheel.resultPending = false;
            wheel.listener.onStopRotation(wheel.getSelectedItem());
        }
    }
}
