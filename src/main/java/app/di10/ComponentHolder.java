/*
 * Builds the dependency graph for the direct-link screen: createBuilder hands out a factory, and
 * its create checks both inputs and constructs ComponentImpl with fresh module objects. The
 * constructor fills the provider fields in three init passes, and later passes read providers set
 * by earlier ones, so the passes must run in order. Providers wrapped in DoubleCheck keep one
 * instance per component, while the small wrapper classes ask the external Dependencies again on
 * each get. Callers then use the component to get the cached DirectLinkViewModel, pass-through
 * services and network monitors, or to inject a DirectLinkFragment.
 */
package app.di10;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import app.addtocart.AddToCartFactory;
import app.checkout.mvp.DataSource;
import app.api2.Fetcher;
import app.api2.Loader;
import app.api2.Lookup;
import app.api2.Mutator;
import app.api2.OrderCreator;
import app.api2.Submitter;
import app.async.AsyncLoader;
import app.callbacks4.PhoneValidator;
import app.callbacks4.ProviderSet;
import app.callbacks4.ServiceProvider;
import app.cart2.CartModificationInteractorFactory;
import app.catalog.mapper.MapperProvider;
import app.catalog.mapper.ProductMapper;
import app.catalog.mapper.ProductMapperFactory;
import app.catalog3.CatalogContentProvider;
import app.catalog5.ChatPresenterFactory;
import app.catalog5.OrderEventForwarder;
import app.cart.component.CartModule;
import app.content.ContentFactory;
import app.content.ContentModule;
import com.ixbevex.catalog.ui.catalogsearch.SearchModule;
import app.core.args.Navigator;
import app.core.args.RingtonePlayer;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.core.viewmodel.ClientProvider;
import app.crashreporting.Logger;
import app.delivery4.DeliveryLocationMonitor;
import app.di.factory3.ProviderFactory;
import app.di.modules.PresenterProvider;
import app.di10.DirectLinkFeature.Dependencies;
import app.di10.DirectLinkFeature.DirectLinkArgs;
import app.di10.DirectLinkFeature.ServiceLocator;
import app.directlink.DirectLinkFragment;
import app.directlink.DirectLinkInjector;
import app.directlink.DirectLinkStateFactory;
import app.directlink.DirectLinkViewModel;
import app.directlink.DirectLinkViewModelFactory;
import app.identity.ContentUriHandler;
import app.injection.session.ApiClientProvider;
import app.keystore.KeyStore2;
import update.QuadDependencyProvider;
import app.loyalty.mapping.LoyaltyLevelToButtonTierConverter;
import app.loyalty.mapping.LoyaltyMapperFactory;
import app.loyalty.mapping.SarStringHandler;
import com.ixbevex.core.model.data.locale.LocaleManager;
import app.merchant4.MerchantApi;
import ru.terrakok.cicerone.Cicerone;
import app.more.factory.BundleFactory;
import app.more.factory.CatalogFactory;
import app.more.factory.ConfigFactory;
import app.more.factory.DetailFactory;
import app.more.factory.OptionalSearchFactoryBase;
import app.more.factory.OptionalServiceFactory;
import app.more.factory.PayNowModule;
import app.more.factory.ProfileFactory;
import app.more.factory.RepositoryFactory;
import app.more.factory.SessionClientFactory;
import app.more.factory.SourceFactory;
import app.offline.OfflineSyncSession;
import app.order.provider.OrderPresenterProvider;
import app.order.ui.OrderDetailViewModelFactory;
import app.order.ui.OrderViewModelFactory;
import app.orders.listener.CourierPayNowActionHandler;
import app.orders.listener.SettingsDialogView;
import app.data.cache.CacheStore;
import app.payment5.StateHolder;
import app.paynow.PayNowFactory;
import app.pelsara.FlyAnimationFactory;
import app.pelsara.GlideFlyAnimation;
import app.repository3.FavoritesRepository;
import app.search3.ContentCache;
import app.settings.SettingsComponent;
import app.tracking2.FullScreenNotificationShower;
import app.tracking3.TrackingFactory;
import app.tracking3.TrackingModule;
import app.ui.ContextProvider;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.PaymentIconProvider;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;
import app.wallet.service.WalletTopUpService;

import com.ixbevex.toyou.android.AppStateProvider;
import area.service.StreamProvider;
import com.ixbevex.core.model.data.service.PayNowService;
import app.cart2.CartContentsInteractor;
import tasks.CheckoutPublicKeyProvider;
import app.time.SystemTimeInteractor;
import data.provider.InfoMessageFactoryProvider;
import directlink.DirectLinkProviderFactory;
import kotlinx.coroutines.flow.MutableSharedFlow;
import images.ImageLoader;
import app.dalnevo.preview.InteractionHolder;
import merchant.MerchantDisplayTypeInteractor;
import promotions.AnnouncementsShowLimitsInteractor;
import promotions.PromocodeCountdownInteractor;
import app.datasource.ApiDataSource;
import schedule.Synchronizer;
import schedule.TimeSlotProvider;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import interactor.SessionRevampInteractor;
import app.subscriptions.SubscriptionsInteractor;
import vibration.VibrationService;

import java.util.Optional;

public abstract class ComponentHolder {

    // ── Static Factory ────────────────────────────────────────────────────────

    /** Convenience entry-point for callers: {@code ComponentHolder.createBuilder().create(args, deps)} */
    public static DirectLinkFeature.Component.Factory createBuilder() {
        // Each call returns a new stateless factory, and each create on it yields a separate
        // component with its own cached instances; only the static empty-Optional provider is
        // shared across components.
        return new LocaleProviderFactory();
    }

    // ── Factory ───────────────────────────────────────────────────────────────

