package factory2;

import app.device.PushNotificationHandler;
import app.meta.AppStatus;
import app.offline.OfflineSession;
import app.offline.OfflineStore;

import javax.inject.Provider;
import inject.Provider2;

/**
 * Builds a new NotificationHandler on every get(); nothing is cached.
 */
public final class ServiceFactory implements Provider<NotificationHandler> {
    private final Provider2<PushNotificationHandler> firstProvider;
    private final Provider2<AppStatus> secondProvider;
    private final Provider2<OfflineStore> thirdProvider;
    private final Provider2<OfflineSession> fourthProvider;

    public ServiceFactory(Provider2<PushNotificationHandler> firstProvider, Provider2<AppStatus> secondProvider, Provider2<OfflineStore> thirdProvider, Provider2<OfflineSession> fourthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    public static ServiceFactory create(Provider2<PushNotificationHandler> firstProvider, Provider2<AppStatus> secondProvider, Provider2<OfflineStore> thirdProvider, Provider2<OfflineSession> fourthProvider) {
        return new ServiceFactory(firstProvider, secondProvider, thirdProvider, fourthProvider);
    }

    /**
     * Passes the four values straight to the constructor in the same order, for callers that
     * already hold the dependencies.
     */
    public static NotificationHandler newInstance(PushNotificationHandler appStatusService, AppStatus linkedAppInfoService, OfflineStore deviceLoyaltyPlatformCard, OfflineSession loyaltyPlatformCardSubscription) {
        return new NotificationHandler(appStatusService, linkedAppInfoService, deviceLoyaltyPlatformCard, loyaltyPlatformCardSubscription);
    }

    @Override
    public NotificationHandler get() {
        // Queries all four providers on every call, in constructor-argument order.
        return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
    }
}
