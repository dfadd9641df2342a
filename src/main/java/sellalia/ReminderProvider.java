package sellalia;

import app.di9.Preconditions;
import app.di9.Provider;
import app.core.coordinator.MembersInjector;
import app.messaging.ConsumerHandle;

public abstract class ReminderProvider implements Provider {
   /**
    * Same shape as SessionProvider, but asks for the choose-city coordinator of the given handle.
    */
   public static MembersInjector provideReminder(CoordinatorProvider coordinatorProvider, ConsumerHandle consumerHandle) {
      return (MembersInjector)Preconditions.checkNotNullFromProvides(coordinatorProvider.getChooseCityCoordinator(consumerHandle));
   }
}
