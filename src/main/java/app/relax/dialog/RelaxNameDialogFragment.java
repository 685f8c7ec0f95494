/*
 * Asks for a name for a RelaxModel in a dialog with an edit field, OK and Cancel. newInstance
 * stores the mode and model as arguments, and onCreateDialog reads them back, pre-fills the field
 * with the model's name and shows the keyboard. OK or the keyboard's Done action trims the text
 * and passes it to saveRelaxName. On an empty name that method shows a toast. Otherwise it posts a
 * RelaxNameEvent with the mode and name on the default EventBus and dismisses.
 */
package app.relax.dialog;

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

import com.lorvedor.app.model.RelaxModel;
import com.lorvedor.whitenoise.pro.R;

import event.RelaxNameEvent;

import util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class RelaxNameDialogFragment extends DialogFragment {

    /**
     * Set from the arguments in onCreateDialog and stays null when no arguments were given.
     */
    public RelaxModel relaxModel;
    /**
     * Passed unchanged into each RelaxNameEvent; it stays 0 when the arguments are missing.
     */
    public int mode;

    public final void saveRelaxName(final String relaxName) {
        // Callers trim the input first, so a name made only of spaces counts as empty here.
        if (TextUtils.isEmpty(relaxName)) {
            ToastUtils.show(getActivity(), getString(R.string.relax_input_name_empty));
        } else {
            EventBus.getDefault().post(new RelaxNameEvent(mode, relaxName));
            dismiss();
        }
    }

    private boolean onEditorAction(final EditText edtName, TextView textView, int actionId, KeyEvent keyEvent) {
        // Only IME_ACTION_DONE is consumed; returning false for any other action leaves it to the
        // field's default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            saveRelaxName(edtName.getText().toString().trim());
            return true;
        }
        return false;
    }

    public static RelaxNameDialogFragment newInstance(int mode, RelaxModel relaxModel) {
        RelaxNameDialogFragment fragment = new RelaxNameDialogFragment();
        Bundle bundle = new Bundle();
        // These keys must match the ones onCreateDialog reads back.
        bundle.putSerializable("com.lorvedor.app.relax", relaxModel);
        bundle.putInt("com.lorvedor.app.mode", mode);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void onPositiveClick(final EditText edtName, DialogInterface dialogInterface, int which) {
        saveRelaxName(edtName.getText().toString().trim());
    }

    public static void onNegativeClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.mode = bundle.getInt("com.lorvedor.app.mode");
            this.relaxModel = (RelaxModel) bundle.getSerializable("com.lorvedor.app.relax");
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(true);
        builder.setTitle(getString(R.string.relax_save_title));

        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_enter_name, null);
        final EditText edtName = dialogView.findViewById(R.id.edtName);
        edtName.setHint(R.string.relax_input_name_enter);
        // The cursor goes to the end of the pre-filled name; a six-character name gives selection
        // 6.
        if (relaxModel != null && !TextUtils.isEmpty(relaxModel.getName())) {
            edtName.setText(relaxModel.getName());
            edtName.setSelection(relaxModel.getName().length());
        }
        edtName.setOnEditorActionListener((textView, actionId, event) -> onEditorAction(edtName, textView, actionId, event));
        edtName.requestFocus();
        builder.setView(dialogView);

        // The lambda captures edtName, so OK reads the field's text at click time rather than when
        // the dialog is built.
        builder.setPositiveButton(android.R.string.ok, (dialogInterface, which) -> onPositiveClick(edtName, dialogInterface, which));
        builder.setNegativeButton(android.R.string.cancel, (dialogInterface, which) -> onNegativeClick(dialogInterface, which));
        AlertDialog dialog = builder.create();
        // The window may be null. When it exists, SOFT_INPUT_STATE_VISIBLE together with
        // requestFocus above brings up the keyboard as the dialog opens.
        if (dialog.getWindow() != null)
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        return dialog;
    }
}
