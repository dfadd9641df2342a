/*
 * Static helper that passes the given Cicerone to
 * PayNowCoordinatorProvider.provideSelectPaymentCoordinator and throws a NullPointerException if
 * the result is null; ComponentImpl.getHttpClient calls it on each request.
 */
package app.paynow4;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ReceiptProviders implements Factory {

  public static FeatureCoordinator provideHistory(
      PayNowCoordinatorProvider moduleParam, Cicerone userRepositoryParam) {

    return Preconditions.checkNotNullFromProvides(
        moduleParam.provideSelectPaymentCoordinator(userRepositoryParam));
  }
}
