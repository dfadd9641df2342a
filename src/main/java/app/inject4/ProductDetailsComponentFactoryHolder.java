package app.inject4;

import addtocart.AddToCartAnimationFactory;
import app.addtocart.AddToCartDelegate;
import app.analytics7.MessageSink;
import app.analytics7.ProductScreen;
import app.analytics7.ProductScreenFactory;
import app.analytics7.ProductState;
import app.analytics7.SettingsHolder;
import api.ApiModule;
import api.ApiRepository;
import api.ApiService;
import app.core.args.KeyboardStatusRelay;
import app.core.args.Navigator;
import app.core.args.RingtonePlayer;
import di.provider.LoggerBackend;
import di.provider.ModuleProvider;
import app.paylater.banner.CacheStore;
import app.callbacks4.PhoneValidator;
import app.callbacks4.ProviderSet;
import app.callbacks4.ServiceProvider;
import app.catalog.mapper.CatalogBlockMapper;
import chat.ChatExternalInteractor;
import checkout.CheckoutPublicKeyProvider;
import app.injection.session.ApiClientProvider;
import contents.CartContentsInteractor;
import app.core.coordinator.MembersInjector;
import app.crashreporting.Logger;
import data.provider.InfoMessageFactoryProvider;
import datasource.ApiDataSource;
import cart.recommendation2.DeliveryLocationsInteractor;
import app.dispatch.BaseDispatchedUseCase;
import app.more.factory.BundleFactory;
import app.more.factory.CatalogFactory;
import app.more.factory.ConfigFactory;
import app.more.factory.DetailFactory;
import app.more.factory.ImageLoaderFactory;
import app.more.factory.OptionalSearchFactoryBase;
import app.more.factory.OptionalServiceFactory;
import app.more.factory.ProfileFactory;
import app.more.factory.RepositoryFactory;
import app.more.factory.SessionClientFactory;
import app.more.factory.SourceFactory;
import app.more.factory.WidgetComponent;
import app.more.factory.WidgetTypeFactory;
import app.repository3.FavoritesRepository;
import app.identity.ContentUriHandler;
import image.ImageLoader;
import interactor.PayNowInteractor;
import app.orders.listener.CourierPayNowActionHandler;
import app.orders.listener.SettingsDialogView;
import app.locale.LocaleSettings;
import app.order.provider.OrderListMapper;
import mapping.CatalogMapperFactory;
import app.merchant4.MerchantApi;
import app.merchant4.MerchantRepository;
import app.chat4.ChatRepository;
import app.messaging.ConsumerHandle;
import app.cart2.CartModificationInteractorFactory;
import app.di.modules.PayNowPresenter;
import modules.PresenterProvider;
import app.di.modules.RateOrderView;
import app.di.modules.ScreenBinding;
import navigation.NavigationSourceCache;
import app.offline.OfflineSyncSession;
import order.AppStateProvider;
import order.OrderInteractor;
import paynow.PayNowManager;
import payservice.PayNowService;
import app.platform.PackageNameSource;
import app.presenter.creator.NavigationSourceStateHolder;
import app.pelsara.GlideFlyAnimation;
import app.productoptions.ProductOptionsDataHolder;
import productoptions.ProductOptionsPresenter;
import app.productoptions.ProductOptionsPresenterFactory;
import recommendation.RecommendationRepository;
import app.api2.Fetcher;
import app.api2.Loader;
import app.api2.Lookup;
import app.api2.Mutator;
import app.api2.OrderCreator;
import app.api2.Submitter;
import app.route.AppScreen;
import schedule.Synchronizer;
import schedule.TimeSlotProvider;
import app.screen.ScreenComponents;
import session.SessionInteractor;
import session.SessionRevampInteractor;
import app.settings.SettingsComponent;
import app.payment5.StateHolder;
import subscriptions.SubscriptionsInteractor;
import time.SystemTimeInteractor;
import app.tracking2.FullScreenNotificationShower;
import app.ui.DateFormatter;
import app.ui.bottombar.ErrorHandler;
import app.ui.PaymentIconProvider;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;
import usecase.UseCase;
import vibration.VibrationService;
import app.cart.view.CartPresenterInjector;
import app.cart.view.OrderEventBridge;
import app.cart.view.ProductDetailsFragment;
import app.wallet.service.WalletTopUpService;
import com.ixbevex.product.productdetails.presentation.ProductDetailsPresenter;

import java.util.Optional;

/**
 * Builds the product details graph from caller-supplied dependencies and args. Every binding lives
 * in one component instance, so separate create calls share nothing but the empty-Optional
 * provider.
 */
public abstract class ProductDetailsComponentFactoryHolder {
    // Shared provider that always yields an empty Optional
    private static final RA.h_2 emptyOptionalProvider = RA.e_2.a(Optional.empty());

    /**
     * Each call returns a new stateless factory, and repeated calls build independent graphs.
     */
    public static ProductDetailsModule.ProductDetailsViewBase.ViewFactory factory() {
        return new Factory();
    }

    /**
     * Same instance every time, so any provider fed this one sees the identical empty Optional.
     */
    private static RA.h_2 getEmptyOptionalProvider() {
        return emptyOptionalProvider;
    }

