/*
 * Obtains a FeatureCoordinator from a CoordinatorProvider module for a given Cicerone, throwing
 * NullPointerException if provideCoordinator returns null; ComponentFactory's getCoordinator calls
 * it on each request.
 */
package app.component;

import ru.terrakok.cicerone.Cicerone;
import com.ixbevex.coreui.presentation.FeatureCoordinator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ComponentHelper implements Factory {
    public static FeatureCoordinator resolve(CoordinatorProvider module, Cicerone context) {
        return (FeatureCoordinator) Preconditions.checkNotNullFromProvides(module.provideCoordinator(context));
    }
}
