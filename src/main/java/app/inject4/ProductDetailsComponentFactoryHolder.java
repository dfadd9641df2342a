/*
 * Builds the product details dependency graph: factory() hands out a stateless factory whose
 * create checks its two inputs and constructs one component with fresh module objects. The
 * component constructor wires 46 provider fields in two ordered passes, the second reading
 * providers the first has already set. Callers then either ask for objects through the getter
 * overrides or call attachState to fill a fragment's fields. Both paths draw on scoped providers
 * that resolve once per component, unscoped adapters that re-read the dependencies object on every
 * get, and module methods called anew on each request.
 */
package app.inject4;

import addtocart.AddToCartAnimationFactory;
import app.addtocart.AddToCartDelegate;
import app.analytics7.MessageSink;
import app.analytics7.ProductScreen;
import app.analytics7.ProductScreenFactory;
import app.analytics7.ProductState;
import app.analytics7.SettingsHolder;
import app.paynow.di.ApiModule;
import api.ApiRepository;
import api.ApiService;
import app.core.args.KeyboardStatusRelay;
import app.core.args.Navigator;
import app.core.args.RingtonePlayer;
import di.provider.LoggerBackend;
import di.provider.ModuleProvider;
import app.data.cache.CacheStore;
import app.callbacks4.PhoneValidator;
import app.callbacks4.ProviderSet;
import app.callbacks4.ServiceProvider;
import app.catalog.mapper.CatalogBlockMapper;
import chat.ChatExternalInteractor;
import tasks.CheckoutPublicKeyProvider;
import app.injection.session.ApiClientProvider;
import app.cart2.CartContentsInteractor;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.crashreporting.Logger;
import data.provider.InfoMessageFactoryProvider;
import app.datasource.ApiDataSource;
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;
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
import images.ImageLoader;
import com.ixbevex.paynow.model.interactor.PayNowInteractor;
import app.orders.listener.CourierPayNowActionHandler;
import app.orders.listener.SettingsDialogView;
import com.ixbevex.core.model.data.locale.LocaleManager;
import app.order.provider.OrderListMapper;
import mapping.CatalogMapperFactory;
import app.merchant4.MerchantApi;
import app.merchant4.MerchantRepository;
import app.chat4.ChatRepository;
import ru.terrakok.cicerone.Cicerone;
import app.cart2.CartModificationInteractorFactory;
import app.di.modules.PayNowPresenter;
import app.di.modules.PresenterProvider;
import app.di.modules.RateOrderView;
import app.di.modules.ScreenBinding;
import app.provider4.NavigationSourceCache;
import app.offline.OfflineSyncSession;
import com.ixbevex.toyou.android.AppStateProvider;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import com.ixbevex.paynow.utils.PayNowManager;
import com.ixbevex.core.model.data.service.PayNowService;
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
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import interactor.SessionRevampInteractor;
import app.settings.SettingsComponent;
import app.payment5.StateHolder;
import app.subscriptions.SubscriptionsInteractor;
import app.time.SystemTimeInteractor;
import app.tracking2.FullScreenNotificationShower;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.PaymentIconProvider;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;
import usecase.UseCase;
import vibration.VibrationService;
import app.cart.view.CartPresenterInjector;
import app.cart.view.OrderEventBridge;
import com.ixbevex.catalog.ui.productdetails.ProductDetailsFragment;
import app.wallet.service.WalletTopUpService;
import com.ixbevex.catalog.presentation.productdetails.ProductDetailsPresenter;

import java.util.Optional;
import app.core.viewmodel.ClientProvider;

public abstract class ProductDetailsComponentFactoryHolder {
    // Shared provider that always yields an empty Optional
    private static final dagger.internal.Provider emptyOptionalProvider = dagger.internal.InstanceFactory.create(Optional.empty());

    /**
     * Returns a new factory on each call; it holds no state, so separate instances behave the
     * same.
     */
    public static ProductDetailsModule.ProductDetailsViewBase.ViewFactory factory() {
        return new Factory();
    }

    /**
     * Hands every component the one static provider, so all graphs share the same empty Optional,
     * which is immutable and so can be shared across them.
     */
    private static dagger.internal.Provider getEmptyOptionalProvider() {
        return emptyOptionalProvider;
    }

    /**
     * Checks both arguments with dagger.internal.Preconditions.b before any wiring, so a null argument fails here and not
     * later inside a provider's get.
     */
    private static final class Factory implements ProductDetailsModule.ProductDetailsViewBase.ViewFactory {
        @Override
        public ProductDetailsModule.ProductDetailsViewBase create(ProductDetailsModule.ProductDetailsArgs args, ProductDetailsModule.ProductDetailsDependencies dependencies) {
            dagger.internal.Preconditions.checkNotNull(args);
            dagger.internal.Preconditions.checkNotNull(dependencies);
            // Module objects are created here for each component, so no module state is shared
            // between two product details graphs built by the same factory.
            return new ProductDetailsComponentImpl(new ApiModule(), new WidgetComponent(), new ProductDetailsModule.ProductDetailsProviders(), new PayNowCoordinatorProvider(), dependencies, args);
        }
    }

