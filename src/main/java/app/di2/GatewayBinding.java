/*
 * Gets the top-up coordinator for a Cicerone from paymentMethodsTopUpCoordinator, throwing
 * NullPointerException if it returns null.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

public abstract class GatewayBinding implements Factory {
    public static FeatureCoordinator bindGateway(FeatureCoordinatorProvider factory, Cicerone client) {
        return Preconditions.checkNotNullFromProvides(factory.paymentMethodsTopUpCoordinator(client));
    }
}
