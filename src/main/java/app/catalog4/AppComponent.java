/*
 * Declares one no-argument getter for each service the rest of the program obtains from this
 * object, so an implementation has to supply a value for every return type. Go by the return type,
 * not the method name: getPlaybackController returns a Navigator, getChatSettings returns a
 * PackageNameSource, and getCacheStore returns a LoyaltyLevelToButtonTierConverter. Several return
 * types reappear as inputs of the factories in this package, and the getters below note where.
 * Changing a return type here changes what every caller of that getter receives, whatever the
 * method is called.
 */
package app.catalog4;

import com.ixbevex.analytics.Analytics;
import app.announcements.AnnouncementFilterRegistryApi;
import app.datasource.ApiDataSource;
import app.api2.Fetcher;
import app.api2.Lookup;
import app.api2.Mutator;
import app.api2.OrderCreator;
import app.api2.RangeFetcher;
import app.api2.Submitter;
import area.service.AreaService;
import area.service.StreamProvider;
import app.cache.CatalogFiltersMemoryStore;
import app.cache.LoyaltyInfoCache;
import app.callbacks4.AreaValidator;
import app.callbacks4.FlagSource;
import app.callbacks4.MediaStorage;
import app.callbacks4.PhoneValidator;
import app.callbacks4.ProviderSet;
import app.callbacks4.ResultListener;
import app.callbacks4.ServiceProvider;
import app.callbacks5.CallbacksFactory;
import app.cart2.CartModificationInteractorFactory;
import app.catalog.mapper.CatalogBlockMapper;
import app.chat.autosave.ChatInternalInteractor;
import app.chat.external.ChatExternalInteractor;
import app.chat.state.ValueStream;
import app.chat4.ChatRepository;
import app.chatbot.ChatBotFlowStarter;
import tasks.CheckoutPublicKeyProvider;
import app.context5.ContextHolder;
import app.core.args.KeyboardStatusRelay;
import app.core.args.Navigator;
import app.core.args.RingtonePlayer;
import app.core.args.ToastPresenter;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.core.model.interactor.courier.CourierInteractor;
import app.holder.EmailValidator;
import app.crashreporting.Logger;
import app.service3.TeldaNorInteractor;
import app.dispatch.BaseDispatchedUseCase;
import app.driver.DriverLocationService;
import app.error2.ErrorCallback;
import app.component7.FeatureProvider;
import app.flow.FlowSource;
import gallery.GalleryPageLoader;
import app.geo.GeoLocationProvider;
import com.ixbevex.core.model.data.service.PayNowService;
import app.identity.ContentUriHandler;
import images.ImageLoader;
import data.provider.InfoMessageFactoryProvider;
import app.keystore.AppKeyStore;
import app.license.LicenseChecker;
import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.core.model.interactor.location.LocationInteractor;
import app.lookup.ResourceResolver;
import app.loyalty.LoyaltyInteractor;
import app.loyalty.mapping.LoyaltyLevelToButtonTierConverter;
import app.loyalty.mapping.SarStringHandler;
import app.screen.ScreenComponents;
import app.loyalty.mapping.LoyaltyRewardItemFactory;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import app.merchant.display.MerchantDisplayTypeInteractor;
import app.merchant4.MerchantApi;
import app.merchant4.MerchantRepository;
import app.meta.AppInfo;
import app.meta.ResourceProvider;
import tags.NotificationSettingsSource;
import com.ixbevex.core.model.data.download.OrderVideoManager;
import app.data.cache.CacheStore;
import app.provider2.PlacesRepository;
import app.platform.PackageNameSource;
import app.platform.Vendor;
import app.presenter.creator.PresenterCreator;
import app.promo.AnnouncementsShowLimitsInteractor;
import app.promo.PromocodeCountdownInteractor;
import app.recommendation.RecommendationRepository;
import app.referral.ReferralRepository;
import app.repository3.FavoritesRepository;
import app.addcreditcard.Router;
import app.routing.DeepLinkRouter;
import app.routing.GeoCoder;
import app.routing.VoiceInput;
import app.search.SearchInteractor;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import interactor.SessionRevampInteractor;
import app.settings.SettingsComponent;
import com.ixbevex.toyou.android.AppStateProvider;
import app.thumbnail.ThumbnailGenerator;
import app.time.SystemTimeInteractor;
import app.tracking2.FullScreenNotificationShower;
import app.ui.ContextProvider;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.PaymentIconProvider;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;
import com.ixbevex.core.model.interactor.appupdate.AppUpdateInteractor;
import com.ixbevex.core.model.interactor.user.UserInteractor;
import vibration.VibrationService;
import app.wallet.service.WalletTopUpService;
import cart.recommendation2.DatabaseHandle;
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;
import app.events4.EventBus;
import cart.recommendation2.SchedulerHub;
import com.ixbevex.core.model.interactor.delivery.TimeCorrectionInteractor;
import app.cart2.CartContentsInteractor;
import cart2.RecommendationsService;
import java.util.Locale;
import schedule.Synchronizer;
import schedule.TimeSlotProvider;