    /**
     * Checks both arguments with RA.g_2.b before any wiring, so a null argument fails here and not
     * later inside a provider's get.
     */
    private static final class Factory implements ProductDetailsModule.ProductDetailsViewBase.ViewFactory {
        @Override
        public ProductDetailsModule.ProductDetailsViewBase create(ProductDetailsModule.ProductDetailsArgs args, ProductDetailsModule.ProductDetailsDependencies dependencies) {
            RA.g_2.b(args);
            RA.g_2.b(dependencies);
            // Module instances are made fresh per component, so no provider in one graph is
            // reachable from another.
            return new ProductDetailsComponentImpl(new ApiModule(), new WidgetComponent(), new ProductDetailsModule.ProductDetailsProviders(), new PayNowCoordinatorProvider(), dependencies, args);
        }
    }

    /**
     * Holds scoped providers (those wrapped by RA.c_2.d) as fields, so each scoped binding
     * resolves at most once per component. Unwrapped providers rebuild or re-fetch on every get.
     */
    private static final class ProductDetailsComponentImpl extends ProductDetailsModule.ProductDetailsViewBase {
        /**
         * Despite the name, this is the dependencies object every pass-through getter reads from.
         */
        private final ProductDetailsModule.ProductDetailsDependencies factoryHolder;
        private final PayNowCoordinatorProvider coreModule;
        /**
         * Only ever points at this instance.
         */
        private final ProductDetailsComponentImpl self;
        private final ProductDetailsModule.ProductDetailsProviders dataModule;
        private final ProductDetailsModule.ProductDetailsArgs bindingModule;
        private final WidgetComponent pricingModule;
        private RA.h_2 deviceInfoProvider;
        private RA.h_2 settingsProvider;
        private RA.h_2 sessionProvider;
        private RA.h_2 resourcesProvider;
        private RA.h_2 configProvider;
        private RA.h_2 appStateProvider;
        private RA.h_2 userProvider;
        private RA.h_2 loyaltyProvider;
        private RA.h_2 sharedPrefsProvider;
        private RA.h_2 clientProvider;
        private RA.h_2 cartProvider;
        private RA.h_2 networkProvider;
        private RA.h_2 abTestProvider;
        private RA.h_2 useCaseProvider;
        private RA.h_2 nextProvider;
        private RA.h_2 productProvider;
        private RA.h_2 wishlistProvider;
        private RA.h_2 pricingRepositoryProvider;
        private RA.h_2 mapperProvider;
        private RA.h_2 widgetTypeProvider;
        private RA.h_2 optionalWidgetTypeProvider;
        private RA.h_2 profileProvider;
        private RA.h_2 productDetailsUseCaseProvider;
        private RA.h_2 cartRepositoryProvider;
        private RA.h_2 timeProvider;
        private RA.h_2 serviceProvider;
        private RA.h_2 productOptionsPresenterProvider;
        private RA.h_2 pricingProvider;
        private RA.h_2 shippingProvider;
        private RA.h_2 presenterFactoryProvider;
        private RA.h_2 wishlistFactoryProvider;
        private RA.h_2 reviewsFactoryProvider;
        private RA.h_2 deliveryLocationsProvider;
        private RA.h_2 recommendationProvider;
        private RA.h_2 cartContentsProvider;
        private RA.h_2 favoritesProvider;
        private RA.h_2 catalogBlockMapperProvider;
        private RA.h_2 mappedCatalogProvider;
        private RA.h_2 navigatorProvider;
        private RA.h_2 providerSetProvider;
        private RA.h_2 productScreenProvider;
        private RA.h_2 presenterProvider;
        private RA.h_2 priceProvider;
        private RA.h_2 priceFormatProvider;
        private RA.h_2 vibrationServiceProvider;
        private RA.h_2 reviewsProvider;

        private ProductDetailsComponentImpl(ApiModule apiModule, WidgetComponent widgetComponent, ProductDetailsModule.ProductDetailsProviders productDetailsProviders, PayNowCoordinatorProvider payNowCoordinatorProvider, ProductDetailsModule.ProductDetailsDependencies dependencies, ProductDetailsModule.ProductDetailsArgs args) {
            this.self = this;
            this.factoryHolder = dependencies;
            this.pricingModule = widgetComponent;
            this.coreModule = payNowCoordinatorProvider;
            this.dataModule = productDetailsProviders;
            this.bindingModule = args;
            // Order matters: the second pass reads timeProvider and userProvider, which the first
            // pass assigns. Swapping the calls would feed null providers into the second pass's
            // factories.
            initializeFirstBindings(apiModule, widgetComponent, productDetailsProviders, payNowCoordinatorProvider, dependencies, args);
            initializeSecondBindings(apiModule, widgetComponent, productDetailsProviders, payNowCoordinatorProvider, dependencies, args);
        }

