/*
 * Wires the delivery checkout host from a dependencies object and four module instances. builder()
 * returns a ComponentBuilder whose build checks every input for null, creates fresh modules and
 * constructs ComponentImpl. The constructor stores the inputs, then fills the provider fields in
 * two passes, and the second pass reads a provider made by the first. After that, each getter
 * either forwards to the dependencies object through checkNotNullFromComponent or reads a local
 * provider; the DoubleCheck-wrapped providers hand out one shared instance per component.
 * injectCheckoutPresenter2 writes fields into a presenter through PresenterInjector, and
 * getPresenter builds a new DeliverToAddressCheckoutPresenter on each call.
 */
package app.di9;

import kotlinx.coroutines.flow.MutableSharedFlow;

import io.reactivex.Observable;

import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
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
import ru.terrakok.cicerone.Cicerone;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.orders.listener.CourierPayNowActionHandler;
import app.orders.listener.SettingsDialogView;
import app.order.progress4.OrderEventForwarder;
import app.settings.SettingsComponent;
import app.route.AppScreen;
import app.payment5.StateHolder;
import com.ixbevex.core.model.data.locale.LocaleManager;
import app.callbacks4.PhoneValidator;
import app.callbacks4.ProviderSet;
import app.callbacks4.ServiceProvider;
import app.chat.state.ValueStream;
import app.crashreporting.Logger;
import app.identity.ContentUriHandler;
import app.wallet.service.WalletTopUpService;
import app.cart.availability.AvailabilityMessageMapper;
import app.cart.availability.PresenterCreatorProvider;
import app.cart2.CartContentsInteractor;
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
import app.data.cache.CacheStore;
import com.ixbevex.toyou.android.AppStateProvider;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import app.subscriptions.SubscriptionsInteractor;
import app.time.SystemTimeInteractor;
import app.datasource.ApiDataSource;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import interactor.SessionRevampInteractor;
import schedule.Synchronizer;
import schedule.TimeSlotProvider;
import com.ixbevex.analytics.Analytics;
import app.payments.GeoLocationProvider;
import com.ixbevex.core.model.data.service.PayNowService;
import tasks.CheckoutPublicKeyProvider;
import images.ImageLoader;
import app.banner.FeatureFlags;
import app.paynow.di.ApiModule;
import app.network.LoggerBackendFactory;
import app.network.PayNowInteractorFactory;
import di.provider.LoggerBackend;
import app.logging.LoggerFactory;
import app.consumer.ConsumerHandleFactory;
import app.session.ApiClientFactory;
import com.ixbevex.paynow.model.interactor.PayNowInteractor;
import app.service.OptionalService;
import data.provider.InfoMessageFactory;
import data.provider.InfoMessageFactoryProvider;
import com.ixbevex.coreimpl.model.repository.payment.PaymentRepository;
import app.repository.RecommendationRepository;
import com.ixbevex.coreentity.entity.orderoverview.OrderOverview;
import app.checkout.settings.CheckoutSettings;
import com.ixbevex.paynow.utils.PayNowManager;
import app.addcreditcard.Router;

import com.ixbevex.delivery.presentation.delivertomecheckout.DeliverToAddressCheckoutPresenter;

import java.util.Locale;
import java.util.Optional;
import com.ixbevex.toyou.android.ui.screens.app.AppScreenFactory;

/**
 * Holds no instance state; builder() is its one public entry, and each graph lives in its own
 * ComponentImpl.
 */
public abstract class DeliveryComponent {

    /**
     * Each call returns a new stateless builder, so every build() yields an independent graph with
     * its own scoped instances.
     */
    public static DeliveryFeatureModule.DeliveryCheckoutPresenterHost.Factory builder() {
        return new ComponentBuilder();
    }

    /**
     * A single static provider of Optional.empty() shared by all components; InstanceFactory
     * returns that same Optional on every get(), and it serves as the absent value fed to
     * OptionalServiceFactory.
     */
    private static final dagger.internal.Provider emptyOptionalProvider = dagger.internal.InstanceFactory.create(Optional.empty());

    /**
     * Accessor for the shared empty-Optional provider; it creates nothing new.
     */
    private static dagger.internal.Provider emptyOptional() {
        return emptyOptionalProvider;
    }

    /**
     * Builder with no fields; all input arrives through build, so nothing carries over from one
     * call to the next.
     */
    private static final class ComponentBuilder implements DeliveryFeatureModule.DeliveryCheckoutPresenterHost.Factory {

