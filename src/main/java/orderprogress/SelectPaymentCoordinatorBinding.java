/*
 * Returns the select-payment coordinator that PayNowCoordinatorFactory builds for a given
 * Cicerone, throwing NullPointerException if it returns null; nothing is cached, so each call asks
 * again.
 */
package orderprogress;

import com.ixbevex.coreui.presentation.FeatureCoordinator;

import ru.terrakok.cicerone.Cicerone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SelectPaymentCoordinatorBinding implements Factory {
   public static FeatureCoordinator provideSelectPaymentCoordinator(PayNowCoordinatorFactory instance, Cicerone api) {
      return (FeatureCoordinator)Preconditions.checkNotNullFromProvides(instance.provideSelectPaymentCoordinator(api));
   }
}
