/*
 * Shows a dialog asking for a name, prefilled with the current record's name when there is one,
 * and posts the trimmed name on the default EventBus as a RenameRecordEvent carrying the mode it
 * was created with. newInstance packs mode and record into the arguments bundle and onCreateDialog
 * reads them back before building the view, so the fragment should be created through newInstance.
 * The OK button and the keyboard Done action both go through submitName, which rejects blank input
 * with a toast and otherwise posts the event and dismisses.
 */
package app.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.lorvedor.app.model.RecordModel;
import com.lorvedor.whitenoise.pro.R;

import org.greenrobot.eventbus.EventBus;
import event.RenameRecordEvent;
import util.ToastUtils;

public class EnterNameDialogFragment extends DialogFragment {

    public int mode;
    public RecordModel record;

    public static EnterNameDialogFragment newInstance(int mode, RecordModel recordModel) {
        EnterNameDialogFragment fragment = new EnterNameDialogFragment();
        Bundle bundle = new Bundle();
        // The record must be Serializable to enter the bundle, and keeping it and the mode in the
        // arguments lets them survive fragment recreation.
        bundle.putSerializable("com.lorvedor.app.record", recordModel);
        bundle.putInt("com.lorvedor.app.mode", mode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Without arguments a fresh instance keeps mode 0 and a null record, so the field shows
        // only the hint.
        if (bundle != null) {
            mode = bundle.getInt("com.lorvedor.app.mode");
            record = (RecordModel) bundle.getSerializable("com.lorvedor.app.record");
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setCancelable(true);
        builder.setTitle(getString(R.string.record_list_record_option_edit_name));

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View customView = inflater.inflate(R.layout.dialog_enter_name, null);

        final EditText txtName = customView.findViewById(R.id.edtName);
        txtName.setHint(R.string.record_create_record_enter_name);
        if (record != null && !TextUtils.isEmpty(record.getName())) {
            txtName.setText(record.getName());
            // Putting the cursor after the prefilled text lets the user keep typing at the end of
            // the name.
            txtName.setSelection(record.getName().length());
        }
        txtName.setOnEditorActionListener((v, actionId, event) -> handleEditorAction(txtName, v, actionId, event));
        txtName.requestFocus();

        builder.setView(customView);
        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> handlePositiveClick(txtName, dialog, which));
        builder.setNegativeButton(android.R.string.cancel, EnterNameDialogFragment::dismissDialog);

        AlertDialog dialog = builder.create();
        // OK is rewired once shown, so a blank name leaves the dialog open instead of closing it.
        dialog.setOnShowListener(d -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> handlePositiveClick(txtName, dialog, DialogInterface.BUTTON_POSITIVE)));
        if (dialog.getWindow() != null) {
            // Requests the soft keyboard as the dialog opens, working with requestFocus on the
            // field.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }

        return dialog;
    }

    private boolean handleEditorAction(EditText txtName, TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            submitName(txtName.getText().toString().trim());
            // Returning true consumes Done; any other action returns false and falls to default
            // handling.
            return true;
        }
        return false;
    }

    private void handlePositiveClick(EditText txtName, DialogInterface dialog, int which) {
        submitName(txtName.getText().toString().trim());
    }

    public static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public final void submitName(String name) {
        // Both callers trim first, so a name of only spaces counts as empty here.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(getActivity(), getString(R.string.relax_input_name_empty));
        } else {
            EventBus.getDefault().post(new RenameRecordEvent(mode, name));
            dismiss();
        }
    }
}
