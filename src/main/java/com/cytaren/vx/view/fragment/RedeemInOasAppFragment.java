/*
 * Shows the screen for choosing an app to redeem in, with two lists. One holds the packages
 * returned by appRepository.listStorePackages(), read at once. The other holds suggested apps that
 * sessionApi loads in the background and delivers through EventPublisher. onViewCreated shows the
 * progress bar, subscribes and starts the load, and the three subscriber methods hide the bar on
 * success, request failure or communication error. Tapping a listed package launches it unless it
 * matches the stored previous package, then finishes the activity. Tapping a suggested app opens
 * its distribution URL.
 */
package com.cytaren.vx.view.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;
import butterknife.Unbinder;

import com.cytaren.vx.common.core.device.PackageLister;
import com.cytaren.vx.common.util.EventPublisher;
import com.cytaren.vx.common.util.PreferenceStore;
import com.cytaren.vx.di.AppInjector;
import com.cytaren.vx.model.read.AppmallOasApp;
import com.cytaren.vx.session.SessionApi;
import com.cytaren.vx.wrappers.AppListHolder;
import com.cytaren.vx.wrappers.ListenerRequest;
import com.cytaren.vx.wrappers.RequestPair;
import com.cytaren.vx.view.util.AppListAdapter;
import com.cytaren.vx.view.util.OasAppAdapter;
import com.openmobileww.earnback.R;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class RedeemInOasAppFragment extends Fragment {
    @BindView(R.id.your_app_list)
    ListView yourAppList;
    @BindView(R.id.suggested_app_list)
    ListView suggestedAppList;
    @BindView(R.id.your_apps_textview)
    TextView yourAppsTextView;
    @BindView(R.id.get_oas_app_progress_bar)
    ProgressBar progressBar;

    @Inject
    PreferenceStore preferences;
    @Inject
    SessionApi sessionApi;
    @Inject
    PackageLister appRepository;
    @Inject
    EventPublisher eventBus;

    private Unbinder binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs in onCreate, before onCreateView reads appRepository and preferences.
        AppInjector.INSTANCE.getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.redeem_oas, container, false);

        binding = ButterKnife.bind(this, view);

        // An empty package list hides both the heading and the list; otherwise both are shown and
        // the list gets an adapter.
        List<String> appPackages = appRepository.listStorePackages();
        if (appPackages.isEmpty()) {
            yourAppsTextView.setVisibility(View.GONE);
            yourAppList.setVisibility(View.GONE);
        } else {
            yourAppsTextView.setVisibility(View.VISIBLE);
            yourAppList.setVisibility(View.VISIBLE);
            // The previous package from preferences goes to the adapter, and onAppClicked compares
            // the tapped package against the same stored value.
            yourAppList.setAdapter(new AppListAdapter(getActivity(), appRepository.listStorePackages(), preferences.getPreviousOasPackage(), null));
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        progressBar.setVisibility(View.VISIBLE);
        // The result arrives later as an AppListHolder, ListenerRequest or RequestPair event. The
        // fragment subscribes first, so a result that comes before onStart is not lost.
        eventBus.register(this);
        sessionApi.loadOasEnabledApps();
    }

    @Override
    public void onStart() {
        super.onStart();
        // On first display onViewCreated has already registered, so this guard only registers
        // again after onStop unregistered, avoiding a second registration of the same subscriber.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    @Override
    public void onStop() {
        // While the fragment is stopped it is not subscribed, so no handler touches the views
        // between onStop and the next onStart.
        eventBus.unregister(this);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.unbind();
    }

    /**
     * MAIN thread mode is needed because the handler changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppmallOasAppsInfoRetrieved(AppListHolder appListHolder) {
        progressBar.setVisibility(View.GONE);

        // An empty list leaves the suggested list with its layout visibility.
        List<AppmallOasApp> list = appListHolder.getValue();
        if (!list.isEmpty()) {
            suggestedAppList.setAdapter(new OasAppAdapter(getActivity(), list));
            suggestedAppList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Failure and error events only end the loading state; the suggested list keeps whatever
     * visibility the layout gave it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVxAppServerRequestFailure(ListenerRequest request) {
        progressBar.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVxAppServerCommunicationError(RequestPair pair) {
        progressBar.setVisibility(View.GONE);
    }

    @OnItemClick(R.id.your_app_list)
    public void onAppClicked(int position) {

        AppListAdapter adapter = (AppListAdapter) yourAppList.getAdapter();
        String packageName = adapter.getItem(position);
        // Tapping the package stored as the previous one launches nothing, but the activity is
        // still finished below.
        if (!packageName.equals(preferences.getPreviousOasPackage())) {
            PackageManager manager = getActivity().getPackageManager();
            // getLaunchIntentForPackage returns null for a package with no launcher activity, which
            // is then not started.
            Intent intent = manager.getLaunchIntentForPackage(packageName);
            if (intent != null) {
                startActivity(intent);
            }
        }
        // finish runs on every tap, whether or not an app was started.
        getActivity().finish();
    }

    @OnItemClick(R.id.suggested_app_list)
    public void onSuggestedAppClicked(int position) {
        OasAppAdapter adapter = (OasAppAdapter) suggestedAppList.getAdapter();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The URL goes out as an ACTION_VIEW intent, so any app that handles that URI receives it;
        // startActivity throws ActivityNotFoundException if none does.
        intent.setData(Uri.parse(adapter.getItem(position).getDistributionUrl()));
        startActivity(intent);
    }
}
