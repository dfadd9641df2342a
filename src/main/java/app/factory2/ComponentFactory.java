/*
 * Builds an ActionModel from three providers, calling each provider's get on every request, so any
 * sharing of the inputs depends on the providers passed in. of is just the constructor under
 * another name. createInstance lets a caller that already holds the three values skip the
 * providers.
 */
package app.factory2;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.callbacks4.ServiceProvider;
import app.factory.triple.LoyaltyRewardRepository;
import app.settings.SettingsComponent;

public final class ComponentFactory implements Factory<ActionModel> {

	private final Provider<LoyaltyRewardRepository> module;
	private final Provider<SettingsComponent> settings;
	private final Provider<ServiceProvider> cache;

	public ComponentFactory(
			Provider<LoyaltyRewardRepository> module,
			Provider<SettingsComponent> settings,
			Provider<ServiceProvider> cache) {

		this.module = module;
		this.settings = settings;
		this.cache = cache;
	}

	public static ComponentFactory of(Provider<LoyaltyRewardRepository> FFR,
									  Provider<SettingsComponent> FFR2,
									  Provider<ServiceProvider> FFR3) {

		return new ComponentFactory(FFR, FFR2, FFR3);
	}

	public static ActionModel createInstance(LoyaltyRewardRepository module, SettingsComponent settings, ServiceProvider cache) {

		return new ActionModel(module, settings, cache);
	}

	@Override
	public ActionModel get() {

		// Arguments are evaluated left to right, so the providers are read in the order
		// repository, settings, then service provider, and each get returns a new ActionModel.
		return createInstance(
				module.get(),
				settings.get(),
				cache.get());
	}
}
