/*
 * Binds ColorBackgroundView's flex layout and click text from the source view. unbind nulls both
 * fields and the stored target, and a repeat unbind then throws IllegalStateException.
 */
package com.lorvedor.app.feature.setting.view.color;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvedor.whitenoise.pro.R;
import com.google.android.flexbox.FlexboxLayout;

public class ColorBackgroundView_ViewBinding
        implements Unbinder {
    public com.lorvedor.app.feature.setting.view.color.ColorBackgroundView target;

    public ColorBackgroundView_ViewBinding(com.lorvedor.app.feature.setting.view.color.ColorBackgroundView target,
                                           View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class, so a layout change to either one fails here.
        target.mFlexboxLayout = Utils.findRequiredViewAsType(source, R.id.flex_layout, "field 'mFlexboxLayout'", FlexboxLayout.class);
        target.mClickText = Utils.findRequiredViewAsType(source, R.id.text_view_click, "field 'mClickText'", TextView.class);
    }

    @Override
    public void unbind() {
        com.lorvedor.app.feature.setting.view.color.ColorBackgroundView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFlexboxLayout = null;
        target.mClickText = null;
    }
}
