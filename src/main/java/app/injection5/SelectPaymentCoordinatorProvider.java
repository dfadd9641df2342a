package app.injection5;

import coordinator.Coordinator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import presentation.PayLaterPresenter;

/**
 * Only the static method is used; the class is never instantiated.
 */
public abstract class SelectPaymentCoordinatorProvider implements Factory<Coordinator> {
  public static Coordinator provideSelectPaymentCoordinator(PaymentCoordinators module, PayLaterPresenter presenter) {
    // A null coordinator from the module throws here.
    return Preconditions.checkNotNullFromProvides(module.getSelectPaymentCoordinator(presenter));
  }
}
