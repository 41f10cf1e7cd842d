/*
 * Runs a place search screen over a browse area with two tabs of street-view spots. Typing, the
 * IME done or enter key, or the search button each call search(). search() sends a query whose
 * result comes back as an event to onSearchResult(), which fills resultRecycler and switches the
 * result layouts. Tab 0 lists user-uploaded spots, loaded by getDateOwn() and delivered to
 * getStreetListEvent(). Tab 1 is a grid of international spots that the NRequestManager callback
 * fills. A tapped spot goes through a VIP check before WebActivity42 opens it, and a tapped search
 * hit opens SearchStrDetailsActivity42.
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
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import base.platform.app.callback.StreetListCallback;
import lib.app.common.dialog.BuyVipDialog;

import com.blankj.utilcode.util.KeyboardUtils;
import com.eyd4d.weixinggongditu.R;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.mireria.jisngf42z5.adapters.DataListAdapter;
import com.mireria.jisngf42z5.adapters.MainItemSearchAdapter42;
import com.mireria.jisngf42z5.adapters.SearchAddressResultAdapter;
import com.mireria.jisngf42z5.bean.PoiModel;
import com.mireria.jisngf42z5.bean.event.StreetMessageEvent;
import com.lantevo.map.databinding.ActivitySearchAllBinding;
import com.lantevo.map.dialog.DialogLogHintNew;
import com.lantevo.map.dialog.DialogVipHint;
import com.mireria.jisngf42z5.net.CacheUtils;
import com.mireria.jisngf42z5.net.NRequestManager;
import com.mireria.jisngf42z5.net.PagedList;
import com.mireria.jisngf42z5.net.SearchAPI;
import com.mireria.jisngf42z5.net.StreetViewListAPI;
import com.mireria.jisngf42z5.net.common.dto.SearchScenicSpotDto;
import com.mireria.jisngf42z5.net.common.vo.CountryVO;
import com.mireria.jisngf42z5.net.common.vo.ScenicSpotVO;
import com.mireria.jisngf42z5.net.constants.FeatureEnum;
import com.mireria.jisngf42z5.net.util.PublicUtil;
import com.mylhyl.circledialog.CircleDialog;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearAddressActivity42 extends BaseActivity42<ActivitySearchAllBinding> implements View.OnClickListener {

    /**
     * Holds the PoiModel hits from search() in resultRecycler.
     */
    private SearchAddressResultAdapter searchAddressAdapter;
    /**
     * Backs tab 0, the user-uploaded list in resultListRecycler.
     */
    private MainItemSearchAdapter42 mainSearchAdapter;
    /**
     * Backs tab 1, the international grid in historyRecycler.
     */
    private DataListAdapter internationalListAdapter;
    /**
     * Replaced by a new dialog on each VIP-gated click in ownAdapter().
     */
    private BuyVipDialog mVipDialog;


    /**
     * Requests the first page of eight international spots, not user uploads, with an empty
     * keyword and the "google" tag, shown two per row. Country lists from the same callback are
     * ignored.
     */
    private void internationalAdapter() {
        internationalListAdapter = new DataListAdapter(vo -> openSpot(vo));
        viewBinding.historyRecycler.setAdapter(internationalListAdapter);

        viewBinding.historyRecycler.setLayoutManager(new GridLayoutManager(this, 2));

        SearchScenicSpotDto searchScenic = new SearchScenicSpotDto();
        searchScenic.setUserUpload(false);
        searchScenic.setKeyword("");
        //全球
        searchScenic.setTag("google");
        searchScenic.setInternational(true);
        //从这个开始加载数据
        searchScenic.setPageIndex(0);
        //多少条
        searchScenic.setPageSize(8);

        NRequestManager.getStreetListNew(searchScenic, new StreetListCallback() {

            private void updateAdapter(List<ScenicSpotVO> scenicList) {
                // A null or empty page leaves whatever the grid already shows.
                if (scenicList == null || scenicList.isEmpty()) {
                    return;
                }
                internationalListAdapter.setData(scenicList);
            }

            @Override
            public void onScenicList(@NonNull List<ScenicSpotVO> scenicSpotList) {
                // Posts to the UI thread so that setData and any view updates run on the main
                // thread.
                runOnUiThread(() -> updateAdapter(scenicSpotList));
            }

            @Override
            public void onCountryList(@NonNull List<CountryVO> scenicList) {

            }
        });
    }

    /**
     * Blocks only when all three hold: the spot is VIP, payment is required, and the MAP_VR
     * feature cannot be used. A VIP spot with isNeedPay() true and canUse() false shows the hint.
     * If canUse() returns true, the spot opens directly.
     */
    private void openSpotWithVipCheck(ScenicSpotVO scen) {
        if (scen.isVip() && CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
            DialogVipHint vipHint = DialogVipHint.newInstance(null);
            vipHint.setListener(name -> handleVipChoice(name));
            vipHint.show(getSupportFragmentManager(), "DialogVipHint");
        } else {
            WebActivity42.startMe(this, scen);
        }
    }

    private void handleVipChoice(String name) {
        // Only the choice "1" acts; any other string closes the flow without effect.
        if (name.equals("1")) {
            // An empty stored user name counts as not logged in. That user gets a login hint whose
            // listener opens LoginActivity42. Others get the buy dialog.
            if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                DialogLogHintNew dialogLogHint = DialogLogHintNew.newInstance();
                dialogLogHint.setListener(s -> startLoginActivity(s));
                dialogLogHint.show(getSupportFragmentManager(), "DialogLogHintNew");
            } else {
                new BuyVipDialog(this) {}.show();
            }
        }
    }

    /**
     * The name passed by the hint dialog is not used; the login screen always opens the same way.
     */
    private void startLoginActivity(String name) {
        Intent intent = new Intent(this, LoginActivity42.class);
        startActivity(intent);
    }


    private void openSpot(ScenicSpotVO scen) {
        openSpotWithVipCheck(scen);
    }


    public static void startIntent(Context context) {
        Intent intent = new Intent(context, SearAddressActivity42.class);
        context.startActivity(intent);
    }


    private void initSearchViews() {

        viewBinding.clearImage.setOnClickListener(this);
        viewBinding.searchImage.setOnClickListener(this);
        viewBinding.searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every text change runs search(), so each keystroke can send a request. search()
                // skips input that is blank after trimming.
                viewBinding.clearImage.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                search();
                viewBinding.searchImage.setVisibility(View.VISIBLE);
                // Empty text brings back the browse footer, hides the result header layouts and
                // makes the search icon invisible. Any text hides the footer.
                if (s.length() == 0) {
                    viewBinding.backLayout.setVisibility(View.GONE);
                    viewBinding.titleLayout.setVisibility(View.GONE);
                    viewBinding.emptyLayout.setVisibility(View.GONE);
                    viewBinding.searchImage.setVisibility(View.INVISIBLE);
                    viewBinding.footerLayout.setVisibility(View.VISIBLE);
                } else {
                    viewBinding.footerLayout.setVisibility(View.GONE);
                }
            }
        });
        viewBinding.searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // event is null for most IME actions, so it is null-checked before the enter key
                // is read. Returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    PublicUtil.closeKeyboard(viewBinding.searchEditText, SearAddressActivity42.this);
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    private void initRecyclerView() {
        viewBinding.resultRecycler.setLayoutManager(new LinearLayoutManager(this));
        // 创建并设置适配器
        searchAddressAdapter = new SearchAddressResultAdapter(model -> openPoiDetails(model));
        viewBinding.resultRecycler.setAdapter(searchAddressAdapter);
    }

    /**
     * Trims the input only to test for blankness; the untrimmed text is what gets sent. For
     * example, "  park" is sent as "  park", while "   " sends nothing and shows no progress.
     */
    private void search() {
        String input = viewBinding.searchEditText.getText().toString();
        if (!TextUtils.isEmpty(input.trim())) {
            showProgress();
            // The result arrives as a SearchDomesticListMessageEvent in onSearchResult(), which
            // ends the progress shown here.
            SearchAPI.searchBaiduWorldApi(false, input, "",new StreetMessageEvent.SearchDomesticListMessageEvent());
        }
    }


    /**
     * @see SearchAPI#searchBaiduWorldApi
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchResult(StreetMessageEvent.SearchDomesticListMessageEvent event) {
        // The footer is hidden and progress ended for every outcome, including failure.
        viewBinding.footerLayout.setVisibility(View.GONE);
        hideProgress();
        if (event.success) {
            List<PoiModel> scenicList = event.response.getData();
            if (scenicList != null && !scenicList.isEmpty()) {
                // With hits, load-more is turned off and the new list replaces the old.
                // emptyLayout and backLayout are shown and titleLayout hidden. No hits and failure
                // do the opposite.
                searchAddressAdapter.setLoadMore(false);
                searchAddressAdapter.setData(scenicList);
                viewBinding.refreshLayout.finishRefresh();
                viewBinding.emptyLayout.setVisibility(View.VISIBLE);
                viewBinding.titleLayout.setVisibility(View.GONE);
                viewBinding.backLayout.setVisibility(View.VISIBLE);

            } else {
                viewBinding.emptyLayout.setVisibility(View.GONE);
                viewBinding.titleLayout.setVisibility(View.VISIBLE);
                viewBinding.backLayout.setVisibility(View.GONE);
                viewBinding.refreshLayout.finishLoadMore();
            }
        } else {
            viewBinding.emptyLayout.setVisibility(View.GONE);
            viewBinding.titleLayout.setVisibility(View.VISIBLE);
            viewBinding.backLayout.setVisibility(View.GONE);
            // Failure resets both the refresh and load-more states of the refresh layout, because
            // it cannot tell which one was pending.
            viewBinding.refreshLayout.finishRefresh();
            viewBinding.refreshLayout.finishLoadMore();
        }
    }


    private void tabInit() {
        // Tab 0 shows the user-uploaded hometown list (resultListRecycler) and tab 1 the
        // international grid (historyRecycler); the visibility switch in onTabSelect depends on
        // this order.
        String[] titles = new String[]{"网友家乡街景", "全球极致街景"};

        viewBinding.segmentTabs.setTabData(titles);
        viewBinding.segmentTabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {
            }

            @Override
            public void onTabSelect(int position) {
                if (position == 0) {
                    viewBinding.historyRecycler.setVisibility(View.GONE);
                    viewBinding.resultListRecycler.setVisibility(View.VISIBLE);
                } else {
                    viewBinding.historyRecycler.setVisibility(View.VISIBLE);
                    viewBinding.resultListRecycler.setVisibility(View.GONE);
                }
            }
        });
        // Starts with the list of tab 0, which the tab control selects first.
        viewBinding.historyRecycler.setVisibility(View.GONE);
        viewBinding.resultListRecycler.setVisibility(View.VISIBLE);
    }

    private void openPoiDetails(PoiModel model) {
        // Closes the keyboard before leaving, so it is not left open over the details screen.
        PublicUtil.closeKeyboard(viewBinding.searchEditText, SearAddressActivity42.this);
        SearchStrDetailsActivity42.startIntent(SearAddressActivity42.this, model);
    }

    private void ownAdapter() {
        // Spots from the user-uploaded list use this listener rather than openSpot().
        mainSearchAdapter = new MainItemSearchAdapter42(new MainItemSearchAdapter42.OnItemClickListener() {
            @Override
            public void onItemClick(ScenicSpotVO scenicSpotVO) {
                // Same gate as openSpotWithVipCheck(), but a user who is not logged in gets a
                // confirm dialog whose login button opens LoginActivity42, instead of the two-step
                // hint.
                if (scenicSpotVO.isVip() && CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
                    if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                        CircleDialog.Builder builder = new CircleDialog.Builder();
                        builder.setTitle("提示");
                        builder.configDialog(params -> params.cancelable = true);
                        builder.setWidth(0.6f);
                        builder.setText("你还未登录，是否立即登录？");
                        builder.setNegative("取消", null);
                        builder.setPositive("登录", view -> onLoginClick(view));
                        builder.show(getSupportFragmentManager());
                    } else {
                        // A new BuyVipDialog is created on every click, so the isShowing check
                        // always sees the fresh instance and never blocks a second dialog.
                        mVipDialog = new BuyVipDialog(SearAddressActivity42.this);
                        if (!mVipDialog.isShowing()) {
                            mVipDialog.show();
                        }
                    }
                } else {
                    WebActivity42.startMe(SearAddressActivity42.this, scenicSpotVO);
                }
            }
        });
        viewBinding.resultListRecycler.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.resultListRecycler.setAdapter(mainSearchAdapter);
        // The list is created and attached first, because getDateOwn() sends a request whose event
        // fills mainSearchAdapter.
        getDateOwn();
    }

    /**
     * Handed to the positive button of the login prompt; it always opens LoginActivity42 and
     * returns true.
     */
    private boolean onLoginClick(View v) {
        Intent intent = new Intent(SearAddressActivity42.this, LoginActivity42.class);
        startActivity(intent);
        return true;
    }

    /**
     * Requests the first page of twenty user-uploaded, non-international spots with the "baidu"
     * tag and an empty keyword. The result is posted as a SearchHometownListMessageEvent to
     * getStreetListEvent(). No later page is requested in this class.
     */
    private void getDateOwn() {
        SearchScenicSpotDto searchScenic = new SearchScenicSpotDto();
        searchScenic.setInternational(false);
        searchScenic.setUserUpload(true);
        searchScenic.setKeyword("");
        searchScenic.setTag("baidu");
        //从这个开始加载数据
        searchScenic.setPageIndex(0);
        //多少条
        searchScenic.setPageSize(20);

        StreetViewListAPI.getStreetListNew(searchScenic, new StreetMessageEvent.SearchHometownListMessageEvent());
    }


    @Override
    public void initView() {
        super.initView();
        initSearchViews();
        initRecyclerView();

        findViewById(R.id.imgBacks).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PublicUtil.closeKeyboard(viewBinding.searchEditText, SearAddressActivity42.this);
                finish();
            }
        });

        // Both gestures are off, so the finish calls in onSearchResult() only reset the layout's
        // state.
        viewBinding.refreshLayout.setEnableLoadMore(false);
        viewBinding.refreshLayout.setEnableRefresh(false);

        // Sends a single message, what = 1, 300 ms later to open the soft keyboard on the search
        // field. Any exception is printed and not rethrown, so a failed keyboard request cannot
        // crash the screen.
        new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                try {
                    KeyboardUtils.showSoftInput(viewBinding.searchEditText);
                } catch (Exception ignore) {
                    ignore.printStackTrace();
                }
            }
        }.sendEmptyMessageDelayed(1, 300);


        // ownAdapter() and internationalAdapter() start their network loads, so they run after the
        // views and tabs they fill are set up.
        tabInit();
        ownAdapter();
        internationalAdapter();
    }

    @Override
    public void onRightImageClick(View view) {

    }


    @Override
    public void onClick(View v) {

        // Clearing shows the footer and then empties the field. That empty text fires the
        // watcher's empty branch, which hides the result layouts again.
        switch (v.getId()) {
            case R.id.ivClear:
                viewBinding.footerLayout.setVisibility(View.VISIBLE);
                viewBinding.searchEditText.setText("");
                break;

            case R.id.tvSearchs:

                // Closes the keyboard before searching, so the results are not covered.
                PublicUtil.closeKeyboard(viewBinding.searchEditText, SearAddressActivity42.this);
                search();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the keyboard here too, in case it was still open when the screen was finished by
        // some other path.
        PublicUtil.closeKeyboard(viewBinding.searchEditText, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the ad in rootLayout on every resume.
        adControl.showAd(viewBinding.rootLayout,this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStreetListEvent(StreetMessageEvent.SearchHometownListMessageEvent streetMessageEvent) {
        if (streetMessageEvent != null) {
            PagedList<ScenicSpotVO> pagedList = streetMessageEvent.response.getData();
            // The list is replaced only when the page and its content are both non-null; otherwise
            // tab 0 keeps its previous items.
            if (pagedList != null && pagedList.getContent() != null) {
                mainSearchAdapter.setData(pagedList.getContent());
            }
        }
    }

    @Override
    public boolean isEventEnabled() {
        // Turned on because onSearchResult() and getStreetListEvent() both depend on event
        // delivery.
        return true;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public int initContentView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_search_all;
    }
}
