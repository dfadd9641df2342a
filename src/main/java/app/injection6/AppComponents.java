/*
 * Assembles a per-screen dependency component with Dagger's runtime helpers, handing out
 * dependencies and injecting CompoundOrdersFragment. A caller gets a factory from
 * createComponentFactory, passes non-null ChatScreenArgs to createComponent, and receives an
 * AppComponent built with its own ChatDependencies and AppModule. Most getters forward straight to
 * the matching ChatScreenArgs getter and throw if it yields null. Two bindings, the Cicerone and
 * the PaymentMethodSelectionController, are built lazily once per component and shared by every
 * getter that needs them. The FeatureCoordinator getters pass the AppModule and that shared
 * Cicerone to separate resolver classes on every call.
 */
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
import app.cart2.CartContentsInteractor;
import app.chat.ChatExternalInteractor;
import tasks.CheckoutPublicKeyProvider;
import app.core.viewmodel.ClientProvider;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.PaymentIconProvider;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;
import app.compoundorders.ui.CompoundOrdersFragment;
import app.compoundorders.ui.CompoundOrdersInjector;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.crashreporting.Logger;
import data.provider.InfoMessageFactoryProvider;
import app.datasource.ApiDataSource;
import app.service3.TeldaNorInteractor;
import app.driver.DriverLocationService;
import app.events.EventFlow;
import app.history.HistoryPresenter;
import app.identity.ContentUriHandler;
import images.ImageLoader;
import app.keystore.AppKeyStore;
import com.ixbevex.core.model.data.locale.LocaleManager;
import app.lookup.ResourceResolver;
import ru.terrakok.cicerone.Cicerone;
import app.meta.AppInfo;
import app.core.args.Navigator;
import app.core.args.RingtonePlayer;
import tags.NotificationSettingsSource;
import app.offline.OfflineSyncSession;
import com.ixbevex.toyou.android.AppStateProvider;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import app.data.cache.CacheStore;
import app.payment.GeoLocationProvider;
import com.ixbevex.core.model.data.service.PayNowService;
import app.payment.selection.PaymentMethodSelectionController;
import app.screen.ScreenComponents;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import interactor.SessionRevampInteractor;
import app.settings.SettingsComponent;
import app.subscriptions.SubscriptionsInteractor;
import app.time.SystemTimeInteractor;
import com.ixbevex.core.model.interactor.delivery.TimeCorrectionInteractor;
import app.tracking2.FullScreenNotificationShower;
import com.ixbevex.core.model.interactor.appupdate.AppUpdateInteractor;
import vibration.VibrationService;
import com.ixbevex.core.model.data.download.OrderVideoManager;
import app.wallet.service.WalletTopUpService;
import area.service.AreaService;
import product.list.ui.SessionModeCollector;
import schedule.Synchronizer;
import schedule.TimeSlotProvider;

/**
 * Abstract and exposing only a static factory method, so it serves as a holder and cannot itself
 * be instantiated directly.
 */
public abstract class AppComponents {
    /**
     * Returns a new factory on every call; the factory holds no state, so any number of them
     * behave the same.
     */
    public static ChatNavigator.BaseChatFragment.Factory createComponentFactory() {
        return new ComponentFactoryImpl();
    }

    /**
     * Stateless factory whose only job is to validate the screen args and build one component per
     * call.
     */
    private static final class ComponentFactoryImpl implements ChatNavigator.BaseChatFragment.Factory {

        @Override
        public ChatNavigator.BaseChatFragment createComponent(ChatNavigator.ChatScreenArgs screenArgs) {
            // Rejects null args up front with a NullPointerException, so a component never exists
            // without the screen args that almost every getter dereferences.
            dagger.internal.Preconditions.checkNotNull(screenArgs);
            // Each component gets its own ChatDependencies and AppModule, so the scoped instances
            // built from them are not shared between components.
            return new AppComponent(new ChatNavigator.ChatDependencies(), new AppModule(), screenArgs);
        }
    }

