/*
 * Connects SimpleWebFragment's webView and boxNetwork fields to the layout and routes boxNetwork
 * clicks to its onClick. The clickable view is kept in its own field so unbind can remove the
 * listener after the fragment's fields are cleared.
 */
package com.lorvedor.app.feature.web.view;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvedor.app.base.fragment.BaseFragment_ViewBinding;
import com.lorvedor.whitenoise.pro.R;

public class SimpleWebFragment_ViewBinding extends BaseFragment_ViewBinding {
  public SimpleWebFragment target;

  public View boxNetworkView;

  public SimpleWebFragment_ViewBinding(final SimpleWebFragment target, View source) {
    super(target, source);

    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.boxNetwork, "field 'boxNetwork' and method 'onClick'");
    target.boxNetwork = view;
    boxNetworkView = view;
    // The debouncing listener drops further clicks that arrive right after one is handled, so a
    // quick double tap triggers one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SimpleWebFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.boxNetwork = null;

    boxNetworkView.setOnClickListener(null);
    boxNetworkView = null;

    super.unbind();
  }
}
