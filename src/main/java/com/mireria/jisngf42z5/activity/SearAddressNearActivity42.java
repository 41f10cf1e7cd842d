/*
 * Lets the user type a keyword and lists matching places from PoiSearch, either near the position
 * held by the application's POI model or across that model's city, chosen by the "tag" extra. Text
 * edits, the editor's done or enter key, and the search button each reset the page counter and
 * call search(). search() builds the option for the chosen mode and sends it, and the shared
 * listener then fills or extends the adapter and switches between the result and empty views.
 * Load-more from the refresh layout raises the counter and repeats the query for the next page.
 * Tapping a result closes the keyboard and opens the detail screen, and onDestroy releases the
 * PoiSearch instance.
 */
package com.mireria.jisngf42z5.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.blankj.utilcode.util.KeyboardUtils;
import com.eyd4d.weixinggongditu.R;
import com.mireria.jisngf42z5.MyApplication42;
import com.mireria.jisngf42z5.adapters.SearchAddressResultNearAdapter;
import com.lantevo.map.databinding.ActivitySearchAllNearBinding;
import com.mireria.jisngf42z5.net.util.PublicUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.List;

/**
 * Search screen for places, either around the stored position or within the stored city, depending
 * on the "tag" extra. Results are paged, and the page counter "number" restarts at 0 for every new
 * query.
 */
public class SearAddressNearActivity42 extends BaseActivity42<ActivitySearchAllNearBinding> implements View.OnClickListener, OnLoadMoreListener {
    /**
     * Holds the "str" extra at start and then the text after each edit; the city branch of
     * search() sends this field as its keyword, while the nearby branch reads the edit text
     * directly.
     */
    private String mStrSearch = "";