    /**
     * One instance per createComponent call; apart from the final fields, its only state is the
     * two providers, assigned once in the constructor and never replaced.
     */
    private static final class AppComponent extends ChatNavigator.BaseChatFragment {
        /**
         * Source for nearly all dependencies; read on every getter call rather than snapshotted,
         * so each call returns whatever ChatScreenArgs hands back at that moment.
         */
        private final ChatNavigator.ChatScreenArgs screenArgs;
        /**
         * Passed, together with the shared Cicerone, to each coordinator resolver, and to
         * ClientProvider when the Cicerone provider is built.
         */
        private final AppModule appModule;
        private final AppComponent self = this;
        /**
         * Raw Provider type, so get() yields Object and every use casts to Cicerone; holds one
         * Cicerone per component once first requested.
         */
        private dagger.internal.Provider consumerHandleProvider;
        /**
         * Also raw and DoubleCheck-wrapped; the same controller instance goes to getPaymentConfig
         * and to every fragment injected through setComponent.
         */
        private dagger.internal.Provider paymentMethodSelectionControllerProvider;

        private AppComponent(ChatNavigator.ChatDependencies chatDependencies, AppModule appModule, ChatNavigator.ChatScreenArgs screenArgs) {
            this.screenArgs = screenArgs;
            this.appModule = appModule;
            // The private constructor is reachable only from the factory, and it runs
            // initProviders before returning, so no getter can see an unset provider.
            initProviders(chatDependencies, appModule, screenArgs);
        }



        /**
         * Builds a fresh, unscoped SessionModeCollector on each call from the clock and
         * favourites-flow screen args; if either is null it throws before the collector is
         * constructed.
         */
        private SessionModeCollector createSessionModeCollector() {
            return new SessionModeCollector((SessionRevampInteractor) dagger.internal.Preconditions.checkNotNullFromComponent(this.screenArgs.getClock()), (ErrorHandler) dagger.internal.Preconditions.checkNotNullFromComponent(this.screenArgs.getFavouritesFlow()));
        }

        // Both bindings are scoped, so each provider is wrapped once and reused.
        private void initProviders(ChatNavigator.ChatDependencies chatDependencies, AppModule appModule, ChatNavigator.ChatScreenArgs screenArgs) {
            // DoubleCheck makes the first get() build the instance and every later call, from any
            // thread, return that same one.
            this.consumerHandleProvider = dagger.internal.DoubleCheck.provider(ClientProvider.of(appModule));
            this.paymentMethodSelectionControllerProvider = dagger.internal.DoubleCheck.provider(PaymentMethodSelectionControllerFactory.create(chatDependencies));
        }

        /**
         * Sets the fragment's two injectable members in place and returns the same fragment; the
         * controller comes from the scoped provider, the coordinator straight from the screen
         * args.
         */
        private CompoundOrdersFragment injectMembers(CompoundOrdersFragment compoundOrdersFragment) {
            CompoundOrdersInjector.injectPaymentMethodSelectionController(compoundOrdersFragment, (PaymentMethodSelectionController) this.paymentMethodSelectionControllerProvider.get());
            // If the screen args supply no compound-orders coordinator this throws, leaving the
            // fragment with its controller already set but its coordinator unset.
            CompoundOrdersInjector.injectCoordinator(compoundOrdersFragment, (FeatureCoordinator) dagger.internal.Preconditions.checkNotNullFromComponent(this.screenArgs.getCompoundOrdersCoordinator()));
            return compoundOrdersFragment;
        }



        @Override
        public PayNowService getNavigator() {
            // Like most getters below, reads the screen args on each call and, through
            // checkNotNullFromComponent, throws NullPointerException instead of returning null;
            // nothing is cached here.
            return (PayNowService) dagger.internal.Preconditions.checkNotNullFromComponent(this.screenArgs.getNavigator());
        }

