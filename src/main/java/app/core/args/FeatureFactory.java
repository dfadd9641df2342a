/*
 * Dagger-style factory that builds a new NotificationSetup around whatever NotificationRouter the
 * wrapped provider returns on each get(). The static newInstance builds one from a router the
 * caller already holds.
 */
package app.core.args;

import javax.inject.Provider;

import app.navigation4.NotificationRouter;

public final class FeatureFactory implements Provider<NotificationSetup> {

	private final dagger.internal.Provider<NotificationRouter> provider;


	public FeatureFactory(dagger.internal.Provider<NotificationRouter> provider) {
		this.provider = provider;
	}

	public static FeatureFactory of(dagger.internal.Provider<NotificationRouter> provider) {
		return new FeatureFactory(provider);
	}

	public static NotificationSetup newInstance(NotificationRouter router) {
		return new NotificationSetup(router);
	}

	@Override
	public NotificationSetup get() {
		return newInstance(provider.get());
	}
}
