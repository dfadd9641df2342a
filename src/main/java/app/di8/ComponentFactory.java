/*
 * Builds the dependency graph behind a BaseBlockFragment. newBuilder returns a factory whose
 * create null-checks the args and NavigationDependencies, then constructs a ComponentImpl with
 * fresh modules. The constructor wires every provider in two passes. Nested adapter classes each
 * read one getter of NavigationDependencies, and library factories combine those adapters into
 * mappers, trackers, an add-to-cart binding, an event dispatcher and, last, the CatalogViewModel
 * binding. After construction, getViewModel reads that final binding and bindState injects the
 * shared AppScreen into a BlockBottomSheetFragment. The nested adapters keep only a reference and
 * touch NavigationDependencies when their get() runs, not while the component is built.
 */
package app.di8;

import app.addtocart.AddToCartFactory;
import app.checkout.mvp.DataSource;
import app.cart2.CartModificationInteractorFactory;
import app.catalog.mapper.CatalogMapperFactory;
import app.catalog.mapper.ItemMapperFactory;
import app.catalog.viewmodel.BlockBottomSheetFragment;
import app.catalog.viewmodel.BlockBottomSheetFragmentInjector;
import app.catalog.viewmodel.CatalogViewModel;
import app.catalog.viewmodel.CatalogViewModelFactory;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.di8.Navigation.BaseBlockFragment;
import app.di8.Navigation.NavigationDependencies;
import app.di8.Navigation.NavigationModule;
import com.ixbevex.core.model.data.locale.LocaleManager;
import app.loyalty.mapping.LoyaltyLevelToButtonTierConverter;
import app.loyalty.mapping.SarStringHandler;
import app.order.ui.OrderDetailViewModelFactory;
import app.order.ui.OrderViewModelFactory;
import app.pelsara.GlideFlyAnimationFactory;
import app.repository3.FavoritesRepository;
import app.route.AppScreen;
import app.search3.ContentCache;
import app.tracking3.AnalyticsTrackerFactory;
import app.tracking3.TrackingSourceFactory;
import app.ui.ContextProvider;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.StringResolver;
import area.service.StreamProvider;
import inject.CachingProvider;
import dagger.internal.Preconditions;
import app.events.InstanceProvider;
import merchant.MerchantDisplayTypeInteractor;
import modules.ComponentModule;
import modules.EventDispatcherFactory;
import modules.HelperModule;
import modules.TrackingFactory;
import promo.AnnouncementsShowLimitsInteractor;
import promo.PromocodeCountdownInteractor;
import app.keystore.KeyStore2;
import vibration.VibrationService;

public abstract class ComponentFactory {

    /**
     * Each call returns a new stateless builder, so one builder can create any number of
     * components.
     */
    public static BaseBlockFragment.Factory newBuilder() {
        return new BuilderImpl();
    }

    private static final class BuilderImpl implements BaseBlockFragment.Factory {

        @Override
        public BaseBlockFragment create(Navigation.Args args, NavigationDependencies dependencies) {
            // Dagger's checkNotNull throws NullPointerException here, so a null argument fails at
            // creation rather than at the first get() of an adapter that reads it.
            Preconditions.checkNotNull(args);
            Preconditions.checkNotNull(dependencies);
            // New NavigationModule, ComponentModule and HelperModule instances are made for every
            // call, so two components never share module objects; the constructor takes
            // dependencies before args, the reverse of this method.
            return new ComponentImpl(new NavigationModule(), new ComponentModule(), new HelperModule(), dependencies, args);
        }
    }

    /**
     * The fields use the raw Provider type, so get() yields Object and every result is cast where
     * it is used, as in getViewModel and injectInto; all fields are assigned during construction.
     */
    private static final class ComponentImpl extends BaseBlockFragment {

