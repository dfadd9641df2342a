package app.injection6;

import app.api2.Fetcher;
import app.api2.Loader;
import app.api2.Lookup;
import app.api2.Mutator;
import app.api2.OrderCreator;
import app.api2.Submitter;
import app.callbacks4.PhoneValidator;
import app.callbacks4.ProviderSet;
import app.callbacks4.ServiceProvider;
import app.cart2.CartModificationInteractorFactory;
import app.cart.contents.CartContentsInteractor;
import app.chat.ChatExternalInteractor;
import app.checkout.CheckoutPublicKeyProvider;
import app.core.viewmodel.ClientProvider;
import app.ui.DateFormatter;
import app.common.ErrorHandler;
import app.ui.PaymentIconProvider;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;
import app.compoundorders.ui.CompoundOrdersFragment;
import app.compoundorders.ui.CompoundOrdersInjector;
import app.core.coordinator.Coordinator;
import app.crashreporting.Logger;
import data.provider.InfoMessageFactoryProvider;
import app.datasource.ApiDataSource;
import app.digital.TeldaNorInteractor;
import app.driver.DriverLocationService;
import app.events.EventFlow;
import app.history.HistoryPresenter;
import app.identity.ContentUriHandler;
import app.images.ImageLoader;
import app.keystore.AppKeyStore;
import app.locale.LocaleSettings;
import app.lookup.ResourceResolver;
import app.messaging.ConsumerHandle;
import app.meta.AppInfo;
import app.core.args.Navigator;
import app.core.args.RingtonePlayer;
import app.notifications.NotificationSettingsSource;
import app.offline.OfflineSyncSession;
import app.orders.AppStateProvider;
import app.orders.OrderInteractor;
import app.paylater.banner.CacheStore;
import app.payment.GeoLocationProvider;
import app.payment.PayNowService;
import app.payment.selection.PaymentMethodSelectionController;
import app.screen.ScreenComponents;
import app.session.SessionInteractor;
import app.session.SessionRevampInteractor;
import app.settings.SettingsComponent;
import app.subscriptions.SubscriptionsInteractor;
import app.systemtime.SystemTimeInteractor;
import cart.recommendation2.TimeCorrectionInteractor;
import app.tracking2.FullScreenNotificationShower;
import app.update.AppUpdateInteractor;
import app.vibration.VibrationService;
import app.video.OrderVideoManager;
import app.wallet.service.WalletTopUpService;
import area.service.AreaService;
import product.list.ui.SessionModeCollector;
import schedule.Synchronizer;
import schedule.TimeSlotProvider;

/**
 * Builds the per-screen component for the chat screen. Every dependency is either read from the
 * screen arguments or produced by the two scoped providers set up at construction.
 */
public abstract class AppComponents {
    /**
     * Each call returns a new factory, and that factory holds no state, so callers may create and
     * drop factories freely.
     */
    public static ChatNavigator.BaseChatFragment.Factory createComponentFactory() {
        return new ComponentFactoryImpl();
    }

    private static final class ComponentFactoryImpl implements ChatNavigator.BaseChatFragment.Factory {

        /**
         * The arguments are checked before the component is built, so a missing argument fails at
         * creation time and not later on first use.
         */
        @Override
        public ChatNavigator.BaseChatFragment createComponent(ChatNavigator.ChatScreenArgs screenArgs) {
            RA.g_2.b(screenArgs);
            return new AppComponent(new ChatNavigator.ChatDependencies(), new AppModule(), screenArgs);
        }
    }

    /**
     * Most getters fetch their value again from the screen arguments on every call and run it
     * through the same check. Only the consumer handle and the payment method selection controller
     * are held in scoped providers, so only those two are shared between calls.
     */
    private static final class AppComponent extends ChatNavigator.BaseChatFragment {
        private final ChatNavigator.ChatScreenArgs screenArgs;
        private final AppModule appModule;
        private final AppComponent self = this;
        private RA.h_2 consumerHandleProvider;
        private RA.h_2 paymentMethodSelectionControllerProvider;

        /**
         * The fields must be assigned before the providers are set up. Nothing here reads the
         * providers until the constructor returns.
         */
        private AppComponent(ChatNavigator.ChatDependencies chatDependencies, AppModule appModule, ChatNavigator.ChatScreenArgs screenArgs) {
            this.screenArgs = screenArgs;
            this.appModule = appModule;
            initProviders(chatDependencies, appModule, screenArgs);
        }



