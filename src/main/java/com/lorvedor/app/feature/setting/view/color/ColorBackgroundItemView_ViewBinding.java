/*
 * Wires ColorBackgroundItemView to its layout. The constructor looks up viewColor in the source
 * view and stores it in mColorView, and unbind clears that field and the stored target, so a
 * second unbind throws.
 */
package com.lorvedor.app.feature.setting.view.color;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvedor.whitenoise.pro.R;

public class ColorBackgroundItemView_ViewBinding
        implements Unbinder {
    public com.lorvedor.app.feature.setting.view.color.ColorBackgroundItemView target;

    public ColorBackgroundItemView_ViewBinding(com.lorvedor.app.feature.setting.view.color.ColorBackgroundItemView target,
                                            View source) {
        this.target = target;

        // findRequiredView throws if viewColor is absent, so a layout without it fails when
        // binding rather than later in showColor.
        target.mColorView = Utils.findRequiredView(source, R.id.viewColor, "field 'mColorView'");
    }

    @Override
    public void unbind() {
        com.lorvedor.app.feature.setting.view.color.ColorBackgroundItemView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mColorView = null;
    }
}
