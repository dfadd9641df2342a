package com.ixbevex.toyou.android.ui.screens;

import RA.g_2;
import RA.h_2;

import announcementfilters.AnnouncementFilterRegistryApi;
import announcements.AnnouncementsShowLimitsInteractor;
import announcements.CategoryInteractor;
import analytics.AnalyticsTracker;
import api.ApiDataSource;
import appstate.AppStateProvider;
import appupdate.AppUpdateInteractor;
import area.service.AreaService;
import app.paylater.banner.CacheStore;
import app.callbacks5.CallbacksFactory;
import app.callbacks4.AreaValidator;
import callbacks.ConfigSource;
import app.callbacks4.FlagSource;
import app.callbacks4.MediaStorage;
import app.callbacks4.PhoneValidator;
import app.callbacks4.ProviderSet;
import app.callbacks4.ServiceProvider;
import app.callbacks4.SessionHolder;
import cart.CartContentsInteractor;
import cart.RecommendationsService;
import app.catalog.mapper.CatalogBlockMapper;
import catalog.ImageMapper;
import chat.ChatBotFlowStarter;
import app.chat4.ChatRepository;
import checkout.CheckoutPublicKeyProvider;
import clock.SystemTimeInteractor;
import app.ui.ContextProvider;
import app.ui.DateFormatter;
import common.ErrorHandler;
import app.ui.PaymentIconProvider;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;
import compose.ComposeBridge;
import context.ContextHolder;
import app.core.coordinator.MembersInjector;
import courier.CourierInteractor;
import courier.LocationInteractor;
import crashreporting.CrashReporterProvider;
import crypto.Cryptography;
import autocomplete.DataSource;
import delivery.DeliveryFeeCalculator;
import delivery.DeliveryInstructionsStore;
import cart.recommendation2.DeliveryLocationsInteractor;
import delivery.DeliveryOptionsInteractor;
import delivery.DeliveryTimeEstimator;
import app.di6.AppComponent2;
import selsatec.TeldaNorInteractor;
import app.api2.OrderCreator;
import app.dispatch.BaseDispatchedUseCase;
import app.driver.DriverLocationService;
import app.error2.ErrorCallback;
import experiments.ExperimentsSource;
import extras.CartRecommendationsProvider;
import extras.Sfx;
import app.api2.Fetcher;
import flow.Flow3;
import gallery.GalleryPageLoader;
import geo.GeoLocationProvider;
import app.identity.ContentUriHandler;
import image.ImageLoader;
import data.provider.IndexedFactory;
import data.provider.InfoMessageFactoryProvider;
import data.provider.ItemFactoryBuilder;
import data.provider.ProviderAdapter;
import injection.ActivityInjector;
import app.keystore.KeyStore2;
import app.keystore.PairConsumer;
import app.lifecycle.LifecycleContract;
import app.locale.LocaleSettings;
import app.crashreporting.Logger;
import loyalty.LoyaltyInteractor;
import app.loyalty.mapping.LoyaltyLevelToButtonTierConverter;
import app.loyalty.mapping.LoyaltyRewardItemUseCase;
import app.loyalty.mapping.SarStringHandler;
import app.merchant4.MerchantApi;
import merchant.MerchantDisplayTypeInteractor;
import app.merchant4.MerchantRepository;
import app.meta.AppInfo;
import app.meta.AppStatus;
import meta.BuildMetadata;
import modal.ModalHost;
import modal.ModalPairProvider;
import navigation.Router;
import notifications.NotificationSettingsSource;
import app.offline.OfflineSyncSession;
import order.OrderInteractor;
import order.OrderVideoManager;
import app.payment.api.TokenProvider;
import paygateway.PaymentGatewayProvider;
import paymentconfig.PaymentConfig;
import paynow.PayNowService;
import app.platform.PackageNameSource;
import app.platform.Vendor;
import app.presenter.creator.PresenterCreator;
import app.order.ui.PriceBadgeMapper;
import app.order.ui.ProductItemMapper;
import promocode.PromocodeCountdownInteractor;
import repository.CatalogFiltersMemoryStore;
import app.repository3.FavoritesRepository;
import repository.LoyaltyInfoCache;
import repository.OrderCache;
import repository.PlacesRepository;
import repository.RecommendationRepository;
import repository.ReferralRepository;
import app.lookup.ResourceResolver;
import results.ResultListener;
import app.loyalty.LoyaltyRewardStateProvider;
import app.core.args.RingtonePlayer;
import routing.DeliveryRouter;
import schedule.Synchronizer;
import schedule.TimeSlotProvider;
import app.screen.ScreenComponents;
import app.di.providers.ActiveScreenInfoTracker;
import app.di.providers.ActivityLifecycleBinder;
import app.di.providers.AnnouncementsFragmentLifecycleCallbacks;
import search.SearchInteractor;
import app.settings.SettingsComponent;
import app.chat.state.ValueStream;
import area.service.StreamProvider;
import subscriptions.SubscriptionsInteractor;
import support.SupportChatLauncher;
import app.thumbnail.ThumbnailGenerator;
import tiers.TierUi;
import cart.recommendation2.TimeCorrectionInteractor;
import app.wallet.service.WalletTopUpService;
import tracking.TrackReturnOnPreviousScreenDelegate;
import uikit.DialogPresenter;
import app.core.args.KeyboardStatusRelay;
import app.core.args.Navigator;
import app.core.args.ToastPresenter;
import user.UserInteractor;
import app.crash.EmailValidator;
import vibration.VibrationService;
import wallet.PaymentCache;
import wallet.WalletRepository;
import wallet.WalletSyncer;

