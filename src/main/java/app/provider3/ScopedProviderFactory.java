/*
 * Builds a CartItemMapper around a MappedFlowStore. get fetches the store from its provider and
 * constructs a new mapper on each call, and createInstance does the same for a store already in
 * hand.
 */
package app.provider3;

import dagger.internal.Factory;
import dagger.internal.Provider;

import qe.MappedFlowStore;

public final class ScopedProviderFactory implements Factory<CartItemMapper> {

	private final Provider<MappedFlowStore> imageLoader;

	public ScopedProviderFactory(Provider<MappedFlowStore> imageLoader) {

		this.imageLoader = imageLoader;
	}

	public static ScopedProviderFactory of(Provider<MappedFlowStore> imageLoader) {

		return new ScopedProviderFactory(imageLoader);
	}

	public static CartItemMapper createInstance(MappedFlowStore imageLoader) {

		return new CartItemMapper(imageLoader);
	}

	@Override
	public CartItemMapper get() {

		// Whether mappers share a store depends on the provider given to of or to the constructor.
		return createInstance(imageLoader.get());
	}
}
