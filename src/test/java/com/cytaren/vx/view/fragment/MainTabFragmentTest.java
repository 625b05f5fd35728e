package com.cytaren.vx.view.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.cytaren.vx.error.ServerErrorCode;
import com.cytaren.vx.model.read.DownloadAppStage;
import com.cytaren.vx.model.read.Offer;
import com.cytaren.vx.view.activity.MainActivity;
import com.cytaren.vx.view.application.AppDriver;
import com.cytaren.vx.wrappers.ListenerRequest;
import com.cytaren.vx.wrappers.OfferInProgressListHolder;
import com.openmobileww.earnback.R;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The offer, in-progress and balance tabs of the main screen, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MainTabFragmentTest {

    /** Logs in, answers the first-run questions as already answered, and opens the main screen. */
    public static ActivityController<MainActivity> openMainScreen(String phone) {
        // Each test passes its own phone, because the server is shared across the JVM and keeps
        // earlier users.
        AppDriver.logIn(phone, "secret1");
        // These flags keep the privacy dialog, the Wi-Fi offer and the first-offer prompt from
        // covering the tabs.
        AppDriver.preferences().setPrivacyAgreed(true);
        AppDriver.preferences().setNeverChangeToWifi(true);
        AppDriver.preferences().setFirstOffer(true);
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    static Fragment tab(MainActivity activity, int position) {
        MainTabFragment tabs = (MainTabFragment) activity.getFragmentManager().findFragmentById(R.id.fragment_holder);
        // Selecting the tab makes the pager create its fragment. Executing pending transactions
        // commits it now, so the lookup below finds it.
        tabs.tabLayout.getTabAt(position).select();
        activity.getFragmentManager().executePendingTransactions();
        // The tag has the form "android:switcher:<pager id>:<position>", as the pager's fragment
        // adapter names its pages.
        return tabs.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position);
    }

    /**
     * Starts the first listed offer with its child row's start button, waits for the app to send
     * the user to the offer's app (checking where to) and brings the user back; returns the offer.
     */
    public static Offer startFirstOffer(ActivityController<MainActivity> controller) {
        MainActivity activity = controller.get();
        AvailableOffersFragment offers = (AvailableOffersFragment) tab(activity, 0);
        ExpandableListView list = offers.offersList;
        // Offers arrive from the server asynchronously.
        AppDriver.await("available offers", () -> list.getExpandableListAdapter().getGroupCount() > 0);
        Offer offer = (Offer) list.getExpandableListAdapter().getGroup(0);
        list.expandGroup(0);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // Builds the first child row directly, with no recycled view, and clicks its start button.
        adapter.getChildView(0, 0, true, null, list).findViewById(R.id.start_reward_button).performClick();

        // The lambda can only capture effectively final locals, so the intent is kept in a
        // one-element array.
        Intent[] opened = new Intent[1];
        // Started activities that are not ACTION_VIEW are skipped until the view intent comes.
        AppDriver.await("the offer's app to open", () -> (opened[0] = shadowOf(activity).getNextStartedActivity()) != null
                && Intent.ACTION_VIEW.equals(opened[0].getAction()));
        // Assumes the offer's first stage is a DownloadAppStage; any other stage type fails the
        // cast.
        assertEquals(((DownloadAppStage) offer.getStages().get(0)).getAppUrl(), opened[0].getDataString());
        // Stands for the user coming back from the other app, running restart and resume on the
        // activity.
        controller.pause().stop().restart().resume();
        return offer;
    }

    @Test
    public void offersTabListsServerOffersAndStartsOne() {
        ActivityController<MainActivity> controller = openMainScreen("+447700901001");
        Offer offer = startFirstOffer(controller);
        assertEquals("Fruit Puzzle", offer.getName());

        // Back from the offer's app, the started offer has left the available list.
        ExpandableListAdapter adapter = ((AvailableOffersFragment) tab(controller.get(), 0)).offersList.getExpandableListAdapter();
        // Requires a non-empty list whose first offer is a different one.
        AppDriver.await("the list without the started offer", () -> adapter.getGroupCount() > 0
                && !offer.getName().equals(((Offer) adapter.getGroup(0)).getName()));
    }

    @Test
    public void inProgressTabListsStartedOffer() {
        // The pager may mark the tab visible before the tab is created; it loads once resumed.
        new OffersInProgressFragment().setUserVisibleHint(true);
        ActivityController<MainActivity> controller = openMainScreen("+447700901002");
        Offer offer = startFirstOffer(controller);

        OffersInProgressFragment inProgress = (OffersInProgressFragment) tab(controller.get(), 1);
        ExpandableListView list = inProgress.inProgressOffersList;
        // The adapter stays null until the first load completes.
        AppDriver.await("offers in progress", () -> list.getExpandableListAdapter() != null
                && list.getExpandableListAdapter().getGroupCount() == 1);
        assertEquals(offer.getName(), ((Offer) list.getExpandableListAdapter().getGroup(0)).getName());
        assertEquals(View.VISIBLE, list.getVisibility());

        // A reload that comes back empty leaves only the empty message.
        inProgress.onOffersRetrieved(new OfferInProgressListHolder(Collections.emptyList()));
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, inProgress.noInProgressOfferText.getVisibility());
    }

    @Test
    public void balanceTabShowsCreditedPoints() {
        String phone = "+447700901003";
        ActivityController<MainActivity> controller = openMainScreen(phone);
        startFirstOffer(controller);
        // Completing stage 1011 of offer 101 credits the points that show as 150 POINTS.
        AppDriver.server().completeStage(phone, 101, 1011);

        TextView balance = ((UserBalanceFragment) tab(controller.get(), 2)).balanceView;
        AppDriver.await("the balance", () -> "150 POINTS".equals(balance.getText().toString()));
    }

    /** A second tap on the start button of an offer already started is refused by the server. */
    @Test
    public void startingStartedOfferIsRefused() {
        MainActivity activity = openMainScreen("+447700901006").get();
        ExpandableListView list = ((AvailableOffersFragment) tab(activity, 0)).offersList;
        AppDriver.await("available offers", () -> list.getExpandableListAdapter().getGroupCount() > 0);
        // Listening starts only after the list has loaded, so events from the load are not
        // collected.
        AppDriver.Events events = AppDriver.listen();

        View start = list.getExpandableListAdapter().getChildView(0, 0, true, null, list).findViewById(R.id.start_reward_button);
        start.performClick();
        // The second click is sent without waiting and is expected to reach the server for an
        // offer that is already started.
        start.performClick();
        AppDriver.await("the refusal", () -> events.last(ListenerRequest.class) != null);
        assertEquals(ServerErrorCode.OFFER_ALREADY_STARTED, events.last(ListenerRequest.class).getErrorCode());
    }

    /** Coming back to the main screen shows the tabs again in place of a screen pushed over them. */
    @Test
    public void resumingReturnsToTheTabs() {
        ActivityController<MainActivity> controller = openMainScreen("+447700901007");
        shadowOf(controller.get()).clickMenuItem(R.id.menu_about);
        controller.get().getFragmentManager().executePendingTransactions();
        assertTrue(controller.get().getFragmentManager().findFragmentById(R.id.fragment_holder) instanceof AboutFragment);

        // After a stop, restart and resume, the tabs replace the screen that was pushed over them.
        controller.pause().stop().restart().resume();
        assertTrue(controller.get().getFragmentManager().findFragmentById(R.id.fragment_holder) instanceof MainTabFragment);
    }
}
