package app.dismissed;

import javax.inject.Provider;

/**
 * Provider for ZalroRelRepository; each get() wraps the current DAO from the underlying
 * provider in a new repository.
 */
public final class ZalroRelDaoFactory implements Provider<ZalroRelRepository> {

	private final dagger.internal.Provider<ZalroRelDao> provider;


	public ZalroRelDaoFactory(dagger.internal.Provider<ZalroRelDao> provider) {
		this.provider = provider;
	}

	public static ZalroRelDaoFactory of(dagger.internal.Provider<ZalroRelDao> provider) {
		return new ZalroRelDaoFactory(provider);
	}

	public static ZalroRelRepository newInstance(ZalroRelDao dao) {
		return new ZalroRelRepository(dao);
	}

	@Override
	public ZalroRelRepository get() {
		// DAO is resolved on each call, so scoping is decided by the supplied provider, not here.
		return newInstance(provider.get());
	}
}
