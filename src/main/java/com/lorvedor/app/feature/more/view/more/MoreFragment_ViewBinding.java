/*
 * Binds the list fragment's list, refresh layout, loading view and empty view on top of the base
 * fragment's bindings, and clears them in unbind before the base class does. No click handlers are
 * bound here, since item taps come through the adapter.
 */
package com.lorvedor.app.feature.more.view.more;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.lorvedor.app.base.fragment.BaseFragment_ViewBinding;
import com.lorvedor.whitenoise.pro.R;

public class MoreFragment_ViewBinding extends BaseFragment_ViewBinding {
  public MoreFragment target;

  public MoreFragment_ViewBinding(MoreFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The loading and empty views are bound as plain Views, so no type check applies to them.
    target.mLoadingView = Utils.findRequiredView(source, R.id.viewSupportLoading, "field 'mLoadingView'");
    target.mEmptyView = Utils.findRequiredView(source, R.id.tvEmpty, "field 'mEmptyView'");
  }

  @Override
  public void unbind() {
    MoreFragment target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mLoadingView = null;
    target.mEmptyView = null;

    super.unbind();
  }
}