    private static final class LocaleProviderFactory implements DirectLinkFeature.Component.Factory {
        /**
         * Both checks throw NullPointerException before any provider is built, so a component
         * never exists with null args or Dependencies.
         */
        @Override
        public DirectLinkFeature.Component create(
                DirectLinkFeature.DirectLinkArgs directLinkArgs,
                DirectLinkFeature.Dependencies dependencies) {
            Preconditions.checkBuilderRequirement(directLinkArgs);
            Preconditions.checkBuilderRequirement(dependencies);
            // ServiceLocator and the four modules are created fresh here, so each component gets
            // its own module objects rather than sharing them with other components.
            return new ComponentImpl(
                    new DirectLinkFeature.ServiceLocator(),
                    new SearchModule(),
                    new PayNowModule(),
                    new NetworkMonitorModule(),
                    new CartModule(),
                    dependencies,
                    directLinkArgs
            );
        }
    }

    // ── Component Implementation ──────────────────────────────────────────────

    private static final class ComponentImpl extends DirectLinkFeature.Component {

        private final ComponentImpl self = this;

        // Root module instances
        private final ServiceLocator serviceLocator;
        /**
         * Only the locator, PayNowModule, NetworkMonitorModule and Dependencies are kept, because
         * later getters and the injection helpers still need them; SearchModule and CartModule are
         * read only during the init passes.
         */
        private final PayNowModule   payNowModule;
        private final NetworkMonitorModule networkMonitorModule;
        private final Dependencies   dependencies;

        // Provider fields
        private dagger.internal.Provider clientProvider;
        /**
         * These fields cannot be final because the init helpers, not the constructor body, assign
         * them, and Java allows final fields to be set only in a constructor or initializer. Each
         * is assigned once during construction and only read afterwards.
         */
        private dagger.internal.Provider sessionClientProvider;
        private dagger.internal.Provider loggerProvider;
        private dagger.internal.Provider localeSettingsProvider;
        private dagger.internal.Provider payNowServiceProvider;
        private dagger.internal.Provider interactionHolderProvider;
        private dagger.internal.Provider dataSourceProvider;
        private dagger.internal.Provider flyAnimationProvider;
        private dagger.internal.Provider sessionProvider;
        private dagger.internal.Provider errorHandlerProvider;
        private dagger.internal.Provider vibrationServiceProvider;
        private dagger.internal.Provider addToCartProvider;
        private dagger.internal.Provider configProvider;
        private dagger.internal.Provider argsProvider;
        private dagger.internal.Provider coreServiceProvider;
        private dagger.internal.Provider chatPresenterProvider;
        private dagger.internal.Provider merchantApiProvider;
        private dagger.internal.Provider cartModificationInteractorProvider;
        private dagger.internal.Provider stringResolverProvider;
        private dagger.internal.Provider dateFormatterProvider;
        private dagger.internal.Provider quadDependencyProvider;
        private dagger.internal.Provider serviceProvider;
        private dagger.internal.Provider loyaltyLevelConverterProvider;
        private dagger.internal.Provider loyaltyMapperProvider;
        private dagger.internal.Provider contentCacheProvider;
        private dagger.internal.Provider deliveryLocationMonitorProvider;
        private dagger.internal.Provider membersInjectorProvider;
        private dagger.internal.Provider paymentIconsProvider;
        private dagger.internal.Provider payNowProvider;
        private dagger.internal.Provider providerFactory;
        private dagger.internal.Provider emptyOptionalProviderC;
        private dagger.internal.Provider optionalServiceProvider;
        private dagger.internal.Provider orderPresenterProvider;
        private dagger.internal.Provider sarStringHandlerProvider;
        private dagger.internal.Provider productMapperFactoryProvider;
        private dagger.internal.Provider orderViewModelFactoryProvider;
        private dagger.internal.Provider orderDetailViewModelFactoryProvider;
        private dagger.internal.Provider contextProvider;
        private dagger.internal.Provider promocodeCountdownProvider;
        private dagger.internal.Provider announcementsShowLimitsProvider;
        private dagger.internal.Provider productMapperProvider;
        private dagger.internal.Provider directLinkProvider;
        private dagger.internal.Provider favoritesRepositoryProvider;
        private dagger.internal.Provider contentModuleProvider;
        private dagger.internal.Provider trackingProvider;
        private dagger.internal.Provider merchantDisplayTypeProvider;
        private dagger.internal.Provider streamProvider;
        private dagger.internal.Provider apiClientProvider;
        private dagger.internal.Provider configFactoryProvider;
        private dagger.internal.Provider notificationShowerProvider;
        private dagger.internal.Provider bundleProvider;
        private dagger.internal.Provider emptyOptionalProviderB;
        private dagger.internal.Provider offlineSyncSessionProvider;
        private dagger.internal.Provider appStateProvider;
        private dagger.internal.Provider repositoryProvider;
        private dagger.internal.Provider sourceProvider;
        private dagger.internal.Provider profileProvider;
        private dagger.internal.Provider presenterProvider;
        private dagger.internal.Provider catalogProvider;
        private dagger.internal.Provider detailProvider;
        private dagger.internal.Provider catalogContentProvider;
        private dagger.internal.Provider directLinkStateProvider;
        private dagger.internal.Provider contentFactoryProvider;
        private dagger.internal.Provider keyStoreProvider;
        private dagger.internal.Provider loaderSourceProvider;
        private dagger.internal.Provider directLinkViewModelProvider;

        private ComponentImpl(
                ServiceLocator serviceLocator,
                SearchModule searchModule,
                PayNowModule payNowModule,
                NetworkMonitorModule networkMonitorModule,
                CartModule cartModule,
                Dependencies dependencies,
                DirectLinkArgs directLinkArgs) {
            this.dependencies         = dependencies;
            this.networkMonitorModule = networkMonitorModule;
            this.payNowModule         = payNowModule;
            this.serviceLocator       = serviceLocator;

            // The order matters: initFeatureProviders reads stringResolverProvider,
            // dateFormatterProvider, serviceProvider and configProvider from the core pass, and
            // initDerivedProviders reads clientProvider, configFactoryProvider,
            // optionalServiceProvider and notificationShowerProvider from the earlier passes. With
            // the calls swapped, those fields would still be null when handed to the create calls.
            initCoreProviders(serviceLocator, searchModule, payNowModule, networkMonitorModule, cartModule, dependencies, directLinkArgs);
            initFeatureProviders(serviceLocator, searchModule, payNowModule, networkMonitorModule, cartModule, dependencies, directLinkArgs);
            initDerivedProviders(serviceLocator, searchModule, payNowModule, networkMonitorModule, cartModule, dependencies, directLinkArgs);
        }

