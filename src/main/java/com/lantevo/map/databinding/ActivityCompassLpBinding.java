/*
 * Abstract base that keeps ten views of the compass-on-map screen as final fields, among them a
 * Baidu MapView and a CompassSatelliteViewLP. All of them are set once by the constructor.
 */
package com.lantevo.map.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.MapView;
import com.mireria.jisngf42z5.view.CompassSatelliteViewLP;

/**
 * Holds the views of the compass-on-map screen that have ids.
 */
public abstract class ActivityCompassLpBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adLayout;
    @NonNull
    public final LinearLayout llMapNoContainer;
    @NonNull
    public final CompassSatelliteViewLP mCompassView;
    /**
     * Only the reference to the map view is stored here. Nothing in this class calls into the map.
     */
    @NonNull
    public final MapView map;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ImageView searchClick;
    @NonNull
    public final TextView titlesLp;
    @NonNull
    public final TextView tvContextUt;
    @NonNull
    public final TextView tvContextUt2;
    @NonNull
    public final TextView tvMapNo;

    /**
     * Arguments are stored in the order given: adLayout, llMapNoContainer, mCompassView, map,
     * rootLayout, searchClick, then four TextViews. Because those four TextViews sit next to each
     * other, a caller that swaps two of them compiles but binds the wrong text fields, and no
     * error shows until the screen is used.
     */
    public ActivityCompassLpBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout adLayout, LinearLayout llMapNoContainer, CompassSatelliteViewLP mCompassView
        , MapView map, RelativeLayout rootLayout, ImageView searchClick, TextView titlesLp
        , TextView tvContextUt, TextView tvContextUt2, TextView tvMapNo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLayout = adLayout;
        this.llMapNoContainer = llMapNoContainer;
        this.mCompassView = mCompassView;
        this.map = map;
        this.rootLayout = rootLayout;
        this.searchClick = searchClick;
        this.titlesLp = titlesLp;
        this.tvContextUt = tvContextUt;
        this.tvContextUt2 = tvContextUt2;
        this.tvMapNo = tvMapNo;
    }
}
