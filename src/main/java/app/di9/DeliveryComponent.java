package app.di9;

import KB.x_2;

import aB.o_2;

import app.ui.DateFormatter;
import app.ui.ErrorHandler;
import app.ui.PaymentIconProvider;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;

import app.core.args.KeyboardStatusRelay;
import app.core.args.Navigator;
import app.core.args.RingtonePlayer;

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

import app.di.modules.PresenterProvider;
import app.di.modules.PayNowPresenter;
import app.di.modules.ScreenBinding;
import app.di.modules.RateOrderView;

import app.base2.DeliveryMerchant;
import app.availability.LocationSelection;
import app.messaging.ConsumerHandle;
import app.core.coordinator.MembersInjector;
import app.orders.listener.CourierPayNowActionHandler;
import app.orders.listener.SettingsDialogView;
import app.order.progress4.OrderEventForwarder;
import app.settings.SettingsComponent;
import app.route.AppScreen;
import app.payment5.StateHolder;
import app.locale.LocaleSettings;
import app.callbacks4.PhoneValidator;
import app.callbacks4.ProviderSet;
import app.callbacks4.ServiceProvider;
import app.chat.state.ValueStream;
import app.crashreporting.Logger;
import app.identity.ContentUriHandler;
import app.wallet.service.WalletTopUpService;
import app.cart.availability.AvailabilityMessageMapper;
import app.cart.availability.PresenterCreatorProvider;
import app.cart.contents.CartContentsInteractor;
import app.order.provider.OrderListMapper;
import app.api2.Fetcher;
import app.api2.Submitter;
import app.api2.OrderCreator;
import app.api2.Lookup;
import app.api2.Mutator;
import app.api2.Loader;
import app.offline.OfflineSyncSession;
import app.loyalty.LoyaltyInfoCache;
import app.loyalty.mapping.LoyaltyRewardItemFactory;
import app.paylater.banner.CacheStore;
import app.orderflow.AppStateProvider;
import app.orderflow.OrderInteractor;
import app.subscriptions.SubscriptionsInteractor;
import app.time.SystemTimeInteractor;
import app.remote.ApiDataSource;
import app.session.SessionInteractor;
import app.session.SessionRevampInteractor;
import app.timeslots.Synchronizer;
import schedule.TimeSlotProvider;
import app.analytics.Analytics;
import app.payments.GeoLocationProvider;
import app.payments.PayNowService;
import app.checkoutkey.CheckoutPublicKeyProvider;
import app.images.ImageLoader;
import app.features.FeatureFlags;
import app.network.ApiModule;
import app.network.LoggerBackendFactory;
import app.network.PayNowInteractorFactory;
import di.provider.LoggerBackend;
import app.logging.LoggerFactory;
import app.consumer.ConsumerHandleFactory;
import app.apiclient.ApiClientFactory;
import app.paynow.PayNowInteractor;
import app.service.OptionalService;
import data.provider.InfoMessageFactory;
import data.provider.InfoMessageFactoryProvider;
import app.repository.PaymentRepository;
import app.repository.RecommendationRepository;
import app.overview.OrderOverview;
import app.checkout.settings.CheckoutSettings;
import app.manager.PayNowManager;
import app.routing.Router;

import com.ixbevex.delivery.presentation.delivertomecheckout.DeliverToAddressCheckoutPresenter;

import java.util.Locale;
import java.util.Optional;

/**
 * Per-checkout object graph; each build() call makes a new ComponentImpl with its own providers.
 */
public abstract class DeliveryComponent {

    public static DeliveryFeatureModule.DeliveryCheckoutPresenterHost.Factory builder() {
        return new ComponentBuilder();
    }

    /**
     * One shared provider always returns Optional.empty(), so all components reuse the same
     * instance.
     */
    private static final RA.h_2 emptyOptionalProvider = RA.e_2.a(Optional.empty());

    private static RA.h_2 emptyOptional() {
        return emptyOptionalProvider;
    }

