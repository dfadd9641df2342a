/*
 * Factory that creates a new MessageDisplayPlugin on each get() from the DisplaySource its
 * provider currently returns. create builds one from a source the caller already has, and of wraps
 * a provider.
 */
package app.providers2;

import app.display.DisplaySource;

import javax.inject.Provider;

public final class PresenterFactory implements Provider<MessageDisplayPlugin> {

	private final dagger.internal.Provider<DisplaySource> provider;


	public PresenterFactory(dagger.internal.Provider<DisplaySource> provider) {
		this.provider = provider;
	}

	public static PresenterFactory of(dagger.internal.Provider<DisplaySource> provider) {
		return new PresenterFactory(provider);
	}

	public static MessageDisplayPlugin create(DisplaySource source) {
		return new MessageDisplayPlugin(source);
	}

	@Override
	public MessageDisplayPlugin get() {
		return create(provider.get());
	}
}
