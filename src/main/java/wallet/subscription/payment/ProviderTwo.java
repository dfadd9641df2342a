package wallet.subscription.payment;

import coordinator.Coordinator;
import wallet.subscription.payment.Factory;
import dagger.internal.Preconditions;
import app.messaging.ConsumerHandle;

public abstract class ProviderTwo implements Factory<Coordinator> {
    public static Coordinator provide(PaymentMethodsNavigation appModule, ConsumerHandle apiLoaderHandle) {
        // Throws if the navigation returns null. Nothing is cached, so every call asks the
        // navigation again.
        return (Coordinator) Preconditions.checkNotNullFromProvides(appModule.walletTopUpCoordinator(apiLoaderHandle));
    }
}