    private static final class ComponentBuilder implements DeliveryFeatureModule.DeliveryCheckoutPresenterHost.Factory {

        @Override
        public DeliveryFeatureModule.DeliveryCheckoutPresenterHost build(
            DeliveryMerchant merchant,
            LocationSelection.SavedLocation checkoutRouter,
            boolean hasUnavailableItems0,
            FeatureFlags featureToggles,
            DeliveryFeatureModule.DeliveryCheckoutDependencies dependencies
        ) {
            // Every build argument goes through RA.g_2.b before use; the boolean is boxed for that
            // call.
            RA.g_2.b(merchant);
            RA.g_2.b(checkoutRouter);
            RA.g_2.b(hasUnavailableItems0);
            RA.g_2.b(featureToggles);
            RA.g_2.b(dependencies);

            // Modules are made fresh per build, so nothing they hold is shared between components.
            DeliveryFeatureModule.DeliveryProviders requestFactoryModule0 = new DeliveryFeatureModule.DeliveryProviders();
            ApiModule retrofitConfigModule0 = new ApiModule();
            WidgetComponent repositoryModule0 = new WidgetComponent();
            PayNowCoordinators coordinatorModule0 = new PayNowCoordinators();

            // Argument order must match the ComponentImpl constructor; the boolean becomes a
            // Boolean here.
            return new ComponentImpl(
                requestFactoryModule0,
                retrofitConfigModule0,
                repositoryModule0,
                coordinatorModule0,
                dependencies,
                merchant,
                checkoutRouter,
                hasUnavailableItems0,
                featureToggles
            );
        }
    }

    /**
     * Wraps a provider so get() returns Optional.of its value; a null from the delegate makes
     * Optional.of throw NullPointerException.
     */
    private static final class OptionalProvider implements RA.h_2 {
        private final RA.h_2 delegate;

        private OptionalProvider(RA.h_2 delegate) {
            // The delegate passes through RA.g_2.b at construction, before any get().
            this.delegate = (RA.h_2) RA.g_2.b(delegate);
        }

        private static RA.h_2 wrap(RA.h_2 delegate) {
            return new OptionalProvider(delegate);
        }

        @Override
        public Optional get() {
            return Optional.of(delegate.get());
        }
    }

    /**
     * Provider fields are set once by the two init methods in the constructor and not reassigned
     * afterwards.
     */
    private static final class ComponentImpl extends DeliveryFeatureModule.DeliveryCheckoutPresenterHost {
        private RA.h_2 pickupProvider;
        private RA.h_2 checkoutUseCaseProvider;

        private RA.h_2 clockProvider;

        private RA.h_2 retryPolicyProvider;

        private RA.h_2 currencyProvider;
        private RA.h_2 kotlinProvider;

        private RA.h_2 userSessionProvider;
        private RA.h_2 addressBookProvider;
        private RA.h_2 dataSourceProvider;

        private RA.h_2 repositoryProvider;
        private RA.h_2 networkProvider;

        private RA.h_2 cacheSourceProvider;
        private RA.h_2 tokenProvider;

        private RA.h_2 priceProvider;
        private RA.h_2 emptyProvider;

        private RA.h_2 sessionProvider;
        private RA.h_2 cartRepositoryProvider;
        private RA.h_2 cartProvider;
        private RA.h_2 reviewProvider;
        private RA.h_2 addressProvider;
        private RA.h_2 invoiceProvider;
        private RA.h_2 shippingProvider;

        private RA.h_2 taxProvider;
        private RA.h_2 locationProvider;

        private RA.h_2 deliveryFeeProvider;
        private RA.h_2 discountProvider;
        private RA.h_2 requestFactoryProvider1;

        /**
         * Self-reference kept as a field; it always equals this.
         */
        private final ComponentImpl componentImpl = this;

        private final DeliveryFeatureModule.DeliveryCheckoutDependencies component;

        private final PayNowCoordinators module;

        private final WidgetComponent repositoryModule;

        private final DeliveryFeatureModule.DeliveryProviders checkoutModule;

