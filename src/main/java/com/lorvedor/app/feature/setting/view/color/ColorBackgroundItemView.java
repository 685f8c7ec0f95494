/*
 * A single color swatch: showColor paints the bound inner view with a ColorModel's color, and
 * ColorBackgroundView creates one of these for each color it displays.
 */
package com.lorvedor.app.feature.setting.view.color;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindView;

import com.lorvedor.app.model.ColorModel;
import com.lorvedor.app.view.CustomView;
import com.lorvedor.whitenoise.pro.R;

public class ColorBackgroundItemView
        extends CustomView {

    @BindView(R.id.viewColor)
    public View mColorView;

    public ColorBackgroundItemView(final Context pContext) {
        super(pContext);
    }

    public ColorBackgroundItemView(final Context pContext,
                                   final AttributeSet pAttrs) {
        super(pContext, pAttrs);
    }

    public ColorBackgroundItemView(final Context pContext,
                                   final AttributeSet pAttrs,
                                   final int pDefStyle) {
        super(pContext, pAttrs, pDefStyle);
    }

    @Override
    public int getLayoutId() {
        // The layout given here must contain a view with id viewColor, because the binding looks
        // it up as a required view.
        return R.layout.cs_color_background_item;
    }

    public void showColor(ColorModel pColor) {
        // mColorView must already be bound, and the color int is applied as it is, so its alpha
        // byte carries through to the swatch.
        mColorView.setBackgroundColor(pColor.getColor());
        mColorView.invalidate();
    }
}
