/*
 * Provider that creates a ValueStream from a DefaultConfigProvider's createDefaultConfig on every
 * get, rejecting a null result with NullPointerException.
 */
package app.di15;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.chat.state.ValueStream;

/** Provides the value created by the default configuration source. */
public final class SettingsSupplier implements Provider {

	/** The default configuration source. */
	private final FragmentLauncher.DefaultConfigProvider source;

	public SettingsSupplier(FragmentLauncher.DefaultConfigProvider source) {
		this.source = source;
	}

	public static SettingsSupplier of(FragmentLauncher.DefaultConfigProvider source) {
		return new SettingsSupplier(source);
	}

	public static ValueStream resolveSettings(FragmentLauncher.DefaultConfigProvider source) {
		return (ValueStream) Preconditions.checkNotNullFromProvides(source.createDefaultConfig());
	}

	/**
	 * Not cached here; ComponentFactory wraps this provider in DoubleCheck, so there it runs once
	 * per component.
	 */
	@Override
	public ValueStream get() {
		return resolveSettings(source);
	}
}