        // ── Lifecycle Init ────────────────────────────────────────────────────────

        private void initCoreProviders(
                ServiceLocator serviceLocator,
                SearchModule searchModule,
                PayNowModule payNowModule,
                NetworkMonitorModule networkMonitorModule,
                CartModule cartModule,
                Dependencies dependencies,
                DirectLinkArgs directLinkArgs) {

            // Network layer
            this.clientProvider  = DoubleCheck.provider(ClientProvider.of(networkMonitorModule));
            // DoubleCheck calls the wrapped provider only on the first get and returns that object
            // afterwards. For example, two calls to getStateHolder return the same object, while
            // two calls to getPayNowService each call dependencies.getPayNowService again.
            this.sessionClientProvider = DoubleCheck.provider(SessionClientFactory.create(payNowModule));

            // Dependency providers
            this.loggerProvider            = new LoggerProvider(dependencies);
            // localeSettingsProvider has to be assigned before flyAnimationProvider below, which
            // is built from it.
            this.localeSettingsProvider    = new LocaleSettingsProvider(dependencies);
            this.payNowServiceProvider     = new PayNowServiceProvider(dependencies);
            this.interactionHolderProvider = new InteractionHolderProvider(dependencies);
            this.dataSourceProvider        = new DataSourceProvider(dependencies);

            // Session (scoped)
            this.flyAnimationProvider = DoubleCheck.provider(
                    FlyAnimationFactory.create(this.localeSettingsProvider));
            // One session object per component, built from the locator and the same cached fly
            // animation that injectDirectLinkFragment later hands to the fragment.
            this.sessionProvider = DoubleCheck.provider(
                    SessionProviderFactory.create(serviceLocator, this.flyAnimationProvider));

            this.errorHandlerProvider     = new ErrorHandlerProvider(dependencies);
            this.vibrationServiceProvider = new VibrationServiceProvider(dependencies);

            // Needs the data source, session, error handler and vibration providers, so all four
            // are assigned above it; being cached, the ViewModel gets the single add-to-cart
            // object of this component.
            this.addToCartProvider = DoubleCheck.provider(
                    AddToCartFactory.create(
                            dataSourceProvider,
                            sessionProvider,
                            errorHandlerProvider,
                            vibrationServiceProvider));

            // configProvider is not cached; injectDirectLinkFragment does not use it and instead
            // calls ConfigProviderFactory.provide on the same locator directly.
            this.configProvider      = ConfigProviderFactory.create(serviceLocator);
            // InstanceFactory always returns the exact DirectLinkArgs passed to create, which
            // directLinkStateProvider and the ViewModel read.
            this.argsProvider        = InstanceFactory.create(directLinkArgs);

            // merchantApiProvider must exist before chatPresenterProvider and coreServiceProvider,
            // because both take it.
            this.merchantApiProvider = new MerchantApiProvider(dependencies);

            this.chatPresenterProvider = ChatPresenterFactory.create(merchantApiProvider);

            // Cached, so the ViewModel and catalogContentProvider share one core service per
            // component.
            this.coreServiceProvider = DoubleCheck.provider(
                    CoreServiceFactory.create(serviceLocator, chatPresenterProvider, merchantApiProvider));

            // The five wrappers below feed the loyalty and quad providers in this pass and many
            // factories in the later passes.
            this.cartModificationInteractorProvider = new CartModificationInteractorProvider(dependencies);
            this.stringResolverProvider             = new StringResolverProvider(dependencies);
            this.dateFormatterProvider              = new DateFormatterProvider(dependencies);
            // serviceProvider wraps getServiceProvider and is passed to the loyalty, quad,
            // pay-now, order, product and direct-link factories across all three passes.
            this.serviceProvider                    = new CallbackServiceProvider(dependencies);
            this.loyaltyLevelConverterProvider      = new LoyaltyLevelConverterProvider(dependencies);

            // Must precede quadDependencyProvider, which takes it together with the string
            // resolver, date formatter and service wrappers.
            this.loyaltyMapperProvider = LoyaltyMapperFactory.create(
                    serviceProvider, dateFormatterProvider, stringResolverProvider, loyaltyLevelConverterProvider);

            this.quadDependencyProvider = QuadDependencyProvider.create(
                    stringResolverProvider, dateFormatterProvider, loyaltyMapperProvider, serviceProvider);

            // Read only by the ViewModel provider, built at the end of the third pass.
            this.contentCacheProvider = new ContentCacheProvider(dependencies);
        }