import java.util.Locale;

/**
 * Entry point for the feature scope. Callers get a new factory from here; the implementation
 * classes below stay private.
 */
public abstract class DaggerFeatureComponent {
    public static FeatureActivity.FeatureComponent.FeatureComponentFactory createFactory() {
        return new ComponentFactory();
    }

    /**
     * Every create call builds a new FeatureModule and ModalHost, so two components never share
     * module state or the modal bridge.
     */
    private static final class ComponentFactory implements FeatureActivity.FeatureComponent.FeatureComponentFactory {
        @Override
        public FeatureActivity.FeatureComponent create(AppComponent2 app, ResultListener source, MembersInjector deps) {
            // The three arguments are passed to g_2.b one by one, before any of them is stored or
            // used.
            g_2.b(app);
            g_2.b(source);
            g_2.b(deps);
            // The module and bridge are built here and not taken from the caller. Anything that
            // reads module or bridgeModule therefore sees an instance owned by this component
            // alone.
            return new FeatureComponentImpl(new FeatureActivity.FeatureModule(), new ModalHost(), app, source, deps);
        }
    }

    /**
     * Most getters forward to the application component on each call and keep nothing. A few
     * (Navigator, CatalogBlockMapper, InfoMessageFactoryProvider, BaseDispatchedUseCase, Locale,
     * PairConsumer) build or derive a new object on every call, so two calls do not return the
     * same instance.
     */
    private static final class FeatureComponentImpl implements FeatureActivity.FeatureComponent {
        private h_2 routerProvider;

        private final AppComponent2 applicationComponent;

        private final FeatureComponentImpl selfComponent = this;

        private h_2 cacheProvider;

        private h_2 scopedProvider;

        private final FeatureActivity.FeatureModule module;

        private final MembersInjector dependencies;

        private ItemFactoryBuilder sessionHolder;

        private final ModalHost bridgeModule;

        private final ResultListener hostSource;

        /**
         * All final fields are assigned before initProviders runs. initProviders itself reads only
         * its parameters, but the getters depend on these fields.
         */
        private FeatureComponentImpl(FeatureActivity.FeatureModule m, ModalHost br, AppComponent2 app, ResultListener source, MembersInjector d) {
            this.applicationComponent = app;
            this.module = m;
            this.dependencies = d;
            this.bridgeModule = br;
            this.hostSource = source;
            // Provider setup runs last, so the providers are ready before the constructor returns
            // and before any getter can be reached.
            initProviders(m, br, app, source, d);
        }

        /**
         * A new tracker is made on each call, using the session holder and service provider
         * fetched from the application component at that moment.
         */
        private ActiveScreenInfoTracker newActiveScreenInfoTracker() {
            return new ActiveScreenInfoTracker((SessionHolder) g_2.d(applicationComponent.getSessionHolder()), (ServiceProvider) g_2.d(applicationComponent.getServiceProvider()));
        }

