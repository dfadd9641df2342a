/*
 * Static helper that asks PaymentMethodsNavigation for the wallet top-up coordinator on a given
 * Cicerone and rejects a null result with a NullPointerException.
 */
package wallet.subscription.payment;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.terrakok.cicerone.Cicerone;

public abstract class ProviderTwo implements Factory<FeatureCoordinator> {
    public static FeatureCoordinator provide(PaymentMethodsNavigation appModule, Cicerone apiLoaderHandle) {
        return (FeatureCoordinator) Preconditions.checkNotNullFromProvides(appModule.walletTopUpCoordinator(apiLoaderHandle));
    }
}