        /**
         * Second pass: builds the order, product, direct-link, tracking and config providers from
         * the wrappers and scoped providers set in initCoreProviders.
         */
        private void initFeatureProviders(
                ServiceLocator serviceLocator,
                SearchModule searchModule,
                PayNowModule payNowModule,
                NetworkMonitorModule networkMonitorModule,
                CartModule cartModule,
                Dependencies dependencies,
                DirectLinkArgs directLinkArgs) {

            this.deliveryLocationMonitorProvider = new DeliveryLocationMonitorProvider(dependencies);
            this.membersInjectorProvider         = new MembersInjectorProvider(dependencies);

            // paymentIconsProvider must be set before payNowProvider, and payNowProvider and
            // providerFactory in turn feed orderPresenterProvider below.
            this.paymentIconsProvider = new PaymentIconsProvider(dependencies);
            this.payNowProvider       = PayNowFactory.create(
                    stringResolverProvider, dateFormatterProvider, paymentIconsProvider, serviceProvider);

            this.providerFactory = ProviderFactory.create(
                    dateFormatterProvider, stringResolverProvider, serviceProvider);

            // Fields C and B both get the one static empty-Optional provider, so every component
            // and both consumers share one Optional.empty() value.
            this.emptyOptionalProviderC = getEmptyOptionalProvider();
            // Cached per component and reused by orderPresenterProvider, bundleProvider and
            // presenterProvider, so all three see the same optional service.
            this.optionalServiceProvider = DoubleCheck.provider(
                    OptionalServiceFactory.create(payNowModule, emptyOptionalProviderC));

            this.orderPresenterProvider = OrderPresenterProvider.create(
                    serviceProvider, payNowProvider, providerFactory, optionalServiceProvider);

            // Catalog / product pipeline
            this.sarStringHandlerProvider = new SarStringHandlerProvider(dependencies);
            // Needs sarStringHandlerProvider, assigned just above, plus wrappers from the core
            // pass.
            this.productMapperFactoryProvider = ProductMapperFactory.create(
                    serviceProvider, dateFormatterProvider, stringResolverProvider,
                    loyaltyLevelConverterProvider, sarStringHandlerProvider);

            // The detail factory must exist before orderViewModelFactoryProvider, which takes it
            // as its first argument.
            this.orderDetailViewModelFactoryProvider = OrderDetailViewModelFactory.create(dateFormatterProvider, serviceProvider);
            this.orderViewModelFactoryProvider = OrderViewModelFactory.create(
                    orderDetailViewModelFactoryProvider,
                    dateFormatterProvider, serviceProvider);

            // These three wrappers have to be assigned before productMapperProvider, which lists
            // them among its inputs.
            this.contextProvider              = new ContextProviderHolder(dependencies);
            this.promocodeCountdownProvider   = new PromocodeCountdownProvider(dependencies);
            this.announcementsShowLimitsProvider = new AnnouncementsLimitsProvider(dependencies);

            // Collects the catalog inputs and must follow every provider it takes;
            // directLinkProvider below depends on it.
            this.productMapperProvider = ProductMapper.create(
                    serviceProvider,
                    productMapperFactoryProvider,
                    orderViewModelFactoryProvider,
                    contextProvider,
                    dateFormatterProvider,
                    stringResolverProvider,
                    promocodeCountdownProvider,
                    announcementsShowLimitsProvider);

            // MapperProvider.create() is called inline, so no field keeps that provider.
            this.directLinkProvider = DirectLinkProviderFactory.create(
                    productMapperProvider,
                    MapperProvider.create(),
                    serviceProvider);

            // Read only by the ViewModel provider.
            this.favoritesRepositoryProvider = new FavoritesRepositoryProvider(dependencies);
            // cartModule is used only here; the TrackingModule.create() result is passed straight
            // in and not stored, and trackingProvider then combines the resulting content module
            // with configProvider from the core pass.
            this.contentModuleProvider       = ContentModule.create(cartModule, TrackingModule.create());
            this.trackingProvider            = TrackingFactory.create(configProvider, contentModuleProvider);

            // Both wrappers are read only by the ViewModel provider in the third pass.
            this.merchantDisplayTypeProvider = new MerchantDisplayTypeProvider(dependencies);
            this.streamProvider              = new StreamProviderHolder(dependencies);

            // apiClientProvider reuses payNowServiceProvider from the core pass;
            // configFactoryProvider then caches one config built from it and PayNowModule, which
            // bundleProvider and presenterProvider share.
            this.apiClientProvider = ApiClientProvider.create(payNowServiceProvider);
            this.configFactoryProvider = DoubleCheck.provider(
                    ConfigFactory.create(payNowModule, apiClientProvider));

            // Must be set before initDerivedProviders runs, since bundleProvider takes it.
            this.notificationShowerProvider = new NotificationShowerProvider(dependencies);
        }

        /**
         * Third pass: builds the cached bundle, repository, presenter and content providers and
         * lastly the ViewModel provider, reading providers from both earlier passes.
         */
        private void initDerivedProviders(
                ServiceLocator serviceLocator,
                SearchModule searchModule,
                PayNowModule payNowModule,
                NetworkMonitorModule networkMonitorModule,
                CartModule cartModule,
                Dependencies dependencies,
                DirectLinkArgs directLinkArgs) {

            // Cached per component, so the ViewModel and presenterProvider share one bundle
            // object.
            this.bundleProvider = DoubleCheck.provider(
                    BundleFactory.create(payNowModule,
                            configFactoryProvider,
                            configProvider,
                            optionalServiceProvider,
                            notificationShowerProvider));

            // Both wrappers are read only by presenterProvider below.
            this.offlineSyncSessionProvider = new OfflineSyncSessionProvider(dependencies);
            this.appStateProvider           = new AppStateHolderProvider(dependencies);

            // sourceProvider must precede repositoryProvider. Both are cached, so the repository
            // factory and createNotificationsDependencies draw from one shared source object.
            this.sourceProvider = DoubleCheck.provider(SourceFactory.create(payNowModule));

            this.repositoryProvider = DoubleCheck.provider(
                    RepositoryFactory.create(payNowModule, sourceProvider));

            // The same static provider as field C, stored under a second name for profileProvider.
            this.emptyOptionalProviderB = getEmptyOptionalProvider();

            // profileProvider is not cached; it pairs the cached client from the core pass with
            // the shared empty Optional.
            this.profileProvider = ProfileFactory.create(payNowModule, clientProvider, emptyOptionalProviderB);

            // Cached, so catalogProvider and detailProvider, though not cached themselves, are
            // both built around one shared presenter.
            this.presenterProvider = DoubleCheck.provider(
                    PresenterProvider.create(bundleProvider, offlineSyncSessionProvider, appStateProvider,
                            configFactoryProvider, errorHandlerProvider, repositoryProvider,
                            optionalServiceProvider, profileProvider));
            this.catalogProvider = CatalogFactory.create(payNowModule, presenterProvider);

            this.detailProvider = DetailFactory.create(payNowModule, presenterProvider);

            // Cached and built on the cached core service, so every consumer in this component
            // sees one catalog content object.
            this.catalogContentProvider = DoubleCheck.provider(
                    CatalogContentProvider.create(coreServiceProvider));

            // Not cached; built on argsProvider, which always yields the DirectLinkArgs given to
            // create.
            this.directLinkStateProvider = DirectLinkStateFactory.create(argsProvider);

            this.keyStoreProvider       = new KeyStoreProvider(dependencies);
            // searchModule is used only here; the content factory is cached and built from the key
            // store wrapper and configProvider.
            this.contentFactoryProvider = DoubleCheck.provider(ContentFactory.create(searchModule, keyStoreProvider, configProvider));

            // Last input for the ViewModel provider below, which must be assigned after all of its
            // arguments. That provider is cached, so getDirectLinkViewModel returns one ViewModel
            // per component and only the first call reaches DirectLinkViewModelFactory.
            this.loaderSourceProvider = new LoaderSourceProvider(dependencies);

            // Main ViewModel (scoped to DirectLink feature)
            this.directLinkViewModelProvider = DoubleCheck.provider(
                    DirectLinkViewModelFactory.create(
                            loggerProvider,
                            localeSettingsProvider,
                            payNowServiceProvider,
                            interactionHolderProvider,
                            addToCartProvider,
                            configProvider,
                            argsProvider,
                            coreServiceProvider,
                            cartModificationInteractorProvider,
                            quadDependencyProvider,
                            contentCacheProvider,
                            deliveryLocationMonitorProvider,
                            membersInjectorProvider,
                            orderPresenterProvider,
                            directLinkProvider,
                            errorHandlerProvider,
                            favoritesRepositoryProvider,
                            trackingProvider,
                            merchantDisplayTypeProvider,
                            streamProvider,
                            catalogProvider,
                            bundleProvider,
                            detailProvider,
                            catalogContentProvider,
                            directLinkStateProvider,
                            contentFactoryProvider,
                            loaderSourceProvider,
                            vibrationServiceProvider));
        }

