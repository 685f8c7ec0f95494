/*
 * Connects ColorFragment to its layout on top of the base binding. It fills the recycler view, the
 * CoordinatorLayout and the empty box, and routes fabAdd clicks to onAddClick. unbind undoes this,
 * clearing the fields and the click listener before it calls the base unbind.
 */
package com.lorvedor.app.feature.setting.view.color;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvedor.app.base.fragment.BaseFragment_ViewBinding;
import com.lorvedor.whitenoise.pro.R;

public class ColorFragment_ViewBinding
        extends BaseFragment_ViewBinding {
    public com.lorvedor.app.feature.setting.view.color.ColorFragment target;

    /**
     * Kept so that unbind can remove the listener, since the fragment holds no field for the FAB.
     */
    public View addButton;

    public ColorFragment_ViewBinding(com.lorvedor.app.feature.setting.view.color.ColorFragment target,
                                     View source) {
        // The base binding runs first, so its fields are set before this class fills its own.
        super(target, source);
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.boxColor = Utils.findRequiredViewAsType(source, R.id.boxColor, "field 'boxColor'", CoordinatorLayout.class);
        target.mEmptyView = Utils.findRequiredView(source, R.id.boxEmpty, "field 'mEmptyView'");
        addButton = Utils.findRequiredView(source, R.id.fabAdd, "method 'onAddClick'");
        // The debouncing listener ignores a click that follows another before the next frame, so a
        // fast double tap opens one dialog.
        addButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddClick();
            }
        });
    }

    @Override
    public void unbind() {
        com.lorvedor.app.feature.setting.view.color.ColorFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind fail at once with IllegalStateException
        // instead of clearing the fields twice.
        this.target = null;

        target.mRecyclerView = null;
        target.boxColor = null;
        target.mEmptyView = null;

        addButton.setOnClickListener(null);
        addButton = null;

        super.unbind();
    }
}
