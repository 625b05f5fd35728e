/*
 * Handles the install referrer broadcast. After the parent campaign receiver runs, the referrer
 * extra is sent to the session API for the stored user, or stored in preferences while no user is
 * known.
 */
package com.cytaren.vx.view.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.android.gms.analytics.CampaignTrackingReceiver;
import com.cytaren.vx.common.util.PreferenceStore;
import com.cytaren.vx.di.AppInjector;
import com.cytaren.vx.session.SessionApi;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class InstallReferrerReceiver extends CampaignTrackingReceiver {

    private static final Logger log = LoggerFactory.getLogger(InstallReferrerReceiver.class);

    @Inject SessionApi session;
    @Inject PreferenceStore preferences;

    @Override
    public void onReceive(Context context, Intent intent) {
        AppInjector.INSTANCE.getComponent().inject(this);

        // The parent receiver handles the same broadcast first; then the referrer string is read
        // from the extras.
        super.onReceive(context, intent);
        String referrerDescriptor = intent.getExtras().getString("referrer");
        log.info("Referral descriptor: " + referrerDescriptor);
        // An empty or absent referrer is logged and otherwise ignored.
        if (!TextUtils.isEmpty(referrerDescriptor)) {
            long userId = preferences.getUserId();
            // A user ID above zero counts as known. Zero or less means the descriptor is stored in
            // preferences instead.
            if (userId > 0) {
                session.approveReferral(referrerDescriptor, userId);
            } else preferences.setReferralDescriptor(referrerDescriptor);
        }
    }
}
