/*
 * Butter Knife binder for IconDialog. The constructor looks up the grid and the two buttons in the
 * inflated view, stores the grid on the dialog, and wires each button to the matching dialog
 * method. unbind undoes this and may run only once.
 */
package com.lorvedor.app.feature.whitenoise.view.whitenoise;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvedor.whitenoise.pro.R;

public class IconDialog_ViewBinding implements Unbinder {
    public IconDialog target;

    public View cancelButton;
    public View okButton;

    public IconDialog_ViewBinding(final IconDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout; the string names the
        // binding in that error.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.cancel_button, "method 'onCancelClick'");
        cancelButton = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap doesn't run the
        // handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ok_button, "method 'onOkClick'");
        okButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOkClick();
            }
        });
    }

    @Override
    public void unbind() {
        IconDialog target = this.target;
        // A second unbind call throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;

        // Removing the listeners means the buttons no longer hold a reference to the dialog.
        cancelButton.setOnClickListener(null);
        cancelButton = null;
        okButton.setOnClickListener(null);
        okButton = null;
    }
}
