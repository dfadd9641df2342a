/*
 * Declares one no-argument getter for each shared object the rest of the program can pull from
 * this component, such as repositories, interactors, validators, formatters and API clients.
 * Nothing here creates or caches anything. An implementing class decides how each value is built
 * and whether repeated calls return the same instance. Many getter names do not describe the type
 * they return, so callers should go by the return type rather than the name.
 */
package app.navigation;

import kotlinx.coroutines.flow.StateFlow;

import app.address.AddressInteractor;
import app.di.providers.ActiveScreenInfoTracker;
import app.analytics.AnalyticsReporter;
import app.analytics.AnalyticsSession;
import app.announcement.AnnouncementFilterRegistryApi;
import app.api2.Fetcher;
import app.api2.Lookup;
import app.api2.Mutator;
import app.api2.OrderCreator;
import app.api2.RangeFetcher;
import app.api2.Submitter;
import app.api2.Updater;
import area.service.AreaService;
import area.service.StreamProvider;
import app.auth.AuthClient;
import app.auth.AuthStateProvider;
import app.authentication.AuthInteractor;
import app.auth.navigation.AuthFlowNavigation;
import app.banner.BannerInteractor;
import app.billing.BillingService;
import app.callbacks4.AreaValidator;
import app.callbacks4.FlagSource;
import app.callbacks4.MediaStorage;
import app.callbacks4.PhoneValidator;
import app.callbacks4.ProviderSet;
import app.callbacks4.ResultListener;
import app.callbacks4.ServiceProvider;
import app.callbacks5.CallbacksFactory;
import app.cart.recommendation2.AccountRepository;
import app.cart.recommendation2.CacheRepository;
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;
import app.cart.recommendation2.FeatureFlagService;
import com.ixbevex.core.model.interactor.delivery.TimeCorrectionInteractor;
import app.cart2.CartModificationInteractorFactory;
import app.catalog.mapper.CatalogBlockMapper;
import app.chat4.ChatRepository;
import app.chat.autosave.ChatAutosaveRepository;
import app.chat.autosave.ChatInternalInteractor;
import app.chat.model.ChatEffectHandler;
import app.chat.model.ChatEffectMapper;
import app.chat.state.ValueStream;
import app.chatbot.ChatBotFlowStarter;
import app.chatvideos.ChatVideosInteractor;
import app.chatvideos.ChatVideosRepository;
import app.core.args.KeyboardStatusRelay;
import app.core.args.Navigator;
import app.core.args.RingtonePlayer;
import app.core.args.ToastPresenter;
import app.core.args.UserPreferenceStore;
import com.ixbevex.core.model.interactor.courier.CourierInteractor;
import app.holder.EmailValidator;
import app.crashreporting.CrashLogger;
import autocomplete.DataSource;
import app.service3.TeldaNorInteractor;
import app.driver.DriverLocationService;
import app.error2.ErrorCallback;
import app.repository3.FavoritesRepository;
import gallery.GalleryPageLoader;
import app.help.FragmentProvider;
import app.identity.ContentUriHandler;
import app.imageloader.ImageLoaderProvider;
import app.imageloader.ImageStorage;
import data.provider.InfoMessageFactoryProvider;
import app.inject.binding.ContextBinder;
import app.interactor.ChatSessionInteractor;
import app.interactor.ConfigInteractor;
import app.interactor.ProfileInteractor;
import app.interactor.SubscriptionInteractor;
import app.keystore.KeyStore2;
import app.lifecycle.LifecycleContract;
import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.coreui.ui.UiLocalizator;
import com.ixbevex.core.model.interactor.location.LocationInteractor;
import app.lookup.ResourceResolver;
import app.loyalty.mapping.LoyaltyLevelToButtonTierConverter;
import app.loyalty.mapping.LoyaltyRewardItemFactory;
import app.loyalty.mapping.SarStringHandler;
import app.media.MediaStore;
import app.merchant4.MerchantRepository;
import app.merchant4.MerchantApi;
import app.meta.AppInfo;
import app.meta.AppStatus;
import app.meta.Environment2;
import app.meta.ScreenMonitor;
import app.network.NetworkStateProvider;
import app.notifications.NotificationsInteractor;
import app.offers.OffersInteractor;
import app.offline.OfflineSyncSession;
import com.ixbevex.toyou.android.AppStateProvider;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import app.order.TimerProvider;
import com.ixbevex.core.model.data.download.OrderVideoManager;
import app.data.cache.CacheStore;
import app.payment.api.TokenProvider;
import app.paynow.PayNowRepository;
import com.ixbevex.core.model.data.service.PayNowService;
import phone.verification.ConfirmCodeFlow;
import phone.verification.SendCodeFlow;
import app.provider2.PlacesRepository;
import app.platform.PackageNameSource;
import app.platform.Vendor;
import app.presenter.creator.PresenterCreator;
import coordinator.ProductListView;
import app.promo.PromoCodeInteractor;
import app.push5.PushTokenInteractor;
import app.rating.RatingInteractor;
import app.recommendationdata.RecommendationRepository;
import app.recommendations.RecommendationsRepository;
import app.recommendations.RecommendationsService;
import app.referral.ReferralRepository;
import app.router.AppRouter;
import schedule.Synchronizer;
import schedule.TimeSlotProvider;
import app.screen.ScreenComponents;
import app.search.SearchInteractor;
import app.settings.SettingsComponent;
import app.status.AnnouncementStatus;
import app.storage.KeyValueStorage;
import app.stories.StoriesRepository;
import app.subscriptions.SubscriptionsInteractor;
import app.thumbnail.ThumbnailGenerator;
import app.tracking.TrackingService;
import app.tracking2.FullScreenNotificationShower;
import app.ui.ContextProvider;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.PaymentIconProvider;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;
import vibration.VibrationService;
import app.wallet.service.WalletTopUpService;

