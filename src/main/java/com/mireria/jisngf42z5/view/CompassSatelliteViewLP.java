/*
 * Custom view that draws a compass dial from two fields: a heading in degrees and a lock flag.
 * setDegree stores the heading and redraws, and a tap flips the flag. onDraw turns the tick marks
 * and the four letters by the negative heading, then draws the fixed pointer and the centre text
 * upright on top. Here the lock changes only the pointer colour and the centre text; callers read
 * isLock to decide what to do with their own readouts.
 */
package com.mireria.jisngf42z5.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Compass dial: the dial turns so that 北 points north for the heading given; the pointer at the
 * top marks the heading. A tap locks the reading (the screens keep their direction text) and a
 * second tap unlocks it.
 */
public class CompassSatelliteViewLP extends View {
    /**
     * Drawn a quarter turn apart, clockwise from the top, so the order has to run N, E, S, W.
     */
    private static final String[] POINTS = {"北", "东", "南", "西"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path pointer = new Path();
    private float degree;
    private boolean lock;

    public CompassSatelliteViewLP(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            lock = !lock;
            invalidate();
        });
    }

    public void setDegree(float degree) {
        this.degree = degree;
        invalidate();
    }

    public float getDegree() {
        return degree;
    }

    public boolean isLock() {
        return lock;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) * 0.85f;
        float dp = getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.argb(200, 255, 255, 255));
        canvas.drawCircle(cx, cy, r, paint);
        canvas.save();
        // rotate turns clockwise for positive angles, so -degree carries north counter-clockwise.
        // At heading 90, 北 sits at the left and the top pointer faces east.
        canvas.rotate(-degree, cx, cy);
        paint.setColor(Color.rgb(34, 34, 34));
        paint.setStrokeWidth(dp);
        // The 36 ticks are spaced 10° apart and each rotate advances the canvas, so the same top
        // line is reused for every tick. Multiples of 30 get 12 dp ticks and the others 6 dp. The
        // tick loop and the letter loop each complete a full turn.
        for (int tick = 0; tick < 360; tick += 10) {
            canvas.drawLine(cx, cy - r, cx, cy - r + (tick % 30 == 0 ? 12 : 6) * dp, paint);
            canvas.rotate(10, cx, cy);
        }
        paint.setTextSize(18 * dp);
        paint.setTextAlign(Paint.Align.CENTER);
        for (String point : POINTS) {
            paint.setColor(point.equals("北") ? Color.rgb(220, 40, 40) : Color.rgb(34, 34, 34));
            canvas.drawText(point, cx, cy - r + 34 * dp, paint);
            canvas.rotate(90, cx, cy);
        }
        // restore undoes the heading rotation, so the pointer and the text below stay upright
        // whatever the heading.
        canvas.restore();
        paint.setColor(lock ? Color.GRAY : Color.rgb(220, 40, 40));
        pointer.reset();
        pointer.moveTo(cx, cy - r - 6 * dp);
        pointer.lineTo(cx - 8 * dp, cy - r + 10 * dp);
        pointer.lineTo(cx + 8 * dp, cy - r + 10 * dp);
        pointer.close();
        canvas.drawPath(pointer, paint);
        paint.setTextSize(14 * dp);
        // Math.round shows 269.6 as 270°.
        canvas.drawText(lock ? "已锁定" : Math.round(degree) + "°", cx, cy + 5 * dp, paint);
    }
}
