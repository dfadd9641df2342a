package sellalia;

import dagger.internal.Preconditions;
import app.di9.Provider;
import app.core.coordinator.MembersInjector;
import app.messaging.ConsumerHandle;

public abstract class SessionProvider implements Provider {
   /**
    * Static factory for the change-location coordinator of the given handle, passed through
    * checkNotNullFromProvides and cast to MembersInjector.
    */
   public static MembersInjector provideSession(CoordinatorProvider coordinatorProvider, ConsumerHandle consumerHandle) {
      return (MembersInjector)Preconditions.checkNotNullFromProvides(coordinatorProvider.getChangeLocationCoordinator(consumerHandle));
   }
}
