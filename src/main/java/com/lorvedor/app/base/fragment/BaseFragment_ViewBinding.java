/*
 * Binds the optional adView of a BaseFragment from a source view, leaving mAdView null when the
 * layout lacks it. unbind clears the field and throws if it is called a second time.
 */
package com.lorvedor.app.base.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvedor.whitenoise.pro.R;
import com.google.android.gms.ads.AdView;

public class BaseFragment_ViewBinding implements Unbinder {
  public BaseFragment target;

  public BaseFragment_ViewBinding(BaseFragment target, View source) {
    this.target = target;

    target.mAdView = Utils.findOptionalViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
  }

  @Override
  public void unbind() {
    BaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdView = null;
  }
}
