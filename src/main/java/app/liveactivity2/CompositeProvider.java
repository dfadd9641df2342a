package app.liveactivity2;

import RA.d_2;
import RA.h_2;

import app.api.CoroutineApi;
import app.meta.Environment2;
import app.platform.Vendor;

import push.PushTokenInteractor;

import notification.LiveActivityNotificationEventsRelay;

import installation.InstallationIdInteractor;

public final class CompositeProvider implements d_2 {
    private final h_2 networkProvider;
    private final h_2 sourceProvider;
    private final h_2 storageProvider;
    private final h_2 environmentProvider;
    private final h_2 clientProvider;
    private final h_2 sessionProvider;

    /**
     * Field names do not match the argument order: provider1 feeds the push token, provider2 the
     * environment, provider3 the coroutine API, provider4 the vendor, provider5 the installation
     * id and provider6 the notification relay.
     */
    public CompositeProvider(h_2 provider1, h_2 provider2, h_2 provider3, h_2 provider4, h_2 provider5, h_2 provider6) {
        this.sourceProvider = provider1;
        this.environmentProvider = provider2;
        this.sessionProvider = provider3;
        this.networkProvider = provider4;
        this.storageProvider = provider5;
        this.clientProvider = provider6;
    }

    public static CompositeProvider create(h_2 provider1, h_2 provider2, h_2 provider3, h_2 provider4, h_2 provider5, h_2 provider6) {
        return new CompositeProvider(provider1, provider2, provider3, provider4, provider5, provider6);
    }

    public static LiveActivityStarter newInstance(PushTokenInteractor pushTokenInteractor, Environment2 environment, CoroutineApi coroutineApi, Vendor mobileServices, InstallationIdInteractor installationIdInteractor, LiveActivityNotificationEventsRelay notificationEvents) {
        return new LiveActivityStarter(pushTokenInteractor, environment, coroutineApi, mobileServices, installationIdInteractor, notificationEvents);
    }

    @Override
    public LiveActivityStarter get() {
        // Arguments must stay in newInstance order; swapping two providers of castable types still
        // compiles but fails at runtime with a ClassCastException.
        return newInstance((PushTokenInteractor) this.sourceProvider.get(), (Environment2) this.environmentProvider.get(), (CoroutineApi) this.sessionProvider.get(), (Vendor) this.networkProvider.get(), (InstallationIdInteractor) this.storageProvider.get(), (LiveActivityNotificationEventsRelay) this.clientProvider.get());
    }
}
