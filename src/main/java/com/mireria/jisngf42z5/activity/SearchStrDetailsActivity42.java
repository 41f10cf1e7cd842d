/*
 * Shows one place on a satellite map with a marker, and offers navigation, map style changes, zoom
 * buttons and a street panorama view for it. The place arrives as an intent extra, is read in
 * initParam, and is drawn once the map reports it has loaded. A street list is requested over the
 * network only when the JSON cache for the place's region is empty, and the EventBus reply is
 * written back into that cache. The panorama and higher zoom levels are gated by the same
 * paid-feature check.
 */
package com.mireria.jisngf42z5.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ZoomControls;

import base.other.app.util.CommonUtils;
import base.platform.app.util.ToastUtil;
import core.platform.app.callback.ResultCallback;
import lib.app.base.cache.JsonCache;
import lib.app.common.util.LocationUtil;
import lib.app.common.util.PermissionConstants;
import base.project.app.util.OrientationSensor;
import lib.app.common.util.PermissionUtil;
import base.project.app.util.WindowUtils;

import com.baidu.lbsapi.BMapManager;
import com.baidu.lbsapi.model.BaiduPanoData;
import com.baidu.lbsapi.panoramaview.PanoramaRequest;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.LogUtils;
import com.eyd4d.weixinggongditu.R;
import com.google.gson.reflect.TypeToken;
import com.mireria.jisngf42z5.MyApplication42;
import com.mireria.jisngf42z5.bean.PoiModel;
import com.mireria.jisngf42z5.bean.event.StreetMessageEvent;
import com.lantevo.map.databinding.ActivityAddPoiBinding;
import com.lantevo.map.dialog.DialogMapStyle;
import com.lantevo.map.dialog.DialogNatiHintNew;
import com.mireria.jisngf42z5.net.AppExecutors;
import com.mireria.jisngf42z5.net.CacheUtils;
import com.mireria.jisngf42z5.net.PagedList;
import com.mireria.jisngf42z5.net.StreetNetEventBusAPI;
import com.mireria.jisngf42z5.net.common.vo.ScenicSpotVO;
import com.mireria.jisngf42z5.net.constants.FeatureEnum;
import com.mylhyl.circledialog.CircleDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class SearchStrDetailsActivity42 extends BaseActivity42<ActivityAddPoiBinding>
        implements View.OnClickListener, BaiduMap.OnMapLoadedCallback, OrientationSensor.OnOrientationListener {
    /**
     * Request code passed by startIntent, so the calling activity can recognise this screen's
     * result in its onActivityResult.
     */
    public static final int REQUEST_SETTING_HOME = 166;
    /**
     * Read from the "mPoi" extra in initParam and may stay null when no extra was given, which is
     * why several methods check it.
     */
    private PoiModel mPoi;
    /**
     * Copied from mPoi in initParam and left at 0 when there is no place. The panorama lookup
     * reads them in longitude, latitude order.
     */
    private double mLat, mLng;
    private OrientationSensor orientationSensor;
    private BaiduMap baiduMap;
    /**
     * Lets showPoiLocation set a zoom level only on the first call, so later recentering keeps
     * whatever zoom the user chose.
     */
    private boolean isFirstRequest = true;
    /**
     * Starts at 3, the style that setMapType treats as satellite, matching the satellite type set
     * in initLocationSdk. The style dialog therefore opens showing the current style.
     */
    private int mapStyle = 3;

    /**
     * Uses separate cache keys for world and domestic places. A cached list that exists but is
     * empty counts as missing and triggers a new request. The reply is handled by
     * getStreetListEvent, which stores it under the same key.
     */
    private void loadStreetList() {
        String cacheKey = mPoi.isWorld() ? "worldStreet" : "baiduStreet";
        List<ScenicSpotVO> values = (List<ScenicSpotVO>) JsonCache.get(cacheKey, new TypeToken<List<ScenicSpotVO>>() {
        }.getType());
        // 没有缓存的街景列表时从网络请求
        if (values == null || values.isEmpty())
            StreetNetEventBusAPI.getStreetListNew("", mPoi.isWorld() ? "google" : "baidu", mPoi.isWorld(), 0, new StreetMessageEvent.StreetViewListMessageEvent2());
    }

    /**
     * The extra key "mPoi" must match the key initParam reads. The screen is started for a result
     * using REQUEST_SETTING_HOME.
     */
    public static void startIntent(Activity context, PoiModel data) {
        Intent intent = new Intent(context, SearchStrDetailsActivity42.class);
        intent.putExtra("mPoi", data);
        context.startActivityForResult(intent, REQUEST_SETTING_HOME);
    }

    /**
     * Created in initEngineManager before super.onCreate and destroyed in onDestroy.
     */
    private BMapManager mBMapManager = null;

    /**
     * Reuses an existing manager if one is set. When init returns false, only a long toast is
     * shown and the screen carries on. The init listener ignores its message.
     */
    public void initEngineManager(Context context) {
        if (mBMapManager == null) {
            mBMapManager = new BMapManager(context);
        }
        if (!mBMapManager.init((msg) -> {
        })) {
            Toast.makeText(MyApplication42.getInstance().getApplicationContext(),
                    "BMapManager  初始化错误!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Runs from onMapLoaded, so the map is configured only once it has finished loading. Listener,
     * map type and the first camera move are all applied at that point.
     */
    public void initLocationSdk() {
        viewBinding.map.showZoomControls(false);
        baiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
        baiduMap.setOnMapStatusChangeListener(onMapStatusChangeListener);
        MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null, Integer.MIN_VALUE, Integer.MIN_VALUE);

        baiduMap.setMyLocationConfiguration(config);
        showPoiLocation(mPoi);
    }

    //监听器
    public BaiduMap.OnMapStatusChangeListener onMapStatusChangeListener = new BaiduMap.OnMapStatusChangeListener() {
        /**
         * 地图状态改变结束后调用此接口
         * 未开通会员时限制最大缩放级别，超出则缩回并提示开通
         *
         * @param status 地图状态改变结束后的地图状态
         */
        @Override
        public void onMapStatusChangeFinish(MapStatus status) {
            LogUtils.d("zoom = " + status.zoom);
            // The zoom cap depends on the place: 8 for world places and 17 otherwise. For example,
            // a user without access to the feature who stops at zoom 18 on a domestic place is
            // animated back to 15 and shown the upgrade dialog. Past the cap, the check passes
            // only when payment is needed and MAP_VR is not usable.
            if (status.zoom > ((mPoi!=null&&mPoi.isWorld())?8:17)) {
                if (CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
                    baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(((mPoi!=null&&mPoi.isWorld())?7:15)));
                    showScaleVipDialog();
                }
            }
        }

        /**
         * 地图状态变化中调用此接口
         *
         * @param status 地图状态
         */
        @Override
        public void onMapStatusChange(MapStatus status) {
        }

        /**
         * 地图状态改变开始时调用此接口
         *
         * @param status 地图状态
         */
        @Override
        public void onMapStatusChangeStart(MapStatus status) {

        }

        /**
         * 地图状态改变开始时调用此接口
         *
         * @param status 地图状态
         * @param reason 地图状态改变的原因
         */
        @Override
        public void onMapStatusChangeStart(MapStatus status, int reason) {
        }
    };

    @Override
    public void initParam() {
        super.initParam();
        // If the extra is missing, mPoi stays null. Nothing below the null check then runs, and
        // title, address and coordinates keep their defaults.
        if (getIntent() != null)
            mPoi = getIntent().getParcelableExtra("mPoi");
        viewBinding.tvMapNo.setVisibility(CommonUtils.isDomestic()?View.VISIBLE:View.GONE);
        viewBinding.tvMapNo.setText(CommonUtils.getLocationName(this));
        if (mPoi != null) {
            mLat = mPoi.getLatitude();
            mLng = mPoi.getLongitude();
            // A zero coordinate only triggers a warning toast. The coordinates are still kept and
            // used by the map and the panorama lookup.
            if (mLat == 0 || mLng == 0) {
                ToastUtil.showText(this, "抱歉，没有查到该位置的地理信息", Toast.LENGTH_SHORT);
            }
            viewBinding.title.setText(mPoi.getName());
            viewBinding.tvStreetAddress.setText(mPoi.getAddress());
        }
    }

    @Override
    public void initView() {
        super.initView();
        WindowUtils.setStatusBar(this, Color.TRANSPARENT);
        orientationSensor = new OrientationSensor(this);
        orientationSensor.setOnOrientationListener(this);
        // Registration happens before loadStreetList so that the reply event posted by the network
        // request can reach getStreetListEvent. The isRegistered check avoids a second
        // registration, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        baiduMap = viewBinding.map.getMap();
        viewBinding.ivBack.setOnClickListener(this);
        viewBinding.ivMyLocation.setOnClickListener(this);
        viewBinding.cardGoThere.setOnClickListener(this);
        viewBinding.styleImg.setOnClickListener(this);
        viewBinding.ivMapPlus.setOnClickListener(this);
        viewBinding.ivMapMinus.setOnClickListener(this);
        viewBinding.ivThumbnail.setOnClickListener(this);
        // The map loaded callback is what triggers initLocationSdk and so the first display of the
        // place.
        baiduMap.setOnMapLoadedCallback(this);
        viewBinding.llMapNoContainer.setVisibility(CommonUtils.isDomestic()?View.VISIBLE:View.INVISIBLE);
        loadStreetList();
    }

    /**
     * Below Android M, the method returns true without checking GPS. Otherwise it shows a
     * cancelable dialog when GPS is off and returns false straight away, so the caller stops and
     * the user can choose to open the location settings.
     */
    public boolean checkGpsEnabledWithPrompt() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //判断gps是否打开，如果没打开弹出提示框
            if (!LocationUtil.isGpsOpen(this)) {
                CircleDialog.Builder builder = new CircleDialog.Builder();
                builder.setTitle("提示");
                builder.configDialog(params -> params.cancelable = true);
                builder.setWidth(0.5f);
                builder.setText("您的GPS未打开，某些功能不能使用，请打开GPS");
                builder.setNegative("暂不", null);
                builder.setPositive("打开", this::openLocationSettings);
                builder.show(getSupportFragmentManager());
                return false;
            }
        }
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStreetListEvent(StreetMessageEvent.StreetViewListMessageEvent2 event) {
        hideProgress();
        if (event != null) {
            PagedList<ScenicSpotVO> data = event.response.getData();
            if (data != null && data.getContent() != null) {
                List<ScenicSpotVO> datas = data.getContent();
                if (mPoi != null)
                    JsonCache.put(mPoi.isWorld() ? "worldStreet" : "baiduStreet", datas);
            }
        }
    }

    /**
     * Returns true as the positive-button handler required by the dialog builder.
     */
    private boolean openLocationSettings(View view) {
        // 转到手机设置界面，用户设置GPS
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // BaseActivity42.onActivityResult answers 9007 by asking for the location permission again.
        startActivityForResult(intent, 9007); // 设置完成后返回到原来的界面
        return true;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.ivMyLocation:
                showPoiLocation(mPoi);
                break;
            // Opens the navigation dialog for the current place. The result callback passed to it
            // ignores whatever it returns.
            case R.id.cardGoThere:
                DialogNatiHintNew dialog_poi = DialogNatiHintNew.newInstance();
                dialog_poi.setListener(new ResultCallback() {
                    @Override
                    public void onResult(String data) {
                    }
                });
                dialog_poi.setPoi(mPoi);
                dialog_poi.show(getSupportFragmentManager(), "DialogNatiHintNew");
                break;
            case R.id.styleImg:
                // Choosing a style needs GPS on and then the location permission. A denial does
                // nothing, and the chosen style is remembered in mapStyle for the next time the
                // dialog opens.
                if (!checkGpsEnabledWithPrompt()) return;
                PermissionUtil.requestFromActivity(this, PermissionUtil.LOCATION_PERMISSIONS, PermissionConstants.LOCATION, new PermissionUtil.Callback() {
                    @Override
                    public void onGranted() {
                        DialogMapStyle dialog = DialogMapStyle.newInstance();
                        dialog.setStyle(mapStyle, new DialogMapStyle.StyleSelectListener() {
                            @Override
                            public void select(int type) {
                                mapStyle = type;
                                setMapType(mapStyle);
                            }
                        });
                        dialog.show(getSupportFragmentManager(), "DialogMapStyle");
                    }

                    @Override
                    public void onDenied() {
                    }
                });
                break;
            case R.id.ivMapPlus:
                zoomIn();
                break;
            case R.id.ivMapMinus:
                zoomOut();
                break;
            case R.id.ivThumbnail:
                // The panorama lookup is a network call, so it runs on the network executor and its
                // answer is handled on the UI thread, unless the page has been closed meanwhile.
                AppExecutors.runNetworkIO(() -> {
                    BaiduPanoData info = PanoramaRequest.getInstance(this)
                            .getPanoramaInfoByLatLon(mLng, mLat);
                    runOnUiThread(() -> {
                        if (isFinishing()) {
                            return;
                        }
                        if (info.hasStreetPano()) {
                            // This condition blocks only when payment is needed and MAP_VR is not
                            // usable, the same rule the zoom cap uses. Otherwise the panorama
                            // screen opens at the place's coordinates.
                            if (!(CacheUtils.canUse(FeatureEnum.MAP_VR) || !CacheUtils.isNeedPay())) {
                                showVipDialog(0);
                                return;
                            }
                            BaiduStreetViewActivity42.startMe(this, mLat, mLng);
                        } else
                            ToastUtil.showText(SearchStrDetailsActivity42.this, "暂无街景", Toast.LENGTH_SHORT);
                    });
                });
                break;
            default:
                break;
        }
    }

    /**
     * Only style 2 switches to following location mode and turns traffic on. Every other style
     * turns traffic off and keeps the previous location configuration.
     */
    public void setMapType(int type) {
        if (type == 2) {
            baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
            baiduMap.setTrafficEnabled(true);
            MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING, true, null);
            baiduMap.setMyLocationConfiguration(config);
        } else {
            // Style 3 maps to the satellite type, and style 2 is handled above as the normal type
            // with traffic. Any other style value is passed to the map unchanged. This keeps the
            // dialog's style numbers separate from the map's type constants.
            baiduMap.setMapType(type == 3 ? BaiduMap.MAP_TYPE_SATELLITE : type);
            baiduMap.setTrafficEnabled(false);
        }
    }

    /**
     * Does nothing for a null place. Each call recenters on the place, while the zoom of 7 for
     * world places or 15 otherwise is applied only on the first call. These first-call levels sit
     * below the caps enforced in onMapStatusChangeFinish.
     */
    public void showPoiLocation(PoiModel poi) {
        if (poi != null) {
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(new LatLng(poi.getLatitude(), poi.getLongitude()));
            if (isFirstRequest) {
                builder.zoom(poi.isWorld()?7:15);
                isFirstRequest = false;
            }
            LatLng point = new LatLng(poi.getLatitude(), poi.getLongitude());
            //构建Marker图标
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_marker);

            //构建MarkerOption，用于在地图上添加Marker
            MarkerOptions option = new MarkerOptions()
                    .position(point)
                    .icon(bitmap);
            //在地图上添加Marker，并显示
            baiduMap.addOverlay(option);
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }
    }


    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_add_poi;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the engine manager exists before the base class sets up
        // the layout that holds the map view. The application context is passed so the manager
        // does not hold this activity.
        initEngineManager(MyApplication42.getInstance());
        super.onCreate(savedInstanceState);
        // Forwarded after super.onCreate because it reads viewBinding. The map also needs the
        // saved state to restore itself.
        viewBinding.map.onCreate(this, savedInstanceState);
    }

    @Override
    public void onResume() {
        // Map resume, the location layer and the orientation sensor are started here and switched
        // off again in the same order in onPause, so they run only while the screen is visible.
        viewBinding.map.onResume();
        baiduMap.setMyLocationEnabled(true);
        orientationSensor.start();
        super.onResume();
        // adControl exists because isUserADControl returns true (BaseActivity42.onCreate).
        adControl.showAd(viewBinding.adLinearLayout, this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        viewBinding.map.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        viewBinding.map.onPause();
        baiduMap.setMyLocationEnabled(false);
        orientationSensor.stop();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Releases the map view first and then the engine manager created in onCreate, before the
        // base class tears down.
        viewBinding.map.onDestroy();
        mBMapManager.destroy();
        super.onDestroy();
    }

    //地图加载完成
    @Override
    public void onMapLoaded() {
        //获取缩放按钮的父布局
        View childAt = viewBinding.map.getChildAt(1);
        //判断父布局对象不为空并且为ImageView或ZoomControls对象
        if (childAt != null &&
                (childAt instanceof ImageView ||
                        childAt instanceof ZoomControls)) {
            //隐藏缩放地图的按钮
            childAt.setVisibility(View.INVISIBLE);
        }
        // The map is set up here rather than in initView because its configuration and first
        // camera move need a loaded map.
        initLocationSdk();
    }

    public void zoomIn() {
        // Zooms in only while below the map's maximum level, so a press at the maximum is ignored.
        // The status-change listener may still pull the zoom back past the cap.
        if (baiduMap.getMaxZoomLevel() > baiduMap.getMapStatus().zoom) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomIn());
        }
    }

    public void zoomOut() {
        // Mirrors zoomIn: the press is ignored once the current zoom has reached the map's minimum
        // level.
        if (baiduMap.getMinZoomLevel() < baiduMap.getMapStatus().zoom) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomOut());
        }
    }


    @Override
    public void onOrientationChanged(float x) {

    }
}
