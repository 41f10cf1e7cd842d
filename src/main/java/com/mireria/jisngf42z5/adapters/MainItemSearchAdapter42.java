/*
 * Shows scenic spots as RecyclerView tiles, each with its title and a VIP mark that appears only
 * on VIP spots. setData copies the given spots into the adapter's own list and redraws every row,
 * and a tap on a row passes that row's spot to the listener given at construction.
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
 * The users' uploaded street views as a list of tiles (title, and a VIP mark on VIP spots); a tap
 * hands the spot on.
 */
public class MainItemSearchAdapter42 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(ScenicSpotVO scenicSpotVO);
    }

    /**
     * The adapter's own list, which setData refills, so adding to or removing from the caller's
     * list changes nothing on screen until setData is called again.
     */
    private final List<ScenicSpotVO> data = new ArrayList<>();
    private final OnItemClickListener listener;

    public MainItemSearchAdapter42(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** Replaces the spots shown. */
    public void setData(List<ScenicSpotVO> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is created; the
        // row's views are looked up again on each bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_data_list, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ScenicSpotVO vo = data.get(position);
        ((TextView) holder.itemView.findViewById(R.id.itemTitle)).setText(vo.getTitle());
        holder.itemView.findViewById(R.id.itemVip).setVisibility(vo.isVip() ? View.VISIBLE : View.GONE);
        // The lambda captures this row's spot, so a recycled row gets a listener for the spot it
        // now shows.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(vo));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