        /**
         * These callbacks take only the LifecycleContract, fetched again on every call.
         */
        private AnnouncementsFragmentLifecycleCallbacks newAnnouncementsFragmentLifecycleCallbacks() {
            return new AnnouncementsFragmentLifecycleCallbacks((LifecycleContract) g_2.d(applicationComponent.getLifecycleContract()));
        }

        /**
         * The binder and the two objects it receives are new on every call. The LifecycleContract
         * is fetched twice: once here and once inside the callbacks builder.
         */
        private ActivityLifecycleBinder newActivityLifecycleBinder() {
            return new ActivityLifecycleBinder((LifecycleContract) g_2.d(applicationComponent.getLifecycleContract()), newAnnouncementsFragmentLifecycleCallbacks(), newActiveScreenInfoTracker());
        }

        /**
         * Each call also builds its own LoyaltyRewardItemUseCase, so the state provider never
         * shares one with another caller.
         */
        private LoyaltyRewardStateProvider newLoyaltyRewardStateProvider() {
            return new LoyaltyRewardStateProvider((StringResolver) g_2.d(applicationComponent.getSettings2()), (DateFormatter) g_2.d(applicationComponent.getDateFormatter()), newLoyaltyRewardItemUseCase(), (ServiceProvider) g_2.d(applicationComponent.getServiceProvider()));
        }

        // The scoped provider wraps the assisted factory built from the two app-level providers.
        private void initProviders(FeatureActivity.FeatureModule m, ModalHost br, AppComponent2 app, ResultListener source, MembersInjector d) {
            // Despite its name, routerProvider hands out the PaymentPartFormatter and asks the
            // application component again on every get.
            routerProvider = new RequestQueueProvider(app);
            // The local variable is needed because the same instance must go into both the
            // cacheProvider field and the builder below.
            CacheProvider cacheProviderParam = new CacheProvider(app);
            this.cacheProvider = cacheProviderParam;
            // Both providers must be assigned before this line, or the builder would receive null.
            // The order of the two arguments follows the parameter order of ItemFactoryBuilder.of.
            sessionHolder = ItemFactoryBuilder.of(routerProvider, cacheProviderParam);
            // scopedProvider wraps sessionHolder. getParentScope reads from it, so it must be set
            // before that getter is used.
            scopedProvider = ProviderAdapter.wrap(sessionHolder);
        }

        /**
         * The four dependencies are written into the activity in a fixed order. The lifecycle
         * binder is built new for each injected activity.
         */
        private FeatureActivity injectActivity(FeatureActivity i) {
            ActivityInjector.injectErrorHandler(i, (ErrorHandler) g_2.d(applicationComponent.getErrorHandler()));
            ActivityInjector.injectKeyboardStatusRelay(i, (KeyboardStatusRelay) g_2.d(applicationComponent.getKeyboardStatusRelay()));
            ActivityInjector.injectLifecycleBinder(i, newActivityLifecycleBinder());
            ActivityInjector.injectTrackReturnDelegate(i, (TrackReturnOnPreviousScreenDelegate) g_2.d(applicationComponent.getTrackReturnOnPreviousScreenDelegate()));
            return i;
        }

        /**
         * A new use case is built on each call, from four application-level dependencies.
         */
        private LoyaltyRewardItemUseCase newLoyaltyRewardItemUseCase() {
            return new LoyaltyRewardItemUseCase((ServiceProvider) g_2.d(applicationComponent.getServiceProvider()), (DateFormatter) g_2.d(applicationComponent.getDateFormatter()), (StringResolver) g_2.d(applicationComponent.getSettings2()), (LoyaltyLevelToButtonTierConverter) g_2.d(applicationComponent.getLoyaltyLevelToButtonTierConverter()));
        }

        /**
         * The same dependencies as the loyalty use case, plus SarStringHandler. It is built new on
         * each call.
         */
        private ImageMapper newImageMapper() {
            return new ImageMapper((ServiceProvider) g_2.d(applicationComponent.getServiceProvider()), (DateFormatter) g_2.d(applicationComponent.getDateFormatter()), (StringResolver) g_2.d(applicationComponent.getSettings2()), (LoyaltyLevelToButtonTierConverter) g_2.d(applicationComponent.getLoyaltyLevelToButtonTierConverter()), (SarStringHandler) g_2.d(applicationComponent.getSarStringHandler()));
        }