        /**
         * A new collector is built on every call. Its two inputs come from the same arguments that
         * getClock and getFavouritesFlow return.
         */
        private SessionModeCollector createSessionModeCollector() {
            return new SessionModeCollector((SessionRevampInteractor) RA.g_2.d(this.screenArgs.getClock()), (ErrorHandler) RA.g_2.d(this.screenArgs.getFavouritesFlow()));
        }

        // Both bindings are scoped, so each provider is wrapped once and reused.
        private void initProviders(ChatNavigator.ChatDependencies chatDependencies, AppModule appModule, ChatNavigator.ChatScreenArgs screenArgs) {
            // Each coordinator getter below resolves its value from this one shared consumer
            // handle. Because the provider is wrapped, they all see the same instance.
            this.consumerHandleProvider = RA.c_2.d(ClientProvider.of(appModule));
            this.paymentMethodSelectionControllerProvider = RA.c_2.d(PaymentMethodSelectionControllerFactory.create(chatDependencies));
        }

        /**
         * The coordinator comes straight from the screen arguments. It is not one of the
         * coordinators resolved through the consumer handle.
         */
        private CompoundOrdersFragment injectMembers(CompoundOrdersFragment compoundOrdersFragment) {
            // This is the same controller instance that getPaymentConfig returns.
            CompoundOrdersInjector.injectPaymentMethodSelectionController(compoundOrdersFragment, (PaymentMethodSelectionController) this.paymentMethodSelectionControllerProvider.get());
            CompoundOrdersInjector.injectCoordinator(compoundOrdersFragment, (Coordinator) RA.g_2.d(this.screenArgs.getCompoundOrdersCoordinator()));
            return compoundOrdersFragment;
        }



        @Override
        public PayNowService getNavigator() {
            return (PayNowService) RA.g_2.d(this.screenArgs.getNavigator());
        }

        @Override
        public CacheStore getTheme() {
            return (CacheStore) RA.g_2.d(this.screenArgs.getTheme());
        }

        @Override
        public EventFlow getDispatchers() {
            return (EventFlow) RA.g_2.d(this.screenArgs.getDispatchers());
        }

        @Override
        public PaymentMethodSelectionController getPaymentConfig() {
            return (PaymentMethodSelectionController) this.paymentMethodSelectionControllerProvider.get();
        }

        @Override
        public Navigator getSessionStore() {
            return (Navigator) RA.g_2.d(this.screenArgs.getSessionStore());
        }

        /**
         * A new coordinator is resolved on each call. Only the consumer handle it is resolved from
         * is shared.
         */
        @Override
        public Coordinator getActivityCoordinator() {
            return ActivityModule.provide(this.appModule, (ConsumerHandle) this.consumerHandleProvider.get());
        }

        @Override
        public InfoMessageFactoryProvider getImageLoader() {
            return (InfoMessageFactoryProvider) RA.g_2.d(this.screenArgs.getImageLoader());
        }

        @Override
        public PaymentIconProvider getPaymentIconProvider() {
            return (PaymentIconProvider) RA.g_2.d(this.screenArgs.getPaymentIconProvider());
        }

        @Override
        public DriverLocationService getMetrics() {
            return (DriverLocationService) RA.g_2.d(this.screenArgs.getMetrics());
        }

        @Override
        public OrderInteractor getOrderInteractor() {
            return (OrderInteractor) RA.g_2.d(this.screenArgs.getOrderInteractor());
        }

        @Override
        public Fetcher getFetcher() {
            return (Fetcher) RA.g_2.d(this.screenArgs.getFetcher());
        }

        @Override
        public TimeCorrectionInteractor getLocaleHelper() {
            return (TimeCorrectionInteractor) RA.g_2.d(this.screenArgs.getLocaleHelper());
        }

        @Override
        public Submitter getSubmitter() {
            return (Submitter) RA.g_2.d(this.screenArgs.getSubmitter());
        }

        @Override
        public OrderCreator getOrderCreator() {
            return (OrderCreator) RA.g_2.d(this.screenArgs.getOrderCreator());
        }

        @Override
        public Lookup getLookup() {
            return (Lookup) RA.g_2.d(this.screenArgs.getLookup());
        }

        @Override
        public SubscriptionsInteractor getSubscriptionsInteractor() {
            return (SubscriptionsInteractor) RA.g_2.d(this.screenArgs.getSubscriptionsInteractor());
        }

        @Override
        public AppStateProvider getAppStateProvider() {
            return (AppStateProvider) RA.g_2.d(this.screenArgs.getAppStateProvider());
        }

        @Override
        public ScreenComponents getFeatureFlags() {
            return (ScreenComponents) RA.g_2.d(this.screenArgs.getFeatureFlags());
        }