        /**
         * Takes the five runtime inputs and returns a new ComponentImpl; the boolean reaches the
         * constructor boxed as a Boolean, so ComponentImpl.enabled is never null.
         */
        @Override
        public DeliveryFeatureModule.DeliveryCheckoutPresenterHost build(
            DeliveryMerchant merchant,
            LocationSelection.SavedLocation checkoutRouter,
            boolean hasUnavailableItems0,
            FeatureFlags featureToggles,
            DeliveryFeatureModule.DeliveryCheckoutDependencies dependencies
        ) {
            // Every build argument goes through dagger.internal.Preconditions.b before use; the boolean is boxed for that
            // call.
            dagger.internal.Preconditions.checkNotNull(merchant);
            dagger.internal.Preconditions.checkNotNull(checkoutRouter);
            dagger.internal.Preconditions.checkNotNull(hasUnavailableItems0);
            dagger.internal.Preconditions.checkNotNull(featureToggles);
            dagger.internal.Preconditions.checkNotNull(dependencies);

            // Modules are created only after all five checks pass; a null input throws
            // NullPointerException first, so no partial component is ever built.
            DeliveryFeatureModule.DeliveryProviders requestFactoryModule0 = new DeliveryFeatureModule.DeliveryProviders();
            // The ApiModule goes to the constructor but is not stored there; only
            // initPrimaryProviders reads it.
            ApiModule retrofitConfigModule0 = new ApiModule();
            WidgetComponent repositoryModule0 = new WidgetComponent();
            // This PayNowCoordinators object becomes ComponentImpl.module and also feeds
            // ConsumerHandleFactory, so the coordinator getters and the Cicerone both come from
            // this one module.
            PayNowCoordinators coordinatorModule0 = new PayNowCoordinators();

            // Argument order differs from build's parameter order. The constructor takes the
            // modules first, then the dependencies, merchant, saved location, flag and
            // FeatureFlags.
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
     * Adapts a provider into a provider of Optional, used where a binding must be present; if the
     * delegate returns null, Optional.of throws NullPointerException on get().
     */
    private static final class OptionalProvider implements dagger.internal.Provider {
        private final dagger.internal.Provider delegate;

        private OptionalProvider(dagger.internal.Provider delegate) {
            // The delegate passes through dagger.internal.Preconditions.b at construction, before any get().
            this.delegate = (dagger.internal.Provider) dagger.internal.Preconditions.checkNotNull(delegate);
        }

        /**
         * Same as the constructor; initPrimaryProviders uses it to wrap discountProvider.
         */
        private static dagger.internal.Provider wrap(dagger.internal.Provider delegate) {
            return new OptionalProvider(delegate);
        }

        @Override
        public Optional get() {
            // Calls delegate.get() on each call and caches nothing, so an unscoped delegate may
            // yield a different value every time.
            return Optional.of(delegate.get());
        }
    }

    /**
     * Holds one graph: the build inputs, the provider fields made at construction and the
     * component methods that read them; scoped instances live as long as this object.
     */
    private static final class ComponentImpl extends DeliveryFeatureModule.DeliveryCheckoutPresenterHost {
        /**
         * Provider fields are set once, during construction, by the two init methods and are only
         * read afterwards; pickupProvider holds the unscoped ProfileFactory.
         */
        private dagger.internal.Provider pickupProvider;
        /**
         * Scoped PayNowPresenter source; createDeliveryQuote and createDiscountQuote both read it,
         * so the two bindings share one presenter.
         */
        private dagger.internal.Provider checkoutUseCaseProvider;

        /**
         * Scoped StateHolder, returned by getDataStore and passed into every
         * CourierPayNowActionHandler.
         */
        private dagger.internal.Provider clockProvider;

        /**
         * Scoped PayNowManager built over the cart repository provider; getPresenter passes it in.
         */
        private dagger.internal.Provider retryPolicyProvider;

        /**
         * Unscoped adapter that reads dependencies.getImageLoader() as an
         * InfoMessageFactoryProvider on each get.
         */
        private dagger.internal.Provider currencyProvider;
        /**
         * Scoped InfoMessageFactory built from currencyProvider; getPresenter passes it in.
         */
        private dagger.internal.Provider kotlinProvider;

        /**
         * Scoped PayNowInteractor; getTelemetry returns it and LoggerBackendFactory receives this
         * same provider.
         */
        private dagger.internal.Provider userSessionProvider;
        /**
         * Unscoped adapter for dependencies.getOrderListMapper().
         */
        private dagger.internal.Provider addressBookProvider;
        /**
         * Scoped AppScreen; the same provider object feeds LoggerBackendFactory and the
         * setNavigator step of injection.
         */
        private dagger.internal.Provider dataSourceProvider;

        /**
         * Scoped LoggerBackend, read by getLoggerBackend and by setFeatureFlags during injection.
         */
        private dagger.internal.Provider repositoryProvider;
        /**
         * Scoped Cicerone for this component, read by getUserRepository2, the four coordinator
         * getters and ProfileFactory.
         */
        private dagger.internal.Provider networkProvider;

        /**
         * Unscoped adapter for dependencies.getPayNowService(), the input of ApiClientFactory.
         */
        private dagger.internal.Provider cacheSourceProvider;
        /**
         * Unscoped ApiClientFactory provider; ConfigFactory is its only consumer here.
         */
        private dagger.internal.Provider tokenProvider;

        /**
         * Scoped ConfigFactory result; it feeds BundleFactory and PresenterProvider.
         */
        private dagger.internal.Provider priceProvider;
        /**
         * The same static empty-Optional provider that emptyOptional() returns.
         */
        private dagger.internal.Provider emptyProvider;

        /**
         * Scoped OptionalService built with an absent Optional; getServiceProvider returns it.
         */
        private dagger.internal.Provider sessionProvider;
        /**
         * Scoped BundleFactory result, used by PresenterProvider and ImageLoaderFactory.
         */
        private dagger.internal.Provider cartRepositoryProvider;
        /**
         * Unscoped adapter for dependencies.getDateFormatter(); initSecondaryProviders reads it,
         * which is why that pass has to run second.
         */
        private dagger.internal.Provider cartProvider;
        /**
         * Unscoped adapter for dependencies.getOfflineSyncSession().
         */
        private dagger.internal.Provider reviewProvider;
        /**
         * Unscoped adapter for dependencies.getStringResolver(), set in the second pass.
         */
        private dagger.internal.Provider addressProvider;
        /**
         * Unscoped adapter for dependencies.getAppStateProvider().
         */
        private dagger.internal.Provider invoiceProvider;
        /**
         * Scoped AvailabilityMessageMapper built from cartProvider and addressProvider;
         * getPresenter passes it in.
         */
        private dagger.internal.Provider shippingProvider;

        /**
         * Unscoped adapter for dependencies.getErrorHandler().
         */
        private dagger.internal.Provider taxProvider;
        /**
         * Scoped MutableSharedFlow; RepositoryFactory and every CourierPayNowActionHandler of this
         * component read this same provider.
         */
        private dagger.internal.Provider locationProvider;

        /**
         * Scoped RepositoryFactory result built over locationProvider; PresenterProvider receives
         * it.
         */
        private dagger.internal.Provider deliveryFeeProvider;
        /**
         * Unscoped WidgetTypeFactory provider, wrapped by requestFactoryProvider1.
         */
        private dagger.internal.Provider discountProvider;
        /**
         * Yields Optional.of a freshly fetched discountProvider value on each get; passed to
         * ProfileFactory as a present optional.
         */
        private dagger.internal.Provider requestFactoryProvider1;

        private final ComponentImpl componentImpl = this;

        /**
         * Dependencies object behind the forwarding getters and the adapter providers; every read
         * goes through checkNotNullFromComponent, which throws NullPointerException on a null
         * result.
         */
        private final DeliveryFeatureModule.DeliveryCheckoutDependencies component;

        /**
         * Module consulted by the four coordinator getters, each call passing this component's
         * scoped Cicerone.
         */
        private final PayNowCoordinators module;

        /**
         * Module read directly by createPaymentsGateway, createDeliveryQuote and
         * createDiscountQuote.
         */
        private final WidgetComponent repositoryModule;

        /**
         * As a field it is read only by createFlowFactory; the init pass gave the same object to
         * AppScreenFactory and InfoMessageProviderFactory.
         */
        private final DeliveryFeatureModule.DeliveryProviders checkoutModule;

        /**
         * Kept only for getPresenter, which passes the merchant, saved location and flag through
         * unchanged.
         */
        private final DeliveryMerchant viewContext;

        private final LocationSelection.SavedLocation routerHolder;

        /**
         * Boxed from build's boolean, so it is never null when getPresenter passes it on.
         */
        private final Boolean enabled;

        /**
         * The build-time FeatureFlags; getPresenter passes it alongside a separate FeatureFlags
         * read from dependencies.
         */
        private final FeatureFlags flags;

        /**
         * Stores the inputs, then runs the two init passes, which take the same inputs as
         * parameters.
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

            // The first pass builds the provider fields in dependency order, so each factory
            // receives providers that are already assigned.
            initPrimaryProviders(deliveryProviders, apiModule, widgetComponent, payNowCoordinators, dependencies,
                deliveryMerchant, savedLocation, enabled, featureFlags);

            // Must run after initPrimaryProviders, because it reads cartProvider, which stays null
            // until the first pass sets it.
            initSecondaryProviders(deliveryProviders, apiModule, widgetComponent, payNowCoordinators, dependencies,
                deliveryMerchant, savedLocation, enabled, featureFlags);
        }

        /**
         * Fills presenter fields; values from dependencies pass through dagger.internal.Preconditions.d, while
         * graph-owned ones come from local providers.
         */
        private DeliveryCheckoutPresenter injectCheckoutPresenter(DeliveryCheckoutPresenter instance) {
            // Each dependencies getter runs again on every injection; a null from any one of them
            // throws NullPointerException after the earlier setters have run, leaving the
            // presenter partly filled.
            PresenterInjector.setRouter(
                instance,
                (Navigator) dagger.internal.Preconditions.checkNotNullFromComponent(component.getCheckoutRouter())
            );
            PresenterInjector.setTracker(
                instance,
                (KeyboardStatusRelay) dagger.internal.Preconditions.checkNotNullFromComponent(component.getNavigator5())
            );
            PresenterInjector.setClock(
                instance,
                (DateFormatter) dagger.internal.Preconditions.checkNotNullFromComponent(component.getDateFormatter())
            );
            PresenterInjector.setStorage(
                instance,
                (StringResolver) dagger.internal.Preconditions.checkNotNullFromComponent(component.getStringResolver())
            );
            PresenterInjector.setLocale(
                instance,
                (Locale) dagger.internal.Preconditions.checkNotNullFromComponent(component.getLocale())
            );
            // repositoryProvider is wrapped by dagger.internal.DoubleCheck.d, so this presenter shares the
            // LoggerBackend the component built.
            PresenterInjector.setFeatureFlags(instance, (LoggerBackend) repositoryProvider.get());
            PresenterInjector.setConfig(
                instance,
                (OfflineSyncSession) dagger.internal.Preconditions.checkNotNullFromComponent(component.getOfflineSyncSession())
            );
            // Builds a new gateway chain per injection: gateway, handler config, dialog listener
            // and forwarder, around the scoped StateHolder and flow.
            PresenterInjector.setAnalytics(instance, createPaymentsGateway());
            // Reads the same dependencies binding that createNotifier wraps in its forwarder.
            PresenterInjector.setFormatter(
                instance,
                (FeatureCoordinator) dagger.internal.Preconditions.checkNotNullFromComponent(component.getMembersInjector())
            );
            // The AppScreen comes from the scoped provider, so it is the value cached for this
            // component.
            PresenterInjector.setNavigator(instance, (AppScreen) dataSourceProvider.get());
            // Returns the argument itself, filled in place.
            return instance;
        }

        /**
         * The WidgetTypeFactory.provide result goes through Optional.of, which throws
         * NullPointerException if it is null; nothing is cached, so each call builds a new handler
         * chain.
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
         * Reuses the component's held StateHolder and MutableSharedFlow from their wrapped providers.
         */
        private CourierPayNowActionHandler createGatewayConfig() {
            // Mixes shared and per-call parts: the StateHolder and flow are cached per component,
            // the StringResolver is read again, and the listener is new each time.
            CourierPayNowActionHandler config = new CourierPayNowActionHandler(
                (StateHolder) clockProvider.get(),
                (MutableSharedFlow) locationProvider.get(),
                (StringResolver) dagger.internal.Preconditions.checkNotNullFromComponent(component.getStringResolver()),
                createFlowFactory()
            );
            return config;
        }

        /**
         * Combines the checkout module with a fresh OrderEventForwarder through
         * DialogListenerFactory; runs once per createGatewayConfig call.
         */
        private SettingsDialogView.SettingsDialogListener createFlowFactory() {
            SettingsDialogView.SettingsDialogListener payNowFlowFactory = DialogListenerFactory.provideListener(
                checkoutModule,
                createNotifier()
            );
            return payNowFlowFactory;
        }

        /**
         * A new forwarder each time, around the shared FeatureCoordinator from dependencies.
         */
        private OrderEventForwarder createNotifier() {
            return new OrderEventForwarder(
                (FeatureCoordinator) dagger.internal.Preconditions.checkNotNullFromComponent(component.getMembersInjector())
            );
        }

        /**
         * Order matters throughout: every provider passed into a factory here is assigned above
         * that call, and moving an assignment below its consumer would hand that factory a null
         * provider.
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
            // dagger.internal.DoubleCheck.d wraps the factory; getTelemetry reads the same provider.
            this.userSessionProvider = dagger.internal.DoubleCheck.provider(
                PayNowInteractorFactory.create(apiModule0, LoggerFactory.create()));

            // Adapter, not scoped: each get asks dependencies again for its OrderListMapper.
            this.addressBookProvider = new RegionPolicyProvider(dependencies0);

            // Held in a local as well as in dataSourceProvider because LoggerBackendFactory takes
            // it next; both names refer to one provider object.
            dagger.internal.Provider tokenProvider0 = dagger.internal.DoubleCheck.provider(
                AppScreenFactory.create(deliveryProviders0));

            this.dataSourceProvider = tokenProvider0;

            // Receives the same scoped interactor and AppScreen providers that getTelemetry and
            // setNavigator read, plus the unscoped order-list adapter.
            this.repositoryProvider = dagger.internal.DoubleCheck.provider(LoggerBackendFactory.create(
                apiModule0, userSessionProvider, addressBookProvider, tokenProvider0));

            // Builds the Cicerone from the PayNowCoordinators module; scoping keeps one per
            // component, so every coordinator getter passes the same Cicerone.
            this.networkProvider = dagger.internal.DoubleCheck.provider(ConsumerHandleFactory.create(payNowCoordinators0));

            // Adapter that reads dependencies.getPayNowService() on each get; it feeds
            // ApiClientFactory below.
            dagger.internal.Provider sourceProvider0 = new ConfigProvider(dependencies0);

            this.cacheSourceProvider = sourceProvider0;

            // Not wrapped by dagger.internal.DoubleCheck.d, so each get() goes back to the factory.
            dagger.internal.Provider tokenProvider1 = ApiClientFactory.create(sourceProvider0);

            this.tokenProvider = tokenProvider1;

            // Scoped, so the value ConfigFactory builds from the unscoped client provider is made
            // at most once per component.
            this.priceProvider = dagger.internal.DoubleCheck.provider(ConfigFactory.create(widgetComponent0, tokenProvider1));

            // Absent optional: OptionalServiceFactory below always receives Optional.empty().
            this.emptyProvider = emptyOptional();

            this.sessionProvider = dagger.internal.DoubleCheck.provider(OptionalServiceFactory.create(widgetComponent0, emptyProvider));

            // Five inputs, all assigned above: the widget module, the ConfigFactory value, the
            // AppScreen, the OptionalService and the order-list adapter.
            this.cartRepositoryProvider = dagger.internal.DoubleCheck.provider(BundleFactory.create(
                widgetComponent0, priceProvider, dataSourceProvider, sessionProvider, addressBookProvider));

            // StoreProvider, LocaleProvider and ApiClientProvider are plain adapters over
            // dependencies and are read again on each get.
            this.reviewProvider = new StoreProvider(dependencies0);

            this.invoiceProvider = new LocaleProvider(dependencies0);

            this.taxProvider = new ApiClientProvider(dependencies0);

            // One flow per component; deliveryFeeProvider below and createGatewayConfig both read
            // this provider.
            this.locationProvider = dagger.internal.DoubleCheck.provider(SourceFactory.create(widgetComponent0));

            this.deliveryFeeProvider = dagger.internal.DoubleCheck.provider(RepositoryFactory.create(widgetComponent0, locationProvider));

            // Unscoped and wrapped next in OptionalProvider, so ProfileFactory sees Optional.of a
            // value fetched on each get.
            this.discountProvider = WidgetTypeFactory.create(widgetComponent0);

            this.requestFactoryProvider1 = OptionalProvider.wrap(discountProvider);

            // Unscoped; kept in pickupProvider and passed straight into PresenterProvider.
            ProfileFactory profileFactory0 = ProfileFactory.create(widgetComponent0, networkProvider, requestFactoryProvider1);

            this.pickupProvider = profileFactory0;

            // Eight inputs to the PayNowPresenter, scoped so that both screen bindings share it;
            // whichever of createDeliveryQuote or createDiscountQuote runs first creates it, and
            // the other reuses it.
            this.checkoutUseCaseProvider = dagger.internal.DoubleCheck.provider(PresenterProvider.create(
                cartRepositoryProvider, reviewProvider, invoiceProvider, priceProvider, taxProvider, deliveryFeeProvider,
                sessionProvider, profileFactory0));

            // Scoped StateHolder built from the widget module alone.
            this.clockProvider = dagger.internal.DoubleCheck.provider(
                SessionClientFactory.create(widgetComponent0));

            // PayNowManager built over the scoped cart repository provider.
            this.retryPolicyProvider = dagger.internal.DoubleCheck.provider(
                ImageLoaderFactory.create(widgetComponent0, cartRepositoryProvider));

            // Adapter that returns dependencies.getImageLoader() as an InfoMessageFactoryProvider;
            // getSessionStore forwards the same binding.
            this.currencyProvider = new ClockProvider(dependencies0);

            // Scoped, so every getPresenter call receives one and the same InfoMessageFactory.
            this.kotlinProvider = dagger.internal.DoubleCheck.provider(
                InfoMessageProviderFactory.create(deliveryProviders0, currencyProvider));

            // Last step of the first pass; initSecondaryProviders depends on this field.
            this.cartProvider = new SettingsProvider(dependencies0);
        }

        /**
         * Second pass: it reads the cartProvider field set by the first pass, so calling it
         * earlier would pass a null provider to PresenterCreatorProvider.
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
            // Adapter for dependencies.getStringResolver(), held in a local because the next call
            // needs it.
            AccountProvider vatProvider0 = new AccountProvider(dependencies0);

            this.addressProvider = vatProvider0;

            // Scoped AvailabilityMessageMapper for getPresenter.
            this.shippingProvider = dagger.internal.DoubleCheck.provider(
                PresenterCreatorProvider.create(cartProvider, vatProvider0));
        }

        /**
         * Forwarding getters like this one read dependencies on every call and throw
         * NullPointerException if it returns null; no value is cached here.
         */
        @Override
        public PayNowService getRecaptchaClient() {
            return (PayNowService) dagger.internal.Preconditions.checkNotNullFromComponent(component.getPayNowService());
        }

        @Override
        public CacheStore getSecurityClient() {
            return (CacheStore) dagger.internal.Preconditions.checkNotNullFromComponent(component.getCacheStore());
        }

        /**
         * Reads dependencies.getCheckoutRouter(), the same binding injection hands to setRouter.
         */
        @Override
        public Navigator getProductOptions() {
            return (Navigator) dagger.internal.Preconditions.checkNotNullFromComponent(component.getCheckoutRouter());
        }

        /**
         * Forwards dependencies.getImageLoader(), the binding that currencyProvider also adapts.
         */
        @Override
        public InfoMessageFactoryProvider getSessionStore() {
            return (InfoMessageFactoryProvider) dagger.internal.Preconditions.checkNotNullFromComponent(component.getImageLoader());
        }

        @Override
        public PaymentIconProvider getAddressBook() {
            return (PaymentIconProvider) dagger.internal.Preconditions.checkNotNullFromComponent(component.getPaymentIconProvider());
        }

        /**
         * Returns the scoped OptionalService that was built once with the empty Optional.
         */
        @Override
        public OptionalService getServiceProvider() {
            return (OptionalService) sessionProvider.get();
        }

        @Override
        public OrderInteractor getAnalyticsHub() {
            return (OrderInteractor) dagger.internal.Preconditions.checkNotNullFromComponent(component.getOrderInteractor());
        }

        @Override
        public Fetcher getLocationService() {
            return (Fetcher) dagger.internal.Preconditions.checkNotNullFromComponent(component.getFetcher());
        }

        @Override
        public Submitter getPricing() {
            return (Submitter) dagger.internal.Preconditions.checkNotNullFromComponent(component.getSubmitter());
        }

        /**
         * Reads the same dependencies binding as getDateFormatter and the presenter's setClock.
         */
        @Override
        public DateFormatter getPaymentConfig() {
            return (DateFormatter) dagger.internal.Preconditions.checkNotNullFromComponent(component.getDateFormatter());
        }

        @Override
        public OrderCreator getCurrency() {
            return (OrderCreator) dagger.internal.Preconditions.checkNotNullFromComponent(component.getOrderCreator());
        }

        @Override
        public Lookup getTracker() {
            return (Lookup) dagger.internal.Preconditions.checkNotNullFromComponent(component.getLookup());
        }

        @Override
        public SubscriptionsInteractor getCatalog() {
            return (SubscriptionsInteractor) dagger.internal.Preconditions.checkNotNullFromComponent(component.getSubscriptionsInteractor());
        }

        /**
         * Returns the scoped PayNowInteractor whose provider LoggerBackendFactory was given.
         */
        @Override
        public PayNowInteractor getTelemetry() {
            return (PayNowInteractor) userSessionProvider.get();
        }

        @Override
        public ErrorHandler getFavouritesFlow() {
            return (ErrorHandler) dagger.internal.Preconditions.checkNotNullFromComponent(component.getErrorHandler());
        }

        /**
         * Returns whatever CatalogFactory builds around the shared PayNowPresenter.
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
            return (DateFormatter) dagger.internal.Preconditions.checkNotNullFromComponent(component.getDateFormatter());
        }

        /**
         * The same scoped StateHolder handed to every CourierPayNowActionHandler.
         */
        @Override
        public StateHolder getDataStore() {
            return (StateHolder) clockProvider.get();
        }

        /**
         * Resolves a subscription coordinator from the shared Cicerone on each call.
         */
        @Override
        public FeatureCoordinator getInjectionBinding() {
            return AltFormatterModule.provideAltFormatter(module, (Cicerone) networkProvider.get());
        }

        /**
         * DetailFactory over the same cached PayNowPresenter as createDeliveryQuote.
         */
        @Override
        public RateOrderView createDiscountQuote() {
            return DetailFactory.provide(
                repositoryModule,
                (PayNowPresenter) checkoutUseCaseProvider.get()
            );
        }

        @Override
        public StringResolver getSettings2() {
            return (StringResolver) dagger.internal.Preconditions.checkNotNullFromComponent(component.getStringResolver());
        }

        @Override
        public OfflineSyncSession getAnalytics() {
            return (OfflineSyncSession) dagger.internal.Preconditions.checkNotNullFromComponent(component.getOfflineSyncSession());
        }

        @Override
        public SessionInteractor getSessionInteractor() {
            return (SessionInteractor) dagger.internal.Preconditions.checkNotNullFromComponent(component.getSessionInteractor());
        }

        @Override
        public TimeSlotProvider getAnalyticsClient() {
            return (TimeSlotProvider) dagger.internal.Preconditions.checkNotNullFromComponent(component.getTimeSlotProvider());
        }

        /**
         * Calls the module on each call with the scoped Cicerone; unlike the provider-backed
         * getters, this component caches nothing here.
         */
        @Override
        public FeatureCoordinator getPriceFormatter() {
            return FormatterModule.provideFormatter(module, (Cicerone) networkProvider.get());
        }

        @Override
        public LocaleManager getRepository() {
            return (LocaleManager) dagger.internal.Preconditions.checkNotNullFromComponent(component.getLocaleSettings());
        }

        @Override
        public ProviderSet getUserStore() {
            return (ProviderSet) dagger.internal.Preconditions.checkNotNullFromComponent(component.getProviderSet());
        }

        @Override
        public PhoneValidator getCacheStore() {
            return (PhoneValidator) dagger.internal.Preconditions.checkNotNullFromComponent(component.getPhoneValidator());
        }

        @Override
        public Logger getTrackingService() {
            return (Logger) dagger.internal.Preconditions.checkNotNullFromComponent(component.getLogger());
        }

        @Override
        public WalletTopUpService getWalletService() {
            return (WalletTopUpService) dagger.internal.Preconditions.checkNotNullFromComponent(component.getWalletTopUpService());
        }

        @Override
        public Synchronizer getOrderService() {
            return (Synchronizer) dagger.internal.Preconditions.checkNotNullFromComponent(component.getSynchronizer());
        }

        @Override
        public CartContentsInteractor getLoggerService() {
            return (CartContentsInteractor) dagger.internal.Preconditions.checkNotNullFromComponent(component.getNotifier2());
        }

        @Override
        public SettingsComponent getAuthService() {
            return (SettingsComponent) dagger.internal.Preconditions.checkNotNullFromComponent(component.getSettingsComponent());
        }

        @Override
        public ServiceProvider getCheckoutServiceProvider() {
            return (ServiceProvider) dagger.internal.Preconditions.checkNotNullFromComponent(component.getServiceProvider());
        }

        @Override
        public ContentUriHandler getConfigService() {
            return (ContentUriHandler) dagger.internal.Preconditions.checkNotNullFromComponent(component.getContentUriHandler());
        }

        @Override
        public SessionRevampInteractor getFeatureFlags() {
            return (SessionRevampInteractor) dagger.internal.Preconditions.checkNotNullFromComponent(component.getSessionRevampInteractor());
        }

        @Override
        public PaymentPartFormatter getResourceProvider() {
            return (PaymentPartFormatter) dagger.internal.Preconditions.checkNotNullFromComponent(component.getPaymentPartFormatter());
        }

        @Override
        public ImageLoader getImageLoader() {
            return (ImageLoader) dagger.internal.Preconditions.checkNotNullFromComponent(component.getImageLoaderSource());
        }

        @Override
        public CheckoutPublicKeyProvider getRouterService() {
            return (CheckoutPublicKeyProvider) dagger.internal.Preconditions.checkNotNullFromComponent(component.getCheckoutPublicKeyProvider());
        }

        /**
         * Exposes the scoped Cicerone that the coordinator getters pass to the module.
         */
        @Override
        public Cicerone getUserRepository2() {
            return (Cicerone) networkProvider.get();
        }

        @Override
        public ApiDataSource getDeviceService() {
            return (ApiDataSource) dagger.internal.Preconditions.checkNotNullFromComponent(component.getApiDataSource());
        }

        /**
         * Builds a new presenter on each call from the build inputs, many dependencies bindings
         * and three scoped providers; because arguments are evaluated first, a null from any
         * dependencies getter throws NullPointerException before the presenter exists.
         */
        @Override
        public DeliverToAddressCheckoutPresenter getPresenter() {
            return new DeliverToAddressCheckoutPresenter(viewContext,
                (LocaleManager) dagger.internal.Preconditions.checkNotNullFromComponent(component.getLocaleSettings()),
                routerHolder, enabled,
                (Observable) dagger.internal.Preconditions.checkNotNullFromComponent(component.getResourceManager()),
                (FeatureFlags) dagger.internal.Preconditions.checkNotNullFromComponent(component.getFeatureToggles()), flags,
                (ValueStream) dagger.internal.Preconditions.checkNotNullFromComponent(component.getRepository4()),
                (CartContentsInteractor) dagger.internal.Preconditions.checkNotNullFromComponent(component.getNotifier2()),
                (TimeSlotProvider) dagger.internal.Preconditions.checkNotNullFromComponent(component.getTimeSlotProvider()),
                (RecommendationRepository) dagger.internal.Preconditions.checkNotNullFromComponent(component.getRecommendationRepository()),
                (OrderOverview) dagger.internal.Preconditions.checkNotNullFromComponent(component.getOrderOverview()),
                (WalletTopUpService) dagger.internal.Preconditions.checkNotNullFromComponent(component.getWalletTopUpService()),
                (PaymentRepository) dagger.internal.Preconditions.checkNotNullFromComponent(component.getPaymentRepository()),
                (Fetcher) dagger.internal.Preconditions.checkNotNullFromComponent(component.getFetcher()),
                (SessionInteractor) dagger.internal.Preconditions.checkNotNullFromComponent(component.getSessionInteractor()),
                (CheckoutSettings) dagger.internal.Preconditions.checkNotNullFromComponent(component.getCheckoutSettings()),
                (Analytics) dagger.internal.Preconditions.checkNotNullFromComponent(component.getAnalyticsTracker()),
                (OfflineSyncSession) dagger.internal.Preconditions.checkNotNullFromComponent(component.getOfflineSyncSession()),
                (StringResolver) dagger.internal.Preconditions.checkNotNullFromComponent(component.getStringResolver()),
                (ErrorHandler) dagger.internal.Preconditions.checkNotNullFromComponent(component.getErrorHandler()),
                (DateFormatter) dagger.internal.Preconditions.checkNotNullFromComponent(component.getDateFormatter()),
                (PayNowService) dagger.internal.Preconditions.checkNotNullFromComponent(component.getPayNowService()),
                (GeoLocationProvider) dagger.internal.Preconditions.checkNotNullFromComponent(component.getGeoLocationProvider()),
                (PayNowManager) retryPolicyProvider.get(),
                (SettingsComponent) dagger.internal.Preconditions.checkNotNullFromComponent(component.getSettingsComponent()),
                (InfoMessageFactory) kotlinProvider.get(), (AvailabilityMessageMapper) shippingProvider.get(),
                (CacheStore) dagger.internal.Preconditions.checkNotNullFromComponent(component.getCacheStore()),
                (LoyaltyRewardItemFactory) dagger.internal.Preconditions.checkNotNullFromComponent(component.getAnalytics8()),
                (FeatureCoordinator) dagger.internal.Preconditions.checkNotNullFromComponent(component.getMembersInjector()),
                (LoyaltyInfoCache) dagger.internal.Preconditions.checkNotNullFromComponent(component.getDeepLinkRouter()),
                (ServiceProvider) dagger.internal.Preconditions.checkNotNullFromComponent(component.getServiceProvider()),
                (ProviderSet) dagger.internal.Preconditions.checkNotNullFromComponent(component.getProviderSet()),
                (Router) dagger.internal.Preconditions.checkNotNullFromComponent(component.getOrderLocalizer()));
        }

        @Override
        public OrderListMapper getOrderListMapper() {
            return (OrderListMapper) dagger.internal.Preconditions.checkNotNullFromComponent(component.getOrderListMapper());
        }

        /**
         * Same pattern as getPriceFormatter, calling the module's checkout subscription method.
         */
        @Override
        public FeatureCoordinator getCheckoutSubscriptionCoordinator() {
            return CheckoutSubscriptionCoordinatorModule.provideCheckoutSubscriptionCoordinator(module, (Cicerone) networkProvider.get());
        }

        /**
         * Fills the given presenter in place; see injectCheckoutPresenter for the order of steps
         * and the partly filled case on null.
         */
        @Override
        public void injectCheckoutPresenter2(DeliveryCheckoutPresenter presenter) {
            injectCheckoutPresenter(presenter);
        }

        @Override
        public RingtonePlayer getRingtonePlayer() {
            return (RingtonePlayer) dagger.internal.Preconditions.checkNotNullFromComponent(component.getRingtonePlayer());
        }

        /**
         * The scoped LoggerBackend, the same instance that injection writes into the presenter's
         * payNowManager field.
         */
        @Override
        public LoggerBackend getLoggerBackend() {
            return (LoggerBackend) repositoryProvider.get();
        }

        @Override
        public Loader getLoader() {
            return (Loader) dagger.internal.Preconditions.checkNotNullFromComponent(component.getLoader());
        }

        /**
         * Calls the module's checkout coordinator method again on each call, with the scoped
         * Cicerone.
         */
        @Override
        public FeatureCoordinator getCheckoutCoordinator() {
            return CheckoutCoordinatorModule.provideCheckoutCoordinator(module, (Cicerone) networkProvider.get());
        }

        @Override
        public SystemTimeInteractor getSystemTimeInteractor() {
            return (SystemTimeInteractor) dagger.internal.Preconditions.checkNotNullFromComponent(component.getSystemTimeInteractor());
        }

        @Override
        public Mutator getMutator() {
            return (Mutator) dagger.internal.Preconditions.checkNotNullFromComponent(component.getMutator());
        }

        /**
         * Adapter over dependencies.getOrderListMapper(); it keeps no value, so each get calls the
         * getter again and throws NullPointerException on null.
         */
        private static final class RegionPolicyProvider implements dagger.internal.Provider {
            private final DeliveryFeatureModule.DeliveryCheckoutDependencies dependencies;

            /**
             * Stores dependencies without a null check; a null here shows up only on the first
             * get().
             */
            RegionPolicyProvider(DeliveryFeatureModule.DeliveryCheckoutDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public OrderListMapper get() {
                return (OrderListMapper) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getOrderListMapper());
            }
        }

        /**
         * Adapter that returns dependencies.getPayNowService() on each get.
         */
        private static final class ConfigProvider implements dagger.internal.Provider {
            private final DeliveryFeatureModule.DeliveryCheckoutDependencies dependencies;

            ConfigProvider(DeliveryFeatureModule.DeliveryCheckoutDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public PayNowService get() {
                return (PayNowService) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getPayNowService());
            }
        }

        /**
         * Adapter that returns dependencies.getOfflineSyncSession() on each get.
         */
        private static final class StoreProvider implements dagger.internal.Provider {
            private final DeliveryFeatureModule.DeliveryCheckoutDependencies dependencies;

            StoreProvider(DeliveryFeatureModule.DeliveryCheckoutDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public OfflineSyncSession get() {
                return (OfflineSyncSession) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getOfflineSyncSession());
            }
        }

        /**
         * Adapter that returns dependencies.getAppStateProvider() on each get.
         */
        private static final class LocaleProvider implements dagger.internal.Provider {
            private final DeliveryFeatureModule.DeliveryCheckoutDependencies dependencies;

            LocaleProvider(DeliveryFeatureModule.DeliveryCheckoutDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public AppStateProvider get() {
                return (AppStateProvider) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getAppStateProvider());
            }
        }

        /**
         * ErrorHandler adapter over dependencies.getErrorHandler().
         */
        private static final class ApiClientProvider implements dagger.internal.Provider {
            private final DeliveryFeatureModule.DeliveryCheckoutDependencies dependencies;

            ApiClientProvider(DeliveryFeatureModule.DeliveryCheckoutDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public ErrorHandler get() {
                return (ErrorHandler) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler());
            }
        }

        /**
         * Returns dependencies.getImageLoader() cast to InfoMessageFactoryProvider; a value of
         * another type throws ClassCastException.
         */
        private static final class ClockProvider implements dagger.internal.Provider {
            private final DeliveryFeatureModule.DeliveryCheckoutDependencies dependencies;

            ClockProvider(DeliveryFeatureModule.DeliveryCheckoutDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public InfoMessageFactoryProvider get() {
                return (InfoMessageFactoryProvider) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getImageLoader());
            }
        }

        /**
         * DateFormatter adapter over dependencies.getDateFormatter().
         */
        private static final class SettingsProvider implements dagger.internal.Provider {
            private final DeliveryFeatureModule.DeliveryCheckoutDependencies dependencies;

            SettingsProvider(DeliveryFeatureModule.DeliveryCheckoutDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public DateFormatter get() {
                return (DateFormatter) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getDateFormatter());
            }
        }

        /**
         * StringResolver adapter over dependencies.getStringResolver().
         */
        private static final class AccountProvider implements dagger.internal.Provider {
            private final DeliveryFeatureModule.DeliveryCheckoutDependencies dependencies;

            AccountProvider(DeliveryFeatureModule.DeliveryCheckoutDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public StringResolver get() {
                return (StringResolver) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getStringResolver());
            }
        }
    }
}
