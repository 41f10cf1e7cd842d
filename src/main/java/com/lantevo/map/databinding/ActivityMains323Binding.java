/*
 * Abstract base that keeps the main screen's pager, ad container, four tabs and four tab
 * indicators as final fields, set once by the constructor.
 */
package com.lantevo.map.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Holds the views of the main screen that have ids.
 */
public abstract class ActivityMains323Binding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adContainer;
    /**
     * The four indicators are typed as plain View, so any view class the layout uses for them fits
     * these fields.
     */
    @NonNull
    public final View indicatorHome;
    @NonNull
    public final View indicatorMain;
    @NonNull
    public final View indicatorMine;
    @NonNull
    public final View indicatorSouth;
    /**
     * The four tabs are LinearLayouts, passed after the indicators.
     */
    @NonNull
    public final LinearLayout tabHome;
    @NonNull
    public final LinearLayout tabMain;
    @NonNull
    public final LinearLayout tabMine;
    @NonNull
    public final LinearLayout tabSouth;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The parameters run adContainer, the indicators Home, Main, Mine, South, the tabs in the same
     * name order, and then viewPager. The Impl's slot numbers follow a different order, so each
     * argument there has to be matched by slot and not by position.
     */
    public ActivityMains323Binding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout adContainer
        , View indicatorHome
        , View indicatorMain
        , View indicatorMine
        , View indicatorSouth
        , LinearLayout tabHome
        , LinearLayout tabMain
        , LinearLayout tabMine
        , LinearLayout tabSouth
        , ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.indicatorHome = indicatorHome;
        this.indicatorMain = indicatorMain;
        this.indicatorMine = indicatorMine;
        this.indicatorSouth = indicatorSouth;
        this.tabHome = tabHome;
        this.tabMain = tabMain;
        this.tabMine = tabMine;
        this.tabSouth = tabSouth;
        this.viewPager = viewPager;
    }
}
