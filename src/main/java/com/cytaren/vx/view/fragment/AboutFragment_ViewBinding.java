/*
 * Binds AboutFragment's six text views from the inflated layout and clears them again on unbind.
 * ButterKnife.bind(this, view) in the fragment creates this binding and returns it as the Unbinder
 * that the fragment keeps.
 */
package com.cytaren.vx.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.openmobileww.earnback.R;

public final class AboutFragment_ViewBinding implements Unbinder {

    private AboutFragment target;

    public AboutFragment_ViewBinding(AboutFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
        // TextView. The quoted field name goes into that error message.
        target.adIdText = Utils.findRequiredViewAsType(source, R.id.advertising_id, "field 'adIdText'",
                TextView.class);
        target.phoneText = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneText'",
                TextView.class);
        target.countryText = Utils.findRequiredViewAsType(source, R.id.country, "field 'countryText'",
                TextView.class);
        target.languageText = Utils.findRequiredViewAsType(source, R.id.language, "field 'languageText'",
                TextView.class);
        target.currencyText = Utils.findRequiredViewAsType(source, R.id.currency, "field 'currencyText'",
                TextView.class);
        target.buildText = Utils.findRequiredViewAsType(source, R.id.build_version, "field 'buildText'",
                TextView.class);
    }

    @Override
    public void unbind() {
        AboutFragment target = this.target;
        // target doubles as the bound flag: it is nulled below, so unbinding twice fails here
        // instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.adIdText = null;
        target.phoneText = null;
        target.countryText = null;
        target.languageText = null;
        target.currencyText = null;
        target.buildText = null;
    }
}
