/*
 * Binds RelaxFragment's list, empty-state text and empty-state container to layout views by id,
 * failing when any is missing. unbind nulls them again and may run only once.
 */
package com.lorvedor.app.feature.whitenoise.view.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.lorvedor.app.base.fragment.BaseFragment_ViewBinding;
import com.lorvedor.whitenoise.pro.R;

public class RelaxFragment_ViewBinding extends BaseFragment_ViewBinding {
  public RelaxFragment target;

  public RelaxFragment_ViewBinding(RelaxFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyText = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'mEmptyText'", TextView.class);
    // The empty box is kept as a plain View, so only its presence is checked, not its type.
    target.mEmptyView = Utils.findRequiredView(source, R.id.boxEmpty, "field 'mEmptyView'");
  }

  @Override
  public void unbind() {
    RelaxFragment target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mEmptyText = null;
    target.mEmptyView = null;

    super.unbind();
  }
}
