/*
 * Binds a list of tips to rows inflated from adapter_tip. Each holder keeps the tip it was last
 * bound to, so the click listener, set once when the row is created, reports the tip the row shows
 * at the time of the tap. The list can be replaced at any time through setModels, which redraws
 * every row.
 */
package com.lorvedor.app.feature.tip.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvedor.app.model.TipModel;
import com.lorvedor.whitenoise.pro.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists tips, each row with its title and content; a tap on a row reports that row's tip.
 */
public class ListTipAdapter extends RecyclerView.Adapter<ListTipAdapter.ViewHolder> {

    public interface OnTipClickListener {
        void onTipClick(TipModel tipModel);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final TextView mTitleText;
        public final TextView mContentText;
        /**
         * Reassigned on each bind, because RecyclerView reuses a holder for other positions.
         */
        public TipModel model;

        public ViewHolder(View itemView) {
            super(itemView);
            mTitleText = itemView.findViewById(R.id.tvTitle);
            mContentText = itemView.findViewById(R.id.tvContent);
        }
    }

    /**
     * Starts empty so getItemCount returns 0 before setModels is called; a null list passed to
     * setModels would make getItemCount throw.
     */
    public List<TipModel> models = new ArrayList<>();
    public final OnTipClickListener listener;

    public ListTipAdapter(OnTipClickListener listener) {
        this.listener = listener;
    }

    /**
     * The list is kept by reference.
     */
    public void setModels(List<TipModel> models) {
        this.models = models;
        // Changes made later to the passed list show only after another notify call, since the
        // adapter holds the caller's list.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_tip, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        // Reads holder.model when clicked rather than capturing a tip here, so a recycled row
        // reports its current tip.
        itemView.setOnClickListener(v -> listener.onTipClick(holder.model));
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Position is below models.size(), as getItemCount bounds it.
        TipModel model = models.get(position);
        holder.model = model;
        holder.mTitleText.setText(model.getTitle());
        holder.mContentText.setText(model.getContent());
    }

    @Override
    public int getItemCount() {
        return models.size();
    }
}
