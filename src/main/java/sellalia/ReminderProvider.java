/*
 * Static factory that asks the coordinator module for its choose-city coordinator bound to the
 * given Cicerone. checkNotNullFromProvides throws NullPointerException if that result is null.
 */
package sellalia;

import dagger.internal.Preconditions;
import app.provide.Provider;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;
import app.coordinator.CoordinatorProvider;

public abstract class ReminderProvider implements Provider {
   public static FeatureCoordinator provideReminder(CoordinatorProvider coordinatorProvider, Cicerone consumerHandle) {
      return (FeatureCoordinator)Preconditions.checkNotNullFromProvides(coordinatorProvider.getChooseCityCoordinator(consumerHandle));
   }
}
