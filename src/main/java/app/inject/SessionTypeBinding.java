/*
 * Asks PayNowCoordinators for its subscription coordinator on the given Cicerone and throws
 * NullPointerException if that is null. SessionComponent calls it from getSessionCoordinator.
 */
package app.inject;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Static factory for resolving PayNow binding types.
 */
public abstract class SessionTypeBinding implements Factory {

  public static FeatureCoordinator resolveBinding(
      PayNowCoordinators parent,
      Cicerone shared
  ) {
    return Preconditions.checkNotNullFromProvides(
        parent.getSubscriptionCoordinator(shared));
  }
}
