/*
 * Sets up app-wide state when the process starts and keeps it reachable through the static
 * instance. onCreate stores the instance first, fills a fixed list of nine panorama pages,
 * initialises the utility and cache helpers, pre-initialises Umeng only while the privacy flag is
 * unset, and applies a StrictMode VM policy. Other code reads the shared panorama list and a
 * lazily created PoiModel through getInstance(). initMapSdk is not called from onCreate, so
 * whoever needs the Baidu map SDK must call it separately, after the application has been created.
 */
package com.mireria.jisngf42z5;

import android.content.Context;
import android.os.Build;
import android.os.StrictMode;

import androidx.multidex.MultiDex;

import lib.core.base.setup.CoreInitializer;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.blankj.utilcode.util.Utils;
import com.umeng.commonsdk.UMConfigure;
import com.mireria.jisngf42z5.bean.PoiModel;
import com.mireria.jisngf42z5.bean.WebDateBean;
import com.mireria.jisngf42z5.net.CacheUtils;
import com.mireria.jisngf42z5.net.NetApplication;
import com.mireria.jisngf42z5.net.util.PublicUtil;
import com.mireria.jisngf42z5.net.util.SharePreferenceUtils;

import java.util.ArrayList;
import java.util.List;

public class MyApplication42 extends NetApplication {

    /**
     * Assigned at the start of onCreate, so getInstance() returns null to any code that runs
     * before the Application's onCreate.
     */
    public static MyApplication42 instance;

    public static MyApplication42 getInstance() {
        return instance;
    }

    public PoiModel poiModel;
    /**
     * Filled only by initWebDateList, which appends and never clears, so a second call would
     * double the list from 9 to 18 entries.
     */
    public List<WebDateBean> webDateList = new ArrayList<>();

    /**
     * Each entry points at the same bundled asset page; only the query parameters change:
     * longitude, latitude, a panorama id and a server host. The title is the display name, and the
     * add order is the list order.
     */
    public final void initWebDateList(){
        WebDateBean webDateBean = new WebDateBean();
        webDateBean.url = "file:///android_asset/web/panorama/google.html?longitude=35.06466316707807&latitude=31.02549174456576&panoId=HSaVyeCk6VGWMBVmRsPcXQ&server=cdn.zarchiver.cn";
        webDateBean.title = "孟希特国家公园";
        webDateList.add(webDateBean);

        WebDateBean webDateBean1 = new WebDateBean();
        webDateBean1.url = "file:///android_asset/web/panorama/google.html?longitude=-71.60276294282156&latitude=-33.03715652091909&panoId=UeGz5EBGTqeymRGGRjE53g&server=cdn.zarchiver.cn";
        webDateBean1.title = "playa 海滩";
        webDateList.add(webDateBean1);

        WebDateBean webDateBean2 = new WebDateBean();
        webDateBean2.url = "file:///android_asset/web/panorama/google.html?longitude=1.518018749103334&latitude=47.61546805280035&panoId=4ESLiuGhUgPHldrfgPiIPA&server=cdn.zarchiver.cn";
        webDateBean2.title = "香波堡";
        webDateList.add(webDateBean2);

        WebDateBean webDateBean3 = new WebDateBean();
        webDateBean3.url = "file:///android_asset/web/panorama/google.html?longitude=-71.81778350408187&latitude=-41.17569692386233&panoId=Lm20EyeF5b5AdLBInKXFxw&server=cdn.zarchiver.cn";
        webDateBean3.title = "国家公园纳韦尔·华皮公园";
        webDateList.add(webDateBean3);

        WebDateBean webDateBean4 = new WebDateBean();
        webDateBean4.url = "file:///android_asset/web/panorama/google.html?longitude=-85.689198942916&latitude=10.97747937871245&panoId=EdFStE6bF2_1xQIKbxaFiw&server=cdn.zarchiver.cn";
        webDateBean4.title = "瓜纳卡斯特保护区";
        webDateList.add(webDateBean4);

        WebDateBean webDateBean5 = new WebDateBean();
        webDateBean5.url = "file:///android_asset/web/panorama/google.html?longitude=174.8515378358998&latitude=-41.12441483161859&panoId=R98GxgptYpvEpSQkQLNeMQ&server=cdn.zarchiver.cn";
        webDateBean5.title = "肾上腺素森林";
        webDateList.add(webDateBean5);

        WebDateBean webDateBean6 = new WebDateBean();
        webDateBean6.url = "file:///android_asset/web/panorama/google.html?longitude=10.30855666311274&latitude=60.04948622055462&panoId=9d07oWHMuteTSPCYINZN2A&server=cdn.zarchiver.cn";
        webDateBean6.title = "国王景";
        webDateList.add(webDateBean6);

        WebDateBean webDateBean7 = new WebDateBean();
        webDateBean7.url = "file:///android_asset/web/panorama/google.html?longitude=5.880749937263033&latitude=53.21568558150972&panoId=AGBEixcZJGd0awt75ULK2A&server=cdn.zarchiver.cn";
        webDateBean7.title = "阿夸佐弗里斯兰";
        webDateList.add(webDateBean7);

        WebDateBean webDateBean8 = new WebDateBean();
        webDateBean8.url = "file:///android_asset/web/panorama/google.html?longitude=114.1862874642125&latitude=22.386502640255&panoId=CAISFm9WX0N3WmlicW9VQUFBUXZPbXBNeHc&server=cdn.zarchiver.cn";
        webDateBean8.title = "万佛寺";
        webDateList.add(webDateBean8);



    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, before onCreate, so classes in secondary dex files can
        // already be loaded when onCreate runs.
        MultiDex.install(this);
    }


    /**
     * Created on first use and then shared by every caller. There is no locking, so this relies on
     * being called from one thread.
     */
    public PoiModel getPoiModel() {
        if (poiModel == null) {
            poiModel = new PoiModel();
        }
        return poiModel;
    }

    /**
     * Privacy consent is set on both LocationClient and SDKInitializer before initialize. If any
     * of these throws, initialize is retried with the Application itself as the context. The
     * coordinate type is then set to BD09LL on either path, but it is skipped if the retry also
     * throws, because that exception propagates.
     */
    public void initMapSdk() {
        try {
            LocationClient.setAgreePrivacy(true);
            SDKInitializer.setAgreePrivacy(getApplicationContext(), true);
            SDKInitializer.initialize(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
            SDKInitializer.initialize(this);
        }
        SDKInitializer.setCoordType(CoordType.BD09LL);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the other init steps, so anything they trigger that calls getInstance()
        // already sees this object.
        instance = this;
        initWebDateList();
        Utils.init(this);
        CacheUtils.init(this);
        // The cast assumes the stored value is a Boolean and falls back to false when the key is
        // absent. Until the flag is true, Umeng is only pre-initialised, with the app key and
        // channel read from manifest meta-data.
        boolean privacyRead = (boolean) SharePreferenceUtils.get("isReadPrivacy", false);
        if (!privacyRead) {
            UMConfigure.preInit(this, PublicUtil.metadata(this, "UMENG_APPKEY"), PublicUtil.metadata(this, "UMENG_CHANNEL"));
        }
        CoreInitializer.init(this);
        // Install an empty VM policy so file:// URIs are not flagged
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.detectFileUriExposure();
        }
    }

}