        /**
         * Sets fields on a fragment the caller already created, and returns the same instance for
         * chaining. Dependency-backed values pass through RA.g_2.d, and scoped providers hand back
         * their cached instances.
         */
        private ProductDetailsFragment injectMembers(ProductDetailsFragment productDetailsFragment) {
            CartPresenterInjector.setStore(productDetailsFragment, (DateFormatter) RA.g_2.d(this.factoryHolder.getDefaultDateFormatter()));
            CartPresenterInjector.setClock(productDetailsFragment, (KeyboardStatusRelay) RA.g_2.d(this.factoryHolder.getKeyboardStatusRelay()));
            CartPresenterInjector.setCurrency(productDetailsFragment, (StringResolver) RA.g_2.d(this.factoryHolder.getStringResolver()));
            CartPresenterInjector.setAnalytics(productDetailsFragment, (OfflineSyncSession) RA.g_2.d(this.factoryHolder.getAnalytics()));
            CartPresenterInjector.setTracker(productDetailsFragment, (LocaleSettings) RA.g_2.d(this.factoryHolder.getRepository()));
            CartPresenterInjector.setCatalog(productDetailsFragment, (ErrorHandler) RA.g_2.d(this.factoryHolder.getErrorHandler()));
            // Reuses the scoped loyaltyProvider, so the fragment gets the same instance that
            // getLoyaltyModule returns.
            CartPresenterInjector.setLocationSource(productDetailsFragment, (LoggerBackend) loyaltyProvider.get());
            // Built fresh for each injection, because this binding is not scoped.
            CartPresenterInjector.setNavigator(productDetailsFragment, newLoyaltyModule());
            CartPresenterInjector.setLogger(productDetailsFragment, newPricingComponent());
            CartPresenterInjector.setCartRepository(productDetailsFragment, (MembersInjector) RA.g_2.d(this.factoryHolder.getDeviceInfoProvider()));
            CartPresenterInjector.setRouter(productDetailsFragment, (AppScreen) userProvider.get());
            CartPresenterInjector.setErrorHandler(productDetailsFragment, (NavigationSourceStateHolder) presenterFactoryProvider.get());
            CartPresenterInjector.setPlatform(productDetailsFragment, (ProductOptionsPresenter) productOptionsPresenterProvider.get());
            CartPresenterInjector.setDispatcher(productDetailsFragment, (GlideFlyAnimation) reviewsFactoryProvider.get());
            return productDetailsFragment;
        }

        /**
         * The widget type is wrapped in a present Optional, so the optional-search binding always
         * receives a value here.
         */
        private SettingsDialogView newPricingComponent() {
            return OptionalSearchFactoryBase.provide(this.pricingModule, Optional.of(WidgetTypeFactory.provide(this.pricingModule)), newCartRepository());
        }

        /**
         * Each call builds a new handler with a new listener chain. Only the state holder and the
         * SourceFactory value come from scoped providers.
         */
        private CourierPayNowActionHandler newCartRepository() {
            return new CourierPayNowActionHandler((StateHolder) (this.cartRepositoryProvider).get(), (KB.x_2) (this.pricingRepositoryProvider).get(), (StringResolver) RA.g_2.d(this.factoryHolder.getStringResolver()), newProductDetailsPresenterFactory());
        }

        private OrderEventBridge newShippingResolver() {
            return new OrderEventBridge((MembersInjector) RA.g_2.d(this.factoryHolder.getDeviceInfoProvider()));
        }

        private SettingsDialogView.SettingsDialogListener newProductDetailsPresenterFactory() {
            return ScopeResolver.provide(this.dataModule, newShippingResolver());
        }

        /**
         * The settings value comes from SettingsProvider and is wrapped by SettingsResolver, and
         * both are read from dataModule on every call.
         */
        private KB.g_2 newLoyaltyModule() {
            return SettingsResolver.provide(this.dataModule, SettingsProvider.provide(this.dataModule));
        }

        /**
         * The order of assignments follows the data flow: every provider used as a factory
         * argument has to be assigned above the line that uses it. Local aliases let later lines
         * reuse a value before its field is read.
         */
        private void initializeFirstBindings(ApiModule apiModule, WidgetComponent widgetComponent, ProductDetailsModule.ProductDetailsProviders productDetailsProviders, PayNowCoordinatorProvider payNowCoordinatorProvider, ProductDetailsModule.ProductDetailsDependencies dependencies, ProductDetailsModule.ProductDetailsArgs args) {
            this.deviceInfoProvider = RA.c_2.d(FactoryProvider.create(productDetailsProviders));
            RA.h_2 settings = RA.c_2.d(RouterProvider.create(productDetailsProviders));
            this.settingsProvider = settings;
            // Depends on deviceInfoProvider and settings from the two lines above, so those must
            // stay first.
            this.sessionProvider = RA.c_2.d(UseCaseProvider.create(productDetailsProviders, this.deviceInfoProvider, settings));
            this.resourcesProvider = RA.c_2.d(ClientProvider.of(payNowCoordinatorProvider));
            // ModuleProvider.getInstance supplies the shared argument. The ApiService binding is
            // scoped, so its result is cached per component.
            this.configProvider = RA.c_2.d(ApiService.create(apiModule, ModuleProvider.getInstance()));
            // Not scoped: every get re-reads getRemoteConfig from the dependencies.
            this.appStateProvider = new ShippingProvider(dependencies);
            RA.h_2 user = RA.c_2.d(RepositoryProvider.create(productDetailsProviders));
            this.userProvider = user;
            // Needs the config, app-state and user providers, so it must come after all three are
            // assigned.
            this.loyaltyProvider = RA.c_2.d(ApiRepository.create(apiModule, this.configProvider, this.appStateProvider, user));
            PayNowServiceProvider payNowService = new PayNowServiceProvider(dependencies);
            this.sharedPrefsProvider = payNowService;
            // Not scoped, so each get asks the client provider again, backed by the PayNowService
            // provider.
            RA.h_2 apiClient = ApiClientProvider.create(payNowService);
            this.clientProvider = apiClient;
            this.cartProvider = RA.c_2.d(ConfigFactory.create(widgetComponent, apiClient));
            // networkProvider is always the shared empty Optional. An OptionalServiceFactory built
            // from it always sees the absent case.
            RA.h_2 emptyOptional = getEmptyOptionalProvider();
            this.networkProvider = emptyOptional;
            RA.h_2 abTest = RA.c_2.d(OptionalServiceFactory.create(widgetComponent, emptyOptional));
            this.abTestProvider = abTest;
            // Combines the cart, user, optional-service and app-state providers, so it has to come
            // after each of them.
            this.useCaseProvider = RA.c_2.d(BundleFactory.create(widgetComponent, this.cartProvider, this.userProvider, abTest, this.appStateProvider));
            this.nextProvider = new FieldProvider(dependencies);
            this.productProvider = new AppStateInstanceProvider(dependencies);
            this.wishlistProvider = new LoyaltyProvider(dependencies);
            RA.h_2 pricingRepository = RA.c_2.d(SourceFactory.create(widgetComponent));
            this.pricingRepositoryProvider = pricingRepository;
            this.mapperProvider = RA.c_2.d(RepositoryFactory.create(widgetComponent, pricingRepository));
            RA.h_2 widgetType = WidgetTypeFactory.create(widgetComponent);
            this.widgetTypeProvider = widgetType;
            // Wraps each widget type value in a present Optional, unlike the empty-Optional
            // binding above.
            RA.h_2 optionalWidgetType = OptionalProvider.create(widgetType);
            this.optionalWidgetTypeProvider = optionalWidgetType;
            RA.h_2 profile = ProfileFactory.create(widgetComponent, this.resourcesProvider, optionalWidgetType);
            this.profileProvider = profile;
            // Eight inputs are gathered into one scoped binding, and every one of them must
            // already be assigned at this point.
            this.productDetailsUseCaseProvider = RA.c_2.d(PresenterProvider.create(this.useCaseProvider, this.nextProvider, this.productProvider, this.cartProvider, this.wishlistProvider, this.mapperProvider, this.abTestProvider, profile));
            this.cartRepositoryProvider = RA.c_2.d(SessionClientFactory.create(widgetComponent));
            // timeProvider is read in the second pass. Assigning it anywhere after
            // initializeSecondBindings would leave the options presenter with a null input.
            this.timeProvider = new MerchantApiProvider(dependencies);
        }