        private final ComponentImpl component;
        private dagger.internal.Provider activityStateProvider;
        private dagger.internal.Provider addToCartProvider;
        private dagger.internal.Provider analyticsProvider;
        private dagger.internal.Provider analyticsTrackerProvider;
        private dagger.internal.Provider appScreenProvider;
        private dagger.internal.Provider argsProvider;
        private dagger.internal.Provider cacheProvider;
        private dagger.internal.Provider catalogMapperProvider;
        private dagger.internal.Provider catalogViewModelProvider;
        private dagger.internal.Provider clockProvider;
        private dagger.internal.Provider connectionProvider;
        private dagger.internal.Provider databaseProvider;
        private dagger.internal.Provider environmentProvider;
        private dagger.internal.Provider eventDispatcherProvider;
        private dagger.internal.Provider eventProvider;
        private dagger.internal.Provider itemMapperProvider;
        private dagger.internal.Provider loggerProvider;
        private dagger.internal.Provider metricsProvider;
        private dagger.internal.Provider accountProvider;
        private dagger.internal.Provider networkProvider;
        private dagger.internal.Provider orderUseCase;
        private dagger.internal.Provider orderViewModelFactory;
        private dagger.internal.Provider preferencesProvider;
        private dagger.internal.Provider pelsaRaAnimationProvider;
        private dagger.internal.Provider requestManagerProvider;
        private dagger.internal.Provider resourceProvider;
        private dagger.internal.Provider serviceProvider;
        private dagger.internal.Provider sessionProvider;
        private dagger.internal.Provider storageProvider;
        private dagger.internal.Provider trackingProvider;
        private dagger.internal.Provider updateProvider;
        private dagger.internal.Provider vibrationServiceProvider;

        private ComponentImpl(NavigationModule module, ComponentModule componentModule, HelperModule helperModule, NavigationDependencies deps, Navigation.Args args) {
            component = this;
            // initFirstGroup must run before initSecondGroup: the second pass hands cacheProvider,
            // catalogMapperProvider, orderViewModelFactory, preferencesProvider, addToCartProvider
            // and others to factories, and swapping the calls would pass those fields while still
            // null.
            initFirstGroup(module, componentModule, helperModule, deps, args);
            initSecondGroup(module, componentModule, helperModule, deps, args);
        }

        /**
         * Providers are created in dependency order; each factory call receives the current field
         * values, so a field must be assigned above any line that passes it on.
         */
        private void initFirstGroup(NavigationModule module, ComponentModule componentModule, HelperModule helperModule, NavigationDependencies dep, Navigation.Args args) {
            // Turning the navigation args into a provider lets CatalogViewModelFactory take them
            // like any other binding.
            argsProvider = InstanceProvider.of(args);
            // These adapters only store dep; none calls a NavigationDependencies getter until its
            // own get() is invoked.
            activityStateProvider = new ActivityStateProvider(dep);
            environmentProvider = new EnvironmentProvider(dep);
            connectionProvider = new ConnectionProvider(dep);
            storageProvider = new StorageProvider(dep);
            analyticsProvider = new AnalyticsProvider(dep);
            networkProvider = new NetworkProvider(dep);
            sessionProvider = new SessionProvider(dep);
            // sessionProvider must already be set because it is passed in here, and this binding
            // in turn feeds FactoryProvider on the next line.
            requestManagerProvider = CachingProvider.wrap(GlideFlyAnimationFactory.create(sessionProvider));
            // FactoryProvider pulls a GlideFlyAnimation from requestManagerProvider and turns it
            // into a PelsaRaAnimation through NavigationModule.provideAnimationHelper.
            pelsaRaAnimationProvider = CachingProvider.wrap(FactoryProvider.create(module, requestManagerProvider));
            accountProvider = new AccountProvider(dep);
            vibrationServiceProvider = new ScheduleProvider(dep);
            // AddToCartFactory receives the DataSource, PelsaRaAnimation, ErrorHandler and
            // VibrationService bindings, so all four fields above must be assigned first.
            addToCartProvider = CachingProvider.wrap(AddToCartFactory.create(networkProvider, pelsaRaAnimationProvider, accountProvider, vibrationServiceProvider));
            // This single AppScreen binding is shared by analyticsTrackerProvider,
            // eventDispatcherProvider, catalogViewModelProvider and injectInto.
            appScreenProvider = CachingProvider.wrap(ConfigProvider.create(module));
            // Built from HelperModule and TrackingSourceFactory with no NavigationDependencies
            // input, and left unwrapped by CachingProvider.wrap, like analyticsTrackerProvider
            // below it.
            trackingProvider = TrackingFactory.create(helperModule, TrackingSourceFactory.create());
            analyticsTrackerProvider = AnalyticsTrackerFactory.create(appScreenProvider, trackingProvider);
            cacheProvider = new CacheProvider(dep);
            preferencesProvider = new PreferencesProvider(dep);
            loggerProvider = new LoggerProvider(dep);
            metricsProvider = new MetricsProvider(dep);
            updateProvider = new UpdateProvider(dep);
            // All five inputs are adapters created on the lines just above.
            catalogMapperProvider = CatalogMapperFactory.create(cacheProvider, preferencesProvider, loggerProvider, metricsProvider, updateProvider);
            // orderUseCase has to exist before the next line, which passes it to
            // OrderViewModelFactory together with the same preferences and cache bindings.
            orderUseCase = OrderDetailViewModelFactory.create(preferencesProvider, cacheProvider);
            orderViewModelFactory = OrderViewModelFactory.create(orderUseCase, preferencesProvider, cacheProvider);
            // serviceProvider is consumed only by ItemMapperFactory in initSecondGroup.
            serviceProvider = new ServiceProvider(dep);
        }

