package app.merchant3;

import RA.d_2;
import RA.h_2;

import app.contract.SyncSource;

/**
 * Holds the source provider and asks it again on each get(), so each repository gets whatever
 * source it yields at that moment.
 */
public final class PresenterFactory implements d_2 {
	private final h_2<SyncSource> source;

	public PresenterFactory(h_2<SyncSource> source) {
		this.source = source;
	}

	public static PresenterFactory create(h_2<SyncSource> source) {
		return new PresenterFactory(source);
	}

	/**
	 * Static so callers that already have a SyncSource can build the repository without a factory.
	 */
	public static MerchantDisplayTypeRepository createPresenter(SyncSource syncSource) {
		return new MerchantDisplayTypeRepository(syncSource);
	}

	@Override
	public MerchantDisplayTypeRepository get() {
		return createPresenter(source.get());
	}

}
