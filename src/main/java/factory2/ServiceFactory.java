/*
 * Builds NotificationHandler objects for a Dagger-style graph from four injected providers. create
 * only stores the providers. get resolves each provider in constructor-argument order and passes
 * the results to newInstance, which calls the constructor directly. Nothing is cached, so every
 * get call produces a new handler.
 */
package factory2;

import app.device.PushNotificationHandler;
import app.meta.AppStatus;
import app.offline.OfflineSession;
import app.offline.OfflineStore;

import javax.inject.Provider;

public final class ServiceFactory implements Provider<NotificationHandler> {
    private final dagger.internal.Provider<PushNotificationHandler> firstProvider;
    private final dagger.internal.Provider<AppStatus> secondProvider;
    private final dagger.internal.Provider<OfflineStore> thirdProvider;
    private final dagger.internal.Provider<OfflineSession> fourthProvider;

    public ServiceFactory(dagger.internal.Provider<PushNotificationHandler> firstProvider, dagger.internal.Provider<AppStatus> secondProvider, dagger.internal.Provider<OfflineStore> thirdProvider, dagger.internal.Provider<OfflineSession> fourthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    public static ServiceFactory create(dagger.internal.Provider<PushNotificationHandler> firstProvider, dagger.internal.Provider<AppStatus> secondProvider, dagger.internal.Provider<OfflineStore> thirdProvider, dagger.internal.Provider<OfflineSession> fourthProvider) {
        return new ServiceFactory(firstProvider, secondProvider, thirdProvider, fourthProvider);
    }

    /**
     * Lets callers build a handler from dependencies they already hold; arguments go to the
     * constructor in the same positions they are given.
     */
    public static NotificationHandler newInstance(PushNotificationHandler appStatusService, AppStatus linkedAppInfoService, OfflineStore deviceLoyaltyPlatformCard, OfflineSession loyaltyPlatformCardSubscription) {
        return new NotificationHandler(appStatusService, linkedAppInfoService, deviceLoyaltyPlatformCard, loyaltyPlatformCardSubscription);
    }

    @Override
    public NotificationHandler get() {
        // Each call queries all four providers again, so whether dependencies are shared between
        // handlers depends on how each provider is scoped.
        return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
    }
}
