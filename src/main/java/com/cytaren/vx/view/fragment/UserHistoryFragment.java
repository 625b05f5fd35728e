/*
 * Shows the user's history list and reports the sum of its amounts to the host activity. onResume
 * shows the progress bar and asks the session API for history; the result arrives as a
 * HistoryListHolder event while the fragment is registered between onStart and onStop. An empty
 * list reveals the no-history text, while a non-empty one fills the list through HistoryAdapter
 * and passes the summed amount to the activity, which onAttach requires to implement
 * OnBalanceChangedListener.
 */
package com.cytaren.vx.view.fragment;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cytaren.vx.common.analytics.AnalyticsTracker;
import com.cytaren.vx.common.analytics.EventType;
import com.cytaren.vx.common.util.EventPublisher;
import com.cytaren.vx.di.AppInjector;
import com.cytaren.vx.model.dto.HistoryEventDto;
import com.cytaren.vx.session.SessionApi;
import com.cytaren.vx.wrappers.HistoryListHolder;
import com.cytaren.vx.view.util.HistoryAdapter;
import com.openmobileww.earnback.R;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.money.Money;

public final class UserHistoryFragment extends Fragment {
  /**
   * These package-visible fields are null until onCreate injects them.
   */
  EventPublisher eventBus;

  SessionApi repository;
  AnalyticsTracker screenTracker;

  @BindView(R.id.user_history_list)
  ListView userHistoryList;
  @BindView(R.id.history_progress_bar)
  LinearLayout historyProgressBar;
  @BindView(R.id.no_history_text)
  TextView noHistoryText;

  private Unbinder unbinder;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    // Checked on attach so a host without the listener fails at once rather than when history
    // arrives.
    if (!(context instanceof OnBalanceChangedListener)) {
      throw new ClassCastException("Fragment user must implement OnBalanceChangedListener");
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AppInjector.INSTANCE.getComponent().inject(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle state) {
    final View view = inflater.inflate(R.layout.user_history, parent, false);

    unbinder = ButterKnife.bind(this, view);

    return view;
  }

  @Override
  public void onStart() {
    super.onStart();
    eventBus.register(this);
  }

  @Override
  public void onResume() {
    super.onResume();

    // Started here and ended in onPause, so each resumed period is timed once.
    screenTracker.startTimed(EventType.UI_MY_ACCOUNT);

    // History is reloaded on every resume, with the list hidden and the progress bar shown until
    // the event arrives.
    showLoading();
    repository.loadHistory();
  }

  @Override
  public void onPause() {
    super.onPause();
    screenTracker.endTimed(EventType.UI_MY_ACCOUNT);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onUserHistoryRetrieved(HistoryListHolder historyHolder) {
    // An empty list shows the notice, keeps the list hidden as showLoading left it, and reports no
    // balance change.
    if (historyHolder.getValue().size() == 0) {
      noHistoryText.setVisibility(View.VISIBLE);
    } else {
      noHistoryText.setVisibility(View.GONE);
      HistoryAdapter historyAdapter = new HistoryAdapter(getActivity(), historyHolder.getValue());
      userHistoryList.setAdapter(historyAdapter);
      userHistoryList.setVisibility(View.VISIBLE);

      // Example: amounts 5.00 and -2.00 sum to 3.00, which is passed to onBalanceChanged. All
      // amounts must share one currency, or Money.plus throws CurrencyMismatchException.
      Money balanceChange = sumEventAmounts(historyHolder.getValue());
      if (balanceChange != null) {
        OnBalanceChangedListener balanceListener = (OnBalanceChangedListener) getActivity();
        balanceListener.onBalanceChanged(balanceChange);
      }
    }

    // The progress bar is hidden in both branches.
    historyProgressBar.setVisibility(View.GONE);
  }

  @Override
  public void onStop() {
    eventBus.unregister(this);
    super.onStop();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  private void showLoading() {
    historyProgressBar.setVisibility(View.VISIBLE);
    userHistoryList.setVisibility(View.GONE);
  }

  /**
   * Starts from the first amount rather than a zero Money because no currency is known before
   * reading an event; a null or empty list returns null.
   */
  private static Money sumEventAmounts(List<HistoryEventDto> events) {
    if (events != null && !events.isEmpty()) {
      Money balance = events.get(0).getEventAmount();

      for (int i = 1; i < events.size(); i++) {
        balance = balance.plus(events.get(i).getEventAmount());
      }

      return balance;
    }

    return null;
  }

  /**
   * Implemented by the host activity; receives the summed amount of the loaded history.
   */
  public interface OnBalanceChangedListener {
    void onBalanceChanged(Money balanceChange);
  }
}
