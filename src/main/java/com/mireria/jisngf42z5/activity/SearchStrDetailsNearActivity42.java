/*
 * Shows one place, passed in as a PoiInfo, on a map with a marker, zoom buttons, a style picker, a
 * street view check and a navigation dialog. The PoiInfo arrives through startIntent and is read
 * in initParam, which also fills the title, the address and the mLat and mLng fields. Once the map
 * reports it has loaded, initLocationSdk switches to satellite view, installs the zoom listener
 * and moves the camera onto the place at zoom 15. From then on the status listener holds
 * paying-only zoom at 15, and the lifecycle callbacks keep the map view, the location layer and
 * the orientation sensor in step with the activity.
 */
package com.mireria.jisngf42z5.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ZoomControls;

import base.platform.app.util.ToastUtil;
import base.project.app.util.OrientationSensor;
import lib.ads.core.config.AppUtils;
import core.platform.app.callback.ResultCallback;
import lib.app.common.util.LocationUtil;
import lib.app.common.util.PermissionConstants;
import lib.app.common.util.PermissionUtil;

import com.baidu.lbsapi.BMapManager;
import com.baidu.lbsapi.panoramaview.PanoramaRequest;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.blankj.utilcode.util.LogUtils;
import com.eyd4d.weixinggongditu.R;
import com.mireria.jisngf42z5.MyApplication42;
import com.mireria.jisngf42z5.bean.PoiModel;
import com.lantevo.map.databinding.ActivityAddPoiBinding;
import com.lantevo.map.dialog.DialogMapStyle;
import com.lantevo.map.dialog.DialogNatiHintNew;
import com.mireria.jisngf42z5.net.AppExecutors;
import com.mireria.jisngf42z5.net.CacheUtils;
import com.mireria.jisngf42z5.net.constants.FeatureEnum;
import com.mylhyl.circledialog.CircleDialog;

public class SearchStrDetailsNearActivity42 extends BaseActivity42<ActivityAddPoiBinding> implements View.OnClickListener, BaiduMap.OnMapLoadedCallback, OrientationSensor.OnOrientationListener {
    /**
     * Request code that startIntent passes to startActivityForResult, so the caller can tell this
     * screen's result apart from others.
     */
    public static final int REQUEST_SETTING_HOME = 166;

    /**
     * Starts this screen for a result with request code REQUEST_SETTING_HOME. The PoiInfo travels
     * as the "mPoi" extra, which initParam reads back.
     */
    public static void startIntent(Activity context, PoiInfo poiInfo) {
        Intent intent = new Intent(context, SearchStrDetailsNearActivity42.class);
        intent.putExtra("mPoi", poiInfo);
        context.startActivityForResult(intent, REQUEST_SETTING_HOME);
    }

    /**
     * Created in initView, started in onResume and stopped in onPause; its readings arrive in
     * onOrientationChanged.
     */
    private OrientationSensor orientationSensor;

    //地图
    private BaiduMap baiduMap;
    //传入数据
    private PoiInfo mPoi;
    //是否首次定位
    private boolean isFirstRequest = true;
    //地图样式
    private int mapStyle = 3;

    /**
     * Returning true marks this screen as ad-controlled for the base class; onResume then shows an
     * ad through adControl.
     */
    @Override
    public boolean isUserADControl() {
        return true;
    }

    /**
     * Created by initEngineManager during onCreate and destroyed in onDestroy, so it is non-null
     * for the rest of the activity's life.
     */
    private BMapManager mBMapManager = null;

    //用于判定视角是否已经调整到最大并继续放大
    private boolean hasZoomedPastLimit;
    //地址信息
    private double mLat;
    /**
     * Both coordinates stay 0 when no PoiInfo was passed, and the street view lookup then runs
     * with 0, 0.
     */
    private double mLng;


