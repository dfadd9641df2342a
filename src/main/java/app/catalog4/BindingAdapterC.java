/*
 * A static lookup that passes the Cicerone to CoordinatorFactory.coordinatorForDirectLink and
 * returns the result as a FeatureCoordinator. checkNotNullFromProvides throws a
 * NullPointerException if the factory returns null.
 */
package app.catalog4;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class BindingAdapterC implements Factory {
    public static FeatureCoordinator lookup(CoordinatorFactory coordinatorFactory, Cicerone consumerHandle) {
        return (FeatureCoordinator) Preconditions.checkNotNullFromProvides(coordinatorFactory.coordinatorForDirectLink(consumerHandle));
    }
}
