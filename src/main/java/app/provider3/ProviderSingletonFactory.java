/*
 * Stateless factory for LayoutSettingsMapper, where get and createInstance return a new mapper on
 * each call.
 */
package app.provider3;

import dagger.internal.Factory;

public final class ProviderSingletonFactory implements Factory<LayoutSettingsMapper> {

	public static ProviderSingletonFactory getInstance() {

		return ProviderSingletonFactory.SingletonHolder.INSTANCE;
	}

	public static LayoutSettingsMapper createInstance() {

		return new LayoutSettingsMapper();
	}

	@Override
	public LayoutSettingsMapper get() {

		return createInstance();
	}

	private static abstract class SingletonHolder {

		/**
		 * The JVM initializes the holder only on the first getInstance call, once and
		 * thread-safely.
		 */
		static final ProviderSingletonFactory INSTANCE = new ProviderSingletonFactory();
	}
}
