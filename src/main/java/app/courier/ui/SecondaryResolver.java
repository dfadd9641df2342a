/*
 * Asks the module for the media capture coordinator using the given Cicerone. A null result throws
 * NullPointerException. Nothing is cached, so each call reaches the module.
 */
package app.courier.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

public abstract class SecondaryResolver implements Factory {
  public static FeatureCoordinator resolve(CoordinatorProvider module, Cicerone consumerHandle) {
    return (FeatureCoordinator) Preconditions.checkNotNullFromProvides(module.provideMediaCaptureCoordinator(consumerHandle));
  }
}