        private void initSecondGroup(NavigationModule module, ComponentModule componentModule, HelperModule helperModule, NavigationDependencies dep, Navigation.Args args) {
            // resourceProvider and clockProvider are consumed only by ItemMapperFactory on the
            // line below.
            resourceProvider = new ResourceProvider(dep);
            clockProvider = new ClockProvider(dep);
            // Mixes six first-pass bindings with the two just created; any field still null at
            // this point would be passed straight into the factory.
            itemMapperProvider = ItemMapperFactory.create(cacheProvider, catalogMapperProvider, orderViewModelFactory, serviceProvider, preferencesProvider, loggerProvider, resourceProvider, clockProvider);
            eventProvider = new EventProvider(dep);
            // This is the only place componentModule is used; it is combined with the KeyStore2
            // binding and the shared AppScreen binding.
            eventDispatcherProvider = CachingProvider.wrap(EventDispatcherFactory.create(componentModule, eventProvider, appScreenProvider));
            databaseProvider = new DatabaseProvider(dep);
            // Takes fourteen providers, so it is created last; the arguments must follow
            // CatalogViewModelFactory.create's parameter order, and because the providers are raw,
            // swapping two would still compile.
            catalogViewModelProvider = CachingProvider.wrap(CatalogViewModelFactory.create(argsProvider, activityStateProvider, environmentProvider, connectionProvider, storageProvider, analyticsProvider, addToCartProvider, analyticsTrackerProvider, itemMapperProvider, accountProvider, appScreenProvider, eventDispatcherProvider, databaseProvider, vibrationServiceProvider));
        }

        /**
         * Reads the AppScreen through get() on each call, hands it to the fragment injector and
         * returns the same fragment.
         */
        private BlockBottomSheetFragment injectInto(BlockBottomSheetFragment fragment) {
            BlockBottomSheetFragmentInjector.injectScreen(fragment, (AppScreen)appScreenProvider.get());
            return fragment;
        }

        @Override
        public CatalogViewModel getViewModel() {
            // The cast depends on catalogViewModelProvider wrapping CatalogViewModelFactory; the
            // raw provider type gives no compile-time check.
            return (CatalogViewModel)catalogViewModelProvider.get();
        }

        @Override
        public void bindState(BlockBottomSheetFragment target) {
            // The fragment returned by injectInto is dropped because target is modified in place.
            injectInto(target);
        }

        /**
         * Every nested adapter below follows one pattern: on each get() it calls a single
         * NavigationDependencies getter, checkNotNullFromComponent throws NullPointerException for
         * a null result, and the value is cast to the declared return type, so a mismatched object
         * raises ClassCastException.
         */
        private static final class AccountProvider implements dagger.internal.Provider {

