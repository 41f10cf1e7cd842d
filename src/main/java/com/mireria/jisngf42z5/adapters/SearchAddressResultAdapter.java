/*
 * Lists places in a RecyclerView, one item_search_address row each, showing the place's name and
 * address. setData replaces the whole list and redraws it, and a tap passes that row's place to
 * the listener. SearchAddressResultNearAdapter reuses the Holder, so both adapters depend on the
 * same row layout and view ids.
 */
package com.mireria.jisngf42z5.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eyd4d.weixinggongditu.R;
import com.mireria.jisngf42z5.bean.PoiModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Places found by the place search (name and address); a tap hands the place on.
 */
public class SearchAddressResultAdapter extends RecyclerView.Adapter<SearchAddressResultAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(PoiModel model);
    }

    private final List<PoiModel> data = new ArrayList<>();
    private final OnItemClickListener listener;

    public SearchAddressResultAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** The list shows no loading row, so there is nothing to switch. */
    public void setLoadMore(boolean loadMore) {
    }

    /** Replaces the places shown. */
    public void setData(List<PoiModel> list) {
        // Clearing first makes this a replace, not an append, and an empty list leaves no rows.
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_address, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        PoiModel model = data.get(position);
        holder.name.setText(model.getName());
        holder.address.setText(model.getAddress());
        // The listener is set again on every bind, so a recycled row's tap goes to the place it
        // now shows.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(model));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holder is package-visible and static so the nearby adapter can create and bind it too. Each
     * row's two text views are looked up once, when its holder is made, not on every bind.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView address;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.itemName);
            address = itemView.findViewById(R.id.itemAddress);
        }
    }
}
