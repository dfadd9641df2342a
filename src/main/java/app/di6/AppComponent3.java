/*
 * Declares a component interface of no-argument accessors, each returning one object built
 * elsewhere, so dependent code can obtain app-wide dependencies without constructing them. Several
 * return types share a simple name with a different type used by the provider factories in this
 * package: ContextBinder, AnalyticsManager, ChatRepository, ErrorHandler. Check the import before
 * swapping one for another, because the simple names match while the types do not. The accessors
 * carry no parameters or qualifiers, so each return type identifies exactly one binding here.
 */
package app.di6;

import com.ixbevex.core.model.data.service.PayNowService;
import referral.ReferralRepository;
import delivery.DeliveryCache;
import delivery.DeliveryNotifier;
import delivery.DeliveryRepository;
import delivery.DeliveryScheduler;
import product.ProductRepository;
import chatsession.ChatSessionInteractor;
import com.ixbevex.chat.model.data.autosave.ChatSessionStore;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import app.analytics2.AnalyticsManager;
import tracking.TrackReturnOnPreviousScreenDelegate;
import app.time.SystemTimeInteractor;
import app.datasource.ApiDataSource;
import navigation.NavigationHelperInteractor;
import chatexternal.ChatExternalInteractor;
import chatexternal.ChatVideosRepository;
import com.ixbevex.core.model.interactor.appupdate.AppUpdateInteractor;
import listing.ListingProvider;
import recommendations.RecommendationsService;
import vibration.VibrationService;
import workmanager.WorkManagerProvider;
import com.ixbevex.corestorage.model.session.SessionStorage;
import promo.PromoRepository;
import tags.NotificationSettingsSource;
import auth.AuthInteractor;
import images.ImageLoader;
import loyalty.LoyaltyInteractor;
import java.util.Set;
import androidx.lifecycle.LifecycleOwner;
import app.resources2.ResourceMapping;
import app.data.cache.CacheStore;
import app.platform.PackageNameSource;
import app.platform.Vendor;
import app.loyalty.mapping.LoyaltyLevelToButtonTierConverter;
import app.loyalty.mapping.LoyaltyRewardItemFactory;
import app.loyalty.mapping.SarStringHandler;
import app.ui.PaymentIconProvider;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.DateFormatter;
import app.ui.StringResolver;
import app.ui.PaymentPartFormatter;
import app.driver.DriverLocationService;
import app.presenter.creator.PresenterCreator;
import app.presenter.InitialDataLoader;
import com.ixbevex.core.model.interactor.delivery.TimeCorrectionInteractor;
import cart.recommendation2.RecommendationInteractor;
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;
import app.callbacks4.SessionHolder;
import app.callbacks4.AreaValidator;
import app.callbacks4.MediaStorage;
import app.callbacks4.ProviderSet;
import app.callbacks4.ServiceProvider;
import app.callbacks5.CallbacksFactory;
import app.meta.AppStatus;
import app.meta.AppInfo;
import app.meta.DeviceInfo;
import app.keystore.KeyStore2;
import app.inject.binding.ContextBinder;
import app.factory3.NetworkMonitor;
import ru.terrakok.cicerone.Router;
import app.messaging.ConsumerBinding;
import app.identity2.DeviceRegistration;
import app.session.RestartOnLogout;
import paynow.GeoLocationProvider;
import app.tasks.FullScreenNotificationManager;
import app.maps2.ViewFactoryHost;
import app.source.ScreenConfig;
import app.chat4.ChatRepository;
import app.init.ContextInitializer;
import app.offline.OfflineSyncSession;
import app.merchant4.MerchantRepository;
import com.ixbevex.core.model.data.system.ContextHolder;
import schedule.TimeSlotProvider;
import app.error2.ErrorCallback;
import com.ixbevex.core.model.data.locale.LocaleManager;
import app.thumbnail.ThumbnailGenerator;
import app.di.providers.ActivityHolder;
import app.di.providers.ContextHost;
import app.crashreporting.Logger;
import app.chat.autosave.ChatInternalInteractor;
import app.chat.di.ChatDependencies;
import gallery.GalleryPageLoader;
import app.wallet.service.WalletTopUpService;
import mediaviewer.MediaViewerFeature;
import app.settings.SettingsComponent;
import app.remotelog.RemoteLogTree;
import app.analytics.di.AppComponent;
import app.lookup.ResourceResolver;
import app.tracking2.FullScreenNotificationShower;
import app.holder.EmailValidator;

public interface AppComponent3 {

    /**
     * Returns the PayNowService; the rest of this interface follows the same shape, one type per
     * accessor.
     */
    PayNowService getPayNowService();

    CacheStore getCacheStore();

    PackageNameSource getPackageNameSource();

    LoyaltyLevelToButtonTierConverter getLoyaltyLevelToButtonTierConverter();

    PaymentIconProvider getPaymentIconProvider();

    DriverLocationService getDriverLocationService();

    PresenterCreator getPresenterCreator();

    TimeCorrectionInteractor getTimeCorrectionInteractor();

    RecommendationInteractor getRecommendationInteractor();

    LoyaltyInteractor getLoyaltyInteractor();

    /**
     * SessionHolder comes from app.callbacks4, the same package as AreaValidator, MediaStorage,
     * ProviderSet and ServiceProvider below.
     */
    SessionHolder getSessionHolder();

    LoyaltyRewardItemFactory getLoyaltyRewardItemFactory();

    ChatSessionStore getChatSessionStore();

    DeliveryLocationsInteractor getDeliveryLocationsInteractor();

    RecommendationsService getRecommendationsService();

