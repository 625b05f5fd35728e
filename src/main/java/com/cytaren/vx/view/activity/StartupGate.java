package com.cytaren.vx.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.cytaren.vx.common.analytics.AnalyticsTracker;
import com.cytaren.vx.common.analytics.EventType;
import com.cytaren.vx.common.util.AppEnvironment;
import com.cytaren.vx.common.util.PreferenceStore;
import com.cytaren.vx.error.ServerErrorCode;
import com.openmobileww.earnback.R;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Utility class which runs the startup dialogs and maps server error codes to message resources.
 */
final class StartupGate {

    /**
     * Declared here but never read by the methods of this class.
     */
    private static final long twoDaysMillis = TimeUnit.DAYS.toMillis(2);

    /**
     * Immutable bundle of the values every step of the startup chain needs, so each step can pass
     * it on unchanged to the next.
     */
    protected static final class StartupParams {

        private final Activity activity;
        private final StartupCallback callback;
        private final PreferenceStore settings;
        private final AppEnvironment deviceInfo;
        private final int requestCode;
        private final boolean skipPermissions;

        StartupParams(Activity activity, StartupCallback callback, PreferenceStore settings,
                      AppEnvironment deviceInfo, int requestCode, boolean skipPermissions) {
            this.activity = activity;
            this.callback = callback;
            this.settings = settings;
            this.deviceInfo = deviceInfo;
            this.requestCode = requestCode;
            this.skipPermissions = skipPermissions;
        }

        /**
         * Interface definition, for when the user accepts the privacy terms.
         */
        interface StartupCallback {
            /**
             * Called when the user presses the get started button of the privacy dialog.
             */
            void onComplete();
        }
    }

    /**
     * Starts the chain of dialogs which need to be displayed on startup.
     *
     * @param activity         The activity the dialogs are shown on
     * @param callback         Callback which is triggered once the user accepts the privacy terms.
     * @param settings         Used to determine user settings on the app for certain events.
     * @param deviceInfo       Used for the rooted device and screen width checks.
     * @param analyticsTracker Receives the rooted device event.
     * @param requestCode      Request code passed on when requesting permissions.
     * @param skipPermissions  If permission requesting should be bypassed
     */
    static void startFlow(final Activity activity, final StartupParams.StartupCallback callback,
                          PreferenceStore settings, AppEnvironment deviceInfo,
                          AnalyticsTracker analyticsTracker, int requestCode, boolean skipPermissions) {
        final StartupParams startupParams = new StartupParams(activity, callback, settings, deviceInfo,
                requestCode, skipPermissions);
        checkRootDevice(startupParams, analyticsTracker);
    }

