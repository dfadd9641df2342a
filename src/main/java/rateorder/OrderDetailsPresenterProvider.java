package rateorder;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

/**
 * Passes the shared Cicerone to the factory; the result goes through g_2.e before it is
 * returned.
 */
public abstract class OrderDetailsPresenterProvider
    implements dagger.internal.Factory {
  public static FeatureCoordinator providerOrderDetailsPresenter(
      WalletCoordinatorFactory instance, Cicerone consumerHandle) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideOrderDetailsCoordinator(consumerHandle));
  }
}