    /**
     * Holds scoped providers (those wrapped by dagger.internal.DoubleCheck.d) as fields, so each scoped binding
     * resolves at most once per component. Unwrapped providers rebuild or re-fetch on every get.
     */
    private static final class ProductDetailsComponentImpl extends ProductDetailsModule.ProductDetailsViewBase {
        /**
         * Every pass-through getter and adapter reads this on each call; nothing read from it is
         * cached in this class unless a scoped provider wraps the read.
         */
        private final ProductDetailsModule.ProductDetailsDependencies factoryHolder;
        /**
         * Passed to each coordinator binder together with the scoped Cicerone; the binders call
         * its provide methods on every request.
         */
        private final PayNowCoordinatorProvider coreModule;
        private final ProductDetailsComponentImpl self;
        /**
         * Used directly, outside any provider, by newLoyaltyModule,
         * newProductDetailsPresenterFactory and getPresenter, so those module calls repeat on each
         * use.
         */
        private final ProductDetailsModule.ProductDetailsProviders dataModule;
        /**
         * Handed unchanged as the first constructor argument of every presenter built by
         * getPresenter.
         */
        private final ProductDetailsModule.ProductDetailsArgs bindingModule;
        /**
         * Used directly by newPricingComponent, getProductDetailsUseCase and
         * getProductDetailsRepository, whose module calls therefore run on each request.
         */
        private final WidgetComponent pricingModule;
        /**
         * Scoped; getPresenter casts its value to ProductState, and it is also an input to the
         * scoped session provider.
         */
        private dagger.internal.Provider deviceInfoProvider;
        private dagger.internal.Provider settingsProvider;
        /**
         * Scoped use case built from the device info and settings providers; getInviteLinks
         * returns this same instance on every call.
         */
        private dagger.internal.Provider sessionProvider;
        private dagger.internal.Provider resourcesProvider;
        private dagger.internal.Provider configProvider;
        /**
         * Holds the adapter that reads getRemoteConfig, despite the field name; it feeds both the
         * loyalty and the bundle use case providers.
         */
        private dagger.internal.Provider appStateProvider;
        /**
         * Scoped; its value is cast to AppScreen both for the fragment router and for the
         * presenter, so both receive one instance.
         */
        private dagger.internal.Provider userProvider;
        private dagger.internal.Provider loyaltyProvider;
        private dagger.internal.Provider sharedPrefsProvider;
        private dagger.internal.Provider clientProvider;
        private dagger.internal.Provider cartProvider;
        /**
         * Holds the shared provider of an empty Optional, which is the only input to the scoped ab
         * test provider.
         */
        private dagger.internal.Provider networkProvider;
        private dagger.internal.Provider abTestProvider;
        private dagger.internal.Provider useCaseProvider;
        private dagger.internal.Provider nextProvider;
        private dagger.internal.Provider productProvider;
        private dagger.internal.Provider wishlistProvider;
        private dagger.internal.Provider pricingRepositoryProvider;
        private dagger.internal.Provider mapperProvider;
        private dagger.internal.Provider widgetTypeProvider;
        private dagger.internal.Provider optionalWidgetTypeProvider;
        private dagger.internal.Provider profileProvider;
        private dagger.internal.Provider productDetailsUseCaseProvider;
        private dagger.internal.Provider cartRepositoryProvider;
        private dagger.internal.Provider timeProvider;
        private dagger.internal.Provider serviceProvider;
        private dagger.internal.Provider productOptionsPresenterProvider;
        private dagger.internal.Provider pricingProvider;
        private dagger.internal.Provider shippingProvider;
        private dagger.internal.Provider presenterFactoryProvider;
        private dagger.internal.Provider wishlistFactoryProvider;
        private dagger.internal.Provider reviewsFactoryProvider;
        private dagger.internal.Provider deliveryLocationsProvider;
        private dagger.internal.Provider recommendationProvider;
        private dagger.internal.Provider cartContentsProvider;
        private dagger.internal.Provider favoritesProvider;
        private dagger.internal.Provider catalogBlockMapperProvider;
        private dagger.internal.Provider mappedCatalogProvider;
        private dagger.internal.Provider navigatorProvider;
        private dagger.internal.Provider providerSetProvider;
        private dagger.internal.Provider productScreenProvider;
        private dagger.internal.Provider presenterProvider;
        private dagger.internal.Provider priceProvider;
        private dagger.internal.Provider priceFormatProvider;
        private dagger.internal.Provider vibrationServiceProvider;
        private dagger.internal.Provider reviewsProvider;

        /**
         * Stores the modules first, then wires providers, so the helper methods that read these
         * fields work as soon as construction ends.
         */
        private ProductDetailsComponentImpl(ApiModule apiModule, WidgetComponent widgetComponent, ProductDetailsModule.ProductDetailsProviders productDetailsProviders, PayNowCoordinatorProvider payNowCoordinatorProvider, ProductDetailsModule.ProductDetailsDependencies dependencies, ProductDetailsModule.ProductDetailsArgs args) {
            this.self = this;
            this.factoryHolder = dependencies;
            this.pricingModule = widgetComponent;
            this.coreModule = payNowCoordinatorProvider;
            this.dataModule = productDetailsProviders;
            this.bindingModule = args;
            // Must run first: the second pass reads the time, user, use case and wishlist provider
            // fields that this pass assigns, and would otherwise see them still null.
            initializeFirstBindings(apiModule, widgetComponent, productDetailsProviders, payNowCoordinatorProvider, dependencies, args);
            initializeSecondBindings(apiModule, widgetComponent, productDetailsProviders, payNowCoordinatorProvider, dependencies, args);
        }

        /**
         * Sets fields on a fragment the caller already created, and returns the same instance for
         * chaining. Dependency-backed values pass through dagger.internal.Preconditions.d, and scoped providers hand back
         * their cached instances.
         */
        private ProductDetailsFragment injectMembers(ProductDetailsFragment productDetailsFragment) {
            CartPresenterInjector.setStore(productDetailsFragment, (DateFormatter) dagger.internal.Preconditions.checkNotNullFromComponent(this.factoryHolder.getDefaultDateFormatter()));
            CartPresenterInjector.setClock(productDetailsFragment, (KeyboardStatusRelay) dagger.internal.Preconditions.checkNotNullFromComponent(this.factoryHolder.getKeyboardStatusRelay()));
            CartPresenterInjector.setCurrency(productDetailsFragment, (StringResolver) dagger.internal.Preconditions.checkNotNullFromComponent(this.factoryHolder.getStringResolver()));
            CartPresenterInjector.setAnalytics(productDetailsFragment, (OfflineSyncSession) dagger.internal.Preconditions.checkNotNullFromComponent(this.factoryHolder.getAnalytics()));
            CartPresenterInjector.setTracker(productDetailsFragment, (LocaleManager) dagger.internal.Preconditions.checkNotNullFromComponent(this.factoryHolder.getRepository()));
            CartPresenterInjector.setCatalog(productDetailsFragment, (ErrorHandler) dagger.internal.Preconditions.checkNotNullFromComponent(this.factoryHolder.getErrorHandler()));
            CartPresenterInjector.setLocationSource(productDetailsFragment, (LoggerBackend) loyaltyProvider.get());
            CartPresenterInjector.setNavigator(productDetailsFragment, newLoyaltyModule());
            CartPresenterInjector.setLogger(productDetailsFragment, newPricingComponent());
            CartPresenterInjector.setCartRepository(productDetailsFragment, (FeatureCoordinator) dagger.internal.Preconditions.checkNotNullFromComponent(this.factoryHolder.getDeviceInfoProvider()));
            CartPresenterInjector.setRouter(productDetailsFragment, (AppScreen) userProvider.get());
            CartPresenterInjector.setErrorHandler(productDetailsFragment, (NavigationSourceStateHolder) presenterFactoryProvider.get());
            CartPresenterInjector.setPlatform(productDetailsFragment, (ProductOptionsPresenter) productOptionsPresenterProvider.get());
            CartPresenterInjector.setDispatcher(productDetailsFragment, (GlideFlyAnimation) reviewsFactoryProvider.get());
            return productDetailsFragment;
        }