        private final DeliveryMerchant viewContext;

        private final LocationSelection.SavedLocation routerHolder;

        private final Boolean enabled;

        private final FeatureFlags flags;

        /**
         * Build inputs are stored first, then providers are wired, so providers that read these
         * fields see them set.
         */
        private ComponentImpl(
            DeliveryFeatureModule.DeliveryProviders deliveryProviders,
            ApiModule apiModule,
            WidgetComponent widgetComponent,
            PayNowCoordinators payNowCoordinators,
            DeliveryFeatureModule.DeliveryCheckoutDependencies dependencies,
            DeliveryMerchant deliveryMerchant,
            LocationSelection.SavedLocation savedLocation,
            Boolean enabled,
            FeatureFlags featureFlags
        ) {
            component = dependencies;
            module = payNowCoordinators;
            repositoryModule = widgetComponent;
            checkoutModule = deliveryProviders;
            viewContext = deliveryMerchant;
            routerHolder = savedLocation;
            this.enabled = enabled;
            flags = featureFlags;

            // Primary init must run before secondary, which reads cartProvider set here.
            initPrimaryProviders(deliveryProviders, apiModule, widgetComponent, payNowCoordinators, dependencies,
                deliveryMerchant, savedLocation, enabled, featureFlags);

            initSecondaryProviders(deliveryProviders, apiModule, widgetComponent, payNowCoordinators, dependencies,
                deliveryMerchant, savedLocation, enabled, featureFlags);
        }

        /**
         * Fills presenter fields; values from dependencies pass through RA.g_2.d, while
         * graph-owned ones come from local providers.
         */
        private DeliveryCheckoutPresenter injectCheckoutPresenter(DeliveryCheckoutPresenter instance) {
            PresenterInjector.setRouter(
                instance,
                (Navigator) RA.g_2.d(component.getCheckoutRouter())
            );
            PresenterInjector.setTracker(
                instance,
                (KeyboardStatusRelay) RA.g_2.d(component.getNavigator5())
            );
            PresenterInjector.setClock(
                instance,
                (DateFormatter) RA.g_2.d(component.getDateFormatter())
            );
            PresenterInjector.setStorage(
                instance,
                (StringResolver) RA.g_2.d(component.getStringResolver())
            );
            PresenterInjector.setLocale(
                instance,
                (Locale) RA.g_2.d(component.getLocale())
            );
            // repositoryProvider is wrapped by RA.c_2.d, so this presenter shares the
            // LoggerBackend the component built.
            PresenterInjector.setFeatureFlags(instance, (LoggerBackend) repositoryProvider.get());
            PresenterInjector.setConfig(
                instance,
                (OfflineSyncSession) RA.g_2.d(component.getOfflineSyncSession())
            );
            // Builds a new gateway object graph on every injection.
            PresenterInjector.setAnalytics(instance, createPaymentsGateway());
            PresenterInjector.setFormatter(
                instance,
                (MembersInjector) RA.g_2.d(component.getMembersInjector())
            );
            // dataSourceProvider is the same provider as the AppScreen token created in
            // initPrimaryProviders.
            PresenterInjector.setNavigator(instance, (AppScreen) dataSourceProvider.get());
            return instance;
        }

        /**
         * Chain: gateway uses a config, which uses a flow factory, which uses a notifier; each is
         * built fresh per call.
         */
        private SettingsDialogView createPaymentsGateway() {
            SettingsDialogView paymentsGateway = OptionalSearchFactoryBase.provide(
                repositoryModule,
                Optional.of(WidgetTypeFactory.provide(repositoryModule)),
                createGatewayConfig()
            );
            return paymentsGateway;
        }

        /**
         * Reuses the component's held StateHolder and x_2 from their wrapped providers.
         */
        private CourierPayNowActionHandler createGatewayConfig() {
            CourierPayNowActionHandler config = new CourierPayNowActionHandler(
                (StateHolder) clockProvider.get(),
                (x_2) locationProvider.get(),
                (StringResolver) RA.g_2.d(component.getStringResolver()),
                createFlowFactory()
            );
            return config;
        }

