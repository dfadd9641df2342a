/*
 * Assembles the object graph for the courier checkout screen with Dagger. newBuilder hands out a
 * builder whose create rejects null inputs, makes fresh module objects and builds
 * CheckoutComponentImpl, whose constructor stores the modules and then wires every provider field
 * in initializeProviders. Most overridden getters read one value from CourierCheckoutDependencies
 * on each call and throw NullPointerException if it is null. The rest read provider fields,
 * several wrapped in DoubleCheck so that one instance is shared for the life of the component.
 * attachState fills a CourierCheckoutFragment's fields through CheckoutMembersInjector, mixing
 * those external values with objects built here.
 */
package app.checkout;

import app.core.viewmodel.ClientProvider;

import kotlinx.coroutines.flow.MutableSharedFlow;

import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.core.args.Navigator;
import app.core.args.RingtonePlayer;
import app.ui.StringResolver;

import app.ui.PaymentIconProvider;
import app.ui.PaymentPartFormatter;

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

import app.di.modules.PayNowPresenter;
import app.di.modules.PresenterProvider;
import app.di.modules.RateOrderView;
import app.di.modules.ScreenBinding;

import app.injection.session.ApiClientProvider;

import com.ixbevex.coredi.scope.ActivityScope;

import app.callbacks4.PhoneValidator;
import app.callbacks4.ProviderSet;
import app.callbacks4.ServiceProvider;

import com.ixbevex.coreui.presentation.FeatureCoordinator;

import app.orders.listener.CourierPayNowActionHandler;
import app.orders.listener.SettingsDialogView;

import app.order.progress.OrderFlowEventDispatcher;
import app.order.provider.OrderListMapper;

import app.tracking2.FullScreenNotificationShower;

import app.chat.state.ValueStream;

import app.data.cache.CacheStore;

import data.provider.InfoMessageFactoryProvider;

import app.identity.ContentUriHandler;

import app.crashreporting.Logger;

import app.payment5.StateHolder;

import app.settings.SettingsComponent;

import app.offline.OfflineSyncSession;

import com.ixbevex.core.model.data.locale.LocaleManager;

import app.wallet.service.WalletTopUpService;

import ru.terrakok.cicerone.Cicerone;

import com.ixbevex.analytics.Analytics;

import app.api2.Fetcher;
import app.api2.Loader;
import app.api2.Lookup;
import app.api2.Mutator;
import app.api2.OrderCreator;
import app.api2.Submitter;

import di.provider.LoggerBackend;
import di.provider.ModuleProvider;

import schedule.Synchronizer;
import schedule.TimeSlotProvider;

import app.paynow.di.ApiModule;
import app.paynow.ApiRepository;
import app.paynow.ApiService;

import app.cart2.CartContentsInteractor;

import com.ixbevex.core.model.interactor.session.SessionInteractor;
import interactor.SessionRevampInteractor;

import tasks.CheckoutPublicKeyProvider;

import images.ImageLoader;

import app.datasource.ApiDataSource;

import app.time.SystemTimeInteractor;

import app.subscriptions.SubscriptionsInteractor;

import com.ixbevex.toyou.android.AppStateProvider;
import com.ixbevex.core.model.interactor.order.OrderInteractor;

import app.services.GeoLocationProvider;
import com.ixbevex.core.model.data.service.PayNowService;

import com.ixbevex.paynow.utils.PayNowManager;

import app.addcreditcard.Router;

import com.ixbevex.core.model.interactor.courier.CourierInteractor;

import tags.NotificationSettingsSource;

import com.ixbevex.paynow.model.interactor.PayNowInteractor;

import io.reactivex.Observable;

import com.ixbevex.courier.presentation.checkout.CheckoutReducer;
import com.ixbevex.courier.presentation.checkout.CourierCheckoutPresenter;

import java.util.Optional;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.route.AppScreen;
import com.ixbevex.toyou.android.ui.screens.app.AppScreenFactory;
import com.ixbevex.courier.ui.checkout.CourierCheckoutFragment;

/**
 * Abstract and holding only static members, so components are obtained through newBuilder.
 */
public abstract class CheckoutComponent {
    // Binding used where an optional dependency is absent.
    private static final Provider EMPTY_OPTIONAL_PROVIDER = InstanceFactory.create(Optional.empty());