            private final NavigationDependencies dependencies;
            AccountProvider(NavigationDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public ErrorHandler get() {
                // Nothing is stored, so each get() returns whatever getFavouritesFlow() returns at
                // that moment; the result feeds AddToCartFactory and CatalogViewModelFactory.
                return (ErrorHandler)Preconditions.checkNotNullFromComponent(dependencies.getFavouritesFlow());
            }
        }

        /**
         * Its ContentCache result reaches only CatalogViewModelFactory, as activityStateProvider.
         */
        private static final class ActivityStateProvider implements dagger.internal.Provider {

            private final NavigationDependencies dependencies;
            ActivityStateProvider(NavigationDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public ContentCache get() {
                return (ContentCache)Preconditions.checkNotNullFromComponent(dependencies.getAccountFeature());
            }
        }

        /**
         * Consumed only by CatalogViewModelFactory, as analyticsProvider.
         */
        private static final class AnalyticsProvider implements dagger.internal.Provider {

            private final NavigationDependencies dependencies;
            AnalyticsProvider(NavigationDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public StreamProvider get() {
                return (StreamProvider)Preconditions.checkNotNullFromComponent(dependencies.getMapFeature());
            }
        }

        /**
         * The most widely shared adapter: the catalog mapper, order use case, order view model
         * factory and item mapper all take it.
         */
        private static final class CacheProvider implements dagger.internal.Provider {

            private final NavigationDependencies dependencies;
            CacheProvider(NavigationDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public app.callbacks4.ServiceProvider get() {
                return (app.callbacks4.ServiceProvider)Preconditions.checkNotNullFromComponent(dependencies.getServiceProvider());
            }
        }

        /**
         * Consumed only by ItemMapperFactory, as clockProvider.
         */
        private static final class ClockProvider implements dagger.internal.Provider {

            private final NavigationDependencies dependencies;
            ClockProvider(NavigationDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public AnnouncementsShowLimitsInteractor get() {
                return (AnnouncementsShowLimitsInteractor)Preconditions.checkNotNullFromComponent(dependencies.getBasketFeature());
            }
        }

        /**
         * Consumed only by CatalogViewModelFactory, as connectionProvider.
         */
        private static final class ConnectionProvider implements dagger.internal.Provider {

            private final NavigationDependencies dependencies;
            ConnectionProvider(NavigationDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public FavoritesRepository get() {
                return (FavoritesRepository)Preconditions.checkNotNullFromComponent(dependencies.getSubscriptionStore());
            }
        }

        /**
         * Consumed only by CatalogViewModelFactory, as databaseProvider.
         */
        private static final class DatabaseProvider implements dagger.internal.Provider {

            private final NavigationDependencies dependencies;
            DatabaseProvider(NavigationDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public FeatureCoordinator get() {
                return (FeatureCoordinator)Preconditions.checkNotNullFromComponent(dependencies.getLocationFeature());
            }
        }

        /**
         * Consumed only by CatalogViewModelFactory, as environmentProvider.
         */
        private static final class EnvironmentProvider implements dagger.internal.Provider {

            private final NavigationDependencies dependencies;
            EnvironmentProvider(NavigationDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public CartModificationInteractorFactory get() {
                return (CartModificationInteractorFactory)Preconditions.checkNotNullFromComponent(dependencies.getResourceProvider2());
            }
        }

        /**
         * Its KeyStore2 result goes only to EventDispatcherFactory, as eventProvider.
         */
        private static final class EventProvider implements dagger.internal.Provider {

            private final NavigationDependencies dependencies;
            EventProvider(NavigationDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public KeyStore2 get() {
                return (KeyStore2)Preconditions.checkNotNullFromComponent(dependencies.getHttpClient2());
            }
        }

        /**
         * Used by both CatalogMapperFactory and ItemMapperFactory, as loggerProvider.
         */
        private static final class LoggerProvider implements dagger.internal.Provider {