        @Override
        public CacheStore getTheme() {
            return (CacheStore) dagger.internal.Preconditions.checkNotNullFromComponent(this.screenArgs.getTheme());
        }

        @Override
        public EventFlow getDispatchers() {
            return (EventFlow) dagger.internal.Preconditions.checkNotNullFromComponent(this.screenArgs.getDispatchers());
        }

        @Override
        public PaymentMethodSelectionController getPaymentConfig() {
            // Returns the per-component controller; whichever runs first, this getter or
            // injectMembers, triggers its creation.
            return (PaymentMethodSelectionController) this.paymentMethodSelectionControllerProvider.get();
        }

        @Override
        public Navigator getSessionStore() {
            return (Navigator) dagger.internal.Preconditions.checkNotNullFromComponent(this.screenArgs.getSessionStore());
        }

        @Override
        public FeatureCoordinator getActivityCoordinator() {
            // Not cached here: each call hands the AppModule and the shared Cicerone to
            // ActivityModule.provide again, so whether the coordinator instance is reused depends
            // on that method alone.
            return ActivityModule.provide(this.appModule, (Cicerone) this.consumerHandleProvider.get());
        }

        @Override
        public InfoMessageFactoryProvider getImageLoader() {
            return (InfoMessageFactoryProvider) dagger.internal.Preconditions.checkNotNullFromComponent(this.screenArgs.getImageLoader());
        }

        @Override
        public PaymentIconProvider getPaymentIconProvider() {
            return (PaymentIconProvider) dagger.internal.Preconditions.checkNotNullFromComponent(this.screenArgs.getPaymentIconProvider());
        }

        @Override
        public DriverLocationService getMetrics() {
            return (DriverLocationService) dagger.internal.Preconditions.checkNotNullFromComponent(this.screenArgs.getMetrics());
        }

        @Override
        public OrderInteractor getOrderInteractor() {
            // Pass-through like the others; a null OrderInteractor from the screen args surfaces
            // as an exception at the call site, not at component creation.
            return (OrderInteractor) dagger.internal.Preconditions.checkNotNullFromComponent(this.screenArgs.getOrderInteractor());
        }

        @Override
        public Fetcher getFetcher() {
            return (Fetcher) dagger.internal.Preconditions.checkNotNullFromComponent(this.screenArgs.getFetcher());
        }

        @Override
        public TimeCorrectionInteractor getLocaleHelper() {
            return (TimeCorrectionInteractor) dagger.internal.Preconditions.checkNotNullFromComponent(this.screenArgs.getLocaleHelper());
        }

        @Override
        public Submitter getSubmitter() {
            return (Submitter) dagger.internal.Preconditions.checkNotNullFromComponent(this.screenArgs.getSubmitter());
        }

        @Override
        public OrderCreator getOrderCreator() {
            return (OrderCreator) dagger.internal.Preconditions.checkNotNullFromComponent(this.screenArgs.getOrderCreator());
        }

        @Override
        public Lookup getLookup() {
            return (Lookup) dagger.internal.Preconditions.checkNotNullFromComponent(this.screenArgs.getLookup());
        }

        @Override
        public SubscriptionsInteractor getSubscriptionsInteractor() {
            return (SubscriptionsInteractor) dagger.internal.Preconditions.checkNotNullFromComponent(this.screenArgs.getSubscriptionsInteractor());
        }

        @Override
        public AppStateProvider getAppStateProvider() {
            return (AppStateProvider) dagger.internal.Preconditions.checkNotNullFromComponent(this.screenArgs.getAppStateProvider());
        }

        @Override
        public ScreenComponents getFeatureFlags() {
            return (ScreenComponents) dagger.internal.Preconditions.checkNotNullFromComponent(this.screenArgs.getFeatureFlags());
        }

        @Override
        public EventFlow getLocalizer() {
            // Reads getDispatchers on the screen args, the same source getDispatchers uses, so
            // both getters return whatever that one screen-args getter yields.
            return (EventFlow) dagger.internal.Preconditions.checkNotNullFromComponent(this.screenArgs.getDispatchers());
        }

