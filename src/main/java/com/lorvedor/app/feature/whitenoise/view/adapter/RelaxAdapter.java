/*
 * Lists RelaxModel entries by name and forwards three gestures to an OnRelaxActionListener: tap
 * and long press on the sound box, and tap on the delete image. The adapter builds each listener
 * once and shares it across rows; a holder tags both clickable views with itself and remembers its
 * bound model, so each event reaches the listener with the model currently shown. A playing entry
 * gets the selected background.
 */
package com.lorvedor.app.feature.whitenoise.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvedor.app.model.RelaxModel;
import com.lorvedor.whitenoise.pro.R;

import java.util.List;

public class RelaxAdapter extends RecyclerView.Adapter<RelaxAdapter.ViewHolder> {

    public List<RelaxModel> models;
    public OnRelaxActionListener listener;

    public RelaxAdapter(OnRelaxActionListener listener) {
        this.listener = listener;
    }

    public void setModels(List<RelaxModel> models) {
        // The list is kept by reference and every row is redrawn; later changes to it need another
        // notify. Until the first call the adapter is empty.
        this.models = models;
        notifyDataSetChanged();
    }

    /**
     * Provide views to RecyclerView
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public RelaxModel model;

        @BindView(R.id.tvName)
        public TextView mNameText;

        @BindView(R.id.imvDelete)
        public ImageView mDeleteImage;

        @BindView(R.id.boxSound)
        public View mBoxSound;

        public ViewHolder(View itemView, View.OnClickListener listener, View.OnLongClickListener longClickListener,
                   View.OnClickListener deleteListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mBoxSound.setOnClickListener(listener);
            mBoxSound.setOnLongClickListener(longClickListener);
            // Both clickable views carry the holder as tag, which is how the shared listeners find
            // the row's model.
            mBoxSound.setTag(this);

            mDeleteImage.setOnClickListener(deleteListener);
            mDeleteImage.setTag(this);
        }
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ViewHolder h = (ViewHolder) v.getTag();
            RelaxModel model = h.model;
            // A null listener turns every gesture into a no-op.
            if (listener != null) {
                listener.onSoundClick(model);
            }
        }
    };

    public View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            ViewHolder h = (ViewHolder) v.getTag();
            RelaxModel model = h.model;
            if (listener != null) {
                listener.onSoundLongClick(model);
            }
            // Returning true consumes the long press, so no ordinary click follows it, even when
            // listener is null.
            return true;
        }
    };

    public View.OnClickListener deleteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ViewHolder h = (ViewHolder) v.getTag();
            RelaxModel model = h.model;
            if (listener != null) {
                listener.onDeleteClick(model);
            }
        }
    };

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.adapter_relax, parent, false);
        return new ViewHolder(view, clickListener, longClickListener, deleteClickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final RelaxModel model = models.get(position);

        holder.model = model;

        holder.mNameText.setText(model.getName());

        // The background is set in both branches, since a recycled holder may still carry the
        // other state from an earlier row.
        if (model.isPlaying()) {
            holder.mBoxSound.setBackgroundResource(R.drawable.bg_relax_selected);
        } else {
            holder.mBoxSound.setBackgroundResource(R.drawable.bg_relax);
        }
    }

    @Override
    public int getItemCount() {
        // Zero when setModels has not been called, which keeps onBindViewHolder from reading a
        // null list.
        return models == null ? 0 : models.size();
    }

    public interface OnRelaxActionListener {
        void onSoundClick(RelaxModel model);

        void onDeleteClick(RelaxModel model);

        void onSoundLongClick(RelaxModel model);
    }

}
