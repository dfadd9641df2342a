/*
 * Bridges HMS push delivery to callbacks that the application supplies through its
 * UniversalComponentProvider. In onCreate the service casts the application context to that
 * provider, takes its component as UniversalPushLibrary.Dependencies and creates a Handler on the
 * main looper; if that fails it throws and never starts. Each incoming message or new token is
 * logged through the optional logger on the HMS thread. It is then posted to the main thread,
 * where a static dispatch method reads the stored dependencies and calls the matching callback
 * with a PushMessage or PushToken. Both callbacks depend on onCreate having set the two fields
 * first.
 */
package com.ixbevex.universalpush.model.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

import com.ixbevex.universalcore.UniversalComponentProvider;
import com.ixbevex.universalpush.UniversalPushLibrary;
import com.ixbevex.universalpush.entity.push.PushMessage;
import com.ixbevex.universalpush.entity.push.PushToken;
import com.ixbevex.universalpush.utils.Logger;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

/**
 * Receives HMS push messages and token refreshes and forwards both to the callbacks supplied by
 * the application on the main thread.
 */
public final class HmsMessagingService extends HmsMessageService {

    /**
     * Set once in onCreate and read by both callbacks and both dispatch methods; still null before
     * onCreate, which makes every reader throw.
     */
    private UniversalPushLibrary.Dependencies dependencies;
    /**
     * Bound to the main looper, so the application callbacks run on the main thread whatever
     * thread HMS delivers on.
     */
    private Handler mainHandler;

    @Override
    public void onCreate() {
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        // The application is expected to hand out the push dependencies.
        Context appContext = applicationContext.getApplicationContext();
        // Only an application object that itself implements UniversalComponentProvider works; any
        // other leaves resolved null and ends in the exception below.
        UniversalComponentProvider resolved =
                appContext instanceof UniversalComponentProvider ? (UniversalComponentProvider) appContext : null;
        Object object = resolved != null ? resolved.getComponent() : null;
        UniversalPushLibrary.Dependencies pushDependencies =
                object instanceof UniversalPushLibrary.Dependencies ? (UniversalPushLibrary.Dependencies) object : null;
        // super.onCreate is reached only on this path; a missing or wrongly typed component throws
        // before the base service is created.
        if (pushDependencies != null) {
            dependencies = pushDependencies;
            mainHandler = new Handler(Looper.getMainLooper());
            super.onCreate();

        } else {
            // The message ends with the fully qualified name of the Dependencies type, so the log
            // shows which contract the application has not met.
            throw new IllegalStateException("Application must provide dependencies for ".concat(UniversalPushLibrary.Dependencies.class.getName()).toString());
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Intrinsics.checkNotNullParameter(remoteMessage, "remoteMessage");
        UniversalPushLibrary.Dependencies dependencies = this.dependencies;
        // Kotlin's Intrinsics throws UninitializedPropertyAccessException naming the field here,
        // so a message that arrives before onCreate fails rather than being dropped.
        if (dependencies == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dependencies");
            dependencies = null;
        }

        // getData is only logged; the callback later gets the key/value form from getDataOfMap.
        log(dependencies, "Message data payload: " + remoteMessage.getData());
        Handler handler = mainHandler;
        if (handler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainHandler");
            handler = null;
        }

        // The RemoteMessage is captured by the lambda and dependencies are read again when it runs
        // on the main thread.
        handler.post(() -> dispatchRemoteMessage(this, remoteMessage));
    }

    @Override
    public void onNewToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        // The base class sees the token before it is logged and handed to the application.
        super.onNewToken(token);
        UniversalPushLibrary.Dependencies dependencies = this.dependencies;
        if (dependencies == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dependencies");
            dependencies = null;
        }

        log(dependencies, "Refreshed token: " + token);
        Handler handler = mainHandler;
        if (handler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainHandler");
            handler = null;
        }

        handler.post(() -> dispatchNewToken(this, token));
    }

    private static void dispatchRemoteMessage(HmsMessagingService service, RemoteMessage remoteMessage) {
        Intrinsics.checkNotNullParameter(service, "this$0");
        Intrinsics.checkNotNullParameter(remoteMessage, "$remoteMessage");
        UniversalPushLibrary.Dependencies dependencies = service.dependencies;
        if (dependencies == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dependencies");
            dependencies = null;
        }

        // A null map from HMS fails the check with a NullPointerException before any PushMessage
        // is built.
        Map<String, String> data = remoteMessage.getDataOfMap();
        Intrinsics.checkNotNullExpressionValue(data, "getDataOfMap(...)");
        dependencies.getOnPushMessageReceivedCallback().onPushMessageReceived(new PushMessage(data));
    }

    private static void dispatchNewToken(HmsMessagingService service, String refreshedToken) {
        Intrinsics.checkNotNullParameter(service, "this$0");
        Intrinsics.checkNotNullParameter(refreshedToken, "$token");
        UniversalPushLibrary.Dependencies dependencies = service.dependencies;
        if (dependencies == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dependencies");
            dependencies = null;
        }
        // The raw token string is wrapped unchanged in a PushToken for the application callback.
        dependencies.getOnPushTokenReceivedCallback().onPushTokenReceived(new PushToken(refreshedToken));
    }

    // The logger is optional.
    private static void log(UniversalPushLibrary.Dependencies dependencies, String message) {
        Logger logger = dependencies.getLogger();
        // A null logger skips only the debug line; dispatching still goes ahead.
        if (logger != null) {
            logger.d(message);
        }
    }
}
