/*
 * Holds final, typed references to one layout's views: a MapView, image and text views, a
 * ConstraintLayout and several Linear and Relative layouts. Callers can use these fields instead
 * of looking views up by id. A subclass locates the views and passes them in through the
 * constructor, which stores each one once.
 */
package com.lantevo.map.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.MapView;

public abstract class ActivityAddPoiBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adLinearLayout;
    @NonNull
    public final LinearLayout cardGoThere;

    @NonNull
    public final RelativeLayout ivBack;
    @NonNull
    public final ImageView ivMapMinus;
    @NonNull
    public final ImageView ivMapPlus;
    @NonNull
    public final RelativeLayout ivMyLocation;

    @NonNull
    public final LinearLayout llMapNoContainer;
    @NonNull
    public final LinearLayout ivThumbnail;
    @NonNull
    public final MapView map;
    /**
     * This is the layout's top-level view; the subclass clears its tag after binding.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RelativeLayout styleImg;
    @NonNull
    public final TextView tvMapNo;

    @NonNull
    public final TextView title;
    @NonNull
    public final TextView tvStreetAddress;

    public ActivityAddPoiBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout adLinearLayout, LinearLayout cardGoThere, RelativeLayout ivBack, ImageView ivMapMinus
            , ImageView ivMapPlus, RelativeLayout ivMyLocation, LinearLayout ivThumbnail, LinearLayout llMapNoContainer
            , MapView map, LinearLayout poiLinLayout, RelativeLayout relAlg4, ConstraintLayout rootLayout
            , RelativeLayout styleImg, TextView title, TextView tvMapNo, TextView tvStreetAddress) {
        // The base constructor must run first. The final fields below can be assigned only in this
        // constructor and stay fixed for the binding's life.
        super(_bindingComponent, _root, _localFieldCount);
        this.adLinearLayout = adLinearLayout;
        this.cardGoThere = cardGoThere;
        this.ivBack = ivBack;
        this.ivMapMinus = ivMapMinus;
        this.ivMapPlus = ivMapPlus;
        this.ivMyLocation = ivMyLocation;
        this.llMapNoContainer = llMapNoContainer;
        this.ivThumbnail = ivThumbnail;
        this.map = map;
        this.rootLayout = rootLayout;
        this.styleImg = styleImg;
        this.title = title;
        this.tvMapNo = tvMapNo;
        this.tvStreetAddress = tvStreetAddress;
    }
}