    /**
     * 初始化全景引擎
     */
    public void initEngineManager(Context context) {
        // An existing manager is reused, so a second call only repeats init on the same object.
        if (mBMapManager == null) {
            mBMapManager = new BMapManager(context);
        }
        // Failure is read from init's return value only; the callback's result is ignored, and a
        // false return becomes a long toast through the application context.
        if (!mBMapManager.init(isSuccess -> {
        })) {
            Toast.makeText(MyApplication42.getInstance().getApplicationContext(),
                    "BMapManager  初始化错误!", Toast.LENGTH_LONG).show();
        }

    }

    //地图状态变化监听（每次在缩放或者移动完成的时候，zoom都大于一个值的时候，弹出vip的界面）
    public BaiduMap.OnMapStatusChangeListener onMapStatusChangeListener = new BaiduMap.OnMapStatusChangeListener() {
        /**
         * 手势操作地图，设置地图状态等操作导致地图状态开始改变。
         * @param status 地图状态改变开始时的地图状态
         */
        public void onMapStatusChangeStart(MapStatus status) {
        }

        /**
         * 地图状态开始改变，并带有改变的原因
         * @param status 地图状态改变开始时的地图状态
         * @param reason 改变的原因
         */
        public void onMapStatusChangeStart(MapStatus status, int reason) {
        }

        /**
         * 地图状态变化中
         * @param status 当前地图状态
         */
        public void onMapStatusChange(MapStatus status) {
        }

        /**
         * 地图状态改变结束
         * @param status 地图状态改变结束后的地图状态
         */
        public void onMapStatusChangeFinish(MapStatus status) {
            // The first zoom past 15 only sets hasZoomedPastLimit and is allowed. Every later
            // finish above 15 animates back to 15 and shows the VIP dialog while payment is needed
            // and MAP_VR is unusable. For example, the animation to zoom 15 on first show sets
            // nothing, a user zoom to 16 sets hasZoomedPastLimit, and the next zoom to 17 is pulled
            // back.
            LogUtils.d("zoom = " + status.zoom);
            if (status.zoom > 15.0F) {
                if (hasZoomedPastLimit && CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
                    baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(15.0F));//不让进行放大的操作
                    showScaleVipDialog();
                }
                hasZoomedPastLimit = true;
            }
        }
    };

    private boolean openLocationSettings(View view) {
        // BaseActivity42.onActivityResult answers 9007 by asking for the location permission
        // again; returning from the settings screen does not re-run the GPS check.
        this.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 9007);
        return true;
    }

    /**
     * Below API level M this returns true without checking GPS. On M and later with GPS off, it
     * shows a cancelable dialog and returns false at once, so the caller does not go on even if
     * the user then turns GPS on; the action has to be tapped again.
     */
    public boolean checkGpsEnabledWithPrompt() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && !LocationUtil.isGpsOpen(this)) {
            CircleDialog.Builder builder = new CircleDialog.Builder();
            builder.setTitle("提示");
            builder.configDialog(params -> params.cancelable = true);
            builder.setWidth(0.5f);
            builder.setText("您的GPS未打开，某些功能不能使用，请打开GPS");
            builder.setNegative("暂不", null);
            builder.setPositive("打开", view -> openLocationSettings(view));
            builder.show(getSupportFragmentManager());
            return false;
        } else {
            return true;
        }
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_add_poi;
    }

    @Override
    public void initParam() {
        super.initParam();
        // Reads the place under the same "mPoi" key that startIntent writes.
        if (getIntent() != null) {
            mPoi = getIntent().getParcelableExtra("mPoi");
        }
        //这是要定位的位置的信息
        if (mPoi != null) {
            mLat = mPoi.getLocation().latitude;
            mLng = mPoi.getLocation().longitude;
            // Either coordinate being exactly 0 is taken as no location found; this only warns,
            // and the map still centers on those coordinates later.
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
        //方向监听
        orientationSensor = new OrientationSensor(this);
        orientationSensor.setOnOrientationListener(this);
        baiduMap = viewBinding.map.getMap();
        viewBinding.ivBack.setOnClickListener(this);
        viewBinding.ivMyLocation.setOnClickListener(this);
        viewBinding.cardGoThere.setOnClickListener(this);
        viewBinding.styleImg.setOnClickListener(this);
        viewBinding.ivMapPlus.setOnClickListener(this);
        viewBinding.ivMapMinus.setOnClickListener(this);
        viewBinding.ivThumbnail.setOnClickListener(this);
        // The camera, marker and zoom listener are set up only when this callback fires, through
        // onMapLoaded and initLocationSdk.
        baiduMap.setOnMapLoadedCallback(this);
        viewBinding.llMapNoContainer.setVisibility(AppUtils.isMapNoVisible() ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.styleImg://地图样式切换
                // Picking a style needs GPS on and location permission granted; on denial nothing
                // happens. The dialog opens with mapStyle as its current choice, which starts at 3
                // and so matches the satellite view that initLocationSdk sets.
                if (checkGpsEnabledWithPrompt()) {
                    PermissionUtil.requestFromActivity(SearchStrDetailsNearActivity42.this, PermissionUtil.LOCATION_PERMISSIONS, PermissionConstants.LOCATION, new PermissionUtil.Callback() {
                        @Override
                        public void onGranted() {
                            DialogMapStyle dialog = DialogMapStyle.newInstance();
                            dialog.setStyle(mapStyle, new DialogMapStyle.StyleSelectListener() {
                                @Override
                                public void select(int type) {
                                    // mapStyle is kept so that the next dialog opens on the last
                                    // choice.
                                    mapStyle = type;
                                    setMapType(type);
                                }
                            });
                            dialog.show(getSupportFragmentManager(), "DialogMapStyle");
                        }

                        @Override
                        public void onDenied() {
                        }
                    });
                }
                break;
            case R.id.ivBack://返回
                onBackPressed();
                break;
            case R.id.ivMyLocation://定位到传来的位置
                // Recenters on the passed place. After the first call the current zoom is kept,
                // and each call adds one more marker overlay.
                showPoiLocation(mPoi);
                break;
            case R.id.ivMapPlus://放大
                zoomIn();
                break;
            case R.id.ivMapMinus://缩小
                zoomOut();
                break;
            case R.id.ivThumbnail://查看街景
                // The panorama lookup takes longitude first and then latitude, while startMe takes
                // latitude first. Keep this argument order when editing. The lookup is a network
                // call, so it runs on the network executor and its answer on the UI thread.
                AppExecutors.runNetworkIO(() -> {
                    boolean hasPano = PanoramaRequest.getInstance(this).getPanoramaInfoByLatLon(mLng, mLat).hasStreetPano();
                    runOnUiThread(() -> {
                        // The activity may have finished while the lookup ran, so it must not
                        // start a screen or show a toast then.
                        if (isFinishing()) {
                            return;
                        }
                        if (hasPano) {
                            BaiduStreetViewActivity42.startMe(this, mLat, mLng);
                        } else {
                            ToastUtil.showText(this, "暂无街景", Toast.LENGTH_SHORT);
                        }
                    });
                });
                break;
            case R.id.cardGoThere:
                // The place's coordinates and name are copied into a PoiModel for the navigation
                // dialog; the dialog's result callback does nothing here.
                PoiModel poiModel = new PoiModel();
                poiModel.setLatitude(mPoi.getLocation().latitude);
                poiModel.setLongitude(mPoi.getLocation().longitude);
                poiModel.setName(mPoi.getName());
                DialogNatiHintNew settingDialog = DialogNatiHintNew.newInstance();
                settingDialog.setListener(new ResultCallback() {
                    @Override
                    public void onResult(String remark) {
                    }
                });
                settingDialog.setPoi(poiModel);
                settingDialog.show(getSupportFragmentManager(), "DialogNatiHintNew");
                break;
            default:
                break;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The panorama engine is set up with the application context before super.onCreate. The
        // map view's own onCreate comes after super.onCreate, once viewBinding is in place.
        initEngineManager(MyApplication42.getInstance());
        super.onCreate(savedInstanceState);
        viewBinding.map.onCreate(this, savedInstanceState);
    }

    @Override
    public void onMapLoaded() {
        // Only the map view's second child is hidden, and only when it is an ImageView or
        // ZoomControls; any other view at that index stays visible.
        View child = viewBinding.map.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        //初始化地图位置等信息
        initLocationSdk();
    }

    @Override
    public void onPause() {
        // The location layer and the orientation sensor are off while the screen is hidden;
        // onResume turns both back on.
        viewBinding.map.onPause();
        baiduMap.setMyLocationEnabled(false);
        orientationSensor.stop();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        viewBinding.map.onDestroy();
        // mBMapManager was created in onCreate, so it is non-null here.
        mBMapManager.destroy();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        viewBinding.map.onResume();
        baiduMap.setMyLocationEnabled(true);
        orientationSensor.start();
        super.onResume();
        adControl.showAd(viewBinding.adLinearLayout, this);
    }

    @Override
    public void onOrientationChanged(float x) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        viewBinding.map.onSaveInstanceState(outState);
    }

    /**
     * 地图样式切换
     */
    public void setMapType(int type) {
        // Style 2 gives a normal map with traffic and a FOLLOWING location layer. Style 3 maps to
        // the satellite constant, and any other value is passed to setMapType as the map type
        // itself. For example, after choosing 2 and then 3, traffic goes off again, but the
        // FOLLOWING configuration set for 2 stays.
        if (type == 2) {
            baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
            baiduMap.setTrafficEnabled(true);
            baiduMap.setMyLocationConfiguration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING, true, null));
        } else {
            baiduMap.setMapType(type == 3 ? BaiduMap.MAP_TYPE_SATELLITE : type);
            //普通地图和卫星地图不考虑是否展示路况状态
            baiduMap.setTrafficEnabled(false);
        }
    }

    /**
     * 地图移动到传入的位置并添加标注
     *
     * @param poi
     */
    public void showPoiLocation(PoiInfo poi) {
        if (poi != null) {
            MapStatus.Builder builder = new MapStatus.Builder();
            // 地图中心点定到传入位置的坐标
            builder.target(new LatLng(poi.getLocation().latitude, poi.getLocation().longitude));
            if (isFirstRequest) {
                // 首次进入视角定在15的层级上
                builder.zoom(15f);
                isFirstRequest = false;
            }
            // 描述定位摆放的位置图标
            LatLng latLng = new LatLng(poi.getLocation().latitude, poi.getLocation().longitude);
            //当前的标注物
            BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_marker);
            MarkerOptions markerOptions = new MarkerOptions().position(latLng).icon(icon);
            baiduMap.addOverlay(markerOptions);
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }
    }

    /**
     * Called from onMapLoaded. The zoom listener is installed before showPoiLocation, so the first
     * camera animation is already watched by it; that animation ends at exactly 15, which does not
     * count as past the limit.
     */
    public void initLocationSdk() {
        viewBinding.map.showZoomControls(false);
        baiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
        baiduMap.setOnMapStatusChangeListener(onMapStatusChangeListener);
        MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null, Integer.MIN_VALUE, Integer.MIN_VALUE);

        //设置定位模式
        baiduMap.setMyLocationConfiguration(config);
        showPoiLocation(mPoi);
    }

    //放大
    public void zoomIn() {
        // A step in is only asked for while below the maximum level; a step above 15 can still be
        // pulled back by onMapStatusChangeFinish.
        if (baiduMap.getMaxZoomLevel() > baiduMap.getMapStatus().zoom) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomIn());
        }
    }

    //缩小
    public void zoomOut() {
        // Same guard at the minimum level, so taps at the limit start no animation.
        if (baiduMap.getMinZoomLevel() < baiduMap.getMapStatus().zoom) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomOut());
        }
    }
}
