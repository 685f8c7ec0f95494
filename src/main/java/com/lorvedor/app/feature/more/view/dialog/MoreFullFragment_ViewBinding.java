/*
 * Binds the full item fragment's five views and its install button on top of the base fragment's
 * bindings, and releases them in unbind. The base binding is set up first in the constructor and
 * released last in unbind, so this class handles only its own fields.
 */
package com.lorvedor.app.feature.more.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvedor.app.base.fragment.BaseFragment_ViewBinding;
import com.lorvedor.whitenoise.pro.R;

public class MoreFullFragment_ViewBinding extends BaseFragment_ViewBinding {
  public MoreFullFragment target;

  public View btnInstallView;

  public MoreFullFragment_ViewBinding(MoreFullFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given type; the quoted text
    // names the field in that message.
    target.mLogoImage = Utils.findRequiredViewAsType(source, R.id.imvLogo, "field 'mLogoImage'", ImageView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTitleText'", TextView.class);
    target.mDeveloperText = Utils.findRequiredViewAsType(source, R.id.tvDeveloper, "field 'mDeveloperText'", TextView.class);
    target.mDescriptionText = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'mDescriptionText'", TextView.class);
    target.mFeatureImage = Utils.findRequiredViewAsType(source, R.id.imvFeature, "field 'mFeatureImage'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnInstall, "method 'onInstallClick'");
    btnInstallView = view;
    // Install taps are debounced, so a quick second tap before the first is handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInstallClick();
      }
    });
  }

  @Override
  public void unbind() {
    MoreFullFragment target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLogoImage = null;
    target.mTitleText = null;
    target.mDeveloperText = null;
    target.mDescriptionText = null;
    target.mFeatureImage = null;

    btnInstallView.setOnClickListener(null);
    btnInstallView = null;

    // The base class is released last, reversing the constructor's order.
    super.unbind();
  }
}
