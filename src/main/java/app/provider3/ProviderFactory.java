/*
 * Stateless factory for LayoutSettingsSerializer. There is one shared factory instance, but get
 * and createInstance create a new serializer on every call.
 */
package app.provider3;

import dagger.internal.Factory;

public final class ProviderFactory implements Factory<LayoutSettingsSerializer> {

	public static ProviderFactory getInstance() {

		return ProviderFactory.SingletonHolder.INSTANCE;
	}

	public static LayoutSettingsSerializer createInstance() {

		return new LayoutSettingsSerializer();
	}

	@Override
	public LayoutSettingsSerializer get() {

		return createInstance();
	}

	private static abstract class SingletonHolder {

		static final ProviderFactory INSTANCE = new ProviderFactory();
	}
}