        private SettingsDialogView.SettingsDialogListener createFlowFactory() {
            SettingsDialogView.SettingsDialogListener payNowFlowFactory = DialogListenerFactory.provideListener(
                checkoutModule,
                createNotifier()
            );
            return payNowFlowFactory;
        }

        /**
         * A new forwarder each time, around the shared MembersInjector from dependencies.
         */
        private OrderEventForwarder createNotifier() {
            return new OrderEventForwarder(
                (MembersInjector) RA.g_2.d(component.getMembersInjector())
            );
        }

        /**
         * Order matters: each provider may be passed only after it is assigned, since later
         * factories take the earlier fields as arguments.
         */
        private void initPrimaryProviders(
            DeliveryFeatureModule.DeliveryProviders deliveryProviders0,
            ApiModule apiModule0,
            WidgetComponent widgetComponent0,
            PayNowCoordinators payNowCoordinators0,
            DeliveryFeatureModule.DeliveryCheckoutDependencies dependencies0,
            DeliveryMerchant deliveryMerchant0,
            LocationSelection.SavedLocation savedLocation0,
            Boolean enabled0,
            FeatureFlags featureFlags0
        ) {
            // RA.c_2.d wraps the factory; getTelemetry reads the same provider.
            this.userSessionProvider = RA.c_2.d(
                PayNowInteractorFactory.create(apiModule0, LoggerFactory.create()));

            this.addressBookProvider = new RegionPolicyProvider(dependencies0);

            // Held in a local and a field so the next factory and getters use one wrapped
            // instance.
            RA.h_2 tokenProvider0 = RA.c_2.d(
                AppScreenFactory.create(deliveryProviders0));

            this.dataSourceProvider = tokenProvider0;

            // Needs userSessionProvider, addressBookProvider and the token provider, all assigned
            // above.
            this.repositoryProvider = RA.c_2.d(LoggerBackendFactory.create(
                apiModule0, userSessionProvider, addressBookProvider, tokenProvider0));

            this.networkProvider = RA.c_2.d(ConsumerHandleFactory.create(payNowCoordinators0));

            // Unwrapped: reads getPayNowService from dependencies on each get().
            RA.h_2 sourceProvider0 = new ConfigProvider(dependencies0);

            this.cacheSourceProvider = sourceProvider0;

            // Not wrapped by RA.c_2.d, so each get() goes back to the factory.
            RA.h_2 tokenProvider1 = ApiClientFactory.create(sourceProvider0);

            this.tokenProvider = tokenProvider1;

            this.priceProvider = RA.c_2.d(ConfigFactory.create(widgetComponent0, tokenProvider1));

            // Shared empty-Optional provider; the service module receives no value.
            this.emptyProvider = emptyOptional();

            this.sessionProvider = RA.c_2.d(OptionalServiceFactory.create(widgetComponent0, emptyProvider));

            // Requires price, data source, session and address book providers assigned above.
            this.cartRepositoryProvider = RA.c_2.d(BundleFactory.create(
                widgetComponent0, priceProvider, dataSourceProvider, sessionProvider, addressBookProvider));

            this.reviewProvider = new StoreProvider(dependencies0);

            this.invoiceProvider = new LocaleProvider(dependencies0);

            this.taxProvider = new ApiClientProvider(dependencies0);

            this.locationProvider = RA.c_2.d(SourceFactory.create(widgetComponent0));

            this.deliveryFeeProvider = RA.c_2.d(RepositoryFactory.create(widgetComponent0, locationProvider));

            // Unwrapped; both the Optional wrapper and createPaymentsGateway use this factory.
            this.discountProvider = WidgetTypeFactory.create(widgetComponent0);

            this.requestFactoryProvider1 = OptionalProvider.wrap(discountProvider);

            // Local plain factory passed on below; also kept as pickupProvider.
            ProfileFactory profileFactory0 = ProfileFactory.create(widgetComponent0, networkProvider, requestFactoryProvider1);

            this.pickupProvider = profileFactory0;

            // Takes eight providers; all must be set before this line.
            this.checkoutUseCaseProvider = RA.c_2.d(PresenterProvider.create(
                cartRepositoryProvider, reviewProvider, invoiceProvider, priceProvider, taxProvider, deliveryFeeProvider,
                sessionProvider, profileFactory0));

            this.clockProvider = RA.c_2.d(
                SessionClientFactory.create(widgetComponent0));

            this.retryPolicyProvider = RA.c_2.d(
                ImageLoaderFactory.create(widgetComponent0, cartRepositoryProvider));

            // Supplies InfoMessageFactoryProvider from getImageLoader, as its get() shows.
            this.currencyProvider = new ClockProvider(dependencies0);

            this.kotlinProvider = RA.c_2.d(
                InfoMessageProviderFactory.create(deliveryProviders0, currencyProvider));

            // Despite the name, it returns the DateFormatter; initSecondaryProviders passes it on.
            this.cartProvider = new SettingsProvider(dependencies0);
        }