        /**
         * This reads the dispatchers argument, the same one getDispatchers reads, so the two
         * getters always return the same value.
         */
        @Override
        public EventFlow getLocalizer() {
            return (EventFlow) RA.g_2.d(this.screenArgs.getDispatchers());
        }

        @Override
        public AreaService getLocationService() {
            return (AreaService) RA.g_2.d(this.screenArgs.getLocationService());
        }

        /**
         * Like the other resolver-backed getters, this resolves again on every call from the app
         * module and the shared handle.
         */
        @Override
        public Coordinator getSessionRepository() {
            return SessionRepositoryResolver.resolve(this.appModule, (ConsumerHandle) this.consumerHandleProvider.get());
        }

        @Override
        public AppKeyStore getNavigationSourceCache() {
            return (AppKeyStore) RA.g_2.d(this.screenArgs.getNavigationSourceCache());
        }

        @Override
        public Coordinator getCoreRuntime() {
            return CoreRuntimeResolver.resolve(this.appModule, (ConsumerHandle) this.consumerHandleProvider.get());
        }

        @Override
        public OrderVideoManager getAnalyticsService() {
            return (OrderVideoManager) RA.g_2.d(this.screenArgs.getAnalyticsService());
        }

        @Override
        public VibrationService getWebSocketClient() {
            return (VibrationService) RA.g_2.d(this.screenArgs.getWebSocketClient());
        }

        @Override
        public CartModificationInteractorFactory getCheckoutFlow() {
            return (CartModificationInteractorFactory) RA.g_2.d(this.screenArgs.getCheckoutFlow());
        }

        @Override
        public TeldaNorInteractor getEmailSender() {
            return (TeldaNorInteractor) RA.g_2.d(this.screenArgs.getEmailSender());
        }

        @Override
        public ErrorHandler getFavouritesFlow() {
            return (ErrorHandler) RA.g_2.d(this.screenArgs.getFavouritesFlow());
        }

        @Override
        public GeoLocationProvider getThemeStore() {
            return (GeoLocationProvider) RA.g_2.d(this.screenArgs.getThemeStore());
        }

        @Override
        public DateFormatter getDateFormatter() {
            return (DateFormatter) RA.g_2.d(this.screenArgs.getDateFormatter());
        }

        @Override
        public StringResolver getStringResolver() {
            return (StringResolver) RA.g_2.d(this.screenArgs.getStringResolver());
        }

        @Override
        public Coordinator getNavigatorCoordinator() {
            return NavigatorResolver.resolve(this.appModule, (ConsumerHandle) this.consumerHandleProvider.get());
        }

        @Override
        public Coordinator getHttpClient() {
            return HttpClientResolver.resolve(this.appModule, (ConsumerHandle) this.consumerHandleProvider.get());
        }

        @Override
        public OfflineSyncSession getAnalytics() {
            return (OfflineSyncSession) RA.g_2.d(this.screenArgs.getAnalytics());
        }

        @Override
        public SessionInteractor getSessionInteractor() {
            return (SessionInteractor) RA.g_2.d(this.screenArgs.getSessionInteractor());
        }

        @Override
        public TimeSlotProvider getTimeSlotProvider() {
            return (TimeSlotProvider) RA.g_2.d(this.screenArgs.getTimeSlotProvider());
        }

        @Override
        public LocaleSettings getRepository() {
            return (LocaleSettings) RA.g_2.d(this.screenArgs.getRepository());
        }

        @Override
        public AppInfo getSupportService() {
            return (AppInfo) RA.g_2.d(this.screenArgs.getSupportService());
        }

        @Override
        public ProviderSet getProviderSet() {
            return (ProviderSet) RA.g_2.d(this.screenArgs.getProviderSet());
        }

        @Override
        public PhoneValidator getPhoneValidator() {
            return (PhoneValidator) RA.g_2.d(this.screenArgs.getPhoneValidator());
        }

        @Override
        public NotificationSettingsSource getNotificationSettingsSource() {
            return (NotificationSettingsSource) RA.g_2.d(this.screenArgs.getNotificationSettingsSource());
        }

        @Override
        public Logger getImageCache() {
            return (Logger) RA.g_2.d(this.screenArgs.getImageCache());
        }

        @Override
        public Coordinator getPresenterFactory() {
            return PresenterFactoryResolver.resolve(this.appModule, (ConsumerHandle) this.consumerHandleProvider.get());
        }

        @Override
        public WalletTopUpService getBillingClient() {
            return (WalletTopUpService) RA.g_2.d(this.screenArgs.getBillingClient());
        }

