/*
 * Lists offers the user can start and requests them from the session API. Results come back as
 * event-bus events, which are handled on the main thread while the fragment is started. Request
 * code 1 loads the first page, which replaces the list, and code 2 loads more, which is appended.
 * Selecting an offer can show a one-time notice dialog, then either asks the server to start the
 * offer or opens the offer's app download link. A single flag, offersRequestPending, shared by
 * onResume, onPause and setUserVisibleHint, keeps a first-page load from being issued twice.
 */
package com.cytaren.vx.view.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.cytaren.vx.common.analytics.AnalyticsTracker;
import com.cytaren.vx.common.analytics.EventType;
import com.cytaren.vx.common.util.EventPublisher;
import com.cytaren.vx.common.util.PreferenceStore;
import com.cytaren.vx.di.AppInjector;
import com.cytaren.vx.model.read.DownloadAppStage;
import com.cytaren.vx.model.read.Offer;
import com.cytaren.vx.model.read.RewardStage;
import com.cytaren.vx.session.SessionApi;
import com.cytaren.vx.wrappers.ListenerRequest;
import com.cytaren.vx.wrappers.OfferHolder;
import com.cytaren.vx.wrappers.OfferPage;
import com.cytaren.vx.wrappers.RequestPair;
import com.cytaren.vx.wrappers.StringListHolder;
import com.cytaren.vx.view.holder.OfferResult;
import com.cytaren.vx.view.util.OfferAdapter;
import com.openmobileww.earnback.R;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class AvailableOffersFragment extends Fragment {

    private static final Logger LOGGER = LoggerFactory.getLogger(AvailableOffersFragment.class);

    /**
     * Is true when a first-page load should run the next time the fragment resumes or becomes
     * visible. It starts true so the first onResume loads.
     */
    private boolean offersRequestPending = true;

    SessionApi offerManager;

    PreferenceStore appSettings;

    AnalyticsTracker analytics;

    @BindView(R.id.offers_list)
    ExpandableListView offersList;

    @BindView(R.id.available_offers_progress_bar_container)
    View progressBarContainer;

    @BindView(R.id.available_offers_progress_bar_text)
    TextView progressBarTextView;

    @BindView(R.id.no_available_offer)
    TextView noOfferText;

    @BindView(R.id.auto_scrolling_textview_msg)
    LinearLayout autoScrollMessageText;

    @BindView(R.id.announcement_msg)
    TextView announcementTextView;

    EventPublisher eventBus;

    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppInjector.INSTANCE.getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.available_offers, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The adapter calls this to fetch the next page. Code 2 makes onOffersRetrieved append
        // instead of replace.
        OfferAdapter.LoadMoreListener listener = new OfferAdapter.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                offerManager.loadAvailableOffers(2);
            }
        };

        OfferAdapter adapter = new OfferAdapter(getActivity(), offersList, eventBus, listener);
        offersList.setAdapter(adapter);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        eventBus.register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        analytics.startTimed(EventType.UI_OFFERS_AVAILABLE);
        offerManager.loadAnnouncements();
        // Clearing the flag before the request keeps a visibility change from starting a second
        // first-page load.
        if (offersRequestPending) {
            offersRequestPending = false;
            showProgressMessage(R.string.retrieving_offers_for_you);
            offerManager.loadAvailableOffers(1);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        analytics.endTimed(EventType.UI_OFFERS_AVAILABLE);
        // Pausing re-arms the flag, so each return to the foreground reloads the first page.
        offersRequestPending = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A null unbinder means onCreateView has not run yet, so there is no list to fill. Loading
        // is left to onResume in that case.
        if (isVisibleToUser && unbinder != null && offersRequestPending) {
            offersRequestPending = false;
            offerManager.loadAvailableOffers(1);
        } else {
            // Every other case re-arms the flag. This includes becoming visible while no request
            // is pending.
            offersRequestPending = true;
        }
    }

    /**
     * getCount() is matched against the request codes this fragment passes to loadAvailableOffers.
     * Code 1 replaces the adapter's offers, code 2 appends them, and any other value throws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOffersRetrieved(OfferPage offerPage) {
        List<? extends Offer> offers = offerPage.getOffers();
        int page = offerPage.getCount();
        OfferAdapter adapter = (OfferAdapter) offersList.getExpandableListAdapter();

        switch (page) {
            case 1:
                adapter.setOffers(offers);
                adapter.notifyDataSetChanged();
                break;
            case 2:
                adapter.appendOffers(offers);
                adapter.notifyDataSetChanged();
                break;
            default:
                throw new IllegalArgumentException(
                        "Unexpected available offers request code " + page);
        }

        updateListVisibility();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOfferSelected(final OfferResult result) {
        // While isFirstOffer() is false, a notice dialog is shown first and the offer starts only
        // on OK. Cancelling the dialog starts nothing and leaves the flag unset, so the dialog
        // appears again next time.
        if (!appSettings.isFirstOffer()) {
            final DialogPlus dialog =
                    DialogPlus.newDialog(getActivity()).setGravity(Gravity.BOTTOM).setContentHolder(new ViewHolder(R.layout.not_getting_points_dialog))
                            .setMargin(40, 40, 40, 40).setCancelable(true).create();
            dialog.show();

            Button okButton = (Button) dialog.findViewById(R.id.ok_button);
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    startOffer(result);
                    appSettings.setFirstOffer(true);
                }
            });

        } else {
            startOffer(result);
        }
    }

    /**
     * An offer that is not eligible is sent to the server with a progress message shown. An
     * eligible offer is posted as an OfferHolder, which this fragment itself handles in
     * onOfferStarted.
     */
    private void startOffer(OfferResult offerResult) {
        Offer offer = offerResult.getOffer();

        if (!offerResult.getEligible()) {
            offerManager.startOffer(offer);
            showProgressMessage(R.string.starting_offer);
        } else {
            eventBus.post(new OfferHolder(offer));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOfferStarted(OfferHolder offerHolder) {
        Offer offer = offerHolder.getOffer();
        // Only the first DownloadAppStage is opened, and an offer without one does nothing.
        // FLAG_ACTIVITY_NEW_TASK lets the link open in its own task.
        for (RewardStage stage : offer.getStages()) {
            if (stage instanceof DownloadAppStage) {
                DownloadAppStage appStage = (DownloadAppStage) stage;
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(appStage.getAppUrl()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                LOGGER.debug("Installing offer app from {}", intent.getData().toString());
                startActivity(intent);
                break;
            }
        }
    }

    /**
     * Server errors only hide the progress view and show either the list or the empty-offers text.
     * No error message is shown here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVxAppServerCommunicationError(RequestPair requestPair) {
        updateListVisibility();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVxAppServerRequestFailure(ListenerRequest listenerRequest) {
        updateListVisibility();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnnouncementMsgRetrieved(StringListHolder listHolder) {
        List<String> messages = listHolder.getValue();

        // Each message is prefixed with a space and a bullet. For example, ["A", "B"] becomes " •A
        // •B".
        if (!messages.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (String msg : messages) {
                sb.append(" \u2022").append(msg);
            }
            announcementTextView.setText(sb.toString());
            autoScrollMessageText.setVisibility(View.VISIBLE);
            autoScrollMessageText.setSelected(true);
        } else {
            autoScrollMessageText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStop() {
        // Unregistering here, paired with registering in onStart, means events are delivered only
        // while the fragment is started and its views exist.
        eventBus.unregister(this);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Hides the list, the announcement bar and the empty text while a request is in progress. Only
     * a server event calling updateListVisibility brings the list back.
     */
    private void showProgressMessage(int resourceId) {
        progressBarContainer.setVisibility(View.VISIBLE);
        progressBarTextView.setText(resourceId);
        offersList.setVisibility(View.GONE);
        autoScrollMessageText.setVisibility(View.GONE);
        noOfferText.setVisibility(View.GONE);
    }

    private void updateListVisibility() {
        progressBarContainer.setVisibility(View.GONE);
        // The adapter's group count decides between the list and the "no offers" text. For
        // example, 0 groups shows only the text.
        boolean isEmpty = offersList.getExpandableListAdapter().getGroupCount() == 0;
        offersList.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        noOfferText.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }
}
