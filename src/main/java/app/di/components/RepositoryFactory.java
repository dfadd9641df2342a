/*
 * Static helper that passes the Cicerone to the factory's provideCoordinator and casts the result;
 * checkNotNullFromProvides throws if the factory returns null, so a FeatureCoordinator is always
 * non-null.
 */
package app.di.components;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Turns the coordinator factory's provided value into a FeatureCoordinator.
 */
public abstract class RepositoryFactory implements Factory {
  public static FeatureCoordinator bindRepository(FaqCoordinatorFactory faqCoordinatorFactory, Cicerone consumerHandle) {
    return (FeatureCoordinator) Preconditions.checkNotNullFromProvides(faqCoordinatorFactory.provideCoordinator(consumerHandle));
  }
}