public interface AppComponent {
    PayNowService getPayNowService();

    SchedulerHub getSchedulerHub();

    CacheStore getBannerCacheStore();

    /**
     * Returns app.chat.state.ValueStream. A caller chosen by this method name gets that stream
     * type, not any logging setting.
     */
    ValueStream getLoggerConfig();

    FlowSource getFlowSource();

    Navigator getPlaybackController();

    PackageNameSource getChatSettings();

    app.payment.api.TokenProvider getPreferenceReader();

    InfoMessageFactoryProvider getNetworkMonitor();

    /**
     * Returns LoyaltyLevelToButtonTierConverter. The loyalty cache type, LoyaltyInfoCache, comes
     * from getWindowManager instead.
     */
    LoyaltyLevelToButtonTierConverter getCacheStore();

    PaymentIconProvider getPaymentIconProvider();

    DriverLocationService getDriverLocationService();

    OrderInteractor getOrderInteractor();

    EventBus getEventBus();

    PresenterCreator getPresenterCreator();

    Fetcher getPlayerSettings();

    /**
     * TimeCorrectionInteractor is in the same package as DeliveryLocationsInteractor, which
     * getBillingClient returns, but the two are separate types behind separate getters.
     */
    TimeCorrectionInteractor getTaskQueue();

    Submitter getTrackerFactory();

    /**
     * DatabaseHandle is also the type of TwelveDepFactory's p1 input, so changing this type
     * affects both places.
     */
    DatabaseHandle getDatabaseHandle();

    /**
     * This is a plain java.util.Locale. Nothing in this interface ties it to the LocaleManager
     * that getRepository returns separately.
     */
    Locale getLocale();

    OrderCreator getCacheFactory();

    Lookup getSyncFactory();

    /**
     * LoyaltyInteractor is also the type TwelveDepFactory takes as p6.
     */
    LoyaltyInteractor getLoyaltyInteractor();

    CatalogBlockMapper getAppState();

    AppStateProvider getPermissionChecker();

    LoyaltyRewardItemFactory getIntentRouter();

    ScreenComponents getScreenComponents();

    /**
     * app.api.callback.Provider is a different type from the dagger.internal.Provider held by the
     * factories in this package, despite the shared simple name.
     */
    app.api.callback.Provider getCompressionCodec();

    FeatureProvider getFeatureProvider();

    /**
     * Returns DeliveryLocationsInteractor, the type that both TripleDepFactory and
     * TwelveDepFactory take as p0.
     */
    DeliveryLocationsInteractor getBillingClient();

    RecommendationsService getPrefsStore();

    AreaService getDeepLinkParser();

    ReferralRepository getViewModelFactory();

    FlagSource getContactsSource();

    CallbacksFactory getCallbacksFactory();

    /**
     * Returns app.meta.AppStatus, written in full here. TwelveDepFactory imports the same type and
     * takes it as p4.
     */
    app.meta.AppStatus getUrlBuilder();

    AppKeyStore getAppKeyStore();

    ChatBotFlowStarter getLinkResolver();

    LocationInteractor getLocationInteractor();

    CourierInteractor getCourierInteractor();

    ResultListener getMediaStore();

    SearchInteractor getSchemaRegistry();

    AreaValidator getNotificationManager();

    RecommendationRepository getSearchIndex();

    /**
     * app.source.DataSource is a different type from the app.checkout.mvp.DataSource that
     * OneDepFactoryC produces. Keep the full names when editing either one.
     */
    app.source.DataSource getJsonMapper();

