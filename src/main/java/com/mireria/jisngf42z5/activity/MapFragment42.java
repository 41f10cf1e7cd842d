/*
 * Shows a Baidu map and the device location, and gates zooming in close behind a paid feature. The
 * map SDK is initialised in onCreate before super, and the MapView lifecycle follows the
 * fragment's callbacks. When the map has loaded, onMapLoaded requests location permission. Once
 * permission is granted, startLocating creates a LocationClient whose listener shows the
 * coordinates and calls moveToLocation. moveToLocation centres the map and marks the position,
 * zooming only on the first fix, then stops the client. The buttons zoom, relocate and toggle
 * satellite view, and a RefreshPositionEvent from EventBus restarts locating.
 */
package com.mireria.jisngf42z5.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ZoomControls;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import common.config.AppConfig;
import app.namegen.MapUtils;
import lib.app.common.dialog.BuyVipDialog;
import lib.app.common.util.PermissionConstants;
import lib.app.common.util.PermissionUtil;

import com.baidu.lbsapi.BMapManager;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.model.LatLng;
import com.eyd4d.weixinggongditu.R;
import com.mireria.jisngf42z5.MyApplication42;
import com.mireria.jisngf42z5.bean.RefreshPositionEvent;
import com.lantevo.map.databinding.FragmentMapBinding;
import com.lantevo.map.dialog.DialogLogHintNew;
import core.platform.app.callback.ResultCallback;
import com.mireria.jisngf42z5.net.CacheUtils;
import com.mireria.jisngf42z5.net.constants.FeatureEnum;
import com.mireria.jisngf42z5.net.util.SharePreferenceUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MapFragment42 extends BaseFragment42<FragmentMapBinding> implements BaiduMap.OnMapLoadedCallback, View.OnClickListener {
    /**
     * needLocate makes the next valid fix recentre the map and redraw the marker, and needZoom
     * makes the first fix also set zoom 15. moveToLocation clears both, and locateMe sets
     * needLocate again.
     */
    public boolean needLocate = true;
    public boolean needZoom = true;

    public LocationClient locationClient;
    public BuyVipDialog buyVipDialog;
    public BaiduMap baiduMap;
    public BMapManager bMapManager = null;
    /**
     * Current base map type, kept so styleImg can toggle between normal and satellite.
     */
    public int mapType = BaiduMap.MAP_TYPE_NORMAL;

    /**
     * Only onMapStatusChangeFinish acts; the other callbacks are empty.
     */
    public BaiduMap.OnMapStatusChangeListener statusListener = new BaiduMap.OnMapStatusChangeListener() {
        public void onMapStatusChangeStart(MapStatus status) {

        }

        public void onMapStatusChangeStart(MapStatus status, int reason) {

        }

        //地图状态改变结束
        @Override
        public void onMapStatusChangeFinish(MapStatus status) {
            // Applies only above zoom 17: a gesture that ends at 18 is checked, while one that
            // ends at exactly 17 is not.
            if (status.zoom > 17) {
                try {
                    // The map is pulled back to zoom 15 before the dialog appears. Any exception
                    // from the checks or the dialogs is printed and swallowed, so the map listener
                    // keeps working.
                    if (CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
                        baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(15));
                        MapUtils.showFeatureDialog(new MapUtils.DialogCallback() {
                            @Override
                            public void onResult(int type) {
                                // Users with no stored user name get the login prompt instead of
                                // the VIP purchase dialog.
                                if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                                    DialogLogHintNew loginHintDialog = DialogLogHintNew.newInstance();
                                    loginHintDialog.setListener(new ResultCallback() {
                                        @Override
                                        public void onResult(String title) {
                                            openLogin(title);
                                        }

                                        private void openLogin(String text) {
                                            Intent intent = new Intent(requireActivity(), LoginActivity42.class);
                                            startActivity(intent);
                                        }
                                    });
                                    loginHintDialog.show(getChildFragmentManager(), "DialogLogHintNew");
                                    return;
                                }
                                // Users with a stored user name go straight to the VIP purchase
                                // dialog.
                                showBuyVipDialog();
                            }

                        }, getChildFragmentManager());
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        public void onMapStatusChange(MapStatus status) {

        }
    };


    @Override
    public boolean isUserADControl() {
        return false;
    }

    @Override
    public boolean isEventEnabled() {
        return true;
    }

    @Override
    public int getLayoutResId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_map;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 在使用SDK各组件之前初始化context信息，传入ApplicationContext
        initMapSdk(MyApplication42.getInstance());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {

    }

    /**
     * 初始化地图 SDK 组件。
     */
    public void initMapSdk(Context context) {
        // A single BMapManager is kept per fragment instance. A false result from init shows a
        // toast, and the init callback itself does nothing.
        if (bMapManager == null) {
            bMapManager = new BMapManager(context);
        }
        if (!bMapManager.init(isSuccess -> {
        })) {
            Toast.makeText(MyApplication42.getInstance(), "BMapManager  初始化错误!", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The MapView receives the saved state here, which pairs with onSaveInstanceState below.
        viewBinding.mapView.onCreate(getActivity(), savedInstanceState);

    }

    /**
     * 绑定地图控件、事件和初始展示状态。
     */
    @Override
    public void initView() {
        viewBinding.searchBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearAddressActivity42.startIntent(requireActivity());
            }
        });
        // The search bar is shown only when payment is required. INVISIBLE keeps its layout space.
        viewBinding.searchBar.setVisibility(CacheUtils.isNeedPay() ? View.VISIBLE : View.INVISIBLE);
        viewBinding.ivMyLocation.setOnClickListener(this);
        viewBinding.ivMapPlus.setOnClickListener(this);
        viewBinding.ivMapMinus.setOnClickListener(this);
        viewBinding.styleImg.setOnClickListener(this);
        viewBinding.mapView.showZoomControls(false);
        // baiduMap is null until this line, and onResume, onPause, zooming and the location
        // methods all use it.
        baiduMap = viewBinding.mapView.getMap();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        baiduMap.setOnMapStatusChangeListener(statusListener);
        baiduMap.setOnMapLoadedCallback(this);
        viewBinding.extraEntry.setVisibility(AppConfig.isExtraEntryEnabled() ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 收到定位结果后刷新地图显示。
     */
    public final void moveToLocation(BDLocation location) {
        // A null location returns before the client is stopped.
        if (location == null) {
            return;
        }
        // When neither flag is set, the fix only stops the client, because the stop call below
        // runs in every non-null case.
        if (needZoom || needLocate) {
            // 保存当前定位点。
            MapUtils.saveLocation(location);
            MapStatus.Builder builder = new MapStatus.Builder();
            //设置缩放中心点；缩放比例；
            builder.target(new LatLng(location.getLatitude(), location.getLongitude()));
            if (needZoom) {
                builder.zoom(15.0f);
                needZoom = false;
            }

            LatLng point = new LatLng(location.getLatitude(), location.getLongitude());
            //构建Marker图标
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromResource(R.mipmap.ic_location_marker);
            //构建MarkerOption，用于在地图上添加Marker
            MarkerOptions option = new MarkerOptions()
                    .position(point)
                    .icon(bitmap);
            //在地图上添加Marker，并显示
            baiduMap.clear();
            // Clearing first removes the previous marker and every other overlay, so only one
            // marker remains.
            baiduMap.addOverlay(option);

            // 给地图设置状态
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            needLocate = false;
        }
        //处理完定位结果后停止定位
        locationClient.stop();
    }

    /**
     * 显示提示弹窗。
     */
    public final void showBuyVipDialog() {
        // A new dialog instance is created on every call and stored in buyVipDialog.
        buyVipDialog = new BuyVipDialog(requireActivity());
        if (!buyVipDialog.isShowing()) {
            buyVipDialog.show();
        }
    }

    @Override
    public void onMapLoaded() {
        //去除百度地图默认的 zoom controller
        View child = viewBinding.mapView.getChildAt(1);
        // The built-in zoom control is taken to be the MapView's child at index 1, and it is
        // hidden only if that child is an ImageView or ZoomControls.
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        // Automatic call: after the first call has set the "only" flag, this takes the quiet
        // branch.
        requestLocationPermission(false);
    }

    /**
     * 请求定位权限，授权后开始定位。
     */
    public void requestLocationPermission(boolean manual) {
        // Once the "only" flag is set, automatic calls (manual false) use the repeat request and
        // only if GPS is on, without a prompt; the first call or a manual call uses the prompting
        // check and sets the flag.
        if ((boolean) SharePreferenceUtils.get("only", false) && !manual) {
            // On the quiet branch, GPS being off means nothing happens and no prompt is shown.
            if (isGpsEnabled()) {
                PermissionUtil.requestFromActivity(requireActivity(), PermissionUtil.LOCATION_PERMISSIONS, PermissionConstants.LOCATION, new PermissionUtil.Callback() {
                    @Override
                    public void onGranted() {
                        startLocating();
                    }

                    @Override
                    public void onDenied() {

                    }


                });
            }
        } else {
            // The flag is stored before the GPS check, so later automatic calls go quiet even if
            // this prompt found GPS off.
            SharePreferenceUtils.put("only", true);
            // Permission is requested only if the prompting check reports GPS on; a denial does
            // nothing.
            if (checkGpsEnabledWithPrompt()) {
                PermissionUtil.requestFromActivity(requireActivity(), PermissionUtil.LOCATION_PERMISSIONS, PermissionConstants.LOCATION, new PermissionUtil.Callback() {
                    @Override
                    public void onGranted() {
                        startLocating();
                    }

                    @Override
                    public void onDenied() {

                    }
                });
            }
        }
    }

    /**
     * 启动百度定位，并在回调里更新地图上的当前位置。
     */
    public void startLocating() {
        // The previous client, if any, is stopped, so only the newest one reports.
        if (locationClient != null) {
            // Each call replaces locationClient with a new client, so only the newest one is
            // started.
            locationClient.stop();
        }
        try {
            // The client is built with the application context, not the fragment's activity.
            locationClient = new LocationClient(MyApplication42.getInstance());
            // 创建定位配置。
            LocationClientOption option = new LocationClientOption();
            //设置定位模式
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            option.setCoorType("bd09ll");
            //设置返回经纬度坐标类型，bd09ll：百度经纬度坐标
            option.setOpenGps(true);
            //打开GPS
            option.setScanSpan(10 * 1000);
            //可选，设置发起定位请求的间隔，int类型，单位ms
            option.setIsNeedAltitude(true);
            //设置定位结果包含海拔信息
            option.setIsNeedAddress(true);
            //可选，设置是否需要地址信息
            option.setIsNeedLocationDescribe(true);
            //可选，设置是否需要地址描述
            option.setLocationNotify(true);
            //可选，设置是否在GPS有效时输出GPS结果
            option.setNeedDeviceDirect(true);
            //可选，设置是否需要设备方向
            baiduMap.setMyLocationConfiguration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null, Integer.MIN_VALUE, Integer.MIN_VALUE));
            // The listener is registered before setLocOption and start, so it is in place for the
            // first fix.
            locationClient.registerLocationListener(new BDAbstractLocationListener() {

                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    if (bdLocation == null) {
                        return;
                    }
                    // 定位结果有效时，更新当前位置显示并刷新地图。
                    if (bdLocation.getLatitude() != 0 && bdLocation.getLongitude() != 0 && bdLocation.getLatitude() != Double.MIN_VALUE && bdLocation.getLongitude() != Double.MIN_VALUE) {
                        // Fixes with a latitude or longitude of 0 or Double.MIN_VALUE are dropped,
                        // for example lat 0 with lon 116. Once shown, the panel is never hidden
                        // again.
                        viewBinding.coordinatesPanel.setVisibility(View.VISIBLE);
                        viewBinding.tvCoordinates.setText("纬度：" + bdLocation.getLatitude() + "   经度：" + bdLocation.getLongitude());
                        // moveToLocation stops the client after this fix, so the 10 s scan
                        // interval matters only while the client stays running.
                        moveToLocation(bdLocation);
                    }
                }
            });
            //需将配置好的LocationClientOption对象，通过setLocOption方法传递给LocationClient对象使用
            locationClient.setLocOption(option);
            locationClient.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 手动定位：已有定位客户端时重新定位并移动到应用保存的坐标，否则请求定位权限。
     */
    public void locateMe() {
        // Setting needLocate again makes the next fix recentre the map and redraw the marker; the
        // zoom level is left as it is.
        needLocate = true;
        if (locationClient != null) {
            // The map is moved straight away to the coordinates in the app's PoiModel, without
            // waiting for the new fix.
            locationClient.start();
            //取应用中保存的坐标
            MapStatus.Builder builder = new MapStatus.Builder();
            double latitude = MyApplication42
                    .getInstance()
                    .getPoiModel()
                    .getLatitude();
            double longitude = MyApplication42
                    .getInstance()
                    .getPoiModel()
                    .getLongitude();
            if (latitude == 0 || longitude == 0 || latitude == Double.MIN_VALUE || longitude == Double.MIN_VALUE) {

                // Invalid stored coordinates leave the map where it is; the restarted client can
                // still recentre it when a fix arrives.
                return;
            }
            builder.target(new LatLng(latitude, longitude));
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        } else {
            // With no client yet, the manual path always uses the prompting GPS check.
            requestLocationPermission(true);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //保存地图状态
        viewBinding.mapView.onSaveInstanceState(outState);
    }


    /**
     * 设置地图底图类型并关闭路况图层。
     */
    public void applyMapType(int type) {
        baiduMap.setMapType(type);
        baiduMap.setTrafficEnabled(false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivMapPlus: {
                //地图放大
                zoomIn();
                break;
            }
            case R.id.ivMapMinus: {
                //地图缩小
                zoomOut();
                break;
            }
            case R.id.ivMyLocation: {
                //我的位置
                if (checkGpsEnabledWithPrompt()) {
                    // This button asks through the fragment, while the automatic path and styleImg
                    // ask through the activity.
                    PermissionUtil.requestFromFragment(this, PermissionUtil.LOCATION_PERMISSIONS, PermissionConstants.LOCATION, new PermissionUtil.Callback() {
                        @Override
                        public void onGranted() {

                            locateMe();
                        }

                        @Override
                        public void onDenied() {

                        }
                    });
                }

                break;
            }
            case R.id.styleImg: {
                //切换地图显示模式
                if (checkGpsEnabledWithPrompt()) {

                    PermissionUtil.requestFromActivity(requireActivity(), PermissionUtil.LOCATION_PERMISSIONS, PermissionConstants.LOCATION, new PermissionUtil.Callback() {
                        @Override
                        public void onGranted() {
                            // Toggles between normal and satellite; mapType starts as
                            // MAP_TYPE_NORMAL.
                            mapType = mapType == BaiduMap.MAP_TYPE_NORMAL ? BaiduMap.MAP_TYPE_SATELLITE : BaiduMap.MAP_TYPE_NORMAL;
                            // Each toggle also switches the traffic layer off.
                            applyMapType(mapType);
                        }

                        @Override
                        public void onDenied() {

                        }
                    });
                }
                break;
            }
        }

    }

    /**
     * 地图级别 +1
     */
    public void zoomIn() {
        // The zoom is raised only below the maximum; at the maximum level, a tap does nothing.
        if (baiduMap.getMaxZoomLevel() > baiduMap.getMapStatus().zoom)
            baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomIn());
    }

    /**
     * 地图级别 -1
     */
    public void zoomOut() {
        // The zoom is lowered only above the minimum, the mirror of zoomIn.
        if (baiduMap.getMinZoomLevel() < baiduMap.getMapStatus().zoom)
            baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomOut());
    }

    @Override
    public void onResume() {
        // MapView的生命周期需与页面同步，页面恢复时需调用MapView.onResume()
        viewBinding.mapView.onResume();
        // This restarts a client stopped by moveToLocation or onPause, so each resume asks for a
        // new fix. With needLocate false, that fix only updates the coordinates text before the
        // client is stopped again.
        if (locationClient != null && !locationClient.isStarted()) {
            locationClient.start();
        }
        baiduMap.setMyLocationEnabled(true);
        super.onResume();
    }

    @Override
    public void onPause() {
        // MapView的生命周期需与页面同步，页面挂起时需调用MapView.onPause()
        viewBinding.mapView.onPause();
        // Stops the client only if it is running; onResume restarts it.
        if (locationClient != null && locationClient.isStarted()) {
            locationClient.stop();
        }
        baiduMap.setMyLocationEnabled(false);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // MapView的生命周期需与页面同步，页面销毁时需调用MapView.onDestroy()
        viewBinding.mapView.onDestroy();
        // No explicit stop of locationClient happens here; it is stopped only in onPause and after
        // a fix.
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshPositionEvent event) {
        try {
            // A new client is built on each event, but needLocate and needZoom are left unchanged.
            // After the first fix, the event therefore only refreshes the coordinates text, unless
            // locateMe has set needLocate.
            startLocating();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
