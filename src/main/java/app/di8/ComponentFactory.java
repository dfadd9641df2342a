package app.di8;

import app.addtocart.AddToCartFactory;
import app.addtocart.DataSource;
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
import app.locale.LocaleSettings;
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
import app.ui.ErrorHandler;
import app.ui.StringResolver;
import area.service.StreamProvider;
import inject.CachingProvider;
import inject.Checks;
import inject.InstanceProvider;
import inject.Provider2;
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
     * Each builder creates a fresh component with new module instances, so no state is shared
     * between builds.
     */
    public static BaseBlockFragment.Factory newBuilder() {
        return new BuilderImpl();
    }

    private static final class BuilderImpl implements BaseBlockFragment.Factory {

        @Override
        public BaseBlockFragment create(Navigation.Args args, NavigationDependencies dependencies) {
            // Both inputs are checked before any provider is wired, so a missing argument fails
            // here rather than on first use.
            Checks.requireArgument(args);
            Checks.requireArgument(dependencies);
            return new ComponentImpl(new NavigationModule(), new ComponentModule(), new HelperModule(), dependencies, args);
        }
    }

    /**
     * Component graph for one block fragment. Providers wrapped in CachingProvider hand out one
     * instance per component; the others resolve anew on each get.
     */
    private static final class ComponentImpl extends BaseBlockFragment {

        private final ComponentImpl component;
        private Provider2 activityStateProvider;
        private Provider2 addToCartProvider;
        private Provider2 analyticsProvider;
        private Provider2 analyticsTrackerProvider;
        private Provider2 appScreenProvider;
        private Provider2 argsProvider;
        private Provider2 cacheProvider;
        private Provider2 catalogMapperProvider;
        private Provider2 catalogViewModelProvider;
        private Provider2 clockProvider;
        private Provider2 connectionProvider;
        private Provider2 databaseProvider;
        private Provider2 environmentProvider;
        private Provider2 eventDispatcherProvider;
        private Provider2 eventProvider;
        private Provider2 itemMapperProvider;
        private Provider2 loggerProvider;
        private Provider2 metricsProvider;
        private Provider2 accountProvider;
        private Provider2 networkProvider;
        private Provider2 orderUseCase;
        private Provider2 orderViewModelFactory;
        private Provider2 preferencesProvider;
        private Provider2 pelsaRaAnimationProvider;
        private Provider2 requestManagerProvider;
        private Provider2 resourceProvider;
        private Provider2 serviceProvider;
        private Provider2 sessionProvider;
        private Provider2 storageProvider;
        private Provider2 trackingProvider;
        private Provider2 updateProvider;
        private Provider2 vibrationServiceProvider;

        private ComponentImpl(NavigationModule module, ComponentModule componentModule, HelperModule helperModule, NavigationDependencies deps, Navigation.Args args) {
            // The self reference is set before any provider is created.
            component = this;
            // The split into two groups keeps order: the second group reads providers (cache,
            // catalog mapper, order factory, service, preferences, logger, app screen,
            // add-to-cart, account, vibration) that the first group assigns, so it must run after
            // it.
            initFirstGroup(module, componentModule, helperModule, deps, args);
            initSecondGroup(module, componentModule, helperModule, deps, args);
        }

        /**
         * Order within the group matters: each factory receives the provider fields already
         * assigned, and a field read before assignment would be passed as null.
         */
        private void initFirstGroup(NavigationModule module, ComponentModule componentModule, HelperModule helperModule, NavigationDependencies dep, Navigation.Args args) {
            argsProvider = InstanceProvider.of(args);
            activityStateProvider = new ActivityStateProvider(dep);
            environmentProvider = new EnvironmentProvider(dep);
            connectionProvider = new ConnectionProvider(dep);
            storageProvider = new StorageProvider(dep);
            analyticsProvider = new AnalyticsProvider(dep);
            networkProvider = new NetworkProvider(dep);
            sessionProvider = new SessionProvider(dep);
            // Depends on sessionProvider, so it must follow that line.
            requestManagerProvider = CachingProvider.wrap(GlideFlyAnimationFactory.create(sessionProvider));
            // Reads requestManagerProvider and so must come after it; cached so every consumer
            // shares one animation.
            pelsaRaAnimationProvider = CachingProvider.wrap(FactoryProvider.create(module, requestManagerProvider));
            accountProvider = new AccountProvider(dep);
            vibrationServiceProvider = new ScheduleProvider(dep);
            // Needs the network, fly animation, account and vibration providers assigned above;
            // cached so the view model and other consumers share one instance.
            addToCartProvider = CachingProvider.wrap(AddToCartFactory.create(networkProvider, pelsaRaAnimationProvider, accountProvider, vibrationServiceProvider));
            // Cached so the fragment injection and the view model see the same screen instance.
            appScreenProvider = CachingProvider.wrap(ConfigProvider.create(module));
            trackingProvider = TrackingFactory.create(helperModule, TrackingSourceFactory.create());
            // Needs appScreenProvider and trackingProvider, both assigned just above.
            analyticsTrackerProvider = AnalyticsTrackerFactory.create(appScreenProvider, trackingProvider);
            cacheProvider = new CacheProvider(dep);
            preferencesProvider = new PreferencesProvider(dep);
            loggerProvider = new LoggerProvider(dep);
            metricsProvider = new MetricsProvider(dep);
            updateProvider = new UpdateProvider(dep);
            // Reads five dependency providers that must all be set before this line.
            catalogMapperProvider = CatalogMapperFactory.create(cacheProvider, preferencesProvider, loggerProvider, metricsProvider, updateProvider);
            orderUseCase = OrderDetailViewModelFactory.create(preferencesProvider, cacheProvider);
            // Builds on orderUseCase, so it must follow it.
            orderViewModelFactory = OrderViewModelFactory.create(orderUseCase, preferencesProvider, cacheProvider);
            serviceProvider = new ServiceProvider(dep);
        }

        private void initSecondGroup(NavigationModule module, ComponentModule componentModule, HelperModule helperModule, NavigationDependencies dep, Navigation.Args args) {
            resourceProvider = new ResourceProvider(dep);
            clockProvider = new ClockProvider(dep);
            // Uses catalogMapperProvider, orderViewModelFactory, serviceProvider and others from
            // the first group; moving this before initFirstGroup would pass nulls.
            itemMapperProvider = ItemMapperFactory.create(cacheProvider, catalogMapperProvider, orderViewModelFactory, serviceProvider, preferencesProvider, loggerProvider, resourceProvider, clockProvider);
            eventProvider = new EventProvider(dep);
            // Cached so one dispatcher serves the whole component.
            eventDispatcherProvider = CachingProvider.wrap(EventDispatcherFactory.create(componentModule, eventProvider, appScreenProvider));
            databaseProvider = new DatabaseProvider(dep);
            // Must be the last assignment since it reads fourteen providers; cached so repeated
            // getViewModel calls return the same view model.
            catalogViewModelProvider = CachingProvider.wrap(CatalogViewModelFactory.create(argsProvider, activityStateProvider, environmentProvider, connectionProvider, storageProvider, analyticsProvider, addToCartProvider, analyticsTrackerProvider, itemMapperProvider, accountProvider, appScreenProvider, eventDispatcherProvider, databaseProvider, vibrationServiceProvider));
        }

        /**
         * Injects the cached screen into the fragment and returns it for chaining.
         */
        private BlockBottomSheetFragment injectInto(BlockBottomSheetFragment fragment) {
            BlockBottomSheetFragmentInjector.injectScreen(fragment, (AppScreen)appScreenProvider.get());
            return fragment;
        }

        @Override
        public CatalogViewModel getViewModel() {
            // Returns the same cached instance on every call within this component.
            return (CatalogViewModel)catalogViewModelProvider.get();
        }

        @Override
        public void bindState(BlockBottomSheetFragment target) {
            injectInto(target);
        }

        /**
         * The providers below each read one value from the dependencies on every get and fail
         * through Checks when it is null; none of them caches.
         */
        private static final class AccountProvider implements Provider2 {

            private final NavigationDependencies dependencies;
            AccountProvider(NavigationDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public ErrorHandler get() {
                // A null from the dependencies is rejected by Checks.
                return (ErrorHandler)Checks.requireFromDependency(dependencies.getFavouritesFlow());
            }
        }

        private static final class ActivityStateProvider implements Provider2 {

            private final NavigationDependencies dependencies;
            ActivityStateProvider(NavigationDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public ContentCache get() {
                // A null from the dependencies is rejected by Checks.
                return (ContentCache)Checks.requireFromDependency(dependencies.getAccountFeature());
            }
        }

        private static final class AnalyticsProvider implements Provider2 {

            private final NavigationDependencies dependencies;
            AnalyticsProvider(NavigationDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public StreamProvider get() {
                // A null from the dependencies is rejected by Checks.
                return (StreamProvider)Checks.requireFromDependency(dependencies.getMapFeature());
            }
        }

        private static final class CacheProvider implements Provider2 {

            private final NavigationDependencies dependencies;
            CacheProvider(NavigationDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public app.callbacks4.ServiceProvider get() {
                // A null from the dependencies is rejected by Checks.
                return (app.callbacks4.ServiceProvider)Checks.requireFromDependency(dependencies.getServiceProvider());
            }
        }

        private static final class ClockProvider implements Provider2 {

            private final NavigationDependencies dependencies;
            ClockProvider(NavigationDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public AnnouncementsShowLimitsInteractor get() {
                // A null from the dependencies is rejected by Checks.
                return (AnnouncementsShowLimitsInteractor)Checks.requireFromDependency(dependencies.getBasketFeature());
            }
        }

        private static final class ConnectionProvider implements Provider2 {

            private final NavigationDependencies dependencies;
            ConnectionProvider(NavigationDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public FavoritesRepository get() {
                // A null from the dependencies is rejected by Checks.
                return (FavoritesRepository)Checks.requireFromDependency(dependencies.getSubscriptionStore());
            }
        }

        private static final class DatabaseProvider implements Provider2 {

            private final NavigationDependencies dependencies;
            DatabaseProvider(NavigationDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public FeatureCoordinator get() {
                // A null from the dependencies is rejected by Checks.
                return (FeatureCoordinator)Checks.requireFromDependency(dependencies.getLocationFeature());
            }
        }

        private static final class EnvironmentProvider implements Provider2 {

            private final NavigationDependencies dependencies;
            EnvironmentProvider(NavigationDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public CartModificationInteractorFactory get() {
                // A null from the dependencies is rejected by Checks.
                return (CartModificationInteractorFactory)Checks.requireFromDependency(dependencies.getResourceProvider2());
            }
        }

        private static final class EventProvider implements Provider2 {

            private final NavigationDependencies dependencies;
            EventProvider(NavigationDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public KeyStore2 get() {
                // A null from the dependencies is rejected by Checks.
                return (KeyStore2)Checks.requireFromDependency(dependencies.getHttpClient2());
            }
        }

        private static final class LoggerProvider implements Provider2 {

            private final NavigationDependencies dependencies;
            LoggerProvider(NavigationDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public StringResolver get() {
                // A null from the dependencies is rejected by Checks.
                return (StringResolver)Checks.requireFromDependency(dependencies.getSettings2());
            }
        }

        private static final class MetricsProvider implements Provider2 {

            private final NavigationDependencies dependencies;
            MetricsProvider(NavigationDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public LoyaltyLevelToButtonTierConverter get() {
                // A null from the dependencies is rejected by Checks.
                return (LoyaltyLevelToButtonTierConverter)Checks.requireFromDependency(dependencies.getSettingsFeature());
            }
        }

        private static final class NetworkProvider implements Provider2 {

            private final NavigationDependencies dependencies;
            NetworkProvider(NavigationDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public DataSource get() {
                // A null from the dependencies is rejected by Checks.
                return (DataSource)Checks.requireFromDependency(dependencies.getPromoFeature());
            }
        }

        private static final class PreferencesProvider implements Provider2 {

            private final NavigationDependencies dependencies;
            PreferencesProvider(NavigationDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public DateFormatter get() {
                // A null from the dependencies is rejected by Checks.
                return (DateFormatter)Checks.requireFromDependency(dependencies.getDateFormatter());
            }
        }

        private static final class ResourceProvider implements Provider2 {

            private final NavigationDependencies dependencies;
            ResourceProvider(NavigationDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public PromocodeCountdownInteractor get() {
                // A null from the dependencies is rejected by Checks.
                return (PromocodeCountdownInteractor)Checks.requireFromDependency(dependencies.getOffersFeature());
            }
        }

        private static final class ScheduleProvider implements Provider2 {

            private final NavigationDependencies dependencies;
            ScheduleProvider(NavigationDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public VibrationService get() {
                // A null from the dependencies is rejected by Checks.
                return (VibrationService)Checks.requireFromDependency(dependencies.getAnalyticsTracker());
            }
        }

        private static final class ServiceProvider implements Provider2 {

            private final NavigationDependencies dependencies;
            ServiceProvider(NavigationDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public ContextProvider get() {
                // A null from the dependencies is rejected by Checks.
                return (ContextProvider)Checks.requireFromDependency(dependencies.getCatalogFeature());
            }
        }

        private static final class SessionProvider implements Provider2 {

            private final NavigationDependencies dependencies;
            SessionProvider(NavigationDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public LocaleSettings get() {
                // A null from the dependencies is rejected by Checks.
                return (LocaleSettings)Checks.requireFromDependency(dependencies.getRepository());
            }
        }

        private static final class StorageProvider implements Provider2 {

            private final NavigationDependencies dependencies;
            StorageProvider(NavigationDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public MerchantDisplayTypeInteractor get() {
                // A null from the dependencies is rejected by Checks.
                return (MerchantDisplayTypeInteractor)Checks.requireFromDependency(dependencies.getHelpFeature());
            }
        }

        private static final class UpdateProvider implements Provider2 {

            private final NavigationDependencies dependencies;
            UpdateProvider(NavigationDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public SarStringHandler get() {
                // A null from the dependencies is rejected by Checks.
                return (SarStringHandler)Checks.requireFromDependency(dependencies.getSettingsStore());
            }
        }
    }
}