        /**
         * Relies on userProvider and timeProvider from the first pass. Within this method, each
         * local alias is created before the factory that consumes it.
         */
        private void initializeSecondBindings(ApiModule apiModule, WidgetComponent widgetComponent, ProductDetailsModule.ProductDetailsProviders productDetailsProviders, PayNowCoordinatorProvider payNowCoordinatorProvider, ProductDetailsModule.ProductDetailsDependencies dependencies, ProductDetailsModule.ProductDetailsArgs args) {
            ServiceProviderSource serviceProviderSource = new ServiceProviderSource(dependencies);
            this.serviceProvider = serviceProviderSource;
            // Scoped, so injectMembers and pricingProvider share one options presenter per
            // component.
            RA.h_2 productOptionsPresenter = RA.c_2.d(ProductOptionsPresenterFactory.create(this.timeProvider, serviceProviderSource));
            this.productOptionsPresenterProvider = productOptionsPresenter;
            this.pricingProvider = RA.c_2.d(ModelProvider.create(productDetailsProviders, productOptionsPresenter));
            RA.h_2 navigationSourceCache = new NavigationSourceCacheProvider(dependencies);
            this.shippingProvider = navigationSourceCache;
            this.presenterFactoryProvider = RA.c_2.d(InteractorProvider.create(productDetailsProviders, navigationSourceCache, this.userProvider));
            RA.h_2 localeSettings = new LocaleSettingsProvider(dependencies);
            this.wishlistFactoryProvider = localeSettings;
            this.reviewsFactoryProvider = RA.c_2.d(ConfigProvider.create(productDetailsProviders, localeSettings));
            this.deliveryLocationsProvider = new DeliveryLocationsProvider(dependencies);
            this.recommendationProvider = new RecommendationRepositoryProvider(dependencies);
            this.cartContentsProvider = new CartContentsProvider(dependencies);
            this.favoritesProvider = new FavoritesRepositoryProvider(dependencies);
            RA.h_2 catalogBlockMapper = new CatalogBlockMapperProvider(dependencies);
            this.catalogBlockMapperProvider = catalogBlockMapper;
            // Not scoped: each get maps the catalog block mapper again.
            this.mappedCatalogProvider = CatalogMapperFactory.create(catalogBlockMapper);
            this.navigatorProvider = RA.c_2.d(NavigatorProvider.create(productDetailsProviders));
            ProviderSetProvider providerSet = new ProviderSetProvider(dependencies);
            this.providerSetProvider = providerSet;
            // This screen factory is unscoped, but it is wrapped in a scoped controller on the
            // next line, so consumers get one instance per component.
            RA.h_2 productScreen = ProductScreenFactory.create(this.deliveryLocationsProvider, this.recommendationProvider, this.cartContentsProvider, this.favoritesProvider, this.mappedCatalogProvider, this.navigatorProvider, providerSet, serviceProviderSource);
            this.productScreenProvider = productScreen;
            this.presenterProvider = RA.c_2.d(ControllerProvider.create(productDetailsProviders, productScreen));
            this.priceProvider = RA.c_2.d(ImageLoaderFactory.create(widgetComponent, this.useCaseProvider));
            // AddToCartAnimationFactory.create is called once here, and the scoped ViewProvider
            // keeps its result.
            this.priceFormatProvider = RA.c_2.d(ViewProvider.create(productDetailsProviders, AddToCartAnimationFactory.create()));
            VibrationServiceProvider vibrationService = new VibrationServiceProvider(dependencies);
            this.vibrationServiceProvider = vibrationService;
            // Must come after priceFormatProvider, reviewsFactoryProvider and wishlistProvider,
            // which are its inputs.
            this.reviewsProvider = RA.c_2.d(AddToCartDelegateProvider.create(productDetailsProviders, this.priceFormatProvider, this.reviewsFactoryProvider, this.wishlistProvider, vibrationService));
        }