        // ── Component Interface (Dependencies) ───────────────────────────────────

        @Override public CartContentsInteractor getCartContentsInteractor() { return (CartContentsInteractor) Preconditions.checkNotNull(dependencies.getCartContentsInteractor()); }
        /**
         * Each pass-through getter asks Dependencies anew on every call and throws
         * NullPointerException if it returns null, so nothing is cached at this level.
         */
        @Override public PayNowService getPayNowService() { return (PayNowService) Preconditions.checkNotNull(dependencies.getPayNowService()); }
        @Override public CacheStore getCacheStore() { return (CacheStore) Preconditions.checkNotNull(dependencies.getCacheStore()); }
        @Override public Navigator getNavigator() { return (Navigator) Preconditions.checkNotNull(dependencies.getNavigator()); }
        @Override public SystemTimeInteractor getSystemTimeInteractor() { return (SystemTimeInteractor) Preconditions.checkNotNull(dependencies.getSystemTimeInteractor()); }
        @Override public InfoMessageFactoryProvider getInfoMessageFactoryProvider() { return (InfoMessageFactoryProvider) Preconditions.checkNotNull(dependencies.getInfoMessageFactoryProvider()); }
        @Override public Fetcher getFetcher() { return (Fetcher) Preconditions.checkNotNull(dependencies.getFetcher()); }
        @Override public Submitter getSubmitter() { return (Submitter) Preconditions.checkNotNull(dependencies.getSubmitter()); }
        @Override public OrderCreator getOrderCreator() { return (OrderCreator) Preconditions.checkNotNull(dependencies.getOrderCreator()); }
        @Override public Lookup getLookup() { return (Lookup) Preconditions.checkNotNull(dependencies.getLookup()); }
        @Override public SubscriptionsInteractor getSubscriptionsInteractor() { return (SubscriptionsInteractor) Preconditions.checkNotNull(dependencies.getSubscriptionsInteractor()); }
        @Override public WalletTopUpService getWalletTopUpService() { return (WalletTopUpService) Preconditions.checkNotNull(dependencies.getWalletTopUpService()); }
        @Override public ErrorHandler getErrorHandler() { return (ErrorHandler) Preconditions.checkNotNull(dependencies.getErrorHandler()); }
        @Override public DateFormatter getDateFormatter() { return (DateFormatter) Preconditions.checkNotNull(dependencies.getDateFormatter()); }
        /**
         * Unlike the pass-through getters, this returns the cached object from
         * sessionClientProvider, the same StateHolder given to CourierPayNowActionHandler.
         */
        @Override public StateHolder getStateHolder() { return (StateHolder) sessionClientProvider.get(); }
        @Override public StringResolver getStringResolver() { return (StringResolver) Preconditions.checkNotNull(dependencies.getStringResolver()); }
        /**
         * This getter and offlineSyncSessionProvider call the same Dependencies method.
         */
        @Override public OfflineSyncSession getOfflineSyncSession() { return (OfflineSyncSession) Preconditions.checkNotNull(dependencies.getOfflineSyncSession()); }
        @Override public SessionInteractor getSessionInteractor() { return (SessionInteractor) Preconditions.checkNotNull(dependencies.getSessionInteractor()); }
        @Override public TimeSlotProvider getTimeSlotProvider() { return (TimeSlotProvider) Preconditions.checkNotNull(dependencies.getTimeSlotProvider()); }
        @Override public LocaleManager getLocaleSettings() { return (LocaleManager) Preconditions.checkNotNull(dependencies.getLocaleSettings()); }
        @Override public ProviderSet getProviderSet() { return (ProviderSet) Preconditions.checkNotNull(dependencies.getProviderSet()); }
        @Override public PhoneValidator getPhoneValidator() { return (PhoneValidator) Preconditions.checkNotNull(dependencies.getPhoneValidator()); }
        /**
         * Reads the same getter that loggerProvider wraps for the ViewModel.
         */
        @Override public Logger getLogger() { return (Logger) Preconditions.checkNotNull(dependencies.getLogger()); }
        @Override public ImageLoader getImageLoader() { return (ImageLoader) Preconditions.checkNotNull(dependencies.getImageLoader()); }
        @Override public Synchronizer getSynchronizer() { return (Synchronizer) Preconditions.checkNotNull(dependencies.getSynchronizer()); }
        @Override public ServiceProvider getServiceProvider() { return (ServiceProvider) Preconditions.checkNotNull(dependencies.getServiceProvider()); }
        /**
         * Returns this component's single cached Cicerone, the same one both monitor factories
         * receive.
         */
        @Override public Cicerone getConsumerHandle() { return (Cicerone) clientProvider.get(); }
        @Override public CheckoutPublicKeyProvider getCheckoutPublicKeyProvider() { return (CheckoutPublicKeyProvider) Preconditions.checkNotNull(dependencies.getCheckoutPublicKeyProvider()); }
        @Override public ApiDataSource getApiDataSource() { return (ApiDataSource) Preconditions.checkNotNull(dependencies.getApiDataSource()); }
        /**
         * The first call builds the ViewModel and all of its provider inputs go through their own
         * get calls; later calls return that same instance.
         */
        @Override public DirectLinkViewModel getDirectLinkViewModel() { return (DirectLinkViewModel) directLinkViewModelProvider.get(); }
        @Override public FullScreenNotificationShower getFullScreenNotificationShower() { return (FullScreenNotificationShower) Preconditions.checkNotNull(dependencies.getFullScreenNotificationShower()); }
        @Override public RingtonePlayer getRingtonePlayer() { return (RingtonePlayer) Preconditions.checkNotNull(dependencies.getRingtonePlayer()); }
        @Override public SettingsComponent getSettingsComponent() { return (SettingsComponent) Preconditions.checkNotNull(dependencies.getSettingsComponent()); }
        @Override public Mutator getMutator() { return (Mutator) Preconditions.checkNotNull(dependencies.getMutator()); }
        @Override public Loader getLoader() { return (Loader) Preconditions.checkNotNull(dependencies.getLoader()); }
        @Override public ContentUriHandler getContentUriHandler() { return (ContentUriHandler) Preconditions.checkNotNull(dependencies.getContentUriHandler()); }
        @Override public SessionRevampInteractor getSessionRevampInteractor() { return (SessionRevampInteractor) Preconditions.checkNotNull(dependencies.getSessionRevampInteractor()); }
        @Override public PaymentPartFormatter getPaymentPartFormatter() { return (PaymentPartFormatter) Preconditions.checkNotNull(dependencies.getPaymentPartFormatter()); }

