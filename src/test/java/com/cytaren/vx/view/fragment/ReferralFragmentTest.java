package com.cytaren.vx.view.fragment;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import com.cytaren.vx.view.activity.MainActivity;
import com.cytaren.vx.view.application.AppDriver;
import com.openmobileww.earnback.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReferralFragmentTest {

    /** The menu's referral screen shows the server's prompt and statistic, and shares a generated link. */
    @Test
    public void showsConfigAndStatisticAndSharesALink() throws Exception {
        String phone = "+447700902005";
        AppDriver.logIn(phone, "secret5");
        // setup() takes the activity through create, start and resume, so its options menu exists
        // for clickMenuItem.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity screen = shadowOf(activity);
        screen.clickMenuItem(R.id.menu_referral);
        // The null check comes first because the container is absent until the fragment is
        // attached; without it the visibility calls would throw.
        AppDriver.await("the referral statistic", () -> activity.findViewById(R.id.referral_statistic_container) != null
                && activity.findViewById(R.id.referral_statistic_container).getVisibility() == View.VISIBLE
                && activity.findViewById(R.id.referral_prompt).getVisibility() == View.VISIBLE);

        assertEquals("Invite your friends and earn points when they complete their first offer.",
                ((TextView) activity.findViewById(R.id.referral_prompt)).getText().toString());
        // A newly logged-in user has invited nobody, so the completed count is zero.
        assertEquals("0", ((TextView) activity.findViewById(R.id.referral_statistic_completed_count)).getText().toString());

        // A chat app that takes shared text is installed.
        ComponentName chat = new ComponentName("org.example.chat", "org.example.chat.Share");
        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        packages.addActivityIfNotPresent(chat);
        // The filter needs CATEGORY_DEFAULT as well as the type, because implicit intents passed
        // to startActivity only resolve to activities whose filter has the default category.
        IntentFilter share = new IntentFilter(Intent.ACTION_SEND);
        share.addCategory(Intent.CATEGORY_DEFAULT);
        share.addDataType("text/plain");
        packages.addIntentFilterForActivity(chat, share);
        activity.findViewById(R.id.refer_now).performClick();
        // peekNextStartedActivity does not consume the intent, so getNextStartedActivity below
        // still returns it.
        AppDriver.await("the share chooser", () -> screen.peekNextStartedActivity() != null);

        // The chooser wraps the share intent in EXTRA_INTENT; the text is on the inner intent.
        Intent shared = screen.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        String text = shared.getStringExtra(Intent.EXTRA_TEXT);
        // Only the prefix is fixed, because the referrer value is generated per user; passing text
        // as the message shows the actual string on failure.
        assertTrue(text, text.startsWith("Earn free airtime with me, install from https://play.google.com/store/apps/details?id=com.openmobileww.earnback&referrer="));
    }
}
