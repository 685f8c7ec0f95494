/*
 * Naming prompt for a relax item, built as an AlertDialog with one text field prefilled from the
 * RelaxModel given to newInstance. Keyboard Done and the OK button pass the trimmed text to
 * saveName. That method shows a toast for empty input, or posts a RelaxNameEvent carrying mode and
 * name and then dismisses. Only mode and the typed name leave the dialog; the model just seeds the
 * field.
 */
package com.lorvedor.app.feature.whitenoise.view.customview;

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

import com.lorvedor.app.model.RelaxModel;
import com.lorvedor.whitenoise.pro.R;

import event.RelaxNameEvent;
import org.greenrobot.eventbus.EventBus;
import util.ToastUtils;

public class InputNameDialogFragment  extends DialogFragment {
    /**
     * Read from the arguments in onCreateDialog and sent unchanged in the event.
     */
    public int mode;
    public RelaxModel relaxModel;

    /**
     * These keys must match those read in onCreateDialog; stored as arguments, they survive
     * recreation.
     */
    public static InputNameDialogFragment newInstance(int mode, RelaxModel relaxModel) {
        InputNameDialogFragment fragment = new InputNameDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("com.lorvedor.app.relax",relaxModel);
        args.putInt("com.lorvedor.app.mode", mode);
        fragment.setArguments(args);
        return fragment;
    }



    /**
     * Callers trim first, so whitespace-only input counts as empty.
     */
    public final void saveName(String name) {
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(getActivity(),getString(R.string.relax_input_name_empty));
        } else {
            EventBus.getDefault().post(new RelaxNameEvent(mode,name));
            dismiss();
        }
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            // Defaults to 0 if the mode key is absent.
            mode = args.getInt("com.lorvedor.app.mode");
            relaxModel = (RelaxModel) args.getSerializable("com.lorvedor.app.relax");
        }
        AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder(getActivity());
        alertDialogBuilderUserInput.setCancelable(true);
        alertDialogBuilderUserInput.setTitle(getString(R.string.relax_save_title));
        View dialogView = LayoutInflater.from(getActivity())
                .inflate(R.layout.dialog_enter_name, null);
        final EditText edtName = dialogView.findViewById(R.id.edtName);
        edtName.setHint(R.string.relax_input_name_enter);
        // Cursor lands after the last character, e.g. index 5 for "Ocean".
        if (relaxModel != null && !TextUtils.isEmpty(relaxModel.getName())) {
            edtName.setText(relaxModel.getName());
            edtName.setSelection(relaxModel.getName().length());
        }
        // True consumes Done; any other action returns false for default handling.
        edtName.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                String value = edtName.getText().toString().trim();
                saveName(value);
                return true;
            } else {
                return false;
            }
        });
        // Focus here and SOFT_INPUT_STATE_VISIBLE below bring up the keyboard when the dialog
        // opens.
        edtName.requestFocus();
        alertDialogBuilderUserInput.setView(dialogView);
        alertDialogBuilderUserInput.setPositiveButton(android.R.string.ok, (dialog, id) -> {
            String editText = edtName.getText().toString().trim();
            saveName(editText);
        });
        // Cancel posts nothing.
        alertDialogBuilderUserInput.setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss());
        AlertDialog dialog = alertDialogBuilderUserInput.create();
        if (dialog.getWindow() != null)
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        return dialog;
    }
}