        /**
         * Depends on cartProvider from initPrimaryProviders, so it must run second.
         */
        private void initSecondaryProviders(
            DeliveryFeatureModule.DeliveryProviders deliveryProviders0,
            ApiModule apiModule0,
            WidgetComponent widgetComponent0,
            PayNowCoordinators payNowCoordinators0,
            DeliveryFeatureModule.DeliveryCheckoutDependencies dependencies0,
            DeliveryMerchant deliveryMerchant0,
            LocationSelection.SavedLocation savedLocation0,
            Boolean enabled0,
            FeatureFlags featureFlags0
        ) {
            AccountProvider vatProvider0 = new AccountProvider(dependencies0);

            this.addressProvider = vatProvider0;

            // Wrapped, so one AvailabilityMessageMapper per component, passed to getPresenter.
            this.shippingProvider = RA.c_2.d(
                PresenterCreatorProvider.create(cartProvider, vatProvider0));
        }

        @Override
        public PayNowService getRecaptchaClient() {
            return (PayNowService) RA.g_2.d(component.getPayNowService());
        }

        @Override
        public CacheStore getSecurityClient() {
            return (CacheStore) RA.g_2.d(component.getCacheStore());
        }

        @Override
        public Navigator getProductOptions() {
            return (Navigator) RA.g_2.d(component.getCheckoutRouter());
        }

        @Override
        public InfoMessageFactoryProvider getSessionStore() {
            return (InfoMessageFactoryProvider) RA.g_2.d(component.getImageLoader());
        }

        @Override
        public PaymentIconProvider getAddressBook() {
            return (PaymentIconProvider) RA.g_2.d(component.getPaymentIconProvider());
        }

        /**
         * Returns the component-held OptionalService built from the empty Optional.
         */
        @Override
        public OptionalService getServiceProvider() {
            return (OptionalService) sessionProvider.get();
        }

        @Override
        public OrderInteractor getAnalyticsHub() {
            return (OrderInteractor) RA.g_2.d(component.getOrderInteractor());
        }

        @Override
        public Fetcher getLocationService() {
            return (Fetcher) RA.g_2.d(component.getFetcher());
        }

        @Override
        public Submitter getPricing() {
            return (Submitter) RA.g_2.d(component.getSubmitter());
        }

        @Override
        public DateFormatter getPaymentConfig() {
            return (DateFormatter) RA.g_2.d(component.getDateFormatter());
        }

        @Override
        public OrderCreator getCurrency() {
            return (OrderCreator) RA.g_2.d(component.getOrderCreator());
        }

        @Override
        public Lookup getTracker() {
            return (Lookup) RA.g_2.d(component.getLookup());
        }

        @Override
        public SubscriptionsInteractor getCatalog() {
            return (SubscriptionsInteractor) RA.g_2.d(component.getSubscriptionsInteractor());
        }

        @Override
        public PayNowInteractor getTelemetry() {
            return (PayNowInteractor) userSessionProvider.get();
        }

