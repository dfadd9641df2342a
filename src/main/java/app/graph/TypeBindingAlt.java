/*
 * Gets the media capture FeatureCoordinator for a Cicerone from NavigationCoordinators and throws
 * NullPointerException on null. GraphComponent calls it on every getMediaCaptureCoordinator.
 */
package app.graph;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class TypeBindingAlt implements Factory {

  public static FeatureCoordinator resolveScopedBinding(
      NavigationCoordinators module,
      Cicerone registry
  ) {
    return Preconditions.checkNotNullFromProvides(
        module.mediaCaptureCoordinator(registry)
    );
  }
}