        @Override
        public AreaService getLocationService() {
            return (AreaService) dagger.internal.Preconditions.checkNotNullFromComponent(this.screenArgs.getLocationService());
        }

        @Override
        public FeatureCoordinator getSessionRepository() {
            // Same pattern as getActivityCoordinator, but through SessionRepositoryResolver; only
            // the Cicerone argument is shared across calls.
            return SessionRepositoryResolver.resolve(this.appModule, (Cicerone) this.consumerHandleProvider.get());
        }

        @Override
        public AppKeyStore getNavigationSourceCache() {
            return (AppKeyStore) dagger.internal.Preconditions.checkNotNullFromComponent(this.screenArgs.getNavigationSourceCache());
        }

        @Override
        public FeatureCoordinator getCoreRuntime() {
            // Resolved anew through CoreRuntimeResolver on each call with the module and shared
            // Cicerone.
            return CoreRuntimeResolver.resolve(this.appModule, (Cicerone) this.consumerHandleProvider.get());
        }

        @Override
        public OrderVideoManager getAnalyticsService() {
            return (OrderVideoManager) dagger.internal.Preconditions.checkNotNullFromComponent(this.screenArgs.getAnalyticsService());
        }

        @Override
        public VibrationService getWebSocketClient() {
            return (VibrationService) dagger.internal.Preconditions.checkNotNullFromComponent(this.screenArgs.getWebSocketClient());
        }

        @Override
        public CartModificationInteractorFactory getCheckoutFlow() {
            return (CartModificationInteractorFactory) dagger.internal.Preconditions.checkNotNullFromComponent(this.screenArgs.getCheckoutFlow());
        }

        @Override
        public TeldaNorInteractor getEmailSender() {
            return (TeldaNorInteractor) dagger.internal.Preconditions.checkNotNullFromComponent(this.screenArgs.getEmailSender());
        }

        @Override
        public ErrorHandler getFavouritesFlow() {
            // Same screen-args source that createSessionModeCollector uses for its second
            // argument.
            return (ErrorHandler) dagger.internal.Preconditions.checkNotNullFromComponent(this.screenArgs.getFavouritesFlow());
        }

        @Override
        public GeoLocationProvider getThemeStore() {
            return (GeoLocationProvider) dagger.internal.Preconditions.checkNotNullFromComponent(this.screenArgs.getThemeStore());
        }

        @Override
        public DateFormatter getDateFormatter() {
            return (DateFormatter) dagger.internal.Preconditions.checkNotNullFromComponent(this.screenArgs.getDateFormatter());
        }

        @Override
        public StringResolver getStringResolver() {
            return (StringResolver) dagger.internal.Preconditions.checkNotNullFromComponent(this.screenArgs.getStringResolver());
        }

        @Override
        public FeatureCoordinator getNavigatorCoordinator() {
            // Resolved anew through NavigatorResolver on each call; the Cicerone passed in is the
            // per-component instance.
            return NavigatorResolver.resolve(this.appModule, (Cicerone) this.consumerHandleProvider.get());
        }

        @Override
        public FeatureCoordinator getHttpClient() {
            // Another resolver-backed coordinator; calling it forces the Cicerone to be created if
            // no earlier getter has done so.
            return HttpClientResolver.resolve(this.appModule, (Cicerone) this.consumerHandleProvider.get());
        }

        @Override
        public OfflineSyncSession getAnalytics() {
            return (OfflineSyncSession) dagger.internal.Preconditions.checkNotNullFromComponent(this.screenArgs.getAnalytics());
        }

        @Override
        public SessionInteractor getSessionInteractor() {
            return (SessionInteractor) dagger.internal.Preconditions.checkNotNullFromComponent(this.screenArgs.getSessionInteractor());
        }

