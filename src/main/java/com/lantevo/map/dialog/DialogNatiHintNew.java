package com.lantevo.map.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import core.platform.app.callback.ResultCallback;
import core.platform.app.util.MapNavigationUtil;

import com.baidu.mapapi.model.LatLng;
import com.eyd4d.weixinggongditu.R;
import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.mireria.jisngf42z5.bean.PoiModel;

/**
 * Bottom sheet that opens navigation to the poi in an installed map app.
 */
public class DialogNatiHintNew extends AbsBaseCircleDialog implements View.OnClickListener{



    public static DialogNatiHintNew newInstance() {
        DialogNatiHintNew dialog = new DialogNatiHintNew();
        dialog.E(1f);
        dialog.y(Gravity.BOTTOM);
        return dialog;
    }

    public PoiModel poi;

    public void setPoi(PoiModel poi) {
        this.poi = poi;
    }

    // the listener is ignored
    public void setListener(ResultCallback listener) {
    }

    @Override
    public View o(Context context, LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.dialog_map_util, parent, false);
        rootView.findViewById(R.id.imgClose).setOnClickListener(v -> onCloseClick(v));
        rootView.findViewById(R.id.tvAmap).setOnClickListener(this);
        rootView.findViewById(R.id.tvBaidu).setOnClickListener(this);
        rootView.findViewById(R.id.tvTencent).setOnClickListener(this);
        return rootView;
    }

    private void onCloseClick(View v) {
        dismiss();
    }






    @Override
    public void onClick(View view) {
        // imgClose is handled by its lambda, so only the three app buttons reach this switch.
        int id = view.getId();
        switch (id) {
            case R.id.imgClose:
                dismiss();
                break;
            case R.id.tvAmap:
                // A missing app shows a toast instead of attempting to launch.
                if (!MapNavigationUtil.isAmapInstalled(getContext())) {
                    Toast.makeText(getContext(), "未安装高德地图", Toast.LENGTH_SHORT).show();
                } else {
                    // With no poi set, tapping an installed app just closes the dialog.
                    if (poi != null) {
                        MapNavigationUtil.openAmapNavigation(getContext(), new LatLng(poi.getLatitude(), poi.getLongitude()), poi.getName());
                    }
                }
                break;
            case R.id.tvBaidu:
                if (!MapNavigationUtil.isBaiduMapInstalled(getContext())) {
                    Toast.makeText(getContext(), "未安装百度地图", Toast.LENGTH_SHORT).show();
                } else {
                    if (poi != null) {
                        MapNavigationUtil.openBaiduNavigation(getContext(), new LatLng(poi.getLatitude(), poi.getLongitude()), poi.getName());
                    }
                }
                break;
            case R.id.tvTencent:
                if (!MapNavigationUtil.isTencentMapInstalled(getContext())) {
                    Toast.makeText(getContext(), "未安装腾讯地图", Toast.LENGTH_SHORT).show();
                } else {
                    if (poi != null) {
                        MapNavigationUtil.openTencentNavigation(getContext(), new LatLng(poi.getLatitude(), poi.getLongitude()), poi.getName());
                    }
                }
                break;
        }
        // The dialog closes after every tap, whether or not navigation started.
        dismiss();
    }
}
