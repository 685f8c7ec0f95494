/*
 * RecyclerView adapter for a reorderable list of colors. Each row shows a swatch tinted with the
 * model's color, its 1-based position, and delete and drag icons. Clicks go through two shared
 * listeners that find the row's ViewHolder from the view tag and report its current ColorModel to
 * a ColorActionListener. Drags and swipes from the touch helper arrive through onItemMove and
 * onItemDismiss. The list passed to setColors is held as given, so moves reorder the caller's
 * list.
 */
package com.lorvedor.app.feature.setting.view.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvedor.app.model.ColorModel;
import com.lorvedor.whitenoise.pro.R;

import java.util.Collections;
import java.util.List;

import touchhelper.ItemTouchHelperAdapter;

public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ViewHolder> implements ItemTouchHelperAdapter {

    /**
     * Callbacks for what a row asks for; the adapter itself never removes a color from the list.
     */
    public interface ColorActionListener {
        void onColorSelect(ColorModel colorModel);

        void onColorDelete(ColorModel colorModel);
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.viewColor)
        public View viewColor;

        @BindView(R.id.boxColor)
        public View boxColor;

        @BindView(R.id.imvDelete)
        public ImageView imvDelete;

        @BindView(R.id.imvDrag)
        public ImageView imvDrag;

        @BindView(R.id.tvPosition)
        public TextView tvPosition;

        /**
         * Reassigned on every bind, so a tag lookup returns the color the row shows now, not the
         * one from when the holder was created.
         */
        public ColorModel model;

        public ViewHolder(View itemView, View.OnClickListener colorClickListener, View.OnClickListener deleteClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            boxColor.setOnClickListener(colorClickListener);
            // The tag lets the shared listeners recover this holder from the clicked view.
            boxColor.setTag(this);

            imvDelete.setOnClickListener(deleteClickListener);
            imvDelete.setTag(this);

        }
    }

    public List<ColorModel> colors;
    public ColorActionListener listener;
    public Context context;

    public ColorAdapter(Context context, ColorActionListener listener) {
        this.listener = listener;
        this.context = context;
    }

    /**
     * Redraws every row; null is accepted and shows zero items.
     */
    public void setColors(List<ColorModel> colors) {
        this.colors = colors;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        ColorModel colorModel = colors.get(position);
        viewHolder.model = colorModel;

        Drawable drawable = context.getResources().getDrawable(R.drawable.rect_round_color);
        // SRC_ATOP keeps the rounded shape's alpha and paints its pixels in the model color.
        drawable.setColorFilter(colorModel.getColor(), PorterDuff.Mode.SRC_ATOP);
        viewHolder.viewColor.setBackgroundDrawable(drawable);

        viewHolder.imvDelete.setAlpha(0.5f);
        viewHolder.imvDrag.setAlpha(0.5f);
        // Shown 1-based: position 0 reads "1".
        viewHolder.tvPosition.setText(String.valueOf(position + 1));

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_color, viewGroup, false);
        return new ViewHolder(v, colorClickListener, deleteClickListener);
    }


    @Override
    public int getItemCount() {
        return this.colors == null ? 0 : this.colors.size();
    }

    public View.OnClickListener colorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // With no listener, clicks are ignored.
            if (listener != null) {
                ViewHolder viewHolder = (ViewHolder) view.getTag();
                listener.onColorSelect(viewHolder.model);
            }
        }
    };

    public View.OnClickListener deleteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (listener != null) {
                ViewHolder viewHolder = (ViewHolder) view.getTag();
                listener.onColorDelete(viewHolder.model);
            }
        }
    };

    @Override
    public void onItemDismiss(int position) {
        // Rejects out-of-range positions: with three colors, 0 to 2 pass, while -1 and 3 return.
        if ((colors.isEmpty()) ||
                (position < 0) || (position > colors.size() - 1))
            return;

        ColorModel model = colors.get(position);
        // The list is not changed here; removing the row is left to the listener.
        if (listener != null)
            listener.onColorDelete(model);
    }


    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Adjacent swaps shift the item one slot at a time. Moving 1 to 3 in [A,B,C,D] gives
        // [A,C,D,B], and moving 3 to 1 gives [A,D,B,C].
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(colors, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(colors, i, i - 1);
            }
        }

        // Only the moved row is announced, so other rows keep their bound position text until they
        // are rebound.
        notifyItemMoved(fromPosition, toPosition);
    }

}
