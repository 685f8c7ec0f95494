/*
 * Fills a RelaxAdapter.ViewHolder's name text, delete image and sound box from the item view, and
 * on unbind nulls them. Each lookup is required, so a layout lacking any of the three ids fails
 * when the holder is built; nulling target first makes a second unbind throw.
 */
package com.lorvedor.app.feature.whitenoise.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvedor.whitenoise.pro.R;

public class RelaxAdapter$ViewHolder_ViewBinding implements Unbinder {
  public RelaxAdapter.ViewHolder target;

  public RelaxAdapter$ViewHolder_ViewBinding(RelaxAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mNameText = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'mNameText'", TextView.class);
    target.mDeleteImage = Utils.findRequiredViewAsType(source, R.id.imvDelete, "field 'mDeleteImage'", ImageView.class);
    target.mBoxSound = Utils.findRequiredView(source, R.id.boxSound, "field 'mBoxSound'");
  }

  @Override
  public void unbind() {
    RelaxAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameText = null;
    target.mDeleteImage = null;
    target.mBoxSound = null;
  }
}
