/*
 * Firebase messaging service that forwards incoming data messages and refreshed push tokens to
 * handlers the application supplies. onCreate must succeed first: it takes the dependencies from
 * the application object and creates a Handler on the main looper, and both callbacks read these
 * two fields. Each callback logs, then posts a task that gives a PushDataMessage to the push
 * message handler or a NewPushToken to the token handler, so the handlers run on the main thread.
 */
package com.ixbevex.servicespush.model.service;

import pushservice.PushServiceComponent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import pushhandler.PushMessageHandler;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import dependencies.DependenciesProvider;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import pushevent.NewPushToken;
import pushevent.PushDataMessage;

public final class GmsMessagingService extends FirebaseMessagingService {

    private PushServiceComponent.Dependencies dependencies;
    private Handler mainHandler;

    /**
     * Called only from the task that onMessageReceived posts, so the data map is read when the
     * task runs, not when the message arrived.
     */
    private static final void dispatchDataMessage(GmsMessagingService service, RemoteMessage message) {
        PushServiceComponent.Dependencies deps = service.dependencies;
        if (deps == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dependencies");
            deps = null;
        }
        PushMessageHandler handler = deps.getPushMessageHandler();
        Map map = message.getData();
        Intrinsics.checkNotNullExpressionValue(map, "getData(...)");
        handler.handle(new PushDataMessage(map));
    }

    private static final void dispatchNewToken(GmsMessagingService service, String newToken) {
        PushServiceComponent.Dependencies deps = service.dependencies;
        if (deps == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dependencies");
            deps = null;
        }
        deps.getTokenHandler().handle(new NewPushToken(newToken));
    }

    @Override
    public void onCreate() {
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        PushServiceComponent.Dependencies resolvedDependencies;
        Context context = applicationContext.getApplicationContext();
        // Dependencies are found only if the application object implements DependenciesProvider
        // and returns a PushServiceComponent.Dependencies, and any other result counts as missing.
        DependenciesProvider provider = context instanceof DependenciesProvider ? (DependenciesProvider) context : null;
        Object object = provider != null ? provider.getDependencies() : null;
        if (object instanceof PushServiceComponent.Dependencies) {
            resolvedDependencies = (PushServiceComponent.Dependencies) object;
        } else {
            resolvedDependencies = null;
        }
        if (resolvedDependencies != null) {
            dependencies = resolvedDependencies;
            mainHandler = new Handler(Looper.getMainLooper());
            // super.onCreate runs only after both fields are set. When dependencies are missing,
            // the IllegalStateException below stops creation instead.
            super.onCreate();
        } else {
            throw new IllegalStateException(("Application must provide dependencies for " + PushServiceComponent.Dependencies.class.getName()).toString());
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Intrinsics.checkNotNullParameter(remoteMessage, "remoteMessage");
        PushServiceComponent.Dependencies deps = this.dependencies;
        Handler handler = null;
        if (deps == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dependencies");
            deps = null;
        }
        // The whole data map goes into the log text, through its string form, before any handler
        // sees it.
        deps.getLogger().log("Message data payload: " + remoteMessage.getData());
        Handler handler2 = this.mainHandler;
        if (handler2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainHandler");
        } else {
            handler = handler2;
        }
        // Posting moves the work to the main thread, and the lambda keeps this service and the
        // message until the task runs.
        handler.post(() -> dispatchDataMessage(this, remoteMessage));
    }

    @Override
    public void onNewToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        // The superclass gets the token first, and the token handler gets it later on the main
        // thread.
        super.onNewToken(token);
        PushServiceComponent.Dependencies deps = this.dependencies;
        Handler handler = null;
        if (deps == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dependencies");
            deps = null;
        }
        deps.getLogger().log("Refreshed token");
        Handler handler2 = this.mainHandler;
        if (handler2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainHandler");
        } else {
            handler = handler2;
        }
        handler.post(() -> dispatchNewToken(this, token));
    }
}
