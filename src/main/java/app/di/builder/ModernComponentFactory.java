/*
 * Builds the merchant list coordinator from the module and the given Cicerone, throwing a
 * NullPointerException when the module method returns null.
 */
package app.di.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.ixbevex.coreui.presentation.FeatureCoordinator;

import ru.terrakok.cicerone.Cicerone;

public abstract class ModernComponentFactory implements Factory {
  public static FeatureCoordinator create(CoordinatorProvider module, Cicerone
      userRepository) {
    return Preconditions.checkNotNullFromProvides(module.getMerchantListCoordinator(userRepository));
  }
}
