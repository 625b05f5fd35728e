package com.cytaren.vx.view.fragment;

import android.widget.ExpandableListView;
import android.widget.TextView;

import com.cytaren.vx.view.activity.MainActivity;
import com.cytaren.vx.view.application.AppDriver;
import com.openmobileww.earnback.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RedeemGiftCardsFragmentTest {

    /** The balance tab's gift card button lists the server's cards; an item opens its detail. */
    @Test
    public void listsTheCatalogueAndOpensAnItem() throws Exception {
        String phone = "+447700902003";
        AppDriver.logIn(phone, "secret3");
        AppDriver.earn(phone, 101, 1011);
        MainActivity activity = AppDriver.openBalance();
        activity.findViewById(R.id.redeem_for_gift_card).performClick();
        // Waits for the list to exist and to have rows.
        AppDriver.await("the gift card list", () -> activity.findViewById(R.id.redeem_gift_cards_view) != null
                && ((ExpandableListView) activity.findViewById(R.id.redeem_gift_cards_view)).getCount() > 0);

        ExpandableListView list = (ExpandableListView) activity.findViewById(R.id.redeem_gift_cards_view);
        // The catalogue lists two groups.
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
        // Expanding group 0 adds its items as rows below its header. Idling lets the list lay them
        // out.
        list.expandGroup(0);
        ShadowLooper.idleMainLooper();
        // Row 0 is the group header, so row 2 is the group's second item.
        list.getChildAt(2).performClick();  // Book World's second item
        AppDriver.await("the gift card detail", () -> activity.findViewById(R.id.redeem_gift_card_title) != null);

        assertEquals("Book World 10 USD", ((TextView) activity.findViewById(R.id.redeem_gift_card_title)).getText().toString());
        // The fixed value shows as dollars with two decimals.
        assertEquals("$10.00", ((TextView) activity.findViewById(R.id.redeem_gift_card_fixed_value)).getText().toString());
    }
}