    /**
     * If device is rooted, warn the user and exit
     *
     * @param params            The startup parameters
     * @param analyticsTracker  Receives the rooted device event.
     */
    private static void checkRootDevice(final StartupParams params, final AnalyticsTracker analyticsTracker) {
        // The root warning is shown when isDeviceRooted() is true; the dialog cannot be cancelled and
        // its dismiss listener closes the activity, so the rest of the chain never runs.
        if (params.deviceInfo.isDeviceRooted()) {
            final DialogPlus dialog = DialogPlus.newDialog(params.activity)
                    .setGravity(Gravity.BOTTOM)
                    .setContentHolder(new ViewHolder(R.layout.root_dialog))
                    .setMargin(0, 20, 0, 20)
                    .setCancelable(false)
                    .setOnDismissListener(new OnDismissListener() {
                        @Override
                        public void onDismiss(DialogPlus dialog) {
                            // Tracking happens on dismiss rather than on the button, so the event
                            // is sent once however the dialog is closed.
                            analyticsTracker.track(EventType.ROOTED_DEVICE);
                            params.activity.finish();
                        }
                    })
                    .create();

            // The dialog must be shown before its views are looked up, since the button is read
            // from the inflated layout.
            dialog.show();

            ((Button) dialog.findViewById(R.id.ok_button)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        } else {
            checkPrivacyPolicy(params);
        }
    }

    /**
     * Ensures the user has agreed to the Privacy Policy and Terms Of Service.
     *
     * @param params  The startup parameters
     */
    private static void checkPrivacyPolicy(final StartupParams params) {
        // When privacy is already agreed the dialog is skipped and the chain moves straight to the
        // network check.
        if (!params.settings.isPrivacyAgreed()) {
            final DialogPlus dialog = DialogPlus.newDialog(params.activity)
                    .setGravity(Gravity.BOTTOM)
                    .setContentHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setContentHolder(new ViewHolder(R.layout.privacy_dialog))
                    .setMargin(0, 20, 0, 20)
                    .setCancelable(false)
                    .setOnDismissListener(new OnDismissListener() {
                        @Override
                        public void onDismiss(DialogPlus dialog) {
                            // Dismissal continues the chain, so the network and permission steps
                            // run after the user accepts as well.
                            checkNetwork(params);
                        }
                    })
                    .create();

            dialog.show();

            final TextView termsView = (TextView) dialog.findViewById(R.id.privacy_terms);
            termsView.setMovementMethod(LinkMovementMethod.getInstance());

            // The format string takes two arguments: first the privacy policy link, then the terms
            // of service link.
            final String privacyPolicyText = String.format(
                    Locale.getDefault(),
                    params.activity.getString(R.string.privacy_terms_format),
                    "https://www.app.example/privacy-policy/",
                    "https://www.app.example/terms-of-service/");

            // From API 24 onward the flag-taking overload is used, because the single-argument
            // form is deprecated there; legacy mode keeps the older parsing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                termsView.setText(Html.fromHtml(privacyPolicyText, Html.FROM_HTML_MODE_LEGACY));
            } else {
                termsView.setText(Html.fromHtml(privacyPolicyText));
            }

            ((Button) dialog.findViewById(R.id.get_started_button)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing first starts checkNetwork through the dismiss listener, and only
                    // then are the agreement saved and the callback fired.
                    dialog.dismiss();
                    params.settings.setPrivacyAgreed(true);
                    // onComplete runs only on this path; if privacy was agreed earlier, the
                    // callback is never invoked by this chain.
                    params.callback.onComplete();
                }
            });
        } else {
            checkNetwork(params);
        }
    }

    /**
     * Offers to open the Wi-Fi settings unless the user chose never to be asked again.
     *
     * @param params  The startup parameters
     */
    private static void checkNetwork(final StartupParams params) {
        // Skipped when the user chose never to be asked, or when getNetworkType() returns exactly
        // 1.
        if (!params.settings.isNeverChangeToWifi() && params.deviceInfo.getNetworkType() != 1) {
            final DialogPlus dialog = DialogPlus.newDialog(params.activity)
                    .setGravity(Gravity.BOTTOM)
                    .setContentHolder(new ViewHolder(R.layout.network_dialog))
                    .setMargin(40, 40, 40, 40)
                    .setCancelable(true)
                    .setOnDismissListener(new OnDismissListener() {
                        @Override
                        public void onDismiss(DialogPlus dialog) {
                            checkPermissions(params); //continue once dismissed
                        }
                    })
                    .create();

            dialog.show();

            ((Button) dialog.findViewById(R.id.ok_button)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The settings screen is launched before dismissing, so the permission request
                    // fires while the settings activity is opening.
                    params.activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                    dialog.dismiss();
                }
            });

            ((TextView) dialog.findViewById(R.id.never_ask_again_button)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // The preference is saved after dismiss; the listener has already run
                    // checkPermissions by then, and this order keeps the next startup from asking
                    // again.
                    params.settings.setNeverChangeToWifi(true);

                    //don't check permissions - let the dismiss listener do it
                }
            });
        } else {
            checkPermissions(params);
        }
    }

    /**
     * Requests the missing runtime permissions unless they are skipped.
     *
     * @param params  The startup parameters
     */
    private static void checkPermissions(StartupParams params) {
        // Runtime permissions exist only from Android M; on older versions they are granted at
        // install and nothing is requested.
        if (!params.skipPermissions && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestMissingPermissions(params.activity, params.requestCode);
        }
    }

    /**
     * Asks in one request for all listed permissions which are not yet granted.
     *
     * @param activity        The activity requesting permissions used to get dialog context and
     *                        handle the reply
     * @param requestCode     The code used to track the permission request, handed back in
     *                        {@link Activity#onRequestPermissionsResult(int, String[], int[])}
     */
    private static void requestMissingPermissions(Activity activity, int requestCode) {
        // Only permissions not yet granted are collected, so a repeat launch asks only for the
        // ones still missing.
        List<String> permissions = new LinkedList<>();

        if (activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (activity.checkSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.ACCESS_NETWORK_STATE);
        }
        if (activity.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (activity.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.CAMERA);
        }

        // With nothing missing no request is made, so onRequestPermissionsResult will not be
        // called for this request code.
        if (!permissions.isEmpty()) {
            activity.requestPermissions(permissions.toArray(new String[permissions.size()]), requestCode);
        }
    }

    /**
     * Maps a server error code to a user-facing string resource; any code without its own case,
     * including a null-safe value not listed, falls back to the internal server error text. A null
     * errorCode throws NullPointerException at the switch.
     */
    static int toErrorMessageRes(ServerErrorCode errorCode) {
        final int messageRes;
        switch (errorCode) {
            case DEVICE_UNKNOWN:
                messageRes = R.string.unknown_device;
                break;
            case AUTHENTICATION_FAILED_USER_BANNED:
                messageRes = R.string.authentication_failed_user_banned;
                break;
            case AUTHENTICATION_FAILED_WRONG_CREDENTIALS:
                messageRes = R.string.authentication_failed_wrong_credentials;
                break;
            case USER_NOT_FOUND:
                messageRes = R.string.user_not_found;
                break;
            case DESTINATION_MSISDN_OUT_OF_RANGE:
                messageRes = R.string.phone_number_out_of_range;
                break;
            case USERNAME_IS_NOT_AVAILABLE:
                messageRes = R.string.username_is_not_available;
                break;
            case RECOVERY_CODE_VERIFICATION_FAILED:
                messageRes = R.string.incorrect_recovery_code;
                break;
            case INVALID_LENGTH_OF_DESTINATION_MSISDN:
                messageRes = R.string.invalid_phone_number_length;
                break;
            case INVALID_CONFIRMATION_CODE:
                messageRes = R.string.invalid_confirmation_code;
                break;
            case ACCESS_FORBIDDEN:
                messageRes = R.string.authorization_failed;
                break;
            case DEVICE_IS_LOCKED_BY_ANOTHER_ACCOUNT:
                messageRes = R.string.device_is_locked_to_another_account;
                break;
            case DAILY_REDEMPTION_LIMIT_EXCEEDED:
                messageRes = R.string.redemption_daily_limit_exceeded;
                break;
            case TRANSFER_TO_UNAVAILABLE:
                messageRes = R.string.airtime_redemption_unavailable;
                break;
            case REFERRALS_DAILY_LIMIT_EXCEEDED:
                messageRes = R.string.referrals_daily_limit_exceeded;
                break;
            case APP_INCOMPATIBLE:
                messageRes = R.string.update_your_app;
                break;
            case OFFER_ALREADY_STARTED:
                messageRes = R.string.offer_already_started;
                break;
            default:
                messageRes = R.string.internal_server_error;
                break;
        }
        return messageRes;
    }
}
