package app.injection5;

import coordinator.Coordinator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import presentation.PayLaterPresenter;

/**
 * Only the static method is used; get() stays abstract, so this class is never instantiated.
 */
public abstract class AddCreditCardCoordinatorProvider implements Factory<Coordinator> {
  public static Coordinator provideAddCreditCardCoordinator(PaymentCoordinators module, PayLaterPresenter presenter) {
    // A null coordinator from the module throws here.
    return Preconditions.checkNotNullFromProvides(module.getAddCreditCardCoordinator(presenter));
  }
}
