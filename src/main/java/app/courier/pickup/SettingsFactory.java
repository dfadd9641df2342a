package app.courier.pickup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.core.coordinator.MembersInjector;
import app.messaging.ConsumerHandle;

/**
 * Static helper only; it turns the module's settingsFor result into a MembersInjector.
 */
public abstract class SettingsFactory implements Factory<MembersInjector> {

	public static MembersInjector create(CoordinatorProvider module, ConsumerHandle userRepository2) {

		// A null from settingsFor throws rather than being passed on.
		return Preconditions.checkNotNullFromProvides(module.settingsFor(userRepository2));
	}
}
