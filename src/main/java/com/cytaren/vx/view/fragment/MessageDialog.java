package com.cytaren.vx.view.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.StringRes;

/**
 * Alert dialog that shows one message from a string resource, with an OK button that dismisses it.
 */
public final class MessageDialog extends DialogFragment {

    public static DialogFragment newInstance(@StringRes int messageRes) {
        // The message id is kept in the arguments, so a recreated dialog shows the same text.
        Bundle args = new Bundle();
        args.putInt("messageRes", messageRes);
        MessageDialog dialog = new MessageDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getArguments().getInt("messageRes"));
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setPositiveButton(android.R.string.ok, null);
        return builder.create();
    }
}
