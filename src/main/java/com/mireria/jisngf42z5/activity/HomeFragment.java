/*
 * Shows the home map screen and keeps it tied to the device location. After GPS is on and location
 * permission is granted, a location client starts. Its first valid fix stores the position in the
 * application's shared POI model, hides the location prompt, and builds the map: a local server
 * starts on port 30000, its home page loads into an AgentWeb view, and a MapController wraps that
 * view. Each button checks GPS and permission before it zooms, recenters, changes the map style,
 * or opens the street view, compass, search or nearby screens. Street view for points inside a
 * rough China box is looked up on a network thread and opened on the UI thread; other points open
 * a web page. onDestroyView releases the client, server and web view so the next created view
 * repeats the sequence.
 */
package com.mireria.jisngf42z5.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import b.project.common.util.EarthServer;
import b.project.common.util.JsBridge;
import b.project.common.util.MapController;
import b.project.common.util.MapHelper;
import b.sdk.core.config.FeatureSwitch;
import base.platform.app.util.ToastUtil;
import lib.app.common.dialog.BuyVipDialog;
import lib.app.common.util.LocationUtil;
import lib.app.common.util.PermissionUtil;

import com.baidu.lbsapi.model.BaiduPanoData;
import com.baidu.lbsapi.panoramaview.PanoramaRequest;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.blankj.utilcode.util.LogUtils;
import com.eyd4d.weixinggongditu.R;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;
import com.mylhyl.circledialog.CircleDialog;
import com.mireria.jisngf42z5.MyApplication42;
import com.mireria.jisngf42z5.bean.RefreshPositionEvent;
import com.lantevo.map.databinding.FragmentHomeBinding;
import com.lantevo.map.dialog.DialogMapStyleMain;
import com.mireria.jisngf42z5.net.AppExecutors;
import com.mireria.jisngf42z5.net.CacheUtils;
import com.mireria.jisngf42z5.net.constants.FeatureEnum;
import com.mireria.jisngf42z5.net.util.SharePreferenceUtils;

