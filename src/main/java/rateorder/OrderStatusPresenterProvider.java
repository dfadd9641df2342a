/*
 * Static provider method: gets the order status coordinator from the WalletCoordinatorFactory
 * using the Cicerone, and throws NullPointerException if null.
 */
package rateorder;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

public abstract class OrderStatusPresenterProvider implements dagger.internal.Factory {
  public static FeatureCoordinator providerOrderStatusPresenter(
      WalletCoordinatorFactory instance, Cicerone consumerHandle) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideOrderStatusCoordinator(consumerHandle));
  }
}
