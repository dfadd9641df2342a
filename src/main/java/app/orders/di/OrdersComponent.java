/*
 * Assembles the order history screen's object graph. builder() returns a factory whose create()
 * checks the dependencies and builds OrdersComponentImpl with fresh module instances. The
 * constructor stores those modules, then initialize() wires the providers in dependency order;
 * most are wrapped in DoubleCheck, so each is created once per component. Small getter classes
 * re-read the external dependencies on every call. Public accessors return a cached provider's
 * value, build a new object from the modules, or forward to the dependencies with a null check.
 * injectOrderListFragment fills the fragment's fields and builds a new settings dialog chain each
 * time.
 */
package app.orders.di;

import app.core.viewmodel.ClientProvider;

import app.flow.Flow3;
import kotlinx.coroutines.flow.MutableSharedFlow;

import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.PaymentIconProvider;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;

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

import app.di.modules.PayNowPresenter;
import app.di.modules.PresenterProvider;
import app.di.modules.RateOrderView;
import app.di.modules.ScreenBinding;

import app.orders.listener.CourierPayNowActionHandler;
import app.orders.listener.SettingsDialogView;

import com.ixbevex.coreui.presentation.FeatureCoordinator;

import app.orderevents.OrderEventForwarder;

import ru.terrakok.cicerone.Cicerone;

import app.route.AppScreen;

import app.payment5.StateHolder;

import app.api2.Fetcher;
import app.api2.Loader;
import app.api2.Lookup;
import app.api2.Mutator;
import app.api2.OrderCreator;
import app.api2.Submitter;

import app.order.provider.OrderListMapper;

import app.wallet.service.WalletTopUpService;

import app.settings.SettingsComponent;

import app.offline.OfflineSyncSession;

import app.tracking2.FullScreenNotificationShower;

import app.crashreporting.Logger;

import app.injection.session.ApiClientProvider;

import app.data.cache.CacheStore;

import app.screen.ScreenComponents;

import com.ixbevex.core.model.data.locale.LocaleManager;

import app.callbacks4.PhoneValidator;
import app.callbacks4.ProviderSet;
import app.callbacks4.ServiceProvider;

import app.identity.ContentUriHandler;

import app.cart2.CartModificationInteractorFactory;

import schedule.Synchronizer;
import schedule.TimeSlotProvider;

import di.provider.LoggerBackend;
import di.provider.ModuleProvider;

import data.provider.InfoMessageFactoryProvider;

import com.ixbevex.orders.presentation.history.HistoryOrderListPresenter;

import app.paynow.di.ApiModule;
import app.api.di.ApiRepository;
import app.api.di.ApiService;

import com.ixbevex.toyou.android.AppStateProvider;
import com.ixbevex.core.model.interactor.order.OrderInteractor;

import com.ixbevex.paynow.model.interactor.PayNowInteractor;

import app.subscriptions.SubscriptionsInteractor;

import com.ixbevex.core.model.interactor.session.SessionInteractor;
import interactor.SessionRevampInteractor;

import com.ixbevex.paynow.utils.PayNowManager;

import com.ixbevex.core.model.data.service.PayNowService;

import vibration.VibrationService;

import app.cart2.CartContentsInteractor;

import app.datasource.ApiDataSource;

import app.time.SystemTimeInteractor;

import tasks.CheckoutPublicKeyProvider;

import images.ImageLoader;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Optional;

public abstract class OrdersComponent {

    /**
     * Every component reads this one static provider, so all of them share the same empty
     * Optional.
     */
    private static dagger.internal.Provider getEmptyOptional() {
        return emptyOptional;
    }
    /**
     * InstanceFactory hands back the same Optional.empty() on every get(), so
     * OptionalServiceFactory always receives an empty value here.
     */
    private static final dagger.internal.Provider emptyOptional = InstanceFactory.create(Optional.empty());

    /**
     * A new builder on each call; it holds no state, so builders are interchangeable.
     */
    public static OrderHistoryModule.OrderHistoryScreen.OrderHistoryScreenFactory builder() {
        return new OrdersComponentBuilder();
    }