    /**
     * routerProvider in every component points at this one shared provider, so each get returns
     * the same Optional.empty() and no provider is allocated per component.
     */
    private static Provider emptyOptionalProvider() {
        return EMPTY_OPTIONAL_PROVIDER;
    }

    /**
     * Returns a new builder per call, but the builder keeps no state. What is kept apart is the
     * component each create call returns, with its own DoubleCheck-memoized instances.
     */
    public static CourierCheckoutEntry.CourierCheckoutFragmentBase.CourierCheckoutFactory newBuilder() {
        return new CheckoutComponentBuilder();
    }

    /**
     * Component for one checkout screen. The final fields hold the external dependencies, the
     * ActivityScope and three module objects; the ApiModule is used only while wiring and is not
     * kept. Provider fields are set once in initializeProviders and read by the getters, so a
     * value held in a DoubleCheck provider is shared by every caller of this component.
     */
    private static final class CheckoutComponentImpl extends CourierCheckoutEntry.CourierCheckoutFragmentBase {
        /**
         * Memoized StateHolder. getStateHolder and every CourierPayNowActionHandler built by
         * createCheckoutPresenterDeps receive this same instance.
         */
        private Provider zoneProvider;
        /**
         * The ActivityScope given to create, passed as-is as the first argument of each
         * CourierCheckoutPresenter built in getPresenter.
         */
        private final ActivityScope activityDeps;
        /**
         * Memoized and built from checkoutProvider. getPresenter casts its value to PayNowManager,
         * so all presenters from one component share it.
         */
        private Provider cacheProvider;
        /**
         * Memoized and also fed into loggerBackendProvider, so getPayNowInteractor and the logger
         * backend work with the same instance.
         */
        private Provider payNowInteractorProvider;
        /**
         * Not memoized: each get asks the dependencies for the FullScreenNotificationShower again.
         */
        private Provider configProvider;
        /**
         * Memoized AppScreen, injected into every fragment and also fed to loggerBackendProvider
         * and checkoutProvider.
         */
        private Provider tokenProvider;
        private Provider loggerBackendProvider;
        /**
         * Memoized Cicerone. getConsumerHandle and the four FeatureCoordinator getters all use
         * this one instance.
         */
        private Provider consumerHandleProvider;
        /**
         * Unmemoized PayNowService lookup, used only as the input of navigatorProvider.
         */
        private Provider scopeHolder;
        private Provider navigatorProvider;
        private Provider presenterProvider;
        private Provider routerProvider;
        /**
         * Memoized. It is built over the empty-Optional router provider, and getOrderListMapper
         * returns it cast to OrderListMapper.
         */
        private Provider presenterDepsProvider;
        /**
         * Memoized hub of the graph: checkoutFlowProvider and cacheProvider are both built from
         * it.
         */
        private Provider checkoutProvider;
        private Provider cartProvider;
        private Provider storeProvider;
        private Provider gatewayProvider;
        /**
         * Memoized MutableSharedFlow shared by presenterFlowProvider and each
         * CourierPayNowActionHandler.
         */
        private Provider accountProvider;
        private Provider presenterFlowProvider;
        private Provider userProvider;
        private Provider sessionProvider;
        private Provider presenterDataProvider;
        /**
         * Memoized PayNowPresenter. getScreenBinding and getRateOrderView both wrap this same
         * presenter.
         */
        private Provider checkoutFlowProvider;
        private final CheckoutComponentImpl self;
        private final PayNowCoordinatorModule commonModule;
        private final WidgetComponent pnModule;
        private final CourierCheckoutEntry.CourierCheckoutModule pnSecondaryModule;
        /**
         * The external dependencies. Getters read through it again on every call, so nothing
         * fetched from it is cached here.
         */
        private final CourierCheckoutEntry.CourierCheckoutDependencies scope;

