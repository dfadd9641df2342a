package app.paynow4;

import app.core.coordinator.MembersInjector;
import app.messaging.ConsumerHandle;
import app.paynow4.Factory;
import dagger.internal.Preconditions;

public abstract class SessionProviders implements Factory {

  /**
   * Builds a new coordinator on every call. A null result from the module raises an exception here
   * instead of being returned.
   */
  public static MembersInjector providePaymentMethods(
      PayNowCoordinatorProvider moduleParam, ConsumerHandle userRepositoryParam) {

    return Preconditions.checkNotNullFromProvides(
        moduleParam.provideSubscriptionCoordinator(userRepositoryParam));
  }
}
