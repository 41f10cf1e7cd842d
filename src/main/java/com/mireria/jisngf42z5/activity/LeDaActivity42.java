/*
 * Runs a GPS radar screen that joins three sources: compass headings from CompassUtil, satellite
 * status from LocationManager, and an accuracy reading from the Baidu LocationClient. Satellite
 * status comes from a GnssStatus callback from API 24 and from the legacy GpsStatus listener below
 * that. initParam asks for both location permissions only when GPS is already on; otherwise a
 * dialog sends the user to location settings, and onActivityResult asks on return. A grant starts
 * the location client and the satellite callback. onResume starts the compass and satellite
 * updates, and onPause stops them along with the client. Satellite counts show as used/total, and
 * headings drive the radar view together with the satellite list.
 */
package com.mireria.jisngf42z5.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.GnssStatus;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import b.shared.lib.util.CompassUtil;
import b.shared.lib.util.GpsUtil;
import lib.app.common.util.PermissionUtil;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.mylhyl.circledialog.CircleDialog;
import com.eyd4d.weixinggongditu.R;
import com.mireria.jisngf42z5.MyApplication42;
import com.lantevo.map.databinding.ActivityRadarBinding;
import com.mireria.jisngf42z5.entity.SatelliteInfo;
import com.mireria.jisngf42z5.net.util.PublicUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LeDaActivity42 extends BaseActivity42<ActivityRadarBinding> {
    private LocationManager locationManager;

    /**
     * Both entries must be granted; every registration path here checks the pair and stops if
     * either is missing.
     */
    private static final String[] PERMISSIONS_LOCATION = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Heading last applied to the views; 0 means none yet, so setCompassData never skips the first
     * reading.
     */
    private float lastDegree;
    private SatelliteStatusCallback satelliteCallback;
    private CompassUtil compassUtil;
    /**
     * Filled by SatelliteStatusCallback with GPS, GLONASS and BeiDou satellites only, and read by
     * setCompassData for the radar view; below API 24 nothing adds to it.
     */
    private List<SatelliteInfo> satelliteList = new ArrayList<>();
    /**
     * Total satellites reported in the last status update; radarCalibrationSum counts those used
     * in the fix, and the two are shown together as used/total.
     */
    private int radarSum;
    private int radarCalibrationSum;

    private void initSensorManager() {
        compassUtil = new CompassUtil(this);
        compassUtil.setListener(getCompassListener());
    }

    private CompassUtil.Listener getCompassListener() {
        // The method reference turns dispatchCompassDegree into the listener, so every heading
        // goes through runOnUiThread first.
        return this::dispatchCompassDegree;
    }

    private void applyCompassDegree(float degree) {
        setCompassData(degree);
    }

    private void dispatchCompassDegree(float degree) {
        // runOnUiThread runs the update at once when already on the main thread and posts it
        // otherwise, so the views are only touched on the main thread.
        runOnUiThread(() -> applyCompassDegree(degree));
    }

    @SuppressLint("MissingPermission")
	private void registerGnssStatusCallback() {
        // locationManager is set in initParam; before that nothing can be registered.
        if (locationManager == null) {
            return;
        }
        if (!PublicUtil.isAccredit(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                || !PublicUtil.isAccredit(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // One callback instance is created and reused, so unregisterGnssStatusCallback can
            // pass the exact object that was registered.
            if (satelliteCallback == null) {
                satelliteCallback = new SatelliteStatusCallback();
            }
            locationManager.registerGnssStatusCallback(satelliteCallback);
        } else {
            locationManager.addGpsStatusListener(statusListener);
        }
    }

    @SuppressLint("MissingPermission")
    private void registerGpsStatusListener() {
        if (locationManager == null) {
            return;
        }
        // The legacy listener serves below API 24 only; from 24 on the GnssStatus callback does.
        if (PublicUtil.isAccredit(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                && PublicUtil.isAccredit(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) locationManager.addGpsStatusListener(statusListener);
        } else {
            // Without both permissions this toast appears on every resume, on all API levels.
            Toast.makeText(this, "请打开定位使用权限，否则无法使用功能", Toast.LENGTH_SHORT).show();
        }
    }

    private void registerListener() {
        if (compassUtil != null) {
            compassUtil.start();
        }
        registerGnssStatusCallback();
    }

    private void removeGpsStatusListener() {
        // From API 24 there is no legacy listener to remove; the GnssStatus callback is dropped in
        // unregisterGnssStatusCallback instead.
        if (locationManager == null || Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return;
        }
        locationManager.removeGpsStatusListener(statusListener);
    }

    private void onFinishClick(View view) {
        finish();
    }

    private void setCompassData(float degree) {
        // Skips a heading whose difference from the last one rounds to 0. Example: last 120.3 and
        // new 120.6 gives round(-0.3) = 0, so it is skipped; new 120.9 gives round(-0.6) = -1, so
        // it is applied. Math.round rounds halves up, so -0.5 is skipped and +0.5 applied.
        if (lastDegree != 0
                && Math.abs(Math.round(lastDegree - degree)) == 0) {
            return;
        }
        lastDegree = degree;
        // The radar view is updated only once satellites exist. The direction text is updated for
        // every applied heading; for example, 87.6 shows as 88° followed by GpsUtil's direction
        // text.
        if (satelliteList.size() > 0)
            viewBinding.mCompassRadarView.setData(degree, satelliteList);
        String direction = GpsUtil.getDirectionText(degree);
        viewBinding.tvDirection.setText(Math.round(degree) + "°" + direction);
    }

    private void showLocation(BDLocation location) {
        if (location == null) {
            return;
        }
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        // Zero or Double.MIN_VALUE in either coordinate is treated as no fix, and the client keeps
        // running.
        if (latitude == 0 || longitude == 0 || latitude == Double.MIN_VALUE || longitude == Double.MIN_VALUE) {
            return;
        }
        float radius = location.getRadius();//获取定位精度
        viewBinding.tvAccuracy.setText(Math.round(radius) + " M");
        // The client stops after the first valid fix, so accuracy is set once per start; it starts
        // again only when initLocationClient runs.
        mLocClient.stop();
    }


    @RequiresApi(api = Build.VERSION_CODES.N)
    public class SatelliteStatusCallback extends GnssStatus.Callback {
        @Override
        public void onSatelliteStatusChanged(GnssStatus status) {
            super.onSatelliteStatusChanged(status);
            final int satelliteCount = status.getSatelliteCount();
            // The total counts every constellation, while the list below keeps only three of them.
            radarSum = satelliteCount;
            radarCalibrationSum = 0;
            // The list is cleared lazily, at the first matching satellite. A status with none of
            // the three constellations, or with no satellites, leaves the previous list as it was.
            if (satelliteCount > 0) {
                boolean hasClearSatellite = false;
                for (int i = 0; i < satelliteCount; i++) {
                    if (status.usedInFix(i)) {
                        radarCalibrationSum++;
                    }
                    if (status.getConstellationType(i) == GnssStatus.CONSTELLATION_GPS
                            || status.getConstellationType(i) == GnssStatus.CONSTELLATION_GLONASS
                            || status.getConstellationType(i) == GnssStatus.CONSTELLATION_BEIDOU
                            ) {
                        if (!hasClearSatellite) {
                            satelliteList.clear();
                            hasClearSatellite = true;
                        }
                        satelliteList.add(new SatelliteInfo(status.getSvid(i), status.getConstellationType(i), status.getElevationDegrees(i), status.getAzimuthDegrees(i), status.getCn0DbHz(i), status.hasAlmanacData(i), status.hasEphemerisData(i), status.usedInFix(i)));
                    }
                }
            }
            Log.e("卫星个数", "卫星个数：" + satelliteCount);

            // Example: 8 of 23 satellites used in the fix shows "8/23".
            viewBinding.tvBottomRadar.setText(radarCalibrationSum + "/" + radarSum);
        }
    }

    private void unregisterGnssStatusCallback() {
        if (locationManager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // satelliteCallback is still null if it was never registered (no permission yet).
            if (satelliteCallback != null) {
                locationManager.unregisterGnssStatusCallback(satelliteCallback);
            }
        } else {
            locationManager.removeGpsStatusListener(statusListener);
        }
    }

    private void unregisterListener() {
        if (compassUtil != null) {
            compassUtil.stop();
        }
        unregisterGnssStatusCallback();
    }

    private void updateGpsStatus(int event, GpsStatus status) {
        if (event == GpsStatus.GPS_EVENT_SATELLITE_STATUS/*卫星发生变化*/) {
            // The loop ends when the iterator runs out or after maxSatellites + 1 entries, since
            // count starts at 0 and the test is <=.
            int maxSatellites = status.getMaxSatellites();
            Iterator<GpsSatellite> iters = status.getSatellites().iterator();
            radarSum = 0;
            radarCalibrationSum = 0;
            for (int
                 count = 0;
                 iters.hasNext() && count <= maxSatellites;
                 count++){
                GpsSatellite gpsSatellite = iters.next();
                if (gpsSatellite.usedInFix()) {
                    radarCalibrationSum++;
                }
                radarSum++;
            }
            Log.e("卫星个数", "卫星个数：" + radarSum);
        }
    }

    private boolean openLocationSettings(View view) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // 9007 is the request code that onActivityResult matches, to ask for permissions after the
        // user returns from settings.
        startActivityForResult(intent, 9007);
        return true;
    }

    private final GpsStatus.Listener statusListener = new GpsStatus.Listener() {
        @Override
        public void onGpsStatusChanged(int event) {
            handleGpsStatus(event);
        }
    };

    private void handleGpsStatus(int event){
        // Permissions are checked again on each event before getGpsStatus is called.
        if (!PublicUtil.isAccredit(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                || !PublicUtil.isAccredit(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            return;
        }
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Passing null makes getGpsStatus return a new GpsStatus object filled with the current
        // state.
        GpsStatus status = locationManager.getGpsStatus(null);
        locationManager.getProviders(true);
        updateGpsStatus(event, status);
        viewBinding.tvBottomRadar.setText(radarCalibrationSum + "/" + radarSum);
    }

    private LocationClient mLocClient;

    /**
     * Called for each fix the client delivers, every 10 s per the scan span, until showLocation
     * stops the client.
     */
    private BDAbstractLocationListener bdAbstractLocationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            showLocation(bdLocation);
        }
    };

    public void initLocationClient() {
        // If construction fails, mLocClient stays null and the screen goes on without a fix.
        try {
            // Each call builds a new client and stores it in mLocClient, replacing any earlier
            // one.
            mLocClient = new LocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式为高精度
        option.setCoorType("bd09ll");// 设置返回的定位结果坐标系
        option.setOpenGps(true);// 设置使用gps
        // 10000 ms, so one request every 10 seconds while the client runs.
        option.setScanSpan(10000);// 设置发起定位请求的间隔
        option.setIsNeedAltitude(true);// 设置定位时需要海拔信息
        option.setIsNeedAddress(true);// 设置需要地址信息
        option.setIsNeedLocationDescribe(true);// 设置需要地址描述
        option.setLocationNotify(true);// 设置GPS有效时输出GPS结果
        option.setNeedDeviceDirect(true);// 设置需要设备方向结果
        mLocClient.registerLocationListener(bdAbstractLocationListener);
        mLocClient.setLocOption(option);
        mLocClient.start();
        // Registered here as well, because the call from onResume returns early while permission
        // is still missing.
        registerGnssStatusCallback();
    }

    @Override
    public void initParam() {
        super.initParam();
        setTitleText("GPS雷达");
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

        findViewById(R.id.clickFinish).setOnClickListener(this::onFinishClick);
        // Constellation types are only available from API 24, so below that the container is
        // hidden and the radar view is told they are absent.
        viewBinding.conVisible.setVisibility(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? View.VISIBLE : View.GONE);
        viewBinding.mCompassRadarView.setHaveSatelliteType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N);

        initSensorManager();

        // checkGpsEnabledWithPrompt returns false when GPS is off; a dialog is shown instead, and
        // permissions are requested later from onActivityResult.
        if (checkGpsEnabledWithPrompt()) {
            PermissionUtil.requestFromActivity(
                    this, PERMISSIONS_LOCATION, null,
                    new PermissionUtil.Callback() {
                        @Override
                        public void onGranted() {
                            initLocationClient();
                        }

                        @Override
                        public void onDenied() {
                        }
                    });
        }


        if (MyApplication42.getInstance().getPoiModel() != null
                && MyApplication42.getInstance().getPoiModel().getLatitude() != 0
                && MyApplication42.getInstance().getPoiModel().getLongitude() != 0
                && MyApplication42.getInstance().getPoiModel().getLongitude() != Double.MIN_VALUE) {
            MyApplication42.getInstance().getPoiModel().getLatitude();
        }
    }


    public boolean checkGpsEnabledWithPrompt() {
        // Below API 23 GPS is not checked and the method returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!GpsUtil.isGpsEnabled(this)) {
                CircleDialog.Builder builder = new CircleDialog.Builder();
                builder.setTitle("提示");
                builder.configDialog(params -> params.cancelable = true);
                // The dialog is half the screen wide.
                builder.setWidth(0.5f);
                builder.setText("您的GPS未打开，某些功能不能使用，请打开GPS");
                builder.setNegative("暂不", null);
                // The positive button opens the system location settings, with result code 9007.
                builder.setPositive("打开", this::openLocationSettings);
                builder.show(getSupportFragmentManager());
                return false;
            }
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 9007: {
                // Runs for any resultCode; whether location starts depends only on the permission
                // callback.
                PermissionUtil.requestFromActivity(this,
                        PERMISSIONS_LOCATION, null, new PermissionUtil.Callback() {
                            @Override
                            public void onGranted() {
                                initLocationClient();
                            }

                            @Override
                            public void onDenied() {
                            }
                        });
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onPause has already stopped the compass, the satellite callback and the client; this
        // releases the legacy listener again and unregisters the location listener.
        removeGpsStatusListener();
        if (mLocClient != null) {
            mLocClient.unRegisterLocationListener(bdAbstractLocationListener);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the compass and the satellite callback, then the client if it is running, so
        // nothing updates the views while paused.
        unregisterListener();
        if (mLocClient != null && mLocClient.isStarted()) {
            mLocClient.stop();
        }
        removeGpsStatusListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showAd(viewBinding.adLinearLayout, this);
        // The compass and satellite callback start first, then the legacy listener or the
        // missing-permission toast.
        registerListener();
        registerGpsStatusListener();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_radar;
    }

    /**
     * 广告的控制
     * true 就是要控制广告
     * false 不控制广告
     */
    @Override
    public boolean isUserADControl() {
        return true;
    }

    public void doNothing1(){
    }

    public void doNothing2(){
    }

    public void doNothing3(){
    }

    public void doNothing4(){
    }

    public void doNothing5(){
    }

    public void doNothing6(){
    }
}
