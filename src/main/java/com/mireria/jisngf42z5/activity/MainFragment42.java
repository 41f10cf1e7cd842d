/*
 * Second main tab: three MainDataFragment42 pages, created with types 1, 2 and 3, sit in a
 * ViewPager2 that only the three tab views can change. Tab clicks switch the indicator and jump to
 * the page without animation. The search button is shown only when CacheUtils.isNeedPay() is true.
 * It starts the search activity with the current page index plus one, which is the type number
 * that page was created with. initData calls setupViews to do all of this.
 */
package com.mireria.jisngf42z5.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.eyd4d.weixinggongditu.R;
import com.lantevo.map.databinding.FragmentMainBinding;
import com.mireria.jisngf42z5.net.CacheUtils;

import java.util.ArrayList;
import java.util.List;

public class MainFragment42 extends BaseFragment42<FragmentMainBinding> {
    /**
     * Filled in setupViews in the order types 1, 2, 3, which sets pages 0, 1, 2.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();

    public final void setupViews() {
        if (CacheUtils.isNeedPay()) {
            viewBinding.btnSearch.setVisibility(View.VISIBLE);
        } else {
            viewBinding.btnSearch.setVisibility(View.GONE);
        }

        fragments.add(MainDataFragment42.newInstance(1));
        fragments.add(MainDataFragment42.newInstance(2));
        fragments.add(MainDataFragment42.newInstance(3));

        MainFragment42.MyPagerAdapter adapter = new MainFragment42.MyPagerAdapter(this);
        adapter.setFragments(fragments);
        viewBinding.viewPager.setAdapter(adapter);
        // A limit of 3 keeps all three list pages alive, so their loaded items survive tab
        // switches.
        viewBinding.viewPager.setOffscreenPageLimit(3);
        viewBinding.viewPager.setUserInputEnabled(false);
        viewBinding.viewPager.setCurrentItem(0);

        viewBinding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Page 0 passes 1 and page 2 passes 3, matching the type given to that page's
                // newInstance call.
                AddressLKSearchActivity42.startIntent(requireActivity(), viewBinding.viewPager.getCurrentItem() + 1);
            }
        });

        viewBinding.tabFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateTabVisibility(0);
                viewBinding.viewPager.setCurrentItem(0, false);
            }
        });
        viewBinding.tabSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateTabVisibility(1);
                viewBinding.viewPager.setCurrentItem(1, false);
            }
        });

        viewBinding.tabThird.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateTabVisibility(2);
                viewBinding.viewPager.setCurrentItem(2, false);
            }
        });
    }

    /**
     * One indicator is shown for an index from 0 to 2; INVISIBLE keeps the others' space, and any
     * other index hides all three.
     */
    public final void updateTabVisibility(int index) {
        viewBinding.indicatorFirst.setVisibility(index == 0 ? View.VISIBLE : View.INVISIBLE);
        viewBinding.indicatorSecond.setVisibility(index == 1 ? View.VISIBLE : View.INVISIBLE);
        viewBinding.indicatorThird.setVisibility(index == 2 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void initData() {
        setupViews();

    }

    @Override
    public boolean isEventEnabled() {
        return false;
    }

    @Override
    public int getLayoutResId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_main;
    }
    public static MainFragment42 newInstance() {
        return new MainFragment42();
    }
    @Override
    public boolean isUserADControl() {
        return false;
    }

    /**
     * Only switches the indicators; the pager stays on its current page.
     */
    public static void switchTab(MainFragment42 mainFragment42, int i) {
        mainFragment42.updateTabVisibility(i);
    }

    /**
     * Built on the Fragment constructor, so the pages are child fragments of this fragment and
     * tied to its lifecycle.
     */
    public class MyPagerAdapter extends FragmentStateAdapter {

        public List<Fragment> fragments;

        public MyPagerAdapter(@NonNull Fragment fragment) {
            super(fragment);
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
}
