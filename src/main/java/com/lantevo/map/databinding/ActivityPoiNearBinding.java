/*
 * Abstract base that keeps eighty views of the nearby-category screen as final fields: two
 * LinearLayouts, three ImageViews, two RelativeLayouts and seventy-three TextViews. The
 * constructor assigns each one once from views a subclass has already found. Unlike the other
 * binding bases, none of these fields carries @NonNull, so nothing here marks a null view as out
 * of bounds.
 */
package com.lantevo.map.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the nearby-category screen that have ids: the title bar, the city and the
 * nearby tick, the category tiles (tv*) and the ad container (addLine).
 */
public abstract class ActivityPoiNearBinding extends ViewDataBinding {
    /**
     * Both LinearLayouts are declared together. The constructor takes addLine first and
     * linClickNear last among the non-TextView parameters.
     */
    public final LinearLayout addLine, linClickNear;
    /**
     * The three ImageViews are spread across the constructor: clickFinish second, imgCheckbox
     * fourth and ivRightImage fifth.
     */
    public final ImageView clickFinish, imgCheckbox, ivRightImage;
    /**
     * rootLayout and layAppBar are both RelativeLayouts. The constructor takes them third and
     * sixth, so swapping the two compiles silently.
     */
    public final RelativeLayout rootLayout, layAppBar;
    /**
     * Seventy-three TextViews, declared in the same order as their constructor parameters, which
     * eases checking one list against the other.
     */
    public final TextView tv24, tvATM, tvAm, tvBg, tvBwg, tvBxj, tvCdz, tvCs, tvCs2,
            tvCsc, tvDjc, tvDtz, tvDwy, tvDxcs, tvDyy, tvFjq, tvFwq, tvGjz,
            tvGsyh, tvGtz, tvGw, tvGwzx, tvGy, tvGyjd, tvHcz, tvHg, tvJb,
            tvJd, tvJd2, tvJqz, tvJsyh, tvJtyh, tvJyz, tvKTV, tvKc, tvKd,
            tvKft, tvKjjd, tvMs, tvMsgj, tvName, tvNc, tvNyyh, tvPayh, tvQcz,
            tvQnls, tvSc, tvSd, tvSk, tvTcc, tvTitle, tvTjjd, tvTyg, tvWb,
            tvWdgc, tvWem, tvWjd, tvXc, tvXjjd, tvXxyl, tvXy, tvYd, tvYh,
            tvYly, tvYy, tvZc, tvZgyh, tvZgyz, tvZl, tvZsyh, tvZwy, tvZxg,
            tvZzc;

