package app.paynow4;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.messaging.ConsumerHandle;
import app.paynow4.Factory;
import dagger.internal.Preconditions;

public abstract class SessionProviders implements Factory {

  /**
   * Builds a new coordinator on every call. A null result from the module raises an exception here
   * instead of being returned.
   */
  public static FeatureCoordinator providePaymentMethods(
      PayNowCoordinatorProvider moduleParam, ConsumerHandle userRepositoryParam) {

    return Preconditions.checkNotNullFromProvides(
        moduleParam.provideSubscriptionCoordinator(userRepositoryParam));
  }
}
