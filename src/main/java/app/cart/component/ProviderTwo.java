package app.cart.component;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.messaging.ConsumerHandle;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public abstract class ProviderTwo implements Provider {
  public static FeatureCoordinator provideSecond(WidgetCoordinatorProvider coordinatorProvider,
      ConsumerHandle handle) {
    // A null coordinator from the provider fails here instead of later at the injection site.
    return Preconditions.checkNotNullFromProvides(coordinatorProvider.removeAllConfirmationCoordinator(handle));
  }
}
