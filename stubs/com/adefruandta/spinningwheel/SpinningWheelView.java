package com.adefruandta.spinningwheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the spinning wheel view library, which no registry here serves: the members that
 * the app calls. It draws the items of a string-array as equal sectors in alternating colours,
 * turned by its current angle, with a mark at the top for the selected item.
 */
public class SpinningWheelView extends View {
    /** Told the item under the mark when a spin ends. */
    public interface OnRotationListener<T> {
        void onStopRotation(T item);
    }

    /** True while the wheel is turning. */
    public boolean rotating;
    /** True while the rotation listener is owed the result of a spin. */
    public boolean resultPending;
    /** The timer that turns the wheel, if any. */
    public CountDownTimer rotationTimer;
    public OnRotationListener<String> listener;
    public List<String> items = Arrays.asList();
    /** Clockwise, in degrees, 0 to 360. */
    public float angle;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int[] colours = {Color.rgb(255, 193, 7), Color.rgb(21, 101, 192)};

    public SpinningWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItems(int arrayResId) {
        items = Arrays.asList(getResources().getStringArray(arrayResId));
        invalidate();
    }

    public void setOnRotationListener(OnRotationListener<String> listener) {
        this.listener = listener;
    }

    public void rotate(float degrees) {
        angle = ((angle + degrees) % 360 + 360) % 360;
        invalidate();
    }

    /** The item whose sector is under the mark at the top. */
    public String getSelectedItem() {
        float sweep = 360f / items.size();
        // Sector i starts at i * sweep clockwise from the top before the turn.
        float atMark = ((360 - angle) % 360 + 360) % 360;
        return items.get((int) (atMark / sweep) % items.size());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float radius = size / 2 - 12;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float sweep = 360f / Math.max(1, items.size());
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(radius / 5);
        for (int i = 0; i < items.size(); i++) {
            // Canvas angles start at 3 o'clock; the top is -90.
            float start = -90 + angle + i * sweep;
            paint.setColor(colours[i % 2]);
            canvas.drawArc(oval, start, sweep, true, paint);
            double middle = Math.toRadians(start + sweep / 2);
            paint.setColor(i % 2 == 0 ? Color.BLACK : Color.WHITE);
            canvas.drawText(items.get(i), cx + (float) (Math.cos(middle) * radius * 0.65),
                    cy + (float) (Math.sin(middle) * radius * 0.65) + paint.getTextSize() / 3, paint);
        }
        Path mark = new Path();
        mark.moveTo(cx - 10, cy - radius - 12);
        mark.lineTo(cx + 10, cy - radius - 12);
        mark.lineTo(cx, cy - radius + 8);
        mark.close();
        paint.setColor(Color.RED);
        canvas.drawPath(mark, paint);
    }
}
