/*
 * Start-up screen driven by a presenter. In onCreate the presenter is attached once for an update
 * check, and in every onResume it is attached for connectivity; onPause detaches it. Through the
 * view callbacks the presenter then opens the main screen, opens the authorization screen, shows a
 * retry dialog when offline, or opens an update URL. In the retry dialog, Retry runs the
 * connectivity attach again and Cancel finishes the activity.
 */
package com.cytaren.vx.view.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytaren.vx.common.util.AppEnvironment;
import com.cytaren.vx.di.AppInjector;
import com.openmobileww.earnback.R;

public final class InitActivity extends android.support.v7.app.AppCompatActivity implements InitPresenter.InitView {

  InitPresenter presenter;
  @BindView(R.id.toolbar) Toolbar toolbar;
  AppEnvironment tracker;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.init_activity);
    // Injection has to come before the tracker and presenter calls below, because both fields are
    // set only by it.
    AppInjector.INSTANCE.getComponent().inject(this);

    ButterKnife.bind(this);

    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    toolbar.setNavigationIcon(R.drawable.earnback_white_logo);

    tracker.removeObject(this);
    tracker.setCurrentActivity(this);
    // The update check is attached once per creation, connectivity on every resume. onPause
    // detaches the presenter.
    presenter.attachUpdateCheck(this);
  }

  @Override
  protected void onStart() {
    super.onStart();
    tracker.isLocationEnabled();
    tracker.saveObject(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    tracker.deleteObject(this);
    presenter.attachConnectivity(this);
  }

  @Override
  public void onPause() {
    presenter.detach();
    super.onPause();
  }

  @Override
  public void showMainScreen() {
    final Intent intent = new Intent(this, MainActivity.class);
    tracker.removeObject(this);
    startActivity(intent);
    finish();
  }

  @Override
  public void showOnboarding() {
    final Intent intent = new Intent(this, AuthorizationActivity.class);
    tracker.saveObject(this);
    startActivity(intent);
    finish();
  }

  @Override
  public void showOffline() {
    final FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
    final RetryDialogFragment fragment = new RetryDialogFragment();
    // Not cancelable, so the user has to pick Retry or Cancel; back and taps outside the dialog do
    // not dismiss it.
    fragment.setCancelable(false);
    fragment.show(fragmentTransaction, "dialog");
  }

  @Override
  public void showUpdate(String url) {
    final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    // This activity is not finished here, unlike in showMainScreen and showOnboarding.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivity(intent);
  }

  /**
   * The class is static and nested, so the framework can recreate it with its no-argument
   * constructor after a configuration change. It reaches the activity only through getActivity.
   */
  public static final class RetryDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
      final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
      builder.setTitle(R.string.connection_failed);
      builder.setMessage(R.string.connection_to_server_failed);
      builder.setIcon(android.R.drawable.ic_dialog_alert);

      builder.setPositiveButton(R.string.retry, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          // The cast requires the host activity to be an InitActivity. Retry calls
          // attachConnectivity again through the host's presenter field.
          final InitActivity activity = (InitActivity) getActivity();
          activity.presenter.attachConnectivity(activity);
        }
      });

      builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          final InitActivity activity = (InitActivity) getActivity();
          activity.finish();
        }
      });

      return builder.create();
    }
  }
}
