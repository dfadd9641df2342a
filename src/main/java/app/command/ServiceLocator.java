/*
 * Declares the accessors through which one object hands out the app's shared services,
 * interactors, repositories, formatters and UI helpers. Every member is a no-argument getter, so
 * the interface holds no state and needs no call order. Whether a call returns a shared or a new
 * object is up to the implementation. Several getter names do not match the type they return, so
 * pick a getter by its return type. Five signatures are identical to ones in WidgetDependencies,
 * so a class implementing both serves each of those with a single method.
 */
package app.command;

import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.PaymentIconProvider;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;
import app.ui.ContextProvider;

import app.core.args.KeyboardStatusRelay;
import app.core.args.Navigator;
import app.core.args.RingtonePlayer;
import app.clipboard.ClipboardHelper;

import app.callbacks4.AreaValidator;
import app.callbacks4.ResultListener;
import app.callbacks4.PhoneValidator;
import app.callbacks4.ProviderSet;
import app.callbacks4.MediaStorage;
import app.callbacks4.ServiceProvider;
import app.callbacks4.FlagSource;

import com.ixbevex.coreui.presentation.FeatureCoordinator;

import java.util.Locale;

import shared.SharedController;
import com.ixbevex.core.model.data.service.PayNowService;
import services.GeoLocationProvider;
import cart.recommendation2.CartLocalizedStrings;
import cart.recommendation2.CartPreferences;
import com.ixbevex.core.model.interactor.delivery.TimeCorrectionInteractor;
import cart.recommendation2.RecommendationRepository;
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;
import app.data.cache.CacheStore;
import app.chat.state.ValueStream;
import stream.UpdateStream;
import app.platform.PackageNameSource;
import app.platform.Vendor;
import app.payment.api.TokenProvider;
import data.provider.InfoMessageFactoryProvider;
import app.loyalty.mapping.LoyaltyLevelToButtonTierConverter;
import app.loyalty.mapping.LoyaltyRewardItemFactory;
import app.loyalty.mapping.SarStringHandler;
import app.driver.DriverLocationService;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import com.ixbevex.toyou.android.AppStateProvider;
import order.OrderBadgeCounter;
import app.presenter.creator.PresenterCreator;
import app.api2.Fetcher;
import app.api2.Submitter;
import app.api2.OrderCreator;
import app.api2.Lookup;
import app.api2.Mutator;
import app.api2.RangeFetcher;
import app.api2.Uploader;
import loyalty.LoyaltyInteractor;
import app.subscriptions.SubscriptionsInteractor;
import app.catalog.mapper.CatalogBlockMapper;
import app.screen.ScreenComponents;
import recommendations.RecommendationsService;
import app.cart2.CartContentsInteractor;
import area.service.AreaService;
import area.service.StreamProvider;
import referral.ReferralRepository;
import app.callbacks5.CallbacksFactory;
import app.meta.AppStatus;
import app.meta.AppInfo;
import app.meta.AppMetaProvider;
import app.keystore.KeyStore2;
import chatbot.ChatBotFlowStarter;
import com.ixbevex.core.model.interactor.location.LocationInteractor;
import com.ixbevex.core.model.interactor.courier.CourierInteractor;
import search.SearchInteractor;
import queue.MessageQueue;
import autocomplete.DataSource;
import app.provider2.PlacesRepository;
import com.ixbevex.core.model.data.download.OrderVideoManager;
import vibration.VibrationService;
import app.service3.TeldaNorInteractor;
import announcements.AnnouncementFilterRegistryApi;
import deeplink.DeepLinker;
import app.repository3.FavoritesRepository;
import app.chat4.ChatRepository;
import app.offline.OfflineSyncSession;
import app.merchant4.MerchantRepository;
import app.merchant4.MerchantApi;
import com.ixbevex.core.model.data.system.ContextHolder;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import interactor.SessionRevampInteractor;
import schedule.Synchronizer;
import schedule.TimeSlotProvider;
import app.chat4.ChatRepository2;
import com.ixbevex.core.model.data.locale.LocaleManager;
import app.error2.ErrorCallback;
import app.crashreporting.Logger;
import app.chat.autosave.ChatInternalInteractor;
import gallery.GalleryPageLoader;
import pagedgallery.GalleryPageLoader2;
import app.wallet.service.WalletTopUpService;
import memorycache.LoyaltyInfoCache;
import memorycache.CatalogFiltersMemoryStore;
import addresses.NearbyInteractor;
import addresses.AddressBookInteractor;
import addresses.RouteInteractor;
import externalchat.ChatExternalInteractor;
import app.settings.SettingsComponent;
import app.async.Loader;
import app.identity.ContentUriHandler;
import promotions.AnnouncementsShowLimitsInteractor;
import promotions.PromocodeCountdownInteractor;
import com.ixbevex.core.model.interactor.user.UserInteractor;
import com.ixbevex.analytics.Analytics;
import images.ImageLoader;
import tasks.CheckoutPublicKeyProvider;
import com.ixbevex.core.model.interactor.appupdate.AppUpdateInteractor;
import app.datasource.ApiDataSource;
import app.dispatch.BaseDispatchedUseCase;
import app.tracking2.FullScreenNotificationShower;
import app.addcreditcard.Router;
import app.lookup.ResourceResolver;
import merchantdisplay.MerchantDisplayTypeInteractor;
import app.time.SystemTimeInteractor;
import app.preferences2.PreferencesRepository;

