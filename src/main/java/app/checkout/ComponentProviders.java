package app.checkout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

public abstract class ComponentProviders implements Factory<FeatureCoordinator> {
  public static FeatureCoordinator provideComponent(PayNowCoordinatorModule payNowCoordinatorModule,
      Cicerone consumerHandle) {
    // Static so a generated factory can call it directly; the coordinator built by the module is
    // passed through Preconditions.e before return.
    return Preconditions.checkNotNullFromProvides(payNowCoordinatorModule.provideSelectPaymentCoordinator(consumerHandle));
  }
}
