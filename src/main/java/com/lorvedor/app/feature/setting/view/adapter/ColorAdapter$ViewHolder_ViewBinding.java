/*
 * Fills a ColorAdapter.ViewHolder's five view fields from its item view and clears them on unbind.
 * findRequiredView throws when an id is missing from the layout. findRequiredViewAsType also
 * checks that the view is of the given class. unbind works once: setting target to null marks it
 * done, and a later call throws IllegalStateException.
 */
package com.lorvedor.app.feature.setting.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvedor.whitenoise.pro.R;

public class ColorAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ColorAdapter.ViewHolder target;

  public ColorAdapter$ViewHolder_ViewBinding(ColorAdapter.ViewHolder target, View source) {
    this.target = target;

    target.viewColor = Utils.findRequiredView(source, R.id.viewColor, "field 'viewColor'");
    target.boxColor = Utils.findRequiredView(source, R.id.boxColor, "field 'boxColor'");
    target.imvDelete = Utils.findRequiredViewAsType(source, R.id.imvDelete, "field 'imvDelete'", ImageView.class);
    target.imvDrag = Utils.findRequiredViewAsType(source, R.id.imvDrag, "field 'imvDrag'", ImageView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPosition'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the holder reachable after the field is nulled, so its views can still
    // be cleared.
    ColorAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewColor = null;
    target.boxColor = null;
    target.imvDelete = null;
    target.imvDrag = null;
    target.tvPosition = null;
  }
}
