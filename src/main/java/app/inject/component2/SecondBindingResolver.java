/*
 * Builds a FeatureCoordinator through CoordinatorProvider.getWalletSubscriptionsCoordinator for
 * the given Cicerone; ComponentImpl.getSecondBinding calls it, and checkNotNullFromProvides
 * rejects null with NullPointerException.
 */
package app.inject.component2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

public abstract class SecondBindingResolver implements Factory<FeatureCoordinator> {

    public static FeatureCoordinator resolve(CoordinatorProvider componentParam, Cicerone client) {

        return Preconditions.checkNotNullFromProvides(componentParam.getWalletSubscriptionsCoordinator(client));
    }

}
