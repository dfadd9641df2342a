/*
 * Bridges Firebase Cloud Messaging callbacks to the application's own callbacks. onCreate pulls a
 * dependency object from the application and builds a main-thread Handler. Each incoming message
 * or refreshed token is logged on the calling thread, then posted to the main looper, where it is
 * wrapped in a PushMessage or PushToken and passed to the matching callback. Both fields are set
 * only in onCreate, so every other method relies on onCreate having completed first.
 */
package com.ixbevex.universalpush.model.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import com.ixbevex.universalcore.UniversalComponentProvider;
import com.ixbevex.universalpush.UniversalPushLibrary;
import com.ixbevex.universalpush.entity.push.PushMessage;
import com.ixbevex.universalpush.entity.push.PushToken;
import com.ixbevex.universalpush.utils.Logger;

/**
 * Receives Firebase Cloud Messaging callbacks and forwards them to the callbacks supplied by the
 * application.
 */
public final class GmsMessagingService extends FirebaseMessagingService {

    /**
     * Assigned once in onCreate and read by both dispatch methods and by log; it stays null if
     * onCreate throws.
     */
    private UniversalPushLibrary.Dependencies dependencies;
    /**
     * Bound to the main looper, so the application callbacks always run on the main thread rather
     * than on the thread Firebase calls from.
     */
    private Handler mainHandler;

    @Override
    public void onCreate() {
        Context context = getApplicationContext().getApplicationContext();
        // The application object must implement UniversalComponentProvider and return
        // UniversalPushLibrary.Dependencies, or the service fails at creation instead of on the
        // first message.
        UniversalComponentProvider provider =
                context instanceof UniversalComponentProvider ? (UniversalComponentProvider) context : null;
        Object provided = provider != null ? provider.getComponent() : null;
        UniversalPushLibrary.Dependencies messagingDependencies =
                provided instanceof UniversalPushLibrary.Dependencies ? (UniversalPushLibrary.Dependencies) provided : null;
        if (messagingDependencies == null) {
            throw new IllegalStateException(
                    "Application must provide dependencies for " + UniversalPushLibrary.Dependencies.class.getName()
            );
        }
        dependencies = messagingDependencies;
        // Both fields are assigned before super.onCreate runs, and the throw above leaves them
        // both unset.
        mainHandler = new Handler(Looper.getMainLooper());
        super.onCreate();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        log("Message data payload: " + remoteMessage.getData());
        // Only the logging happens inside this call; the callback runs later, after this method
        // has returned, when the main looper reaches the posted task.
        mainHandler.post(() -> dispatchMessage(remoteMessage));
    }

    @Override
    public void onNewToken(String token) {
        // The superclass handler runs first, before the token is logged and queued for the
        // application callback.
        super.onNewToken(token);

        log("Refreshed token: " + token);
        mainHandler.post(() -> dispatchNewToken(token));
    }

    private void dispatchMessage(RemoteMessage remoteMessage) {
        // Only the data map of the RemoteMessage reaches the application; no other field of the
        // message is passed into PushMessage.
        dependencies.getOnPushMessageReceivedCallback().onPushMessageReceived(new PushMessage(remoteMessage.getData()));
    }

    private void dispatchNewToken(String token) {
        dependencies.getOnPushTokenReceivedCallback().onPushTokenReceived(new PushToken(token));
    }

    // The logger is optional.
    private void log(String message) {
        // This reads the dependencies field on every call, so logging before onCreate has set it
        // would throw.
        Logger logger = dependencies.getLogger();
        if (logger != null) {
            logger.d(message);
        }
    }

}
