package app.courier.pickup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

/**
 * Static helper only; it turns the module's cacheFor result into a FeatureCoordinator.
 */
public abstract class CacheFactory implements Factory<FeatureCoordinator> {

	public static FeatureCoordinator create(CoordinatorProvider module, Cicerone userRepository2) {

		// A null from cacheFor throws rather than being passed on.
		return Preconditions.checkNotNullFromProvides(module.cacheFor(userRepository2));
	}
}