        /**
         * Fields are assigned first, then the providers are wired. initializeProviders works from
         * its parameters, whose names differ from the fields: its commonModule parameter is the
         * ApiModule, while the commonModule field holds the PayNowCoordinatorModule.
         */
        private CheckoutComponentImpl(CourierCheckoutEntry.CourierCheckoutModule courierCheckoutModule, ApiModule apiModule, WidgetComponent widgetComponent, PayNowCoordinatorModule payNowCoordinatorModule, CourierCheckoutEntry.CourierCheckoutDependencies courierCheckoutDependencies, ActivityScope scope) {
            this.self = this;
            this.scope = courierCheckoutDependencies;
            this.commonModule = payNowCoordinatorModule;
            this.pnModule = widgetComponent;
            this.pnSecondaryModule = courierCheckoutModule;
            this.activityDeps = scope;
            // Must stay in the constructor. Until it runs every provider field is null, and any
            // getter that calls get on one would throw NullPointerException.
            this.initializeProviders(courierCheckoutModule, apiModule, widgetComponent, payNowCoordinatorModule, courierCheckoutDependencies, scope);
        }

        /**
         * Builds a new SettingsDialogView on each call by chaining createCheckoutPresenterDeps,
         * createPresenterCallbacks and createRouter. The WidgetTypeFactory value is wrapped with
         * Optional.of, so a null there throws NullPointerException instead of yielding an empty
         * Optional.
         */
        private SettingsDialogView createCheckoutFlow() {
            return OptionalSearchFactoryBase.provide(this.pnModule, Optional.of(WidgetTypeFactory.provide(this.pnModule)), this.createCheckoutPresenterDeps());
        }

        /**
         * The StateHolder and MutableSharedFlow come from memoized providers and so are shared
         * with the rest of the component. The StringResolver is looked up again and must not be
         * null.
         */
        private CourierPayNowActionHandler createCheckoutPresenterDeps() {
            return new CourierPayNowActionHandler((StateHolder) this.zoneProvider.get(), (MutableSharedFlow) this.accountProvider.get(), (StringResolver) Preconditions.checkNotNullFromComponent(this.scope.getResourceManager()), this.createPresenterCallbacks());
        }

        /**
         * Pairs the CourierCheckoutModule with a new OrderFlowEventDispatcher from createRouter.
         */
        private SettingsDialogView.SettingsDialogListener createPresenterCallbacks() {
            return AdapterProviders.provideAdapter(this.pnSecondaryModule,
                    this.createRouter());
        }

        /**
         * Uses the dependencies' own FeatureCoordinator, not this component's getMembersInjector,
         * which would build a new one over the component's Cicerone.
         */
        private OrderFlowEventDispatcher createRouter() {
            return new OrderFlowEventDispatcher((FeatureCoordinator) Preconditions.checkNotNullFromComponent(this.scope.getMembersInjector()));
        }