    private static final class OrdersComponentBuilder implements  OrderHistoryModule.OrderHistoryScreen.OrderHistoryScreenFactory {
        @Override
        public OrderHistoryModule.OrderHistoryScreen create(OrderHistoryModule.OrderHistoryDependencies dependencies) {
            // A null dependencies object fails here with a NullPointerException, before any module
            // is built.
            Preconditions.checkNotNull(dependencies);
            // Each component gets its own module instances; only the dependencies object comes
            // from the caller and is shared with it.
            return new OrdersComponentImpl(new OrderHistoryModule.OrderHistoryProvider(), new ApiModule(), new WidgetComponent(), new PayNowCoordinatorProvider(), dependencies);
        }
    }

    private static final class OrdersComponentImpl extends OrderHistoryModule.OrderHistoryScreen {
        private final PayNowCoordinatorProvider payNowCoordinatorProvider;
        private final OrderHistoryModule.OrderHistoryDependencies dependencies;
        private final WidgetComponent widgetComponent;
        private final OrderHistoryModule.OrderHistoryProvider orderHistoryProvider;
        /**
         * Field initializers run before the constructor body, so self already refers to this
         * object when the constructor calls initialize through it.
         */
        private final OrdersComponentImpl self = this;

        /**
         * Assigned only in initialize(). DoubleCheck-wrapped ones cache their first value; the
         * rest compute or forward on every get().
         */
        private dagger.internal.Provider imageLoaderProvider;
        private dagger.internal.Provider clientProvider;
        private dagger.internal.Provider apiServiceProvider;
        private dagger.internal.Provider notificationShowerProvider;
        private dagger.internal.Provider sourceProvider;
        private dagger.internal.Provider configProvider;
        private dagger.internal.Provider apiRepositoryProvider;
        private dagger.internal.Provider payNowServiceProvider;
        private dagger.internal.Provider repositoryProvider;
        private dagger.internal.Provider apiClientProvider;
        private dagger.internal.Provider offlineSyncSessionProvider;
        private dagger.internal.Provider sessionClientProvider;
        private dagger.internal.Provider emptyOptionalProvider;
        private dagger.internal.Provider appStateProvider;
        private dagger.internal.Provider widgetTypeFactory;
        private dagger.internal.Provider optionalServiceProvider;
        private dagger.internal.Provider configFactoryProvider;
        private dagger.internal.Provider optionalProvider;
        private dagger.internal.Provider presenterProvider;
        private dagger.internal.Provider errorHandlerProvider;
        private dagger.internal.Provider bundleProvider;
        private dagger.internal.Provider profileFactory;

        private OrdersComponentImpl(OrderHistoryModule.OrderHistoryProvider orderHistoryProvider, ApiModule apiModule, WidgetComponent widgetComponent, PayNowCoordinatorProvider payNowCoordinatorProvider, OrderHistoryModule.OrderHistoryDependencies dependencies) {
            this.dependencies = dependencies;
            this.payNowCoordinatorProvider = payNowCoordinatorProvider;
            this.widgetComponent = widgetComponent;
            this.orderHistoryProvider = orderHistoryProvider;
            // Every provider field stays null until this call returns, so the accessors rely on
            // initialize having completed.
            this.self.initialize(orderHistoryProvider, apiModule, widgetComponent, payNowCoordinatorProvider, dependencies);
        }

