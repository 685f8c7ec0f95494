/*
 * Bottom sheet that offers two actions on a white noise item, delete and edit icon. Each click
 * logs a named analytics event, posts the matching WhiteNoiseEvent constant on the default
 * EventBus for whoever subscribes, then closes the sheet. The dialog keeps no state of its own.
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

public class OptionActionDialog extends BottomSheetDialogFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.dialog_option_action, container);
        // Binding after inflation is what attaches the @OnClick handlers below.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Every dismiss goes through dismissAllowingStateLoss, and any exception is only printed, so
     * the click handlers can close the sheet even after the host's state was saved.
     */
    @Override
    public void dismiss() {
        try {
            dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.boxDelete)
    public void onDeleteClick() {
        Analytics.getInstance(getActivity()).logEvent("delete_white_noise");
        // The event is posted before dismissing, while the fragment is still attached.
        EventBus.getDefault().post(WhiteNoiseEvent.DELETE_WHITE_NOISE);
        dismiss();
    }

    @OnClick(R.id.boxEditIcon)
    public void onEditIconClick() {
        Analytics.getInstance(getActivity()).logEvent("edit_icon_white_noise");
        EventBus.getDefault().post(WhiteNoiseEvent.EDIT_ICON_WHITE_NOISE);
        dismiss();
    }

}