import java.util.Locale;

/**
 * Callers can depend on this interface alone and receive built objects without knowing how they
 * were constructed. Adding a getter means every implementation must supply that type.
 */
public interface AppComponent {
   /**
    * Returns a PayNowService, whatever the getter's name says.
    */
   PayNowService getRetentionService();

   FeatureFlagService getFeatureFlagService();

   UserPreferenceStore getUserPreferenceStore();

   /**
    * Hands back a CacheStore. Analytics reporting is reached through getAnalyticsReporter and
    * getAnalyticsSession instead.
    */
   CacheStore getAnalyticsTracker();

   ValueStream getNotificationService();

   /**
    * The value is a Navigator, not a repository type.
    */
   Navigator getStoreRepository();

   /**
    * Returns a PackageNameSource, whatever the getter's name says.
    */
   PackageNameSource getCoroutineDispatchers();

   /**
    * The value is a TokenProvider from the payment API package.
    */
   TokenProvider getPaymentClient();

   InfoMessageFactoryProvider getAdService();

   LoyaltyLevelToButtonTierConverter getSearchIndex();

   PaymentIconProvider getContentLoader();

   DriverLocationService getLocationProvider();

   /**
    * Returns an OrderInteractor. The CrashLogger type is reached through getCrashLogger.
    */
   OrderInteractor getCrashReporter();

   CacheRepository getCacheRepository();

   PresenterCreator getSecureStorage();

   Fetcher getChatService();

   TimeCorrectionInteractor getSyncRepository();

   ImageLoaderProvider getImageLoader();

   Submitter getChatRoomService();

   AccountRepository getAccountRepository();

   OrderCreator getMessageService();

   /**
    * Returns java.util.Locale. The separate getLocaleSettings returns a LocaleManager, a different
    * type.
    */
   Locale getLocale();

   Lookup getPresenceService();

   BillingService getBillingClient();

   /**
    * Returns a PushTokenInteractor. The AppRouter type is reached through getAppRouter.
    */
   PushTokenInteractor getRouter();

   SubscriptionsInteractor getEventTracker();

   CatalogBlockMapper getNetworkMonitor();

   /**
    * Returns an AppStateProvider. It is a different type from the StateFlow that getAppStateFlow
    * returns.
    */
   AppStateProvider getReminderScheduler();

   LoyaltyRewardItemFactory getConfigProvider();

   TimerProvider getTimerService();

   ScreenComponents getUploadService();

   MediaStore getMediaStore();

   SubscriptionInteractor getSubscriptionService();

   DeliveryLocationsInteractor getFileStore();

   /**
    * The value is a RecommendationsService, whatever the getter's name says.
    */
   RecommendationsService getJobScheduler();

   AuthClient getAuthClient();

   AreaService getDeviceInfo();

   ReferralRepository getDatabaseHelper();

   LifecycleContract getWebViewFactory2();

   FlagSource getPreferences();

   CallbacksFactory getMessageQueue();

   AppStatus getAppEventBus();

   /**
    * Returns a KeyStore2, whatever the getter's name says.
    */
   KeyStore2 getLogger();

   ChatBotFlowStarter getEncryptionHelper();

   LocationInteractor getLocationInteractor();

   CourierInteractor getThemeProvider();

   ResultListener getUrlResolver();

   /**
    * Returns a SearchInteractor. The unrelated getClipboardManager returns a ToastPresenter.
    */
   SearchInteractor getClipboardService();

   FragmentProvider getTaskExecutor();

