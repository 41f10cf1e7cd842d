// Stand-in for FlycoTabLayout's SegmentTabLayout (com.flyco.tablayout, not served by any
// registry): a row of tabs, the first selected; a tap selects a tab, or reselects the current one.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class SegmentTabLayout extends LinearLayout {
    private static final int BLUE = Color.rgb(0x2C, 0x6E, 0xEC);
    private OnTabSelectListener listener;
    private int current;

    /**
     * The tl_ attributes that the library reads from XML, such as its colours, are ignored here,
     * and the colours are fixed.
     */
    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * An empty array just leaves no tabs here, while the library throws IllegalStateException.
     */
    public void setTabData(String[] titles) {
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            int index = i;
            tab.setOnClickListener(v -> select(index));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        show();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    private void select(int index) {
        boolean reselect = index == current;
        current = index;
        show();
        if (listener != null && reselect) {
            listener.onTabReselect(index);
        } else if (listener != null) {
            listener.onTabSelect(index);
        }
    }

    private void show() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setBackgroundColor(i == current ? BLUE : Color.WHITE);
            tab.setTextColor(i == current ? Color.WHITE : BLUE);
        }
    }
}
