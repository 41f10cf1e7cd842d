/*
 * Shows a grid of place categories and opens a nearby search for the one the user taps, while a
 * location client keeps the application-wide position current. Each category handler passes its
 * fixed keyword to openNearbySearch. That method first checks GPS, then asks for location
 * permission, and only on grant starts SearAddressNearActivity42 with the keyword and the
 * mCheckbox flag. initParam starts the location client through map(), and its listener writes each
 * valid fix into the POI model held by MyApplication42 and shows the city in tvName. The client is
 * stopped in onPause and started again in onResume, so updates only arrive while the screen is in
 * front.
 */
package com.mireria.jisngf42z5.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import lib.app.common.util.LocationUtil;
import lib.app.common.util.PermissionConstants;
import lib.app.common.util.PermissionUtil;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.eyd4d.weixinggongditu.R;
import com.mireria.jisngf42z5.MyApplication42;
import com.lantevo.map.databinding.ActivityPoiNearBinding;
import com.mylhyl.circledialog.CircleDialog;

//地图附近列表界面
public class PoiNearActivity42 extends BaseActivity42<ActivityPoiNearBinding> {
    /**
     * Starts true and is flipped only by the linClickNear row, which also swaps the checkbox
     * image. It is forwarded unchanged to every SearAddressNearActivity42 launch from this screen,
     * including the blank-keyword one from the right-hand icon.
     */
    private boolean mCheckbox = true;

    /**
     * Created in initLocationClient, stopped in onPause and started again in onResume; it stays
     * null if the constructor throws.
     */
    private LocationClient mLocClient;

    /**
     * Starts this screen with a bare intent carrying no extras, so the screen needs nothing from
     * the caller.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, PoiNearActivity42.class);
        context.startActivity(intent);
    }

    /**
     * Bound to the clickFinish view in initParam; it only closes this screen.
     */
    private void onCloseClick(View v) {
        finish();
    }

    /**
     * Each category handler takes a View only so it fits View.OnClickListener as a method
     * reference; the view is ignored and the handler passes one fixed keyword on.
     */
    private void clickCafe(View v) {
        openNearbySearch("咖啡厅");
    }

    private void clickCinema(View v) {
        openNearbySearch("电影院");
    }

    private void clickStarHotel(View v) {
        openNearbySearch("星级酒店");
    }

    private void clickScenicSpot(View v) {
        openNearbySearch("风景区");
    }

    private void clickBathhouse(View v) {
        openNearbySearch("洗浴");
    }

    private void clickBarbecue(View v) {
        openNearbySearch("烧烤");
    }

    private void clickParking(View v) {
        openNearbySearch("停车场");
    }

    private void clickDiscountHotel(View v) {
        openNearbySearch("特价酒店");
    }

    private void clickHotpot(View v) {
        openNearbySearch("火锅");
    }

    private void clickBar(View v) {
        openNearbySearch("酒吧");
    }

    private void clickAtm(View v) {
        openNearbySearch("ATM");
    }

    private void clickCoachStation(View v) {
        openNearbySearch("汽车站");
    }

    private void clickGuesthouse(View v) {
        openNearbySearch("宾馆");
    }

    private void clickOpen24HourStore(View v) {
        openNearbySearch("24小时店");
    }

    private void clickBookstore(View v) {
        openNearbySearch("书店");
    }

    private void clickKtv(View v) {
        openNearbySearch("KTV");
    }

    private void clickBudgetHotel(View v) {
        openNearbySearch("快捷酒店");
    }

    private void clickResort(View v) {
        openNearbySearch("度假村");
    }

    private void clickChargingStation(View v) {
        openNearbySearch("充电站");
    }

    private void clickExpress(View v) {
        openNearbySearch("快递");
    }

    private void clickBankOfChina(View v) {
        openNearbySearch("中国银行");
    }

    private void clickBankOfCommunications(View v) {
        openNearbySearch("交通银行");
    }

    private void clickMassage(View v) {
        openNearbySearch("按摩");
    }

    private void clickWesternRestaurant(View v) {
        openNearbySearch("西餐");
    }

    private void clickPostOffice(View v) {
        openNearbySearch("中国邮政");
    }

    private void clickHospital(View v) {
        openNearbySearch("医院");
    }

