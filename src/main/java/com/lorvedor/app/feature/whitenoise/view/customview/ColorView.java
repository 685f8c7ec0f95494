/*
 * Shows one colored view and reports its layout through getLayoutId. initView paints the view
 * black after super.initView has run, and setColor repaints it on demand.
 */
package com.lorvedor.app.feature.whitenoise.view.customview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindView;

import com.lorvedor.app.view.CustomView;
import com.lorvedor.whitenoise.pro.R;

public class ColorView extends CustomView {
    @BindView(R.id.viewColor)
    public View mColorView;

    public ColorView(Context context) {
        super(context);
    }

    public ColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cs_color;
    }

    @Override
    public void initView() {
        super.initView();

        setColor(Color.BLACK);
    }

    public void setColor(int color) {
        // The color is a packed ARGB int such as Color.BLACK. invalidate asks for a redraw.
        mColorView.setBackgroundColor(color);
        mColorView.invalidate();
    }
}
