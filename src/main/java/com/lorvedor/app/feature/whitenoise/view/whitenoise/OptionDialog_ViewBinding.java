/*
 * Butter Knife binder for OptionDialog. The constructor finds the four option rows in the inflated
 * view, keeps each one in a field, and gives it a debounced click listener that calls the matching
 * dialog handler. unbind detaches all four listeners and drops the references, and a second call
 * throws.
 */
package com.lorvedor.app.feature.whitenoise.view.whitenoise;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvedor.whitenoise.pro.R;

public class OptionDialog_ViewBinding implements Unbinder {
    public OptionDialog target;

    /**
     * References are kept only so unbind can remove the listeners later.
     */
    public View shareButton;
    public View inviteFbButton;
    public View inviteButton;
    public View viewAdsButton;

    public OptionDialog_ViewBinding(final OptionDialog target, View source) {
        this.target = target;

        View view;
        // Throws if boxShareToUse is missing from the layout, naming onShareClick in the error.
        view = Utils.findRequiredView(source, R.id.boxShareToUse, "method 'onShareClick'");
        shareButton = view;
        // Debouncing ignores a rapid repeat tap, so one share event is posted per press.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShareClick();
            }
        });
        // The Facebook invite row is wired the same way.
        view = Utils.findRequiredView(source, R.id.boxInviteFbToUse, "method 'onInviteFbClick'");
        inviteFbButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onInviteFbClick();
            }
        });
        // Plain invite row, calling onInviteClick.
        view = Utils.findRequiredView(source, R.id.boxInviteToUse, "method 'onInviteClick'");
        inviteButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onInviteClick();
            }
        });
        // Ads row, calling onViewAdsClick.
        view = Utils.findRequiredView(source, R.id.boxViewAds, "method 'onViewAdsClick'");
        viewAdsButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewAdsClick();
            }
        });
    }

    @Override
    public void unbind() {
        OptionDialog target = this.target;
        // Nulling target right after the check turns a second unbind into an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // With their listeners cleared, the rows no longer reference the dialog.
        shareButton.setOnClickListener(null);
        shareButton = null;
        inviteFbButton.setOnClickListener(null);
        inviteFbButton = null;
        inviteButton.setOnClickListener(null);
        inviteButton = null;
        viewAdsButton.setOnClickListener(null);
        viewAdsButton = null;
    }
}