        /**
         * Order matters here. Each provider is passed to later factories as the reference held at
         * that moment, so moving an assignment below its first use would hand null to that
         * factory. DoubleCheck.provider builds its value on the first get and returns that same
         * value afterwards, while plain providers build or look up on each get. Example:
         * loggerBackendProvider needs payNowInteractorProvider, configProvider and tokenProvider,
         * and all three are assigned above it.
         */
        private void initializeProviders(CourierCheckoutEntry.CourierCheckoutModule pnSecondaryModule, ApiModule commonModule, WidgetComponent pnModule, PayNowCoordinatorModule payNowCoordinatorModule, CourierCheckoutEntry.CourierCheckoutDependencies courierCheckoutDependencies, ActivityScope activityDeps) {
            this.payNowInteractorProvider = DoubleCheck.provider(ApiService.create(commonModule, ModuleProvider.getInstance()));
            this.configProvider = new ConfigProvider(courierCheckoutDependencies);
            this.tokenProvider = DoubleCheck.provider(AppScreenFactory.create(pnSecondaryModule));
            this.loggerBackendProvider = DoubleCheck.provider(ApiRepository.create(commonModule, this.payNowInteractorProvider, this.configProvider, this.tokenProvider));
            // One Cicerone per component, taken from the PayNowCoordinatorModule.
            this.consumerHandleProvider = DoubleCheck.provider(ClientProvider.of(payNowCoordinatorModule));
            this.scopeHolder = new PayNowServiceProvider(courierCheckoutDependencies);
            this.navigatorProvider = ApiClientProvider.create(this.scopeHolder);
            this.presenterProvider = DoubleCheck.provider(ConfigFactory.create(pnModule, this.navigatorProvider));
            // Points at the shared empty-Optional provider, so OptionalServiceFactory always
            // receives Optional.empty().
            this.routerProvider = CheckoutComponent.emptyOptionalProvider();
            this.presenterDepsProvider = DoubleCheck.provider(OptionalServiceFactory.create(pnModule, this.routerProvider));
            // Combines the presenter, the AppScreen, the OptionalServiceFactory result and the
            // FullScreenNotificationShower lookup; every input is assigned above this line.
            this.checkoutProvider = DoubleCheck.provider(BundleFactory.create(pnModule, this.presenterProvider, this.tokenProvider, this.presenterDepsProvider, this.configProvider));
            // These three read from the dependencies on each get and are not memoized.
            this.cartProvider = new OfflineSyncSessionProvider(courierCheckoutDependencies);
            this.storeProvider = new AppStateProviderProvider(courierCheckoutDependencies);
            this.gatewayProvider = new ErrorHandlerProvider(courierCheckoutDependencies);
            this.accountProvider = DoubleCheck.provider(SourceFactory.create(pnModule));
            this.presenterFlowProvider = DoubleCheck.provider(RepositoryFactory.create(pnModule, this.accountProvider));
            this.userProvider = WidgetTypeFactory.create(pnModule);
            // Each get wraps userProvider's current value with Optional.of, so a null value throws
            // instead of becoming empty.
            this.sessionProvider = OptionalProvider.of(this.userProvider);
            this.presenterDataProvider = ProfileFactory.create(pnModule, this.consumerHandleProvider, this.sessionProvider);
            // Takes eight providers, which is why it is assigned only after all of them.
            this.checkoutFlowProvider = DoubleCheck.provider(PresenterProvider.create(this.checkoutProvider, this.cartProvider, this.storeProvider, this.presenterProvider, this.gatewayProvider, this.presenterFlowProvider, this.presenterDepsProvider, this.presenterDataProvider));
            this.zoneProvider = DoubleCheck.provider(SessionClientFactory.create(pnModule));
            // Assigned after checkoutProvider, which it reads.
            this.cacheProvider = DoubleCheck.provider(ImageLoaderFactory.create(pnModule, this.checkoutProvider));
        }

        /**
         * Sets nine fragment fields in a fixed order. Each dependency lookup throws
         * NullPointerException on null before its field is written, so a failure leaves earlier
         * fields set and later ones untouched. Values often have types that differ from the setter
         * names, such as the Analytics taken from getErrorMapper, so go by the types.
         */
        private CourierCheckoutFragment injectMembers(CourierCheckoutFragment instance) {
            // The FeatureCoordinator comes from the dependencies, not from this component's
            // getMembersInjector.
            CheckoutMembersInjector.injectCartRepository(instance, (FeatureCoordinator) Preconditions.checkNotNullFromComponent(this.scope.getMembersInjector()));
            CheckoutMembersInjector.injectSessionStore(instance, (OfflineSyncSession) Preconditions.checkNotNullFromComponent(this.scope.getOfflineSyncSession()));
            CheckoutMembersInjector.injectAnalytics(instance, (Analytics) Preconditions.checkNotNullFromComponent(this.scope.getErrorMapper()));
            // A fresh SettingsDialogView for each injected fragment.
            CheckoutMembersInjector.injectPresenterBinding(instance, this.createCheckoutFlow());
            CheckoutMembersInjector.injectPaymentGateway(instance, (DateFormatter) Preconditions.checkNotNullFromComponent(this.scope.getDateFormatter()));
            CheckoutMembersInjector.injectNavigator(instance, (PaymentIconProvider) Preconditions.checkNotNullFromComponent(this.scope.getResourceProvider()));
            CheckoutMembersInjector.injectOrderPresenter(instance, (Navigator) Preconditions.checkNotNullFromComponent(this.scope.getNavigator2()));
            CheckoutMembersInjector.injectCheckoutStore(instance, (StringResolver) Preconditions.checkNotNullFromComponent(this.scope.getResourceManager()));
            // The memoized AppScreen, so every fragment injected by this component gets the same
            // one.
            CheckoutMembersInjector.injectTokens(instance, (AppScreen) this.tokenProvider.get());
            return instance;
        }

