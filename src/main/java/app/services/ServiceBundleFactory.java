/*
 * Factory for ServiceBundle that builds a new bundle on every get(). It passes the ComponentHolder
 * and then the ProviderSet, in that order, to the bundle's constructor.
 */
package app.services;

import javax.inject.Provider;

import app.callbacks4.ProviderSet;
import app.component4.ComponentHolder;

public final class ServiceBundleFactory implements Provider<ServiceBundle> {

	private final dagger.internal.Provider<ComponentHolder> first;
	private final dagger.internal.Provider<ProviderSet> second;


	public ServiceBundleFactory(dagger.internal.Provider<ComponentHolder> first, dagger.internal.Provider<ProviderSet> second) {
		this.first = first;
		this.second = second;
	}

	public static ServiceBundleFactory of(dagger.internal.Provider<ComponentHolder> first, dagger.internal.Provider<ProviderSet> second) {
		return new ServiceBundleFactory(first, second);
	}

	public static ServiceBundle create(ComponentHolder first, ProviderSet second) {
		return new ServiceBundle(first, second);
	}

	@Override
	public ServiceBundle get() {
		// first is read before second, and both providers are read fresh on every call, so this
		// factory caches nothing.
		return create(first.get(), second.get());
	}
}
