/*
 * Static bridge that asks ActionModel for its primary injector built from the given Cicerone, and
 * throws through checkNotNullFromProvides when that method returns null.
 */
package app.di9;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class PrimaryInjectorFactory implements Factory {
    public static FeatureCoordinator providePrimaryInjector(ActionModel instance, Cicerone entity) {
        return (FeatureCoordinator) Preconditions.checkNotNullFromProvides(instance.getPrimaryInjector(entity));
    }
}
