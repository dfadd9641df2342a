/*
 * A static helper asks PaymentCoordinators for the Web3Ds coordinator bound to the given
 * presenter. It throws NullPointerException if the module returns null.
 */
package app.injection5;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import presentation.PayLaterPresenter;

public abstract class Web3DsCoordinatorProvider implements Factory<FeatureCoordinator> {
  public static FeatureCoordinator provideWeb3DsCoordinator(PaymentCoordinators module, PayLaterPresenter presenter) {
    return Preconditions.checkNotNullFromProvides(module.getWeb3DsCoordinator(presenter));
  }
}