        private SettingsDialogView newPricingComponent() {
            return OptionalSearchFactoryBase.provide(this.pricingModule, Optional.of(WidgetTypeFactory.provide(this.pricingModule)), newCartRepository());
        }

        private CourierPayNowActionHandler newCartRepository() {
            return new CourierPayNowActionHandler((StateHolder) (this.cartRepositoryProvider).get(), (kotlinx.coroutines.flow.MutableSharedFlow) (this.pricingRepositoryProvider).get(), (StringResolver) dagger.internal.Preconditions.checkNotNullFromComponent(this.factoryHolder.getStringResolver()), newProductDetailsPresenterFactory());
        }

        private OrderEventBridge newShippingResolver() {
            return new OrderEventBridge((FeatureCoordinator) dagger.internal.Preconditions.checkNotNullFromComponent(this.factoryHolder.getDeviceInfoProvider()));
        }

        private SettingsDialogView.SettingsDialogListener newProductDetailsPresenterFactory() {
            return ScopeResolver.provide(this.dataModule, newShippingResolver());
        }

        private kotlinx.coroutines.flow.Flow newLoyaltyModule() {
            return SettingsResolver.provide(this.dataModule, SettingsProvider.provide(this.dataModule));
        }

        private void initializeFirstBindings(ApiModule apiModule, WidgetComponent widgetComponent, ProductDetailsModule.ProductDetailsProviders productDetailsProviders, PayNowCoordinatorProvider payNowCoordinatorProvider, ProductDetailsModule.ProductDetailsDependencies dependencies, ProductDetailsModule.ProductDetailsArgs args) {
            // Each DoubleCheck wrapper memoizes its delegate, so the first get builds the value
            // and later gets from any caller return that same instance.
            this.deviceInfoProvider = dagger.internal.DoubleCheck.provider(FactoryProvider.create(productDetailsProviders));
            dagger.internal.Provider settings = dagger.internal.DoubleCheck.provider(RouterProvider.create(productDetailsProviders));
            this.settingsProvider = settings;
            // Reads deviceInfoProvider and the local settings provider, so both must be assigned
            // before this line.
            this.sessionProvider = dagger.internal.DoubleCheck.provider(UseCaseProvider.create(productDetailsProviders, this.deviceInfoProvider, settings));
            // Scoped Cicerone shared by getConsumerHandle and every coordinator getter, so all
            // coordinators in one component are given the same Cicerone object.
            this.resourcesProvider = dagger.internal.DoubleCheck.provider(ClientProvider.of(payNowCoordinatorProvider));
            // Built from the api module and the ModuleProvider singleton; getConfigProvider casts
            // the scoped value to PayNowInteractor.
            this.configProvider = dagger.internal.DoubleCheck.provider(ApiService.create(apiModule, ModuleProvider.getInstance()));
            this.appStateProvider = new ShippingProvider(dependencies);
            dagger.internal.Provider user = dagger.internal.DoubleCheck.provider(RepositoryProvider.create(productDetailsProviders));
            this.userProvider = user;
            // Combines the scoped config, the remote config adapter and the scoped user provider;
            // the result is the LoggerBackend set on fragments and returned by getLoyaltyModule.
            this.loyaltyProvider = dagger.internal.DoubleCheck.provider(ApiRepository.create(apiModule, this.configProvider, this.appStateProvider, user));
            PayNowServiceProvider payNowService = new PayNowServiceProvider(dependencies);
            this.sharedPrefsProvider = payNowService;
            // Unscoped wrapper over the PayNowService adapter; its consumer, the scoped cart
            // provider, resolves at most once per component.
            dagger.internal.Provider apiClient = ApiClientProvider.create(payNowService);
            this.clientProvider = apiClient;
            this.cartProvider = dagger.internal.DoubleCheck.provider(ConfigFactory.create(widgetComponent, apiClient));
            dagger.internal.Provider emptyOptional = getEmptyOptionalProvider();
            this.networkProvider = emptyOptional;
            // Built on an absent Optional, so this factory receives no network value;
            // getAbTestProvider returns the scoped result cast to OrderListMapper.
            dagger.internal.Provider abTest = dagger.internal.DoubleCheck.provider(OptionalServiceFactory.create(widgetComponent, emptyOptional));
            this.abTestProvider = abTest;
            // Shared scoped input to both the presenter provider below and the PayNowManager
            // provider in the second pass, so both see one bundle instance.
            this.useCaseProvider = dagger.internal.DoubleCheck.provider(BundleFactory.create(widgetComponent, this.cartProvider, this.userProvider, abTest, this.appStateProvider));
            this.nextProvider = new FieldProvider(dependencies);
            this.productProvider = new AppStateInstanceProvider(dependencies);
            this.wishlistProvider = new LoyaltyProvider(dependencies);
            // Scoped; the same instance goes to the mapper provider and, cast to
            // MutableSharedFlow, to every courier action handler, so they share one flow.
            dagger.internal.Provider pricingRepository = dagger.internal.DoubleCheck.provider(SourceFactory.create(widgetComponent));
            this.pricingRepositoryProvider = pricingRepository;
            this.mapperProvider = dagger.internal.DoubleCheck.provider(RepositoryFactory.create(widgetComponent, pricingRepository));
            // Unscoped; wrapped by OptionalProvider into a present Optional, so a fresh widget
            // type value is produced on each get of the profile provider.
            dagger.internal.Provider widgetType = WidgetTypeFactory.create(widgetComponent);
            this.widgetTypeProvider = widgetType;
            dagger.internal.Provider optionalWidgetType = OptionalProvider.create(widgetType);
            this.optionalWidgetTypeProvider = optionalWidgetType;
            // Unscoped, so each get rebuilds the profile from the scoped Cicerone and a new
            // Optional of widget type.
            dagger.internal.Provider profile = ProfileFactory.create(widgetComponent, this.resourcesProvider, optionalWidgetType);
            this.profileProvider = profile;
            // Takes eight providers; its scoped PayNowPresenter is shared by
            // getProductDetailsUseCase and getProductDetailsRepository, so both wrap the same
            // presenter.
            this.productDetailsUseCaseProvider = dagger.internal.DoubleCheck.provider(PresenterProvider.create(this.useCaseProvider, this.nextProvider, this.productProvider, this.cartProvider, this.wishlistProvider, this.mapperProvider, this.abTestProvider, profile));
            // Scoped StateHolder returned by getDataStore and passed into every courier action
            // handler, so they share one state holder.
            this.cartRepositoryProvider = dagger.internal.DoubleCheck.provider(SessionClientFactory.create(widgetComponent));
            // Adapter that yields the MerchantApi from getOrderRepository; consumed by the product
            // options presenter in the second pass.
            this.timeProvider = new MerchantApiProvider(dependencies);
        }