   /**
    * The value is an AreaValidator, not a network client.
    */
   AreaValidator getHttpClient();

   /**
    * RecommendationRepository here and RecommendationsRepository from getRecommendationsRepository
    * are two different imported types, singular and plural, from different packages.
    */
   RecommendationRepository getRecommendationRepository();

   DataSource getPushService();

   Vendor getVendor();

   ChatSessionInteractor getChatSessionInteractor();

   PlacesRepository getCameraService();

   /**
    * Returns an OrderVideoManager. The validator types are reached through getPhoneValidator and
    * getEmailValidator.
    */
   OrderVideoManager getValidator();

   KeyboardStatusRelay getVersionChecker();

   RangeFetcher getLifecycleObserver();

   VibrationService getBackupService();

   AuthInteractor getFormatter();

   ContextBinder getAdvertiser();

   CartModificationInteractorFactory getMainThreadHandler();

   ChatVideosRepository getUiEventBus();

   TeldaNorInteractor getProfileStore();

   AnnouncementFilterRegistryApi getImageCache();

   /**
    * The value is a DateFormatter, whatever the getter's name says.
    */
   DateFormatter getRegistry();

   PayNowRepository getPayNowRepository();

   WalletTopUpService getWalletTopUpService();

   ErrorHandler getErrorHandler();

   MerchantRepository getMerchantRepository();

   StringResolver getStringResolver();

   GalleryPageLoader getGalleryPageLoader();

   FavoritesRepository getFavoritesRepository();

   ChatRepository getChatRepository();

   TimeSlotProvider getTimeSlotProvider();

   ThumbnailGenerator getThumbnailGenerator();

   ConfigInteractor getConfigInteractor();

   /**
    * MediaStorage here and MediaStore from getMediaStore are two distinct imported types.
    */
   MediaStorage getMediaStorage();

   SendCodeFlow getSendCodeFlow();

   SettingsComponent getSettingsComponent();

   AppInfo getAppInfo();

   CrashLogger getCrashLogger();

   Environment2 getEnvironment();

   OfflineSyncSession getOfflineSyncSession();

   FullScreenNotificationShower getFullScreenNotificationShower();

   /**
    * Returns a ToastPresenter, whatever the getter's name says.
    */
   ToastPresenter getClipboardManager();

   ProviderSet getProviderSet();

   Synchronizer getSynchronizer();

   /**
    * The return type is the imported StateFlow, whatever the getter's name says.
    */
   StateFlow getAppStateFlow();

   PhoneValidator getPhoneValidator();

   ContentUriHandler getContentUriHandler();

   ResourceResolver getResourceResolver();

   /**
    * Returns a LocaleManager. The plain java.util.Locale comes from getLocale.
    */
   LocaleManager getLocaleSettings();

   MerchantApi getMerchantApi();

   AuthStateProvider getAuthStateProvider();

   EmailValidator getEmailValidator();

   ChatInternalInteractor getChatInternalInteractor();

   ActiveScreenInfoTracker getActiveScreenInfoTracker();

   ConfirmCodeFlow getConfirmCodeFlow();

   SarStringHandler getSarStringHandler();

   RecommendationsRepository getRecommendationsRepository();

   ChatVideosInteractor getChatVideosInteractor();

   ErrorCallback getErrorCallback();

   StreamProvider getStreamProvider();

   ServiceProvider getServiceProvider();

   AnnouncementStatus getAnnouncementStatus();

   ProductListView getProductListView();

   ChatEffectMapper getChatEffectMapper();

   ProfileInteractor getProfileInteractor();

   AppRouter getAppRouter();

   AnalyticsReporter getAnalyticsReporter();

   PaymentPartFormatter getPaymentPartFormatter();

   UiLocalizator getUiLocalizator();

   AuthFlowNavigation getAuthFlowNavigation();

   OffersInteractor getOffersInteractor();

   ChatEffectHandler getChatEffectHandler();

   ImageStorage getImageStorage();

   TrackingService getTrackingService();

   BannerInteractor getBannerInteractor();

   AnalyticsSession getAnalyticsSession();

   NotificationsInteractor getNotificationsInteractor();

   ContextProvider getContextProvider();

   NetworkStateProvider getNetworkStateProvider();

   KeyValueStorage getKeyValueStorage();

   RingtonePlayer getRingtonePlayer();

   PromoCodeInteractor getPromoCodeInteractor();

   Mutator getMutator();

   AddressInteractor getAddressInteractor();

   ScreenMonitor getScreenMonitor();

   RatingInteractor getRatingInteractor();

   ChatAutosaveRepository getChatAutosaveRepository();

   Updater getUpdater();

   StoriesRepository getStoriesRepository();
}