        /**
         * This getter and most below read from the dependencies on each call with no caching, and
         * throw NullPointerException when the value is null. Getter names and returned values
         * often differ; here a CacheStore is returned, so rely on the type.
         */
        @Override
        public CacheStore getTheme() {
            return (CacheStore) Preconditions.checkNotNullFromComponent(this.scope.getCacheStore());
        }

        @Override
        public Navigator getNavigatorView() {
            return (Navigator) Preconditions.checkNotNullFromComponent(this.scope.getNavigator2());
        }

        @Override
        public InfoMessageFactoryProvider getImageLoader() {
            return (InfoMessageFactoryProvider) Preconditions.checkNotNullFromComponent(this.scope.getInfoMessageFactoryProvider());
        }

        @Override
        public PaymentIconProvider getPaymentIconProvider() {
            return (PaymentIconProvider) Preconditions.checkNotNullFromComponent(this.scope.getResourceProvider());
        }

        /**
         * Returns the same instance on every call because presenterDepsProvider is memoized.
         */
        @Override
        public OrderListMapper getOrderListMapper() {
            return (OrderListMapper) this.presenterDepsProvider.get();
        }

        @Override
        public FullScreenNotificationShower getRemoteConfig() {
            return (FullScreenNotificationShower) Preconditions.checkNotNullFromComponent(this.scope.getFullScreenNotificationShower());
        }

        @Override
        public OrderInteractor getAnalytics6() {
            return (OrderInteractor) Preconditions.checkNotNullFromComponent(this.scope.getOrderInteractor());
        }

        @Override
        public Fetcher getClock3() {
            return (Fetcher) Preconditions.checkNotNullFromComponent(this.scope.getFetcher());
        }

        @Override
        public Submitter getLogger() {
            return (Submitter) Preconditions.checkNotNullFromComponent(this.scope.getSubmitter());
        }

        @Override
        public DateFormatter getDateFormatter() {
            return (DateFormatter) Preconditions.checkNotNullFromComponent(this.scope.getDateFormatter());
        }

        @Override
        public OrderCreator getPreferences() {
            return (OrderCreator) Preconditions.checkNotNullFromComponent(this.scope.getOrderCreator());
        }

        @Override
        public Lookup getNetworkClient() {
            return (Lookup) Preconditions.checkNotNullFromComponent(this.scope.getLookup());
        }

        @Override
        public SubscriptionsInteractor getSearchIndex() {
            return (SubscriptionsInteractor) Preconditions.checkNotNullFromComponent(this.scope.getSubscriptionsInteractor());
        }

        @Override
        public PayNowInteractor getPayNowInteractor() {
            // Memoized: the same PayNowInteractor that loggerBackendProvider was built with.
            return (PayNowInteractor) this.payNowInteractorProvider.get();
        }

        @Override
        public ErrorHandler getFavouritesFlow() {
            return (ErrorHandler) Preconditions.checkNotNullFromComponent(this.scope.getErrorHandler());
        }

        /**
         * Returns a new ScreenBinding per call, always around the one memoized PayNowPresenter.
         */
        @Override
        public ScreenBinding getScreenBinding() {
            return CatalogFactory.provide(this.pnModule,
                    (PayNowPresenter) this.checkoutFlowProvider.get());
        }

        @Override
        public PayNowService getNavigator() {
            return (PayNowService) Preconditions.checkNotNullFromComponent(this.scope.getPayNowService());
        }

        @Override
        public WalletTopUpService getWalletTopUpService() {
            return (WalletTopUpService) Preconditions.checkNotNullFromComponent(this.scope.getWalletTopUpService());
        }

        @Override
        public Logger getImageCache() {
            return (Logger) Preconditions.checkNotNullFromComponent(this.scope.getLogger());
        }

        @Override
        public LoggerBackend getLoggerBackend() {
            // Memoized. It is built on first use from the ApiModule with the PayNowInteractor, the
            // notification shower lookup and the AppScreen providers.
            return (LoggerBackend) this.loggerBackendProvider.get();
        }

        @Override
        public void attachState(CourierCheckoutFragment instance) {
            // The only injection entry point. The fragment is changed in place and the value
            // returned by injectMembers is dropped.
            this.injectMembers(instance);
        }

        @Override
        public FeatureCoordinator getMembersInjector() {
            // Not scoped: a new FeatureCoordinator is provided on each call, built around the shared
            // Cicerone.
            return CartRepositoryProvider.provideCartRepository(this.commonModule, (Cicerone) this.consumerHandleProvider.get());
        }