        private void initializeSecondBindings(ApiModule apiModule, WidgetComponent widgetComponent, ProductDetailsModule.ProductDetailsProviders productDetailsProviders, PayNowCoordinatorProvider payNowCoordinatorProvider, ProductDetailsModule.ProductDetailsDependencies dependencies, ProductDetailsModule.ProductDetailsArgs args) {
            // One adapter serves both the product options presenter and the product screen
            // factory, so both read getServiceProvider through it.
            ServiceProviderSource serviceProviderSource = new ServiceProviderSource(dependencies);
            this.serviceProvider = serviceProviderSource;
            // Scoped; the same presenter is set on every injected fragment and is the input to the
            // scoped pricing provider behind getProductOptionsComponent.
            dagger.internal.Provider productOptionsPresenter = dagger.internal.DoubleCheck.provider(ProductOptionsPresenterFactory.create(this.timeProvider, serviceProviderSource));
            this.productOptionsPresenterProvider = productOptionsPresenter;
            this.pricingProvider = dagger.internal.DoubleCheck.provider(ModelProvider.create(productDetailsProviders, productOptionsPresenter));
            dagger.internal.Provider navigationSourceCache = new NavigationSourceCacheProvider(dependencies);
            this.shippingProvider = navigationSourceCache;
            // Scoped NavigationSourceStateHolder given to both the fragment error handler setter
            // and the presenter constructor.
            this.presenterFactoryProvider = dagger.internal.DoubleCheck.provider(InteractorProvider.create(productDetailsProviders, navigationSourceCache, this.userProvider));
            dagger.internal.Provider localeSettings = new LocaleSettingsProvider(dependencies);
            this.wishlistFactoryProvider = localeSettings;
            // Scoped; cast to GlideFlyAnimation for fragments and also an input to the add-to-cart
            // delegate provider.
            this.reviewsFactoryProvider = dagger.internal.DoubleCheck.provider(ConfigProvider.create(productDetailsProviders, localeSettings));
            this.deliveryLocationsProvider = new DeliveryLocationsProvider(dependencies);
            this.recommendationProvider = new RecommendationRepositoryProvider(dependencies);
            this.cartContentsProvider = new CartContentsProvider(dependencies);
            this.favoritesProvider = new FavoritesRepositoryProvider(dependencies);
            dagger.internal.Provider catalogBlockMapper = new CatalogBlockMapperProvider(dependencies);
            this.catalogBlockMapperProvider = catalogBlockMapper;
            // Unscoped mapping over the catalog block mapper adapter, so each get maps a freshly
            // read mapper.
            this.mappedCatalogProvider = CatalogMapperFactory.create(catalogBlockMapper);
            this.navigatorProvider = dagger.internal.DoubleCheck.provider(NavigatorProvider.create(productDetailsProviders));
            ProviderSetProvider providerSet = new ProviderSetProvider(dependencies);
            this.providerSetProvider = providerSet;
            // Unscoped, but it is read only through the scoped presenter provider below, so the
            // presenter receives one ProductScreen per component.
            dagger.internal.Provider productScreen = ProductScreenFactory.create(this.deliveryLocationsProvider, this.recommendationProvider, this.cartContentsProvider, this.favoritesProvider, this.mappedCatalogProvider, this.navigatorProvider, providerSet, serviceProviderSource);
            this.productScreenProvider = productScreen;
            this.presenterProvider = dagger.internal.DoubleCheck.provider(ControllerProvider.create(productDetailsProviders, productScreen));
            // Scoped PayNowManager built from the shared bundle use case; passed to every
            // presenter built by getPresenter.
            this.priceProvider = dagger.internal.DoubleCheck.provider(ImageLoaderFactory.create(widgetComponent, this.useCaseProvider));
            // Scoped, built from a new AddToCartAnimationFactory; its only reader in this class is
            // the add-to-cart delegate provider.
            this.priceFormatProvider = dagger.internal.DoubleCheck.provider(ViewProvider.create(productDetailsProviders, AddToCartAnimationFactory.create()));
            VibrationServiceProvider vibrationService = new VibrationServiceProvider(dependencies);
            this.vibrationServiceProvider = vibrationService;
            // Depends on three providers set earlier in this pass and on the wishlist field set in
            // the first pass; that field holds the ErrorHandler adapter.
            this.reviewsProvider = dagger.internal.DoubleCheck.provider(AddToCartDelegateProvider.create(productDetailsProviders, this.priceFormatProvider, this.reviewsFactoryProvider, this.wishlistProvider, vibrationService));
        }

        /**
         * Most overrides below just pass a dependency through dagger.internal.Preconditions.d. The few backed by provider
         * fields return the per-component scoped instance instead.
         */
        @Override
        public PayNowService getNavigator() {
            return (PayNowService) dagger.internal.Preconditions.checkNotNullFromComponent(this.factoryHolder.getNavigator());
        }

        @Override
        public CacheStore getTheme() {
            return (CacheStore) dagger.internal.Preconditions.checkNotNullFromComponent(this.factoryHolder.getTheme());
        }

        @Override
        public Navigator getSessionStore() {
            return (Navigator) dagger.internal.Preconditions.checkNotNullFromComponent(this.factoryHolder.getSessionStore());
        }

        @Override
        public PackageNameSource getPackageNameSource() {
            return (PackageNameSource) dagger.internal.Preconditions.checkNotNullFromComponent(this.factoryHolder.getPackageNameSource());
        }

