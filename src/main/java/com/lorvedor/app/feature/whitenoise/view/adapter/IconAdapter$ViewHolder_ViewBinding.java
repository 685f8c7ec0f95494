/*
 * Fills an IconAdapter.ViewHolder's image field from the item view and clears it on unbind; a
 * missing icon_image view fails at lookup, and a second unbind throws because target is nulled
 * first.
 */
package com.lorvedor.app.feature.whitenoise.view.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvedor.whitenoise.pro.R;

public class IconAdapter$ViewHolder_ViewBinding implements Unbinder {
  public IconAdapter.ViewHolder target;

  public IconAdapter$ViewHolder_ViewBinding(IconAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mIconImage = Utils.findRequiredViewAsType(source, R.id.icon_image, "field 'mIconImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    IconAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIconImage = null;
  }
}