import java.io.IOException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment42<FragmentHomeBinding> implements View.OnClickListener {
    /**
     * Created by startLocation and stopped and nulled in onDestroyView; when it is non-null and a
     * fix is already stored, startLocation returns early.
     */
    public LocationClient locationClient;
    /**
     * True until the first valid fix builds the map, and set back to true in onDestroyView.
     */
    public boolean isFirstLocate = true;
    /**
     * Set by initWebMap from the built view; the URL loader and MapController both use it, and it
     * is null before the map is built and after the view is destroyed.
     */
    public AgentWeb agentWeb = null;
    /**
     * Null until start succeeds, and reset to null when start fails, so initLocalServer only
     * creates a server while this is null.
     */
    public EarthServer server = null;
    /**
     * Null until initMapView succeeds, so every map action checks it first.
     */
    public MapController mapController = null;
    /**
     * Current style in the style dialog, mapped in initData as 1 normal, 2 traffic, 3 heat, and
     * passed back to the dialog as the current selection.
     */
    public int mapStyle = 1;
    /**
     * Dismissed in onDestroyView when it is showing.
     */
    public BuyVipDialog dialog;

    @Override
    public int getLayoutResId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_home;
    }
    /**
     * 初始化本地服务器
     */
    public final void initLocalServer() {
        // The null guard keeps one server across repeated calls. If start throws IOException, the
        // field goes back to null, so initMapView builds nothing and a later call can try again.
        if (server == null) {
            server = new EarthServer();
            try {
                server.start(30000);
            } catch (IOException e) {
                e.printStackTrace();
                server = null;
                ToastUtil.showText(requireActivity(), "地球服务启动失败，请重启App", Toast.LENGTH_SHORT);
            }
        }
    }

    /**
     * Order matters here. The server must exist before its home URL can be read, and initWebMap
     * must assign agentWeb before MapController wraps it. If the server failed to start, nothing
     * is built and mapController stays null.
     */
    public void initMapView() {

        initLocalServer();

        if (null != server) {
            initWebMap(server.getHomeUrl());

            // 初始化地图控制器
            mapController = new MapController(agentWeb);
        }
    }
    public void startLocation() {
        // A latitude of 0.0 is read as "no fix yet". Location restarts unless a client exists and
        // a fix is stored; otherwise any old client is stopped and replaced, so only the newest
        // client reports.
        if (locationClient != null && MyApplication42.getInstance().getPoiModel().getLatitude() != 0.0) {
            return;
        }
        if (locationClient != null) {
            locationClient.stop();
        }
        try {
            // If the constructor throws, the method gives up without a message and locationClient
            // keeps its previous value, already stopped or null.
            locationClient = new LocationClient(context.getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // bd09ll requests Baidu latitude/longitude coordinates, which are stored in the model and
        // passed to the map unchanged.
        option.setCoorType("bd09ll");
        option.setOpenGps(true);
        option.setScanSpan(60000);// 60秒更新一次位置
        option.setIsNeedAltitude(true);
        option.setIsNeedAddress(true);
        option.setLocationNotify(true);
        option.setNeedDeviceDirect(true);
        locationClient.setLocOption(option);
        // Every fix, the first and each periodic one, goes through updateLocation; only the first
        // valid fix builds the map.
        locationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                LogUtils.d("MainFragment", location.getAddress().address + "");
                updateLocation(location);
            }
        });
        locationClient.start();
    }

    public final void updateLocation(BDLocation location) {
        if (location == null) {
            return;
        }
        // A fix is valid only if neither coordinate is 0.0 or Double.MIN_VALUE. For example,
        // latitude 39.9 and longitude 116.4 are stored, while 0.0/0.0 falls through to the toast.
        if (location.getLatitude() != 0.0 && location.getLongitude() != 0.0
                && location.getLatitude() != Double.MIN_VALUE && location.getLongitude() != Double.MIN_VALUE) {
            // Writes to the application-wide model that locateMe, the panorama button and
            // startLocation read later.
            MyApplication42.getInstance().getPoiModel().setLongitude(location.getLongitude());
            MyApplication42.getInstance().getPoiModel().setLatitude(location.getLatitude());
            MyApplication42.getInstance().getPoiModel().setName("我的位置");
            MyApplication42.getInstance().getPoiModel().setCity(location.getCity());
            MyApplication42.getInstance().getPoiModel().setAltitude(location.getAltitude());
            MyApplication42.getInstance().getPoiModel().setAddress(location.getAddrStr());
            // 首次定位成功后初始化地图
            if (isFirstLocate) {
                // Hides the overlay whose click handler retries startLocation.
                viewBinding.flLocation.setVisibility(View.GONE);
                if (mapController != null) {
                    // Runs only if a controller already exists; otherwise initMapView below
                    // creates one for this view.
                    mapController.locate(location.getLongitude(), location.getLatitude());
                }
                // initMapView creates the server, web view and controller; isFirstLocate keeps it
                // to one run per created view (onDestroyView sets it again).
                initMapView();
                isFirstLocate = false;
            }
            return;
        }
        // Reached only for invalid coordinates; a null location returns without a message.
        Toast.makeText(rootView.getContext(), "无法获取到位置信息，请检查网络或定位是否打开", Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds the AgentWeb view inside webContainer and loads homeUrl; the JsBridge registered as
     * xbqsdk lets page scripts call back into this fragment.
     */
    public final void initWebMap(String homeUrl) {

        WebView.setWebContentsDebuggingEnabled(true);

        AgentWeb.CommonBuilder builder = AgentWeb.with(this)
                .setAgentWebParent(viewBinding.webContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator();
        builder.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                //重写url 判断是否是baidumap
                String openUrl = request.getUrl().toString();

                // Every navigation to a baidumap-prefixed URL is cancelled. Only while the
                // persisted isFirstLoad flag is still true is the real home page loaded in its
                // place.
                if (!TextUtils.isEmpty(openUrl) && openUrl.startsWith("baidumap")) {
                    //第一次加载时,忽略返回页面,加载真实页面

                    //加载url,并重置
                    if ((boolean) SharePreferenceUtils.get("isFirstLoad", true)) {
                        agentWeb.getUrlLoader().loadUrl(homeUrl);
                        // The flag lives in shared preferences, so after the first replacement
                        // such navigations are just dropped, even in later app runs.
                        SharePreferenceUtils.put("isFirstLoad", false);
                    }
                    return true;

                }
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
        builder.setSecurityType(AgentWeb.SecurityType.STRICT_CHECK);
        builder.setAgentWebWebSettings(new AbsAgentWebSettings() {
            @Override
            public void bindAgentWebSupport(AgentWeb agentWeb) {
                // toSetting applies the library defaults first, so the settings below override
                // them.
                super.toSetting(agentWeb.getWebCreator().getWebView());
                WebSettings settings = getWebSettings();
                settings.setJavaScriptEnabled(true);
                settings.setDomStorageEnabled(true);
                settings.setLoadsImagesAutomatically(true);//设置是否自动加载网络图片
                settings.setBlockNetworkImage(false); //不阻止网络图片加载
                settings.setUseWideViewPort(true);
                settings.setLoadWithOverviewMode(true);
                // Ignores the WebView cache, so page resources are fetched from the network each
                // time.
                settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                // Makes the loaded pages see a mobile Safari browser.
                settings.setUserAgentString("Mozilla/5.0 (iPhone; CPU iPhone OS 13_2_3 like Mac OS X) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/13.0.3 Mobile/15E148 Safari/604.1 Edg/96.0.4664.110");
            }
        });
        builder.addJavascriptInterface("xbqsdk", new JsBridge(this));
        AgentWeb.PreAgentWeb preAgentWeb = builder.createAgentWeb();

        // ready() has to come before go(), which starts loading homeUrl and returns the AgentWeb
        // that the URL loader and MapController use.
        preAgentWeb.ready();


        agentWeb = preAgentWeb.go(homeUrl);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 9001, location restarts only when the location permissions are now
        // held; other codes are handled by the base class alone.
        if (requestCode == 9001&&PermissionUtil.hasPermissions(context,PermissionUtil.LOCATION_PERMISSIONS)) {
            startLocation();
        }

    }

    @Override
    public void onClick(View view) {
        // Each case first checks GPS, which shows a dialog and returns false when GPS is off, then
        // asks for location permission. The action runs only in onGranted, and a denial does
        // nothing.
        switch (view.getId()) {
            case R.id.ivZoomIn:
                if(checkGpsEnabledWithPrompt()){
                    PermissionUtil.requestFromFragment(this,PermissionUtil.LOCATION_PERMISSIONS, MapHelper.PERMISSION_TIP, new PermissionUtil.Callback() {
                        @Override
                        public void onGranted() {
                            if(mapController!=null)
                                mapController.zoomIn();
                        }

                        @Override
                        public void onDenied() {

                        }
                    });
                }

                break;
            case R.id.ivZoomOut:
                if(checkGpsEnabledWithPrompt()){
                    PermissionUtil.requestFromFragment(this,PermissionUtil.LOCATION_PERMISSIONS, MapHelper.PERMISSION_TIP, new PermissionUtil.Callback() {
                        @Override
                        public void onGranted() {
                            if (mapController != null)
                                mapController.zoomOut();
                        }

                        @Override
                        public void onDenied() {

                        }
                    });
                }

                break;
            case R.id.ivMyLocation:
                if(checkGpsEnabledWithPrompt()){
                    PermissionUtil.requestFromFragment(this,PermissionUtil.LOCATION_PERMISSIONS, MapHelper.PERMISSION_TIP, new PermissionUtil.Callback() {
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
            case R.id.panorama:

                if(checkGpsEnabledWithPrompt()){
                    PermissionUtil.requestFromFragment(this,PermissionUtil.LOCATION_PERMISSIONS, MapHelper.PERMISSION_TIP, new PermissionUtil.Callback() {
                        @Override
                        public void onGranted() {
                            // A non-zero latitude means a fix is stored. Without one, a location
                            // run starts instead and street view does not open, so the user must
                            // tap again.
                            if (MyApplication42.getInstance().getPoiModel().getLatitude() != 0) {
                                openStreetViewSafely(MyApplication42.getInstance().getPoiModel().getLatitude(), MyApplication42.getInstance().getPoiModel().getLongitude());
                            } else {
                                startLocation();
                            }
                        }

                        @Override
                        public void onDenied() {

                        }
                    });
                }

                break;

        }
    }

    public void locateMe() {
        // Recenters only when both a stored fix and a controller exist; in every other case it
        // falls back to startLocation, which may itself return early.
        if (MyApplication42.getInstance().getPoiModel() != null && MyApplication42.getInstance().getPoiModel().getLatitude() != 0.0) {
            if (mapController != null) {
                mapController.locate(MyApplication42.getInstance().getPoiModel().getLongitude(), MyApplication42.getInstance().getPoiModel().getLatitude());
                return;
            }
        }
        startLocation();
    }

    /**
     * Positive-button handler of the GPS dialog in checkGpsEnabledWithPrompt; it opens the system
     * location source settings.
     */
    private boolean openLocationSettings(View v) {
        // Request code 9007 is caught in BaseFragment42.onActivityResult, which asks for location
        // permission again and posts a RefreshPositionEvent.
        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 9007);
        return true;
    }

    @Override
    public void onDestroyView() {
        // The client is stopped and dropped, and the next fix builds the map again, if the view is
        // created again.
        if (locationClient != null) {
            locationClient.stop();
            locationClient = null;
        }
        isFirstLocate = true;
        // Server and web view are released and nulled so that initLocalServer and initWebMap
        // create new ones for the next view.
        if (server != null) {
            server.stop();
            server = null;
        }
        if (null != agentWeb) {
            agentWeb.destroy();
            agentWeb = null;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        // The base class is called last, after this fragment's own resources are released.
        super.onDestroyView();

    }

    @Override
    public boolean isEventEnabled() {
        return true;
    }

    /**
     * 打开街景，出错时只打印异常
     *
     * @param lat 目标点纬度
     * @param lng 目标点经度
     */
    public final void openStreetViewSafely(double lat, double lng) {
        try {
            openStreetViewAt(lat, lng);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A plain bounding-box test, inclusive at the edges. For example, lat 39.9 and lng 116.4 give
     * true, while lat 35.7 and lng 139.7 give false because 139.7 exceeds 135.05.
     */
    public final boolean isInChina(double lat, double lng) {
        // 中国的纬度大约在3.86N 到 53.55N
        boolean isLatitudeInChina = (lat >= 3.86 && lat <= 53.55);

        // 中国的经度大约在73.66E 到 135.05E
        boolean isLongitudeInChina = (lng >= 73.66 && lng <= 135.05);

        return isLatitudeInChina && isLongitudeInChina;
    }

    public final void openStreetViewAt(double lat, double lng) {
        // Inside the box, the Baidu panorama lookup runs on a network thread because it returns
        // its result synchronously. Outside it, a street view URL built by MapHelper opens in
        // WebActivity42.
        if(isInChina(lat,lng)){
            // The argument order switches to (lng, lat) for loadStreetView.
            AppExecutors.runNetworkIO(()->loadStreetView(lng,lat));
        }else {
            String uri = MapHelper.buildStreetViewUrl(lat, lng, null);
            WebActivity42.startMe(context, uri, "");
        }
    }

    /**
     * Called on the UI thread; it opens the Baidu panorama screen only when panorama data exists,
     * and otherwise shows a toast.
     */
    public final void openStreetView(boolean hasPano, double lat, double lng) {
        if (hasPano) {
            BaiduStreetViewActivity42.startMe(requireActivity(), lat, lng);
        } else {
            ToastUtil.showText(requireActivity(), "暂无街景数据", Toast.LENGTH_SHORT);
        }
    }

    private void loadStreetView(double lng, double lat) {
        BaiduPanoData pano = PanoramaRequest.getInstance(getContext()).getPanoramaInfoByLatLon(lng, lat);
        if (pano.hasStreetPano()) {
            LogUtils.d("有街景 = " + pano);
        } else {
            LogUtils.d("无街景");
        }
        // The fragment may have been detached while the lookup ran; with no activity there is no
        // UI thread to post to, so the result is dropped.
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // pano was fetched on the background thread and is only read here.
                openStreetView(pano.hasStreetPano(), lat, lng);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshPositionEvent event) {
        try {
            startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean checkGpsEnabledWithPrompt() {

        // Below API 23, GPS is assumed on. When GPS is off, a cancelable dialog offers the
        // settings screen, and false tells the caller to skip its action; the user taps again
        // after enabling GPS.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M&&!LocationUtil.isGpsOpen(requireActivity())) {
            CircleDialog.Builder builder = new CircleDialog.Builder();
            builder.setTitle("提示")
                    .configDialog(params -> params.cancelable = true)
                    .setWidth(0.5F)
                    .setText("您的GPS未打开，某些功能不能使用，请打开GPS")
                    .setNegative("暂不", null)
                    .setPositive("打开", this::openLocationSettings)
                    .show(getChildFragmentManager());
            return false;
        } else {
            return true;
        }
    }
    @Override
    public boolean isGpsEnabled() {
        // Same API check as above but without the dialog; initData uses it to ask for permission
        // at startup only when GPS is already on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            return LocationUtil.isGpsOpen(requireActivity());
        else return true;
    }

    @Override
    public void initData() {
        // The map-style, compass, search, nearby and location buttons use the same
        // GPS-then-permission gate but request through the activity. The zoom, my-location and
        // panorama buttons go through onClick and request through the fragment.
        viewBinding.ivMapStyle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(checkGpsEnabledWithPrompt()){
                    PermissionUtil.requestFromActivity(requireActivity(), PermissionUtil.LOCATION_PERMISSIONS, MapHelper.PERMISSION_TIP, new PermissionUtil.Callback() {
                        @Override
                        public void onGranted() {
                            DialogMapStyleMain styleMain = DialogMapStyleMain.newInstance();
                            styleMain.setStyle(mapStyle, new DialogMapStyleMain.MainStyleSelectListener() {
                                @Override
                                public void select(int style) {
                                    mapStyle = style;
                                    if (mapController != null) {
                                        // The chosen style is stored even if the controller is
                                        // null; values other than 1, 2 and 3 change nothing on the
                                        // map.
                                        if (style == 1) {
                                            mapController.showNormalMap();
                                        } else if (style == 2) {
                                            mapController.showTrafficMap();
                                        } else if (style == 3) {
                                            mapController.showHeatMap();
                                        }
                                    }
                                }
                            });
                            styleMain.show(getChildFragmentManager(), "DialogMapStyleMain");
                        }

                        @Override
                        public void onDenied() {

                        }
                    });
                }

            }
        });
        viewBinding.live.setVisibility(FeatureSwitch.isLiveOpen() ? View.VISIBLE : View.GONE);
        viewBinding.live.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(requireActivity(), MainLiveActivity.class));
            }
        });
        viewBinding.compass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(checkGpsEnabledWithPrompt()){
                    PermissionUtil.requestFromActivity(requireActivity(), PermissionUtil.LOCATION_PERMISSIONS, MapHelper.PERMISSION_TIP, new PermissionUtil.Callback() {
                        @Override
                        public void onGranted() {
                            // The compass screen opens if the first of these holds: the feature is
                            // unlocked; charging is off and no payment is needed; the one-time
                            // first use is still free; or fewer uses than the allowed count are
                            // recorded. Otherwise a user with no id goes to login and a logged-in
                            // one sees the purchase dialog, and both paths return before the
                            // counters change.
                            if (CacheUtils.canUse(FeatureEnum.MAP_VR)) {
                                startActivity(new Intent(requireActivity(), LuoPActivity42.class));
                            } else if (!FeatureSwitch.isChargeOpen() && !CacheUtils.isNeedPay()) {
                                startActivity(new Intent(requireActivity(), LuoPActivity42.class));
                            } else if (FeatureSwitch.isFirstFree() && (boolean) SharePreferenceUtils.get("IS_FIRST_NAVIGATION", true)) {

                                startActivity(new Intent(requireActivity(), LuoPActivity42.class));

                            } else if (CacheUtils.getNumbers() > 0 && (int) SharePreferenceUtils.get("IS_FIRST_NAVIGATION_ADD2", 0) < CacheUtils.getNumbers()) {
                                startActivity(new Intent(requireActivity(), LuoPActivity42.class));
                            } else if (TextUtils.isEmpty(CacheUtils.getLoginData().getUserId())) {
                                startActivity(new Intent(requireActivity(), LoginActivity42.class));
                                return;
                            }
                            else {
                                new BuyVipDialog(requireActivity()).show();
                                return;
                            }
                            // Reached only after one of the opening branches above, so every
                            // opening clears the first-use flag and adds one to the use counter.
                            SharePreferenceUtils.put("IS_FIRST_NAVIGATION", false);
                            SharePreferenceUtils.put("IS_FIRST_NAVIGATION_ADD2", (int) SharePreferenceUtils.get("IS_FIRST_NAVIGATION_ADD2", 0) + 1);
                        }

                        @Override
                        public void onDenied() {

                        }
                    });

                }
            }
        });
        viewBinding.moon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MoonWebActivity.startMe(requireActivity());
            }
        });
        /*搜索*/
        viewBinding.search.setVisibility(CacheUtils.isNeedPay() ? View.VISIBLE : View.GONE);
        viewBinding.search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(checkGpsEnabledWithPrompt()){
                    PermissionUtil.requestFromActivity(requireActivity(), PermissionUtil.LOCATION_PERMISSIONS, MapHelper.PERMISSION_TIP, new PermissionUtil.Callback() {
                        @Override
                        public void onGranted() {
                            SearAddressActivity42.startIntent(requireActivity());
                        }

                        @Override
                        public void onDenied() {

                        }
                    });
                }
            }
        });
        viewBinding.tvInfo.setVisibility(FeatureSwitch.isInfoVisible() ? View.VISIBLE : View.GONE);
        viewBinding.tvInfo.setText(FeatureSwitch.getInfoText(requireActivity()));

        viewBinding.ivAround.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(checkGpsEnabledWithPrompt()){
                    PermissionUtil.requestFromActivity(requireActivity(), PermissionUtil.LOCATION_PERMISSIONS, MapHelper.PERMISSION_TIP, new PermissionUtil.Callback() {
                        @Override
                        public void onGranted() {
                            PoiNearActivity42.startIntent(requireActivity());
                        }

                        @Override
                        public void onDenied() {

                        }
                    });
                }
            }
        });
        viewBinding.flLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(checkGpsEnabledWithPrompt()) PermissionUtil.requestFromActivity(requireActivity(), PermissionUtil.LOCATION_PERMISSIONS, MapHelper.PERMISSION_TIP, new PermissionUtil.Callback() {
                    @Override
                    public void onGranted() {
                        startLocation();
                    }

                    @Override
                    public void onDenied() {

                    }
                });
            }
        });
        // At startup, permission is requested only when GPS is already on, with no GPS dialog;
        // granting starts location, and its first fix builds the map.
        if(isGpsEnabled()){
            PermissionUtil.requestFromFragment(this,PermissionUtil.LOCATION_PERMISSIONS, MapHelper.PERMISSION_TIP, new PermissionUtil.Callback() {
                @Override
                public void onGranted() {
                    startLocation();
                }

                @Override
                public void onDenied() {

                }
            });
        }
        // These four buttons are handled by this fragment's onClick.
        viewBinding.ivZoomIn.setOnClickListener(this);
        viewBinding.ivZoomOut.setOnClickListener(this);
        viewBinding.ivMyLocation.setOnClickListener(this);
        viewBinding.panorama.setOnClickListener(this);
    }

}