        @Override
        public InfoMessageFactoryProvider getInfoMessageFactoryProvider() {
            return (InfoMessageFactoryProvider) dagger.internal.Preconditions.checkNotNullFromComponent(this.factoryHolder.getInfoMessageFactoryProvider());
        }

        @Override
        public PaymentIconProvider getPaymentIconProvider() {
            return (PaymentIconProvider) dagger.internal.Preconditions.checkNotNullFromComponent(this.factoryHolder.getPaymentIconProvider());
        }

        /**
         * Returns the scoped ab test value built on an absent Optional, cast to OrderListMapper.
         */
        @Override
        public OrderListMapper getAbTestProvider() {
            return (OrderListMapper) this.abTestProvider.get();
        }

        @Override
        public OrderInteractor getOrderInteractor() {
            return (OrderInteractor) dagger.internal.Preconditions.checkNotNullFromComponent(this.factoryHolder.getOrderInteractor());
        }

        @Override
        public Fetcher getFetcher() {
            return (Fetcher) dagger.internal.Preconditions.checkNotNullFromComponent(this.factoryHolder.getFetcher());
        }

        @Override
        public Submitter getSubmitter() {
            return (Submitter) dagger.internal.Preconditions.checkNotNullFromComponent(this.factoryHolder.getSubmitter());
        }

        /**
         * Reads the same host getter as getDefaultDateFormatter, so both return whatever the host
         * gives for the default date formatter.
         */
        @Override
        public DateFormatter getDateFormatter() {
            return (DateFormatter) dagger.internal.Preconditions.checkNotNullFromComponent(this.factoryHolder.getDefaultDateFormatter());
        }

        @Override
        public OrderCreator getOrderCreator() {
            return (OrderCreator) dagger.internal.Preconditions.checkNotNullFromComponent(this.factoryHolder.getOrderCreator());
        }

        /**
         * Scoped session use case, so repeated calls return one instance.
         */
        @Override
        public UseCase getInviteLinks() {
            return (UseCase) this.sessionProvider.get();
        }

        @Override
        public Lookup getLookup() {
            return (Lookup) dagger.internal.Preconditions.checkNotNullFromComponent(this.factoryHolder.getLookup());
        }

        @Override
        public SubscriptionsInteractor getSubscriptionsInteractor() {
            return (SubscriptionsInteractor) dagger.internal.Preconditions.checkNotNullFromComponent(this.factoryHolder.getSubscriptionsInteractor());
        }

        @Override
        public ProductOptionsDataHolder getProductOptionsComponent() {
            // Scoped value wrapping the product options presenter; the presenter inside is the
            // same one set on fragments.
            return (ProductOptionsDataHolder) this.pricingProvider.get();
        }

        @Override
        public ScreenComponents getScreenComponents() {
            return (ScreenComponents) dagger.internal.Preconditions.checkNotNullFromComponent(this.factoryHolder.getScreenComponents());
        }

        @Override
        public KeyboardStatusRelay getKeyboardStatusRelay() {
            return (KeyboardStatusRelay) dagger.internal.Preconditions.checkNotNullFromComponent(this.factoryHolder.getKeyboardStatusRelay());
        }

        @Override
        public VibrationService getVibrationService() {
            return (VibrationService) dagger.internal.Preconditions.checkNotNullFromComponent(this.factoryHolder.getVibrationService());
        }

        @Override
        public PayNowInteractor getConfigProvider() {
            return (PayNowInteractor) this.configProvider.get();
        }

        @Override
        public CartModificationInteractorFactory getCartModificationInteractorFactory() {
            // Backed by the host's getNetworkClient, which is also read for the presenter
            // constructor.
            return (CartModificationInteractorFactory) dagger.internal.Preconditions.checkNotNullFromComponent(this.factoryHolder.getNetworkClient());
        }

        @Override
        public ErrorHandler getErrorHandler() {
            return (ErrorHandler) dagger.internal.Preconditions.checkNotNullFromComponent(this.factoryHolder.getErrorHandler());
        }

        @Override
        public ScreenBinding getProductDetailsUseCase() {
            // CatalogFactory.provide runs on each call, but the PayNowPresenter it wraps is the
            // scoped instance.
            return CatalogFactory.provide(this.pricingModule, (PayNowPresenter) this.productDetailsUseCaseProvider.get());
        }

        @Override
        public DateFormatter getDefaultDateFormatter() {
            return (DateFormatter) dagger.internal.Preconditions.checkNotNullFromComponent(this.factoryHolder.getDefaultDateFormatter());
        }

        @Override
        public StateHolder getDataStore() {
            return (StateHolder) this.cartRepositoryProvider.get();
        }

        @Override
        public FeatureCoordinator getAlsalorWidgetCoordinator() {
            // Each call invokes the module method again; only the Cicerone argument is shared
            // through the scoped provider, and the result is not cached here.
            return ProductDetailsAnalyticsBinder.bindAnalyticsTracker(this.coreModule, (Cicerone) this.resourcesProvider.get());
        }

        @Override
        public FeatureCoordinator getInjectionBinding() {
            return ProductDetailsBinder.bindDetailsLoader(this.coreModule, (Cicerone) this.resourcesProvider.get());
        }

        @Override
        public RateOrderView getProductDetailsRepository() {
            return DetailFactory.provide(this.pricingModule, (PayNowPresenter) this.productDetailsUseCaseProvider.get());
        }

        @Override
        public StringResolver getStringResolver() {
            return (StringResolver) dagger.internal.Preconditions.checkNotNullFromComponent(this.factoryHolder.getStringResolver());
        }

        @Override
        public ChatRepository getChatRepository() {
            return (ChatRepository) dagger.internal.Preconditions.checkNotNullFromComponent(this.factoryHolder.getChatRepository());
        }

        @Override
        public OfflineSyncSession getAnalytics() {
            return (OfflineSyncSession) dagger.internal.Preconditions.checkNotNullFromComponent(this.factoryHolder.getAnalytics());
        }

        @Override
        public MerchantRepository getMerchantRepository() {
            return (MerchantRepository) dagger.internal.Preconditions.checkNotNullFromComponent(this.factoryHolder.getMerchantRepository());
        }

        @Override
        public SessionInteractor getSessionInteractor() {
            return (SessionInteractor) dagger.internal.Preconditions.checkNotNullFromComponent(this.factoryHolder.getSessionInteractor());
        }

