package app.core.args;

import javax.inject.Provider;
import inject.Provider2;

import app.navigation4.NotificationRouter;

/**
 * Provider that creates a NotificationSetup bound to a NotificationRouter on each get().
 */
public final class FeatureFactory implements Provider<NotificationSetup> {

	private final Provider2<NotificationRouter> provider;


	public FeatureFactory(Provider2<NotificationRouter> provider) {
		this.provider = provider;
	}

	public static FeatureFactory of(Provider2<NotificationRouter> provider) {
		return new FeatureFactory(provider);
	}

	public static NotificationSetup newInstance(NotificationRouter router) {
		return new NotificationSetup(router);
	}

	@Override
	public NotificationSetup get() {
		// Router comes from the provider at call time, not captured at construction.
		return newInstance(provider.get());
	}
}