        @Override
        public ErrorHandler getFavouritesFlow() {
            return (ErrorHandler) RA.g_2.d(component.getErrorHandler());
        }

        /**
         * Each call makes a new binding around the shared PayNowPresenter.
         */
        @Override
        public ScreenBinding createDeliveryQuote() {
            return CatalogFactory.provide(
                repositoryModule,
                (PayNowPresenter) checkoutUseCaseProvider.get()
            );
        }

        @Override
        public DateFormatter getDateFormatter() {
            return (DateFormatter) RA.g_2.d(component.getDateFormatter());
        }

        @Override
        public StateHolder getDataStore() {
            return (StateHolder) clockProvider.get();
        }

        /**
         * Resolves a subscription coordinator from the shared ConsumerHandle on each call.
         */
        @Override
        public MembersInjector getInjectionBinding() {
            return AltFormatterModule.provideAltFormatter(module, (ConsumerHandle) networkProvider.get());
        }

        @Override
        public RateOrderView createDiscountQuote() {
            return DetailFactory.provide(
                repositoryModule,
                (PayNowPresenter) checkoutUseCaseProvider.get()
            );
        }

        @Override
        public StringResolver getSettings2() {
            return (StringResolver) RA.g_2.d(component.getStringResolver());
        }

        @Override
        public OfflineSyncSession getAnalytics() {
            return (OfflineSyncSession) RA.g_2.d(component.getOfflineSyncSession());
        }

        @Override
        public SessionInteractor getSessionInteractor() {
            return (SessionInteractor) RA.g_2.d(component.getSessionInteractor());
        }

        @Override
        public TimeSlotProvider getAnalyticsClient() {
            return (TimeSlotProvider) RA.g_2.d(component.getTimeSlotProvider());
        }

        /**
         * Same inputs as getInjectionBinding, but uses the pay-now coordinator.
         */
        @Override
        public MembersInjector getPriceFormatter() {
            return FormatterModule.provideFormatter(module, (ConsumerHandle) networkProvider.get());
        }

        @Override
        public LocaleSettings getRepository() {
            return (LocaleSettings) RA.g_2.d(component.getLocaleSettings());
        }

        @Override
        public ProviderSet getUserStore() {
            return (ProviderSet) RA.g_2.d(component.getProviderSet());
        }

        @Override
        public PhoneValidator getCacheStore() {
            return (PhoneValidator) RA.g_2.d(component.getPhoneValidator());
        }

        @Override
        public Logger getTrackingService() {
            return (Logger) RA.g_2.d(component.getLogger());
        }

        @Override
        public WalletTopUpService getWalletService() {
            return (WalletTopUpService) RA.g_2.d(component.getWalletTopUpService());
        }

        @Override
        public Synchronizer getOrderService() {
            return (Synchronizer) RA.g_2.d(component.getSynchronizer());
        }

        @Override
        public CartContentsInteractor getLoggerService() {
            return (CartContentsInteractor) RA.g_2.d(component.getNotifier2());
        }

        @Override
        public SettingsComponent getAuthService() {
            return (SettingsComponent) RA.g_2.d(component.getSettingsComponent());
        }

        @Override
        public ServiceProvider getCheckoutServiceProvider() {
            return (ServiceProvider) RA.g_2.d(component.getServiceProvider());
        }

        @Override
        public ContentUriHandler getConfigService() {
            return (ContentUriHandler) RA.g_2.d(component.getContentUriHandler());
        }

        @Override
        public SessionRevampInteractor getFeatureFlags() {
            return (SessionRevampInteractor) RA.g_2.d(component.getSessionRevampInteractor());
        }

        @Override
        public PaymentPartFormatter getResourceProvider() {
            return (PaymentPartFormatter) RA.g_2.d(component.getPaymentPartFormatter());
        }

        @Override
        public ImageLoader getImageLoader() {
            return (ImageLoader) RA.g_2.d(component.getImageLoaderSource());
        }

