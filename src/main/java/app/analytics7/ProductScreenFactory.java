/*
 * Provider that assembles a ControllerKey from eight dependencies, each obtained from its own
 * javax.inject Provider. The constructor and create only store the providers, so nothing is
 * resolved until get runs. get calls every provider and casts each result to the type at the same
 * position in build. build then passes those values unchanged to the ControllerKey constructor.
 * Field names do not match those types: dataProvider, for instance, must yield a
 * DeliveryLocationsInteractor, and cacheProvider a ServiceProvider.
 */
package app.analytics7;

import recommendations.RecommendationRepository;
import app.callbacks4.ProviderSet;
import app.callbacks4.ServiceProvider;
import app.repository3.FavoritesRepository;
import app.state4.RecommendationLoader;
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;
import app.cart2.CartContentsInteractor;
import javax.inject.Provider;

/** Creates {@link ControllerKey} instances from their providers. */
public final class ProductScreenFactory implements Provider {

	private final Provider dataProvider;

	private final Provider pricingProvider;

	private final Provider clockProvider;

	private final Provider timerProvider;

	private final Provider networkProvider;

	private final Provider listenerProvider;

	private final Provider contextProvider;

	private final Provider cacheProvider;

	public ProductScreenFactory(Provider dataProvider, Provider pricingProvider,
			Provider clockProvider, Provider timerProvider, Provider networkProvider,
			Provider listenerProvider, Provider contextProvider, Provider cacheProvider) {
		this.dataProvider = dataProvider;
		this.pricingProvider = pricingProvider;
		this.clockProvider = clockProvider;
		this.timerProvider = timerProvider;
		this.networkProvider = networkProvider;
		this.listenerProvider = listenerProvider;
		this.contextProvider = contextProvider;
		this.cacheProvider = cacheProvider;
	}

	public static ProductScreenFactory create(Provider dataProvider, Provider pricingProvider,
			Provider clockProvider, Provider timerProvider, Provider networkProvider,
			Provider listenerProvider, Provider contextProvider, Provider cacheProvider) {
		return new ProductScreenFactory(dataProvider, pricingProvider, clockProvider, timerProvider,
				networkProvider, listenerProvider, contextProvider,
				cacheProvider);
	}

	/**
	 * Static so that callers already holding resolved instances can build a ControllerKey without
	 * a factory; the argument order must match the constructor's.
	 */
	public static ControllerKey build(DeliveryLocationsInteractor dataProvider,
			RecommendationRepository pricingProvider, CartContentsInteractor clockProvider,
			FavoritesRepository timerProvider, RecommendationLoader networkProvider,
			ProductEventListener listenerProvider, ProviderSet contextProvider,
			ServiceProvider cacheProvider) {
		return new ControllerKey(dataProvider, pricingProvider, clockProvider, timerProvider,
				networkProvider, listenerProvider, contextProvider, cacheProvider);
	}

	@Override
	public ControllerKey get() {
		// Every call queries all eight providers again and builds a new ControllerKey, so whether
		// instances are shared depends on the providers; a provider that returns another type
		// makes this throw ClassCastException.
		return build((DeliveryLocationsInteractor) dataProvider.get(),
				(RecommendationRepository) pricingProvider.get(),
				(CartContentsInteractor) clockProvider.get(),
				(FavoritesRepository) timerProvider.get(),
				(RecommendationLoader) networkProvider.get(),
				(ProductEventListener) listenerProvider.get(),
				(ProviderSet) contextProvider.get(),
				(ServiceProvider) cacheProvider.get());
	}
}
