/*
 * Mirrors the primary factory but calls getSecondaryInjector, so both build a FeatureCoordinator
 * from the same Cicerone input through different ActionModel methods.
 */
package app.di9;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SecondaryInjectorFactory implements Factory {
    public static FeatureCoordinator provideSecondaryInjector(ActionModel instance, Cicerone entity) {
        return (FeatureCoordinator) Preconditions.checkNotNullFromProvides(instance.getSecondaryInjector(entity));
    }
}
