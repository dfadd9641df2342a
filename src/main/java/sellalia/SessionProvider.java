package sellalia;

import dagger.internal.Preconditions;
import app.provide.Provider;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

public abstract class SessionProvider implements Provider {
   /**
    * Static factory for the change-location coordinator of the given handle, passed through
    * checkNotNullFromProvides and cast to FeatureCoordinator.
    */
   public static FeatureCoordinator provideSession(CoordinatorProvider coordinatorProvider, Cicerone consumerHandle) {
      return (FeatureCoordinator)Preconditions.checkNotNullFromProvides(coordinatorProvider.getChangeLocationCoordinator(consumerHandle));
   }
}