        /**
         * Not cached: each call goes back to NetworkMonitorModule, passing the shared Cicerone.
         */
        @Override
        public FeatureCoordinator createNetworkMonitor() {
            return PrimaryBinder.bindNetworkMonitor(networkMonitorModule, (Cicerone) clientProvider.get());
        }

        /**
         * Works like createNetworkMonitor but asks the module for its connectivity monitor.
         */
        @Override
        public FeatureCoordinator createConnectivityMonitor() {
            return SecondaryBinder.bindConnectivityMonitor(networkMonitorModule, (Cicerone) clientProvider.get());
        }

        /**
         * Delegates to injectDirectLinkFragment and drops the returned fragment, which the caller
         * already holds.
         */
        @Override
        public void inject(DirectLinkFragment directLinkFragment) {
            injectDirectLinkFragment(directLinkFragment);
        }

        // ── Private Injection Helpers ─────────────────────────────────────────────

        private DirectLinkFragment injectDirectLinkFragment(DirectLinkFragment instance) {
            // Sets three members in turn: the cached fly animation shared with sessionProvider, a
            // settings dialog built fresh for this call, and a config taken straight from the
            // locator rather than through configProvider.
            DirectLinkInjector.injectFlyAnimation(instance, (GlideFlyAnimation) flyAnimationProvider.get());
            DirectLinkInjector.injectSettingsDialog(instance, createNotificationsComponent());
            DirectLinkInjector.injectConfigProvider(instance, ConfigProviderFactory.provide(serviceLocator));

            return instance;
        }

        /**
         * Builds the dialog with an always-empty Optional and a newly made handler, so each
         * injection gets its own chain of handler, listener and forwarder.
         */
        private SettingsDialogView createNotificationsComponent() {
            return OptionalSearchFactoryBase.provide(
                    payNowModule,
                    Optional.empty(),
                    createNotificationsDependencies());
        }

        /**
         * Assembles the handler from the cached StateHolder, the cached source object cast to
         * MutableSharedFlow, the string resolver read from Dependencies, and a new listener.
         */
        private CourierPayNowActionHandler createNotificationsDependencies() {
            return new CourierPayNowActionHandler((StateHolder) sessionClientProvider.get(), (MutableSharedFlow) sourceProvider.get(), (StringResolver) Preconditions.checkNotNull(dependencies.getStringResolver()), createNetworkFactory());
        }

        /**
         * Wraps a new OrderEventForwarder through ComponentAccessor, using the same locator as the
         * session, config and core service providers.
         */
        private SettingsDialogView.SettingsDialogListener createNetworkFactory() {
            return ComponentAccessor.provide(serviceLocator, createNetworkClient());
        }

        /**
         * Reads getMembersInjector directly instead of going through membersInjectorProvider,
         * though both call the same getter.
         */
        private OrderEventForwarder createNetworkClient() {
            // Throws if Dependencies returns no FeatureCoordinator.
            return new OrderEventForwarder((FeatureCoordinator) Preconditions.checkNotNull(dependencies.getMembersInjector()));
        }

        // ── Nested Provider Implementations ──────────────────────────────────────
        // Each provider wraps a dependency from the Dependencies interface.

