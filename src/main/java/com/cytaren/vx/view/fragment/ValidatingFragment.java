/*
 * Base fragment that creates a FormValidator for each new view, runs it once after the first
 * layout, and lets callers trigger validation through two final methods.
 */
package com.cytaren.vx.view.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import com.cytaren.vx.view.util.FormValidator;

public abstract class ValidatingFragment extends Fragment {
    private FormValidator formValidator;

    /**
     * Both methods do nothing until onViewCreated has created the validator.
     */
    public final void validateForm() {
        if (formValidator != null) {
            formValidator.validate();
        }
    }

    public final void validateFormAndFocus() {
        if (formValidator != null) {
            formValidator.validateAndFocus();
        }
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A recreated view gets a new validator, which replaces the previous one.
        formValidator = new FormValidator(this, getActivity());

        // Validate once after the first layout pass, then stop listening.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                validateForm();
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }
}