        @Override
        public CheckoutPublicKeyProvider getRouterService() {
            return (CheckoutPublicKeyProvider) RA.g_2.d(component.getCheckoutPublicKeyProvider());
        }

        @Override
        public ConsumerHandle getUserRepository2() {
            return (ConsumerHandle) networkProvider.get();
        }

        @Override
        public ApiDataSource getDeviceService() {
            return (ApiDataSource) RA.g_2.d(component.getApiDataSource());
        }

        /**
         * Builds a new presenter on every call; the argument order must match its constructor
         * exactly, since several arguments share types.
         */
        @Override
        public DeliverToAddressCheckoutPresenter getPresenter() {
            // viewContext, routerHolder, enabled and flags come from build(); the rest come from
            // dependencies or component providers.
            return new DeliverToAddressCheckoutPresenter(viewContext,
                (LocaleSettings) RA.g_2.d(component.getLocaleSettings()),
                routerHolder, enabled,
                (o_2) RA.g_2.d(component.getResourceManager()),
                (FeatureFlags) RA.g_2.d(component.getFeatureToggles()), flags,
                (ValueStream) RA.g_2.d(component.getRepository4()),
                (CartContentsInteractor) RA.g_2.d(component.getNotifier2()),
                (TimeSlotProvider) RA.g_2.d(component.getTimeSlotProvider()),
                (RecommendationRepository) RA.g_2.d(component.getRecommendationRepository()),
                (OrderOverview) RA.g_2.d(component.getOrderOverview()),
                (WalletTopUpService) RA.g_2.d(component.getWalletTopUpService()),
                (PaymentRepository) RA.g_2.d(component.getPaymentRepository()),
                (Fetcher) RA.g_2.d(component.getFetcher()),
                (SessionInteractor) RA.g_2.d(component.getSessionInteractor()),
                (CheckoutSettings) RA.g_2.d(component.getCheckoutSettings()),
                (Analytics) RA.g_2.d(component.getAnalyticsTracker()),
                (OfflineSyncSession) RA.g_2.d(component.getOfflineSyncSession()),
                (StringResolver) RA.g_2.d(component.getStringResolver()),
                (ErrorHandler) RA.g_2.d(component.getErrorHandler()),
                (DateFormatter) RA.g_2.d(component.getDateFormatter()),
                (PayNowService) RA.g_2.d(component.getPayNowService()),
                (GeoLocationProvider) RA.g_2.d(component.getGeoLocationProvider()),
                (PayNowManager) retryPolicyProvider.get(),
                (SettingsComponent) RA.g_2.d(component.getSettingsComponent()),
                (InfoMessageFactory) kotlinProvider.get(), (AvailabilityMessageMapper) shippingProvider.get(),
                (CacheStore) RA.g_2.d(component.getCacheStore()),
                (LoyaltyRewardItemFactory) RA.g_2.d(component.getAnalytics8()),
                (MembersInjector) RA.g_2.d(component.getMembersInjector()),
                (LoyaltyInfoCache) RA.g_2.d(component.getDeepLinkRouter()),
                (ServiceProvider) RA.g_2.d(component.getServiceProvider()),
                (ProviderSet) RA.g_2.d(component.getProviderSet()),
                (Router) RA.g_2.d(component.getOrderLocalizer()));
        }

        @Override
        public OrderListMapper getOrderListMapper() {
            return (OrderListMapper) RA.g_2.d(component.getOrderListMapper());
        }

        @Override
        public MembersInjector getCheckoutSubscriptionCoordinator() {
            return CheckoutSubscriptionCoordinatorModule.provideCheckoutSubscriptionCoordinator(module, (ConsumerHandle) networkProvider.get());
        }

        /**
         * Delegates to the private injector; the presenter's fields are set when this returns.
         */
        @Override
        public void injectCheckoutPresenter2(DeliveryCheckoutPresenter presenter) {
            injectCheckoutPresenter(presenter);
        }

