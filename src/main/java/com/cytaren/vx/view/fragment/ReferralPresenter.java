/*
 * Drives a referral screen. attach registers on the event bus and starts two loads, the screen
 * config and the user's statistic, whose results arrive later as events handled on the main
 * thread. A share request asks for a referral URL, and when that URL event comes back it is merged
 * into the config's message and sent through the system share chooser. The view field is the
 * shared state: every event handler does nothing once detach has cleared it, and the messages map
 * is filled only by the config event.
 */
package com.cytaren.vx.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.cytaren.vx.common.util.EventPublisher;
import com.cytaren.vx.common.util.PreferenceStore;
import com.cytaren.vx.model.read.ReferralScreenConfig;
import com.cytaren.vx.model.read.ReferralStatistic;
import com.cytaren.vx.model.read.ReferralType;
import com.cytaren.vx.model.read.StoreName;
import com.cytaren.vx.session.SessionApi;
import com.cytaren.vx.wrappers.ListenerRequest;
import com.cytaren.vx.wrappers.ReferralConfigHolder;
import com.cytaren.vx.wrappers.ReferralStatsHolder;
import com.cytaren.vx.wrappers.RequestPair;
import com.cytaren.vx.wrappers.StringHolder;
import com.openmobileww.earnback.R;

import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class ReferralPresenter {

    private final SessionApi referralService;
    private final PreferenceStore appPreferences;
    private final EventPublisher eventBus;

    /**
     * Message templates keyed by referral type. This is null until onConfigAvailable runs.
     */
    private Map<ReferralType, String> messages;
    private ReferralView view;

    public ReferralPresenter(SessionApi referralService,
                             PreferenceStore appPreferences,
                             EventPublisher eventBus) {
        this.referralService = referralService;
        this.appPreferences = appPreferences;
        this.eventBus = eventBus;
    }

    /**
     * Registration comes before the loads so their reply events can reach this presenter. The
     * loading state set here is cleared by the config, URL or failure handlers.
     */
    void attach(ReferralView newView) {
        view = newView;
        eventBus.register(this);
        newView.showLoading();
        // The fixed name is upper-cased with the English locale so the enum lookup does not depend
        // on the device locale (a Turkish locale would turn i into a dotted capital). valueOf
        // throws IllegalArgumentException if no StoreName constant matches.
        StoreName storeName = StoreName.valueOf("nine_apps".toUpperCase(Locale.ENGLISH));
        referralService.loadReferralScreenConfig(storeName);
        referralService.loadReferralStatistic(appPreferences.getUserId());
    }

    /**
     * Unregistering stops new events, and clearing view makes any handler already queued for the
     * main thread return without touching the screen.
     */
    void detach() {
        eventBus.unregister(this);
        view = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConfigAvailable(ReferralConfigHolder holder) {
        if (view != null) {
            view.hideLoading();
            ReferralScreenConfig config = holder.getValue();
            view.showPrompt(config.getPrompt());
            messages = config.getMessages();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStatisticAvailable(ReferralStatsHolder holder) {
        // Unlike the other handlers, this one leaves the loading indicator alone.
        if (view != null) {
            ReferralStatistic statistic = holder.getValue();
            view.showStatistic(statistic);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUrlAvailable(StringHolder holder) {
        if (view != null) {
            view.hideLoading();
            String link = holder.getValue();
            shareLink(link);
        }
    }

    /**
     * Both failure events only clear the loading indicator; no error is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVxAppServerCommunicationError(RequestPair failure) {
        if (view != null) {
            view.hideLoading();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVxAppServerRequestFailure(ListenerRequest failure) {
        if (view != null) {
            view.hideLoading();
        }
    }

    /**
     * The reply arrives as a StringHolder event in onUrlAvailable, which hides the loading
     * indicator again and shares the link.
     */
    void requestShare() {
        view.showLoading();
        referralService.generateReferralUrl(appPreferences.getUserId(), ReferralType.ANY, "");
    }

    private void shareLink(String link) {
        // Before the screen config has arrived there is no message, and the link is shared alone.
        String message = messages == null ? link : messages.get(ReferralType.ANY).replace("<LINK>", link);

        // Here message holds the template with every <LINK> replaced. For example, template "Try
        // this: <LINK>" and link "abc" give "Try this: abc".
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, message);
        intent.setType("text/plain");

        // The chooser starts only when some activity can take ACTION_SEND with plain text;
        // otherwise a long toast reports that sharing is not possible.
        if (intent.resolveActivity(view.getActivity().getPackageManager()) != null) {
            Intent chooser = Intent.createChooser(intent, view.getActivity().getString(R.string.share));
            view.getActivity().startActivity(chooser);
        } else {
            Toast.makeText(view.getActivity(), R.string.referral_cannot_share_toast, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Implemented by the attached screen. getActivity supplies the context for the share intent,
     * the chooser title and the toast.
     */
    interface ReferralView {

        void showLoading();

        void showStatistic(ReferralStatistic statistic);

        void showPrompt(String text);

        void hideLoading();

        Activity getActivity();
    }
}
