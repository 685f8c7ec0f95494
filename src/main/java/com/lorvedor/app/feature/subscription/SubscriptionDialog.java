/*
 * Shows a plain alert with a message and two buttons: continuing hands control to the host
 * activity's subscription prompt, and cancelling only closes the dialog.
 */
package com.lorvedor.app.feature.subscription;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.lorvedor.app.base.activity.BaseActivity;
import com.lorvedor.whitenoise.pro.R;

/**
 * Subscription screen: asks the user to pick a subscription period.
 */
public class SubscriptionDialog extends DialogFragment {

    public static SubscriptionDialog newInstance() {
        return new SubscriptionDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The positive button casts the host to BaseActivity, so this dialog must be shown from a
        // BaseActivity or the tap throws ClassCastException.
        return new AlertDialog.Builder(requireActivity())
                .setMessage(R.string.subscription_period_prompt)
                .setPositiveButton(R.string.subscription_prompt_continue,
                        (dialog, which) -> ((BaseActivity) requireActivity()).showSubscriptionPrompt())
                .setNegativeButton(R.string.subscription_prompt_cancel, null)
                .create();
    }
}
