/*
 * Connects ListTipFragment's view fields to the inflated layout and disconnects them again. The
 * constructor lets the base binding run first, then looks up each view by id in the given root;
 * unbind clears this class's fields before handing over to the base unbind.
 */
package com.lorvedor.app.feature.tip.view.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.lorvedor.app.base.fragment.BaseFragment_ViewBinding;
import com.lorvedor.whitenoise.pro.R;

public class ListTipFragment_ViewBinding extends BaseFragment_ViewBinding {
  public ListTipFragment target;

  public ListTipFragment_ViewBinding(ListTipFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoadingView = Utils.findRequiredView(source, R.id.viewSupportLoading, "field 'mLoadingView'");
    target.mEmptyView = Utils.findRequiredView(source, R.id.tvEmpty, "field 'mEmptyView'");
  }

  @Override
  public void unbind() {
    ListTipFragment target = this.target;
    // Nulling target first makes a second unbind fail here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLoadingView = null;
    target.mEmptyView = null;

    super.unbind();
  }
}
