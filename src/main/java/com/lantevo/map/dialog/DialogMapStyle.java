/*
 * Shows a full-width bottom sheet for picking one of three map styles numbered 1 to 3. setStyle
 * stores the current style and the StyleSelectListener. createView uses that style to give the
 * matching tile its "s" background and a white label, and draws the others with the "n" image and
 * a grey label. Tapping a tile reports its number to the listener, and every click closes the
 * sheet.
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

public class DialogMapStyle extends AbsBaseCircleDialog implements View.OnClickListener{

    /**
     * Values 1 to 3 highlight one tile; any other value leaves all three tiles unhighlighted.
     */
    public int mapStyle;

    public static DialogMapStyle newInstance() {
        DialogMapStyle dialog = new DialogMapStyle();
        // Width 1f with bottom gravity makes the dialog span the screen width at the bottom edge.
        dialog.setWidth(1f);
        dialog.setGravity(Gravity.BOTTOM);
        return dialog;
    }

    /**
     * Must be called before the view is built, since createView() reads mapStyle only once.
     */
    public void setStyle(int mapStyle, StyleSelectListener listener) {
        this.mapStyle = mapStyle;
        this.listener = listener;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.dialog_map_style, parent, false);
        rootView.findViewById(R.id.imgClose).setOnClickListener(v -> onCloseClick(v));
        RelativeLayout bgRel1 = rootView.findViewById(R.id.bgRel1);
        RelativeLayout bgRel2 = rootView.findViewById(R.id.bgRel2);
        RelativeLayout bgRel3 = rootView.findViewById(R.id.bgRel3);
        // Here tile 1 uses the map2 image pair and tile 2 the map1 pair, while tile 3 uses map3.
        // Only the highlighted state follows mapStyle.
        bgRel1.setBackgroundResource(mapStyle == 1 ? R.mipmap.map2s : R.mipmap.map2n);
        bgRel2.setBackgroundResource(mapStyle == 2 ? R.mipmap.map1s : R.mipmap.map1n);
        bgRel3.setBackgroundResource(mapStyle == 3 ? R.mipmap.map3s : R.mipmap.map3n);
        bgRel1.setOnClickListener(this);
        bgRel2.setOnClickListener(this);
        bgRel3.setOnClickListener(this);
        TextView tvTitle3 = rootView.findViewById(R.id.selectedTv3);
        TextView tvTitle2 = rootView.findViewById(R.id.selectedTv2);
        TextView tvTitle1 = rootView.findViewById(R.id.selectedTv1);
        // For example, mapStyle 2 turns selectedTv2 white (#FFFFFF) and leaves selectedTv1 and
        // selectedTv3 grey (#CACBCC).
        tvTitle1.setTextColor(mapStyle == 1 ? Color.parseColor("#FFFFFF") : Color.parseColor("#CACBCC"));
        tvTitle2.setTextColor(mapStyle == 2 ? Color.parseColor("#FFFFFF") : Color.parseColor("#CACBCC"));
        tvTitle3.setTextColor(mapStyle == 3 ? Color.parseColor("#FFFFFF") : Color.parseColor("#CACBCC"));
        return rootView;
    }

    private void onCloseClick(View v) {
        dismiss();
    }



    public StyleSelectListener listener;

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Each tile id maps to its fixed style number: bgRel1 to 1, bgRel2 to 2, bgRel3 to 3. The
        // listener must already be set by setStyle.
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
        // Dismissal happens after every click, whichever branch ran.
        dismiss();
    }

    /**
     * Receives only the values 1, 2 or 3, matching the tapped tile.
     */
    public interface StyleSelectListener {
        void select(int style);
    }
}
