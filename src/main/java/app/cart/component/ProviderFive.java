/*
 * Supplies a FeatureCoordinator from ContactCoordinatorProvider.payLaterInfoCoordinator for the
 * given Cicerone. Preconditions.checkNotNullFromProvides throws NullPointerException if that call
 * returns null.
 */
package app.cart.component;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public abstract class ProviderFive implements Provider {
  public static FeatureCoordinator provideFifth(ContactCoordinatorProvider coordinatorProvider,
      Cicerone handle) {
    return Preconditions.checkNotNullFromProvides(coordinatorProvider.payLaterInfoCoordinator(handle));
  }
}
