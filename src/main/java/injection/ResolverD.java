/*
 * Resolves the widget FeatureCoordinator from PayNowCoordinatorProvider for a given Cicerone,
 * throwing NullPointerException if the module returns null.
 */
package injection;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.terrakok.cicerone.Cicerone;

public abstract class ResolverD implements Factory {
    public static FeatureCoordinator resolve(
            PayNowCoordinatorProvider module, Cicerone consumerHandle) {
        return Preconditions.checkNotNullFromProvides(module.providePayNowWidgetCoordinator(consumerHandle));
    }
}
