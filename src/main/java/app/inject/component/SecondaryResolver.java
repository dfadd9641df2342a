/*
 * Static helper that asks CoordinatorProvider for addressPickerCoordinator over a given Cicerone
 * and throws NullPointerException if the module returns null; ComponentImpl uses it for
 * getSecondaryCoordinator.
 */
package app.inject.component;

import dagger.internal.Preconditions;
import app.provide.Provider;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

public abstract class SecondaryResolver implements Provider {
    public static FeatureCoordinator resolveSecondary(CoordinatorProvider moduleConfig, Cicerone consumerHandle) {
        return (FeatureCoordinator) Preconditions.checkNotNullFromProvides(moduleConfig.addressPickerCoordinator(consumerHandle));
    }
}