        private static final class AppStateHolderProvider implements dagger.internal.Provider {
            /**
             * Like each wrapper below, get keeps no cache: it calls the Dependencies getter on
             * every invocation and throws NullPointerException when that returns null, so a
             * missing dependency shows up at first use, not at construction.
             */
            private final Dependencies d;
            AppStateHolderProvider(Dependencies d) { this.d = d; }
            @Override public AppStateProvider get() { return (AppStateProvider) Preconditions.checkNotNull(d.getAppStateProvider()); }
        }

        /**
         * Feeds only productMapperProvider.
         */
        private static final class AnnouncementsLimitsProvider implements dagger.internal.Provider {
            private final Dependencies d;
            AnnouncementsLimitsProvider(Dependencies d) { this.d = d; }
            @Override public AnnouncementsShowLimitsInteractor get() { return (AnnouncementsShowLimitsInteractor) Preconditions.checkNotNull(d.getAnnouncementsShowLimitsInteractor()); }
        }

        /**
         * Backs the serviceProvider field and calls the same getter as the component's
         * getServiceProvider.
         */
        private static final class CallbackServiceProvider implements dagger.internal.Provider {
            private final Dependencies d;
            CallbackServiceProvider(Dependencies d) { this.d = d; }
            @Override public ServiceProvider get() { return (ServiceProvider) Preconditions.checkNotNull(d.getServiceProvider()); }
        }

        /**
         * Read only by the ViewModel provider.
         */
        private static final class CartModificationInteractorProvider implements dagger.internal.Provider {
            private final Dependencies d;
            CartModificationInteractorProvider(Dependencies d) { this.d = d; }
            @Override public CartModificationInteractorFactory get() { return (CartModificationInteractorFactory) Preconditions.checkNotNull(d.getCartModificationInteractorFactory()); }
        }

        /**
         * Read only by the ViewModel provider.
         */
        private static final class ContentCacheProvider implements dagger.internal.Provider {
            private final Dependencies d;
            ContentCacheProvider(Dependencies d) { this.d = d; }
            @Override public ContentCache get() { return (ContentCache) Preconditions.checkNotNull(d.getContentCache()); }
        }

        /**
         * Feeds productMapperProvider.
         */
        private static final class ContextProviderHolder implements dagger.internal.Provider {
            private final Dependencies d;
            ContextProviderHolder(Dependencies d) { this.d = d; }
            @Override public ContextProvider get() { return (ContextProvider) Preconditions.checkNotNull(d.getContextProvider()); }
        }

        /**
         * Used only by addToCartProvider.
         */
        private static final class DataSourceProvider implements dagger.internal.Provider {
            private final Dependencies d;
            DataSourceProvider(Dependencies d) { this.d = d; }
            @Override public DataSource get() { return (DataSource) Preconditions.checkNotNull(d.getDataSource()); }
        }

        /**
         * Shared by the loyalty, pay-now, order and product mapper factories; it reads the same
         * getter as getDateFormatter.
         */
        private static final class DateFormatterProvider implements dagger.internal.Provider {
            private final Dependencies d;
            DateFormatterProvider(Dependencies d) { this.d = d; }
            @Override public DateFormatter get() { return (DateFormatter) Preconditions.checkNotNull(d.getDateFormatter()); }
        }

        /**
         * Read only by the ViewModel provider.
         */
        private static final class DeliveryLocationMonitorProvider implements dagger.internal.Provider {
            private final Dependencies d;
            DeliveryLocationMonitorProvider(Dependencies d) { this.d = d; }
            @Override public DeliveryLocationMonitor get() { return (DeliveryLocationMonitor) Preconditions.checkNotNull(d.getDeliveryLocationMonitor()); }
        }

        /**
         * Feeds addToCartProvider, presenterProvider and the ViewModel, and reads the same getter
         * as getErrorHandler.
         */
        private static final class ErrorHandlerProvider implements dagger.internal.Provider {
            private final Dependencies d;
            ErrorHandlerProvider(Dependencies d) { this.d = d; }
            @Override public ErrorHandler get() { return (ErrorHandler) Preconditions.checkNotNull(d.getErrorHandler()); }
        }

        /**
         * Read only by the ViewModel provider.
         */
        private static final class FavoritesRepositoryProvider implements dagger.internal.Provider {
            private final Dependencies d;
            FavoritesRepositoryProvider(Dependencies d) { this.d = d; }
            @Override public FavoritesRepository get() { return (FavoritesRepository) Preconditions.checkNotNull(d.getFavoritesRepository()); }
        }

        /**
         * Read only by the ViewModel provider.
         */
        private static final class InteractionHolderProvider implements dagger.internal.Provider {
            private final Dependencies d;
            InteractionHolderProvider(Dependencies d) { this.d = d; }
            @Override public InteractionHolder get() { return (InteractionHolder) Preconditions.checkNotNull(d.getInteractionHolder()); }
        }

        /**
         * Only contentFactoryProvider uses it; the underlying getter is getKeyStore.
         */
        private static final class KeyStoreProvider implements dagger.internal.Provider {
            private final Dependencies d;
            KeyStoreProvider(Dependencies d) { this.d = d; }
            @Override public KeyStore2 get() { return (KeyStore2) Preconditions.checkNotNull(d.getKeyStore()); }
        }

        /**
         * The last wrapper the ViewModel provider takes before the vibration wrapper.
         */
        private static final class LoaderSourceProvider implements dagger.internal.Provider {
            private final Dependencies d;
            LoaderSourceProvider(Dependencies d) { this.d = d; }
            @Override public AsyncLoader get() { return (AsyncLoader) Preconditions.checkNotNull(d.getAsyncLoader()); }
        }

        /**
         * Passed only to the ViewModel provider.
         */
        private static final class LoggerProvider implements dagger.internal.Provider {
            private final Dependencies d;
            LoggerProvider(Dependencies d) { this.d = d; }
            @Override public Logger get() { return (Logger) Preconditions.checkNotNull(d.getLogger()); }
        }

