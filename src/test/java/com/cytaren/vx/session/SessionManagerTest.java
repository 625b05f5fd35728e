package com.cytaren.vx.session;

import com.cytaren.vx.model.read.Offer;
import com.cytaren.vx.view.application.AppDriver;
import com.cytaren.vx.wrappers.OfferHolder;
import com.cytaren.vx.wrappers.OfferPage;
import com.cytaren.vx.wrappers.UserHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SessionManagerTest {

    /** Register with the SMS code, log in, start an offer, and load the balance the server credited. */
    @Test
    public void registersLogsInAndLoadsBalance() {
        String phone = "+447700900004";
        SessionApi session = AppDriver.session();
        AppDriver.Events events = AppDriver.listen();
        session.requestRegistrationCode(phone);
        AppDriver.await("the SMS code", () -> AppDriver.server().lastSmsCode(phone) != null);
        AtomicBoolean registered = new AtomicBoolean();
        session.registerUser(phone, "Secret123", "a@example.com", AppDriver.server().lastSmsCode(phone),
                () -> registered.set(true));
        AppDriver.await("registration", registered::get);

        AppDriver.preferences().setUserId(0);
        session.loginUser(phone, "Secret123", "GB");
        AppDriver.await("login", session::isLoggedIn);

        session.loadAvailableOffers(0);
        AppDriver.await("the offers", () -> events.last(OfferPage.class) != null);
        for (Offer offer : events.last(OfferPage.class).getOffers()) {
            if (offer.getId() == 101) session.startOffer(offer);
        }
        AppDriver.await("the started offer", () -> events.last(OfferHolder.class) != null);
        AppDriver.server().completeStage(phone, 101, 1011);

        session.loadUser();
        AppDriver.await("the user", () -> events.last(UserHolder.class) != null);
        assertEquals(150, events.last(UserHolder.class).getValue().getAccountBalance().getAmount().intValue());
        assertEquals(150, AppDriver.server().points(phone));
    }
}
