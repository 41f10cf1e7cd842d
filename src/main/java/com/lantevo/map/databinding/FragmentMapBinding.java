/*
 * Base binding for the map tab layout: nine id-bearing views, the MapView, two LinearLayouts and
 * six TextViews, held as final fields that a subclass supplies once at construction.
 */
package com.lantevo.map.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.MapView;

/**
 * Holds the views of the map tab that have ids.
 */
public abstract class FragmentMapBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout coordinatesPanel;
    @NonNull
    public final TextView extraEntry;
    @NonNull
    public final TextView ivMapMinus;
    @NonNull
    public final TextView ivMapPlus;
    @NonNull
    public final TextView ivMyLocation;
    @NonNull
    public final MapView mapView;
    @NonNull
    public final LinearLayout searchBar;
    @NonNull
    public final TextView styleImg;
    @NonNull
    public final TextView tvCoordinates;

    /**
     * Parameters follow the alphabetical order of the field names, not the order the views appear
     * in the layout. Six of them are TextViews, so passing two of those in the wrong order would
     * compile and run but wire each field to the other's view.
     */
    public FragmentMapBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout coordinatesPanel
        , TextView extraEntry
        , TextView ivMapMinus
        , TextView ivMapPlus
        , TextView ivMyLocation
        , MapView mapView
        , LinearLayout searchBar
        , TextView styleImg
        , TextView tvCoordinates
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinatesPanel = coordinatesPanel;
        this.extraEntry = extraEntry;
        this.ivMapMinus = ivMapMinus;
        this.ivMapPlus = ivMapPlus;
        this.ivMyLocation = ivMyLocation;
        this.mapView = mapView;
        this.searchBar = searchBar;
        this.styleImg = styleImg;
        this.tvCoordinates = tvCoordinates;
    }
}
