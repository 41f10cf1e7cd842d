/*
 * Loads one tab's scenic spot list page by page. initData reads the type argument, sets up the
 * grid and a refresh layout that only loads more, resets pageIndex to 0 and requests the first
 * page. Each load-more raises pageIndex and requests again. Results reach showList through
 * View.post, which replaces the adapter data for page 0 and appends otherwise, then leaves
 * load-more on only if a full page came back. Item taps go to openSpot.
 */
package com.mireria.jisngf42z5.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import base.platform.app.callback.StreetListCallback;

import com.eyd4d.weixinggongditu.R;
import com.lantevo.map.databinding.FragmentMainDataBinding;
import com.mireria.jisngf42z5.adapters.DataListAdapter;
import com.mireria.jisngf42z5.net.CacheUtils;
import com.mireria.jisngf42z5.net.NRequestManager;
import com.mireria.jisngf42z5.net.StreetNetEventBusAPI;
import com.mireria.jisngf42z5.net.common.dto.SearchScenicSpotDto;
import com.mireria.jisngf42z5.net.common.vo.CountryVO;
import com.mireria.jisngf42z5.net.common.vo.ScenicSpotVO;
import com.mireria.jisngf42z5.net.constants.FeatureEnum;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.List;

/**
 * One list page of the second main tab: the scenic spots of the "type" argument (1 baidu, 2
 * google, 3 720yun) in a two-column grid, a page at a time as the list is scrolled.
 */
public class MainDataFragment42 extends BaseFragment42<FragmentMainDataBinding> implements OnLoadMoreListener {

    /**
     * Stays 1 when the fragment has no arguments.
     */
    private int type = 1;
    private int pageIndex = 0;
    private DataListAdapter adapter;

    public static MainDataFragment42 newInstance(int type) {
        MainDataFragment42 fragment = new MainDataFragment42();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
        viewBinding.recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        adapter = new DataListAdapter(this::openSpot);
        viewBinding.recyclerView.setAdapter(adapter);
        viewBinding.refreshLayout.setOnLoadMoreListener(this);
        // Pull-to-refresh is off, so the only way to fetch again is scrolling to load more.
        viewBinding.refreshLayout.setEnableRefresh(false);
        pageIndex = 0;
        requestData();
    }

    private void requestData() {
        SearchScenicSpotDto dto = new SearchScenicSpotDto();
        dto.setKeyword("");
        // Any type other than 2 or 3 falls back to the baidu tag, and only type 2 is marked
        // international.
        dto.setTag(type == 2 ? "google" : type == 3 ? "720yun" : "baidu");
        dto.setInternational(type == 2);
        dto.setPageIndex(pageIndex);
        dto.setPageSize(StreetNetEventBusAPI.PAGE_SIZE);
        NRequestManager.getStreetListNew(dto, new StreetListCallback() {
            @Override
            public void onScenicList(List<ScenicSpotVO> list) {
                // post runs showList on the UI thread, whatever thread delivers the callback.
                rootView.post(() -> showList(list));
            }

            @Override
            public void onCountryList(List<CountryVO> countryList) {
            }
        });
    }

    private void showList(List<ScenicSpotVO> list) {
        // pageIndex is read when the result is shown, so page 0 replaces the list and every later
        // page appends to it.
        if (pageIndex == 0) {
            adapter.setData(list);
        } else {
            adapter.addData(list);
        }
        // A full page, meaning at least PAGE_SIZE items, may have more after it; a shorter page is
        // treated as the last one and turns load-more off.
        viewBinding.refreshLayout.setEnableLoadMore(list.size() >= StreetNetEventBusAPI.PAGE_SIZE);
        // Ends the loading indicator after every response, whether or not more pages remain.
        viewBinding.refreshLayout.finishLoadMore();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before the request so showList sees a nonzero index and appends.
        pageIndex++;
        requestData();
    }

    /**
     * A VIP spot asks an unpaid user to unlock VIP first (the host's VIP hint); any other spot opens.
     */
    private void openSpot(ScenicSpotVO vo) {
        // The dialog appears only when all three conditions hold; a spot without the VIP flag
        // always opens.
        if (vo.isVip() && CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
            ((BaseActivity42<?>) requireActivity()).showVipDialog(0);
        } else {
            WebActivity42.startMe(requireActivity(), vo);
        }
    }

    @Override
    public boolean isEventEnabled() {
        return false;
    }

    @Override
    public int getLayoutResId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_main_data;
    }
    @Override
    public boolean isUserADControl() {
        return false;
    }
}