    Vendor getExecutorService();

    PlacesRepository getSecureStorage();

    OrderVideoManager getRequestSigner();

    KeyboardStatusRelay getKeyboardStatusRelay();

    RangeFetcher getBiometricGate();

    VibrationService getAnalyticsTracker();

    CartModificationInteractorFactory getCartModificationInteractorFactory();

    TeldaNorInteractor getSyncWorker();

    AnnouncementFilterRegistryApi getAdsProvider();

    ErrorHandler getFavouritesFlow();

    GeoLocationProvider getBitmapPool();

    LicenseChecker getLicenseChecker();

    DateFormatter getDateFormatter();

    FavoritesRepository getSubscriptionStore();

    StringResolver getAppStringResolver();

    ChatRepository getChatRepository();

    MerchantRepository getMerchantRepository();

    ContextHolder getAccessibilityHelper();

    /**
     * SessionInteractor is also the type of TwelveDepFactory's p8 parameter.
     */
    SessionInteractor getSessionInteractor();

    MediaStorage getStringResolver();

    TimeSlotProvider getTimeSlotProvider();

    ErrorCallback getWebBridge();

    LocaleManager getRepository();

    AppInfo getAppInfo();

    ThumbnailGenerator getMessageQueue();

    ProviderSet getDispatcher();

    MerchantApi getWorkManager();

    PhoneValidator getPhoneValidator();

    NotificationSettingsSource getKeyStore();

    Logger getLoggerBridge();

    ChatInternalInteractor getOverlayController();

    GalleryPageLoader getRecorder();

    /**
     * Returns the FeatureCoordinator type, which is also what the coordinator lookups in this package
     * return. If both come from one unqualified binding, they are the same binding.
     */
    FeatureCoordinator getRootDirectory();

    WalletTopUpService getWalletTopUpService();

    /**
     * Yields LoyaltyInfoCache, the type of TwelveDepFactory's p10 input.
     */
    LoyaltyInfoCache getWindowManager();

    DeepLinkRouter getDeepLinkRouter();

    Synchronizer getUserSession();

    SarStringHandler getSettingsStore();

    CartContentsInteractor getCartContentsInteractor();

    ChatExternalInteractor getLogger();

    /**
     * Yields SettingsComponent, the type of TwelveDepFactory's p7 input.
     */
    SettingsComponent getHttpClient();

    /**
     * StreamProvider from area.service is also the type of TwelveDepFactory's p2 input.
     */
    StreamProvider getStreamProvider();

    ServiceProvider getServiceProvider();

    /**
     * Returns app.async.Loader, while getResourceLoader returns the separate app.api2.Loader. Both
     * are written with full package names because the two types share the simple name Loader.
     */
    app.async.Loader getVibrator();

    ContentUriHandler getContentUriHandler();

    AnnouncementsShowLimitsInteractor getSearchHistory();

    SessionRevampInteractor getClock();

    UserInteractor getLocationProvider();

    GeoCoder getGeoCoder();

    PaymentPartFormatter getPaymentPartFormatter();

    Analytics getReminderScheduler();

    ImageLoader getImageLoader();

    PromocodeCountdownInteractor getContactsReader();

    CheckoutPublicKeyProvider getCrashReporter();

    AppUpdateInteractor getNetworkInfo();

    VoiceInput getVoiceInput();

    ApiDataSource getFeatureFlags();

    ContextProvider getOfflineStore();

    BaseDispatchedUseCase getMotionDetector();

    FullScreenNotificationShower getRemoteConfig();

    Router getMetricsSink();

    RingtonePlayer getPlayerState();

    ResourceResolver getPhoneState();

    Mutator getWorkQueue();

    MerchantDisplayTypeInteractor getBatteryMonitor();

    ResourceProvider getResourceProvider();

    SystemTimeInteractor getTimeProvider();

    /**
     * CatalogFiltersMemoryStore and LoyaltyInfoCache share the app.cache package but are reached
     * through different getters: getStorageInfo and getWindowManager.
     */
    CatalogFiltersMemoryStore getStorageInfo();

    app.api2.Loader getResourceLoader();

    EmailValidator getFileProvider();

    ToastPresenter getClipboardManager();
}
