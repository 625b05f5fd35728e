/*
 * Bridges Pushwoosh push events into the app's event publisher. The constructor injects messageBus
 * and builds two broadcast receivers. startPushManager registers them and starts Pushwoosh, and
 * unregisterReceivers detaches them. Incoming push broadcasts and intents passed to handleIntent
 * both end in handlePushEvents or handlePushMessage, which parse the JSON payload and post a
 * TypedLink.
 */
package com.cytaren.vx.view.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.cytaren.vx.common.util.EventPublisher;
import com.cytaren.vx.di.AppInjector;
import com.cytaren.vx.wrappers.TypedLink;
import com.pushwoosh.BasePushMessageReceiver;
import com.pushwoosh.BaseRegistrationReceiver;
import com.pushwoosh.PushManager;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Registers the Pushwoosh receivers and publishes received push messages.
 *
 */
public final class NavigationHelper {

    private static final Logger log = LoggerFactory.getLogger(NavigationHelper.class);

    /**
     * Package-private so PushHelperMembersInjector can assign it. handlePushMessage posts through
     * it, so it must be set before any message arrives.
     */
    EventPublisher messageBus;

    private final Context context;
    private final BroadcastReceiver registrationReceiver;
    private final BroadcastReceiver messageReceiver;

    public NavigationHelper(Context context) {
        this.context = context;
        // Injection runs before the receivers are built, so messageBus is in place for anything
        // they deliver.
        AppInjector.INSTANCE.getComponent().inject(this);

        registrationReceiver = (new BaseRegistrationReceiver() {
            public void onRegisterActionReceive(Context context, Intent intent) {
                handlePushEvents(intent);
            }
        });

        messageReceiver = (new BasePushMessageReceiver() {
            protected void onMessageReceive(Intent intent) {
                Bundle extras = intent.getExtras();
                // The payload arrives as a JSON string under this extra and is parsed in
                // handlePushMessage.
                String data = extras.getString("pw_data_json_string");
                handlePushMessage(data);
            }
        });
    }

    public String getHwid() {
        return PushManager.getPushwooshHWID(context);
    }

    public void registerReceivers() {
        String packageName = context.getPackageName();
        // Both actions and the required sender permission are prefixed with the app's package
        // name. Only broadcasts for this package, sent by holders of that permission, reach the
        // receivers.
        context.registerReceiver(messageReceiver, new IntentFilter(packageName + ".action.PUSH_MESSAGE_RECEIVE"),
                packageName + ".permission.C2D_MESSAGE", null);
        context.registerReceiver(registrationReceiver, new IntentFilter(packageName + ".com.pushwoosh.REGISTER_BROAD_CAST_ACTION"),
                packageName + ".permission.C2D_MESSAGE", null);
    }

    public void unregisterReceivers() {
        try {
            // Each receiver is unregistered in its own try block, so a failure on the first still
            // lets the second be removed.
            context.unregisterReceiver(messageReceiver);
        } catch (Exception e) {
            // Throws if messageReceiver isn't registered
            log.error("Failed unregistering message receiver: {}", e.toString());
        }

        try {
            context.unregisterReceiver(registrationReceiver);
        } catch (Exception e) {
            // Throws if registrationReceiver isn't registered
            log.error("Failed unregistering registration receiver: {}", e.toString());
        }
    }

    public void startPushManager(Intent intent) {
        // Receivers are registered first, so they are already listening when Pushwoosh starts. A
        // startup failure is only logged, and registration is still requested.
        registerReceivers();
        PushManager manager = PushManager.getInstance(context);
        try {
            manager.onStartup(context);
        } catch (Exception e) {
            log.error("Failed starting up PushManager: {}", e.toString());
        }
        manager.registerForPushNotifications();
    }

    public void handleIntent(Intent intent) {
        handlePushEvents(intent);
    }

    private void handlePushMessage(String data) {
        try {
            JSONObject jsonData = new JSONObject(data);
            // vxdata holds a JSON string of its own and is parsed a second time. For example,
            // {"header":"h","title":"t","vxdata":"{\"id\":1}"} posts TypedLink("h","t",{"id":1}).
            // A missing key or malformed text is logged, and nothing is posted.
            messageBus.post(new TypedLink(jsonData.getString("header"), jsonData.getString("title"),
                    new JSONObject(jsonData.getString("vxdata"))));
            log.info("Received PushWoosh message: {}", data);
        } catch (JSONException e) {
            log.error("Failed parsing PushWoosh message: {} ({})", data, e.toString());
        }
    }

    public void handlePushEvents(Intent intent) {
        if (intent == null) return;

        // Each recognised extra is removed once handled, so passing the same intent again does not
        // repost or relog it. The checks are independent, so one intent can carry several events.
        if (intent.hasExtra("PUSH_RECEIVE_EVENT")) {
            Bundle extras = intent.getExtras();
            String data = extras.getString("PUSH_RECEIVE_EVENT");
            log.info("Received PushWoosh event: {}", data);
            intent.removeExtra("PUSH_RECEIVE_EVENT");
            handlePushMessage(data);
        }

        if (intent.hasExtra("REGISTER_EVENT")) {
            log.info("Registered with PushWoosh.");
            intent.removeExtra("REGISTER_EVENT");
        }

        if (intent.hasExtra("UNREGISTER_EVENT")) {
            log.info("Unregistered from PushWoosh.");
            intent.removeExtra("UNREGISTER_EVENT");
        }

        if (intent.hasExtra("REGISTER_ERROR_EVENT")) {
            log.error("Failed registering with PushWoosh.");
            intent.removeExtra("REGISTER_ERROR_EVENT");
        }

        if (intent.hasExtra("UNREGISTER_ERROR_EVENT")) {
            log.error("Failed unregistering from PushWoosh.");
            intent.removeExtra("UNREGISTER_ERROR_EVENT");
        }
    }
}