        /**
         * Statement order matters here: each factory call receives the current value of the
         * provider fields it is given, so a field read before its assignment would pass null. For
         * example, apiRepositoryProvider needs apiServiceProvider, notificationShowerProvider and
         * configProvider already set, and presenterProvider needs eight providers built earlier in
         * the method.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final OrderHistoryModule.OrderHistoryProvider orderHistoryProvider, ApiModule apiModule, WidgetComponent widgetComponent, PayNowCoordinatorProvider payNowCoordinatorProvider, final OrderHistoryModule.OrderHistoryDependencies dependencies) {
            // Cached, so getPayNowInteractor and apiRepositoryProvider share a single api service
            // instance.
            this.apiServiceProvider = DoubleCheck.provider(ApiService.create(apiModule, ModuleProvider.getInstance()));
            // Not cached: every get() calls dependencies.getRemoteConfig() again and checks it for
            // null.
            this.self.notificationShowerProvider = new RemoteConfigGetter(dependencies);
            // Cached, so the repository, the bundle and the injected fragment all receive the same
            // AppScreen.
            this.self.configProvider = DoubleCheck.provider(ConfigProvider.create(orderHistoryProvider));
            this.self.apiRepositoryProvider = DoubleCheck.provider(ApiRepository.create(apiModule, this.apiServiceProvider, this.notificationShowerProvider, this.self.configProvider));
            // clientProvider is cached, so every coordinator built from it below shares one
            // Cicerone.
            this.self.clientProvider = DoubleCheck.provider(ClientProvider.provide(payNowCoordinatorProvider));
            // Forwards to dependencies.getNavigator() on every call; apiClientProvider on the next
            // line is its only consumer.
            this.self.payNowServiceProvider = new NavigatorGetter(dependencies);
            // Not wrapped in DoubleCheck; configFactoryProvider, which is cached, is the only
            // place that uses it.
            this.self.apiClientProvider = ApiClientProvider.create(this.payNowServiceProvider);
            this.self.configFactoryProvider = DoubleCheck.provider(ConfigFactory.create(widgetComponent, this.apiClientProvider));
            // Takes the shared class-level provider instead of building a new one per component.
            this.self.emptyOptionalProvider = getEmptyOptional();
            this.self.optionalServiceProvider = DoubleCheck.provider(OptionalServiceFactory.create(widgetComponent, this.emptyOptionalProvider));
            // Cached. Built from the config factory, the config, the optional service and the
            // remote config, and passed on to both presenterProvider and imageLoaderProvider.
            this.self.bundleProvider = DoubleCheck.provider(BundleFactory.create(widgetComponent, this.configFactoryProvider, this.self.configProvider, this.optionalServiceProvider, this.self.notificationShowerProvider));
            // These three forward uncached to the dependencies; they feed only presenterProvider.
            this.self.offlineSyncSessionProvider = new AnalyticsGetter(dependencies);
            this.self.appStateProvider = new AppStateProviderGetter(dependencies);
            this.self.errorHandlerProvider = new FavouritesFlowGetter(dependencies);
            // Cached, so repositoryProvider and createActionHandler, which casts it to a
            // MutableSharedFlow, see one instance.
            this.self.sourceProvider = DoubleCheck.provider(SourceFactory.create(widgetComponent));
            this.self.repositoryProvider = DoubleCheck.provider(RepositoryFactory.create(widgetComponent, this.self.sourceProvider));
            // Left unwrapped; each get() goes back to the widget module.
            this.self.widgetTypeFactory = WidgetTypeFactory.create(widgetComponent);
            // Turns each widget type into an Optional for profileFactory; see OptionalProvider for
            // the null rule.
            this.self.optionalProvider = OptionalProvider.create(this.self.widgetTypeFactory);
            // Not cached itself, but it draws on the cached Cicerone from clientProvider.
            this.self.profileFactory = ProfileFactory.create(widgetComponent, this.self.clientProvider, this.self.optionalProvider);
            // Cached, so getRateOrderView and getScreenBinding both receive the same
            // PayNowPresenter.
            this.self.presenterProvider = DoubleCheck.provider(PresenterProvider.create(this.self.bundleProvider, this.self.offlineSyncSessionProvider, this.self.appStateProvider, this.self.configFactoryProvider, this.self.errorHandlerProvider, this.self.repositoryProvider, this.optionalServiceProvider, this.self.profileFactory));
            // Cached, so getStateHolder and every action handler share a single StateHolder.
            this.self.sessionClientProvider = DoubleCheck.provider(SessionClientFactory.create(widgetComponent));
            // Cached; getPresenter casts its value to PayNowManager, so every presenter it builds
            // shares that one object.
            this.self.imageLoaderProvider = DoubleCheck.provider(ImageLoaderFactory.create(widgetComponent, this.self.bundleProvider));
        }

        /**
         * Builds a new chain on every call: settings view, then action handler, then dialog
         * listener, then event forwarder. The widget type comes straight from the module rather
         * than from widgetTypeFactory, and Optional.of throws if that type is null.
         */
        private SettingsDialogView createSettingsDialogView() {
            return OptionalSearchFactoryBase.provide(this.widgetComponent, Optional.of(WidgetTypeFactory.provide(this.widgetComponent)), createActionHandler());
        }

