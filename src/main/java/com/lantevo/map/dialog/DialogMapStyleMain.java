/*
 * Shows a full-width bottom sheet for choosing map style 1, 2 or 3, reporting the choice to a
 * MainStyleSelectListener. setStyle must run before the view is built, because createView reads
 * mapStyle only once. That read picks the "s" background and white label for the current tile and
 * the "n" background and grey label for the rest. Any click on a tile forwards its number and then
 * dismisses the sheet.
 */
package com.lantevo.map.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eyd4d.weixinggongditu.R;
import com.mylhyl.circledialog.AbsBaseCircleDialog;

public class DialogMapStyleMain extends AbsBaseCircleDialog implements View.OnClickListener{

    /**
     * This is the style shown as current. A value outside 1 to 3 highlights no tile.
     */
    public int mapStyle;

    public static DialogMapStyleMain newInstance() {
        DialogMapStyleMain dialog = new DialogMapStyleMain();
        dialog.setWidth(1f);
        // The dialog is set to full width and anchored to the bottom of the screen.
        dialog.setGravity(Gravity.BOTTOM);
        return dialog;
    }

    public void setStyle(int mapStyle, MainStyleSelectListener listener) {
        this.mapStyle = mapStyle;
        this.listener = listener;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.dialog_map_style_main, parent, false);
        rootView.findViewById(R.id.imgClose).setOnClickListener(v -> onCloseClick(v));
        RelativeLayout bgRel1 = rootView.findViewById(R.id.bgRel1);
        RelativeLayout bgRel2 = rootView.findViewById(R.id.bgRel2);
        RelativeLayout bgRel3 = rootView.findViewById(R.id.bgRel3);
        // Each tile here uses the image pair with its own number, so tile 1 uses map1s or map1n.
        bgRel1.setBackgroundResource(mapStyle == 1 ? R.mipmap.map1s : R.mipmap.map1n);
        bgRel2.setBackgroundResource(mapStyle == 2 ? R.mipmap.map2s : R.mipmap.map2n);
        bgRel3.setBackgroundResource(mapStyle == 3 ? R.mipmap.map3s : R.mipmap.map3n);
        bgRel1.setOnClickListener(this);
        bgRel2.setOnClickListener(this);
        bgRel3.setOnClickListener(this);
        TextView tvTitle3 = rootView.findViewById(R.id.selectedTv3);
        TextView tvTitle2 = rootView.findViewById(R.id.selectedTv2);
        TextView tvTitle1 = rootView.findViewById(R.id.selectedTv1);
        // For example, mapStyle 3 makes selectedTv3 white and selectedTv1 and selectedTv2 grey
        // (#CACBCC).
        tvTitle1.setTextColor(mapStyle == 1 ? Color.parseColor("#FFFFFF") : Color.parseColor("#CACBCC"));
        tvTitle2.setTextColor(mapStyle == 2 ? Color.parseColor("#FFFFFF") : Color.parseColor("#CACBCC"));
        tvTitle3.setTextColor(mapStyle == 3 ? Color.parseColor("#FFFFFF") : Color.parseColor("#CACBCC"));
        return rootView;
    }

    private void onCloseClick(View v) {
        dismiss();
    }



    public MainStyleSelectListener listener;

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The style numbers are fixed by tile id: bgRel1 sends 1, bgRel2 sends 2, bgRel3 sends 3.
        switch (id) {
            case R.id.imgClose:
                dismiss();
                break;
            case R.id.bgRel1:
                listener.select(1);
                break;
            case R.id.bgRel2:
                listener.select(2);
                break;
            case R.id.bgRel3:
                listener.select(3);
                break;
        }
        // The sheet closes after every click, including after a selection has been reported.
        dismiss();
    }

    /**
     * Called with 1, 2 or 3 for the tile that was tapped.
     */
    public interface MainStyleSelectListener {
        void select(int style);
    }
}
