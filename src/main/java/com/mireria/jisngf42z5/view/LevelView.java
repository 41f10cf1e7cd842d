/*
 * Custom view that draws a bubble level from two tilt angles and a centred flag, all set from
 * outside. onDraw maps each angle linearly onto the travel from the centre to the rim and clamps
 * the bubble inside the rim. The bubble's colour comes from the flag alone, not from the angles.
 */
package com.mireria.jisngf42z5.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Bubble level: the bubble moves towards the raised side by the two tilt angles (radians; a
 * quarter turn reaches the rim) and turns green when the level is centred.
 */
public class LevelView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Starts true, so the bubble stays green until a caller reports otherwise.
     */
    private boolean center = true;
    private float xAngle;
    private float yAngle;

    public LevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCenter(boolean center) {
        this.center = center;
        invalidate();
    }

    /** xAngle tilts the bubble left/right, yAngle up/down. */
    public void setAngle(float xAngle, float yAngle) {
        this.xAngle = xAngle;
        this.yAngle = yAngle;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) * 0.9f, bubble = r / 6;
        // A quarter turn, π/2, gives the full travel of r - bubble. With r 300 and bubble 50, an
        // xAngle of π/6 (30°) moves the bubble 250/3 ≈ 83 px to the right.
        float dx = (float) (xAngle / (Math.PI / 2)) * (r - bubble), dy = (float) (yAngle / (Math.PI / 2)) * (r - bubble);
        float far = (float) Math.hypot(dx, dy);
        // Both offsets are scaled by the same factor, so the bubble keeps its direction but stays
        // inside the rim. Offsets (250, 250) are 353.6 long and shrink to about (176.8, 176.8).
        // far exceeds a positive bound here, so the division never divides by zero.
        if (far > r - bubble) {
            dx *= (r - bubble) / far;
            dy *= (r - bubble) / far;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.rgb(225, 235, 250));
        canvas.drawCircle(cx, cy, r, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(getResources().getDisplayMetrics().density * 2);
        paint.setColor(Color.rgb(44, 110, 236));
        canvas.drawCircle(cx, cy, r, paint);
        // An inner ring 1.3 bubble radii wide marks where a centred bubble sits.
        canvas.drawCircle(cx, cy, bubble * 1.3f, paint);
        canvas.drawLine(cx - r, cy, cx + r, cy, paint);
        canvas.drawLine(cx, cy - r, cx, cy + r, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(center ? Color.rgb(60, 170, 80) : Color.rgb(245, 140, 30));
        canvas.drawCircle(cx + dx, cy + dy, bubble, paint);
    }
}
