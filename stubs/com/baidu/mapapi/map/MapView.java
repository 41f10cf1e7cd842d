// Stand-in for the Baidu map SDK's map view (not served by any registry): it draws its BaiduMap's
// state plainly (a ground colour for the map type, the markers where they lie around the centre
// in Web Mercator, and a line naming type, traffic, zoom and centre) under its zoom buttons. No
// tiles are fetched.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ZoomControls;

import com.baidu.mapapi.model.LatLng;

import java.util.Locale;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ZoomControls zoomControls;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        zoomControls = new ZoomControls(context);
        zoomControls.setOnZoomInClickListener(v -> map.animateMapStatus(MapStatusUpdateFactory.zoomIn()));
        zoomControls.setOnZoomOutClickListener(v -> map.animateMapStatus(MapStatusUpdateFactory.zoomOut()));
        addView(zoomControls, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    public void showZoomControls(boolean show) {
        zoomControls.setVisibility(show ? VISIBLE : GONE);
    }

    // The lifecycle: there are no tiles to load or drawing thread to pause here.
    public void onCreate(Context context, Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
    }

    public BaiduMap getMap() {
        return map;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        post(map::onLoaded);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        boolean satellite = map.mapType == BaiduMap.MAP_TYPE_SATELLITE;
        canvas.drawColor(satellite ? Color.rgb(46, 74, 52) : Color.rgb(236, 232, 220));
        MapStatus status = map.status;
        double[] centre = pixels(status.target, status.zoom);
        for (OverlayOptions overlay : map.overlays) {
            if (overlay instanceof MarkerOptions && ((MarkerOptions) overlay).position != null) {
                MarkerOptions marker = (MarkerOptions) overlay;
                double[] at = pixels(marker.position, status.zoom);
                float x = (float) (at[0] - centre[0]) + getWidth() / 2f;
                float y = (float) (at[1] - centre[1]) + getHeight() / 2f;
                Bitmap icon = marker.icon == null ? null : BitmapFactory.decodeResource(getResources(), marker.icon.resId);
                if (icon != null) {
                    canvas.drawBitmap(icon, x - icon.getWidth() / 2f, y - icon.getHeight(), null);
                } else {
                    paint.setColor(Color.RED);
                    canvas.drawCircle(x, y, 12, paint);
                }
            }
        }
        paint.setColor(satellite ? Color.WHITE : Color.DKGRAY);
        paint.setTextSize(12 * getResources().getDisplayMetrics().density);
        canvas.drawText(String.format(Locale.ROOT, "%s%s  %.0f级  %.5f, %.5f", satellite ? "卫星" : "标准",
                map.traffic ? " · 路况" : "", status.zoom, status.target.latitude, status.target.longitude),
                paint.getTextSize(), getHeight() - paint.getTextSize(), paint);
    }

    /** Web Mercator pixels of the whole world at this zoom (256 dp tiles). */
    private double[] pixels(LatLng point, float zoom) {
        double world = 256 * Math.pow(2, zoom) * getResources().getDisplayMetrics().density;
        double sin = Math.sin(Math.toRadians(point.latitude));
        return new double[]{(point.longitude + 180) / 360 * world,
                (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * world};
    }
}
