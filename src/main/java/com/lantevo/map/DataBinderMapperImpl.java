/*
 * Resolves the app's data-binding lookups from two static tables that are filled once, when the
 * class loads. getLayoutId turns an inflated layout's root tag, such as "layout/activity_web_0",
 * into its layout id. getDataBinder then uses that id to pick a factory, which builds the matching
 * BindingImpl around the root view. Every entry is written by add inside the static block, so each
 * tag key has a factory stored under its id.
 */
package com.lantevo.map;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eyd4d.weixinggongditu.R;
import com.lantevo.map.databinding.*;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;

/**
 * What data binding's compiler would generate for the app: layout id to BindingImpl, and the
 * root tag "layout/NAME_0" that each layout carries to its layout id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keys are full root tags ("layout/" + name + "_0"), never bare layout names. Values are
     * R.layout ids, the same ids that key BINDINGS.
     */
    private static final Map<String, Integer> LAYOUT_IDS = new HashMap<>();
    private static final Map<Integer, BiFunction<DataBindingComponent, View, ViewDataBinding>> BINDINGS = new HashMap<>();

    /**
     * Puts one entry into each table under the same layout id. HashMap.put overwrites, so a
     * repeated name or id replaces the earlier entry. Example: add("fragment_map",
     * R.layout.fragment_map, ...) stores the key "layout/fragment_map_0".
     */
    private static void add(String name, int layoutId, BiFunction<DataBindingComponent, View, ViewDataBinding> binding) {
        LAYOUT_IDS.put("layout/" + name + "_0", layoutId);
        BINDINGS.put(layoutId, binding);
    }

    static {
        // Each ::new resolves to the BindingImpl constructor that takes (DataBindingComponent,
        // View), the only shape this BiFunction accepts. The JVM finishes class initialization
        // before other threads use the class, so later reads of these maps take no lock.
        add("activity_gis_25_2", R.layout.activity_gis_25_2, ActivityGis252BindingImpl::new);
        // activity_login is bound by ActivityGis252BindingImpl, so its views are looked up by that
        // class's ids and cast to that class's view types.
        add("activity_login", R.layout.activity_login, ActivityGis252BindingImpl::new);
        add("activity_privacy", R.layout.activity_privacy, ActivityPrivacyBindingImpl::new);
        add("fragment_main_live", R.layout.fragment_main_live, FragmentMainLiveBindingImpl::new);
        add("activity_play_live", R.layout.activity_play_live, ActivityPlayLiveBindingImpl::new);
        add("activity_sea_add_lk", R.layout.activity_sea_add_lk, ActivitySeaAddLkBindingImpl::new);
        add("activity_web", R.layout.activity_web, ActivityWebBindingImpl::new);
        add("activity_web_moon", R.layout.activity_web_moon, ActivityWebMoonBindingImpl::new);
        add("fragment_main", R.layout.fragment_main, FragmentMainBindingImpl::new);
        add("fragment_main_data", R.layout.fragment_main_data, FragmentMainDataBindingImpl::new);
        add("fragment_vista", R.layout.fragment_vista, FragmentVistaBindingImpl::new);
        add("activity_southg", R.layout.activity_southg, ActivitySouthgBindingImpl::new);
        add("activity_fradienter", R.layout.activity_fradienter, ActivityFradienterBindingImpl::new);
        add("activity_radar", R.layout.activity_radar, ActivityRadarBindingImpl::new);
        add("activity_magnetic", R.layout.activity_magnetic, ActivityMagneticBindingImpl::new);
        add("activity_compass_lp", R.layout.activity_compass_lp, ActivityCompassLpBindingImpl::new);
        add("activity_getjwd", R.layout.activity_getjwd, ActivityGetjwdBindingImpl::new);
        add("activity_search_all", R.layout.activity_search_all, ActivitySearchAllBindingImpl::new);
        add("activity_search_all_near", R.layout.activity_search_all_near, ActivitySearchAllNearBindingImpl::new);
        add("activity_poi_near", R.layout.activity_poi_near, ActivityPoiNearBindingImpl::new);
        add("activity_add_poi", R.layout.activity_add_poi, ActivityAddPoiBindingImpl::new);
        add("activity_baidu_streetview", R.layout.activity_baidu_streetview, ActivityBaiduStreetviewBindingImpl::new);
        add("fragment_mine", R.layout.fragment_mine, FragmentMineBindingImpl::new);
        add("activity_about_me", R.layout.activity_about_me, ActivityAboutMeBindingImpl::new);
        add("activity_share_app", R.layout.activity_share_app, ActivityShareAppBindingImpl::new);
        add("activity_feed_back", R.layout.activity_feed_back, ActivityFeedBackBindingImpl::new);
        add("fragment_home", R.layout.fragment_home, FragmentHomeBindingImpl::new);
        add("fragment_map", R.layout.fragment_map, FragmentMapBindingImpl::new);
        add("activity_spl_launch", R.layout.activity_spl_launch, ActivitySplLaunchBindingImpl::new);
        add("activity_mains323", R.layout.activity_mains323, ActivityMains323BindingImpl::new);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unregistered layout id has no factory, and the method returns null instead of
        // throwing.
        BiFunction<DataBindingComponent, View, ViewDataBinding> binding = BINDINGS.get(layoutId);
        return binding == null ? null : binding.apply(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Returns null for any layout id, so no layout registered here is built from an array of
        // root views.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag skips the lookup, and both null and an unknown tag end as 0, the no-match
        // result. Example: "layout/fragment_map_0" gives R.layout.fragment_map, while
        // "fragment_map" gives 0.
        Integer layoutId = tag == null ? null : LAYOUT_IDS.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Gives null for every id, since this mapper names no binding variables.
        return null;
    }
}
