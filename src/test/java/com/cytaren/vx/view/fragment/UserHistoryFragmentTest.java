package com.cytaren.vx.view.fragment;

import android.widget.ListView;

import com.cytaren.vx.model.dto.HistoryEventDto;
import com.cytaren.vx.view.activity.MainActivity;
import com.cytaren.vx.view.application.AppDriver;
import com.openmobileww.earnback.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class UserHistoryFragmentTest {

    /** The menu's history screen lists what the server recorded and shows the total as subtitle. */
    @Test
    public void historyMenuShowsRecordedEvents() {
        String phone = "+447700901004";
        ActivityController<MainActivity> controller = MainTabFragmentTest.openMainScreen(phone);
        MainTabFragmentTest.startFirstOffer(controller);
        // The stage is credited after the offer was started, which gives the history exactly one
        // entry.
        AppDriver.server().completeStage(phone, 101, 1011);

        MainActivity activity = controller.get();
        shadowOf(activity).clickMenuItem(R.id.menu_history);
        // clickMenuItem only queues the fragment transaction; running it now lets findFragmentById
        // find the history fragment.
        activity.getFragmentManager().executePendingTransactions();
        UserHistoryFragment history =
                (UserHistoryFragment) activity.getFragmentManager().findFragmentById(R.id.fragment_holder);
        ListView list = history.userHistoryList;
        // The adapter is set asynchronously, so both its presence and its single item are polled.
        AppDriver.await("the history", () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        assertEquals("Fruit Puzzle: Install Fruit Puzzle", ((HistoryEventDto) list.getAdapter().getItem(0)).getEventTitle());
        // The subtitle is compared as displayed text; String.valueOf turns a missing subtitle into
        // "null" instead of throwing.
        assertEquals("150 POINTS", String.valueOf(activity.getSupportActionBar().getSubtitle()));
    }
}