        /**
         * Feeds flyAnimationProvider in the core pass and the ViewModel directly; same getter as
         * getLocaleSettings.
         */
        private static final class LocaleSettingsProvider implements dagger.internal.Provider {
            private final Dependencies d;
            LocaleSettingsProvider(Dependencies d) { this.d = d; }
            @Override public LocaleManager get() { return (LocaleManager) Preconditions.checkNotNull(d.getLocaleSettings()); }
        }

        /**
         * Shared by the loyalty mapper and product mapper factories.
         */
        private static final class LoyaltyLevelConverterProvider implements dagger.internal.Provider {
            private final Dependencies d;
            LoyaltyLevelConverterProvider(Dependencies d) { this.d = d; }
            @Override public LoyaltyLevelToButtonTierConverter get() { return (LoyaltyLevelToButtonTierConverter) Preconditions.checkNotNull(d.getLoyaltyLevelConverter()); }
        }

        /**
         * Returns the FeatureCoordinator from getMembersInjector, the getter createNetworkClient
         * also calls.
         */
        private static final class MembersInjectorProvider implements dagger.internal.Provider {
            private final Dependencies d;
            MembersInjectorProvider(Dependencies d) { this.d = d; }
            @Override public FeatureCoordinator get() { return (FeatureCoordinator) Preconditions.checkNotNull(d.getMembersInjector()); }
        }

        /**
         * Taken by both chatPresenterProvider and coreServiceProvider.
         */
        private static final class MerchantApiProvider implements dagger.internal.Provider {
            private final Dependencies d;
            MerchantApiProvider(Dependencies d) { this.d = d; }
            @Override public MerchantApi get() { return (MerchantApi) Preconditions.checkNotNull(d.getMerchantApi()); }
        }

        private static final class MerchantDisplayTypeProvider implements dagger.internal.Provider {
            private final Dependencies d;
            MerchantDisplayTypeProvider(Dependencies d) { this.d = d; }
            @Override public MerchantDisplayTypeInteractor get() { return (MerchantDisplayTypeInteractor) Preconditions.checkNotNull(d.getMerchantDisplayTypeInteractor()); }
        }

        /**
         * Feeds bundleProvider; same getter as getFullScreenNotificationShower.
         */
        private static final class NotificationShowerProvider implements dagger.internal.Provider {
            private final Dependencies d;
            NotificationShowerProvider(Dependencies d) { this.d = d; }
            @Override public FullScreenNotificationShower get() { return (FullScreenNotificationShower) Preconditions.checkNotNull(d.getFullScreenNotificationShower()); }
        }

        /**
         * Feeds presenterProvider; same getter as getOfflineSyncSession.
         */
        private static final class OfflineSyncSessionProvider implements dagger.internal.Provider {
            private final Dependencies d;
            OfflineSyncSessionProvider(Dependencies d) { this.d = d; }
            @Override public OfflineSyncSession get() { return (OfflineSyncSession) Preconditions.checkNotNull(d.getOfflineSyncSession()); }
        }

        /**
         * Used only by payNowProvider.
         */
        private static final class PaymentIconsProvider implements dagger.internal.Provider {
            private final Dependencies d;
            PaymentIconsProvider(Dependencies d) { this.d = d; }
            @Override public PaymentIconProvider get() { return (PaymentIconProvider) Preconditions.checkNotNull(d.getPaymentIconProvider()); }
        }

        /**
         * Used directly by the ViewModel and also through apiClientProvider and the cached
         * configFactoryProvider.
         */
        private static final class PayNowServiceProvider implements dagger.internal.Provider {
            private final Dependencies d;
            PayNowServiceProvider(Dependencies d) { this.d = d; }
            @Override public PayNowService get() { return (PayNowService) Preconditions.checkNotNull(d.getPayNowService()); }
        }

        private static final class PromocodeCountdownProvider implements dagger.internal.Provider {
            private final Dependencies d;
            PromocodeCountdownProvider(Dependencies d) { this.d = d; }
            @Override public PromocodeCountdownInteractor get() { return (PromocodeCountdownInteractor) Preconditions.checkNotNull(d.getPromocodeCountdownInteractor()); }
        }

        /**
         * Used only by productMapperFactoryProvider.
         */
        private static final class SarStringHandlerProvider implements dagger.internal.Provider {
            private final Dependencies d;
            SarStringHandlerProvider(Dependencies d) { this.d = d; }
            @Override public SarStringHandler get() { return (SarStringHandler) Preconditions.checkNotNull(d.getSarStringHandler()); }
        }

        private static final class StreamProviderHolder implements dagger.internal.Provider {
            private final Dependencies d;
            StreamProviderHolder(Dependencies d) { this.d = d; }
            @Override public StreamProvider get() { return (StreamProvider) Preconditions.checkNotNull(d.getStreamProvider()); }
        }

        /**
         * Feeds the loyalty, pay-now and product mapper factories; createNotificationsDependencies
         * bypasses it and reads the getter itself.
         */
        private static final class StringResolverProvider implements dagger.internal.Provider {
            private final Dependencies d;
            StringResolverProvider(Dependencies d) { this.d = d; }
            @Override public StringResolver get() { return (StringResolver) Preconditions.checkNotNull(d.getStringResolver()); }
        }

        /**
         * Feeds addToCartProvider and the ViewModel.
         */
        private static final class VibrationServiceProvider implements dagger.internal.Provider {
            private final Dependencies d;
            VibrationServiceProvider(Dependencies d) { this.d = d; }
            @Override public VibrationService get() { return (VibrationService) Preconditions.checkNotNull(d.getVibrationService()); }
        }

    }

    // ── Static Optional Provider Factory ─────────────────────────────────────

    private static final dagger.internal.Provider emptyOptionalProvider = InstanceFactory.create(Optional.empty());

    /**
     * Returns the one static provider of Optional.empty(), created when ComponentHolder is
     * initialized and shared by all components.
     */
    private static dagger.internal.Provider getEmptyOptionalProvider() {
        return emptyOptionalProvider;
    }
}