        /**
         * Each product mapper gets its own new PriceBadgeMapper.
         */
        private ProductItemMapper newProductItemMapper() {
            return new ProductItemMapper(newPriceBadgeMapper(), (DateFormatter) g_2.d(applicationComponent.getDateFormatter()), (ServiceProvider) g_2.d(applicationComponent.getServiceProvider()));
        }

        private PriceBadgeMapper newPriceBadgeMapper() {
            return new PriceBadgeMapper((DateFormatter) g_2.d(applicationComponent.getDateFormatter()), (ServiceProvider) g_2.d(applicationComponent.getServiceProvider()));
        }

        @Override
        public CartRecommendationsProvider getCartRecommendationsProvider() {
            return (CartRecommendationsProvider) g_2.d(applicationComponent.getCartRecommendationsProvider());
        }

        @Override
        public DeliveryOptionsInteractor getDeliveryOptionsInteractor() {
            return (DeliveryOptionsInteractor) g_2.d(applicationComponent.getDeliveryOptionsInteractor());
        }

        @Override
        public CacheStore getCacheStore() {
            return (CacheStore) g_2.d(applicationComponent.getCacheStore());
        }

        @Override
        public ValueStream provideDefaultSettings() {
            return SettingsProvider.provideSettings(module);
        }

        @Override
        public Flow3 getStore() {
            return StoreProvider.provideStore(module);
        }

        @Override
        public Navigator getNavigator() {
            return new Navigator((PaymentPartFormatter) g_2.d(applicationComponent.getPaymentPartFormatter()), (DateFormatter) g_2.d(applicationComponent.getDateFormatter()));
        }

        @Override
        public PackageNameSource getPackageNameSource() {
            return (PackageNameSource) g_2.d(applicationComponent.getPackageNameSource());
        }

        @Override
        public ScreenComponents getScreenComponents() {
            return (ScreenComponents) g_2.d(applicationComponent.getScreenComponents());
        }

        @Override
        public InfoMessageFactoryProvider getParentScope() {
            return new InfoMessageFactoryProvider((IndexedFactory) scopedProvider.get());
        }

        @Override
        public LoyaltyLevelToButtonTierConverter getLoyaltyLevelToButtonTierConverter() {
            return (LoyaltyLevelToButtonTierConverter) g_2.d(applicationComponent.getLoyaltyLevelToButtonTierConverter());
        }

        @Override
        public PaymentIconProvider getPaymentIconProvider() {
            return (PaymentIconProvider) g_2.d(applicationComponent.getPaymentIconProvider());
        }

        @Override
        public DriverLocationService getDriverLocationService() {
            return (DriverLocationService) g_2.d(applicationComponent.getDriverLocationService());
        }

        @Override
        public MerchantApi getMerchantApi() {
            return (MerchantApi) g_2.d(applicationComponent.getMerchantApi());
        }

        @Override
        public DeliveryTimeEstimator getDeliveryTimeEstimator() {
            return (DeliveryTimeEstimator) g_2.d(applicationComponent.getDeliveryTimeEstimator());
        }

        @Override
        public PresenterCreator getPresenterCreator() {
            return (PresenterCreator) g_2.d(applicationComponent.getPresenterCreator());
        }

        @Override
        public CatalogFiltersMemoryStore getCatalogFiltersMemoryStore() {
            return (CatalogFiltersMemoryStore) g_2.d(applicationComponent.getCatalogFiltersMemoryStore());
        }

        @Override
        public DeliveryInstructionsStore getDeliveryInstructionsStore() {
            return (DeliveryInstructionsStore) g_2.d(applicationComponent.getDeliveryInstructionsStore());
        }

        @Override
        public LoyaltyInfoCache getLoyaltyInfoCache() {
            return (LoyaltyInfoCache) g_2.d(applicationComponent.getLoyaltyInfoCache());
        }

        @Override
        public DeliveryFeeCalculator getDeliveryFeeCalculator() {
            return (DeliveryFeeCalculator) g_2.d(applicationComponent.getDeliveryFeeCalculator());
        }

        @Override
        public FavoritesRepository getFavoritesRepository() {
            return (FavoritesRepository) g_2.d(applicationComponent.getFavoritesRepository());
        }

        @Override
        public Locale getLocale() {
            return LocaleProvider.provideLocale(module, (LocaleSettings) g_2.d(applicationComponent.getLocaleSettings()));
        }

