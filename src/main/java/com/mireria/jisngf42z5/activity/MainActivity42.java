/*
 * Hosts the app's four main pages in a ViewPager2 with swiping turned off, so only the four tab
 * views change pages. Each tab click sets its own indicator visible, hides the others, and jumps
 * straight to the page. onCreate creates and initializes a Baidu BMapManager with the application
 * context before calling super.onCreate, and shows a toast if init fails. initView also stores a
 * first-use timestamp once. Back press opens an exit dialog whose listener finishes the activity,
 * and each onResume shows an ad in adContainer.
 */
package com.mireria.jisngf42z5.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.baidu.lbsapi.BMapManager;
import com.eyd4d.weixinggongditu.R;
import com.mireria.jisngf42z5.MyApplication42;
import com.lantevo.map.databinding.ActivityMains323Binding;
import com.lantevo.map.dialog.DialogExit272;
import com.mireria.jisngf42z5.net.util.SharePreferenceUtils;

import java.util.ArrayList;
import java.util.List;

public class MainActivity42 extends BaseActivity42<ActivityMains323Binding> {

    /**
     * The order of adds in initView sets page indices 0 to 3, which match the tab and indicator
     * indices used in updateTabVisibility.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    private BMapManager mBMapManager = null;

    /**
     * Serves the prebuilt fragment instances by position instead of creating new ones, and reports
     * zero pages until setFragments is called.
     */
    public class MyPagerAdapter extends FragmentStateAdapter {

        public List<Fragment> fragments;

        public MyPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        public void setFragments(List<Fragment> fragments) {
            this.fragments = fragments;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            return fragments == null ? 0 : fragments.size();
        }
    }

    private void finishActivity(String result) {
        finish();
    }

    /**
     * Exactly one indicator is visible for an index from 0 to 3; INVISIBLE keeps the hidden ones'
     * space in the layout, and any other index hides all four.
     */
    private void updateTabVisibility(int index) {
        viewBinding.indicatorHome.setVisibility(index == 0 ? View.VISIBLE : View.INVISIBLE);
        viewBinding.indicatorMain.setVisibility(index == 1 ? View.VISIBLE : View.INVISIBLE);
        viewBinding.indicatorSouth.setVisibility(index == 2 ? View.VISIBLE : View.INVISIBLE);
        viewBinding.indicatorMine.setVisibility(index == 3 ? View.VISIBLE : View.INVISIBLE);
    }

    public void initEngineManager(Context context) {
        // The manager is created only once, but init is called again on every call.
        if (mBMapManager == null) {
            mBMapManager = new BMapManager(context);
        }
        // init reports failure through its boolean result; the state callback passed here ignores
        // what it receives.
        if (!mBMapManager.init(state -> {
        })) {
            Toast.makeText(MyApplication42.getInstance().getApplicationContext(),
                    "BMapManager  初始化错误!", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void initView() {
        mFragments.add(new HomeFragment());
        mFragments.add(MainFragment42.newInstance());
        // USE_TIME is read as a Long with 0 meaning not yet recorded, so the timestamp is written
        // only on the first run and stays fixed afterward.
        if (((Long) SharePreferenceUtils.get("USE_TIME", 0L)) == 0) {
            SharePreferenceUtils.put("USE_TIME", System.currentTimeMillis());
        }

        mFragments.add(new SouthFragment425());
        mFragments.add(MyMineFragment425.newInstance());
        MyPagerAdapter adapter = new MyPagerAdapter(this);
        adapter.setFragments(mFragments);
        viewBinding.viewPager.setAdapter(adapter);
        // A limit of 4 keeps all four pages alive instead of rebuilding them on tab switches.
        viewBinding.viewPager.setOffscreenPageLimit(4);
        viewBinding.viewPager.setUserInputEnabled(false);
        // No updateTabVisibility call happens here, so the indicator for page 0 relies on its
        // initial layout state.
        viewBinding.viewPager.setCurrentItem(0);
        viewBinding.tabHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateTabVisibility(0);
                // false jumps to the page without a scroll animation.
                viewBinding.viewPager.setCurrentItem(0, false);
            }
        });
        viewBinding.tabMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateTabVisibility(1);
                viewBinding.viewPager.setCurrentItem(1, false);
            }
        });
        viewBinding.tabSouth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateTabVisibility(2);
                viewBinding.viewPager.setCurrentItem(2, false);
            }
        });
        viewBinding.tabMine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateTabVisibility(3);
                viewBinding.viewPager.setCurrentItem(3, false);
            }
        });
    }

    @Override
    public void onBackPressed() {

        // 监听返回键，弹出退出对话框
        DialogExit272 dialogExit = DialogExit272.newInstance();
        // finishActivity ignores its result argument and just finishes this activity.
        dialogExit.setListener(this::finishActivity);
        dialogExit.show(getSupportFragmentManager(), "DialogExit272");
    }


    /**
     * @param savedInstanceState 在activity创建过程中，如果系统资源不足，activity可能会被销毁。
     *                           之后，如果资源重新可用，则activity会被重新创建。
     *                           当这种情况发生时，包含activity信息的Bundle对象将被传回给新创建的activity，
     *                           以便恢复先前的状态。如果不需要保存和恢复，这个参数中的null
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and passes the application instance rather than this activity
        // as the context.
        initEngineManager(MyApplication42.getInstance());
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the ad is requested again each time the activity returns to the
        // front.
        adControl.showAd(viewBinding.adContainer, this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_mains323;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    public void placeholderOne() {

    }

    public void placeholderTwo() {

    }

    public void placeholderThree() {

    }

    public void placeholderFour() {

    }

    public void placeholderFive() {

    }

    public void placeholderSix() {

    }
}
