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
 * Places found by the place search (name and address); a tap hands the place on. With load-more
 * on, a last row says that more are loading.
 */
public class SearchAddressResultAdapter extends RecyclerView.Adapter<SearchAddressResultAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(PoiModel model);
    }

    private final List<PoiModel> data = new ArrayList<>();
    private final OnItemClickListener listener;
    private boolean loadMore;

    public SearchAddressResultAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
        notifyDataSetChanged();
    }

    /** Replaces the places shown. */
    public void setData(List<PoiModel> list) {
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
        if (position == data.size()) {
            holder.name.setText("加载中…");
            holder.address.setText("");
            holder.itemView.setOnClickListener(null);
            return;
        }
        PoiModel model = data.get(position);
        holder.name.setText(model.getName());
        holder.address.setText(model.getAddress());
        holder.itemView.setOnClickListener(v -> listener.onItemClick(model));
    }

    @Override
    public int getItemCount() {
        return data.size() + (loadMore ? 1 : 0);
    }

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