    ReferralRepository getReferralRepository();

    /**
     * This AnalyticsManager is the one from app.analytics2, not the type
     * AnalyticsSinkStaticProvider takes as input.
     */
    AnalyticsManager getAnalyticsManager();

    CallbacksFactory getCallbacksFactory();

    AppStatus getAppStatus();

    KeyStore2 getKeyStore();

    AreaValidator getAreaValidator();

    DeliveryNotifier getDeliveryNotifier();

    Vendor getVendor();

    ChatSessionInteractor getChatSessionInteractor();

    /**
     * Returns the ContextBinder from app.inject.binding, which ContextBinderStaticProvider also
     * produces; AppStartupProviderFactory yields a different ContextBinder from app.context4.
     */
    ContextBinder getContextBinder();

    NetworkMonitor getNetworkMonitor();

    /**
     * The return type is nested inside ResourceMapping, so callers import ResourceMapping to name
     * it.
     */
    ResourceMapping.ResourceMapper getResourceMapper();

    VibrationService getVibrationService();

    AuthInteractor getAuthInteractor();

    DeviceRegistration getDeviceRegistration();

    ChatVideosRepository getChatVideosRepository();

    /**
     * The accessor name differs from its type: callers receive a cicerone Router, the same type
     * EventSenderProviderFactory supplies.
     */
    Router getEventSender();

    RestartOnLogout getRestartOnLogout();

    /**
     * This ErrorHandler is the coreui one; ErrorHandlerProviderFactory returns a separate
     * ErrorHandler from app.callbacks4.
     */
    ErrorHandler getErrorHandler();

    GeoLocationProvider getGeoLocationProvider();

    PromoRepository getPromoRepository();

    FullScreenNotificationManager getFullScreenNotificationManager();

    ViewFactoryHost getViewFactoryHost();

    DateFormatter getDateFormatter();

    ScreenConfig getScreenConfig();

    /**
     * Although named getSettings2, the method returns a StringResolver; go by the type when wiring
     * callers.
     */
    StringResolver getSettings2();

    /**
     * ChatRepository here is from app.chat4, whereas ChatServiceProviderFactory returns
     * app.chat2.ChatRepository.
     */
    ChatRepository getChatRepository();

    ProductRepository getProductRepository();

    ContextInitializer getContextInitializer();

    OfflineSyncSession getOfflineSyncSession();

    MerchantRepository getMerchantRepository();

    ContextHolder getContextHolder();

    TrackReturnOnPreviousScreenDelegate getTrackReturnOnPreviousScreenDelegate();

    SessionInteractor getSessionInteractor();

    /**
     * MediaStorage is also the input both ChatFileManagerProviderFactory and
     * SessionStoreProviderFactory resolve before calling the module.
     */
    MediaStorage getMediaStorage();

    /**
     * The return type is the lifecycle type LifecycleOwner taken as it stands from the androidx.lifecycle
     * import.
     */
    LifecycleOwner getLifecycleOwner();

    TimeSlotProvider getTimeSlotProvider();

    ErrorCallback getErrorCallback();

    ConsumerBinding getConsumerBinding();

    /**
     * The return type is LocaleManager, so callers receive locale settings under this name.
     */
    LocaleManager getCryptoProvider();

    AppInfo getAppInfo();

    ThumbnailGenerator getThumbnailGenerator();

    NavigationHelperInteractor getNavigationHelperInteractor();

    ActivityHolder getActivityHolder();

    ProviderSet getProviderSet();

    /**
     * Returns the Listener type nested in ListingProvider, not a ListingProvider.
     */
    ListingProvider.Listener getListingListener();

    NotificationSettingsSource getNotificationSettingsSource();

    /**
     * Raw Set with no element type, so callers receive Object elements and must cast them
     * themselves.
     */
    Set getSet();

    Logger getLogger();

    ChatInternalInteractor getChatInternalInteractor();

    GalleryPageLoader getGalleryPageLoader();

    ContextHost getContextHost();

    WalletTopUpService getWalletTopUpService();

    DeliveryScheduler getDeliveryScheduler();

    /**
     * The return type is nested in ChatDependencies and is referred to by its outer class name.
     */
    ChatDependencies.FileSourceProvider getFileSourceProvider();

    SarStringHandler getSarStringHandler();

    /**
     * Returns the nested ViewerDependencies of MediaViewerFeature rather than the feature itself.
     */
    MediaViewerFeature.ViewerDependencies getViewerDependencies();

    ChatExternalInteractor getChatExternalInteractor();

    SessionStorage getSessionStorage();

    SettingsComponent getSettingsComponent();

    RemoteLogTree getRemoteLogTree();

    ServiceProvider getServiceProvider();

    DeliveryRepository getDeliveryRepository();

    PaymentPartFormatter getPaymentPartFormatter();

    /**
     * Exposes a separate AppComponent type from app.analytics.di, the same type
     * AppComponentProviderFactory produces.
     */
    AppComponent getAppComponent();

    ImageLoader getImageLoader();

    AppUpdateInteractor getAppUpdateInteractor();

    DeliveryCache getDeliveryCache();

    WorkManagerProvider getWorkManagerProvider();

    ApiDataSource getApiDataSource();

    FullScreenNotificationShower getFullScreenNotificationShower();

    ResourceResolver getResourceResolver();

    DeviceInfo getDeviceInfo();

    SystemTimeInteractor getSystemTimeInteractor();

    EmailValidator getEmailValidator();

    /**
     * InitialDataLoader ends the list; no accessor here takes arguments, so each yields one object
     * per binding.
     */
    InitialDataLoader getInitialDataLoader();
}
