/*
 * initParam sets the map to satellite, gives the compass helper its listener and starts the
 * location client at once. onResume and onPause start and stop only the compass, so the dial stops
 * turning in the background. The location client is stopped by the first usable fix, once the
 * marker is placed and the camera has moved, or in onDestroy if that fix never came.
 */
package com.mireria.jisngf42z5.activity;

import android.os.Bundle;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.eyd4d.weixinggongditu.R;
import com.lantevo.map.databinding.ActivityCompassLpBinding;

import b.shared.lib.util.CompassUtil;
import b.shared.lib.util.GpsUtil;

/**
 * Compass over the satellite map, opened from the home map: the dial turns with the heading the
 * sensors give and the texts name it (unless the dial is locked); the map centres on the
 * device's first fix and marks it.
 */
public class LuoPActivity42 extends BaseActivity42<ActivityCompassLpBinding> {
    private BaiduMap baiduMap;
    private CompassUtil compassUtil;
    private LocationClient locationClient;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_compass_lp;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void initParam() {
        super.initParam();
        baiduMap = viewBinding.map.getMap();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
        compassUtil = new CompassUtil(this);
        // Sensor callbacks are posted to the UI thread before showDegree touches the views.
        compassUtil.setListener(degree -> runOnUiThread(() -> showDegree(degree)));

        locationClient = new LocationClient(this);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setOpenGps(true);
        // Ten-second repeats keep trying until showLocation gets a usable fix and stops the
        // client.
        option.setScanSpan(10000);
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                showLocation(location);
            }
        });
        locationClient.start();
    }

    private void showDegree(float degree) {
        viewBinding.mCompassView.setDegree(degree);
        // The dial is always given the new degree. While it is locked, the direction text and the
        // number (e.g. "93°" for 92.6) keep their last values.
        if (!viewBinding.mCompassView.isLock()) {
            viewBinding.tvContextUt.setText(GpsUtil.getDirectionText(degree));
            viewBinding.tvContextUt2.setText(Math.round(degree) + "°");
        }
    }

    private void showLocation(BDLocation location) {
        // A null location, or a coordinate equal to Double.MIN_VALUE, counts as no fix and leaves
        // the map as it is, so the client keeps running.
        if (location == null || location.getLatitude() == Double.MIN_VALUE || location.getLongitude() == Double.MIN_VALUE) {
            return;
        }
        LatLng point = new LatLng(location.getLatitude(), location.getLongitude());
        baiduMap.addOverlay(new MarkerOptions().position(point)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_marker)));
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(
                new MapStatus.Builder().target(point).zoom(17).build()));
        // Stopping here means one marker is placed; without it, each ten-second fix would add
        // another overlay and move the camera again.
        locationClient.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showAd(viewBinding.adLayout, this);
        compassUtil.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        compassUtil.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        locationClient.stop();
    }
}
