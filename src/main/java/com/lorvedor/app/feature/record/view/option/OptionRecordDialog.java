package com.lorvedor.app.feature.record.view.option;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvedor.whitenoise.pro.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import actions.RecordAction;
import events.EventBus;

public class OptionRecordDialog extends BottomSheetDialogFragment {

    @Override
    public void G1(Bundle savedInstanceState) {
        super.G1(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = View.inflate(getContext(), R.layout.dialog_option_record, container);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void k3() {
        // Dismissal errors are printed and swallowed so a click on an already closing sheet cannot
        // crash the caller.
        try {
            l3();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @OnClick(R.ViewIds.boxConvert)
    public void onConvertClick() {
        // The action is posted before the sheet is dismissed, so subscribers receive it even
        // though this dialog goes away.
        EventBus.getDefault().post(RecordAction.CONVERT);
        this.k3();
    }


    @OnClick(R.ViewIds.boxEdit)
    public void onEditClick() {
        EventBus.getDefault().post(RecordAction.EDIT);
        this.k3();
    }

    @OnClick(R.ViewIds.boxDelete)
    public void onDeleteClick() {
        EventBus.getDefault().post(RecordAction.DELETE);
        this.k3();
    }

    @OnClick(R.ViewIds.boxFolder)
    public void onFolderClick() {
        EventBus.getDefault().post(RecordAction.OPEN_FOLDER);
        this.k3();
    }

}
