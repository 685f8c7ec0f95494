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

import rg.c_2;

/**
 * Bottom sheet listing four ways to unlock use: share, Facebook invite, invite, or watching ads.
 * Each is logged, posted as a WhiteNoiseEvent, then the sheet closes.
 */
public class OptionDialog extends BottomSheetDialogFragment {
    @Override
    public void G1(Bundle savedInstanceState) {
        super.G1(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.dialog_option, container);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void k3() {
        // A failure while closing is printed and swallowed so the event already posted is not
        // followed by a crash.
        try {
            l3();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.ViewIds.boxShareToUse)
    public void onShareClick() {
        // The analytics name and event constant must stay paired with the row; subscribers react
        // only to the constant.
        Analytics.getInstance(x0()).logEvent("share_facebook_to_use");
        c_2.c().l(WhiteNoiseEvent.SHARE_FB_TO_USE);
        k3();
    }

    @OnClick(R.ViewIds.boxInviteFbToUse)
    public void onInviteFbClick() {
        Analytics.getInstance(x0()).logEvent("invite_facebook_to_use");
        c_2.c().l(WhiteNoiseEvent.INVITE_FB_TO_USE);
        k3();
    }

    @OnClick(R.ViewIds.boxInviteToUse)
    public void onInviteClick() {
        Analytics.getInstance(x0()).logEvent("invite_to_use");
        c_2.c().l(WhiteNoiseEvent.INVITE_TO_USE);
        k3();
    }

    @OnClick(R.ViewIds.boxViewAds)
    public void onSubscriberClick() {
        // Despite the method name, this row posts VIEW_ADS_TO_USE.
        Analytics.getInstance(x0()).logEvent("view_ads_to_use");
        c_2.c().l(WhiteNoiseEvent.VIEW_ADS_TO_USE);
        k3();
    }
}