        private CourierPayNowActionHandler createActionHandler() {
            // Combines two cached objects, the StateHolder and the shared flow, with a new
            // listener. Handlers built by separate calls therefore share state but not listeners.
            return new CourierPayNowActionHandler((StateHolder) this.sessionClientProvider.get(), (MutableSharedFlow) this.sourceProvider.get(), (StringResolver) Preconditions.checkNotNullFromComponent(this.dependencies.getStringResolver()), createDialogListener());
        }

        private SettingsDialogView.SettingsDialogListener createDialogListener() {
            // The listener comes from the order history module, which OrdersPresenterFactory
            // checks for null.
            return OrdersPresenterFactory.createPresenter(this.orderHistoryProvider, createEventForwarder());
        }

        private OrderEventForwarder createEventForwarder() {
            // Wraps the session repository coordinator from the dependencies, which throws if the
            // dependencies return null.
            return new OrderEventForwarder((FeatureCoordinator) Preconditions.checkNotNullFromComponent(this.dependencies.getSessionRepository()));
        }

        @Override
        public void attachCoordinator(OrderListFragment orderListFragment) {
            injectOrderListFragment(orderListFragment);
        }

        /**
         * Sets six fragment fields in a fixed order. The values are checked for null as they are
         * fetched, so a null aborts the injection with the earlier fields already set.
         */
        private OrderListFragment injectOrderListFragment(OrderListFragment orderListFragment) {
            OrdersFragmentInjector.setAuthApi(orderListFragment, (DateFormatter) Preconditions.checkNotNullFromComponent(this.dependencies.getDateFormatter()));
            OrdersFragmentInjector.setOrderApi(orderListFragment, (PaymentIconProvider) Preconditions.checkNotNullFromComponent(this.dependencies.getPaymentIconProvider()));
            OrdersFragmentInjector.setLogger(orderListFragment, (OfflineSyncSession) Preconditions.checkNotNullFromComponent(this.dependencies.getAnalytics()));
            OrdersFragmentInjector.setPresenter(orderListFragment, createSettingsDialogView());
            OrdersFragmentInjector.setSessionRepository(orderListFragment, (FeatureCoordinator) Preconditions.checkNotNullFromComponent(this.dependencies.getSessionRepository()));
            // The cached AppScreen, the same one the repository and the bundle providers received.
            OrdersFragmentInjector.setConfig(orderListFragment, (AppScreen) this.configProvider.get());
            return orderListFragment;
        }

        /**
         * This accessor, like most below, forwards to the dependencies on every call and throws if
         * they return null; nothing is cached.
         */
        @Override
        public ErrorHandler getFavouritesFlow() {
            return (ErrorHandler) Preconditions.checkNotNullFromComponent(this.dependencies.getFavouritesFlow());
        }

        @Override
        public Navigator getSessionStore() {
            return (Navigator) Preconditions.checkNotNullFromComponent(this.dependencies.getSessionStore());
        }

        @Override
        public SessionInteractor getSessionInteractor() {
            return (SessionInteractor) Preconditions.checkNotNullFromComponent(this.dependencies.getSessionInteractor());
        }

        @Override
        public OrderInteractor getOrderInteractor() {
            return (OrderInteractor) Preconditions.checkNotNullFromComponent(this.dependencies.getOrderInteractor());
        }

        @Override
        public PaymentPartFormatter getPaymentPartFormatter() {
            return (PaymentPartFormatter) Preconditions.checkNotNullFromComponent(this.dependencies.getPaymentPartFormatter());
        }

        @Override
        public SystemTimeInteractor getSystemTimeInteractor() {
            return (SystemTimeInteractor) Preconditions.checkNotNullFromComponent(this.dependencies.getSystemTimeInteractor());
        }

        @Override
        public Submitter getSubmitter() {
            return (Submitter) Preconditions.checkNotNullFromComponent(this.dependencies.getSubmitter());
        }

        @Override
        public CacheStore getTheme() {
            return (CacheStore) Preconditions.checkNotNullFromComponent(this.dependencies.getTheme());
        }

        @Override
        public ProviderSet getProviderSet() {
            return (ProviderSet) Preconditions.checkNotNullFromComponent(this.dependencies.getProviderSet());
        }

        @Override
        public LocaleManager getLocaleSettings() {
            return (LocaleManager) Preconditions.checkNotNullFromComponent(this.dependencies.getLocaleSettings());
        }