        @Override
        public PlacesRepository getPlacesRepository() {
            return (PlacesRepository) g_2.d(applicationComponent.getPlacesRepository());
        }

        @Override
        public SearchInteractor getSearchInteractor() {
            return (SearchInteractor) g_2.d(applicationComponent.getSearchInteractor());
        }

        @Override
        public SubscriptionsInteractor getSubscriptionsInteractor() {
            return (SubscriptionsInteractor) g_2.d(applicationComponent.getSubscriptionsInteractor());
        }

        @Override
        public CatalogBlockMapper getCatalogBlockMapper() {
            return new CatalogBlockMapper((ServiceProvider) g_2.d(applicationComponent.getServiceProvider()), newImageMapper(), newProductItemMapper(), (ContextProvider) g_2.d(applicationComponent.getContextProvider()), (DateFormatter) g_2.d(applicationComponent.getDateFormatter()), (StringResolver) g_2.d(applicationComponent.getSettings2()), (CategoryInteractor) g_2.d(applicationComponent.getCategoryInteractor()), (AnnouncementsShowLimitsInteractor) g_2.d(applicationComponent.getAnnouncementsShowLimitsInteractor()));
        }

        @Override
        public MerchantRepository getMerchantRepository() {
            return (MerchantRepository) g_2.d(applicationComponent.getMerchantRepository());
        }

        @Override
        public LoyaltyInteractor getLoyaltyInteractor() {
            return (LoyaltyInteractor) g_2.d(applicationComponent.getLoyaltyInteractor());
        }

        @Override
        public MerchantDisplayTypeInteractor getMerchantDisplayTypeInteractor() {
            return (MerchantDisplayTypeInteractor) g_2.d(applicationComponent.getMerchantDisplayTypeInteractor());
        }

        @Override
        public WalletTopUpService getWalletTopUpService() {
            return (WalletTopUpService) g_2.d(applicationComponent.getWalletTopUpService());
        }

        @Override
        public DeliveryLocationsInteractor getDeliveryLocationsInteractor() {
            return (DeliveryLocationsInteractor) g_2.d(applicationComponent.getDeliveryLocationsInteractor());
        }

        @Override
        public RecommendationsService getRecommendationsService() {
            return (RecommendationsService) g_2.d(applicationComponent.getRecommendationsService());
        }

        @Override
        public ChatBotFlowStarter getChatBotFlowStarter() {
            return (ChatBotFlowStarter) g_2.d(applicationComponent.getChatBotFlowStarter());
        }

        @Override
        public AreaService getAreaService() {
            return (AreaService) g_2.d(applicationComponent.getAreaService());
        }

        @Override
        public LifecycleContract getLifecycleContract() {
            return (LifecycleContract) g_2.d(applicationComponent.getLifecycleContract());
        }

        @Override
        public FlagSource getFlagSource() {
            return (FlagSource) g_2.d(applicationComponent.getFlagSource());
        }

        @Override
        public StreamProvider getStreamProvider() {
            return (StreamProvider) g_2.d(applicationComponent.getStreamProvider());
        }

        @Override
        public AppStatus getAppStatus() {
            return (AppStatus) g_2.d(applicationComponent.getAppStatus());
        }

        @Override
        public KeyStore2 getKeyStore2() {
            return (KeyStore2) g_2.d(applicationComponent.getKeyStore2());
        }

        @Override
        public TimeCorrectionInteractor getTimeCorrectionInteractor() {
            return (TimeCorrectionInteractor) g_2.d(applicationComponent.getTimeCorrectionInteractor());
        }

        @Override
        public Logger getLogger() {
            return (Logger) g_2.d(applicationComponent.getLogger());
        }

        @Override
        public ContentUriHandler getContentUriHandler() {
            return (ContentUriHandler) g_2.d(applicationComponent.getContentUriHandler());
        }

        @Override
        public MediaStorage getMediaStorage() {
            return (MediaStorage) g_2.d(applicationComponent.getMediaStorage());
        }

        @Override
        public RingtonePlayer getRingtonePlayer() {
            return (RingtonePlayer) g_2.d(applicationComponent.getRingtonePlayer());
        }

        @Override
        public AreaValidator getAreaValidator() {
            return (AreaValidator) g_2.d(applicationComponent.getAreaValidator());
        }

