/*
 * Keeps final references to the second main tab's views: a search button, three tab layouts, three
 * plain View indicators and a ViewPager2, all stored once by the constructor.
 */
package com.lantevo.map.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Holds the second main tab: the three list tabs with their indicators, the search button and the pager.
 */
public abstract class FragmentMainBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnSearch;
    @NonNull
    public final View indicatorFirst;
    @NonNull
    public final View indicatorSecond;
    @NonNull
    public final View indicatorThird;
    @NonNull
    public final LinearLayout tabFirst;
    @NonNull
    public final LinearLayout tabSecond;
    @NonNull
    public final LinearLayout tabThird;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Parameters follow field-name order, which here also matches slots 1 to 8 in the subclass.
     * The indicators are typed only as View, so any view type in the layout satisfies them.
     */
    public FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnSearch
        , View indicatorFirst
        , View indicatorSecond
        , View indicatorThird
        , LinearLayout tabFirst
        , LinearLayout tabSecond
        , LinearLayout tabThird
        , ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSearch = btnSearch;
        this.indicatorFirst = indicatorFirst;
        this.indicatorSecond = indicatorSecond;
        this.indicatorThird = indicatorThird;
        this.tabFirst = tabFirst;
        this.tabSecond = tabSecond;
        this.tabThird = tabThird;
        this.viewPager = viewPager;
    }
}
