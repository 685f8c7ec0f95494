/*
 * Bottom sheet that offers four options: share on Facebook, invite via Facebook, invite, or view
 * ads. Each click logs its own analytics event name, posts the matching WhiteNoiseEvent constant
 * on the default EventBus, and closes the sheet. The handling of each choice lives with the
 * subscribers to those events, and the sheet keeps no state.
 */
package com.lorvedor.app.feature.whitenoise.view.whitenoise;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvedor.whitenoise.pro.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import analytics.Analytics;

import event.WhiteNoiseEvent;

import org.greenrobot.eventbus.EventBus;

public class OptionDialog extends BottomSheetDialogFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.dialog_option, container);
        // Binding here hooks up the four @OnClick handlers.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Overridden so that closing never throws after the host's state was saved; failures are only
     * printed.
     */
    @Override
    public void dismiss() {
        try {
            dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.boxShareToUse)
    public void onShareClick() {
        // The analytics name and the posted constant pair up per option: share_facebook_to_use
        // goes with SHARE_FB_TO_USE.
        Analytics.getInstance(getActivity()).logEvent("share_facebook_to_use");
        EventBus.getDefault().post(WhiteNoiseEvent.SHARE_FB_TO_USE);
        dismiss();
    }

    @OnClick(R.id.boxInviteFbToUse)
    public void onInviteFbClick() {
        Analytics.getInstance(getActivity()).logEvent("invite_facebook_to_use");
        // Posted before dismiss, while the fragment is still attached.
        EventBus.getDefault().post(WhiteNoiseEvent.INVITE_FB_TO_USE);
        dismiss();
    }

    @OnClick(R.id.boxInviteToUse)
    public void onInviteClick() {
        Analytics.getInstance(getActivity()).logEvent("invite_to_use");
        EventBus.getDefault().post(WhiteNoiseEvent.INVITE_TO_USE);
        dismiss();
    }

    @OnClick(R.id.boxViewAds)
    public void onViewAdsClick() {
        // The ads option follows the same log, post, dismiss order as the other three.
        Analytics.getInstance(getActivity()).logEvent("view_ads_to_use");
        EventBus.getDefault().post(WhiteNoiseEvent.VIEW_ADS_TO_USE);
        dismiss();
    }
}
