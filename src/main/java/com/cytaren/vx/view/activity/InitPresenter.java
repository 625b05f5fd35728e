/*
 * Chooses the startup screen. attachConnectivity or attachUpdateCheck stores the view and passes
 * this presenter to SessionApi as the listener. The DeviceRegistrar and UpdateChecker callbacks
 * then pick which InitView screen to show. After detach clears the view, every callback does
 * nothing, so callbacks that arrive late are dropped.
 */
package com.cytaren.vx.view.activity;

import com.cytaren.vx.session.SessionApi;
import com.cytaren.vx.tasks.DeviceRegistrar;
import com.cytaren.vx.tasks.UpdateChecker;
import com.cytaren.vx.common.util.PreferenceStore;

public final class InitPresenter implements
        DeviceRegistrar.RegistrationListener,
        UpdateChecker.UpdateListener {

    interface InitView {
        void showOnboarding();
        void showMainScreen();
        void showOffline();
        void showUpdate(String downloadUrl);
    }

    private final PreferenceStore settings;
    private final SessionApi server;
    /**
     * Both attach methods write this field, so a later attach replaces the view set by an earlier
     * one.
     */
    private InitView view;

    public InitPresenter(SessionApi server, PreferenceStore settings) {
        this.server = server;
        this.settings = settings;
    }

    public void attachConnectivity(InitView view) {
        this.view = view;
        server.startSync(this);
    }

    public void attachUpdateCheck(InitView view) {
        this.view = view;
        server.startUpdateCheck(this);
    }

    public void detach() {
        view = null;
    }

    @Override
    public void onTokenSaved() {
        if (view != null) {
            view.showMainScreen();
        }
    }

    /**
     * With no token, isPrivacyAgreed true leads to onboarding and false leads to the main screen.
     */
    @Override
    public void onNoToken() {
        if (view != null) {
            if (settings.isPrivacyAgreed()) {
                view.showOnboarding();
            } else {
                view.showMainScreen();
            }
        }
    }

    @Override
    public void onError() {
        if (view != null) {
            view.showOffline();
        }
    }

    @Override
    public void onUpdateAvailable(String downloadUrl) {
        if (view != null) {
            // The download URL the update check hands back is opened as is.
            view.showUpdate(downloadUrl);
        }
    }
}