        @Override
        public TimeSlotProvider getTimeSlotProvider() {
            return (TimeSlotProvider) dagger.internal.Preconditions.checkNotNullFromComponent(this.factoryHolder.getTimeSlotProvider());
        }

        @Override
        public FeatureCoordinator getCurrencyFormatter() {
            // Goes through ProductDetailsNavigatorBinder, so the result comes from
            // providePayNowCoordinator despite this getter's name.
            return ProductDetailsNavigatorBinder.bindDetailsNavigator(this.coreModule, (Cicerone) this.resourcesProvider.get());
        }

        @Override
        public LocaleManager getRepository() {
            return (LocaleManager) dagger.internal.Preconditions.checkNotNullFromComponent(this.factoryHolder.getRepository());
        }

        @Override
        public ProviderSet getProviderSet() {
            return (ProviderSet) dagger.internal.Preconditions.checkNotNullFromComponent(this.factoryHolder.getProviderSet());
        }

        @Override
        public PhoneValidator getPhoneValidator() {
            return (PhoneValidator) dagger.internal.Preconditions.checkNotNullFromComponent(this.factoryHolder.getPhoneValidator());
        }

        @Override
        public Logger getLogger() {
            return (Logger) dagger.internal.Preconditions.checkNotNullFromComponent(this.factoryHolder.getLogger());
        }

        @Override
        public FeatureCoordinator getPresenterFactory() {
            // Goes through ProductDetailsWishlistBinder, so the result comes from
            // provideProductOptionsDialogCoordinator.
            return ProductDetailsWishlistBinder.bindWishlistManager(this.coreModule, (Cicerone) this.resourcesProvider.get());
        }

        @Override
        public FeatureCoordinator getRouter() {
            // Goes through ProductDetailsCurrencyBinder, so the result comes from
            // provideShareDialogCoordinator.
            return ProductDetailsCurrencyBinder.bindCurrencyFormatter(this.coreModule, (Cicerone) this.resourcesProvider.get());
        }

        @Override
        public WalletTopUpService getWalletTopUpService() {
            return (WalletTopUpService) dagger.internal.Preconditions.checkNotNullFromComponent(this.factoryHolder.getWalletTopUpService());
        }

        @Override
        public Synchronizer getSynchronizer() {
            return (Synchronizer) dagger.internal.Preconditions.checkNotNullFromComponent(this.factoryHolder.getSynchronizer());
        }

        @Override
        public CartContentsInteractor getCartContentsInteractor() {
            return (CartContentsInteractor) dagger.internal.Preconditions.checkNotNullFromComponent(this.factoryHolder.getCartContentsInteractor());
        }

        @Override
        public ChatExternalInteractor getChatExternalInteractor() {
            return (ChatExternalInteractor) dagger.internal.Preconditions.checkNotNullFromComponent(this.factoryHolder.getChatExternalInteractor());
        }

        @Override
        public SettingsComponent getPermissionChecker() {
            return (SettingsComponent) dagger.internal.Preconditions.checkNotNullFromComponent(this.factoryHolder.getPermissionChecker());
        }

        @Override
        public ServiceProvider getServiceProvider() {
            return (ServiceProvider) dagger.internal.Preconditions.checkNotNullFromComponent(this.factoryHolder.getServiceProvider());
        }

        @Override
        public ContentUriHandler getContentUriHandler() {
            return (ContentUriHandler) dagger.internal.Preconditions.checkNotNullFromComponent(this.factoryHolder.getContentUriHandler());
        }

        @Override
        public SessionRevampInteractor getSessionRevampInteractor() {
            return (SessionRevampInteractor) dagger.internal.Preconditions.checkNotNullFromComponent(this.factoryHolder.getSessionRevampInteractor());
        }

        @Override
        public PaymentPartFormatter getPaymentPartFormatter() {
            return (PaymentPartFormatter) dagger.internal.Preconditions.checkNotNullFromComponent(this.factoryHolder.getPaymentPartFormatter());
        }

        @Override
        public ImageLoader getImageLoader() {
            return (ImageLoader) dagger.internal.Preconditions.checkNotNullFromComponent(this.factoryHolder.getImageLoader());
        }

        @Override
        public CheckoutPublicKeyProvider getCheckoutPublicKeyProvider() {
            return (CheckoutPublicKeyProvider) dagger.internal.Preconditions.checkNotNullFromComponent(this.factoryHolder.getCheckoutPublicKeyProvider());
        }

        @Override
        public ApiDataSource getApiDataSource() {
            return (ApiDataSource) dagger.internal.Preconditions.checkNotNullFromComponent(this.factoryHolder.getApiDataSource());
        }

        @Override
        public Cicerone getConsumerHandle() {
            // Returns the scoped Cicerone, the same object each coordinator getter passes to its
            // binder.
            return (Cicerone) this.resourcesProvider.get();
        }

        @Override
        public ProductDetailsPresenter getPresenter() {
            // Builds a new presenter on every call; scoped providers supply shared instances,
            // while host getters and the settings module call are re-read each time. Argument
            // order must match the presenter constructor exactly.
            return new ProductDetailsPresenter(this.bindingModule,
                    (MerchantRepository) dagger.internal.Preconditions.checkNotNullFromComponent(this.factoryHolder.getMerchantRepository()),
                    (DeliveryLocationsInteractor) dagger.internal.Preconditions.checkNotNullFromComponent(this.factoryHolder.getProductRepository()),
                    (BaseDispatchedUseCase) dagger.internal.Preconditions.checkNotNullFromComponent(this.factoryHolder.getFeatureFlags()),
                    (FavoritesRepository) dagger.internal.Preconditions.checkNotNullFromComponent(this.factoryHolder.getFavoritesRepository()),
                    (TimeSlotProvider) dagger.internal.Preconditions.checkNotNullFromComponent(this.factoryHolder.getTimeSlotProvider()),
                    (CartModificationInteractorFactory) dagger.internal.Preconditions.checkNotNullFromComponent(this.factoryHolder.getNetworkClient()),
                    SettingsProvider.provide(this.dataModule), (ProductScreen) this.presenterProvider.get(), (ProductState) this.deviceInfoProvider.get(), (SettingsHolder) this.settingsProvider.get(), (ErrorHandler) dagger.internal.Preconditions.checkNotNullFromComponent(this.factoryHolder.getErrorHandler()), (LocaleManager) dagger.internal.Preconditions.checkNotNullFromComponent(this.factoryHolder.getRepository()), (PayNowManager) this.priceProvider.get(), (PayNowService) dagger.internal.Preconditions.checkNotNullFromComponent(this.factoryHolder.getNavigator()), (MessageSink) dagger.internal.Preconditions.checkNotNullFromComponent(this.factoryHolder.getRecommendationsRepository()), (Logger) dagger.internal.Preconditions.checkNotNullFromComponent(this.factoryHolder.getLogger()), (FeatureCoordinator) dagger.internal.Preconditions.checkNotNullFromComponent(this.factoryHolder.getDeviceInfoProvider()), (AppScreen) this.userProvider.get(), (NavigationSourceCache) dagger.internal.Preconditions.checkNotNullFromComponent(this.factoryHolder.getNavigationSourceCache()), (NavigationSourceStateHolder) this.presenterFactoryProvider.get(), (VibrationService) dagger.internal.Preconditions.checkNotNullFromComponent(this.factoryHolder.getVibrationService()), (ProviderSet) dagger.internal.Preconditions.checkNotNullFromComponent(this.factoryHolder.getProviderSet()), (AddToCartDelegate) this.reviewsProvider.get());
        }

