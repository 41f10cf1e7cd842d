/*
 * initParam builds a compass helper and a location client and registers their callbacks. onResume
 * starts both and onPause stops both, so sensor and location updates only flow while the screen is
 * in front. Headings go straight to the direction text, and each fix passes through showLocation,
 * which fills five text fields.
 */
package com.mireria.jisngf42z5.activity;

import android.os.Bundle;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.eyd4d.weixinggongditu.R;
import com.lantevo.map.databinding.ActivityGetjwdBinding;

import b.shared.lib.util.CompassUtil;
import b.shared.lib.util.GpsUtil;

/**
 * Latitude and longitude tool, opened from the account tab: the device's fix (position,
 * latitude, longitude, area, altitude), refreshed every 10 seconds, and the heading the sensors
 * give.
 */
public class GetJWDActivity42 extends BaseActivity42<ActivityGetjwdBinding> {
    private CompassUtil compassUtil;
    private LocationClient locationClient;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_getjwd;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void initParam() {
        super.initParam();
        compassUtil = new CompassUtil(this);
        // The listener hops to the UI thread before touching the view; a heading of 92.6 shows the
        // direction text for that angle followed by "93°".
        compassUtil.setListener(degree -> runOnUiThread(() ->
                viewBinding.tvDirection2.setText(GpsUtil.getDirectionText(degree) + " " + Math.round(degree) + "°")));

        locationClient = new LocationClient(this);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setOpenGps(true);
        // A fix arrives every 10000 ms. Altitude and address are switched on because showLocation
        // reads the address, the city and the altitude.
        option.setScanSpan(10000);
        option.setIsNeedAltitude(true);
        option.setIsNeedAddress(true);
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                showLocation(location);
            }
        });
    }

    private void showLocation(BDLocation location) {
        // A null location, or a coordinate equal to Double.MIN_VALUE, is taken as no fix, and the
        // previous values stay on screen.
        if (location == null || location.getLatitude() == Double.MIN_VALUE || location.getLongitude() == Double.MIN_VALUE) {
            return;
        }
        viewBinding.tvPosition.setText(location.getAddrStr());
        viewBinding.tvWdzb.setText(String.valueOf(location.getLatitude()));
        viewBinding.tvJdzb.setText(String.valueOf(location.getLongitude()));
        viewBinding.tvQy.setText(location.getCity());
        // Altitude is rounded to whole metres, e.g. 48.6 gives "49 米".
        viewBinding.tvClickSp.setText(Math.round(location.getAltitude()) + " 米");
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showAd(viewBinding.adLayout, this);
        compassUtil.start();
        locationClient.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        compassUtil.stop();
        locationClient.stop();
    }
}
