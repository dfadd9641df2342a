/*
 * Asks a CoordinatorModule for the payment-methods coordinator bound to a Cicerone, and throws
 * NullPointerException if the module returns null.
 */
package app.di15;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

public abstract class ServiceBinder implements Provider {
  public static FeatureCoordinator bindLocal(CoordinatorModule module, Cicerone consumer) {
    return (FeatureCoordinator) Preconditions.checkNotNullFromProvides(module.providePaymentMethodsCoordinator(consumer));
  }
}
