/*
 * Butter Knife binder for OptionActionDialog. It has no field bindings; the constructor only finds
 * the delete and edit-icon views and routes their clicks to the dialog's handlers. unbind removes
 * both listeners and drops the view references, and may run only once.
 */
package com.lorvedor.app.feature.whitenoise.view.whitenoise;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvedor.whitenoise.pro.R;

public class OptionActionDialog_ViewBinding implements Unbinder {
    public OptionActionDialog target;

    public View deleteButton;
    public View editIconButton;

    public OptionActionDialog_ViewBinding(final OptionActionDialog target, View source) {
        this.target = target;

        View view;
        // Throws if boxDelete is not in the layout; the message names onDeleteClick.
        view = Utils.findRequiredView(source, R.id.boxDelete, "method 'onDeleteClick'");
        deleteButton = view;
        // Debouncing keeps a quick double tap from posting the delete event twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeleteClick();
            }
        });
        // Same lookup and wiring for the edit-icon row.
        view = Utils.findRequiredView(source, R.id.boxEditIcon, "method 'onEditIconClick'");
        editIconButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEditIconClick();
            }
        });
    }

    @Override
    public void unbind() {
        OptionActionDialog target = this.target;
        // Clearing target first makes a repeated unbind fail on this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Detaching the listeners stops the rows from keeping the dialog reachable.
        deleteButton.setOnClickListener(null);
        deleteButton = null;
        editIconButton.setOnClickListener(null);
        editIconButton = null;
    }
}
