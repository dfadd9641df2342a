/*
 * Returns the pay-now coordinator that PayNowCoordinatorFactory builds for a given Cicerone,
 * throwing NullPointerException on null; nothing is cached, so each call asks again.
 */
package orderprogress;

import com.ixbevex.coreui.presentation.FeatureCoordinator;

import ru.terrakok.cicerone.Cicerone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class PayNowCoordinatorBinding implements Factory {
   public static FeatureCoordinator providePayNowCoordinator(PayNowCoordinatorFactory instance, Cicerone api) {
      return (FeatureCoordinator)Preconditions.checkNotNullFromProvides(instance.providePayNowCoordinator(api));
   }
}
