/*
 * Lists live video sources. initParam sets the title and calls requestData. requestData builds the
 * adapter, shows a cancelable progress dialog and asks MapVRAPI.getLive for the list. The callback
 * moves to the UI thread, dismisses the dialog, and fills the RecyclerView or shows a "no data"
 * toast when the list is null. Tapping a video calls openVideo, which asks for VIP first when the
 * video is VIP, payment is needed and MAP_VR is not unlocked; otherwise it starts playback.
 * onResume shows an ad in adContainer.
 */
package com.mireria.jisngf42z5.activity;

import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.eyd4d.weixinggongditu.R;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.CircleDialog;
import com.mireria.jisngf42z5.adapters.LiveListAdapter;
import com.lantevo.map.databinding.FragmentMainLiveBinding;
import com.mireria.jisngf42z5.net.CacheUtils;
import com.mireria.jisngf42z5.net.MapVRAPI;
import com.mireria.jisngf42z5.net.common.vo.VideoSourceVO;
import com.mireria.jisngf42z5.net.constants.FeatureEnum;

import java.util.List;

public class MainLiveActivity extends BaseActivity42<FragmentMainLiveBinding>{


    private LiveListAdapter adapter;
    private BaseCircleDialog circleDialog;
    private String url = "http://world.ipanda.com/live_m.html";

    private void initViews() {

        requestData();
    }
    private void openVideo(VideoSourceVO vo) {
        // All three conditions must hold for the VIP dialog; a video without the VIP flag always
        // plays.
        if (vo.isVip() && CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
            showVipDialog(0);
        } else {
            PlayLiveActivity413.startIntent(this, vo);
        }
    }
    public static MainLiveActivity newInstance() {
        return new MainLiveActivity();
    }
    private void requestData() {
        adapter = new LiveListAdapter(MainLiveActivity.this);
        adapter.setOnItemClickListener(video -> {
            openVideo(video);
        });
        // Dismissing any earlier dialog first keeps repeated requests from stacking progress
        // dialogs.
        if (circleDialog != null) {
            circleDialog.dismiss();
        }
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setWidth(0.5f);
        builder.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);
        builder.setProgressText("加载中...");
        builder.setProgressStyle(1);
        // The reference is kept so the result callback can dismiss this dialog.
        circleDialog=builder.show(getSupportFragmentManager());
        MapVRAPI.getLive(videoList -> MainLiveActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (circleDialog != null) {
                    circleDialog.dismiss();
                }
                // Only null triggers the toast; a non-null empty list shows nothing, since
                // setResultList skips it.
                if (videoList != null) {
                    MainLiveActivity.this.setResultList(videoList);
                }else{
                    Toast.makeText(MainLiveActivity.this,"暂无数据",Toast.LENGTH_SHORT).show();
                }
            }
        }));
    }
    private void setResultList(List<VideoSourceVO> result) {
        // The layout manager and adapter are attached only when results exist, so an empty
        // response leaves the RecyclerView without an adapter.
        if (result != null && !result.isEmpty()) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setSmoothScrollbarEnabled(true);
            layoutManager.setAutoMeasureEnabled(true);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            viewBinding.recyclerView.setLayoutManager(layoutManager);
            viewBinding.recyclerView.setHasFixedSize(true);
            viewBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
            viewBinding.recyclerView.setNestedScrollingEnabled(false);
            viewBinding.recyclerView.setAdapter(adapter);
            adapter.setData(result);
        }
    }

    @Override
    public void initParam() {
        super.initParam();
        setTitleText("直播列表");
        // Loading starts here in initParam, right after the title is set.
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showAd(viewBinding.adContainer, this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return  R.layout.fragment_main_live;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }
}
