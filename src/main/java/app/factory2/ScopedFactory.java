/*
 * Wraps the API from its provider in a LoyaltyRepositoryImpl. get builds a new repository on every
 * call, and createInstance does the same for an API already in hand.
 */
package app.factory2;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.api.LoyaltyApi;

public final class ScopedFactory implements Factory<LoyaltyRepositoryImpl> {

	private final Provider<LoyaltyApi> fooi;

	public ScopedFactory(Provider<LoyaltyApi> fooi) {

		this.fooi = fooi;
	}

	public static ScopedFactory of(Provider<LoyaltyApi> fooi) {

		return new ScopedFactory(fooi);
	}

	public static LoyaltyRepositoryImpl createInstance(LoyaltyApi loyaltyApi) {

		return new LoyaltyRepositoryImpl(loyaltyApi);
	}

	@Override
	public LoyaltyRepositoryImpl get() {

		return createInstance(fooi.get());
	}
}
