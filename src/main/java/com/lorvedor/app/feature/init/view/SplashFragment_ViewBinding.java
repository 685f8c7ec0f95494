/*
 * Binds the splash layout's logo view into SplashFragment.mLogoImage and clears it again on
 * unbind.
 */
package com.lorvedor.app.feature.init.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.lorvedor.app.base.fragment.BaseFragment_ViewBinding;
import com.lorvedor.whitenoise.pro.R;

public class SplashFragment_ViewBinding extends BaseFragment_ViewBinding {
  public SplashFragment target;

  public SplashFragment_ViewBinding(SplashFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mLogoImage = Utils.findRequiredViewAsType(source, R.id.imvLogo, "field 'mLogoImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    SplashFragment target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLogoImage = null;

    super.unbind();
  }
}
