/*
 * Custom view that draws a sky plot. setData passes a heading and a satellite list together, and a
 * separate flag switches colouring by constellation. onDraw draws three rings and cross-hairs,
 * then a 北 label turned by the heading. It then places each satellite at its azimuth minus the
 * heading, nearer the centre the higher it stands: the centre is straight overhead and the outer
 * ring is the horizon.
 */
package com.mireria.jisngf42z5.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.location.GnssStatus;
import android.util.AttributeSet;
import android.view.View;

import com.mireria.jisngf42z5.entity.SatelliteInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * GPS radar: rings for 0°, 30° and 60° of elevation, north turned to the heading, and each
 * satellite where it stands in the sky (filled when used in the fix, coloured by system when the
 * system is known).
 */
public class LeidaView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float degree;
    /**
     * Starts empty so onDraw works before the first setData. setData keeps the list the caller
     * passes, not a copy of it.
     */
    private List<SatelliteInfo> satellites = new ArrayList<>();
    private boolean haveSatelliteType;

    public LeidaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(float degree, List<SatelliteInfo> satellites) {
        this.degree = degree;
        this.satellites = satellites;
        invalidate();
    }

    public void setHaveSatelliteType(boolean haveSatelliteType) {
        this.haveSatelliteType = haveSatelliteType;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) * 0.85f;
        float dp = getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp);
        paint.setColor(Color.rgb(60, 160, 90));
        for (int ring = 1; ring <= 3; ring++) {
            // Under the elevation mapping below, the rings at r/3, 2r/3 and r stand for 60°, 30°
            // and 0°.
            canvas.drawCircle(cx, cy, r * ring / 3, paint);
        }
        canvas.drawLine(cx - r, cy, cx + r, cy, paint);
        canvas.drawLine(cx, cy - r, cx, cy + r, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(14 * dp);
        paint.setTextAlign(Paint.Align.CENTER);
        // Angles are measured clockwise from the top with y growing downward, so sin gives the x
        // offset and -cos the y offset. The label sits 8 dp beyond the outer ring and 5 dp lower.
        double north = Math.toRadians(-degree);
        canvas.drawText("北", cx + (float) Math.sin(north) * (r + 8 * dp), cy - (float) Math.cos(north) * (r + 8 * dp) + 5 * dp, paint);
        // Draws from a snapshot of the list, so changes the caller makes to that list do not reach
        // this loop.
        for (SatelliteInfo satellite : new ArrayList<>(satellites)) {
            double angle = Math.toRadians(satellite.azimuth - degree);
            // Elevation 90 maps to distance 0 and elevation 0 to r; elevation 60 gives r/3.
            // Azimuth 90 with heading 270 gives -180, which is straight down.
            float distance = r * (90 - satellite.elevation) / 90;
            float x = cx + (float) Math.sin(angle) * distance, y = cy - (float) Math.cos(angle) * distance;
            // Without the flag every satellite is green. With it, GPS is blue, GLONASS red and
            // every other constellation orange.
            paint.setColor(!haveSatelliteType ? Color.rgb(60, 160, 90)
                    : satellite.constellationType == GnssStatus.CONSTELLATION_GPS ? Color.rgb(44, 110, 236)
                    : satellite.constellationType == GnssStatus.CONSTELLATION_GLONASS ? Color.rgb(229, 57, 53)
                    : Color.rgb(245, 166, 35));
            // Satellites used in the fix are filled and the others only outlined. The style goes
            // back to FILL for the number label.
            paint.setStyle(satellite.usedInFix ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(x, y, 7 * dp, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(10 * dp);
            canvas.drawText(String.valueOf(satellite.svid), x, y - 10 * dp, paint);
        }
    }
}
