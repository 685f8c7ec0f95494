/*
 * Binds MoreAdapter.ViewHolder's view fields and unbinds them in the ButterKnife style. The
 * constructor looks up four views in the item layout by ID and assigns them to the holder. unbind
 * nulls those fields and can run only once.
 */
package com.lorvedor.app.feature.more.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvedor.whitenoise.pro.R;

public class MoreAdapter$ViewHolder_ViewBinding implements Unbinder {
    public MoreAdapter.ViewHolder target;

    public MoreAdapter$ViewHolder_ViewBinding(MoreAdapter.ViewHolder target, View source) {
        this.target = target;

        // The required-view lookups throw if an ID is missing from the layout or is of the wrong
        // view type, so layout and field IDs must match.
        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTitleText'", TextView.class);
        target.mDescriptionText = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'mDescriptionText'", TextView.class);
        target.mLogoImage = Utils.findRequiredViewAsType(source, R.id.imvLogo, "field 'mLogoImage'", ImageView.class);
        target.mMoreView = Utils.findRequiredView(source, R.id.boxMore, "field 'mMoreView'");
    }

    @Override
    public void unbind() {
        MoreAdapter.ViewHolder target = this.target;
        // A second unbind throws, because the target was already cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleText = null;
        target.mDescriptionText = null;
        target.mLogoImage = null;
        target.mMoreView = null;
    }
}
