package sellalia;

import dagger.internal.Preconditions;
import app.di9.Provider;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.messaging.ConsumerHandle;

public abstract class SessionProvider implements Provider {
   /**
    * Static factory for the change-location coordinator of the given handle, passed through
    * checkNotNullFromProvides and cast to FeatureCoordinator.
    */
   public static FeatureCoordinator provideSession(CoordinatorProvider coordinatorProvider, ConsumerHandle consumerHandle) {
      return (FeatureCoordinator)Preconditions.checkNotNullFromProvides(coordinatorProvider.getChangeLocationCoordinator(consumerHandle));
   }
}