    /**
     * The 80 parameters begin with seven views of mixed types (addLine, clickFinish, rootLayout,
     * imgCheckbox, ivRightImage, layAppBar, linClickNear), followed by the 73 TextViews in field
     * order. Since the TextViews share one type, any two of them can be swapped by a caller
     * without a compile error.
     */
    public ActivityPoiNearBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout addLine
        , ImageView clickFinish
        , RelativeLayout rootLayout
        , ImageView imgCheckbox
        , ImageView ivRightImage
        , RelativeLayout layAppBar
        , LinearLayout linClickNear
        , TextView tv24
        , TextView tvATM
        , TextView tvAm
        , TextView tvBg
        , TextView tvBwg
        , TextView tvBxj
        , TextView tvCdz
        , TextView tvCs
        , TextView tvCs2
        , TextView tvCsc
        , TextView tvDjc
        , TextView tvDtz
        , TextView tvDwy
        , TextView tvDxcs
        , TextView tvDyy
        , TextView tvFjq
        , TextView tvFwq
        , TextView tvGjz
        , TextView tvGsyh
        , TextView tvGtz
        , TextView tvGw
        , TextView tvGwzx
        , TextView tvGy
        , TextView tvGyjd
        , TextView tvHcz
        , TextView tvHg
        , TextView tvJb
        , TextView tvJd
        , TextView tvJd2
        , TextView tvJqz
        , TextView tvJsyh
        , TextView tvJtyh
        , TextView tvJyz
        , TextView tvKTV
        , TextView tvKc
        , TextView tvKd
        , TextView tvKft
        , TextView tvKjjd
        , TextView tvMs
        , TextView tvMsgj
        , TextView tvName
        , TextView tvNc
        , TextView tvNyyh
        , TextView tvPayh
        , TextView tvQcz
        , TextView tvQnls
        , TextView tvSc
        , TextView tvSd
        , TextView tvSk
        , TextView tvTcc
        , TextView tvTitle
        , TextView tvTjjd
        , TextView tvTyg
        , TextView tvWb
        , TextView tvWdgc
        , TextView tvWem
        , TextView tvWjd
        , TextView tvXc
        , TextView tvXjjd
        , TextView tvXxyl
        , TextView tvXy
        , TextView tvYd
        , TextView tvYh
        , TextView tvYly
        , TextView tvYy
        , TextView tvZc
        , TextView tvZgyh
        , TextView tvZgyz
        , TextView tvZl
        , TextView tvZsyh
        , TextView tvZwy
        , TextView tvZxg
        , TextView tvZzc
    ) {
        // The views arrive already found, so the base class only passes the component, root and
        // local field count up to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment takes the parameter of the same name. The final fields cannot be set
        // anywhere else.
        this.addLine = addLine;
        this.clickFinish = clickFinish;
        this.rootLayout = rootLayout;
        this.imgCheckbox = imgCheckbox;
        this.ivRightImage = ivRightImage;
        this.layAppBar = layAppBar;
        this.linClickNear = linClickNear;
        // The TextView assignments follow the same order as the parameters and the field list.
        this.tv24 = tv24;
        this.tvATM = tvATM;
        this.tvAm = tvAm;
        this.tvBg = tvBg;
        this.tvBwg = tvBwg;
        this.tvBxj = tvBxj;
        this.tvCdz = tvCdz;
        this.tvCs = tvCs;
        this.tvCs2 = tvCs2;
        this.tvCsc = tvCsc;
        this.tvDjc = tvDjc;
        this.tvDtz = tvDtz;
        this.tvDwy = tvDwy;
        this.tvDxcs = tvDxcs;
        this.tvDyy = tvDyy;
        this.tvFjq = tvFjq;
        this.tvFwq = tvFwq;
        this.tvGjz = tvGjz;
        this.tvGsyh = tvGsyh;
        this.tvGtz = tvGtz;
        this.tvGw = tvGw;
        this.tvGwzx = tvGwzx;
        this.tvGy = tvGy;
        this.tvGyjd = tvGyjd;
        this.tvHcz = tvHcz;
        this.tvHg = tvHg;
        this.tvJb = tvJb;
        this.tvJd = tvJd;
        this.tvJd2 = tvJd2;
        this.tvJqz = tvJqz;
        this.tvJsyh = tvJsyh;
        this.tvJtyh = tvJtyh;
        this.tvJyz = tvJyz;
        this.tvKTV = tvKTV;
        this.tvKc = tvKc;
        this.tvKd = tvKd;
        this.tvKft = tvKft;
        this.tvKjjd = tvKjjd;
        this.tvMs = tvMs;
        this.tvMsgj = tvMsgj;
        // tvName and tvTitle are TextViews like the category tiles, so they sit in the same
        // alphabetical run.
        this.tvName = tvName;
        this.tvNc = tvNc;
        this.tvNyyh = tvNyyh;
        this.tvPayh = tvPayh;
        this.tvQcz = tvQcz;
        this.tvQnls = tvQnls;
        this.tvSc = tvSc;
        this.tvSd = tvSd;
        this.tvSk = tvSk;
        this.tvTcc = tvTcc;
        this.tvTitle = tvTitle;
        this.tvTjjd = tvTjjd;
        this.tvTyg = tvTyg;
        this.tvWb = tvWb;
        this.tvWdgc = tvWdgc;
        this.tvWem = tvWem;
        this.tvWjd = tvWjd;
        this.tvXc = tvXc;
        this.tvXjjd = tvXjjd;
        this.tvXxyl = tvXxyl;
        this.tvXy = tvXy;
        this.tvYd = tvYd;
        this.tvYh = tvYh;
        this.tvYly = tvYly;
        this.tvYy = tvYy;
        this.tvZc = tvZc;
        this.tvZgyh = tvZgyh;
        this.tvZgyz = tvZgyz;
        this.tvZl = tvZl;
        this.tvZsyh = tvZsyh;
        this.tvZwy = tvZwy;
        this.tvZxg = tvZxg;
        this.tvZzc = tvZzc;
    }
}
