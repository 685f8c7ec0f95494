/*
 * Shows a list of IconModel entries as tinted icons and reports taps on them. One shared click
 * listener serves every row: each holder stores itself as the image's tag and keeps the model last
 * bound to it, so a tap resolves to the model currently shown. Checked icons draw fully opaque and
 * the rest at 40% opacity.
 */
package com.lorvedor.app.feature.whitenoise.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvedor.app.model.IconModel;
import com.mikepenz.iconics.IconicsDrawable;
import com.lorvedor.whitenoise.pro.R;

import java.util.List;

public class IconAdapter extends RecyclerView.Adapter<IconAdapter.ViewHolder> {

    public List<IconModel> models;
    public Context context;
    public OnIconClickListener listener;

    public IconAdapter(final Context context, OnIconClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setModels(List<IconModel> models) {
        // The list is kept by reference; changes made to it later show only after another notify.
        // Until the first call getItemCount reports zero.
        this.models = models;
        notifyDataSetChanged();
    }

    /**
     * Provide views to RecyclerView
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public IconModel model;

        @BindView(R.id.icon_image)
        public ImageView mIconImage;

        public ViewHolder(View itemView, View.OnClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mIconImage.setOnClickListener(listener);
            // Stored as the tag so the shared listener can get back from the clicked view to this
            // holder.
            mIconImage.setTag(this);
        }
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ViewHolder h = (ViewHolder) v.getTag();
            // A null listener makes taps a no-op.
            if (listener != null) {
                listener.onItemClick(h.model);
            }
        }
    };

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.adapter_icon, parent, false);
        return new ViewHolder(view, clickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final IconModel model = models.get(position);

        holder.model = model;

        // Each bind builds a new 50dp drawable in the primary color.
        IconicsDrawable iconDrawable = new IconicsDrawable(context)
                .icon(model.getIcon())
                .color(context.getResources().getColor(R.color.colorPrimary))
                .sizeDp(50);

        holder.mIconImage.setImageDrawable(iconDrawable);

        // Example: a checked model shows at alpha 1.0, an unchecked one at 0.4.
        holder.mIconImage.setAlpha(model.isChecked() ? 1.0f : 0.4f);
    }

    @Override
    public int getItemCount() {
        return models == null ? 0 : models.size();
    }

    public interface OnIconClickListener {
        void onItemClick(IconModel model);
    }

}