        @Override
        public TimeSlotProvider getTimeSlotProvider() {
            return (TimeSlotProvider) dagger.internal.Preconditions.checkNotNullFromComponent(this.screenArgs.getTimeSlotProvider());
        }

        @Override
        public LocaleManager getRepository() {
            return (LocaleManager) dagger.internal.Preconditions.checkNotNullFromComponent(this.screenArgs.getRepository());
        }

        @Override
        public AppInfo getSupportService() {
            return (AppInfo) dagger.internal.Preconditions.checkNotNullFromComponent(this.screenArgs.getSupportService());
        }

        @Override
        public ProviderSet getProviderSet() {
            return (ProviderSet) dagger.internal.Preconditions.checkNotNullFromComponent(this.screenArgs.getProviderSet());
        }

        @Override
        public PhoneValidator getPhoneValidator() {
            return (PhoneValidator) dagger.internal.Preconditions.checkNotNullFromComponent(this.screenArgs.getPhoneValidator());
        }

        @Override
        public NotificationSettingsSource getNotificationSettingsSource() {
            return (NotificationSettingsSource) dagger.internal.Preconditions.checkNotNullFromComponent(this.screenArgs.getNotificationSettingsSource());
        }

        @Override
        public Logger getImageCache() {
            return (Logger) dagger.internal.Preconditions.checkNotNullFromComponent(this.screenArgs.getImageCache());
        }

        @Override
        public FeatureCoordinator getPresenterFactory() {
            // Delegates to PresenterFactoryResolver with the module and shared Cicerone on every
            // call.
            return PresenterFactoryResolver.resolve(this.appModule, (Cicerone) this.consumerHandleProvider.get());
        }

        @Override
        public WalletTopUpService getBillingClient() {
            return (WalletTopUpService) dagger.internal.Preconditions.checkNotNullFromComponent(this.screenArgs.getBillingClient());
        }

        @Override
        public Synchronizer getSynchronizer() {
            return (Synchronizer) dagger.internal.Preconditions.checkNotNullFromComponent(this.screenArgs.getSynchronizer());
        }

        @Override
        public CartContentsInteractor getCartContentsInteractor() {
            return (CartContentsInteractor) dagger.internal.Preconditions.checkNotNullFromComponent(this.screenArgs.getCartContentsInteractor());
        }

        @Override
        public ChatExternalInteractor getChatExternalInteractor() {
            return (ChatExternalInteractor) dagger.internal.Preconditions.checkNotNullFromComponent(this.screenArgs.getChatExternalInteractor());
        }

        @Override
        public SettingsComponent getPermissionChecker() {
            return (SettingsComponent) dagger.internal.Preconditions.checkNotNullFromComponent(this.screenArgs.getPermissionChecker());
        }

        @Override
        public ServiceProvider getDeepLinkParser() {
            return (ServiceProvider) dagger.internal.Preconditions.checkNotNullFromComponent(this.screenArgs.getDeepLinkParser());
        }

        @Override
        public ContentUriHandler getBitmapPool() {
            return (ContentUriHandler) dagger.internal.Preconditions.checkNotNullFromComponent(this.screenArgs.getBitmapPool());
        }

        @Override
        public SessionRevampInteractor getClock() {
            // Same screen-args source that createSessionModeCollector uses for its first argument,
            // so a null here also breaks createHistoryPresenter.
            return (SessionRevampInteractor) dagger.internal.Preconditions.checkNotNullFromComponent(this.screenArgs.getClock());
        }

        @Override
        public PaymentPartFormatter getLocaleStore() {
            return (PaymentPartFormatter) dagger.internal.Preconditions.checkNotNullFromComponent(this.screenArgs.getLocaleStore());
        }

        @Override
        public FeatureCoordinator getCoordinator() {
            // Delegates to CoordinatorResolver on every call; the returned coordinator is not
            // cached by this component.
            return CoordinatorResolver.resolve(this.appModule, (Cicerone) this.consumerHandleProvider.get());
        }

