package app.dismissed;

import javax.inject.Provider;

/**
 * Provider with no dependencies; a new ZalroRelHelper is created per get().
 */
public final class StatelessFactory implements Provider<ZalroRelHelper> {

	@Override
	public ZalroRelHelper get() {
		return newInstance();
	}

	public static ZalroRelHelper newInstance() {
		return new ZalroRelHelper();
	}

	/**
	 * Holder class defers creating the singleton until getInstance() first runs, with
	 * JVM-guaranteed thread-safe init.
	 */
	private static abstract class InstanceHolder {

		static final StatelessFactory INSTANCE = new StatelessFactory();
	}

	public static StatelessFactory getInstance() {
		return InstanceHolder.INSTANCE;
	}
}