        @Override
        public Synchronizer getSynchronizer() {
            return (Synchronizer) RA.g_2.d(this.screenArgs.getSynchronizer());
        }

        @Override
        public CartContentsInteractor getCartContentsInteractor() {
            return (CartContentsInteractor) RA.g_2.d(this.screenArgs.getCartContentsInteractor());
        }

        @Override
        public ChatExternalInteractor getChatExternalInteractor() {
            return (ChatExternalInteractor) RA.g_2.d(this.screenArgs.getChatExternalInteractor());
        }

        @Override
        public SettingsComponent getPermissionChecker() {
            return (SettingsComponent) RA.g_2.d(this.screenArgs.getPermissionChecker());
        }

        @Override
        public ServiceProvider getDeepLinkParser() {
            return (ServiceProvider) RA.g_2.d(this.screenArgs.getDeepLinkParser());
        }

        @Override
        public ContentUriHandler getBitmapPool() {
            return (ContentUriHandler) RA.g_2.d(this.screenArgs.getBitmapPool());
        }

        @Override
        public SessionRevampInteractor getClock() {
            return (SessionRevampInteractor) RA.g_2.d(this.screenArgs.getClock());
        }

        @Override
        public PaymentPartFormatter getLocaleStore() {
            return (PaymentPartFormatter) RA.g_2.d(this.screenArgs.getLocaleStore());
        }

        @Override
        public Coordinator getCoordinator() {
            return CoordinatorResolver.resolve(this.appModule, (ConsumerHandle) this.consumerHandleProvider.get());
        }

        @Override
        public ImageLoader getImageLoaderInstance() {
            return (ImageLoader) RA.g_2.d(this.screenArgs.getImageLoaderInstance());
        }

        @Override
        public Coordinator getCartSession() {
            return CartSessionResolver.resolve(this.appModule, (ConsumerHandle) this.consumerHandleProvider.get());
        }

        @Override
        public CheckoutPublicKeyProvider getMapProvider() {
            return (CheckoutPublicKeyProvider) RA.g_2.d(this.screenArgs.getMapProvider());
        }

        @Override
        public AppUpdateInteractor getNotificationService() {
            return (AppUpdateInteractor) RA.g_2.d(this.screenArgs.getNotificationService());
        }

        /**
         * Returns the scoped instance that every resolver-backed getter uses.
         */
        @Override
        public ConsumerHandle getConsumerHandle() {
            return (ConsumerHandle) this.consumerHandleProvider.get();
        }

        @Override
        public ApiDataSource getCurrencyFormatter() {
            return (ApiDataSource) RA.g_2.d(this.screenArgs.getCurrencyFormatter());
        }

        /**
         * Each presenter gets its own new collector, so no collector is shared between presenters.
         */
        @Override
        public HistoryPresenter createHistoryPresenter() {
            return new HistoryPresenter(createSessionModeCollector());
        }

        @Override
        public FullScreenNotificationShower getRemoteConfig() {
            return (FullScreenNotificationShower) RA.g_2.d(this.screenArgs.getRemoteConfig());
        }

        @Override
        public Coordinator getScheduler() {
            return SchedulerResolver.resolve(this.appModule, (ConsumerHandle) this.consumerHandleProvider.get());
        }

        @Override
        public Coordinator getOrderFilter() {
            return OrderFilterResolver.resolve(this.appModule, (ConsumerHandle) this.consumerHandleProvider.get());
        }

        @Override
        public Coordinator getResourcesCoordinator() {
            return ResourcesResolver.resolve(this.appModule, (ConsumerHandle) this.consumerHandleProvider.get());
        }

        /**
         * Injection happens in place on the given fragment. Its return value is not used.
         */
        @Override
        public void setComponent(CompoundOrdersFragment compoundOrdersFragment) {
            injectMembers(compoundOrdersFragment);
        }

        @Override
        public RingtonePlayer getNotifier() {
            return (RingtonePlayer) RA.g_2.d(this.screenArgs.getNotifier());
        }

        @Override
        public ResourceResolver getStorage() {
            return (ResourceResolver) RA.g_2.d(this.screenArgs.getStorage());
        }

        @Override
        public Mutator getCacheFactory() {
            return (Mutator) RA.g_2.d(this.screenArgs.getCacheFactory());
        }

        @Override
        public SystemTimeInteractor getDownloader() {
            return (SystemTimeInteractor) RA.g_2.d(this.screenArgs.getDownloader());
        }

        @Override
        public Loader getRetryPolicy() {
            return (Loader) RA.g_2.d(this.screenArgs.getRetryPolicy());
        }
    }
}
