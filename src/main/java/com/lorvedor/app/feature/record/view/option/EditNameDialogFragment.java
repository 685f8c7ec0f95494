/*
 * Rename prompt for a record, built as an AlertDialog with one text field prefilled from the
 * RecordModel passed to newInstance. Keyboard Done, and OK once the dialog is shown, route the
 * trimmed text through saveName. That method toasts on empty input and otherwise posts the mode
 * with the new name, then dismisses. The RecordModel only seeds the field; it is not part of the
 * posted event.
 */
package com.lorvedor.app.feature.record.view.option;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.lorvedor.app.model.RecordModel;
import com.lorvedor.whitenoise.pro.R;

import event.RenameRecordEvent;
import org.greenrobot.eventbus.EventBus;
import util.ToastUtils;

/**
 * Name prompt that posts a RenameRecordEvent on the event bus rather than returning a result to the
 * caller.
 */
public class EditNameDialogFragment extends DialogFragment {
    public int mode;
    public RecordModel recordModel;

    /**
     * Arguments go in a Bundle under the keys onCreateDialog reads back, so they survive fragment
     * recreation.
     */
    public static EditNameDialogFragment newInstance(int mode,RecordModel recordModel) {
        EditNameDialogFragment fragment = new EditNameDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("com.lorvedor.app.record",recordModel);
        args.putInt("com.lorvedor.app.mode", mode);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Every caller trims first, so "  " arrives as "" and only shows the toast.
     */
    public final void saveName(String name) {
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(getActivity(),getString(R.string.relax_input_name_empty));
        } else {
            EventBus.getDefault().post(new RenameRecordEvent(mode,name));
            dismiss();
        }
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            // A missing mode key reads as 0.
            mode = args.getInt("com.lorvedor.app.mode");
            // Null when no record was passed, which leaves the field empty with only the hint
            // showing.
            recordModel = (RecordModel) args.getSerializable("com.lorvedor.app.record");
        }
        AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder(getActivity());
        alertDialogBuilderUserInput.setCancelable(true);
        alertDialogBuilderUserInput.setTitle(getString(R.string.record_list_record_option_edit_name));
        View mView = LayoutInflater.from(getActivity())
                .inflate(R.layout.dialog_enter_name, null);
        final EditText edtName = mView.findViewById(R.id.edtName);
        edtName.setHint(R.string.record_create_record_enter_name);
        if (recordModel != null && !TextUtils.isEmpty(recordModel.getName())) {
            edtName.setText(recordModel.getName());
            // Cursor goes to the end, e.g. a name of "Rain" puts it at index 4.
            edtName.setSelection(recordModel.getName().length());
        }
        // Returning true consumes Done; other IME actions return false and keep their default
        // handling.
        edtName.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                String value = edtName.getText().toString().trim();
                saveName(value);
                return true;
            } else {
                return false;
            }
        });
        // Focus here plus the visible soft-input mode below opens the keyboard together with the
        // dialog.
        edtName.requestFocus();
        alertDialogBuilderUserInput.setView(mView);
        alertDialogBuilderUserInput.setPositiveButton(android.R.string.ok, (dialog, id) -> {
            String editText = edtName.getText().toString().trim();
            saveName(editText);
        });
        // Cancel just closes; nothing is posted.
        alertDialogBuilderUserInput.setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss());
        AlertDialog dialog = alertDialogBuilderUserInput.create();
        // OK is rewired once shown, so an empty name leaves the prompt open instead of closing it.
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> saveName(edtName.getText().toString().trim())));
        if (dialog.getWindow() != null)
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        return dialog;
    }
}
