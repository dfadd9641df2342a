/*
 * Static adapter that passes a Cicerone to AppModule.provideSecondCoordinator and returns its
 * FeatureCoordinator, throwing NullPointerException if the module returns null.
 */
package app.injection6;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ResolverTwo implements Factory {
    public static FeatureCoordinator resolve(AppModule module, Cicerone consumer) {
        return (FeatureCoordinator)Preconditions.checkNotNullFromProvides(module.provideSecondCoordinator(consumer));
    }
}