    private SearchAddressResultNearAdapter searchAddressAdapter;
    /**
     * Uses a vertical list whose adapter passes the tapped PoiInfo to openDetail.
     */
    private void initRecyclerView() {
        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        searchAddressAdapter = new SearchAddressResultNearAdapter(new SearchAddressResultNearAdapter.OnSearchResultClickListener() {

            @Override
            public void onAddressSelect(PoiInfo info) {
                openDetail(info);
            }

        });
        viewBinding.recyclerView.setAdapter(searchAddressAdapter);
    }
    /**
     * Wires the clear icon and the search button to onClick, and hooks both the text watcher and
     * the editor action to search().
     */
    private void initSearchViews() {
        viewBinding.ivClear.setOnClickListener(this);
        viewBinding.tvSearchs.setOnClickListener(this);
        viewBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mStrSearch = s.toString();
                viewBinding.ivClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                // Every edit starts a fresh query from page 0, so typing sends one request per
                // change.
                number = 0;
                search();
                viewBinding.tvSearchs.setVisibility(View.VISIBLE);
                // search() returns early on blank input, so clearing the text hides the header,
                // empty view, results and search button here instead.
                if (s.length() == 0) {
                    viewBinding.resultHeader.setVisibility(View.GONE);
                    viewBinding.emptyView.setVisibility(View.GONE);
                    viewBinding.resultContainer.setVisibility(View.GONE);
                    viewBinding.tvSearchs.setVisibility(View.INVISIBLE);
                }
            }
        });
        viewBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME actions can arrive with a null event, hence the null check before reading
                // the key code; returning true consumes the action so the default handling does
                // not run.
                if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    PublicUtil.closeKeyboard(viewBinding.etSearch, SearAddressNearActivity42.this);
                    number = 0;
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    private PoiSearch mPoiSearch;

    @Override
    public void initView() {
        super.initView();
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(listener);
        mStrSearch = getIntent().getStringExtra("str");
        // Defaults to true, so an intent without "tag" runs a nearby search.
        mTagNear = getIntent().getBooleanExtra("tag", true);
        initSearchViews();
        initRecyclerView();
        findViewById(R.id.imgBacks).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PublicUtil.closeKeyboard(viewBinding.etSearch, SearAddressNearActivity42.this);
                finish();
            }
        });
        viewBinding.refreshLayout.setEnableLoadMore(true);
        viewBinding.refreshLayout.setOnLoadMoreListener(this);
        viewBinding.refreshLayout.setEnableRefresh(false);
        // With no keyword passed in, the screen waits for input and only raises the keyboard.
        if (TextUtils.isEmpty(mStrSearch)) {
            // Open the keyboard shortly after the screen is shown
            new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(@NonNull Message msg) {
                    super.handleMessage(msg);
                    try {
                        KeyboardUtils.showSoftInput(viewBinding.etSearch);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }.sendEmptyMessageDelayed(1, 300);
        } else {
            // Runs after both init methods, so the watcher's search() for page 0 finds the adapter
            // already set when results arrive.
            viewBinding.etSearch.setText(mStrSearch);
        }
    }

    /**
     * nearby true selects a nearby search, false a city search.
     */
    public static void startIntent(Context mContext, String keyword, boolean nearby) {
        Intent intent = new Intent(mContext, SearAddressNearActivity42.class);
        intent.putExtra("str", keyword);
        intent.putExtra("tag", nearby);
        mContext.startActivity(intent);
    }

    private boolean mTagNear;
    /**
     * Closes the keyboard first so it does not stay open over the detail screen.
     */
    private void openDetail(PoiInfo info) {
        PublicUtil.closeKeyboard(viewBinding.etSearch, SearAddressNearActivity42.this);
        SearchStrDetailsNearActivity42.startIntent(this, info);
    }

    /**
     * Sends one asynchronous request for page "number"; results come back only through the
     * listener, which reads "number" again to decide between replace and append.
     */
    private void search() {
        String keyword = viewBinding.etSearch.getText().toString();
        // Whitespace-only text also counts as blank, so nothing is sent and the current views stay
        // as they are.
        if (TextUtils.isEmpty(keyword.trim())) {

            return;
        }
        if (!mTagNear) {
            PoiCitySearchOption poiCitySearchOption = new PoiCitySearchOption();
            poiCitySearchOption.mScope = 2;
            mPoiSearch.searchInCity(poiCitySearchOption.city(MyApplication42.getInstance().getPoiModel().getCity()).keyword(mStrSearch).pageNum(number));
        } else {
            PoiNearbySearchOption poiNearbySearchOption = new PoiNearbySearchOption();
            // The centre comes from the application's POI model at the moment of each call, so
            // every page of one query uses the position stored then.
            poiNearbySearchOption.location(new LatLng(MyApplication42.getInstance().getPoiModel().getLatitude(), MyApplication42.getInstance().getPoiModel().getLongitude()));
            poiNearbySearchOption.keyword(keyword);
            poiNearbySearchOption.radius(20000);
            poiNearbySearchOption.pageNum(number);
            mPoiSearch.searchNearby(poiNearbySearchOption);
        }
    }
    /**
     * Only onGetPoiResult acts; the detail and indoor callbacks are left empty because this screen
     * issues only city and nearby searches.
     */
    public OnGetPoiSearchResultListener listener = new OnGetPoiSearchResultListener() {

        @Override
        public void onGetPoiResult(PoiResult result) {
            //获取POI检索结果
            hideProgress();
            // On success with items, the list and header are shown and the empty view hidden,
            // whichever page it was.
            if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                List<PoiInfo> list = result.getAllPoi();
                if (list != null && list.size() > 0) {
                    // Page 0 replaces the adapter contents; later pages are appended. This relies
                    // on every new query resetting "number" to 0 before search() is called.
                    if (number == 0) {
                        searchAddressAdapter.setData(list);
                        viewBinding.refreshLayout.finishRefresh();
                        viewBinding.refreshLayout.finishLoadMore();
                    } else {
                        searchAddressAdapter.addData(list);
                        viewBinding.refreshLayout.finishLoadMore();
                    }
                    viewBinding.resultContainer.setVisibility(View.VISIBLE);
                    viewBinding.emptyView.setVisibility(View.GONE);
                    viewBinding.resultHeader.setVisibility(View.VISIBLE);
                } else {
                    // An empty later page keeps the items already shown and only ends the
                    // load-more spinner, while an empty page 0 shows the empty view.
                    if (number == 0) {
                        viewBinding.resultContainer.setVisibility(View.GONE);
                        viewBinding.emptyView.setVisibility(View.VISIBLE);
                        viewBinding.resultHeader.setVisibility(View.GONE);
                    }
                    viewBinding.refreshLayout.finishLoadMore();
                }
            } else {
                // Any error clears the result views and shows the empty view, even when earlier
                // pages were already listed, and stops both refresh states.
                viewBinding.resultContainer.setVisibility(View.GONE);
                viewBinding.emptyView.setVisibility(View.VISIBLE);
                viewBinding.resultHeader.setVisibility(View.GONE);
                viewBinding.refreshLayout.finishRefresh();
                viewBinding.refreshLayout.finishLoadMore();
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult result) {
            //获取Place详情页检索结果

        }

        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

        }
    };

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_search_all_near;
    }

    @Override
    public void onRightImageClick(View right) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivClear:
                // Setting empty text triggers afterTextChanged, which hides the result views.
                viewBinding.etSearch.setText("");
                break;
            case R.id.tvSearchs:
                PublicUtil.closeKeyboard(viewBinding.etSearch, this);
                // Resets paging so the listener replaces the adapter contents rather than
                // appending to the previous query.
                number = 0;
                search();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the search instance after the activity is torn down.
        mPoiSearch.destroy();
        PublicUtil.closeKeyboard(viewBinding.etSearch, this);
    }
    /**
     * Zero-based page index shared by search() and the listener; a new query always sets it back
     * to 0, and each load-more adds one.
     */
    private int number = 0;
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // For example, after a new query loads page 0, two load-more pulls request pages 1 and 2
        // and append each to the list.
        number++;
        search();
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the ad in adContainer on every resume, including the return from the detail
        // screen.
        adControl.showAd(viewBinding.adContainer, this);
    }
}
