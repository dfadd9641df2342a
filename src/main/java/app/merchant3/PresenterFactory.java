/*
 * Acts as a Dagger factory that builds a new MerchantDisplayTypeRepository on each get(), pulling
 * a SyncSource from the stored provider at that moment; createPresenter builds one directly from a
 * given source.
 */
package app.merchant3;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.contract.SyncSource;

public final class PresenterFactory implements Factory {
	private final Provider<SyncSource> source;

	public PresenterFactory(Provider<SyncSource> source) {
		this.source = source;
	}

	public static PresenterFactory create(Provider<SyncSource> source) {
		return new PresenterFactory(source);
	}

	public static MerchantDisplayTypeRepository createPresenter(SyncSource syncSource) {
		return new MerchantDisplayTypeRepository(syncSource);
	}

	@Override
	public MerchantDisplayTypeRepository get() {
		// The provider is asked for a SyncSource on every call, not once at construction, so each
		// repository gets whatever the provider yields when it is built.
		return createPresenter(source.get());
	}

}
