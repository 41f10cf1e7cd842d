/*
 * Custom view that draws a gauge arc. Setters store the start angle, the disabled gap, the scale
 * flag and the progress, and each one redraws. onDraw derives everything else from the current
 * view size. The sweep is 360 minus the gap, and the blue arc covers the share of that sweep which
 * the progress takes of MAX. The rounded progress is written in the centre.
 */
package com.mireria.jisngf42z5.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Dial gauge from 0 to 280: an arc that starts at the start angle (degrees, clockwise from three
 * o'clock) and leaves a gap of the disabled angle, filled up to the progress, with its scale.
 */
public class DashboardView extends View {
    private static final float MAX = 280;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();
    private int disableAngle;
    private int startAngle;
    private boolean showScale;
    private float progress;

    public DashboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDisableAngle(int disableAngle) {
        this.disableAngle = disableAngle;
        invalidate();
    }

    public void setShowScale(boolean showScale) {
        this.showScale = showScale;
        invalidate();
    }

    public void setStartAngle(int startAngle) {
        this.startAngle = startAngle;
        invalidate();
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float dp = getResources().getDisplayMetrics().density, cx = getWidth() / 2f, cy = getHeight() / 2f;
        // The radius stops 24 dp short of the nearer edge. With disableAngle 90 the sweep is 270°,
        // so a start of 135 ends at 405, which is 45.
        float r = Math.min(cx, cy) - 24 * dp, sweep = 360 - disableAngle;
        arc.set(cx - r, cy - r, cx + r, cy + r);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(12 * dp);
        paint.setColor(Color.rgb(220, 226, 236));
        canvas.drawArc(arc, startAngle, sweep, false, paint);
        paint.setColor(Color.rgb(44, 110, 236));
        // Only the upper end is capped: progress above 280 fills the whole sweep. Progress 140 on
        // a 270° sweep fills 135°.
        canvas.drawArc(arc, startAngle, sweep * Math.min(progress, MAX) / MAX, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.rgb(34, 34, 34));
        paint.setTextAlign(Paint.Align.CENTER);
        if (showScale) {
            paint.setTextSize(11 * dp);
            // Eight labels, 0 to 280 in steps of 40, sit at even shares of the sweep, 22 dp inside
            // the arc and shifted 4 dp down. With start 135 and sweep 270, the label 140 lands at
            // 270°, straight above the centre.
            for (int value = 0; value <= MAX; value += 40) {
                double angle = Math.toRadians(startAngle + sweep * value / MAX);
                canvas.drawText(String.valueOf(value), cx + (float) Math.cos(angle) * (r - 22 * dp),
                        cy + (float) Math.sin(angle) * (r - 22 * dp) + 4 * dp, paint);
            }
        }
        paint.setTextSize(28 * dp);
        // The centre text is the raw progress, not the capped value, so it can read above 280 when
        // the arc is full.
        canvas.drawText(String.valueOf(Math.round(progress)), cx, cy + 10 * dp, paint);
    }
}