        @Override
        public StringResolver getStringResolver() {
            return (StringResolver) Preconditions.checkNotNullFromComponent(this.dependencies.getStringResolver());
        }

        @Override
        public DateFormatter getDateFormatter() {
            return (DateFormatter) Preconditions.checkNotNullFromComponent(this.dependencies.getDateFormatter());
        }

        @Override
        public PayNowInteractor getPayNowInteractor() {
            // Returns the cached api service through a cast, so the object it built must be a
            // PayNowInteractor.
            return (PayNowInteractor) this.apiServiceProvider.get();
        }

                @Override
        public TimeSlotProvider getTimeSlotProvider() {
            return (TimeSlotProvider) Preconditions.checkNotNullFromComponent(this.dependencies.getTimeSlotProvider());
        }

        @Override
        public Synchronizer getSynchronizer() {
            return (Synchronizer) Preconditions.checkNotNullFromComponent(this.dependencies.getSynchronizer());
        }

        @Override
        public DateFormatter getListDateFormatter() {
            // The same source as getDateFormatter, so both accessors yield whatever the
            // dependencies return for getDateFormatter.
            return (DateFormatter) Preconditions.checkNotNullFromComponent(this.dependencies.getDateFormatter());
        }

        @Override
        public OrderListMapper getOrderCache() {
            // The cached optional service, cast to OrderListMapper; every call returns the same
            // object.
            return (OrderListMapper) this.optionalServiceProvider.get();
        }

        @Override
        public OrderCreator getOrderCreator() {
            return (OrderCreator) Preconditions.checkNotNullFromComponent(this.dependencies.getOrderCreator());
        }

        @Override
        public LoggerBackend getTimeProvider() {
            // The cached api repository, cast to LoggerBackend; every call returns the same
            // object.
            return (LoggerBackend) this.apiRepositoryProvider.get();
        }

        @Override
        public HistoryOrderListPresenter getPresenter() {
            // Builds a new presenter on each call. Only the PayNowManager comes from a cached
            // provider; the other nine arguments are pulled from the dependencies and checked for
            // null every time.
            return new HistoryOrderListPresenter((OrderInteractor) Preconditions.checkNotNullFromComponent(this.dependencies.getOrderInteractor()), (SessionInteractor) Preconditions.checkNotNullFromComponent(this.dependencies.getSessionInteractor()), (ScreenComponents) Preconditions.checkNotNullFromComponent(this.dependencies.getFeatureFlags()), (CartModificationInteractorFactory) Preconditions.checkNotNullFromComponent(this.dependencies.getCheckoutFlow()), (ErrorHandler) Preconditions.checkNotNullFromComponent(this.dependencies.getFavouritesFlow()), (PayNowService) Preconditions.checkNotNullFromComponent(this.dependencies.getNavigator()), (PayNowManager) this.imageLoaderProvider.get(), (Flow3) Preconditions.checkNotNullFromComponent(this.dependencies.getLocalizer()), (FeatureCoordinator) Preconditions.checkNotNullFromComponent(this.dependencies.getSessionRepository()), (VibrationService) Preconditions.checkNotNullFromComponent(this.dependencies.getWebSocketClient()));
        }

        @Override
        public FeatureCoordinator getLocalInjector() {
            // A new coordinator per call, all sharing the single cached Cicerone.
            return LocalRepositoryProvider.provide(this.payNowCoordinatorProvider, (Cicerone) this.clientProvider.get());
        }

        @Override
        public SettingsComponent getSettingsComponent() {
            return (SettingsComponent) Preconditions.checkNotNullFromComponent(this.dependencies.getSettingsComponent());
        }

        @Override
        public Logger getLogger() {
            return (Logger) Preconditions.checkNotNullFromComponent(this.dependencies.getLogger());
        }

        @Override
        public FeatureCoordinator getSecondaryInjector() {
            // Same pattern as getLocalInjector, but built through the select-payment coordinator
            // method; the shared Cicerone is reused.
            return SyncRepositoryProvider.provide(this.payNowCoordinatorProvider, (Cicerone) this.clientProvider.get());
        }

