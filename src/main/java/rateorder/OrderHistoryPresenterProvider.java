/*
 * Static Dagger-style provider: asks the given WalletCoordinatorFactory for the order history
 * coordinator with the given Cicerone, throwing on null.
 */
package rateorder;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

public abstract class OrderHistoryPresenterProvider
    implements dagger.internal.Factory {
  public static FeatureCoordinator providerOrderHistoryPresenter(
      WalletCoordinatorFactory instance, Cicerone consumerHandle) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideOrderHistoryCoordinator(consumerHandle));
  }
}
