package com.ixbevex.universalpush.model.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

import deps.DependenciesProvider;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import pushdeps.PushDependencies;

import pushhandler.PushMessageHandler;

import pushmodel.PushMessage;
import pushmodel.PushToken;

/**
 * Receives HMS push messages and token refreshes and forwards both to handlers supplied by the
 * application on the main thread.
 */
public final class HmsMessagingService extends HmsMessageService {

    private PushDependencies dependencies;
    private Handler mainHandler;

    @Override
    public void onCreate() {
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        // The application is expected to hand out the push dependencies.
        Context appContext = applicationContext.getApplicationContext();
        // Dependencies come only from the Application object; a service context itself is never
        // checked.
        DependenciesProvider resolved = appContext instanceof DependenciesProvider ? (DependenciesProvider) appContext : null;
        Object object = resolved != null ? resolved.getDependencies() : null;
        PushDependencies pushDependencies = object instanceof PushDependencies ? (PushDependencies) object : null;
        if (pushDependencies != null) {
            dependencies = pushDependencies;
            mainHandler = new Handler(Looper.getMainLooper());
            // The parent onCreate runs only after both fields are set, so no callback can see them
            // unset.
            super.onCreate();

        } else {
            // Without the dependencies the service cannot work, so creation fails loudly, naming
            // the expected type.
            Object key = PushDependencies.class.getName();
            throw new IllegalStateException("Application must provide dependencies for ".concat((String) key).toString());
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Intrinsics.checkNotNullParameter(remoteMessage, "remoteMessage");
        // Both fields are set only in onCreate; reaching a callback without them throws rather
        // than continuing with null.
        PushDependencies dependencies = this.dependencies;
        if (dependencies == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dependencies");
            dependencies = null;
        }

        dependencies.getLogger().log("Message data payload: " + remoteMessage.getData());
        Handler handler = mainHandler;
        if (handler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainHandler");
            handler = null;
        }

        // Delivery is posted to the main looper, so handlers always run on the main thread, not
        // the HMS worker thread.
        handler.post(() -> dispatchRemoteMessage(this, remoteMessage));
    }

    @Override
    public void onNewToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        // The parent call goes first, before any logging or dispatch.
        super.onNewToken(token);
        PushDependencies dependencies = this.dependencies;
        if (dependencies == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dependencies");
            dependencies = null;
        }

        dependencies.getLogger().log("Refreshed token: " + token);
        Handler handler = mainHandler;
        if (handler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainHandler");
            handler = null;
        }

        handler.post(() -> dispatchNewToken(this, token));
    }

    private static void dispatchRemoteMessage(HmsMessagingService this$0, RemoteMessage remoteMessage) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(remoteMessage, "$remoteMessage");
        PushDependencies dependencies = this$0.dependencies;
        if (dependencies == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dependencies");
            dependencies = null;
        }
        PushMessageHandler handler = dependencies.getPushMessageHandler();

        // Only the data map is passed on; other fields of the remote message are dropped.
        Map<String, String> data = remoteMessage.getDataOfMap();
        Intrinsics.checkNotNullExpressionValue(data, "getDataOfMap(...)");
        handler.onPushMessage(new PushMessage(data));
    }

    private static void dispatchNewToken(HmsMessagingService this$0, String refreshedToken) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(refreshedToken, "$token");
        PushDependencies dependencies = this$0.dependencies;
        if (dependencies == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dependencies");
            dependencies = null;
        }
        dependencies.getPushTokenHandler().onPushToken(new PushToken(refreshedToken));
    }
}
