/*
 * Wires ConfirmationCodeFragment's views and listeners. Text changes in the code field call
 * validate(), the resend view calls onClickResend() and the sign-up view calls onClickSignUp().
 * The three other bound views are assigned to the fragment's fields. Each view that has a listener
 * is kept in a field so that unbind can remove exactly those listeners along with clearing the
 * fragment's fields.
 */
package com.cytaren.vx.view.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.openmobileww.earnback.R;

public final class ConfirmationCodeFragment_ViewBinding implements Unbinder {

    private ConfirmationCodeFragment target;

    /**
     * These views and the watcher are kept only so that unbind can detach the listeners added
     * here.
     */
    private View confirmationCodeView;
    private TextWatcher confirmationCodeWatcher;

    private View resendCodeView;

    private View signUpView;

    public ConfirmationCodeFragment_ViewBinding(final ConfirmationCodeFragment target, View source) {
        this.target = target;

        View view;

        // The view is first found without a type, then cast. This lets the same view serve as both
        // the EditText field and the text-change listener target.
        view = Utils.findRequiredView(source, R.id.confirmation_code,
                "field 'confirmationCodeEditText' and method 'validate'");
        target.confirmationCodeEditText = Utils.castView(view, R.id.confirmation_code,
                "field 'confirmationCodeEditText'", EditText.class);
        confirmationCodeView = view;
        // Only onTextChanged forwards to the fragment. It runs on every edit, including deletions.
        confirmationCodeWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.validate();
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) { }

            @Override
            public void afterTextChanged(Editable p0) { }
        };
        ((TextView) view).addTextChangedListener(confirmationCodeWatcher);

        view = Utils.findRequiredView(source, R.id.resend_confirmation_code,
                "field 'resendCodeButton' and method 'onClickResend'");
        target.resendCodeButton = Utils.castView(view, R.id.resend_confirmation_code,
                "field 'resendCodeButton'", TextView.class);
        resendCodeView = view;
        // The debouncing listener ignores a click that arrives while an earlier one is still being
        // handled. This keeps a double tap from resending the code twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickResend();
            }
        });

        view = Utils.findRequiredView(source, R.id.sign_up_button,
                "field 'signUpButton' and method 'onClickSignUp'");
        // signUpButton is declared as a plain View, so no cast is needed.
        target.signUpButton = view;
        signUpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSignUp();
            }
        });

        target.progressBar = Utils.findRequiredView(source, R.id.confirm_code_progress_bar, "field 'progressBar'");
    }

    @Override
    public void unbind() {
        ConfirmationCodeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any second unbind throw above.
        this.target = null;

        target.confirmationCodeEditText = null;
        target.resendCodeButton = null;
        target.signUpButton = null;
        target.progressBar = null;

        ((TextView) confirmationCodeView).removeTextChangedListener(confirmationCodeWatcher);
        confirmationCodeWatcher = null;
        confirmationCodeView = null;

        // Removing the listeners stops the views from calling into a fragment whose fields are
        // already null.
        resendCodeView.setOnClickListener(null);
        resendCodeView = null;

        signUpView.setOnClickListener(null);
        signUpView = null;
    }
}