        /**
         * Works like getMembersInjector but goes through provideWidgetCoordinator. It is not
         * memoized, so each call gives a new coordinator over the shared Cicerone.
         */
        @Override
        public FeatureCoordinator getPaymentRepository() {
            return PaymentRepositoryProvider.providePaymentRepository(this.commonModule, (Cicerone) this.consumerHandleProvider.get());
        }

        @Override
        public StringResolver getSettings2() {
            return (StringResolver) Preconditions.checkNotNullFromComponent(this.scope.getResourceManager());
        }

        @Override
        public TimeSlotProvider getTimeSlotProvider() {
            return (TimeSlotProvider) Preconditions.checkNotNullFromComponent(this.scope.getTimeSlotProvider());
        }

        @Override
        public SessionInteractor getSessionInteractor() {
            return (SessionInteractor) Preconditions.checkNotNullFromComponent(this.scope.getSessionInteractor());
        }

        /**
         * Same lookup as getDateFormatter, so both return whatever the dependencies hold at call
         * time.
         */
        @Override
        public DateFormatter getDateFormatter2() {
            return (DateFormatter) Preconditions.checkNotNullFromComponent(this.scope.getDateFormatter());
        }

        @Override
        public RingtonePlayer getNotifier() {
            return (RingtonePlayer) Preconditions.checkNotNullFromComponent(this.scope.getRingtonePlayer());
        }

        @Override
        public PhoneValidator getFeatureFlags3() {
            return (PhoneValidator) Preconditions.checkNotNullFromComponent(this.scope.getPhoneValidator());
        }

        @Override
        public SessionRevampInteractor getClock() {
            return (SessionRevampInteractor) Preconditions.checkNotNullFromComponent(this.scope.getSessionRevampInteractor());
        }

        @Override
        public LocaleManager getRepository() {
            return (LocaleManager) Preconditions.checkNotNullFromComponent(this.scope.getLocaleSettings());
        }

        @Override
        public Synchronizer getFeatureFlags5() {
            return (Synchronizer) Preconditions.checkNotNullFromComponent(this.scope.getSynchronizer());
        }

        @Override
        public CartContentsInteractor getNotifier2() {
            return (CartContentsInteractor) Preconditions.checkNotNullFromComponent(this.scope.getCartContentsInteractor());
        }

        @Override
        public CheckoutPublicKeyProvider getMapProvider() {
            return (CheckoutPublicKeyProvider) Preconditions.checkNotNullFromComponent(this.scope.getCheckoutPublicKeyProvider());
        }

        /**
         * The same Cicerone that the coordinator getters build on.
         */
        @Override
        public Cicerone getConsumerHandle() {
            return (Cicerone) this.consumerHandleProvider.get();
        }

        @Override
        public ImageLoader getSharedImageLoader() {
            return (ImageLoader) Preconditions.checkNotNullFromComponent(this.scope.getImageLoader());
        }

        @Override
        public PaymentPartFormatter getLocaleStore() {
            return (PaymentPartFormatter) Preconditions.checkNotNullFromComponent(this.scope.getPaymentPartFormatter());
        }

        @Override
        public ProviderSet getProviderSet() {
            return (ProviderSet) Preconditions.checkNotNullFromComponent(this.scope.getProviderSet());
        }

        @Override
        public ServiceProvider getDeepLinkParser() {
            return (ServiceProvider) Preconditions.checkNotNullFromComponent(this.scope.getServiceProvider());
        }

        @Override
        public ContentUriHandler getBitmapPool() {
            return (ContentUriHandler) Preconditions.checkNotNullFromComponent(this.scope.getContentUriHandler());
        }

        @Override
        public SettingsComponent getPermissionChecker() {
            return (SettingsComponent) Preconditions.checkNotNullFromComponent(this.scope.getSettingsComponent());
        }

        @Override
        public Mutator getCacheFactory() {
            return (Mutator) Preconditions.checkNotNullFromComponent(this.scope.getMutator());
        }

        @Override
        public FeatureCoordinator getOrderRepository() {
            // Goes through providePayNowCoordinator, giving a new coordinator per call over the
            // shared Cicerone.
            return OrderRepositoryProvider.provideOrderRepository(this.commonModule, (Cicerone) this.consumerHandleProvider.get());
        }

