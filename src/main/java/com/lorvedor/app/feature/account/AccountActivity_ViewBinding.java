/*
 * ButterKnife binding for AccountActivity. It wires the close button to onCloseClick with a
 * debounced listener and removes that wiring in unbind.
 */
package com.lorvedor.app.feature.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvedor.app.base.activity.BaseActivity_ViewBinding;
import com.lorvedor.whitenoise.pro.R;

public class AccountActivity_ViewBinding extends BaseActivity_ViewBinding {
  public AccountActivity target;

  public View closeButtonView;

  public AccountActivity_ViewBinding(final AccountActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws IllegalStateException if the layout has no close_button.
    view = Utils.findRequiredView(source, R.id.close_button, "method 'onCloseClick'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    AccountActivity target = this.target;
    // A second unbind throws instead of touching closeButtonView, which is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removes the listener, which references the activity, before the base bindings are released.
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;

    super.unbind();
  }
}
