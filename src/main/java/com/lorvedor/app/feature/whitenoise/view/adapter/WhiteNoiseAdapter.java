/*
 * Feeds a list of sound models into a RecyclerView and draws each row as an icon, a name, a volume
 * bar, a pro label and an option button. Taps and volume drags go to a WhiteNoiseItemListener.
 * Each ViewHolder stores itself as the tag of its interactive views, so the three shared listeners
 * can find the holder, and through it the bound model, from whichever view fired. The view mode
 * picks the inflated layout and decides how volume bars show. setModels and setViewMode both
 * redraw every row.
 */
package com.lorvedor.app.feature.whitenoise.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvedor.app.model.WhiteNoiseModel;
import com.lorvedor.whitenoise.pro.R;

import java.util.List;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.mikepenz.iconics.IconicsDrawable;

public class WhiteNoiseAdapter extends RecyclerView.Adapter<WhiteNoiseAdapter.ViewHolder> {
    // View modes: list shows every volume bar, grid only those of checked sounds
    private static final int VIEW_MODE_LIST = 100;
    private static final int VIEW_MODE_GRID = 101;

    public Context context;
    public List<WhiteNoiseModel> models;
    public WhiteNoiseItemListener listener;
    public int viewMode;

    public WhiteNoiseAdapter(Context context, WhiteNoiseItemListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Any mode other than VIEW_MODE_LIST, including the initial 0 before showList or showGrid is
     * called, inflates the grid layout.
     */
    public final int getItemLayoutId() {
        if (viewMode == VIEW_MODE_LIST) {
            return R.layout.adapter_white_noise_list_view;
        }

        return R.layout.adapter_white_noise_grid_view;
    }

    /**
     * Only the reference is stored, so later changes to the caller's list show up after the next
     * notify.
     */
    public void setModels(List<WhiteNoiseModel> models) {
        this.models = models;
        notifyDataSetChanged();
    }

    public View.OnClickListener onImageClickListener = v -> onImageClick(v);

    private void onImageClick(View imageView) {
        if (listener == null) {
            return;
        }

        // The tag is the holder set in its constructor, so the model is whichever one was last
        // bound to that row.
        ViewHolder holder = (ViewHolder) imageView.getTag();
        WhiteNoiseModel model = holder.model;

        if (listener != null) {
            listener.onItemClick(model);
        }
    }

    public View.OnClickListener onOptionClickListener = v -> onOptionClick(v);

    private void onOptionClick(View imageView) {
        if (listener == null) {
            return;
        }

        ViewHolder holder = (ViewHolder) imageView.getTag();
        WhiteNoiseModel model = holder.model;

        if (listener != null) {
            listener.onOptionClick(model);
        }
    }

    public SeekBar.OnSeekBarChangeListener volumeChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar volumeBar, int progress, boolean fromUser) {
            ViewHolder holder = (ViewHolder) volumeBar.getTag();
            WhiteNoiseModel model = holder.model;
            // Bar progress is ten times the volume, so progress 7 stores 0.7f. setProgress during
            // binding also lands here, with fromUser false.
            model.setVolume(progress / 10f);

            // Only drags by the user reach the listener; progress set while binding updates the
            // model silently.
            if (listener != null && fromUser) {
                listener.onVolumeChanged(model);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        WhiteNoiseModel model = models.get(position);
        holder.model = model;

        // Icon sources are tried in order: the model's resource id, then an Iconics icon name, and
        // finally the white_noise drawable.
        if (model.getIcon() != 0) {
            try {
                holder.mWhiteNoiseImage.setImageResource(model.getIcon());
            } catch (Exception e) {
                // A failing resource id is reported but not rethrown. A drawable named after the
                // file name is tried instead, and getIdentifier returns 0 when none exists.
                FirebaseCrashlytics.getInstance().recordException(e);
                
                if (!TextUtils.isEmpty(model.getFileName())) {
                    int icon = context.getResources().getIdentifier(model.getFileName(), "drawable", context.getPackageName());
                    if (icon > 0)
                        holder.mWhiteNoiseImage.setImageResource(icon);
                    else
                        holder.mWhiteNoiseImage.setImageResource(R.drawable.white_noise);
                } else
                    holder.mWhiteNoiseImage.setImageResource(R.drawable.white_noise);
            }
        } else if (!TextUtils.isEmpty(model.getIconic())) {
            // The drawable is tinted white and sized to 90dp whatever the item layout's size.
            IconicsDrawable icon = new IconicsDrawable(context)
                    .icon(model.getIconic())
                    .color(Color.WHITE)
                    .sizeDp(90);

            holder.mWhiteNoiseImage.setImageDrawable(icon);
        } else {
            holder.mWhiteNoiseImage.setImageResource(R.drawable.white_noise);
        }
        
        // Unchecked sounds are dimmed to 40% so the selected ones stand out.
        holder.mWhiteNoiseImage.setAlpha(model.isChecked() ? 1.0f : 0.4f);

        // In list mode every bar shows but only checked ones accept input. In grid mode unchecked
        // bars are hidden yet keep their space (INVISIBLE).
        if (VIEW_MODE_LIST == viewMode) {
            holder.mVolumeBar.setVisibility(View.VISIBLE);
            holder.mVolumeBar.setEnabled(model.isChecked());
            holder.mVolumeBar.setAlpha(model.isChecked() ? 1.0f : 0.7f);
        } else if (VIEW_MODE_GRID == viewMode) {
            holder.mVolumeBar.setVisibility(model.isChecked() ? View.VISIBLE : View.INVISIBLE);
            holder.mVolumeBar.setAlpha(1f);
        }

        // Scaling truncates, so a volume of 0.75f gives progress 7.
        int volume = (int) (model.getVolume() * 10f);
        holder.mVolumeBar.setProgress(volume);

        holder.mNameText.setText(model.getSoundName());
        holder.mNameText.setAlpha(model.isChecked() ? 1f : 0.7f);

        // The pro label appears only for sounds that are neither free nor purchased.
        if (!model.isFree() && !model.isPurchased()) {
            holder.mProText.setVisibility(View.VISIBLE);
        } else {
            holder.mProText.setVisibility(View.GONE);
        }

        // The option button is hidden only for usable sounds that are also templates; all others
        // show it.
        boolean enabled = ((model.isFree() || model.isPurchased()) && model.isTemplate());
        holder.mOptionImage.setVisibility(enabled ? View.GONE : View.VISIBLE);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(getItemLayoutId(), viewGroup, false);

        // Every holder gets the same three listener objects and tells rows apart through its tags.
        return new ViewHolder(itemView, onImageClickListener, onOptionClickListener, volumeChangeListener);
    }

    public void showGrid() {
        setViewMode(VIEW_MODE_GRID);
    }

    public void showList() {
        setViewMode(VIEW_MODE_LIST);
    }

    /**
     * Rebinds all rows so layout choice and bar visibility follow the new mode.
     */
    public final void setViewMode(int mode) {
        viewMode = mode;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Zero rows until setModels supplies a list.
        return models == null ? 0 : models.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imvWhiteNoise)
        public ImageView mWhiteNoiseImage;

        @BindView(R.id.sbVolume)
        public SeekBar mVolumeBar;

        @BindView(R.id.tvPro)
        public TextView mProText;

        @BindView(R.id.imvOption)
        public ImageView mOptionImage;

        @BindView(R.id.tvName)
        public TextView mNameText;

        @BindView(R.id.boxWhiteNoise)
        public View mWhiteNoiseView;

        /**
         * Set on each bind; the listeners read it to learn which sound a tap or drag belongs to.
         */
        public WhiteNoiseModel model;

        public ViewHolder(View itemView,
                          View.OnClickListener onImageClick,
                          View.OnClickListener onOptionClick,
                          SeekBar.OnSeekBarChangeListener onSeekBarChange) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            mWhiteNoiseImage.setOnClickListener(onImageClick);
            // Both the icon and its surrounding box route to onImageClick, so tapping either
            // selects the item.
            mWhiteNoiseImage.setTag(this);

            mWhiteNoiseView.setOnClickListener(onImageClick);
            mWhiteNoiseView.setTag(this);

            mOptionImage.setOnClickListener(onOptionClick);
            mOptionImage.setTag(this);

            mVolumeBar.setOnSeekBarChangeListener(onSeekBarChange);
            mVolumeBar.setTag(this);
        }
    }

    public interface WhiteNoiseItemListener {
        void onVolumeChanged(WhiteNoiseModel whiteNoiseModel);
        void onItemClick(WhiteNoiseModel whiteNoiseModel);
        void onOptionClick(WhiteNoiseModel whiteNoiseModel);
    }
}