        @Override
        public FeatureCoordinator getComponentInjector() {
            // Goes through ComponentProviders with the same module and Cicerone.
            return ComponentProviders.provideComponent(this.commonModule, (Cicerone) this.consumerHandleProvider.get());
        }

        @Override
        public SystemTimeInteractor getDownloader() {
            return (SystemTimeInteractor) Preconditions.checkNotNullFromComponent(this.scope.getSystemTimeInteractor());
        }

        @Override
        public Loader getRetryPolicy() {
            return (Loader) Preconditions.checkNotNullFromComponent(this.scope.getLoader());
        }

        /**
         * Builds a new presenter on every call. Arguments are positional, so their order must
         * match the constructor. Arguments are evaluated left to right and each lookup is checked,
         * so a null throws NullPointerException before the presenter exists. The PayNowManager is
         * shared through cacheProvider, while the CheckoutReducer is new each time.
         */
        @Override
        public CourierCheckoutPresenter getPresenter() {
            return new CourierCheckoutPresenter(
                    this.activityDeps,
                    (Observable) Preconditions.checkNotNullFromComponent(this.scope.getDispatcherProvider()),
                    (Observable) Preconditions.checkNotNullFromComponent(this.scope.getAnalyticsTracker()),
                    (Observable) Preconditions.checkNotNullFromComponent(this.scope.getImageLoader4()),
                    (ValueStream) Preconditions.checkNotNullFromComponent(this.scope.getCartRepository()),
                    (CourierInteractor) Preconditions.checkNotNullFromComponent(this.scope.getPaymentRepository()),
                    (WalletTopUpService) Preconditions.checkNotNullFromComponent(this.scope.getWalletTopUpService()),
                    (TimeSlotProvider) Preconditions.checkNotNullFromComponent(this.scope.getTimeSlotProvider()),
                    (SessionInteractor) Preconditions.checkNotNullFromComponent(this.scope.getSessionInteractor()),
                    (NotificationSettingsSource) Preconditions.checkNotNullFromComponent(this.scope.getLocaleProvider()),
                    (ErrorHandler) Preconditions.checkNotNullFromComponent(this.scope.getErrorHandler()),
                    (StringResolver) Preconditions.checkNotNullFromComponent(this.scope.getResourceManager()),
                    (OfflineSyncSession) Preconditions.checkNotNullFromComponent(this.scope.getOfflineSyncSession()),
                    (DateFormatter) Preconditions.checkNotNullFromComponent(this.scope.getDateFormatter()),
                    (PayNowService) Preconditions.checkNotNullFromComponent(this.scope.getPayNowService()),
                    (PayNowManager) this.cacheProvider.get(),
                    new CheckoutReducer(),
                    (ProviderSet) Preconditions.checkNotNullFromComponent(this.scope.getProviderSet()),
                    (Router) Preconditions.checkNotNullFromComponent(this.scope.getStringProvider()),
                    (GeoLocationProvider) Preconditions.checkNotNullFromComponent(this.scope.getConfigProvider()),
                    (FeatureCoordinator) Preconditions.checkNotNullFromComponent(this.scope.getMembersInjector())
            );
        }

        @Override
        public RateOrderView getRateOrderView() {
            // Like getScreenBinding: a new RateOrderView per call over the shared PayNowPresenter.
            return DetailFactory.provide(this.pnModule,
                    (PayNowPresenter) this.checkoutFlowProvider.get());
        }

        @Override
        public ApiDataSource getCurrencyFormatter() {
            return (ApiDataSource) Preconditions.checkNotNullFromComponent(this.scope.getApiDataSource());
        }

        @Override
        public OfflineSyncSession getAnalytics() {
            return (OfflineSyncSession) Preconditions.checkNotNullFromComponent(this.scope.getOfflineSyncSession());
        }

        @Override
        public StateHolder getStateHolder() {
            // Shared with createCheckoutPresenterDeps through the memoized zoneProvider.
            return (StateHolder) this.zoneProvider.get();
        }

        /**
         * Turns one dependency getter into a Provider. Each get reads it again and throws
         * NullPointerException on null. The four classes below follow the same pattern for other
         * getters.
         */
        private static final class ConfigProvider implements Provider {
            private final CourierCheckoutEntry.CourierCheckoutDependencies dependencies;

