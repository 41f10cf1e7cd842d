/*
 * Lists Baidu map places using SearchAddressResultAdapter's Holder and row layout, showing each
 * place's name and address. setData replaces every row. addData adds a page after the rows already
 * shown and tells RecyclerView about only the new range. A tap passes the row's place to
 * onAddressSelect.
 */
package com.mireria.jisngf42z5.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.eyd4d.weixinggongditu.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Places found by the nearby or in-city search (name and address); a tap hands the place on.
 */
public class SearchAddressResultNearAdapter extends RecyclerView.Adapter<SearchAddressResultAdapter.Holder> {

    public interface OnSearchResultClickListener {
        void onAddressSelect(PoiInfo info);
    }

    private final List<PoiInfo> data = new ArrayList<>();
    private final OnSearchResultClickListener listener;

    public SearchAddressResultNearAdapter(OnSearchResultClickListener listener) {
        this.listener = listener;
    }

    /** Replaces the places shown. */
    public void setData(List<PoiInfo> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    /** Appends places after those shown. */
    public void addData(List<PoiInfo> list) {
        // The size is read before addAll because it is the first new position. For example, with
        // 20 rows shown and 10 added, positions 20 to 29 are inserted.
        int start = data.size();
        data.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    @NonNull
    @Override
    public SearchAddressResultAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SearchAddressResultAdapter.Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_address, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SearchAddressResultAdapter.Holder holder, int position) {
        PoiInfo info = data.get(position);
        holder.name.setText(info.getName());
        holder.address.setText(info.getAddress());
        // Rebound on every bind, so a recycled row's tap follows the place it now shows.
        holder.itemView.setOnClickListener(v -> listener.onAddressSelect(info));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
