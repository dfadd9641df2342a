/*
 * A static helper asks PaymentCoordinators for the pay-later info coordinator bound to the given
 * presenter. It throws NullPointerException if the module returns null.
 */
package app.injection5;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import presentation.PayLaterPresenter;

public abstract class PayLaterInfoCoordinatorProvider implements Factory<FeatureCoordinator> {
  public static FeatureCoordinator providePayLaterInfoCoordinator(PaymentCoordinators module, PayLaterPresenter presenter) {
    return Preconditions.checkNotNullFromProvides(module.getPayLaterInfoCoordinator(presenter));
  }
}
