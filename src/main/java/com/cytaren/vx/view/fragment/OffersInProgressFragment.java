/*
 * Shows the user's in-progress offers as an expandable list. Loads are requested through
 * SessionApi.loadOffersInProgress, and results arrive as an OfferInProgressListHolder event. That
 * event switches between the list with its points hint and an empty message, and hides the loading
 * view. The needsRefresh flag is shared by onResume, onPause and setUserVisibleHint so that the
 * list reloads when the fragment resumes or its tab is shown again. A completed-stage event
 * reloads the list while the tab is visible. Events are received only from onStart to onStop.
 */
package com.cytaren.vx.view.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cytaren.vx.session.SessionApi;
import com.cytaren.vx.wrappers.OfferInProgressListHolder;
import com.cytaren.vx.common.analytics.AnalyticsTracker;
import com.cytaren.vx.common.analytics.EventType;
import com.cytaren.vx.common.util.EventPublisher;
import com.cytaren.vx.di.AppInjector;
import com.cytaren.vx.model.pushevent.CompleteStageEvent;
import com.cytaren.vx.view.util.InProgressOfferAdapter;
import com.openmobileww.earnback.R;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * In-progress offers tab
 */
public final class OffersInProgressFragment extends Fragment {

  @BindView(R.id.in_progress_offers_list)
  ExpandableListView inProgressOffersList;
  @BindView(R.id.progress_bar_text)
  LinearLayout progressBarText;
  @BindView(R.id.no_inprogress_offer) TextView noInProgressOfferText;
  @BindView(R.id.not_getting_points) TextView notGettingPointsText;

  @Inject
  SessionApi offersService;
  @Inject
  EventPublisher busRegistrar;
  @Inject
  AnalyticsTracker screenTracker;

  private Unbinder unbinder;
  /**
   * True at first, so the first onResume loads. It is set back to true on pause and whenever the
   * tab is hidden.
   */
  private boolean needsRefresh = true;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injected here, before onCreateView, so the services are ready when onStart and onResume run.
    AppInjector.INSTANCE.getComponent().inject(this);
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    final View view = inflater.inflate(R.layout.in_progress_offers, container, false);
    unbinder = ButterKnife.bind(this, view);

    return view;
  }

  @Override
  public void onStart() {
    super.onStart();
    busRegistrar.register(this);
  }

  @Override
  public void onResume() {
    super.onResume();

    // The timed screen event runs from here until the matching endTimed call in onPause.
    screenTracker.startTimed(EventType.UI_OFFERS_INPROGRESS);
    if (needsRefresh) {
      needsRefresh = false;
      // showLoading hides the list before the request is made. Only onOffersRetrieved makes the
      // list visible again.
      showLoading();
      offersService.loadOffersInProgress();
    }
  }

  @Override
  public void onPause() {
    super.onPause();

    screenTracker.endTimed(EventType.UI_OFFERS_INPROGRESS);
    // After a pause the next onResume reloads, because setUserVisibleHint does not load while the
    // fragment is not resumed.
    needsRefresh = true;
  }

  /**
   * Reloads the offers when the tab becomes visible and marks them stale when it is hidden.
   */
  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    // When the tab is hidden the list is marked stale. When it becomes visible, the flag makes
    // sure only one load is started even if onResume also runs. This path does not show the
    // loading view; before the fragment has resumed, onResume does the load.
    super.setUserVisibleHint(isVisibleToUser);
    if (isVisibleToUser) {
      if (needsRefresh && isResumed()) {
        needsRefresh = false;
        offersService.loadOffersInProgress();
      }
    } else {
      needsRefresh = true;
    }
  }

  @SuppressWarnings("unused")
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onOffersRetrieved(OfferInProgressListHolder holder) {
    // With no offers, the empty message is shown and the list and the points hint are hidden.
    if (holder.getValue().size() == 0) {
      noInProgressOfferText.setVisibility(View.VISIBLE);
      inProgressOffersList.setVisibility(View.GONE);
      notGettingPointsText.setVisibility(View.GONE);
    } else {
      noInProgressOfferText.setVisibility(View.GONE);
      // A new adapter is built for each result and given the event publisher along with the
      // offers. Replacing the adapter also resets which groups are expanded.
      inProgressOffersList.setAdapter(
          new InProgressOfferAdapter(getActivity(), inProgressOffersList, busRegistrar, holder.getValue()));
      inProgressOffersList.setVisibility(View.VISIBLE);
      notGettingPointsText.setVisibility(View.VISIBLE);
    }

    // Hidden in both branches, so any result, empty or not, ends the loading state.
    progressBarText.setVisibility(View.GONE);
  }

  @SuppressWarnings("unused")
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onStageCompleted(CompleteStageEvent event) {
    // A hidden tab is skipped. needsRefresh was already set to true when the tab was hidden, so
    // showing it again loads the offers.
    if (getUserVisibleHint()) {
      // Re-loads all offers in progress when user completes a stage.
      offersService.loadOffersInProgress();
    }
  }

  @OnClick(R.id.not_getting_points)
  public void onNotGettingPointsClicked() {
    // Shows a cancelable bottom sheet with the not_getting_points_dialog layout, so back or a tap
    // outside the sheet also closes it.
    final com.orhanobut.dialogplus.DialogPlus dialog = com.orhanobut.dialogplus.DialogPlus.newDialog(getActivity()).setGravity(Gravity.BOTTOM)
        .setContentHolder(
            new com.orhanobut.dialogplus.ViewHolder(R.layout.not_getting_points_dialog))
        .setMargin(40, 40, 40, 40)
        .setCancelable(true)
        .create();
    dialog.show();

    // The OK button is looked up from the dialog's content after show(). Its click only dismisses
    // the dialog.
    final Button okButton = (Button) dialog.findViewById(R.id.ok_button);
    okButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dialog.dismiss();
      }
    });
  }

  @Override
  public void onStop() {
    // From here on, result and stage events are not delivered to this fragment.
    busRegistrar.unregister(this);
    super.onStop();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  // ==============================================================================================
  // UI SECTION
  // ==============================================================================================

  private void showLoading() {
    // The empty-message text is not changed here. It keeps its last visibility until a result
    // arrives.
    progressBarText.setVisibility(View.VISIBLE);
    inProgressOffersList.setVisibility(View.GONE);
  }
}
