/*
 * Screen that hosts the login and registration fragments and carries out the presenter's
 * navigation and error requests. onCreate injects the presenter and environment tracker, binds the
 * views and sets up the toolbar. On first creation it shows either the registration or the login
 * fragment, chosen by an intent flag. The presenter is attached in onResume and detached in
 * onPause, so it holds this view only between those two calls.
 */
package com.cytaren.vx.view.activity;

import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evriria.sdk.EvriRia;
import com.cytaren.vx.common.util.AppEnvironment;
import com.cytaren.vx.di.AppInjector;
import com.cytaren.vx.view.fragment.LoginFragment;
import com.cytaren.vx.view.fragment.MessageDialog;
import com.cytaren.vx.view.fragment.RegistrationFragment;
import com.cytaren.vx.view.util.FragmentHolder;
import com.openmobileww.earnback.R;

public final class AuthorizationActivity extends android.support.v7.app.AppCompatActivity implements MainPresenter.MainView {

  MainPresenter presenter;
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.fragment_holder) FragmentHolder fragmentHolder;
  AppEnvironment tracker;
  private Toast toast;

  /**
   * Puts SHOW_REGISTRATION_VIEW set to true into the extras, so that onCreate opens the
   * registration fragment instead of login.
   */
  public static Intent createIntent(Context context) {
    final Bundle arguments = new Bundle();
    arguments.putBoolean("SHOW_REGISTRATION_VIEW", true);

    final Intent intent = new Intent(context, AuthorizationActivity.class);
    intent.putExtras(arguments);
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.authorization_activity);

    // Injection must come before tracker.setCurrentActivity and before any use of presenter. Both fields
    // are set only here.
    AppInjector.INSTANCE.getComponent().inject(this);
    ButterKnife.bind(this);
    tracker.setCurrentActivity(this);

    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    toolbar.setNavigationIcon(R.drawable.earnback_white_logo);

    // A fragment is picked only on first creation. After recreation savedInstanceState is
    // non-null, and the fragment the framework restores is kept rather than a second one being
    // shown on top of it.
    if (savedInstanceState == null) {
      final Bundle arguments = getIntent().getExtras();
      // Missing extras or a false or absent flag fall back to login. The key must match the one
      // written in createIntent.
      if (arguments != null && arguments.getBoolean("SHOW_REGISTRATION_VIEW", false )) {
        fragmentHolder.showFragment(RegistrationFragment.class, false);
      } else {
        fragmentHolder.showFragment(LoginFragment.class, false);
      }
    }

    // initialise the EvriRia SDK with the app id
    EvriRia.init(this, "YOUR_EVRIRIA_APP_ID");
  }

  @Override
  protected void onStart() {
    super.onStart();
    tracker.isLocationEnabled();
  }

  @Override
  protected void onResume() {
    super.onResume();
    presenter.attach(this);
  }

  @Override
  protected void onPause() {
    presenter.detach();
    super.onPause();
  }

  @Override
  public void showMainScreen() {
    final Intent intent = new Intent(this, MainActivity.class);
    // NEW_TASK with CLEAR_TASK removes this activity and everything below it from the task, so
    // pressing back on the main screen does not return here.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    startActivity(intent);
    finish();
  }

  @Override
  public void showFragment(Class<? extends Fragment> clazz, Bundle arguments, boolean addToBackStack) {
    fragmentHolder.showFragmentWithArgs(clazz, arguments, addToBackStack);
  }

  @Override
  public void showError(int message) {
    // Cancelling the previous toast keeps only the latest error on screen instead of queueing them
    // one after another.
    if (toast != null) {
      toast.cancel();
    }

    toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
    toast.show();
  }

  @Override
  public void showIncompatibleDevice() {
    final FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
    final DialogFragment fragment = MessageDialog.newInstance(R.string.device_incompatible_message);
    fragment.show(fragmentTransaction, "deviceIncompatibleDialog");
  }

  @Override
  public void showNotAllowed() {
    final FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
    final DialogFragment fragment = MessageDialog.newInstance(R.string.vpn_detected_message);
    fragment.show(fragmentTransaction, "vpnDetectedDialog");
  }
}
