/*
 * Connects ListRecordFragment to its layout. The constructor looks up the recycler view, record
 * layout and empty box by id, assigns them to the fragment's fields, and wires the add button to
 * onCreateClick through a debouncing click listener. unbind reverses this by nulling those fields
 * and removing the click listener. It can run only once per binding.
 */
package com.lorvedor.app.feature.record.view.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvedor.app.base.fragment.BaseFragment_ViewBinding;
import com.lorvedor.whitenoise.pro.R;

public class ListRecordFragment_ViewBinding extends BaseFragment_ViewBinding
{
	public ListRecordFragment fragment;

	public View fabAddView;

	public ListRecordFragment_ViewBinding(ListRecordFragment target, View view)
	{
		super(target, view);
		this.fragment = target;

		// Each lookup fails with the given description when its id is missing from the view, so
		// all four views must exist there.
		target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
		target.mRecordLayout = Utils.findRequiredView(view, R.id.record_layout, "field 'mRecordLayout'");
		target.mEmptyLayout = Utils.findRequiredView(view, R.id.boxEmpty, "field 'mEmptyLayout'");

		View fabAdd = Utils.findRequiredView(view, R.id.fabAdd, "method 'onCreateClick'");
		this.fabAddView = fabAdd;
		fabAdd.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onCreateClick();
			}
		});
	}

	@Override
	public void unbind()
	{
		ListRecordFragment target = this.fragment;
		// A null fragment means unbind already ran, so a second call throws.
		if (target == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		}

		this.fragment = null;
		target.mRecyclerView = null;
		target.mRecordLayout = null;
		target.mEmptyLayout = null;

		// The listener is removed so the button no longer calls into the fragment.
		fabAddView.setOnClickListener(null);
		this.fabAddView = null;

		super.unbind();
	}
}
