/*
 * A debug-only dialog for switching the app server between STAGE and DEV, requesting storage read
 * permission, toggling the lock screen and resetting redemption timestamps. Most entry points
 * throw IllegalStateException when AppConfig.debugMode is off. Picking a server clears all
 * preferences, stores the new server and marks serverChanged. Dismissing the dialog then ends the
 * app's process.
 */
package com.cytaren.vx.view.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cytaren.vx.AppConfig;
import com.cytaren.vx.common.util.PreferenceStore;
import com.cytaren.vx.common.util.VxAppServer;
import com.cytaren.vx.di.AppInjector;
import com.openmobileww.earnback.R;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class DevSettingsDialogFragment extends DialogFragment {

    /**
     * Maps each radio button id to the server it selects. Only STAGE and DEV have buttons, and
     * both onCheckVxAppServer and findServerRadioButton depend on this map.
     */
    private static final Map<Integer, VxAppServer> vxAppServerById = new HashMap<Integer, VxAppServer>() {{
        put(R.id.dev_settings_vx_app_server_stage, VxAppServer.STAGE);
        put(R.id.dev_settings_vx_app_server_dev, VxAppServer.DEV);
    }};

    PreferenceStore settings;

    boolean serverChanged;

    @BindView(R.id.dev_settings_vx_app_server)
    View vxAppServerRadioGroup;

    @BindView(R.id.dev_settings_storage_permission)
    CheckBox requestStoragePermissionCheckBox;

    @BindView(R.id.dev_settings_lock_screen)
    CheckBox lockScreenCheckBox;

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        if (!AppConfig.debugMode) throw new IllegalStateException();

        View view = inflater.inflate(R.layout.dev_settings_dialog, container, false);
        AppInjector.INSTANCE.getComponent().inject(this);
        unbinder = ButterKnife.bind(this, view);

        VxAppServer selectedVxAppServer = settings.getVxAppServer();
        // Any other stored server has no button, and findServerRadioButton would throw for it, so
        // the whole group is hidden instead.
        if (selectedVxAppServer == VxAppServer.DEV || selectedVxAppServer == VxAppServer.STAGE) {
            RadioButton radioButton = findServerRadioButton(view, selectedVxAppServer);
            radioButton.setChecked(true);
        } else {
            vxAppServerRadioGroup.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (!AppConfig.debugMode) throw new IllegalStateException();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!AppConfig.debugMode) throw new IllegalStateException();

        boolean hasStoragePermission = hasStoragePermission();
        // Once permission is granted, the box stays checked and disabled, since it cannot be
        // revoked from here.
        requestStoragePermissionCheckBox.setChecked(hasStoragePermission);
        requestStoragePermissionCheckBox.setEnabled(!hasStoragePermission);

        lockScreenCheckBox.setChecked(settings.isShowLockScreen());
    }

    @SuppressLint("NewApi")
    @OnCheckedChanged(R.id.dev_settings_storage_permission)
    public void onCheckReadStorePermission(boolean checked) {
        if (!AppConfig.debugMode) throw new IllegalStateException();
        if (!hasStoragePermission() && checked) {
            // Request code 0 is passed to the hosting activity's permission request.
            getActivity().requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
        }
    }

    @SuppressLint("NewApi")
    @OnCheckedChanged(R.id.dev_settings_lock_screen)
    public void onCheckLockScreen(boolean checked) {
        if (!AppConfig.debugMode) throw new IllegalStateException();
        settings.setShowLockScreen(checked);
    }

    @OnClick(R.id.dev_settings_clear_redemption_history)
    public void onClickClearRedemptionHistory() {
        // Each redemption time is set to Date(0), the epoch, so every stored last-redemption time
        // lies far in the past.
        settings.setLastAirtimeRedemptionTime(new Date(0));
        settings.setLastAirtimeRedemptionConfirmCodeRequestTime(new Date(0));
        settings.setLastPayPalRedemptionTime(new Date(0));
        settings.setLastPayPalRedemptionConfirmCodeRequestTime(new Date(0));
    }

    @OnClick(R.id.dev_settings_close)
    public void onClickClose() {
        if (!AppConfig.debugMode) throw new IllegalStateException();
        dismiss();
    }

    @OnClick({
            R.id.dev_settings_vx_app_server_stage,
            R.id.dev_settings_vx_app_server_dev,
    })
    void onCheckVxAppServer(View view) {

        if (!AppConfig.debugMode) throw new IllegalStateException();

        serverChanged = true;

        // clear() must run before setVxAppServer, otherwise it would erase the server just chosen.
        settings.clear();
        settings.setVxAppServer(vxAppServerById.get(view.getId()));
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (!AppConfig.debugMode) throw new IllegalStateException();
        if (serverChanged) {
            // Only a server change ends the process. Closing without one leaves the app running.
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    private boolean hasStoragePermission() {
        // Below API 23, this permission is granted at install time, so the method returns true
        // without checking.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                getActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Scans the id map for the server's button. A server that is not in the map throws
     * IllegalStateException.
     */
    private RadioButton findServerRadioButton(View view, VxAppServer server) {
        for (Map.Entry<Integer, VxAppServer> entry : vxAppServerById.entrySet()) {
            if (entry.getValue() == server) {
                return (RadioButton) view.findViewById(entry.getKey());
            }
        }
        throw new IllegalStateException("Unexpected VX app server");
    }
}
