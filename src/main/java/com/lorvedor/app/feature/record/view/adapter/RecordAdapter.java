/*
 * Shows RecordModel items in a RecyclerView, each row with a play or stop icon, a name, a duration
 * and a creation time. setRecords replaces the list and redraws every row. Click handling is
 * shared: each holder tags its row layout and option icon with itself. The two adapter-wide
 * listeners read that tag to find the row's current record and pass it to RecordClickListener.
 */
package com.lorvedor.app.feature.record.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvedor.app.model.RecordModel;
import com.lorvedor.whitenoise.pro.R;

import java.util.List;

public class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.ViewHolder> {

    public Context context;

    public RecordClickListener listener;

    /**
     * Null until setRecords is called, and getItemCount treats null as an empty list.
     */
    public List<RecordModel> records;

    public RecordAdapter(Context context, RecordClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setRecords(List<RecordModel> records) {
        this.records = records;
        // This is a full refresh with no diffing, so every visible row binds again.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_record, parent, false);
        // Field initializers run before the constructor body, so both shared listeners are already
        // set when holders are created.
        return new ViewHolder(view, playClickListener, optionClickListener);
    }

    @Override
    public void onBindViewHolder(RecordAdapter.ViewHolder holder, int position) {
        RecordModel record = records.get(position);
        // Storing the record on the holder lets the shared listeners find which record a recycled
        // row shows at the moment of the click.
        holder.record = record;

        if (record.isChecked()) {
            holder.mPlayImage.setImageResource(R.drawable.ic_stop_white_36dp);
        } else {
            holder.mPlayImage.setImageResource(R.drawable.ic_play_circle_filled_white_36dp);
        }

        holder.mNameText.setText(record.getName());
        // The formatted duration and creation time fill the placeholders of their string
        // resources.
        holder.mLengthText.setText(getString(R.string.record_duration, record.getDisplayDuration()));
        holder.mTimeText.setText(getString(R.string.record_created_at, record.getDisplayCreatedAt()));
    }

    @Override
    public int getItemCount() {
        return records == null ? 0 : records.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.record_layout) public View mRecordLayout;
        @BindView(R.id.play_image) public ImageView mPlayImage;
        @BindView(R.id.name_text) public TextView mNameText;
        @BindView(R.id.length_text) public TextView mLengthText;
        @BindView(R.id.time_text) public TextView mTimeText;
        @BindView(R.id.imvOption) public ImageView mOptionImage;

        public RecordModel record;
        public ViewHolder(View itemView, View.OnClickListener playListener, View.OnClickListener optionListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            mRecordLayout.setOnClickListener(playListener);
            mRecordLayout.setTag(this);

            mOptionImage.setOnClickListener(optionListener);
            mOptionImage.setTag(this);
        }
    }

    public View.OnClickListener playClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // With no listener set the click is ignored. The cast relies on the holder's
            // constructor having tagged the view with the holder.
            if (listener != null) {
                ViewHolder item = (ViewHolder) v.getTag();
                listener.onRecordClick(item.record);
            }
        }
    };

    public View.OnClickListener optionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener != null) {
                ViewHolder item = (ViewHolder) v.getTag();
                listener.onOptionClick(item.record);
            }
        }
    };

    /**
     * Formats a resource string using the context given to the constructor, with the varargs
     * filling its placeholders.
     */
    public final String getString(int res, Object... objects) {
        return context.getString(res, objects);
    }

    public interface RecordClickListener {
        void onRecordClick(RecordModel record);
        void onOptionClick(RecordModel record);
    }
}
