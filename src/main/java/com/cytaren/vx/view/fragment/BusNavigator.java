package com.cytaren.vx.view.fragment;

import com.cytaren.vx.common.util.EventPublisher;
import com.cytaren.vx.common.util.Navigator;
import com.cytaren.vx.view.holder.BaseHolder;
import com.cytaren.vx.view.holder.EmptyHolder;
import com.cytaren.vx.view.holder.FragmentRequest;

/**
 * Navigator that routes every navigation request through the event bus as a holder event. The
 * subscriber decides what is actually shown.
 */
public final class BusNavigator implements Navigator {

    private final EventPublisher eventBus;

    public BusNavigator(EventPublisher eventBus) {
        this.eventBus = eventBus;
    }

    /**
     * This builds the confirmation fragment directly from the username and password and asks for it
     * to be added to the back stack.
     */
    @Override public void showConfirmationCode(String username, String password) {
        ConfirmationCodeFragment fragment = ConfirmationCodeFragment.newInstance(username, password);
        eventBus.post(new FragmentRequest(fragment, true));
    }

    @Override public void showNewPasswordEntry(String phoneNumber) {
        // The fragment is given by class, with the phone number passed under the key "username".
        eventBus.post(new FragmentRequest(RecoverPasswordEnterNewPasswordFragment.class, "username", phoneNumber, true));
    }

    @Override
    public void showMainView() {
        eventBus.post(new EmptyHolder());
    }

    @Override public void showPasswordRecovery(String phoneNumberE164) {
        eventBus.post(new FragmentRequest(RecoverPasswordEnterPhoneNumberFragment.class, "phoneNumber", phoneNumberE164, true));
    }

    @Override
    public void forceRegistration() {
        eventBus.post(new BaseHolder());
    }
}
