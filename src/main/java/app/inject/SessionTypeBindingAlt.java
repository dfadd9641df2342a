/*
 * Asks PayNowCoordinators for its select-payment coordinator on the given Cicerone and throws
 * NullPointerException if that is null. SessionComponent calls it on every getScopedCoordinator,
 * passing its cached Cicerone.
 */
package app.inject;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Static factory for resolving alternative PayNow binding types (scoped).
 */
public abstract class SessionTypeBindingAlt implements Factory {

  public static FeatureCoordinator resolveScopedBinding(
      PayNowCoordinators parent,
      Cicerone shared
  ) {
    return Preconditions.checkNotNullFromProvides(
        parent.getSelectPaymentCoordinator(shared));
  }
}