        @Override
        public FullScreenNotificationShower getRemoteConfig() {
            return (FullScreenNotificationShower) dagger.internal.Preconditions.checkNotNullFromComponent(this.factoryHolder.getRemoteConfig());
        }

        @Override
        public FeatureCoordinator getHttpClient() {
            // Goes through ProductDetailsSizeGuideBinder, so the result comes from
            // provideSelectPayNowPaymentCoordinator.
            return ProductDetailsSizeGuideBinder.bindSizeGuideLoader(this.coreModule, (Cicerone) this.resourcesProvider.get());
        }

        @Override
        public void attachState(ProductDetailsFragment productDetailsFragment) {
            // The returned fragment is the argument itself, so ignoring the return value here
            // loses nothing.
            injectMembers(productDetailsFragment);
        }

        @Override
        public RingtonePlayer getNotifier() {
            return (RingtonePlayer) dagger.internal.Preconditions.checkNotNullFromComponent(this.factoryHolder.getNotifier());
        }

        @Override
        public LoggerBackend getLoyaltyModule() {
            // Scoped; the same backend is set as the location source on every fragment this
            // component injects.
            return (LoggerBackend) this.loyaltyProvider.get();
        }

        @Override
        public Mutator getMutator() {
            return (Mutator) dagger.internal.Preconditions.checkNotNullFromComponent(this.factoryHolder.getMutator());
        }

        @Override
        public FeatureCoordinator getSizeGuideLoader() {
            // Goes through ProductDetailsReviewsBinder, so the result comes from
            // providePayNowWidgetCoordinator.
            return ProductDetailsReviewsBinder.bindReviewsLoader(this.coreModule, (Cicerone) this.resourcesProvider.get());
        }

        @Override
        public SystemTimeInteractor getSystemTimeInteractor() {
            return (SystemTimeInteractor) dagger.internal.Preconditions.checkNotNullFromComponent(this.factoryHolder.getSystemTimeInteractor());
        }

        @Override
        public Loader getRetryPolicy() {
            return (Loader) dagger.internal.Preconditions.checkNotNullFromComponent(this.factoryHolder.getRetryPolicy());
        }

        /**
         * This provider and the ones below it are unscoped adapters: each get reads the dependency
         * again, and a null value is handled by dagger.internal.Preconditions.d.
         */
        private static final class ShippingProvider implements dagger.internal.Provider {
            private final ProductDetailsModule.ProductDetailsDependencies factoryHolder;

            ShippingProvider(ProductDetailsModule.ProductDetailsDependencies dependencies) {
                this.factoryHolder = dependencies;
            }

            @Override
            public FullScreenNotificationShower get() {
                // Serves as the appStateProvider input, so both scoped providers that take it see
                // the host's remote config value.
                return (FullScreenNotificationShower) dagger.internal.Preconditions.checkNotNullFromComponent(this.factoryHolder.getRemoteConfig());
            }
        }

        private static final class PayNowServiceProvider implements dagger.internal.Provider {
            private final ProductDetailsModule.ProductDetailsDependencies factoryHolder;

            PayNowServiceProvider(ProductDetailsModule.ProductDetailsDependencies dependencies) {
                this.factoryHolder = dependencies;
            }

            @Override
            public PayNowService get() {
                return (PayNowService) dagger.internal.Preconditions.checkNotNullFromComponent(this.factoryHolder.getNavigator());
            }
        }

        private static final class FieldProvider implements dagger.internal.Provider {
            private final ProductDetailsModule.ProductDetailsDependencies factoryHolder;

            FieldProvider(ProductDetailsModule.ProductDetailsDependencies dependencies) {
                this.factoryHolder = dependencies;
            }

            @Override
            public OfflineSyncSession get() {
                // Backs the nextProvider input of the scoped presenter provider.
                return (OfflineSyncSession) dagger.internal.Preconditions.checkNotNullFromComponent(this.factoryHolder.getAnalytics());
            }
        }

        private static final class AppStateInstanceProvider implements dagger.internal.Provider {
            private final ProductDetailsModule.ProductDetailsDependencies factoryHolder;

            AppStateInstanceProvider(ProductDetailsModule.ProductDetailsDependencies dependencies) {
                this.factoryHolder = dependencies;
            }

            @Override
            public AppStateProvider get() {
                return (AppStateProvider) dagger.internal.Preconditions.checkNotNullFromComponent(this.factoryHolder.getAppStateProvider());
            }
        }

        private static final class LoyaltyProvider implements dagger.internal.Provider {
            private final ProductDetailsModule.ProductDetailsDependencies factoryHolder;

            LoyaltyProvider(ProductDetailsModule.ProductDetailsDependencies dependencies) {
                this.factoryHolder = dependencies;
            }

            @Override
            public ErrorHandler get() {
                // Backs the wishlistProvider field, an input both to the scoped presenter provider
                // and to the add-to-cart delegate.
                return (ErrorHandler) dagger.internal.Preconditions.checkNotNullFromComponent(this.factoryHolder.getErrorHandler());
            }
        }

        private static final class ServiceProviderSource implements dagger.internal.Provider {
            private final ProductDetailsModule.ProductDetailsDependencies factoryHolder;

            ServiceProviderSource(ProductDetailsModule.ProductDetailsDependencies dependencies) {
                this.factoryHolder = dependencies;
            }

