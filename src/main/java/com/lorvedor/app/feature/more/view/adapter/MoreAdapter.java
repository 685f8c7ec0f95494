/*
 * Shows a list of MoreModel entries in a RecyclerView, each with a name, a description and an
 * image loaded through Universal Image Loader. All rows share one click listener. Each row view's
 * tag points back to its ViewHolder, and onBindViewHolder stores the current model on the holder,
 * so a click reports whichever model the row shows at that moment.
 */
package com.lorvedor.app.feature.more.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;

import com.lorvedor.app.model.MoreModel;
import com.lorvedor.whitenoise.pro.R;

import java.util.ArrayList;
import java.util.List;

public class MoreAdapter extends RecyclerView.Adapter<MoreAdapter.ViewHolder> {
    public interface ItemClickListener {
        void onItemClick(MoreModel model);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTitle)
        public TextView mTitleText;

        @BindView(R.id.tvDescription)
        public TextView mDescriptionText;

        @BindView(R.id.imvLogo)
        public ImageView mLogoImage;

        @BindView(R.id.boxMore)
        public View mMoreView;

        public MoreModel model;

        public ViewHolder(View itemView, View.OnClickListener clickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener goes on the boxMore view, not the whole item. The tag is set on that
            // same view so the shared listener can recover this holder.
            mMoreView.setOnClickListener(clickListener);
            mMoreView.setTag(this);
        }
    }

    public List<MoreModel> models = new ArrayList<>();
    public ItemClickListener itemClickListener;
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag was set in the ViewHolder constructor. Clicks are ignored when no
            // ItemClickListener was supplied.
            ViewHolder holder = (ViewHolder) v.getTag();
            if (itemClickListener != null) {
                itemClickListener.onItemClick(holder.model);
            }
        }
    };

    public MoreAdapter(ItemClickListener listener) {
        super();
        itemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MoreModel model = models.get(position);
        // Storing the model here keeps clicks correct after a holder is recycled for another
        // position.
        holder.model = model;

        holder.mTitleText.setText(model.getName());
        holder.mDescriptionText.setText(model.getDescription());
        ImageLoader.getInstance()
                .displayImage(model.getImage(),holder.mLogoImage);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_more, parent, false);
        return new ViewHolder(itemView, clickListener);
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty, so onBindViewHolder is not called and never indexes a null
        // list.
        if (models == null)
            return 0;
        return models.size();
    }

    public void setModels(List<MoreModel> models) {
        // Keeps the caller's list reference as is, then rebinds every row, so later changes to
        // that list show only after another notify.
        this.models = models;
        notifyDataSetChanged();
    }
}