        @Override
        public WalletTopUpService getWalletTopUpService() {
            return (WalletTopUpService) Preconditions.checkNotNullFromComponent(this.dependencies.getWalletTopUpService());
        }

        @Override
        public FeatureCoordinator getSessionRepository() {
            return (FeatureCoordinator) Preconditions.checkNotNullFromComponent(this.dependencies.getSessionRepository());
        }

        @Override
        public PayNowService getNavigator() {
            return (PayNowService) Preconditions.checkNotNullFromComponent(this.dependencies.getNavigator());
        }

        @Override
        public RingtonePlayer getNotifier() {
            return (RingtonePlayer) Preconditions.checkNotNullFromComponent(this.dependencies.getNotifier());
        }

        @Override
        public Loader getLoader() {
            return (Loader) Preconditions.checkNotNullFromComponent(this.dependencies.getLoader());
        }

        @Override
        public Fetcher getFetcher() {
            return (Fetcher) Preconditions.checkNotNullFromComponent(this.dependencies.getFetcher());
        }

        @Override
        public SubscriptionsInteractor getSubscriptionsInteractor() {
            return (SubscriptionsInteractor) Preconditions.checkNotNullFromComponent(this.dependencies.getSubscriptionsInteractor());
        }

        @Override
        public ApiDataSource getApiDataSource() {
            return (ApiDataSource) Preconditions.checkNotNullFromComponent(this.dependencies.getApiDataSource());
        }

        @Override
        public CartContentsInteractor getCartContentsInteractor() {
            return (CartContentsInteractor) Preconditions.checkNotNullFromComponent(this.dependencies.getCartContentsInteractor());
        }

        @Override
        public OfflineSyncSession getAnalytics() {
            return (OfflineSyncSession) Preconditions.checkNotNullFromComponent(this.dependencies.getAnalytics());
        }

        @Override
        public FeatureCoordinator getMembersInjector() {
            // Same pattern, through the subscription coordinator method; it also uses the one
            // cached Cicerone.
            return RemoteRepositoryProvider.provide(this.payNowCoordinatorProvider, (Cicerone) this.clientProvider.get());
        }

        @Override
        public Cicerone getUserRepository2() {
            // Exposes the cached Cicerone that every coordinator accessor here receives.
            return (Cicerone) this.clientProvider.get();
        }

        @Override
        public ServiceProvider getServiceProvider() {
            return (ServiceProvider) Preconditions.checkNotNullFromComponent(this.dependencies.getServiceProvider());
        }

        @Override
        public ImageLoader getImageLoader2() {
            return (ImageLoader) Preconditions.checkNotNullFromComponent(this.dependencies.getImageLoader2());
        }

        @Override
        public Lookup getLookup() {
            return (Lookup) Preconditions.checkNotNullFromComponent(this.dependencies.getLookup());
        }

        @Override
        public Mutator getMutator() {
            return (Mutator) Preconditions.checkNotNullFromComponent(this.dependencies.getMutator());
        }

        @Override
        public InfoMessageFactoryProvider getImageLoader() {
            return (InfoMessageFactoryProvider) Preconditions.checkNotNullFromComponent(this.dependencies.getImageLoader());
        }

        @Override
        public PaymentIconProvider getPaymentIconProvider() {
            return (PaymentIconProvider) Preconditions.checkNotNullFromComponent(this.dependencies.getPaymentIconProvider());
        }

        @Override
        public ContentUriHandler getContentUriHandler() {
            return (ContentUriHandler) Preconditions.checkNotNullFromComponent(this.dependencies.getContentUriHandler());
        }

        @Override
        public SessionRevampInteractor getSessionRevampInteractor() {
            return (SessionRevampInteractor) Preconditions.checkNotNullFromComponent(this.dependencies.getSessionRevampInteractor());
        }

        @Override
        public PhoneValidator getPhoneValidator() {
            return (PhoneValidator) Preconditions.checkNotNullFromComponent(this.dependencies.getPhoneValidator());
        }

        @Override
        public RateOrderView getRateOrderView() {
            // Each call hands DetailFactory the same cached presenter.
            return DetailFactory.provide(this.widgetComponent, (PayNowPresenter) this.presenterProvider.get());
        }

        @Override
        public FullScreenNotificationShower getRemoteConfig() {
            return (FullScreenNotificationShower) Preconditions.checkNotNullFromComponent(this.dependencies.getRemoteConfig());
        }