        @Override
        public RingtonePlayer getRingtonePlayer() {
            return (RingtonePlayer) RA.g_2.d(component.getRingtonePlayer());
        }

        @Override
        public LoggerBackend getLoggerBackend() {
            return (LoggerBackend) repositoryProvider.get();
        }

        @Override
        public Loader getLoader() {
            return (Loader) RA.g_2.d(component.getLoader());
        }

        @Override
        public MembersInjector getCheckoutCoordinator() {
            return CheckoutCoordinatorModule.provideCheckoutCoordinator(module, (ConsumerHandle) networkProvider.get());
        }

        @Override
        public SystemTimeInteractor getSystemTimeInteractor() {
            return (SystemTimeInteractor) RA.g_2.d(component.getSystemTimeInteractor());
        }

        @Override
        public Mutator getMutator() {
            return (Mutator) RA.g_2.d(component.getMutator());
        }

        /**
         * Each nested provider reads from dependencies on each get() without keeping the value.
         */
        private static final class RegionPolicyProvider implements RA.h_2 {
            private final DeliveryFeatureModule.DeliveryCheckoutDependencies dependencies;

            RegionPolicyProvider(DeliveryFeatureModule.DeliveryCheckoutDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public OrderListMapper get() {
                return (OrderListMapper) RA.g_2.d(dependencies.getOrderListMapper());
            }
        }

        private static final class ConfigProvider implements RA.h_2 {
            private final DeliveryFeatureModule.DeliveryCheckoutDependencies dependencies;

            ConfigProvider(DeliveryFeatureModule.DeliveryCheckoutDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public PayNowService get() {
                return (PayNowService) RA.g_2.d(dependencies.getPayNowService());
            }
        }

        private static final class StoreProvider implements RA.h_2 {
            private final DeliveryFeatureModule.DeliveryCheckoutDependencies dependencies;

            StoreProvider(DeliveryFeatureModule.DeliveryCheckoutDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public OfflineSyncSession get() {
                return (OfflineSyncSession) RA.g_2.d(dependencies.getOfflineSyncSession());
            }
        }

        private static final class LocaleProvider implements RA.h_2 {
            private final DeliveryFeatureModule.DeliveryCheckoutDependencies dependencies;

            LocaleProvider(DeliveryFeatureModule.DeliveryCheckoutDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public AppStateProvider get() {
                return (AppStateProvider) RA.g_2.d(dependencies.getAppStateProvider());
            }
        }

        private static final class ApiClientProvider implements RA.h_2 {
            private final DeliveryFeatureModule.DeliveryCheckoutDependencies dependencies;

            ApiClientProvider(DeliveryFeatureModule.DeliveryCheckoutDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public ErrorHandler get() {
                return (ErrorHandler) RA.g_2.d(dependencies.getErrorHandler());
            }
        }

        private static final class ClockProvider implements RA.h_2 {
            private final DeliveryFeatureModule.DeliveryCheckoutDependencies dependencies;

            ClockProvider(DeliveryFeatureModule.DeliveryCheckoutDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public InfoMessageFactoryProvider get() {
                return (InfoMessageFactoryProvider) RA.g_2.d(dependencies.getImageLoader());
            }
        }

        /**
         * The class name does not match the type; get() returns the DateFormatter.
         */
        private static final class SettingsProvider implements RA.h_2 {
            private final DeliveryFeatureModule.DeliveryCheckoutDependencies dependencies;

            SettingsProvider(DeliveryFeatureModule.DeliveryCheckoutDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public DateFormatter get() {
                return (DateFormatter) RA.g_2.d(dependencies.getDateFormatter());
            }
        }

        /**
         * Supplies the StringResolver, passed to the shipping provider as its second input.
         */
        private static final class AccountProvider implements RA.h_2 {
            private final DeliveryFeatureModule.DeliveryCheckoutDependencies dependencies;

            AccountProvider(DeliveryFeatureModule.DeliveryCheckoutDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public StringResolver get() {
                return (StringResolver) RA.g_2.d(dependencies.getStringResolver());
            }
        }
    }
}
