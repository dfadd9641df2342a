package app.checkout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.messaging.ConsumerHandle;

public abstract class ComponentProviders implements Factory<FeatureCoordinator> {
  public static FeatureCoordinator provideComponent(PayNowCoordinatorModule payNowCoordinatorModule,
      ConsumerHandle consumerHandle) {
    // Static so a generated factory can call it directly; the coordinator built by the module is
    // passed through Preconditions.e before return.
    return Preconditions.checkNotNullFromProvides(payNowCoordinatorModule.provideSelectPaymentCoordinator(consumerHandle));
  }
}
