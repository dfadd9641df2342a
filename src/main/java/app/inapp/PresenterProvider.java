/*
 * Supplies InAppNotificationQueue instances built from a NotificationViewFactory, an
 * InAppNotificationShower, an ArrivalNotificationAdjuster, an OrderStatusSubscriber and a timeout.
 * get() resolves the five providers in that order and passes them to wrap, which constructs a new
 * queue on each call; no result is cached. The shower type here is the imported com.ixbevex.coreui
 * one, not the InAppNotificationShower declared in this package.
 */
package app.inapp;

import dagger.internal.Factory;
import dagger.internal.Provider;
import app.navigation4.OrderStatusSubscriber;
import com.ixbevex.coreui.notifications.inapp.InAppNotificationShower;

public final class PresenterProvider implements Factory<InAppNotificationQueue> {
    private final Provider<NotificationViewFactory> interactorProvider;

    private final Provider<InAppNotificationShower> viewProvider;

    private final Provider<ArrivalNotificationAdjuster> factoryProvider;

    private final Provider<OrderStatusSubscriber> gatewayProvider;

    /**
     * Boxed here but unboxed to long when get() passes it to wrap; a provider that returns null
     * throws NullPointerException at that point.
     */
    private final Provider<Long> timeoutProvider;

    public PresenterProvider(Provider<NotificationViewFactory> interactorProvider,
        Provider<InAppNotificationShower> viewProvider,
        Provider<ArrivalNotificationAdjuster> factoryProvider,
        Provider<OrderStatusSubscriber> gatewayProvider, Provider<Long> timeoutProvider) {
        this.interactorProvider = interactorProvider;
        this.viewProvider = viewProvider;
        this.factoryProvider = factoryProvider;
        this.gatewayProvider = gatewayProvider;
        this.timeoutProvider = timeoutProvider;
    }

    @Override
    public InAppNotificationQueue get() {
        return PresenterProvider.wrap(interactorProvider.get(), viewProvider.get(), factoryProvider.get(), gatewayProvider.get(), timeoutProvider.get());
    }

    public static PresenterProvider of(Provider<NotificationViewFactory> interactorProvider,
        Provider<InAppNotificationShower> viewProvider,
        Provider<ArrivalNotificationAdjuster> factoryProvider,
        Provider<OrderStatusSubscriber> gatewayProvider, Provider<Long> timeoutProvider) {
        return new PresenterProvider(interactorProvider, viewProvider, factoryProvider, gatewayProvider, timeoutProvider);
    }

    public static InAppNotificationQueue wrap(NotificationViewFactory interactorProvider,
        InAppNotificationShower viewProvider, ArrivalNotificationAdjuster factoryProvider,
        OrderStatusSubscriber gatewayProvider, long timeoutProvider) {
        return new InAppNotificationQueue(interactorProvider, viewProvider, factoryProvider, gatewayProvider, timeoutProvider);
    }
}