        /**
         * Most overrides below just pass a dependency through RA.g_2.d. The few backed by provider
         * fields return the per-component scoped instance instead.
         */
        @Override
        public PayNowService getNavigator() {
            return (PayNowService) RA.g_2.d(this.factoryHolder.getNavigator());
        }

        @Override
        public CacheStore getTheme() {
            return (CacheStore) RA.g_2.d(this.factoryHolder.getTheme());
        }

        @Override
        public Navigator getSessionStore() {
            return (Navigator) RA.g_2.d(this.factoryHolder.getSessionStore());
        }

        @Override
        public PackageNameSource getPackageNameSource() {
            return (PackageNameSource) RA.g_2.d(this.factoryHolder.getPackageNameSource());
        }

        @Override
        public InfoMessageFactoryProvider getInfoMessageFactoryProvider() {
            return (InfoMessageFactoryProvider) RA.g_2.d(this.factoryHolder.getInfoMessageFactoryProvider());
        }

        @Override
        public PaymentIconProvider getPaymentIconProvider() {
            return (PaymentIconProvider) RA.g_2.d(this.factoryHolder.getPaymentIconProvider());
        }

        @Override
        public OrderListMapper getAbTestProvider() {
            // Returns the scoped optional-service binding, which was created with an always-empty
            // Optional.
            return (OrderListMapper) this.abTestProvider.get();
        }

        @Override
        public OrderInteractor getOrderInteractor() {
            return (OrderInteractor) RA.g_2.d(this.factoryHolder.getOrderInteractor());
        }

        @Override
        public Fetcher getFetcher() {
            return (Fetcher) RA.g_2.d(this.factoryHolder.getFetcher());
        }

        @Override
        public Submitter getSubmitter() {
            return (Submitter) RA.g_2.d(this.factoryHolder.getSubmitter());
        }

        @Override
        public DateFormatter getDateFormatter() {
            return (DateFormatter) RA.g_2.d(this.factoryHolder.getDefaultDateFormatter());
        }

        @Override
        public OrderCreator getOrderCreator() {
            return (OrderCreator) RA.g_2.d(this.factoryHolder.getOrderCreator());
        }

        @Override
        public UseCase getInviteLinks() {
            // Served from the scoped sessionProvider, not from dependencies.
            return (UseCase) this.sessionProvider.get();
        }

        @Override
        public Lookup getLookup() {
            return (Lookup) RA.g_2.d(this.factoryHolder.getLookup());
        }

        @Override
        public SubscriptionsInteractor getSubscriptionsInteractor() {
            return (SubscriptionsInteractor) RA.g_2.d(this.factoryHolder.getSubscriptionsInteractor());
        }

        @Override
        public ProductOptionsDataHolder getProductOptionsComponent() {
            return (ProductOptionsDataHolder) this.pricingProvider.get();
        }

        @Override
        public ScreenComponents getScreenComponents() {
            return (ScreenComponents) RA.g_2.d(this.factoryHolder.getScreenComponents());
        }

        @Override
        public KeyboardStatusRelay getKeyboardStatusRelay() {
            return (KeyboardStatusRelay) RA.g_2.d(this.factoryHolder.getKeyboardStatusRelay());
        }

        @Override
        public VibrationService getVibrationService() {
            return (VibrationService) RA.g_2.d(this.factoryHolder.getVibrationService());
        }

        @Override
        public PayNowInteractor getConfigProvider() {
            return (PayNowInteractor) this.configProvider.get();
        }

        @Override
        public CartModificationInteractorFactory getCartModificationInteractorFactory() {
            // Backed by getNetworkClient on the dependencies, not by networkProvider, which holds
            // the empty Optional.
            return (CartModificationInteractorFactory) RA.g_2.d(this.factoryHolder.getNetworkClient());
        }

        @Override
        public ErrorHandler getErrorHandler() {
            return (ErrorHandler) RA.g_2.d(this.factoryHolder.getErrorHandler());
        }

        @Override
        public ScreenBinding getProductDetailsUseCase() {
            // A new screen binding is built on each call, but it wraps the single scoped
            // presenter.
            return CatalogFactory.provide(this.pricingModule, (PayNowPresenter) this.productDetailsUseCaseProvider.get());
        }

        @Override
        public DateFormatter getDefaultDateFormatter() {
            return (DateFormatter) RA.g_2.d(this.factoryHolder.getDefaultDateFormatter());
        }

        @Override
        public StateHolder getDataStore() {
            return (StateHolder) this.cartRepositoryProvider.get();
        }

        /**
         * Each coordinator getter calls a different coreModule method with the same scoped
         * consumer handle, so all coordinators in one component share that handle.
         */
        @Override
        public MembersInjector getAlsalorWidgetCoordinator() {
            return ProductDetailsAnalyticsBinder.bindAnalyticsTracker(this.coreModule, (ConsumerHandle) this.resourcesProvider.get());
        }

        @Override
        public MembersInjector getInjectionBinding() {
            return ProductDetailsBinder.bindDetailsLoader(this.coreModule, (ConsumerHandle) this.resourcesProvider.get());
        }