        @Override
        public ScreenBinding getScreenBinding() {
            // Like getRateOrderView, but through CatalogFactory; it uses the same cached
            // presenter.
            return CatalogFactory.provide(this.widgetComponent, (PayNowPresenter) this.presenterProvider.get());
        }

        @Override
        public StateHolder getStateHolder() {
            // The same cached StateHolder that createActionHandler passes to each action handler.
            return (StateHolder) this.sessionClientProvider.get();
        }

        @Override
        public FeatureCoordinator getTertiaryInjector() {
            // Same coordinator pattern, through the pay-now widget coordinator method; the shared
            // Cicerone is reused.
            return CacheRepositoryProvider.provide(this.payNowCoordinatorProvider, (Cicerone) this.clientProvider.get());
        }

        @Override
        public CheckoutPublicKeyProvider getCheckoutPublicKeyProvider() {
            return (CheckoutPublicKeyProvider) Preconditions.checkNotNullFromComponent(this.dependencies.getCheckoutPublicKeyProvider());
        }

        /**
         * Adapts a method of the dependencies to the provider interface. get() re-reads and
         * re-checks the value on every call, so any caching must come from a DoubleCheck around
         * the consumer.
         */
        private static final class RemoteConfigGetter implements dagger.internal.Provider {
            private final OrderHistoryModule.OrderHistoryDependencies dependencies;

            RemoteConfigGetter(OrderHistoryModule.OrderHistoryDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public FullScreenNotificationShower get() {
                return (FullScreenNotificationShower) Preconditions.checkNotNullFromComponent(this.dependencies.getRemoteConfig());
            }
        }

        /**
         * Same adapter, for getFavouritesFlow; it feeds presenterProvider.
         */
        private static final class FavouritesFlowGetter implements dagger.internal.Provider {
            private final OrderHistoryModule.OrderHistoryDependencies dependencies;

            FavouritesFlowGetter(OrderHistoryModule.OrderHistoryDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public ErrorHandler get() {
                return (ErrorHandler) Preconditions.checkNotNullFromComponent(this.dependencies.getFavouritesFlow());
            }
        }

        /**
         * Same adapter, for getAppStateProvider; it feeds presenterProvider.
         */
        private static final class AppStateProviderGetter implements dagger.internal.Provider {
            private final OrderHistoryModule.OrderHistoryDependencies dependencies;

            AppStateProviderGetter(OrderHistoryModule.OrderHistoryDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public AppStateProvider get() {
                return (AppStateProvider) Preconditions.checkNotNullFromComponent(this.dependencies.getAppStateProvider());
            }
        }

        /**
         * Same adapter, for getAnalytics; it feeds presenterProvider.
         */
        private static final class AnalyticsGetter implements dagger.internal.Provider {
            private final OrderHistoryModule.OrderHistoryDependencies dependencies;

            AnalyticsGetter(OrderHistoryModule.OrderHistoryDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public OfflineSyncSession get() {
                return (OfflineSyncSession) Preconditions.checkNotNullFromComponent(this.dependencies.getAnalytics());
            }
        }

        /**
         * Same adapter, for getNavigator; it feeds apiClientProvider.
         */
        private static final class NavigatorGetter implements dagger.internal.Provider {
            private final OrderHistoryModule.OrderHistoryDependencies dependencies;

            NavigatorGetter(OrderHistoryModule.OrderHistoryDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public PayNowService get() {
                return (PayNowService) Preconditions.checkNotNullFromComponent(this.dependencies.getNavigator());
            }
        }
    }

    // Wraps each value of the delegate in an Optional.
    private static final class OptionalProvider implements dagger.internal.Provider {
        private final dagger.internal.Provider delegate;

        private OptionalProvider(dagger.internal.Provider delegate) {
            // A null delegate is rejected at construction rather than at the first get().
            this.delegate = (dagger.internal.Provider) Preconditions.checkNotNull(delegate);
        }

        private static dagger.internal.Provider create(dagger.internal.Provider delegate) {
            return new OptionalProvider(delegate);
        }

        @Override
        public Optional get() {
            // Optional.of throws on null, so the delegate must never yield null.
            return Optional.of(delegate.get());
        }
    }
}
