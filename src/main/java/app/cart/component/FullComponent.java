/*
 * Declares argument-free getters, one dependency per method, matching ActivityComponent's set
 * without AnalyticsConfig, RecommendationRepository, HintProvider, PromoRepository,
 * CartSummaryInteractor, RatingInteractor, HighlightsRepository, VenueSettings, SupportRepository,
 * FavoritesInteractor, FavoritesRepository and ExperimentsProvider. Its coordinator is named
 * getFeatureCoordinator rather than getFlowCoordinator. The interface says nothing about whether
 * objects are shared or created per call.
 */
package app.cart.component;

import app.tracking2.FullScreenNotificationShower;
import app.analytics.AnalyticsReporter;
import app.api2.Fetcher;
import app.api2.Loader;
import app.api2.Lookup;
import app.api2.Mutator;
import app.api2.OrderCreator;
import app.api2.Submitter;
import area.service.AreaService;
import app.callbacks4.AreaValidator;
import app.callbacks4.FlagSource;
import app.callbacks4.PhoneValidator;
import app.callbacks4.ProviderSet;
import app.callbacks4.ResultListener;
import app.callbacks4.ServiceProvider;
import app.cart2.CartContentsInteractor;
import app.chat.state.ValueStream;
import tasks.CheckoutPublicKeyProvider;
import app.core.args.KeyboardStatusRelay;
import app.core.args.Navigator;
import app.core.args.RingtonePlayer;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.crashreporting.Logger;
import data.provider.InfoMessageFactoryProvider;
import app.delivery.DeliveryZoneProvider;
import app.identity.ContentUriHandler;
import images.ImageLoader;
import com.ixbevex.core.model.data.locale.LocaleManager;
import app.loyalty.LoyaltyInfoCache;
import app.addcreditcard.Router;
import tags.NotificationSettingsSource;
import app.offline.OfflineSyncSession;
import com.ixbevex.toyou.android.AppStateProvider;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import app.data.cache.CacheStore;
import app.payment.GeoLocationProvider;
import com.ixbevex.core.model.data.service.PayNowService;
import app.navigation5.PermissionRequester;
import app.provider2.PlacesRepository;
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;
import app.recommendation.RecommendationFormatter;
import app.recommendation.UserPreferences;
import schedule.Synchronizer;
import schedule.TimeSlotProvider;
import app.search.SearchInteractor;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import interactor.SessionRevampInteractor;
import app.settings.SettingsComponent;
import app.subscriptions.SubscriptionsInteractor;
import app.time.SystemTimeInteractor;
import app.tracking.TrackingAnalytics;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.PaymentIconProvider;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;
import app.wallet.service.WalletTopUpService;
import java.util.Locale;

/**
 * Callers typed against this interface cannot reach the repositories that only ActivityComponent
 * lists.
 */
public interface FullComponent {
  PayNowService getPayNowService();

  UserPreferences getUserPreferences();

  CacheStore getCacheStore();

  /**
   * Plain ValueStream getter; AppComponentImpl keeps a second, cached stream for city changes from
   * a different source.
   */
  ValueStream getValueStream();

  Navigator getNavigator();

  InfoMessageFactoryProvider getInfoMessageFactoryProvider();

  PaymentIconProvider getPaymentIconProvider();

  OrderInteractor getOrderInteractor();

  Fetcher getFetcher();

  Submitter getSubmitter();

  RecommendationFormatter getRecommendationFormatter();

  OrderCreator getOrderCreator();

  /**
   * java.util.Locale; getLocaleSettings further down returns the different LocaleManager type.
   */
  Locale getLocale();

  Lookup getLookup();

  SubscriptionsInteractor getSubscriptionsInteractor();

  AppStateProvider getAppStateProvider();

  /**
   * AppComponentImpl exposes this type as getScreenAnalyticsReporter, so the two signatures do not
   * line up.
   */
  AnalyticsReporter getAnalyticsReporter();

  DeliveryLocationsInteractor getDeliveryLocationsInteractor();

  AreaService getAreaService();

  FlagSource getFlagSource();

  SearchInteractor getSearchInteractor();

  ResultListener getResultListener();

  AreaValidator getAreaValidator();

  PermissionRequester getPermissionRequester();

  PlacesRepository getPlacesRepository();

  KeyboardStatusRelay getKeyboardStatusRelay();

  ErrorHandler getErrorHandler();

  GeoLocationProvider getGeoLocationProvider();

  DateFormatter getDateFormatter();

  StringResolver getStringResolver();

  OfflineSyncSession getOfflineSyncSession();

  SessionInteractor getSessionInteractor();

  TimeSlotProvider getTimeSlotProvider();

  LocaleManager getLocaleSettings();

  ProviderSet getProviderSet();

  PhoneValidator getPhoneValidator();

  NotificationSettingsSource getNotificationSettingsSource();

  Logger getLogger();

  WalletTopUpService getWalletTopUpService();

  /**
   * Present here and in ActivityComponent but not in AppComponentModule.
   */
  LoyaltyInfoCache getLoyaltyInfoCache();

  Synchronizer getSynchronizer();

  CartContentsInteractor getCartContentsInteractor();

  SettingsComponent getSettingsComponent();

  ServiceProvider getServiceProvider();

  ContentUriHandler getContentUriHandler();

  SessionRevampInteractor getSessionRevampInteractor();

  PaymentPartFormatter getPaymentPartFormatter();

  TrackingAnalytics getTrackingAnalytics();

  ImageLoader getImageLoader();

  /**
   * This component's only FeatureCoordinator getter.
   */
  FeatureCoordinator getFeatureCoordinator();

  CheckoutPublicKeyProvider getCheckoutPublicKeyProvider();

  DeliveryZoneProvider getDeliveryZoneProvider();

  FullScreenNotificationShower getFullScreenNotificationShower();

  /**
   * The app.addcreditcard Router type, the same one ActivityComponent returns.
   */
  Router getRouter();

  RingtonePlayer getRingtonePlayer();

  Mutator getMutator();

  SystemTimeInteractor getSystemTimeInteractor();

  Loader getLoader();
}
