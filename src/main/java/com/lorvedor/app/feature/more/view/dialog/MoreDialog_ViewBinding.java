/*
 * Binds the dialog's layout to its fields and click handlers, and releases them again. The
 * constructor looks up the pager and indicator by id and hooks the cancel and exit views to their
 * methods through debouncing listeners. unbind undoes all of this, and only once.
 */
package com.lorvedor.app.feature.more.view.dialog;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvedor.whitenoise.pro.R;
import com.viewpagerindicator.CirclePageIndicator;

public class MoreDialog_ViewBinding implements Unbinder {
  public MoreDialog target;

  public View tvCancelView;

  public View tvExitView;

  public MoreDialog_ViewBinding(MoreDialog target, View source) {
    this.target = target;

    // Required lookups throw, naming the quoted field, when the id is missing or the view has the
    // wrong type.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mCircleIndicator = Utils.findRequiredViewAsType(source, R.id.circleIndicator, "field 'mCircleIndicator'", CirclePageIndicator.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onCancelClick'");
    tvCancelView = view;
    // The debouncing listener drops a repeat tap that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvExit, "method 'onExitClick'");
    tvExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onExitClick();
      }
    });
  }

  @Override
  public void unbind() {
    MoreDialog target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mCircleIndicator = null;

    // Listeners are removed before the view references are dropped, so the views no longer hold
    // the dialog.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvExitView.setOnClickListener(null);
    tvExitView = null;
  }
}
