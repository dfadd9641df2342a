package com.ixbevex.universalpush.model.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import dependency.DependencyProvider;
import push.MessagingDependencies;
import pushevent.MessageReceivedEvent;
import pushevent.NewTokenEvent;
import pushdispatch.MessageEventDispatcher;

/**
 * Receives Firebase Cloud Messaging callbacks and forwards them as events to dispatchers supplied
 * by the application.
 */
public final class GmsMessagingService extends FirebaseMessagingService {

    private MessagingDependencies dependencies;
    private Handler mainHandler;

    @Override
    public void onCreate() {
        Context context = getApplicationContext().getApplicationContext();
        // The application object must implement DependencyProvider and return
        // MessagingDependencies, or the service fails at creation instead of on the first message.
        DependencyProvider provider = context instanceof DependencyProvider ? (DependencyProvider) context : null;
        Object provided = provider != null ? provider.getDependencies() : null;
        MessagingDependencies messagingDependencies =
                provided instanceof MessagingDependencies ? (MessagingDependencies) provided : null;
        if (messagingDependencies == null) {
            throw new IllegalStateException(
                    "Application must provide dependencies for " + MessagingDependencies.class.getName()
            );
        }
        dependencies = messagingDependencies;
        // Firebase calls the message and token callbacks off the main thread, so dispatch is
        // posted to the main looper.
        mainHandler = new Handler(Looper.getMainLooper());
        super.onCreate();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        dependencies.getLogger().log("Message data payload: " + remoteMessage.getData());
        // Only the log runs on the calling thread; listeners receive the event later, on the main
        // thread.
        mainHandler.post(() -> dispatchMessage(remoteMessage));
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);

        dependencies.getLogger().log("Refreshed token: " + token);
        mainHandler.post(() -> dispatchNewToken(token));
    }

    private void dispatchMessage(RemoteMessage remoteMessage) {
        MessageEventDispatcher dispatcher = dependencies.getMessageEventDispatcher();
        dispatcher.dispatch(new MessageReceivedEvent(remoteMessage.getData()));
    }

    private void dispatchNewToken(String token) {
        dependencies.getNewTokenDispatcher().dispatch(new NewTokenEvent(token));
    }

}
