/*
 * Exposes a static bind that asks CoordinatorProviders for the messages tab coordinator on the
 * given Cicerone; Dagger's checkNotNullFromProvides turns a null result into NullPointerException.
 */
package app.navigation2;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProvideMessagesTabCoordinatorFactory implements Factory {
   public static FeatureCoordinator bind(CoordinatorProviders coordinatorProvidersParam, Cicerone consumerHandleParam) {
      return (FeatureCoordinator)Preconditions.checkNotNullFromProvides(coordinatorProvidersParam.provideMessagesTabCoordinator(consumerHandleParam));
   }
}
