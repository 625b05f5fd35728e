/*
 * Shows gift cards in an expandable list and opens a detail fragment for a tapped item, acting as
 * the view for GiftCardsPresenter. The host activity must implement FragmentSwitcher, which
 * onAttach checks. onCreateView binds the views and injects the presenter, and onViewCreated
 * builds the list adapter. The presenter is attached in onStart and detached in onStop, and feeds
 * loading state and card lists through the GiftCardsView methods.
 */
package com.cytaren.vx.view.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cytaren.vx.di.AppInjector;
import com.cytaren.vx.model.read.GiftCard;
import com.cytaren.vx.model.read.GiftCardItem;
import com.cytaren.vx.view.fragment.GiftCardListAdapter.OnGiftCardItemClickListener;
import com.cytaren.vx.view.fragment.GiftCardsPresenter.GiftCardsView;
import com.openmobileww.earnback.R;

import java.util.List;

import javax.inject.Inject;

/**
 * Fragment used to display and handle all gift cards.
 */
public final class RedeemGiftCardsFragment extends Fragment implements GiftCardsView {

  private Unbinder unbinder;
  private GiftCardListAdapter adapter;
  /**
   * The host activity, cast in onAttach; openGiftCard uses it to show the detail fragment.
   */
  private FragmentSwitcher listener;
  @BindView(R.id.redeem_gift_cards_view) ExpandableListView giftCardView;
  @BindView(R.id.redeem_gift_cards_progress) View progressBar;
  @Inject GiftCardsPresenter presenter;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    try {
      // A host that does not implement FragmentSwitcher fails here with IllegalStateException
      // naming the interface, rather than at the first tap.
      listener = (FragmentSwitcher) activity;
    } catch (ClassCastException e) {
      throw new IllegalStateException("Unexpected activity. Required implementing " +
          FragmentSwitcher.class.getSimpleName(), e);
    }
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.redeem_gift_cards, container, false);
    unbinder = ButterKnife.bind(this, view);
    AppInjector.INSTANCE.getComponent().inject(this);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // giftCardView is already bound at this point. showGiftCards depends on this adapter, which
    // exists because onViewCreated runs before onStart attaches the presenter.
    adapter = new GiftCardListAdapter(giftCardView, new OnGiftCardItemClickListener() {
      @Override
      public void onGiftCardItemClick(GiftCard card, GiftCardItem item) {
        openGiftCard(card, item);
      }
    });
    giftCardView.setAdapter(adapter);
  }

  @Override
  public void onDestroyView() {
    unbinder.unbind();
    super.onDestroyView();
  }

  @Override
  public void onStart() {
    super.onStart();
    presenter.attach(this);
  }

  @Override
  public void onStop() {
    super.onStop();
    presenter.detach(this);
  }

  @Override
  public void showLoading() {
    // The progress view and the list are shown one at a time: one is VISIBLE while the other is
    // GONE.
    progressBar.setVisibility(View.VISIBLE);
    giftCardView.setVisibility(View.GONE);
  }

  @Override
  public void hideLoading() {
    progressBar.setVisibility(View.GONE);
    giftCardView.setVisibility(View.VISIBLE);
  }

  @Override
  public void showGiftCards(List<? extends GiftCard> giftCards) {
    adapter.setGiftCards(giftCards);
  }

  private void openGiftCard(GiftCard giftCard, GiftCardItem initiallySelectedSubCard) {
    // The tapped card and item are passed to newInstance, which builds the detail fragment with
    // that item selected first.
    Fragment fragment = GiftCardDetailFragment.newInstance(giftCard, initiallySelectedSubCard);
    // The second argument is passed as true on every call to showFragment.
    listener.showFragment(fragment, true);
  }
}
