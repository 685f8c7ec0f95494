/*
 * Points ColorView.mColorView at the child with id viewColor inside source and clears that field
 * on unbind. A second unbind throws, because target is then null.
 */
package com.lorvedor.app.feature.whitenoise.view.customview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvedor.whitenoise.pro.R;

public class ColorView_ViewBinding implements Unbinder {
  public ColorView target;

  public ColorView_ViewBinding(ColorView target, View source) {
    this.target = target;

    target.mColorView = Utils.findRequiredView(source, R.id.viewColor, "field 'mColorView'");
  }

  @Override
  public void unbind() {
    ColorView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mColorView = null;
  }
}