            private final NavigationDependencies dependencies;
            LoggerProvider(NavigationDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public StringResolver get() {
                return (StringResolver)Preconditions.checkNotNullFromComponent(dependencies.getSettings2());
            }
        }

        /**
         * Consumed only by CatalogMapperFactory, as metricsProvider.
         */
        private static final class MetricsProvider implements dagger.internal.Provider {

            private final NavigationDependencies dependencies;
            MetricsProvider(NavigationDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public LoyaltyLevelToButtonTierConverter get() {
                return (LoyaltyLevelToButtonTierConverter)Preconditions.checkNotNullFromComponent(dependencies.getSettingsFeature());
            }
        }

        /**
         * Consumed only by AddToCartFactory, as networkProvider.
         */
        private static final class NetworkProvider implements dagger.internal.Provider {

            private final NavigationDependencies dependencies;
            NetworkProvider(NavigationDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public DataSource get() {
                return (DataSource)Preconditions.checkNotNullFromComponent(dependencies.getPromoFeature());
            }
        }

        /**
         * Shared with the cache adapter by the catalog mapper, order use case, order view model
         * factory and item mapper.
         */
        private static final class PreferencesProvider implements dagger.internal.Provider {

            private final NavigationDependencies dependencies;
            PreferencesProvider(NavigationDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public DateFormatter get() {
                return (DateFormatter)Preconditions.checkNotNullFromComponent(dependencies.getDateFormatter());
            }
        }

        /**
         * Consumed only by ItemMapperFactory, as resourceProvider.
         */
        private static final class ResourceProvider implements dagger.internal.Provider {

            private final NavigationDependencies dependencies;
            ResourceProvider(NavigationDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public PromocodeCountdownInteractor get() {
                return (PromocodeCountdownInteractor)Preconditions.checkNotNullFromComponent(dependencies.getOffersFeature());
            }
        }

        /**
         * Stored in vibrationServiceProvider, which goes to both AddToCartFactory and
         * CatalogViewModelFactory.
         */
        private static final class ScheduleProvider implements dagger.internal.Provider {

            private final NavigationDependencies dependencies;
            ScheduleProvider(NavigationDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public VibrationService get() {
                return (VibrationService)Preconditions.checkNotNullFromComponent(dependencies.getAnalyticsTracker());
            }
        }

        /**
         * Consumed only by ItemMapperFactory; its ContextProvider result is unrelated to the
         * app.callbacks4.ServiceProvider type that CacheProvider returns.
         */
        private static final class ServiceProvider implements dagger.internal.Provider {

            private final NavigationDependencies dependencies;
            ServiceProvider(NavigationDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public ContextProvider get() {
                return (ContextProvider)Preconditions.checkNotNullFromComponent(dependencies.getCatalogFeature());
            }
        }

        /**
         * Its LocaleManager result is the sole input of GlideFlyAnimationFactory.
         */
        private static final class SessionProvider implements dagger.internal.Provider {

            private final NavigationDependencies dependencies;
            SessionProvider(NavigationDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public LocaleManager get() {
                return (LocaleManager)Preconditions.checkNotNullFromComponent(dependencies.getRepository());
            }
        }

        /**
         * Consumed only by CatalogViewModelFactory, as storageProvider.
         */
        private static final class StorageProvider implements dagger.internal.Provider {

            private final NavigationDependencies dependencies;
            StorageProvider(NavigationDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public MerchantDisplayTypeInteractor get() {
                return (MerchantDisplayTypeInteractor)Preconditions.checkNotNullFromComponent(dependencies.getHelpFeature());
            }
        }

        /**
         * Consumed only by CatalogMapperFactory, as updateProvider.
         */
        private static final class UpdateProvider implements dagger.internal.Provider {

            private final NavigationDependencies dependencies;
            UpdateProvider(NavigationDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public SarStringHandler get() {
                return (SarStringHandler)Preconditions.checkNotNullFromComponent(dependencies.getSettingsStore());
            }
        }
    }
}