        @Override
        public Fetcher getFetcher() {
            return (Fetcher) g_2.d(applicationComponent.getFetcher());
        }

        @Override
        public Router getRouter() {
            return (Router) g_2.d(applicationComponent.getRouter());
        }

        @Override
        public Vendor getVendor() {
            return (Vendor) g_2.d(applicationComponent.getVendor());
        }

        @Override
        public ImageLoader getImageLoader() {
            return (ImageLoader) g_2.d(applicationComponent.getImageLoader());
        }

        @Override
        public TierUi getTierUi() {
            return (TierUi) g_2.d(applicationComponent.getTierUi());
        }

        @Override
        public KeyboardStatusRelay getKeyboardStatusRelay() {
            return (KeyboardStatusRelay) g_2.d(applicationComponent.getKeyboardStatusRelay());
        }

        @Override
        public ReferralRepository getReferralRepository() {
            return (ReferralRepository) g_2.d(applicationComponent.getReferralRepository());
        }

        @Override
        public CheckoutPublicKeyProvider getCheckoutPublicKeyProvider() {
            return (CheckoutPublicKeyProvider) g_2.d(applicationComponent.getCheckoutPublicKeyProvider());
        }

        @Override
        public Cryptography getCryptography() {
            return (Cryptography) g_2.d(applicationComponent.getCryptography());
        }

        @Override
        public CrashReporterProvider getCrashReporterProvider() {
            return (CrashReporterProvider) g_2.d(applicationComponent.getCrashReporterProvider());
        }

        @Override
        public TokenProvider getTokenProvider() {
            return (TokenProvider) g_2.d(applicationComponent.getTokenProvider());
        }

        @Override
        public void inject(FeatureActivity i) {
            injectActivity(i);
        }

        @Override
        public ErrorHandler getErrorHandler() {
            return (ErrorHandler) g_2.d(applicationComponent.getErrorHandler());
        }

        @Override
        public Sfx getSfx() {
            return (Sfx) g_2.d(applicationComponent.getSfx());
        }

        @Override
        public DeliveryRouter getDeliveryRouter() {
            return (DeliveryRouter) g_2.d(applicationComponent.getDeliveryRouter());
        }

        @Override
        public DateFormatter getDateFormatter() {
            return (DateFormatter) g_2.d(applicationComponent.getDateFormatter());
        }

        @Override
        public UserInteractor getUserInteractor() {
            return (UserInteractor) g_2.d(applicationComponent.getUserInteractor());
        }

        @Override
        public StringResolver getSettings2() {
            return (StringResolver) g_2.d(applicationComponent.getSettings2());
        }

        @Override
        public DataSource getDataSource() {
            return (DataSource) g_2.d(applicationComponent.getDataSource());
        }

        @Override
        public OfflineSyncSession getOfflineSyncSession() {
            return (OfflineSyncSession) g_2.d(applicationComponent.getOfflineSyncSession());
        }

        @Override
        public OrderVideoManager getOrderVideoManager() {
            return (OrderVideoManager) g_2.d(applicationComponent.getOrderVideoManager());
        }

        @Override
        public ContextHolder getContextHolder() {
            return (ContextHolder) g_2.d(applicationComponent.getContextHolder());
        }

        @Override
        public MembersInjector getMembersInjector() {
            return dependencies;
        }

        @Override
        public TeldaNorInteractor getTeldaNorInteractor() {
            return (TeldaNorInteractor) g_2.d(applicationComponent.getTeldaNorInteractor());
        }

        @Override
        public ConfigSource getConfigSource() {
            return (ConfigSource) g_2.d(applicationComponent.getConfigSource());
        }

        @Override
        public TimeSlotProvider getTimeSlotProvider() {
            return (TimeSlotProvider) g_2.d(applicationComponent.getTimeSlotProvider());
        }

        @Override
        public ErrorCallback getErrorCallback() {
            return (ErrorCallback) g_2.d(applicationComponent.getErrorCallback());
        }

        @Override
        public LocaleSettings getLocaleSettings() {
            return (LocaleSettings) g_2.d(applicationComponent.getLocaleSettings());
        }

        @Override
        public AppInfo getAppInfo() {
            return (AppInfo) g_2.d(applicationComponent.getAppInfo());
        }