public interface ServiceLocator {
    PayNowService getPayNowService();
    CartLocalizedStrings getCartLocalizedStrings();
    CacheStore getCacheStore();
    ValueStream getValueStream();
    UpdateStream getUpdateStream();
    Navigator getNavigator();
    PackageNameSource getPackageNameSource();
    TokenProvider getTokenProvider();
    InfoMessageFactoryProvider getInfoMessageFactoryProvider();
    LoyaltyLevelToButtonTierConverter getLoyaltyLevelToButtonTierConverter();
    /**
     * Named for settings but returns a PaymentIconProvider, and WidgetDependencies declares the
     * same signature.
     */
    PaymentIconProvider getPaymentSettings();
    DriverLocationService getDriverLocationService();
    /**
     * Despite the name, this returns the OrderInteractor, with the same signature as
     * WidgetDependencies.getCheckoutState.
     */
    OrderInteractor getCheckoutState();
    CartPreferences getCartPreferences();
    PresenterCreator getPresenterCreator();
    Fetcher getFetcher();
    TimeCorrectionInteractor getTimeCorrectionInteractor();
    Submitter getSubmitter();
    RecommendationRepository getRecommendationRepository();
    OrderCreator getOrderCreator();
    /**
     * Returns a plain java.util.Locale; the LocaleManager comes from getLocaleSettings.
     */
    Locale getLocale();
    Lookup getLookup();
    LoyaltyInteractor getLoyaltyInteractor();
    SubscriptionsInteractor getSubscriptionsInteractor();
    CatalogBlockMapper getCatalogBlockMapper();
    AppStateProvider getAppStateProvider();
    LoyaltyRewardItemFactory getLoyaltyRewardItemFactory();
    OrderBadgeCounter getOrderBadgeCounter();
    ScreenComponents getScreenComponents();
    DeliveryLocationsInteractor getDeliveryLocationsInteractor();
    RecommendationsService getRecommendationsService();
    /**
     * This is the AreaService type that PresenterInjector.bindStore writes into TaxiOrderFragment.
     */
    AreaService getAreaService();
    ReferralRepository getReferralRepository();
    MediaStorage getMediaStorage();
    CallbacksFactory getCallbacksFactory();
    AppStatus getAppStatus();
    /**
     * The return type is KeyStore2 from app.keystore, not java.security.KeyStore.
     */
    KeyStore2 getKeyStore();
    ChatBotFlowStarter getChatBotFlowStarter();
    LocationInteractor getLocationInteractor();
    CourierInteractor getCourierInteractor();
    ResultListener getResultListener();
    SearchInteractor getSearchInteractor();
    AreaValidator getAreaValidator();
    MessageQueue getMessageQueue();
    DataSource getDataSource();
    Vendor getVendor();
    /**
     * This is the PlacesRepository type that PresenterInjector.bindAnalytics stores in
     * geoInteractor.
     */
    PlacesRepository getPlacesRepository();
    OrderVideoManager getOrderVideoManager();
    KeyboardStatusRelay getKeyboardStatusRelay();
    Mutator getMutator();
    VibrationService getVibrationService();
    SharedController getSharedController();
    TeldaNorInteractor getTeldaNorInteractor();
    AnnouncementFilterRegistryApi getAnnouncementFilterRegistryApi();
    /**
     * Returns an ErrorHandler, which the name does not describe; WidgetDependencies has the same
     * signature.
     */
    ErrorHandler getFavouritesFlow();
    GeoLocationProvider getGeoLocationProvider();
    DeepLinker getDeepLinker();
    DateFormatter getDateFormatter();
    FavoritesRepository getFavoritesRepository();
    /**
     * This is the StringResolver type that PresenterInjector.bindRouter stores in resourceManager.
     */
    StringResolver getStringResolver();
    ChatRepository getChatRepository();
    /**
     * Named getAnalytics but returns an OfflineSyncSession; the Analytics type comes from
     * getTrackingAnalytics instead.
     */
    OfflineSyncSession getAnalytics();
    MerchantRepository getMerchantRepository();
    ContextHolder getContextHolder();
    /**
     * This is the single FeatureCoordinator the locator exposes; the feature resolvers build their own
     * per lifecycle owner instead.
     */
    FeatureCoordinator getCoordinator();
    /**
     * SessionInteractor is a different interface from the SessionRevampInteractor returned further
     * down, and the two cannot be swapped.
     */
    SessionInteractor getSessionInteractor();
    FlagSource getFlagSource();
    Synchronizer getSynchronizer();
    /**
     * ChatRepository2 is a separate type from the ChatRepository returned by getChatRepository,
     * though both come from app.chat4.
     */
    ChatRepository2 getChatRepository2();
    /**
     * Returns the LocaleManager, the same type InjectionBinder stores in MoreFragment's analytics
     * field.
     */
    LocaleManager getLocaleSettings();
    AppInfo getAppInfo();
    ErrorCallback getErrorCallback();
    /**
     * The return type is app.clipboard.ClipboardHelper, whatever the getter's name suggests.
     */
    ClipboardHelper getClipboardManager();
    ProviderSet getProviderSet();
    MerchantApi getMerchantApi();
    PhoneValidator getPhoneValidator();
    Logger getLogger();
    ChatInternalInteractor getChatInternalInteractor();
    GalleryPageLoader getGalleryPageLoader();
    /**
     * GalleryPageLoader2 comes from pagedgallery and is unrelated by type to the
     * gallery.GalleryPageLoader above.
     */
    GalleryPageLoader2 getGalleryPageLoader2();
    /**
     * This is the WalletTopUpService type that ProviderFactory passes to PaymentConfirmationFlow
     * as its cache argument.
     */
    WalletTopUpService getWalletTopUpService();
    LoyaltyInfoCache getLoyaltyInfoCache();
    NearbyInteractor getNearbyInteractor();
    TimeSlotProvider getTimeSlotProvider();
    SarStringHandler getSarStringHandler();
    CartContentsInteractor getCartContentsInteractor();
    ChatExternalInteractor getChatExternalInteractor();
    SettingsComponent getSettingsComponent();
    StreamProvider getStreamProvider();
    /**
     * ServiceProvider here means the imported app.callbacks4 type, because a single-type import
     * shadows the same-named class in app.command.
     */
    ServiceProvider getServiceProvider();
    Loader getLoader();
    ContentUriHandler getContentUriHandler();
    AnnouncementsShowLimitsInteractor getAnnouncementsShowLimitsInteractor();
    /**
     * TaskPresenterFactory takes this SessionRevampInteractor type when building a
     * NotificationSessionCoordinator.
     */
    SessionRevampInteractor getSessionRevampInteractor();
    UserInteractor getUserInteractor();
    AddressBookInteractor getAddressBookInteractor();
    PaymentPartFormatter getPaymentPartFormatter();
    /**
     * The com.ixbevex.analytics Analytics type is available only here, not through getAnalytics.
     */
    Analytics getTrackingAnalytics();
    ImageLoader getImageLoader();
    PromocodeCountdownInteractor getPromocodeCountdownInteractor();
    CheckoutPublicKeyProvider getCheckoutPublicKeyProvider();
    AppUpdateInteractor getAppUpdateInteractor();
    RouteInteractor getRouteInteractor();
    ApiDataSource getApiDataSource();
    ContextProvider getContextProvider();
    BaseDispatchedUseCase getBaseDispatchedUseCase();
    /**
     * FullScreenNotificationShower is a distinct type from the FullScreenNotificationManager that
     * PaymentsPresenterFactory builds.
     */
    FullScreenNotificationShower getFullScreenNotificationShower();
    /**
     * Router here is the app.addcreditcard type, not the NavRouter that PresenterHost exposes.
     */
    Router getRouter();
    RingtonePlayer getRingtonePlayer();
    ResourceResolver getResourceResolver();
    RangeFetcher getRangeFetcher();
    MerchantDisplayTypeInteractor getMerchantDisplayTypeInteractor();
    AppMetaProvider getAppMetaProvider();
    /**
     * This is the SystemTimeInteractor type that ProviderFactory's analytics provider must yield.
     */
    SystemTimeInteractor getSystemTimeInteractor();
    CatalogFiltersMemoryStore getCatalogFiltersMemoryStore();
    Uploader getUploader();
    PreferencesRepository getPreferencesRepository();
}