    private void clickChineseRestaurant(View v) {
        openNearbySearch("中餐");
    }

    private void clickWalmart(View v) {
        openNearbySearch("沃尔玛");
    }

    private void clickBank(View v) {
        openNearbySearch("银行");
    }

    private void clickFastFood(View v) {
        openNearbySearch("快餐");
    }

    private void clickShoppingCenter(View v) {
        openNearbySearch("购物中心");
    }

    private void clickShopping(View v) {
        openNearbySearch("购物");
    }

    private void clickAgriculturalBank(View v) {
        openNearbySearch("农业银行");
    }

    private void clickTrainStation(View v) {
        openNearbySearch("火车站");
    }

    private void clickIcbc(View v) {
        openNearbySearch("工商银行");
    }

    private void clickHardwareStore(View v) {
        openNearbySearch("五金店");
    }

    private void clickFood(View v) {
        openNearbySearch("美食");
    }

    private void clickHotel(View v) {
        openNearbySearch("酒店");
    }

    private void clickYouthHostel(View v) {
        openNearbySearch("青年旅社");
    }

    private void clickServiceArea(View v) {
        openNearbySearch("服务区");
    }

    private void clickGasStation(View v) {
        openNearbySearch("加油站");
    }

    private void clickDepartmentStore(View v) {
        openNearbySearch("商场");
    }

    private void clickGrocery(View v) {
        openNearbySearch("超市");
    }

    private void clickCngStation(View v) {
        openNearbySearch("加气站");
    }

    private void clickSubwayStation(View v) {
        openNearbySearch("地铁站");
    }

    private void clickCmbBank(View v) {
        openNearbySearch("招商银行");
    }

    private void clickGymnasium(View v) {
        openNearbySearch("体育馆");
    }

    private void clickPharmacy(View v) {
        openNearbySearch("药店");
    }

    private void clickConstructionBank(View v) {
        openNearbySearch("建设银行");
    }

    private void clickBusStop(View v) {
        openNearbySearch("公交站");
    }

    private void clickHighSpeedRailStation(View v) {
        openNearbySearch("高铁站");
    }

    private void clickToilet(View v) {
        openNearbySearch("厕所");
    }

    private void clickMuseum(View v) {
        openNearbySearch("博物馆");
    }

    private void clickMilkTea(View v) {
        openNearbySearch("奶茶");
    }

    private void clickPhotoStudio(View v) {
        openNearbySearch("照相馆");
    }

    private void clickBuffet(View v) {
        openNearbySearch("自助餐");
    }

    private void clickFoodMarket(View v) {
        openNearbySearch("菜市场");
    }

    private void clickSupermarketChain(View v) {
        openNearbySearch("大型超市");
    }

    private void clickZoo(View v) {
        openNearbySearch("动物园");
    }

    private void clickPingAnBank(View v) {
        openNearbySearch("平安银行");
    }

    private void clickAmusementPark(View v) {
        openNearbySearch("游乐园");
    }

    private void clickAttraction(View v) {
        openNearbySearch("景点");
    }

    private void clickPark(View v) {
        openNearbySearch("公园");
    }

    private void clickHeritageSite(View v) {
        openNearbySearch("名胜古迹");
    }

    private void clickFootMassage(View v) {
        openNearbySearch("足疗");
    }

    private void clickPedestrianStreet(View v) {
        openNearbySearch("步行街");
    }

    private void clickBotanicalGarden(View v) {
        openNearbySearch("植物园");
    }

    private void clickLeisureEntertainment(View v) {
        openNearbySearch("休闲娱乐");
    }

    private void clickInternetCafe(View v) {
        openNearbySearch("网吧");
    }

    private void clickWandaPlaza(View v) {
        openNearbySearch("万达广场");
    }

    private void clickApartmentHotel(View v) {
        openNearbySearch("公寓酒店");
    }

