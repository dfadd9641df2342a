package app.courier.pickup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.core.coordinator.MembersInjector;
import app.messaging.ConsumerHandle;

/**
 * Static helper only; it turns the module's cacheFor result into a MembersInjector.
 */
public abstract class CacheFactory implements Factory<MembersInjector> {

	public static MembersInjector create(CoordinatorProvider module, ConsumerHandle userRepository2) {

		// A null from cacheFor throws rather than being passed on.
		return Preconditions.checkNotNullFromProvides(module.cacheFor(userRepository2));
	}
}