        @Override
        public RateOrderView getProductDetailsRepository() {
            // Shares the presenter instance with getProductDetailsUseCase and differs only in the
            // wrapping factory.
            return DetailFactory.provide(this.pricingModule, (PayNowPresenter) this.productDetailsUseCaseProvider.get());
        }

        @Override
        public StringResolver getStringResolver() {
            return (StringResolver) RA.g_2.d(this.factoryHolder.getStringResolver());
        }

        @Override
        public ChatRepository getChatRepository() {
            return (ChatRepository) RA.g_2.d(this.factoryHolder.getChatRepository());
        }

        @Override
        public OfflineSyncSession getAnalytics() {
            return (OfflineSyncSession) RA.g_2.d(this.factoryHolder.getAnalytics());
        }

        @Override
        public MerchantRepository getMerchantRepository() {
            return (MerchantRepository) RA.g_2.d(this.factoryHolder.getMerchantRepository());
        }

        @Override
        public SessionInteractor getSessionInteractor() {
            return (SessionInteractor) RA.g_2.d(this.factoryHolder.getSessionInteractor());
        }

        @Override
        public TimeSlotProvider getTimeSlotProvider() {
            return (TimeSlotProvider) RA.g_2.d(this.factoryHolder.getTimeSlotProvider());
        }

        @Override
        public MembersInjector getCurrencyFormatter() {
            return ProductDetailsNavigatorBinder.bindDetailsNavigator(this.coreModule, (ConsumerHandle) this.resourcesProvider.get());
        }

        @Override
        public LocaleSettings getRepository() {
            return (LocaleSettings) RA.g_2.d(this.factoryHolder.getRepository());
        }

        @Override
        public ProviderSet getProviderSet() {
            return (ProviderSet) RA.g_2.d(this.factoryHolder.getProviderSet());
        }

        @Override
        public PhoneValidator getPhoneValidator() {
            return (PhoneValidator) RA.g_2.d(this.factoryHolder.getPhoneValidator());
        }

        @Override
        public Logger getLogger() {
            return (Logger) RA.g_2.d(this.factoryHolder.getLogger());
        }

        @Override
        public MembersInjector getPresenterFactory() {
            return ProductDetailsWishlistBinder.bindWishlistManager(this.coreModule, (ConsumerHandle) this.resourcesProvider.get());
        }

        @Override
        public MembersInjector getRouter() {
            return ProductDetailsCurrencyBinder.bindCurrencyFormatter(this.coreModule, (ConsumerHandle) this.resourcesProvider.get());
        }

        @Override
        public WalletTopUpService getWalletTopUpService() {
            return (WalletTopUpService) RA.g_2.d(this.factoryHolder.getWalletTopUpService());
        }

        @Override
        public Synchronizer getSynchronizer() {
            return (Synchronizer) RA.g_2.d(this.factoryHolder.getSynchronizer());
        }

        @Override
        public CartContentsInteractor getCartContentsInteractor() {
            return (CartContentsInteractor) RA.g_2.d(this.factoryHolder.getCartContentsInteractor());
        }

        @Override
        public ChatExternalInteractor getChatExternalInteractor() {
            return (ChatExternalInteractor) RA.g_2.d(this.factoryHolder.getChatExternalInteractor());
        }

        @Override
        public SettingsComponent getPermissionChecker() {
            return (SettingsComponent) RA.g_2.d(this.factoryHolder.getPermissionChecker());
        }

        @Override
        public ServiceProvider getServiceProvider() {
            return (ServiceProvider) RA.g_2.d(this.factoryHolder.getServiceProvider());
        }

        @Override
        public ContentUriHandler getContentUriHandler() {
            return (ContentUriHandler) RA.g_2.d(this.factoryHolder.getContentUriHandler());
        }

        @Override
        public SessionRevampInteractor getSessionRevampInteractor() {
            return (SessionRevampInteractor) RA.g_2.d(this.factoryHolder.getSessionRevampInteractor());
        }

        @Override
        public PaymentPartFormatter getPaymentPartFormatter() {
            return (PaymentPartFormatter) RA.g_2.d(this.factoryHolder.getPaymentPartFormatter());
        }

        @Override
        public ImageLoader getImageLoader() {
            return (ImageLoader) RA.g_2.d(this.factoryHolder.getImageLoader());
        }

        @Override
        public CheckoutPublicKeyProvider getCheckoutPublicKeyProvider() {
            return (CheckoutPublicKeyProvider) RA.g_2.d(this.factoryHolder.getCheckoutPublicKeyProvider());
        }

        @Override
        public ApiDataSource getApiDataSource() {
            return (ApiDataSource) RA.g_2.d(this.factoryHolder.getApiDataSource());
        }

        @Override
        public ConsumerHandle getConsumerHandle() {
            return (ConsumerHandle) this.resourcesProvider.get();
        }

