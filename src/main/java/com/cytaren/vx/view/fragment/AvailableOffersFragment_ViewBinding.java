/*
 * Looks up AvailableOffersFragment's six bound views by id and assigns them to its fields, then
 * nulls them on unbind. The fragment keeps this object as its Unbinder and calls unbind from
 * onDestroyView.
 */
package com.cytaren.vx.view.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.openmobileww.earnback.R;

public final class AvailableOffersFragment_ViewBinding implements Unbinder {

    private AvailableOffersFragment target;

    public AvailableOffersFragment_ViewBinding(AvailableOffersFragment target, View source) {
        this.target = target;

        target.offersList = Utils.findRequiredViewAsType(source, R.id.offers_list,
                "field 'offersList'", ExpandableListView.class);
        // findRequiredView is used without a type check because progressBarContainer is declared
        // as a plain View. A missing id still throws.
        target.progressBarContainer = Utils.findRequiredView(source,
                R.id.available_offers_progress_bar_container, "field 'progressBarContainer'");
        target.progressBarTextView = Utils.findRequiredViewAsType(source, R.id.available_offers_progress_bar_text,
                "field 'progressBarTextView'", TextView.class);
        target.noOfferText = Utils.findRequiredViewAsType(source, R.id.no_available_offer,
                "field 'noOfferText'", TextView.class);
        // autoScrollMessageText must be a LinearLayout in the layout, otherwise the cast check
        // throws.
        target.autoScrollMessageText = Utils.findRequiredViewAsType(source, R.id.auto_scrolling_textview_msg,
                "field 'autoScrollMessageText'", LinearLayout.class);
        target.announcementTextView = Utils.findRequiredViewAsType(source, R.id.announcement_msg,
                "field 'announcementTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        AvailableOffersFragment target = this.target;
        // A null target means unbind already ran, and a second call fails rather than being
        // ignored.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.offersList = null;
        target.progressBarContainer = null;
        target.progressBarTextView = null;
        target.noOfferText = null;
        target.autoScrollMessageText = null;
        target.announcementTextView = null;
    }
}