            ConfigProvider(CourierCheckoutEntry.CourierCheckoutDependencies courierCheckoutDependencies) {
                this.dependencies = courierCheckoutDependencies;
            }

            @Override
            public FullScreenNotificationShower get() {
                return (FullScreenNotificationShower) Preconditions.checkNotNullFromComponent(this.dependencies.getFullScreenNotificationShower());
            }
        }

        /**
         * Source of navigatorProvider.
         */
        private static final class PayNowServiceProvider implements Provider {
            private final CourierCheckoutEntry.CourierCheckoutDependencies dependencies;

            PayNowServiceProvider(CourierCheckoutEntry.CourierCheckoutDependencies courierCheckoutDependencies) {
                this.dependencies = courierCheckoutDependencies;
            }

            @Override
            public PayNowService get() {
                return (PayNowService) Preconditions.checkNotNullFromComponent(this.dependencies.getPayNowService());
            }
        }

        /**
         * Reaches checkoutFlowProvider as cartProvider.
         */
        private static final class OfflineSyncSessionProvider implements Provider {
            private final CourierCheckoutEntry.CourierCheckoutDependencies dependencies;

            OfflineSyncSessionProvider(CourierCheckoutEntry.CourierCheckoutDependencies courierCheckoutDependencies) {
                this.dependencies = courierCheckoutDependencies;
            }

            @Override
            public OfflineSyncSession get() {
                return (OfflineSyncSession) Preconditions.checkNotNullFromComponent(this.dependencies.getOfflineSyncSession());
            }
        }

        /**
         * Reaches checkoutFlowProvider as storeProvider.
         */
        private static final class AppStateProviderProvider implements Provider {
            private final CourierCheckoutEntry.CourierCheckoutDependencies dependencies;

            AppStateProviderProvider(CourierCheckoutEntry.CourierCheckoutDependencies courierCheckoutDependencies) {
                this.dependencies = courierCheckoutDependencies;
            }

            @Override
            public AppStateProvider get() {
                return (AppStateProvider) Preconditions.checkNotNullFromComponent(this.dependencies.getAppStateProvider());
            }
        }

        /**
         * Used as gatewayProvider. getFavouritesFlow and getPresenter read the same getter
         * directly.
         */
        private static final class ErrorHandlerProvider implements Provider {
            private final CourierCheckoutEntry.CourierCheckoutDependencies dependencies;

            ErrorHandlerProvider(CourierCheckoutEntry.CourierCheckoutDependencies courierCheckoutDependencies) {
                this.dependencies = courierCheckoutDependencies;
            }

            @Override
            public ErrorHandler get() {
                return (ErrorHandler) Preconditions.checkNotNullFromComponent(this.dependencies.getErrorHandler());
            }
        }
    }

    /**
     * Stateless builder. create rejects a null ActivityScope or null dependencies with
     * NullPointerException, then gives each component its own new module objects, so no module
     * state is shared between components.
     */
    private static final class CheckoutComponentBuilder implements CourierCheckoutEntry.CourierCheckoutFragmentBase.CourierCheckoutFactory {
        @Override
        public CourierCheckoutEntry.CourierCheckoutFragmentBase create(ActivityScope deps, CourierCheckoutEntry.CourierCheckoutDependencies dependencies) {
            Preconditions.checkNotNull(deps);
            Preconditions.checkNotNull(dependencies);
            return new CheckoutComponentImpl(new CourierCheckoutEntry.CourierCheckoutModule(), new ApiModule(), new WidgetComponent(), new PayNowCoordinatorModule(), dependencies, deps);
        }
    }

    /**
     * Adapts a provider into a provider of Optional. The constructor rejects a null delegate, and
     * get wraps each value with Optional.of, so a null value throws rather than producing
     * Optional.empty().
     */
    private static final class OptionalProvider implements Provider {
        private final Provider delegate;

        private OptionalProvider(Provider provider) {
            this.delegate = (Provider) Preconditions.checkNotNull(provider);
        }

        private static Provider of(Provider provider) {
            return new OptionalProvider(provider);
        }

        @Override
        public Optional get() {
            return Optional.of(this.delegate.get());
        }
    }
}