            @Override
            public ServiceProvider get() {
                return (ServiceProvider) dagger.internal.Preconditions.checkNotNullFromComponent(this.factoryHolder.getServiceProvider());
            }
        }

        private static final class MerchantApiProvider implements dagger.internal.Provider {
            private final ProductDetailsModule.ProductDetailsDependencies factoryHolder;

            MerchantApiProvider(ProductDetailsModule.ProductDetailsDependencies dependencies) {
                this.factoryHolder = dependencies;
            }

            @Override
            public MerchantApi get() {
                // Yields the host's getOrderRepository value cast to MerchantApi, the time input
                // to the product options presenter.
                return (MerchantApi) dagger.internal.Preconditions.checkNotNullFromComponent(this.factoryHolder.getOrderRepository());
            }
        }

        private static final class NavigationSourceCacheProvider implements dagger.internal.Provider {
            private final ProductDetailsModule.ProductDetailsDependencies factoryHolder;

            NavigationSourceCacheProvider(ProductDetailsModule.ProductDetailsDependencies dependencies) {
                this.factoryHolder = dependencies;
            }

            @Override
            public NavigationSourceCache get() {
                return (NavigationSourceCache) dagger.internal.Preconditions.checkNotNullFromComponent(this.factoryHolder.getNavigationSourceCache());
            }
        }

        private static final class LocaleSettingsProvider implements dagger.internal.Provider {
            private final ProductDetailsModule.ProductDetailsDependencies factoryHolder;

            LocaleSettingsProvider(ProductDetailsModule.ProductDetailsDependencies dependencies) {
                this.factoryHolder = dependencies;
            }

            @Override
            public LocaleManager get() {
                return (LocaleManager) dagger.internal.Preconditions.checkNotNullFromComponent(this.factoryHolder.getRepository());
            }
        }

        private static final class CartContentsProvider implements dagger.internal.Provider {
            private final ProductDetailsModule.ProductDetailsDependencies factoryHolder;

            CartContentsProvider(ProductDetailsModule.ProductDetailsDependencies dependencies) {
                this.factoryHolder = dependencies;
            }

            @Override
            public CartContentsInteractor get() {
                return (CartContentsInteractor) dagger.internal.Preconditions.checkNotNullFromComponent(this.factoryHolder.getCartContentsInteractor());
            }
        }

        private static final class FavoritesRepositoryProvider implements dagger.internal.Provider {
            private final ProductDetailsModule.ProductDetailsDependencies factoryHolder;

            FavoritesRepositoryProvider(ProductDetailsModule.ProductDetailsDependencies dependencies) {
                this.factoryHolder = dependencies;
            }

            @Override
            public FavoritesRepository get() {
                return (FavoritesRepository) dagger.internal.Preconditions.checkNotNullFromComponent(this.factoryHolder.getFavoritesRepository());
            }
        }

        private static final class CatalogBlockMapperProvider implements dagger.internal.Provider {
            private final ProductDetailsModule.ProductDetailsDependencies factoryHolder;

            CatalogBlockMapperProvider(ProductDetailsModule.ProductDetailsDependencies dependencies) {
                this.factoryHolder = dependencies;
            }

            @Override
            public CatalogBlockMapper get() {
                return (CatalogBlockMapper) dagger.internal.Preconditions.checkNotNullFromComponent(this.factoryHolder.getCatalogBlockMapper());
            }
        }

        private static final class ProviderSetProvider implements dagger.internal.Provider {
            private final ProductDetailsModule.ProductDetailsDependencies factoryHolder;

            ProviderSetProvider(ProductDetailsModule.ProductDetailsDependencies dependencies) {
                this.factoryHolder = dependencies;
            }

            @Override
            public ProviderSet get() {
                return (ProviderSet) dagger.internal.Preconditions.checkNotNullFromComponent(this.factoryHolder.getProviderSet());
            }
        }

        private static final class DeliveryLocationsProvider implements dagger.internal.Provider {
            private final ProductDetailsModule.ProductDetailsDependencies factoryHolder;

            DeliveryLocationsProvider(ProductDetailsModule.ProductDetailsDependencies dependencies) {
                this.factoryHolder = dependencies;
            }

            @Override
            public DeliveryLocationsInteractor get() {
                // Yields the host's getProductRepository value cast to DeliveryLocationsInteractor
                // for the product screen factory.
                return (DeliveryLocationsInteractor) dagger.internal.Preconditions.checkNotNullFromComponent(this.factoryHolder.getProductRepository());
            }
        }

        private static final class VibrationServiceProvider implements dagger.internal.Provider {
            private final ProductDetailsModule.ProductDetailsDependencies factoryHolder;

            VibrationServiceProvider(ProductDetailsModule.ProductDetailsDependencies dependencies) {
                this.factoryHolder = dependencies;
            }

            @Override
            public VibrationService get() {
                return (VibrationService) dagger.internal.Preconditions.checkNotNullFromComponent(this.factoryHolder.getVibrationService());
            }
        }

        private static final class RecommendationRepositoryProvider implements dagger.internal.Provider {
            private final ProductDetailsModule.ProductDetailsDependencies factoryHolder;

            RecommendationRepositoryProvider(ProductDetailsModule.ProductDetailsDependencies dependencies) {
                this.factoryHolder = dependencies;
            }

            @Override
            public RecommendationRepository get() {
                // Yields the host's getAnalyticsTracker value cast to RecommendationRepository for
                // the product screen factory.
                return (RecommendationRepository) dagger.internal.Preconditions.checkNotNullFromComponent(this.factoryHolder.getAnalyticsTracker());
            }
        }
    }

    // Wraps the delegate's value in a present Optional
    private static final class OptionalProvider implements dagger.internal.Provider {
        private final dagger.internal.Provider provider;

        private OptionalProvider(dagger.internal.Provider provider) {
            // Rejects a null delegate at construction, so get never dereferences a missing
            // provider.
            this.provider = (dagger.internal.Provider) dagger.internal.Preconditions.checkNotNull(provider);
        }

        private static dagger.internal.Provider create(dagger.internal.Provider provider) {
            return new OptionalProvider(provider);
        }

        @Override
        public Optional get() {
            // Calls the delegate on every get with no caching; Optional.of throws
            // NullPointerException if the delegate returns null, so this never yields an empty
            // Optional.
            return Optional.of(this.provider.get());
        }
    }
}
