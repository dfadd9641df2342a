/*
 * Static provider method: builds the order summary coordinator through the
 * WalletCoordinatorFactory with the given Cicerone; a null result throws.
 */
package rateorder;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

public abstract class OrderSummaryPresenterProvider
    implements dagger.internal.Factory {
  public static FeatureCoordinator providerOrderSummaryPresenter(
      WalletCoordinatorFactory instance, Cicerone consumerHandle) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideOrderSummaryCoordinator(consumerHandle));
  }
}