        @Override
        public ThumbnailGenerator getThumbnailGenerator() {
            return (ThumbnailGenerator) g_2.d(applicationComponent.getThumbnailGenerator());
        }

        @Override
        public ToastPresenter getClipboardManager() {
            return (ToastPresenter) g_2.d(applicationComponent.getClipboardManager());
        }

        @Override
        public ProviderSet getProviderSet() {
            return (ProviderSet) g_2.d(applicationComponent.getProviderSet());
        }

        @Override
        public OrderInteractor getOrderInteractor() {
            return (OrderInteractor) g_2.d(applicationComponent.getOrderInteractor());
        }

        @Override
        public PhoneValidator getPhoneValidator() {
            return (PhoneValidator) g_2.d(applicationComponent.getPhoneValidator());
        }

        @Override
        public NotificationSettingsSource getNotificationSettingsSource() {
            return (NotificationSettingsSource) g_2.d(applicationComponent.getNotificationSettingsSource());
        }

        @Override
        public VibrationService getVibrationService() {
            return (VibrationService) g_2.d(applicationComponent.getVibrationService());
        }

        @Override
        public AnalyticsTracker getAnalyticsTracker() {
            return (AnalyticsTracker) g_2.d(applicationComponent.getAnalyticsTracker());
        }

        @Override
        public GalleryPageLoader getGalleryPageLoader() {
            return (GalleryPageLoader) g_2.d(applicationComponent.getGalleryPageLoader());
        }

        @Override
        public GeoLocationProvider getGeoLocationProvider() {
            return (GeoLocationProvider) g_2.d(applicationComponent.getGeoLocationProvider());
        }

        @Override
        public CourierInteractor getCourierInteractor() {
            return (CourierInteractor) g_2.d(applicationComponent.getCourierInteractor());
        }

        @Override
        public PaymentCache getPaymentCache() {
            return (PaymentCache) g_2.d(applicationComponent.getPaymentCache());
        }

        @Override
        public Synchronizer getSynchronizer() {
            return (Synchronizer) g_2.d(applicationComponent.getSynchronizer());
        }

        @Override
        public SarStringHandler getSarStringHandler() {
            return (SarStringHandler) g_2.d(applicationComponent.getSarStringHandler());
        }

        @Override
        public CartContentsInteractor getCartContentsInteractor() {
            return (CartContentsInteractor) g_2.d(applicationComponent.getCartContentsInteractor());
        }

        @Override
        public EmailValidator getEmailValidator() {
            return (EmailValidator) g_2.d(applicationComponent.getEmailValidator());
        }

        @Override
        public SettingsComponent getSettingsComponent() {
            return (SettingsComponent) g_2.d(applicationComponent.getSettingsComponent());
        }

        @Override
        public ChatRepository getChatRepository() {
            return (ChatRepository) g_2.d(applicationComponent.getChatRepository());
        }

        @Override
        public ServiceProvider getServiceProvider() {
            return (ServiceProvider) g_2.d(applicationComponent.getServiceProvider());
        }

        @Override
        public PaymentGatewayProvider getPaymentGatewayProvider() {
            return (PaymentGatewayProvider) g_2.d(applicationComponent.getPaymentGatewayProvider());
        }

        @Override
        public PayNowService getPayNowService() {
            return (PayNowService) g_2.d(applicationComponent.getPayNowService());
        }

        @Override
        public AnnouncementsShowLimitsInteractor getAnnouncementsShowLimitsInteractor() {
            return (AnnouncementsShowLimitsInteractor) g_2.d(applicationComponent.getAnnouncementsShowLimitsInteractor());
        }

        @Override
        public OrderCreator getOrderCreator() {
            return (OrderCreator) g_2.d(applicationComponent.getOrderCreator());
        }

        @Override
        public AppStateProvider getAppStateProvider() {
            return (AppStateProvider) g_2.d(applicationComponent.getAppStateProvider());
        }

        @Override
        public WalletRepository getWalletRepository() {
            return (WalletRepository) g_2.d(applicationComponent.getWalletRepository());
        }

        @Override
        public PaymentPartFormatter getPaymentPartFormatter() {
            return (PaymentPartFormatter) g_2.d(applicationComponent.getPaymentPartFormatter());
        }

        @Override
        public CallbacksFactory getCallbacksFactory() {
            return (CallbacksFactory) g_2.d(applicationComponent.getCallbacksFactory());
        }

