/*
 * Static helper that passes the given Cicerone to
 * PayNowCoordinatorProvider.providePayNowWidgetCoordinator and throws a NullPointerException if
 * the result is null; ComponentImpl.getConfigSource calls it on each request.
 */
package app.paynow4;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ConfigProviders implements Factory {

  public static FeatureCoordinator provideReceipts(
      PayNowCoordinatorProvider moduleParam, Cicerone userRepositoryParam) {

    return Preconditions.checkNotNullFromProvides(
        moduleParam.providePayNowWidgetCoordinator(userRepositoryParam));
  }
}
