/*
 * Dagger factory for LiveActivityStarter that holds six providers, one per constructor argument.
 * Each get() reads all six and builds a new starter. newInstance lets a caller build one from
 * values already at hand.
 */
package app.liveactivity2;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.api.CoroutineApi;
import app.meta.Environment2;
import app.platform.Vendor;

import app.push5.PushTokenInteractor;

import notification.LiveActivityNotificationEventsRelay;

import com.ixbevex.core.model.interactor.installationid.InstallationIdInteractor;

public final class CompositeProvider implements Factory {
    private final Provider networkProvider;
    private final Provider sourceProvider;
    private final Provider storageProvider;
    private final Provider environmentProvider;
    private final Provider clientProvider;
    private final Provider sessionProvider;

    /**
     * Field names don't describe what they hold; fields are filled by position. The argument order
     * is push token, environment, coroutine API, vendor, installation id, notification relay. For
     * example, provider4 goes into networkProvider but is read back as the Vendor.
     */
    public CompositeProvider(Provider provider1, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6) {
        this.sourceProvider = provider1;
        this.environmentProvider = provider2;
        this.sessionProvider = provider3;
        this.networkProvider = provider4;
        this.storageProvider = provider5;
        this.clientProvider = provider6;
    }

    public static CompositeProvider create(Provider provider1, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6) {
        return new CompositeProvider(provider1, provider2, provider3, provider4, provider5, provider6);
    }

    public static LiveActivityStarter newInstance(PushTokenInteractor pushTokenInteractor, Environment2 environment, CoroutineApi coroutineApi, Vendor mobileServices, InstallationIdInteractor installationIdInteractor, LiveActivityNotificationEventsRelay notificationEvents) {
        return new LiveActivityStarter(pushTokenInteractor, environment, coroutineApi, mobileServices, installationIdInteractor, notificationEvents);
    }

    @Override
    public LiveActivityStarter get() {
        // The casts fix which provider feeds which argument. create and the constructor must
        // receive providers in this same order, or a cast fails with ClassCastException here.
        return newInstance((PushTokenInteractor) this.sourceProvider.get(), (Environment2) this.environmentProvider.get(), (CoroutineApi) this.sessionProvider.get(), (Vendor) this.networkProvider.get(), (InstallationIdInteractor) this.storageProvider.get(), (LiveActivityNotificationEventsRelay) this.clientProvider.get());
    }
}