    /**
     * The order matters: the GPS prompt comes first and the permission request second, so a user
     * with GPS off never sees the permission dialog on that tap. The keyword is captured by the
     * callback, so the keyword of the tapped item is the one used whenever the grant arrives.
     */
    private void openNearbySearch(String title) {
        // When checkGpsEnabledWithPrompt returns false, the GPS dialog is shown and the tap is
        // dropped, so the user has to tap the item again after turning on GPS.
        if (checkGpsEnabledWithPrompt()){
            PermissionUtil.requestFromActivity(this, PermissionUtil.LOCATION_PERMISSIONS, PermissionConstants.LOCATION, new PermissionUtil.Callback() {
                @Override
                public void onGranted() {
                    // mCheckbox is read here, when permission is granted, not when the item was
                    // tapped, so a toggle between the two would be picked up.
                    SearAddressNearActivity42.startIntent(PoiNearActivity42.this, title, mCheckbox);
                }

                @Override
                public void onDenied() {

                }
            });
        }
    }

    /**
     * Used as the positive-button listener of the GPS dialog, which is why it takes a View and
     * returns a boolean. While the settings screen is open this activity pauses and stops the
     * location client; returning brings onResume, which starts the client again.
     */
    private boolean openLocationSettings(View view) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(intent, 9007);
        return true;
    }

    @Override
    public void initParam() {
        // The base setup runs first, and then map() starts location before any click listener is
        // set, so position updates may already be arriving while the grid is being wired.
        super.initParam();
        map();

        // The right-hand title icon is looked up by id instead of through viewBinding, and it
        // opens the search screen with an empty keyword and no GPS or permission check.
        findViewById(R.id.ivRightImage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearAddressNearActivity42.startIntent(PoiNearActivity42.this, "", mCheckbox);
            }
        });
        viewBinding.linClickNear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag and its image are changed together here and nowhere else, so the
                // picture always matches the value that will be sent. For example, one tap makes
                // the flag false and shows checkbox_n.
                mCheckbox = !mCheckbox;
                viewBinding.imgCheckbox.setImageResource(mCheckbox ? R.mipmap.checkbox_s : R.mipmap.checkbox_n);
            }
        });
        // Each item passes a fixed Chinese keyword to openNearbySearch.
        viewBinding.tvMs.setOnClickListener(this::clickFood);
        viewBinding.tvZc.setOnClickListener(this::clickChineseRestaurant);
        viewBinding.tvHg.setOnClickListener(this::clickHotpot);
        // The close button, like the right-hand icon, is found by id rather than through
        // viewBinding.
        findViewById(R.id.clickFinish).setOnClickListener(this::onCloseClick);
        viewBinding.tvKc.setOnClickListener(this::clickFastFood);
        viewBinding.tvSk.setOnClickListener(this::clickBarbecue);
        viewBinding.tvNc.setOnClickListener(this::clickMilkTea);
        viewBinding.tvZzc.setOnClickListener(this::clickBuffet);
        viewBinding.tvJb.setOnClickListener(this::clickBar);
        viewBinding.tvKft.setOnClickListener(this::clickCafe);
        viewBinding.tvXc.setOnClickListener(this::clickWesternRestaurant);
        viewBinding.tvJd.setOnClickListener(this::clickAttraction);
        viewBinding.tvGy.setOnClickListener(this::clickPark);
        viewBinding.tvMsgj.setOnClickListener(this::clickHeritageSite);
        viewBinding.tvFjq.setOnClickListener(this::clickScenicSpot);
        viewBinding.tvDjc.setOnClickListener(this::clickResort);
        viewBinding.tvDwy.setOnClickListener(this::clickZoo);
        viewBinding.tvZwy.setOnClickListener(this::clickBotanicalGarden);
        viewBinding.tvBwg.setOnClickListener(this::clickMuseum);
        viewBinding.tvJd2.setOnClickListener(this::clickHotel);
        viewBinding.tvBg.setOnClickListener(this::clickGuesthouse);
        viewBinding.tvKjjd.setOnClickListener(this::clickBudgetHotel);
        viewBinding.tvXjjd.setOnClickListener(this::clickStarHotel);
        viewBinding.tvTjjd.setOnClickListener(this::clickDiscountHotel);
        viewBinding.tvQnls.setOnClickListener(this::clickYouthHostel);
        viewBinding.tvGyjd.setOnClickListener(this::clickApartmentHotel);
        viewBinding.tvYy.setOnClickListener(this::clickHospital);
        viewBinding.tvCs.setOnClickListener(this::clickGrocery);
        viewBinding.tvYd.setOnClickListener(this::clickPharmacy);
        viewBinding.tvCs2.setOnClickListener(this::clickToilet);
        viewBinding.tvCsc.setOnClickListener(this::clickFoodMarket);
        viewBinding.tvKd.setOnClickListener(this::clickExpress);
        viewBinding.tvWjd.setOnClickListener(this::clickHardwareStore);
        viewBinding.tvZxg.setOnClickListener(this::clickPhotoStudio);
        viewBinding.tvSd.setOnClickListener(this::clickBookstore);
        viewBinding.tvTyg.setOnClickListener(this::clickGymnasium);
        viewBinding.tvGw.setOnClickListener(this::clickShopping);
        viewBinding.tvSc.setOnClickListener(this::clickDepartmentStore);
        viewBinding.tvGwzx.setOnClickListener(this::clickShoppingCenter);
        viewBinding.tvDxcs.setOnClickListener(this::clickSupermarketChain);
        viewBinding.tvBxj.setOnClickListener(this::clickPedestrianStreet);
        viewBinding.tvWdgc.setOnClickListener(this::clickWandaPlaza);
        viewBinding.tvWem.setOnClickListener(this::clickWalmart);
        viewBinding.tv24.setOnClickListener(this::clickOpen24HourStore);
        viewBinding.tvYh.setOnClickListener(this::clickBank);
        viewBinding.tvATM.setOnClickListener(this::clickAtm);
        viewBinding.tvZgyh.setOnClickListener(this::clickBankOfChina);
        viewBinding.tvJsyh.setOnClickListener(this::clickConstructionBank);
        viewBinding.tvGsyh.setOnClickListener(this::clickIcbc);
        viewBinding.tvZsyh.setOnClickListener(this::clickCmbBank);
        viewBinding.tvNyyh.setOnClickListener(this::clickAgriculturalBank);
        viewBinding.tvJtyh.setOnClickListener(this::clickBankOfCommunications);
        viewBinding.tvZgyz.setOnClickListener(this::clickPostOffice);
        viewBinding.tvPayh.setOnClickListener(this::clickPingAnBank);
        viewBinding.tvJyz.setOnClickListener(this::clickGasStation);
        viewBinding.tvDtz.setOnClickListener(this::clickSubwayStation);
        viewBinding.tvTcc.setOnClickListener(this::clickParking);
        viewBinding.tvGjz.setOnClickListener(this::clickBusStop);
        viewBinding.tvQcz.setOnClickListener(this::clickCoachStation);
        viewBinding.tvJqz.setOnClickListener(this::clickCngStation);
        viewBinding.tvFwq.setOnClickListener(this::clickServiceArea);
        viewBinding.tvCdz.setOnClickListener(this::clickChargingStation);
        viewBinding.tvGtz.setOnClickListener(this::clickHighSpeedRailStation);
        viewBinding.tvHcz.setOnClickListener(this::clickTrainStation);
        viewBinding.tvXxyl.setOnClickListener(this::clickLeisureEntertainment);
        viewBinding.tvWb.setOnClickListener(this::clickInternetCafe);
        viewBinding.tvXy.setOnClickListener(this::clickBathhouse);
        viewBinding.tvZl.setOnClickListener(this::clickFootMassage);
        viewBinding.tvDyy.setOnClickListener(this::clickCinema);
        viewBinding.tvAm.setOnClickListener(this::clickMassage);
        viewBinding.tvKTV.setOnClickListener(this::clickKtv);
        viewBinding.tvYly.setOnClickListener(this::clickAmusementPark);

    }

    //获取地图坐标  查询位置等
    private void map() {
        // The location client is built and started in map(), so location begins as soon as
        // initParam runs.
        initLocationClient();
    }

    /**
     * Builds, configures and starts the location client; called once from initParam through
     * map().
     */
    public void initLocationClient() {
        try {
            // If construction throws, the exception is printed and the screen goes on without
            // location.
            mLocClient = new LocationClient(MyApplication42.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // Requests high-accuracy mode with GPS, bd09ll coordinates, altitude, a street address and
        // a location description, so the listener can fill every field of the POI model.
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setOpenGps(true);
        // 1000 * 10 = 10000 ms, so a new fix is requested every 10 seconds while the client runs.
        option.setScanSpan(1000 * 10);
        option.setIsNeedAltitude(true);
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        option.setLocationNotify(true);
        option.setNeedDeviceDirect(true);
        // The listener is registered before setLocOption and start, so fixes delivered after start
        // reach it. It is the only listener added here, and it does nothing when the location is
        // null.
        mLocClient.registerLocationListener(new BDAbstractLocationListener() {

            @Override
            public void onReceiveLocation(BDLocation location) {
                if (location == null) {
                    return;
                }
                // A fix is kept only when both latitude and longitude are non-zero and neither
                // equals Double.MIN_VALUE, the smallest positive double (4.9E-324); both values
                // are treated as no fix. A latitude of exactly 0, on the equator, is rejected too.
                if (location.getLatitude() != 0 && location.getLongitude() != 0
                        && location.getLatitude() != Double.MIN_VALUE && location.getLongitude() != Double.MIN_VALUE) {
                    // The POI model lives on the application object, so the stored position
                    // outlasts this activity. Each valid fix overwrites longitude, latitude, city,
                    // altitude and address, and resets the name to the fixed label "我的位置".
                    MyApplication42.getInstance().getPoiModel().setLongitude(location.getLongitude());
                    MyApplication42.getInstance().getPoiModel().setLatitude(location.getLatitude());
                    MyApplication42.getInstance().getPoiModel().setName("我的位置");
                    MyApplication42.getInstance().getPoiModel().setCity(location.getCity());
                    MyApplication42.getInstance().getPoiModel().setAltitude(location.getAltitude());
                    MyApplication42.getInstance().getPoiModel().setAddress(location.getAddrStr());
                    // Only the city appears on this screen; the other fields go to the shared
                    // model alone.
                    viewBinding.tvName.setText(location.getCity());
                }
            }
        });
        // Options are applied after the listener is registered and before start, so the client
        // starts with the 10-second span and the address settings.
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    /**
     * Returns true when a search may go ahead. On devices below Android M the GPS state is never
     * checked; an API 22 device, for example, always gets true. On M and above, GPS off shows the
     * dialog and returns false.
     */
    public boolean checkGpsEnabledWithPrompt() {//GPS 是否打开
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!LocationUtil.isGpsOpen(this)) {
                CircleDialog.Builder builder = new CircleDialog.Builder();
                builder.setTitle("提示");
                // The lambda makes the dialog cancelable before it is shown.
                builder.configDialog(params -> params.cancelable = true);
                // The dialog is set to half width; its title, message and both buttons are set
                // before show.
                builder.setWidth(0.5f);
                builder.setText("您的GPS未打开，某些功能不能使用，请打开GPS");
                // The negative button has no listener attached.
                builder.setNegative("暂不", null);
                // The positive button opens the system location settings through
                // openLocationSettings.
                builder.setPositive("打开", this::openLocationSettings);
                // The dialog is shown through the support fragment manager, and the method returns
                // false at once rather than waiting for the user's choice.
                builder.show(getSupportFragmentManager());
                return false;
            }
        }
        return true;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        // The layout returned here is the one whose views viewBinding exposes, such as tvName,
        // addLine and the category items.
        return R.layout.activity_poi_near;
    }

    @Override
    public boolean isUserADControl() {
        // Returns true to the base class on every call; onResume uses the inherited adControl to
        // show the ad.
        return true;
    }


    @Override
    public void onPause() {
        // The base onPause runs before the client is stopped.
        super.onPause();
        // The client is stopped on every pause and started again on resume.
        if (mLocClient != null) {//gps
            // The isStarted check means stop is only called on a running client; a null client is
            // skipped by the outer check.
            if (mLocClient.isStarted()) {
                mLocClient.stop();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check covers a client whose constructor threw. The isStarted check keeps a
        // client that is already running from being started a second time.
        if (mLocClient != null && !mLocClient.isStarted()) {
            mLocClient.start();
        }
        // The ad is shown into addLine on every resume, including the one after returning from the
        // location settings.
        adControl.showAd(viewBinding.addLine, this);
    }


    public void s234ets() { }
    public void s2et3s() { }
    public void s2ets() { }
    public void s344ets() { }
    public void s34ets() { }
    public void sldfjls() { }
}
