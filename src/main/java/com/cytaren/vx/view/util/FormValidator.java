/*
 * Wraps a Saripaar Validator that reports results to itself. It marks each failing EditText with
 * its error message, then forwards the outcome to the annotated target if that target is also a
 * ValidationListener. Callers start a run with validateAndFocus, which raises the validating flag
 * that both callbacks check and then clear.
 */
package com.cytaren.vx.view.util;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import java.util.List;

public final class FormValidator extends Validator implements Validator.ValidationListener {
    private final Object target;
    private final Context context;

    /**
     * True only between validateAndFocus and the next callback. Results from a run started any
     * other way, such as a bare validate call, are ignored and not forwarded.
     */
    private boolean validating;

    public FormValidator(Object target, Context context) {
        super(target);

        this.target = target;
        this.context = context;
        setValidationListener(this);
    }

    @Override
    public void onValidationSucceeded() {
        if (validating) {
            if (target instanceof Validator.ValidationListener) {
                ((Validator.ValidationListener) target).onValidationSucceeded();
            }

            validating = false;
        }
    }

    @Override
    public void onValidationFailed(List<ValidationError> failures) {
        if (validating) {
            for (ValidationError failure : failures) {
                View view = failure.getView();
                String message = failure.getCollatedErrorMessage(context);
                if (view instanceof EditText) {
                    // Focus moves to each failing EditText in turn, so the last one in the failure
                    // list ends up focused.
                    view.requestFocus();
                    ((EditText) view).setError(message, null);
                }
            }

            if (target instanceof Validator.ValidationListener) {
                ((Validator.ValidationListener) target).onValidationFailed(failures);
            }

            validating = false;
        }
    }

    public void validateAndFocus() {
        validating = true;
        validate();
    }
}
