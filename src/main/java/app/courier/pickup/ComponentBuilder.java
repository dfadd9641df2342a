/*
 * Builds a screen component. builder returns a stateless factory whose create null-checks the
 * parent listener and pairs it with a new CoordinatorProvider. The component keeps one lazily
 * built Cicerone that getUserRepository2, createSettings and createCache all read. Every other
 * getter forwards to the parent and throws NullPointerException if the parent returns null. inject
 * fills a ParcelPlaceSelectFragment's coordinator from the parent, not from anything built around
 * the local Cicerone.
 */
package app.courier.pickup;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.core.viewmodel.ClientProvider;

import app.callbacks4.AreaValidator;
import app.callbacks4.FlagSource;
import app.callbacks4.PhoneValidator;
import app.callbacks4.ProviderSet;
import app.callbacks4.ResultListener;

import ru.terrakok.cicerone.Cicerone;
import app.offline.OfflineSyncSession;
import app.screen.ScreenComponents;

import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.StringResolver;

import area.service.AreaService;
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;
import schedule.TimeSlotProvider;

import autocomplete.DataSource;
import app.provider2.PlacesRepository;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import com.ixbevex.core.model.interactor.location.LocationInteractor;

public abstract class ComponentBuilder {

	public static Screens.FeatureFragment.ScreenFactory builder() {

		return new ComponentBuilder.BuilderFactory();
	}

	private static final class BuilderFactory implements Screens.FeatureFragment.ScreenFactory {

		@Override
		public Screens.FeatureFragment create(Screens.ChangeProductListListener request) {

			// A null parent fails here, before any component or CoordinatorProvider is made.
			Preconditions.checkNotNull(request);
			// Each create makes its own CoordinatorProvider and component, so two components from
			// one factory never share a lazyValue cache.
			return new ComponentBuilder.ComponentImpl(new CoordinatorProvider(), request);
		}
	}

	/**
	 * Screen component that forwards most dependencies to the parent listener and owns only the
	 * Cicerone binding.
	 */
	private static final class ComponentImpl extends Screens.FeatureFragment {

		/**
		 * The forwarding getters call it on every request, and nothing they get from it is cached
		 * here.
		 */
		private final Screens.ChangeProductListListener parent;
		private final CoordinatorProvider module;
		private final ComponentBuilder.ComponentImpl self = this;

		/**
		 * Assigned only in initialize, which the constructor calls last. The first get builds the
		 * Cicerone, and later gets return that same object.
		 */
		private Provider<Cicerone> lazyValue;

		private ComponentImpl(CoordinatorProvider module, Screens.ChangeProductListListener parent) {

			this.parent = parent;
			this.module = module;
			initialize(module, parent);
		}

		/**
		 * Reads the module argument, which is the same object the constructor has just stored in
		 * the module field.
		 */
		private void initialize(CoordinatorProvider module, Screens.ChangeProductListListener request) {

			// DoubleCheck makes the Cicerone a per-component singleton, so
			// getUserRepository2, createSettings and createCache all see the same instance.
			this.lazyValue = DoubleCheck.provider(ClientProvider.component(module));
		}

		private ParcelPlaceSelectFragment injectMembers(ParcelPlaceSelectFragment instance) {

			// The coordinator comes from the parent's getSettings3, not from createSettings or
			// createCache. A null from the parent throws before the fragment's field is touched.
			ComponentInjector.setSettings(instance, Preconditions.checkNotNullFromComponent(parent.getSettings3()));
			return instance;
		}

		/**
		 * Getters pair with parent methods by return type, not by name. For example,
		 * getStorageModule returns parent.getSettings4 and getSessionModule returns
		 * parent.getCart.
		 */
		@Override public ScreenComponents getEventsModule() {

			return Preconditions.checkNotNullFromComponent(parent.getEventsModule());
		}
		@Override public DeliveryLocationsInteractor getNetworkModule() {

			return Preconditions.checkNotNullFromComponent(parent.getNetworkModule());
		}
		@Override public AreaService getStorageModule() {

			return Preconditions.checkNotNullFromComponent(parent.getSettings4());
		}
		@Override public FlagSource getPreferencesModule() {

			return Preconditions.checkNotNullFromComponent(parent.getSession());
		}
		@Override public LocationInteractor getLocationInteractor() {

			return Preconditions.checkNotNullFromComponent(parent.getLocationInteractor());
		}
		@Override public ResultListener getSessionModule() {

			return Preconditions.checkNotNullFromComponent(parent.getCart());
		}
		@Override public AreaValidator getTimerModule() {

			return Preconditions.checkNotNullFromComponent(parent.getOrders());
		}
		@Override public DataSource getUtilModule() {

			return Preconditions.checkNotNullFromComponent(parent.getNotifications());
		}
		@Override public PlacesRepository getViewModule() {

			return Preconditions.checkNotNullFromComponent(parent.getAnalytics12());
		}
		@Override public ErrorHandler getCoreModule() {

			return Preconditions.checkNotNullFromComponent(parent.getFavouritesFlow());
		}
		@Override public DateFormatter getDataModule() {

			return Preconditions.checkNotNullFromComponent(parent.getDateFormatter());
		}
		@Override public StringResolver getSyncModule() {

			return Preconditions.checkNotNullFromComponent(parent.getSettings2());
		}
		@Override public FeatureCoordinator createSettings() {

			// Builds a new injector on each call, with the shared Cicerone.
			return SettingsFactory.create(module, lazyValue.get());
		}
		@Override public OfflineSyncSession getAnalyticsModule() {

			return Preconditions.checkNotNullFromComponent(parent.getAnalytics());
		}
		@Override public SessionInteractor getAccountModule() {

			return Preconditions.checkNotNullFromComponent(parent.getSessionInteractor());
		}
		@Override public TimeSlotProvider getAuthModule() {

			return Preconditions.checkNotNullFromComponent(parent.getTimeSlotProvider());
		}
		@Override public ProviderSet getLogModule() {

			return Preconditions.checkNotNullFromComponent(parent.getProviderSet());
		}
		@Override public PhoneValidator getConfigModule() {

			return Preconditions.checkNotNullFromComponent(parent.getFeatureFlags3());
		}
		/**
		 * Not cached: each call goes through CacheFactory to the module's cacheFor, always with
		 * the one Cicerone held by lazyValue.
		 */
		@Override public FeatureCoordinator createCache() {

			return CacheFactory.create(module, lazyValue.get());
		}
		@Override public Cicerone getUserRepository2() {

			return lazyValue.get();
		}
		/**
		 * Changes the fragment in place, and the instance that injectMembers returns is discarded.
		 */
		@Override public void inject(ParcelPlaceSelectFragment presentImpl) {

			injectMembers(presentImpl);
		}
	}
}