        /**
         * A new presenter is built on every call. Scoped inputs such as the screen, state,
         * settings, price and add-to-cart delegate are shared between those presenters.
         */
        @Override
        public ProductDetailsPresenter getPresenter() {
            return new ProductDetailsPresenter(this.bindingModule,
                    (MerchantRepository) RA.g_2.d(this.factoryHolder.getMerchantRepository()),
                    (DeliveryLocationsInteractor) RA.g_2.d(this.factoryHolder.getProductRepository()),
                    (BaseDispatchedUseCase) RA.g_2.d(this.factoryHolder.getFeatureFlags()),
                    (FavoritesRepository) RA.g_2.d(this.factoryHolder.getFavoritesRepository()),
                    (TimeSlotProvider) RA.g_2.d(this.factoryHolder.getTimeSlotProvider()),
                    (CartModificationInteractorFactory) RA.g_2.d(this.factoryHolder.getNetworkClient()),
                    SettingsProvider.provide(this.dataModule), (ProductScreen) this.presenterProvider.get(), (ProductState) this.deviceInfoProvider.get(), (SettingsHolder) this.settingsProvider.get(), (ErrorHandler) RA.g_2.d(this.factoryHolder.getErrorHandler()), (LocaleSettings) RA.g_2.d(this.factoryHolder.getRepository()), (PayNowManager) this.priceProvider.get(), (PayNowService) RA.g_2.d(this.factoryHolder.getNavigator()), (MessageSink) RA.g_2.d(this.factoryHolder.getRecommendationsRepository()), (Logger) RA.g_2.d(this.factoryHolder.getLogger()), (MembersInjector) RA.g_2.d(this.factoryHolder.getDeviceInfoProvider()), (AppScreen) this.userProvider.get(), (NavigationSourceCache) RA.g_2.d(this.factoryHolder.getNavigationSourceCache()), (NavigationSourceStateHolder) this.presenterFactoryProvider.get(), (VibrationService) RA.g_2.d(this.factoryHolder.getVibrationService()), (ProviderSet) RA.g_2.d(this.factoryHolder.getProviderSet()), (AddToCartDelegate) this.reviewsProvider.get());
        }

        @Override
        public FullScreenNotificationShower getRemoteConfig() {
            return (FullScreenNotificationShower) RA.g_2.d(this.factoryHolder.getRemoteConfig());
        }

        @Override
        public MembersInjector getHttpClient() {
            return ProductDetailsSizeGuideBinder.bindSizeGuideLoader(this.coreModule, (ConsumerHandle) this.resourcesProvider.get());
        }

        /**
         * Delegates directly to member injection, and the injected fragment is not kept.
         */
        @Override
        public void attachState(ProductDetailsFragment productDetailsFragment) {
            injectMembers(productDetailsFragment);
        }

        @Override
        public RingtonePlayer getNotifier() {
            return (RingtonePlayer) RA.g_2.d(this.factoryHolder.getNotifier());
        }

        @Override
        public LoggerBackend getLoyaltyModule() {
            return (LoggerBackend) this.loyaltyProvider.get();
        }

        @Override
        public Mutator getMutator() {
            return (Mutator) RA.g_2.d(this.factoryHolder.getMutator());
        }

        @Override
        public MembersInjector getSizeGuideLoader() {
            return ProductDetailsReviewsBinder.bindReviewsLoader(this.coreModule, (ConsumerHandle) this.resourcesProvider.get());
        }

        @Override
        public SystemTimeInteractor getSystemTimeInteractor() {
            return (SystemTimeInteractor) RA.g_2.d(this.factoryHolder.getSystemTimeInteractor());
        }

        @Override
        public Loader getRetryPolicy() {
            return (Loader) RA.g_2.d(this.factoryHolder.getRetryPolicy());
        }

        /**
         * This provider and the ones below it are unscoped adapters: each get reads the dependency
         * again, and a null value is handled by RA.g_2.d.
         */
        private static final class ShippingProvider implements RA.h_2 {
            private final ProductDetailsModule.ProductDetailsDependencies factoryHolder;

            ShippingProvider(ProductDetailsModule.ProductDetailsDependencies dependencies) {
                this.factoryHolder = dependencies;
            }

            @Override
            public FullScreenNotificationShower get() {
                return (FullScreenNotificationShower) RA.g_2.d(this.factoryHolder.getRemoteConfig());
            }
        }

        private static final class PayNowServiceProvider implements RA.h_2 {
            private final ProductDetailsModule.ProductDetailsDependencies factoryHolder;

            PayNowServiceProvider(ProductDetailsModule.ProductDetailsDependencies dependencies) {
                this.factoryHolder = dependencies;
            }

            @Override
            public PayNowService get() {
                return (PayNowService) RA.g_2.d(this.factoryHolder.getNavigator());
            }
        }

        private static final class FieldProvider implements RA.h_2 {
            private final ProductDetailsModule.ProductDetailsDependencies factoryHolder;

            FieldProvider(ProductDetailsModule.ProductDetailsDependencies dependencies) {
                this.factoryHolder = dependencies;
            }

            @Override
            public OfflineSyncSession get() {
                return (OfflineSyncSession) RA.g_2.d(this.factoryHolder.getAnalytics());
            }
        }

        private static final class AppStateInstanceProvider implements RA.h_2 {
            private final ProductDetailsModule.ProductDetailsDependencies factoryHolder;

            AppStateInstanceProvider(ProductDetailsModule.ProductDetailsDependencies dependencies) {
                this.factoryHolder = dependencies;
            }

            @Override
            public AppStateProvider get() {
                return (AppStateProvider) RA.g_2.d(this.factoryHolder.getAppStateProvider());
            }
        }

        private static final class LoyaltyProvider implements RA.h_2 {
            private final ProductDetailsModule.ProductDetailsDependencies factoryHolder;

            LoyaltyProvider(ProductDetailsModule.ProductDetailsDependencies dependencies) {
                this.factoryHolder = dependencies;
            }

            @Override
            public ErrorHandler get() {
                return (ErrorHandler) RA.g_2.d(this.factoryHolder.getErrorHandler());
            }
        }

        private static final class ServiceProviderSource implements RA.h_2 {
            private final ProductDetailsModule.ProductDetailsDependencies factoryHolder;

