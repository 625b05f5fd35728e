/*
 * Turns events posted on the EventPublisher into MainView calls. attach stores the view and
 * registers this presenter; detach unregisters it and clears the view. Each @Subscribe handler
 * forwards one event type and ignores it while no view is attached. ThreadMode.MAIN asks for
 * delivery on the main thread, so handlers can touch the view directly.
 */
package com.cytaren.vx.view.activity;

import android.app.Fragment;
import android.os.Bundle;

import com.cytaren.vx.wrappers.ListenerRequest;
import com.cytaren.vx.wrappers.RequestPair;
import com.cytaren.vx.common.util.EventPublisher;
import com.cytaren.vx.error.ServerErrorCode;
import com.cytaren.vx.view.holder.EmptyHolder;
import com.cytaren.vx.view.holder.FragmentRequest;
import com.openmobileww.earnback.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class MainPresenter {

    interface MainView {

        void showMainScreen();
        void showFragment(Class<? extends Fragment> fragmentClass, Bundle arguments, boolean addToBackStack);
        void showError(int errorMessageId);
        void showIncompatibleDevice();
        void showNotAllowed();
    }

    private final EventPublisher eventBus;
    private MainView view;

    public MainPresenter(EventPublisher eventBus) {
        this.eventBus = eventBus;
    }

    public void attach(MainView view) {
        this.view = view;
        eventBus.register(this);
    }

    /**
     * Unregistering before clearing the view stops new deliveries first, and an event already in
     * flight still meets the null check.
     */
    public void detach() {
        eventBus.unregister(this);
        view = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMainView(EmptyHolder evt) {
        if (view != null) {
            view.showMainScreen();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeFragmentEvent(FragmentRequest evt) {
        if (view != null) {
            view.showFragment(evt.getFragmentClass(), evt.getArguments(), evt.getAddToBackStack());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVxAppServerRequestFailure(ListenerRequest listenerRequest) {
        if (view != null) {
            // DEVICE_INCOMPATIBLE and NOT_ALLOWED get their own screens. Any other code becomes a
            // string resource through StartupGate.toErrorMessageRes: USER_NOT_FOUND gives
            // R.string.user_not_found, and a code not listed there gives
            // R.string.internal_server_error.
            ServerErrorCode errorCode = listenerRequest.getErrorCode();
            if (errorCode == ServerErrorCode.DEVICE_INCOMPATIBLE) {
                view.showIncompatibleDevice();
            } else if (errorCode == ServerErrorCode.NOT_ALLOWED) {
                view.showNotAllowed();
            } else {
                view.showError(StartupGate.toErrorMessageRes(errorCode));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVxAppServerCommunicationError(RequestPair commErrorEvent) {
        if (view != null) {
            // The RequestPair contents are not read, so every communication error shows the same
            // message.
            view.showError(R.string.cannot_connect_to_server);
        }
    }
}
