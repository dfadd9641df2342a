package app.navigation2;

import app.core.coordinator.Coordinator;
import app.messaging.ConsumerHandle;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProvideWalletCoordinatorFactory implements Factory {
   /**
    * Builds a new wallet coordinator from the module on every call; a null result throws instead
    * of being returned.
    */
   public static Coordinator bind(CoordinatorProviders coordinatorProvidersParam, ConsumerHandle consumerHandleParam) {
      return (Coordinator)Preconditions.checkNotNullFromProvides(coordinatorProvidersParam.provideWalletCoordinator(consumerHandleParam));
   }
}
