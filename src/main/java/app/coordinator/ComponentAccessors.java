/*
 * Declares a flat set of no-argument getters, each handing out one collaborator by its type, so
 * code holding an implementation can pull any of these services without building them. No getter
 * takes input or depends on another, so calls may come in any order. Whether a getter returns one
 * shared instance or a new one on each call is left to the implementing class. Most getter names
 * repeat their return type, so the few that do not are the ones to check before wiring a binding.
 */
package app.coordinator;

import com.ixbevex.analytics.Analytics;
import announcement.AnnouncementFilterRegistryApi;
import app.datasource.ApiDataSource;

import app.api2.Fetcher;
import app.api2.Loader;
import app.api2.Lookup;
import app.api2.Mutator;
import app.api2.OrderCreator;
import app.api2.RangeFetcher;
import app.api2.Submitter;

import app.callbacks4.AreaValidator;
import app.callbacks4.FlagSource;
import app.callbacks4.MediaStorage;
import app.callbacks4.PhoneValidator;
import app.callbacks4.ProviderSet;
import app.callbacks4.ResultListener;
import app.callbacks4.ServiceProvider;

import app.catalog.mapper.CatalogBlockMapper;
import app.chat.autosave.ChatInternalInteractor;
import app.chat.state.ValueStream;
import app.chat4.ChatRepository;
import app.core.args.KeyboardStatusRelay;
import app.core.args.Navigator;
import app.core.args.RingtonePlayer;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.crashreporting.Logger;
import app.device.DeviceInfo;
import app.driver.DriverLocationService;
import app.error2.ErrorCallback;
import app.identity.ContentUriHandler;
import app.keystore.KeyStore2;
import com.ixbevex.core.model.data.locale.LocaleManager;
import app.lookup.ResourceResolver;
import app.loyalty.mapping.LoyaltyLevelToButtonTierConverter;
import app.loyalty.mapping.LoyaltyRewardItemFactory;
import app.loyalty.mapping.SarStringHandler;
import app.merchant4.MerchantApi;
import app.merchant4.MerchantRepository;
import app.meta.AppInfo;
import app.di8.ResourceProvider;
import app.offline.OfflineSyncSession;
import app.data.cache.CacheStore;
import app.platform.PackageNameSource;
import app.platform.Vendor;
import app.screen.ScreenComponents;
import app.settings.SettingsComponent;
import app.storage.Store;
import app.thumbnail.ThumbnailGenerator;
import app.tracking2.FullScreenNotificationShower;
import app.wallet.service.WalletTopUpService;

import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.PaymentIconProvider;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;

import area.service.AreaService;

import cache.CatalogFiltersMemoryStore;
import cache.LoyaltyInfoCache;

import app.cart2.CartContentsInteractor;
import cart.RecommendationsService;
import cart.recommendation2.DatabaseHandle;
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;
import app.events4.EventBus;
import cart.recommendation2.SchedulerHub;
import com.ixbevex.core.model.interactor.delivery.TimeCorrectionInteractor;

import app.cart2.CartModificationInteractorFactory;
import chat.ChatExternalInteractor;
import chatbot.ChatBotFlowStarter;
import tasks.CheckoutPublicKeyProvider;
import com.ixbevex.core.model.data.system.ContextHolder;
import data.provider.InfoMessageFactoryProvider;
import autocomplete.DataSource;
import app.service3.TeldaNorInteractor;
import app.repository3.FavoritesRepository;
import flow.Flow3;
import gallery.GalleryPageLoader;
import images.ImageLoader;
import license.LicenseChecker;
import com.ixbevex.core.model.interactor.location.LocationInteractor;
import tags.NotificationSettingsSource;
import com.ixbevex.toyou.android.AppStateProvider;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import com.ixbevex.core.model.data.download.OrderVideoManager;
import com.ixbevex.core.model.data.service.PayNowService;
import app.provider2.PlacesRepository;
import recommendation.RecommendationRepository;
import referral.ReferralRepository;
import app.addcreditcard.Router;
import schedule.Synchronizer;
import schedule.TimeSlotProvider;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import interactor.SessionRevampInteractor;
import app.subscriptions.SubscriptionsInteractor;
import systemfeature.SystemFeatureChecker;
import app.time.SystemTimeInteractor;
import com.ixbevex.core.model.interactor.appupdate.AppUpdateInteractor;
import app.dispatch.BaseDispatchedUseCase;
import app.holder.EmailValidator;
import vibration.VibrationService;

import java.util.Locale;

/**
 * An implementer must supply every getter below, so adding one here breaks each implementing class
 * until it does the same. Two getters can't share a name even with different return types, since
 * Java overloads only on parameters.
 */
public interface ComponentAccessors {
    /**
     * The same types also appear in ComponentGraph under other names; for example, PayNowService
     * there comes from getAnalytics4. A class implementing both interfaces therefore needs a
     * separate method for each name.
     */
    PayNowService getPayNowService();

    SchedulerHub getSchedulerHub();

    CacheStore getCacheStore();

    ValueStream getValueStream();

    Flow3 getFlow3();

    Navigator getNavigator();

    PackageNameSource getPackageNameSource();

    InfoMessageFactoryProvider getInfoMessageFactoryProvider();

    LoyaltyLevelToButtonTierConverter getLoyaltyLevelToButtonTierConverter();

    PaymentIconProvider getPaymentIconProvider();

    DriverLocationService getDriverLocationService();

    OrderInteractor getOrderInteractor();

    EventBus getEventBus();

    Fetcher getFetcher();

