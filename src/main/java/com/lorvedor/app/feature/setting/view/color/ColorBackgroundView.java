/*
 * Shows a row of color swatches, or a prompt when there are none. showColors rebuilds the flex
 * layout's children from a ColorModel list, with one ColorBackgroundItemView per entry, and hides
 * or shows the click text to match. SettingFragment passes its loaded colors here.
 */
package com.lorvedor.app.feature.setting.view.color;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvedor.app.model.ColorModel;
import com.lorvedor.app.view.CustomView;
import com.lorvedor.whitenoise.pro.R;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

public class ColorBackgroundView
        extends CustomView {

    @BindView(R.id.flex_layout)
    public FlexboxLayout mFlexboxLayout;
    @BindView(R.id.text_view_click)
    public TextView mClickText;

    public ColorBackgroundView(final Context pContext) {
        super(pContext);
    }

    public ColorBackgroundView(final Context pContext,
                               final AttributeSet pAttrs) {
        super(pContext, pAttrs);
    }

    public ColorBackgroundView(final Context pContext,
                               final AttributeSet pAttrs,
                               final int pDefStyle) {
        super(pContext, pAttrs, pDefStyle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cs_color_background;
    }

    public void showColors(final List<ColorModel> pColors) {
        // Clearing first makes each call a full replacement: showing three colors twice still
        // leaves three swatches, not six.
        mFlexboxLayout.removeAllViews();
        // Null and empty are handled the same way: no swatches are added and the prompt text
        // becomes visible.
        if (pColors == null || pColors.isEmpty()) {
            mClickText.setVisibility(VISIBLE);
        } else {
            mClickText.setVisibility(GONE);
            for (final ColorModel colorModel : pColors) {
                // Each swatch is built from this view's context, and list order is the display
                // order.
                final ColorBackgroundItemView view = new ColorBackgroundItemView(getContext());
                view.showColor(colorModel);
                mFlexboxLayout.addView(view);
            }
        }

        mFlexboxLayout.invalidate();
    }
}
