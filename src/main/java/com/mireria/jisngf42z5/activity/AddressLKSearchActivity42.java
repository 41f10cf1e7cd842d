/*
 * Searches street-view and VR scenic spots by keyword and shows them in a two-column grid with
 * paging. type comes from the launching intent, defaults to 1, and picks the source for every
 * request: 1 is "baidu", 2 is "google" and 3 is "720yun". Requests go through
 * StreetNetEventBusAPI, and replies arrive as EventBus events handled on the main thread. Search
 * replies replace or extend the grid. A recommendation list requested when the screen opens is
 * only written to JsonCache. Tapping a spot opens WebActivity42 unless a VIP check blocks it, in
 * which case a dialog leads on to buying VIP or to logging in.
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
import androidx.recyclerview.widget.GridLayoutManager;

import lib.app.base.cache.JsonCache;
import lib.app.common.dialog.BuyVipDialog;

import com.blankj.utilcode.util.KeyboardUtils;
import com.eyd4d.weixinggongditu.R;
import com.google.gson.reflect.TypeToken;
import com.mireria.jisngf42z5.adapters.DataListAdapter;
import com.mireria.jisngf42z5.bean.event.StreetMessageEvent;
import com.lantevo.map.databinding.ActivitySeaAddLkBinding;
import com.lantevo.map.dialog.DialogLogHintNew;
import com.lantevo.map.dialog.DialogVipHint;
import com.mireria.jisngf42z5.net.CacheUtils;
import com.mireria.jisngf42z5.net.PagedList;
import com.mireria.jisngf42z5.net.StreetNetEventBusAPI;
import com.mireria.jisngf42z5.net.common.vo.ScenicSpotVO;
import com.mireria.jisngf42z5.net.constants.FeatureEnum;
import com.mireria.jisngf42z5.net.util.PublicUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddressLKSearchActivity42 extends BaseActivity42<ActivitySeaAddLkBinding> implements OnLoadMoreListener, View.OnClickListener {

    /**
     * Created in initRecyclerView, so it is null until initView has run.
     */
    private DataListAdapter internallListAdapter;
    /**
     * Maps to both the source name and the cache key: 1 is "baidu"/"baiduStreet", 2 is
     * "google"/"worldStreet", and 3 is "720yun"/"720yunStreet".
     */
    private int type = 1;

    private void openSpotWithVipCheck(ScenicSpotVO bean) {
        // The spot is blocked only when all three hold: it is marked VIP, payment is required, and
        // the MAP_VR feature is not available. Otherwise the keyboard is closed and the web page
        // opens.
        if (bean.isVip() && CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
            DialogVipHint dialogVipHint = DialogVipHint.newInstance(null);
            dialogVipHint.setListener(s -> handleVipChoice(s));
            dialogVipHint.show(getSupportFragmentManager(), "DialogVipHint");
        } else {
            PublicUtil.closeKeyboard(viewBinding.etAddress, this);
            WebActivity42.startMe(AddressLKSearchActivity42.this, bean);
        }
    }

    private void initRecyclerView() {
        // The grid has two columns. The adapter reports taps through the lambda, and each tap goes
        // to the VIP check.
        viewBinding.addressRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        internallListAdapter = new DataListAdapter(bean -> {
            onItemSelected(bean);
        });
        viewBinding.addressRecycler.setAdapter(internallListAdapter);
        viewBinding.addressRefreshLayout.setOnLoadMoreListener(this);
        // Pull-to-refresh is turned off, so the only gesture left on the layout is load-more.
        viewBinding.addressRefreshLayout.setEnableRefresh(false);
    }

    private void initSearchViews() {
        viewBinding.ivClear.setOnClickListener(this);
        viewBinding.tvSearchs.setOnClickListener(this);
        viewBinding.etAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear button is shown only while there is text. Emptying the field hides the
                // results, no-results and title views, but leaves the adapter's data in place.
                viewBinding.ivClear.setVisibility(editable.length() > 0 ? View.VISIBLE : View.INVISIBLE);
                if (editable.length() == 0) {
                    viewBinding.llSearchResultContainer.setVisibility(View.GONE);
                    viewBinding.llNotSearchInfo.setVisibility(View.GONE);
                    viewBinding.linVisibleTitle.setVisibility(View.GONE);
                }
            }
        });
        viewBinding.etAddress.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // && binds tighter than ||, so this fires on the Done action, or on any key event
                // whose key code is Enter.
                if (actionId == EditorInfo.IME_ACTION_DONE
                        || event != null
                        && KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
                    PublicUtil.closeKeyboard(viewBinding.etAddress, AddressLKSearchActivity42.this);
                    search(false);
                    return true;
                }
                return false;
            }
        });

    }


    private void startLoginActivity(String msg) {
        startActivity(new Intent(AddressLKSearchActivity42.this, LoginActivity42.class));
    }

    private void handleVipChoice(String id) {
        // Only the choice "1" does anything. A stored, non-empty user name counts as logged in and
        // opens the buy-VIP dialog; otherwise a login hint is shown first.
        if (id.equals("1")) {
            if (!TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                new BuyVipDialog(this) {
                }.show();
            } else {
                DialogLogHintNew dialogLogHint = DialogLogHintNew.newInstance();
                dialogLogHint.setListener(s -> startLoginActivity(s));
                dialogLogHint.show(getSupportFragmentManager(), "DialogLogHintNew");
            }
        }

    }

    private void requestData() {
        // If the cache already holds a non-empty list for this type, nothing is requested. The
        // cached list itself is not put into the grid here.
        String key = type == 2 ? "worldStreet" : type == 3 ? "720yunStreet" : "baiduStreet";
        List<ScenicSpotVO> list = (List<ScenicSpotVO>) JsonCache.get(key, new TypeToken<List<ScenicSpotVO>>() {
        }.getType());
        if (list == null || list.isEmpty()) {
            showProgress();
            // Asks for page 0 with an empty keyword. The reply comes back as the recommend event,
            // which getStreetListEvent stores under the same key, so the next visit skips this
            // request.
            StreetNetEventBusAPI.getStreetListNew("", type == 2 ? "google" : type == 3 ? "720yun" : "baidu", type == 2, 0, new StreetMessageEvent.StreetViewListSearchRecommendMessageEvent());

        }
    }


    /**
     * Set to 0 by a fresh search and raised by one in onLoadMore before search(true), so it always
     * names the page being requested.
     */
    private int pageIndex = 0;

    /** The query that page 0 was searched with; load-more asks for its later pages. */
    private String query = "";

    private void onItemSelected(final ScenicSpotVO bean) {
        openSpotWithVipCheck(bean);
    }

    /**
     * isLoadMore false starts a new query at page 0. isLoadMore true keeps pageIndex as set by
     * onLoadMore.
     */
    private void search(boolean isLoadMore) {

        if (!isLoadMore) {
            pageIndex = 0;
            query = viewBinding.etAddress.getText().toString();
        }
        // Later pages keep using the stored query, not the field. For example, search "lake", then
        // type "sea" and scroll: page 1 is still requested for "lake".
        String name = query;

        // An empty or whitespace-only query returns before showing progress or sending a request.
        if (TextUtils.isEmpty(name.trim())) {
            return;
        }
        showProgress();
        StreetNetEventBusAPI.getStreetListNew(name, type == 2 ? "google" : type == 3 ? "720yun" : "baidu", type == 2, pageIndex, new StreetMessageEvent.SearchStreetViewListMessageEvent());
    }


    /**
     * The type passed here is read back in initView, where a missing extra falls back to 1.
     */
    public static void startIntent(Context context, int type) {
        Intent intent = new Intent(context, AddressLKSearchActivity42.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSearchStreetListEvent(StreetMessageEvent.SearchStreetViewListMessageEvent event) {
        hideProgress();
        if (event == null) {
            return;
        }
        PagedList data = event.response.getData();
        if (data != null && data.getContent() != null) {
            List<ScenicSpotVO> list = data.getContent();
            if (pageIndex == 0) {
                internallListAdapter.setData(list);
            } else {
                internallListAdapter.addData(list);
            }
            if (list != null) {
                // An empty page shows the no-results view and hides the results and title.
                viewBinding.llSearchResultContainer.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
                viewBinding.llNotSearchInfo.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
                viewBinding.linVisibleTitle.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
                viewBinding.addressRefreshLayout.setEnableLoadMore(list.size() >= StreetNetEventBusAPI.PAGE_SIZE);
            }
        }
        viewBinding.addressRefreshLayout.finishRefresh();
        viewBinding.addressRefreshLayout.finishLoadMore();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStreetListEvent(StreetMessageEvent.StreetViewListSearchRecommendMessageEvent event) {
        hideProgress();
        if (event == null) {
            return;
        }
        PagedList data = event.response.getData();
        if (data != null && data.getContent() != null) {
            List<ScenicSpotVO> list = data.getContent();
            String key = type == 2 ? "worldStreet" : type == 3 ? "720yunStreet" : "baiduStreet";
            JsonCache.put(key, list);
        }
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_sea_add_lk;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public boolean isEventEnabled() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PublicUtil.closeKeyboard(viewBinding.etAddress, AddressLKSearchActivity42.this);
    }

    @Override
    public void initView() {
        super.initView();
        if (getIntent() != null) {
            // Read before the hint and requestData use type, so both follow the launching intent.
            type = getIntent().getIntExtra("type", 1);
        }
        // The hint asks for a domestic keyword for type 1, a foreign keyword for type 2, and a VR
        // keyword for any other value.
        viewBinding.etAddress.setHint(type == 1 ? "请输入国内景观关键字" : type == 2 ? "请输入国外景观关键字" : "请输入VR景观关键字");
        viewBinding.imgBacks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PublicUtil.closeKeyboard(viewBinding.etAddress, AddressLKSearchActivity42.this);
                finish();
            }
        });
        initRecyclerView();
        initSearchViews();
        requestData();
        // Shows the soft keyboard on the search field 300 ms after setup. Any exception is printed
        // and ignored.
        final Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                try {
                    KeyboardUtils.showSoftInput(viewBinding.etAddress);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        handler.sendEmptyMessageDelayed(1, 300);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ivClear) {
            viewBinding.etAddress.setText("");
        } else if (view.getId() == R.id.tvSearchs) {
            PublicUtil.closeKeyboard(viewBinding.etAddress, AddressLKSearchActivity42.this);
            search(false);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented first, because search(true) keeps pageIndex as it is and only reuses the
        // stored query.
        pageIndex++;
        PublicUtil.closeKeyboard(viewBinding.etAddress, AddressLKSearchActivity42.this);
        search(true);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Placed in onResume, so the ad is requested again every time the activity resumes.
        adControl.showAd(viewBinding.adLinearLayout,this);
    }

    public void emptyHookOne() {

    }

    public void emptyHookTwo() {

    }

    public void emptyHookThree() {

    }

    public void emptyHookFour() {

    }

    public void emptyHookFive() {

    }

    public void emptyHookSix() {

    }
}
