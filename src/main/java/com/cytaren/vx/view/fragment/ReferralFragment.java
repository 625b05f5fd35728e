/*
 * Shows referral statistics and a refer-now action as the view of ReferralPresenter. The presenter
 * is attached in onStart and detached in onStop, and it calls back into showLoading, hideLoading,
 * showPrompt and showStatistic. Views are bound and dependencies injected in onCreateView, before
 * the first onStart uses the presenter. The time the screen is visible is measured with a timed
 * analytics event started in onResume and ended in onPause. A refer-now tap records an analytics
 * event and a Pushwoosh timestamp tag before asking the presenter to share.
 */
package com.cytaren.vx.view.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cytaren.vx.common.analytics.AnalyticsTracker;
import com.cytaren.vx.common.analytics.EventType;
import com.cytaren.vx.common.util.PushwooshTagger;
import com.cytaren.vx.di.AppInjector;
import com.cytaren.vx.model.read.ReferralStatistic;
import com.cytaren.vx.view.util.MoneyFormatter;
import com.openmobileww.earnback.R;

import javax.inject.Inject;

public final class ReferralFragment extends Fragment implements ReferralPresenter.ReferralView {

    @Inject
    AnalyticsTracker referralsTracker;

    @Inject
    ReferralPresenter presenter;

    @BindView(R.id.referral_progress_bar)
    View progressBar;
    @BindView(R.id.referral_prompt)
    TextView promptTextView;

    @BindView(R.id.referral_statistic_container)
    View statisticContainer;
    @BindView(R.id.referral_statistic_earned_amount)
    TextView earnedAmountTextView;
    @BindView(R.id.referral_statistic_in_progress_count)
    TextView referralsInProgressCountTextView;
    @BindView(R.id.referral_statistic_completed_count)
    TextView completedReferralsCountTextView;

    private Unbinder binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.referral, container, false);

        binding = ButterKnife.bind(this, view);
        AppInjector.INSTANCE.getComponent().inject(this);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields; by this point the presenter has already been detached
        // in onStop, which runs earlier.
        binding.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.attach(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.detach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairing the start and end calls in onResume and onPause gives one timed UI_REFERRALS
        // event per visible period.
        referralsTracker.startTimed(EventType.UI_REFERRALS);
    }

    @Override
    public void onPause() {
        super.onPause();
        referralsTracker.endTimed(EventType.UI_REFERRALS);
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showPrompt(String prompt) {
        promptTextView.setText(prompt);
        // This fragment only ever makes the prompt and the statistic container visible; nothing
        // here hides them again.
        promptTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showStatistic(ReferralStatistic statistic) {
        earnedAmountTextView.setText(MoneyFormatter.formatAmount(statistic.getTotalRewardAmount(), getActivity(), false));
        referralsInProgressCountTextView.setText(String.valueOf(statistic.getReferralsInProgressCount()));
        completedReferralsCountTextView.setText(String.valueOf(statistic.getReferralsCompletedCount()));
        statisticContainer.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.refer_now)
    public void onClickReferNow() {
        // Both tracking calls run before requestShare, so the tap is recorded before sharing is
        // attempted.
        referralsTracker.track(EventType.UI_REFER_NOW);
        PushwooshTagger.sendTimestampTag(EventType.UI_REFER_NOW);
        presenter.requestShare();
    }
}
