/*
 * Gets the profile editor FeatureCoordinator for a Cicerone from NavigationCoordinators and throws
 * NullPointerException on null. GraphComponent calls it on every getProfileEditorCoordinator.
 */
package app.graph;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class TypeBinding implements Factory {

  public static FeatureCoordinator resolveBinding(
      NavigationCoordinators module,
      Cicerone registry
  ) {
    return Preconditions.checkNotNullFromProvides(
        module.profileEditorCoordinator(registry)
    );
  }
}
