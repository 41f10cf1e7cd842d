/*
 * The adapter owns its own list. setData clears and refills it and redraws everything, addData
 * appends and announces only the new range, and onBindViewHolder reads the item at each position.
 * Taps go to the listener given at construction.
 */
package com.mireria.jisngf42z5.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eyd4d.weixinggongditu.R;
import com.mireria.jisngf42z5.net.common.vo.ScenicSpotVO;

import java.util.ArrayList;
import java.util.List;

/**
 * Scenic spots as tiles (title, and a VIP mark on VIP spots); a tap hands the spot on.
 */
public class DataListAdapter extends RecyclerView.Adapter<DataListAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(ScenicSpotVO vo);
    }

    private final List<ScenicSpotVO> data = new ArrayList<>();
    /**
     * Called without a null check on every tap, so the constructor needs a non-null listener.
     */
    private final OnItemClickListener listener;

    public DataListAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** Replaces the spots shown. */
    public void setData(List<ScenicSpotVO> list) {
        data.clear();
        // Items are copied into the adapter's list, so later changes to the caller's list are not
        // seen until the next call.
        data.addAll(list);
        notifyDataSetChanged();
    }

    /** Appends spots after those shown. */
    public void addData(List<ScenicSpotVO> list) {
        int start = data.size();
        data.addAll(list);
        // The start index is read before appending: e.g. with 10 rows shown and 5 added, the
        // insert is announced at position 10 for 5 rows.
        notifyItemRangeInserted(start, list.size());
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_data_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ScenicSpotVO vo = data.get(position);
        holder.title.setText(vo.getTitle());
        holder.vip.setVisibility(vo.isVip() ? View.VISIBLE : View.GONE);
        // Set on each bind because holders are reused; the lambda captures this position's spot.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(vo));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView vip;

        Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.itemTitle);
            vip = itemView.findViewById(R.id.itemVip);
        }
    }
}
