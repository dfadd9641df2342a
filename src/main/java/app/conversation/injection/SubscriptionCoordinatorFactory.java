/*
 * Static lookup that asks a PayNowCoordinatorProvider for its pay-now subscription coordinator
 * bound to the given Cicerone, and throws NullPointerException if the provider returns null.
 */
package app.conversation.injection;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Provides the pay-now subscription coordinator injector for a consumer handle. */
public abstract class SubscriptionCoordinatorFactory implements Factory {
  public static FeatureCoordinator lookup(PayNowCoordinatorProvider paramPayNowCoordinatorProvider, Cicerone consumerHandle) {
   return  Preconditions.checkNotNullFromProvides(paramPayNowCoordinatorProvider.payNowSubscriptionCoordinator(consumerHandle));

  }

}
