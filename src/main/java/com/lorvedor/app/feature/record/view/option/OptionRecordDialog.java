/*
 * Bottom sheet that offers four actions on a record. Each tapped box posts the matching
 * RecordAction to the default EventBus and then closes the sheet, so whatever subscribes to those
 * events carries out the action. Taps reach the handlers through the binding made in onCreateView.
 */
package com.lorvedor.app.feature.record.view.option;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvedor.whitenoise.pro.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import event.RecordAction;
import org.greenrobot.eventbus.EventBus;

public class OptionRecordDialog extends BottomSheetDialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = View.inflate(getContext(), R.layout.dialog_option_record, container);
        // Binding attaches the four @OnClick handlers below to the boxes in the inflated layout;
        // without it, taps do nothing.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void dismiss() {
        try {
            dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @OnClick(R.id.boxConvert)
    public void onConvertClick() {
        // Each handler posts its action first and then closes the sheet; the sheet does nothing
        // else with the choice.
        EventBus.getDefault().post(RecordAction.CONVERT);
        this.dismiss();
    }


    @OnClick(R.id.boxEdit)
    public void onEditClick() {
        EventBus.getDefault().post(RecordAction.EDIT);
        this.dismiss();
    }

    @OnClick(R.id.boxDelete)
    public void onDeleteClick() {
        EventBus.getDefault().post(RecordAction.DELETE);
        this.dismiss();
    }

    @OnClick(R.id.boxFolder)
    public void onFolderClick() {
        EventBus.getDefault().post(RecordAction.OPEN_FOLDER);
        this.dismiss();
    }

}
