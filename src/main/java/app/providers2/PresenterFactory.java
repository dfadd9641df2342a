package app.providers2;

import app.display.DisplaySource;

import javax.inject.Provider;
import inject.Provider2;

/**
 * Provider that builds a new MessageDisplayPlugin on every get(), pulling a fresh DisplaySource
 * each time.
 */
public final class PresenterFactory implements Provider<MessageDisplayPlugin> {

	private final Provider2<DisplaySource> provider;


	public PresenterFactory(Provider2<DisplaySource> provider) {
		this.provider = provider;
	}

	public static PresenterFactory of(Provider2<DisplaySource> provider) {
		return new PresenterFactory(provider);
	}

	public static MessageDisplayPlugin create(DisplaySource source) {
		return new MessageDisplayPlugin(source);
	}

	@Override
	public MessageDisplayPlugin get() {
		// Source is resolved lazily here, not at construction, so the provider is only read when a
		// plugin is needed.
		return create(provider.get());
	}
}
