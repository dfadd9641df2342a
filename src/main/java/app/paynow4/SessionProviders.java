/*
 * Static helper that passes the given Cicerone to
 * PayNowCoordinatorProvider.provideSubscriptionCoordinator and throws a NullPointerException if
 * the result is null; ComponentImpl.getInjectionBinding calls it on each request.
 */
package app.paynow4;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SessionProviders implements Factory {

  public static FeatureCoordinator providePaymentMethods(
      PayNowCoordinatorProvider moduleParam, Cicerone userRepositoryParam) {

    return Preconditions.checkNotNullFromProvides(
        moduleParam.provideSubscriptionCoordinator(userRepositoryParam));
  }
}
