/*
 * setData replaces the adapter's own list and redraws all rows, and onBindViewHolder binds the row
 * at each position. A tap is passed to the listener given by setOnItemClickListener, if one is
 * set. Rows are inflated with the context given to the constructor rather than the parent's.
 */
package com.mireria.jisngf42z5.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eyd4d.weixinggongditu.R;
import com.mireria.jisngf42z5.net.common.vo.VideoSourceVO;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the live list: a source's title, marked when it is VIP; a tap hands the source on.
 */
public class LiveListAdapter extends RecyclerView.Adapter<LiveListAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(VideoSourceVO video);
    }

    private final Context context;
    private final List<VideoSourceVO> data = new ArrayList<>();
    /**
     * Optional: it may stay null, and taps are then ignored.
     */
    private OnItemClickListener listener;

    public LiveListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<VideoSourceVO> list) {
        data.clear();
        // The caller's items are copied, so changing that list later does not change the rows.
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_live, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        VideoSourceVO video = data.get(position);
        holder.tvName.setText(video.getTitle());
        holder.tvVip.setVisibility(video.isVip() ? View.VISIBLE : View.GONE);
        // Attached anew on every bind because holders are recycled, and it captures this row's
        // source. The listener is read at tap time, so one set after binding still applies.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(video);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvVip;

        ViewHolder(View itemView) {
            super(itemView);
            // Ids are looked up once per holder and reused for every later bind.
            tvName = itemView.findViewById(R.id.tvName);
            tvVip = itemView.findViewById(R.id.tvVip);
        }
    }
}