        @Override
        public ImageLoader getImageLoaderInstance() {
            return (ImageLoader) dagger.internal.Preconditions.checkNotNullFromComponent(this.screenArgs.getImageLoaderInstance());
        }

        @Override
        public FeatureCoordinator getCartSession() {
            // Delegates to CartSessionResolver on every call with the module and shared Cicerone.
            return CartSessionResolver.resolve(this.appModule, (Cicerone) this.consumerHandleProvider.get());
        }

        @Override
        public CheckoutPublicKeyProvider getMapProvider() {
            return (CheckoutPublicKeyProvider) dagger.internal.Preconditions.checkNotNullFromComponent(this.screenArgs.getMapProvider());
        }

        @Override
        public AppUpdateInteractor getNotificationService() {
            return (AppUpdateInteractor) dagger.internal.Preconditions.checkNotNullFromComponent(this.screenArgs.getNotificationService());
        }

        @Override
        public Cicerone getConsumerHandle() {
            // The first call from here or from any coordinator getter creates the Cicerone; every
            // later call returns that instance.
            return (Cicerone) this.consumerHandleProvider.get();
        }

        @Override
        public ApiDataSource getCurrencyFormatter() {
            return (ApiDataSource) dagger.internal.Preconditions.checkNotNullFromComponent(this.screenArgs.getCurrencyFormatter());
        }

        @Override
        public HistoryPresenter createHistoryPresenter() {
            // Each call yields a new HistoryPresenter wrapping a new SessionModeCollector, so
            // presenters share no collector state with each other.
            return new HistoryPresenter(createSessionModeCollector());
        }

        @Override
        public FullScreenNotificationShower getRemoteConfig() {
            return (FullScreenNotificationShower) dagger.internal.Preconditions.checkNotNullFromComponent(this.screenArgs.getRemoteConfig());
        }

        @Override
        public FeatureCoordinator getScheduler() {
            // Delegates to SchedulerResolver on every call with the module and shared Cicerone.
            return SchedulerResolver.resolve(this.appModule, (Cicerone) this.consumerHandleProvider.get());
        }

        @Override
        public FeatureCoordinator getOrderFilter() {
            // Delegates to OrderFilterResolver on every call with the module and shared Cicerone.
            return OrderFilterResolver.resolve(this.appModule, (Cicerone) this.consumerHandleProvider.get());
        }

        @Override
        public FeatureCoordinator getResourcesCoordinator() {
            // Delegates to ResourcesResolver on every call, the last of the resolver-backed
            // coordinator getters.
            return ResourcesResolver.resolve(this.appModule, (Cicerone) this.consumerHandleProvider.get());
        }

        @Override
        public void setComponent(CompoundOrdersFragment compoundOrdersFragment) {
            // The fragment is modified in place, so the returned reference is not needed and is
            // dropped.
            injectMembers(compoundOrdersFragment);
        }

        @Override
        public RingtonePlayer getNotifier() {
            return (RingtonePlayer) dagger.internal.Preconditions.checkNotNullFromComponent(this.screenArgs.getNotifier());
        }

        @Override
        public ResourceResolver getStorage() {
            return (ResourceResolver) dagger.internal.Preconditions.checkNotNullFromComponent(this.screenArgs.getStorage());
        }

        @Override
        public Mutator getCacheFactory() {
            return (Mutator) dagger.internal.Preconditions.checkNotNullFromComponent(this.screenArgs.getCacheFactory());
        }

        @Override
        public SystemTimeInteractor getDownloader() {
            return (SystemTimeInteractor) dagger.internal.Preconditions.checkNotNullFromComponent(this.screenArgs.getDownloader());
        }

        @Override
        public Loader getRetryPolicy() {
            // Last of the pass-through getters; like the others it throws rather than return null
            // when the screen args supply no Loader.
            return (Loader) dagger.internal.Preconditions.checkNotNullFromComponent(this.screenArgs.getRetryPolicy());
        }
    }
}