            ServiceProviderSource(ProductDetailsModule.ProductDetailsDependencies dependencies) {
                this.factoryHolder = dependencies;
            }

            @Override
            public ServiceProvider get() {
                return (ServiceProvider) RA.g_2.d(this.factoryHolder.getServiceProvider());
            }
        }

        private static final class MerchantApiProvider implements RA.h_2 {
            private final ProductDetailsModule.ProductDetailsDependencies factoryHolder;

            MerchantApiProvider(ProductDetailsModule.ProductDetailsDependencies dependencies) {
                this.factoryHolder = dependencies;
            }

            @Override
            public MerchantApi get() {
                return (MerchantApi) RA.g_2.d(this.factoryHolder.getOrderRepository());
            }
        }

        private static final class NavigationSourceCacheProvider implements RA.h_2 {
            private final ProductDetailsModule.ProductDetailsDependencies factoryHolder;

            NavigationSourceCacheProvider(ProductDetailsModule.ProductDetailsDependencies dependencies) {
                this.factoryHolder = dependencies;
            }

            @Override
            public NavigationSourceCache get() {
                return (NavigationSourceCache) RA.g_2.d(this.factoryHolder.getNavigationSourceCache());
            }
        }

        private static final class LocaleSettingsProvider implements RA.h_2 {
            private final ProductDetailsModule.ProductDetailsDependencies factoryHolder;

            LocaleSettingsProvider(ProductDetailsModule.ProductDetailsDependencies dependencies) {
                this.factoryHolder = dependencies;
            }

            @Override
            public LocaleSettings get() {
                return (LocaleSettings) RA.g_2.d(this.factoryHolder.getRepository());
            }
        }

        private static final class CartContentsProvider implements RA.h_2 {
            private final ProductDetailsModule.ProductDetailsDependencies factoryHolder;

            CartContentsProvider(ProductDetailsModule.ProductDetailsDependencies dependencies) {
                this.factoryHolder = dependencies;
            }

            @Override
            public CartContentsInteractor get() {
                return (CartContentsInteractor) RA.g_2.d(this.factoryHolder.getCartContentsInteractor());
            }
        }

        private static final class FavoritesRepositoryProvider implements RA.h_2 {
            private final ProductDetailsModule.ProductDetailsDependencies factoryHolder;

            FavoritesRepositoryProvider(ProductDetailsModule.ProductDetailsDependencies dependencies) {
                this.factoryHolder = dependencies;
            }

            @Override
            public FavoritesRepository get() {
                return (FavoritesRepository) RA.g_2.d(this.factoryHolder.getFavoritesRepository());
            }
        }

        private static final class CatalogBlockMapperProvider implements RA.h_2 {
            private final ProductDetailsModule.ProductDetailsDependencies factoryHolder;

            CatalogBlockMapperProvider(ProductDetailsModule.ProductDetailsDependencies dependencies) {
                this.factoryHolder = dependencies;
            }

            @Override
            public CatalogBlockMapper get() {
                return (CatalogBlockMapper) RA.g_2.d(this.factoryHolder.getCatalogBlockMapper());
            }
        }

        private static final class ProviderSetProvider implements RA.h_2 {
            private final ProductDetailsModule.ProductDetailsDependencies factoryHolder;

            ProviderSetProvider(ProductDetailsModule.ProductDetailsDependencies dependencies) {
                this.factoryHolder = dependencies;
            }

            @Override
            public ProviderSet get() {
                return (ProviderSet) RA.g_2.d(this.factoryHolder.getProviderSet());
            }
        }

        private static final class DeliveryLocationsProvider implements RA.h_2 {
            private final ProductDetailsModule.ProductDetailsDependencies factoryHolder;

            DeliveryLocationsProvider(ProductDetailsModule.ProductDetailsDependencies dependencies) {
                this.factoryHolder = dependencies;
            }

            @Override
            public DeliveryLocationsInteractor get() {
                return (DeliveryLocationsInteractor) RA.g_2.d(this.factoryHolder.getProductRepository());
            }
        }

        private static final class VibrationServiceProvider implements RA.h_2 {
            private final ProductDetailsModule.ProductDetailsDependencies factoryHolder;

            VibrationServiceProvider(ProductDetailsModule.ProductDetailsDependencies dependencies) {
                this.factoryHolder = dependencies;
            }

            @Override
            public VibrationService get() {
                return (VibrationService) RA.g_2.d(this.factoryHolder.getVibrationService());
            }
        }

        private static final class RecommendationRepositoryProvider implements RA.h_2 {
            private final ProductDetailsModule.ProductDetailsDependencies factoryHolder;

            RecommendationRepositoryProvider(ProductDetailsModule.ProductDetailsDependencies dependencies) {
                this.factoryHolder = dependencies;
            }

            @Override
            public RecommendationRepository get() {
                return (RecommendationRepository) RA.g_2.d(this.factoryHolder.getAnalyticsTracker());
            }
        }
    }

    // Wraps the delegate's value in a present Optional
    private static final class OptionalProvider implements RA.h_2 {
        private final RA.h_2 provider;

        private OptionalProvider(RA.h_2 provider) {
            // The delegate is checked here, so a null provider fails when the provider is created
            // rather than at get.
            this.provider = (RA.h_2) RA.g_2.b(provider);
        }

        private static RA.h_2 create(RA.h_2 provider) {
            return new OptionalProvider(provider);
        }

        @Override
        public Optional get() {
            return Optional.of(this.provider.get());
        }
    }
}
