/*
 * Static helper that forwards the Cicerone to
 * CoordinatorProvider.getChatConversationFlowCoordinator and rejects a null coordinator with
 * NullPointerException.
 */
package app.coordinator;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ServiceProviderD implements Factory {
  public static FeatureCoordinator provide(CoordinatorProvider instance, Cicerone consumer) {
    return Preconditions.checkNotNullFromProvides(instance.getChatConversationFlowCoordinator(consumer));
  }
}
