/*
 * Loads the gift card catalog for one attached view and hands it back. attach registers on the
 * bus, shows loading and starts the request. Either the catalog event or either failure event then
 * hides loading. Only one view is held at a time, and register and unregister stay paired through
 * attach and detach.
 */
package com.cytaren.vx.view.fragment;

import com.cytaren.vx.common.util.EventPublisher;
import com.cytaren.vx.common.util.PreferenceStore;
import com.cytaren.vx.model.read.GiftCard;
import com.cytaren.vx.session.SessionApi;
import com.cytaren.vx.wrappers.GiftCardListHolder;
import com.cytaren.vx.wrappers.ListenerRequest;
import com.cytaren.vx.wrappers.RequestPair;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class GiftCardsPresenter {

    interface GiftCardsView {
        void showLoading();
        void hideLoading();
        void showGiftCards(List<? extends GiftCard> giftCardList);
    }

    private final SessionApi api;
    private final EventPublisher bus;
    private final PreferenceStore preferences;
    private GiftCardsView view;

    public GiftCardsPresenter(SessionApi api, EventPublisher bus, PreferenceStore preferences) {
        this.api = api;
        this.bus = bus;
        this.preferences = preferences;
    }

    /**
     * A view that is still attached is detached first, so the bus registration and the main-tab
     * flag are reset before the new view takes over.
     */
    void attach(final GiftCardsView v) {
        if (view != null) {
            detach(view);
        }

        view = v;
        bus.register(this);
        view.showLoading();
        api.loadGiftCardCatalog();

        preferences.setOpenMainTabOnResume(false);
    }

    /**
     * Only the currently attached view can detach, so a late call from an older view does not
     * unregister the presenter for a newer one.
     */
    void detach(final GiftCardsView v) {
        if (v != null && view == v) {
            preferences.setOpenMainTabOnResume(true);
            bus.unregister(this);
            view = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftCardsAvailable(final GiftCardListHolder value) {
        if (view != null) {
            view.hideLoading();
            view.showGiftCards(value.getGiftCards());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVxAppServerRequestFailure(ListenerRequest error) {
        if (view != null) {
            view.hideLoading();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVxAppServerCommunicationError(RequestPair error) {
        if (view != null) {
            view.hideLoading();
        }
    }

}