    TimeCorrectionInteractor getTimeCorrectionInteractor();

    Submitter getSubmitter();

    DatabaseHandle getDatabaseHandle();

    OrderCreator getOrderCreator();

    /**
     * Returns the plain java.util.Locale, while getLocaleSettings further down returns a
     * LocaleManager; nothing in this interface ties the two together.
     */
    Locale getLocale();

    Lookup getLookup();

    /**
     * Written with its full package because the imported name Loader already means
     * app.api2.Loader, which getLoader returns. The two Loader types come from different packages
     * and are bound separately.
     */
    app.async.Loader getAsyncLoader();

    SubscriptionsInteractor getSubscriptionsInteractor();

    ThumbnailGenerator getThumbnailGenerator();

    AppStateProvider getAppStateProvider();

    LoyaltyRewardItemFactory getLoyaltyRewardItemFactory();

    ScreenComponents getScreenComponents();

    DeliveryLocationsInteractor getDeliveryLocationsInteractor();

    RecommendationsService getRecommendationsService();

    AreaService getAreaService();

    ReferralRepository getReferralRepository();

    FlagSource getFlagSource();

    /**
     * The getter name drops the 2 from its return type KeyStore2, so match it to a binding by the
     * type.
     */
    KeyStore2 getKeyStore();

    ChatBotFlowStarter getChatBotFlowStarter();

    LocationInteractor getLocationInteractor();

    SystemFeatureChecker getSystemFeatureChecker();

    ResultListener getResultListener();

    AreaValidator getAreaValidator();

    RecommendationRepository getRecommendationRepository();

    DataSource getDataSource();

    Vendor getVendor();

    PlacesRepository getPlacesRepository();

    OrderVideoManager getOrderVideoManager();

    KeyboardStatusRelay getKeyboardStatusRelay();

    /**
     * RangeFetcher is a separate type from the Fetcher returned by getFetcher, so each needs its
     * own binding.
     */
    RangeFetcher getRangeFetcher();

    VibrationService getVibrationService();

    CartModificationInteractorFactory getCartModificationInteractorFactory();

    TeldaNorInteractor getTeldaNorInteractor();

    AnnouncementFilterRegistryApi getAnnouncementFilterRegistryApi();

    ErrorHandler getErrorHandler();

    LicenseChecker getLicenseChecker();

    DateFormatter getDateFormatter();

    FavoritesRepository getFavoritesRepository();

    /**
     * This is the only FeatureCoordinator exposed here. Callers tell bindings apart by the accessor
     * name, not by the type.
     */
    FeatureCoordinator getCoordinatorBinding();

    /**
     * StringResolver, ResourceResolver from getResourceResolver and ResourceProvider from
     * getResourceProvider are three different types, each exposed on its own.
     */
    StringResolver getStringResolver();

    ChatRepository getChatRepository();

    OfflineSyncSession getOfflineSyncSession();

    MerchantRepository getMerchantRepository();

    ContextHolder getContextHolder();

    /**
     * SessionInteractor and the SessionRevampInteractor from getSessionRevampInteractor are
     * separate types from different packages, both exposed here.
     */
    SessionInteractor getSessionInteractor();

    MediaStorage getMediaStorage();

    TimeSlotProvider getTimeSlotProvider();

    /**
     * ChatInternalInteractor here and ChatExternalInteractor from getChatExternalInteractor are
     * likewise separate types.
     */
    ChatInternalInteractor getChatInternalInteractor();

    /**
     * The name says settings, but the return type is LocaleManager, and this is the only getter
     * for that type.
     */
    LocaleManager getLocaleSettings();

    AppInfo getAppInfo();

    /**
     * ErrorCallback is a different type from the ErrorHandler returned by getErrorHandler.
     */
    ErrorCallback getErrorCallback();

    ProviderSet getProviderSet();

    MerchantApi getMerchantApi();

    PhoneValidator getPhoneValidator();

    NotificationSettingsSource getNotificationSettingsSource();

    Logger getLogger();

    CatalogBlockMapper getCatalogBlockMapper();

    GalleryPageLoader getGalleryPageLoader();

    WalletTopUpService getWalletTopUpService();

    CatalogFiltersMemoryStore getCatalogFiltersMemoryStore();

    Synchronizer getSynchronizer();

    SarStringHandler getSarStringHandler();

    CartContentsInteractor getCartContentsInteractor();

    ChatExternalInteractor getChatExternalInteractor();

    SettingsComponent getSettingsComponent();

    ServiceProvider getServiceProvider();

    DeviceInfo getDeviceInfo();

    ContentUriHandler getContentUriHandler();

    SessionRevampInteractor getSessionRevampInteractor();

    /**
     * Store and the CacheStore from getCacheStore are distinct types from different packages.
     */
    Store getStore();

    PaymentPartFormatter getPaymentPartFormatter();

    Analytics getAnalytics();

    ImageLoader getImageLoader();

    CheckoutPublicKeyProvider getCheckoutPublicKeyProvider();

    AppUpdateInteractor getAppUpdateInteractor();

    ApiDataSource getApiDataSource();

    BaseDispatchedUseCase getBaseDispatchedUseCase();

    FullScreenNotificationShower getFullScreenNotificationShower();

    Router getRouter();

    RingtonePlayer getRingtonePlayer();

    ResourceResolver getResourceResolver();

    Mutator getMutator();

    ResourceProvider getResourceProvider();

    SystemTimeInteractor getSystemTimeInteractor();

    LoyaltyInfoCache getLoyaltyInfoCache();

    Loader getLoader();

    EmailValidator getEmailValidator();
}