        @Override
        public PromocodeCountdownInteractor getPromocodeCountdownInteractor() {
            return (PromocodeCountdownInteractor) g_2.d(applicationComponent.getPromocodeCountdownInteractor());
        }

        @Override
        public CategoryInteractor getCategoryInteractor() {
            return (CategoryInteractor) g_2.d(applicationComponent.getCategoryInteractor());
        }

        @Override
        public AnnouncementFilterRegistryApi getAnnouncementFilterRegistryApi() {
            return (AnnouncementFilterRegistryApi) g_2.d(applicationComponent.getAnnouncementFilterRegistryApi());
        }

        @Override
        public AppUpdateInteractor getAppUpdateInteractor() {
            return (AppUpdateInteractor) g_2.d(applicationComponent.getAppUpdateInteractor());
        }

        @Override
        public WalletSyncer getWalletSyncer() {
            return (WalletSyncer) g_2.d(applicationComponent.getWalletSyncer());
        }

        @Override
        public ApiDataSource getApiDataSource() {
            return (ApiDataSource) g_2.d(applicationComponent.getApiDataSource());
        }

        @Override
        public ContextProvider getContextProvider() {
            return (ContextProvider) g_2.d(applicationComponent.getContextProvider());
        }

        @Override
        public BaseDispatchedUseCase getBaseDispatchedUseCase() {
            return PresenterProvider.providePresenter(module, newLoyaltyRewardStateProvider());
        }

        @Override
        public ComposeBridge getComposeBridge() {
            return (ComposeBridge) g_2.d(applicationComponent.getComposeBridge());
        }

        @Override
        public ExperimentsSource getExperimentsSource() {
            return (ExperimentsSource) g_2.d(applicationComponent.getExperimentsSource());
        }

        @Override
        public DialogPresenter getDialogPresenter() {
            return (DialogPresenter) g_2.d(applicationComponent.getDialogPresenter());
        }

        @Override
        public ResourceResolver getResourceResolver() {
            return (ResourceResolver) g_2.d(applicationComponent.getResourceResolver());
        }

        @Override
        public RecommendationRepository getRecommendationRepository() {
            return (RecommendationRepository) g_2.d(applicationComponent.getRecommendationRepository());
        }

        @Override
        public PaymentConfig getPaymentConfig() {
            return (PaymentConfig) g_2.d(applicationComponent.getPaymentConfig());
        }

        @Override
        public BuildMetadata getBuildMetadata() {
            return (BuildMetadata) g_2.d(applicationComponent.getBuildMetadata());
        }

        @Override
        public SystemTimeInteractor getSystemTimeInteractor() {
            return (SystemTimeInteractor) g_2.d(applicationComponent.getSystemTimeInteractor());
        }

        @Override
        public LocationInteractor getLocationInteractor() {
            return (LocationInteractor) g_2.d(applicationComponent.getLocationInteractor());
        }

        @Override
        public PairConsumer getPairConsumer() {
            return ModalPairProvider.providePairConsumer(bridgeModule, hostSource);
        }

        @Override
        public OrderCache getOrderCache() {
            return (OrderCache) g_2.d(applicationComponent.getOrderCache());
        }

        @Override
        public SupportChatLauncher getSupportChatLauncher() {
            return (SupportChatLauncher) g_2.d(applicationComponent.getSupportChatLauncher());
        }

        /**
         * Keeps only the application component and asks it for the formatter on every get. Nothing
         * is cached.
         */
        private static final class RequestQueueProvider implements h_2 {
            private final AppComponent2 applicationComponent;

            RequestQueueProvider(AppComponent2 app) {
                this.applicationComponent = app;
            }

            @Override
            public PaymentPartFormatter get() {
                return (PaymentPartFormatter) g_2.d(applicationComponent.getPaymentPartFormatter());
            }
        }

        /**
         * Asks the application component for the StringResolver through getSettings2 on every get.
         * Nothing is cached.
         */
        private static final class CacheProvider implements h_2 {
            private final AppComponent2 applicationComponent;

            CacheProvider(AppComponent2 app) {
                this.applicationComponent = app;
            }

            @Override
            public StringResolver get() {
                return (StringResolver) g_2.d(applicationComponent.getSettings2());
            }
        }
    }
}
