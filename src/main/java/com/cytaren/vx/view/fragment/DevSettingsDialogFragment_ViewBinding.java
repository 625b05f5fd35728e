/*
 * Connects the developer settings dialog's views to DevSettingsDialogFragment. The constructor
 * finds each required view in the source hierarchy and assigns the check boxes and radio group to
 * the target's fields. It also attaches listeners that forward check changes and clicks to the
 * target's handlers. The views that carry listeners are also kept here so that unbind() can detach
 * those same listeners later. unbind() may run only once, and afterwards the target's bound fields
 * are null.
 */
package com.cytaren.vx.view.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.openmobileww.earnback.R;

public final class DevSettingsDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(). A null value marks the bindings as already
   * released.
   */
  private DevSettingsDialogFragment target;

  /**
   * This and the view fields below exist only so that unbind() can remove the listeners attached
   * in the constructor.
   */
  private View storagePermissionView;

  private View lockScreenView;

  private View clearRedemptionHistoryView;

  private View closeView;

  private View devServerView;

  private View stageServerView;

  public DevSettingsDialogFragment_ViewBinding(final DevSettingsDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // This view backs both a field and a listener, so it is looked up once and then cast. castView
    // checks that the view really is a CheckBox.
    view = Utils.findRequiredView(source, R.id.dev_settings_storage_permission, "field 'requestStoragePermissionCheckBox' and method 'onCheckReadStorePermission'");
    target.requestStoragePermissionCheckBox = Utils.castView(view, R.id.dev_settings_storage_permission, "field 'requestStoragePermissionCheckBox'", CheckBox.class);
    storagePermissionView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The listener also fires when the checked state is changed from code, not only when the
        // user taps the box.
        target.onCheckReadStorePermission(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.dev_settings_lock_screen, "field 'lockScreenCheckBox' and method 'onCheckLockScreen'");
    target.lockScreenCheckBox = Utils.castView(view, R.id.dev_settings_lock_screen, "field 'lockScreenCheckBox'", CheckBox.class);
    lockScreenView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckLockScreen(isChecked);
      }
    });
    // The radio group is stored as a plain View with no listener of its own. Server choices reach
    // the target through the click listeners on the dev and stage buttons below.
    target.vxAppServerRadioGroup = Utils.findRequiredView(source, R.id.dev_settings_vx_app_server, "field 'vxAppServerRadioGroup'");
    view = Utils.findRequiredView(source, R.id.dev_settings_clear_redemption_history, "method 'onClickClearRedemptionHistory'");
    clearRedemptionHistoryView = view;
    // The debouncing listener drops a click that follows another before the main thread has run
    // its next task, so a double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickClearRedemptionHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.dev_settings_close, "method 'onClickClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickClose();
      }
    });
    // Both server buttons call the same handler and pass the clicked view, so onCheckVxAppServer
    // must tell dev from stage by that view.
    view = Utils.findRequiredView(source, R.id.dev_settings_vx_app_server_dev, "method 'onCheckVxAppServer'");
    devServerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckVxAppServer(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dev_settings_vx_app_server_stage, "method 'onCheckVxAppServer'");
    stageServerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckVxAppServer(v);
      }
    });
  }

  @Override
  public void unbind() {
    DevSettingsDialogFragment target = this.target;
    // A second call fails here, before it can touch the view fields that the first call set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the target's view fields are null, so the fragment's code must not use them once
    // unbind() has run.
    target.requestStoragePermissionCheckBox = null;
    target.lockScreenCheckBox = null;
    target.vxAppServerRadioGroup = null;

    ((CompoundButton) storagePermissionView).setOnCheckedChangeListener(null);
    storagePermissionView = null;
    ((CompoundButton) lockScreenView).setOnCheckedChangeListener(null);
    lockScreenView = null;
    // Removing the listeners drops the anonymous classes that capture the target, so the views no
    // longer keep the fragment reachable.
    clearRedemptionHistoryView.setOnClickListener(null);
    clearRedemptionHistoryView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    devServerView.setOnClickListener(null);
    devServerView = null;
    stageServerView.setOnClickListener(null);
    stageServerView = null;
  }
}
