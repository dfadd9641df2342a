/*
 * Lists getters for a narrower set of shared objects than ActivityComponent: it has no
 * UserPreferences, ValueStream, Locale or AnalyticsReporter getter, among others. It keeps
 * RecommendationRepository and PromoRepository and exposes its coordinator as getRootCoordinator.
 */
package app.cart.component;

import app.api2.Fetcher;
import app.api2.Loader;
import app.api2.Lookup;
import app.api2.Mutator;
import app.api2.OrderCreator;
import app.api2.Submitter;
import app.tracking2.FullScreenNotificationShower;
import app.callbacks4.PhoneValidator;
import app.callbacks4.ProviderSet;
import app.callbacks4.ServiceProvider;
import app.cart2.CartContentsInteractor;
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
import tags.NotificationSettingsSource;
import app.offline.OfflineSyncSession;
import com.ixbevex.toyou.android.AppStateProvider;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import app.data.cache.CacheStore;
import app.payment.GeoLocationProvider;
import com.ixbevex.core.model.data.service.PayNowService;
import app.promo.PromoRepository;
import app.recommendation.RecommendationRepository;
import schedule.Synchronizer;
import schedule.TimeSlotProvider;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import interactor.SessionRevampInteractor;
import app.settings.SettingsComponent;
import app.subscriptions.SubscriptionsInteractor;
import app.time.SystemTimeInteractor;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.PaymentIconProvider;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;
import app.wallet.service.WalletTopUpService;

/**
 * Every method is argument-free, so an implementer must be able to produce each listed type on
 * demand.
 */
public interface AppComponentModule {

  PayNowService getPayNowService();

  CacheStore getCacheStore();

  Navigator getNavigator();

  InfoMessageFactoryProvider getInfoMessageFactoryProvider();

  PaymentIconProvider getPaymentIconProvider();

  OrderInteractor getOrderInteractor();

  /**
   * This repository and PromoRepository appear here and in ActivityComponent but not in
   * FullComponent.
   */
  RecommendationRepository getRecommendationRepository();

  Fetcher getFetcher();

  Submitter getSubmitter();

  OrderCreator getOrderCreator();

  Lookup getLookup();

  SubscriptionsInteractor getSubscriptionsInteractor();

  AppStateProvider getAppStateProvider();

  /**
   * This is the only FeatureCoordinator in this interface. The other components expose their own
   * coordinator getters instead.
   */
  FeatureCoordinator getRootCoordinator();

  PromoRepository getPromoRepository();

  KeyboardStatusRelay getKeyboardStatusRelay();

  ErrorHandler getErrorHandler();

  GeoLocationProvider getGeoLocationProvider();

  DateFormatter getDateFormatter();

  StringResolver getStringResolver();

  OfflineSyncSession getOfflineSyncSession();

  SessionInteractor getSessionInteractor();

  TimeSlotProvider getTimeSlotProvider();

  /**
   * Returns LocaleManager under the LocaleSettings name; this interface has no java.util.Locale
   * getter.
   */
  LocaleManager getLocaleSettings();

  ProviderSet getProviderSet();

  PhoneValidator getPhoneValidator();

  NotificationSettingsSource getNotificationSettingsSource();

  Logger getLogger();

  WalletTopUpService getWalletTopUpService();

  Synchronizer getSynchronizer();

  CartContentsInteractor getCartContentsInteractor();

  /**
   * SettingsComponent is handed out here as an ordinary dependency.
   */
  SettingsComponent getSettingsComponent();

  ServiceProvider getServiceProvider();

  ContentUriHandler getContentUriHandler();

  SessionRevampInteractor getSessionRevampInteractor();

  PaymentPartFormatter getPaymentPartFormatter();

  ImageLoader getImageLoader();

  CheckoutPublicKeyProvider getCheckoutPublicKeyProvider();

  DeliveryZoneProvider getDeliveryZoneProvider();

  FullScreenNotificationShower getFullScreenNotificationShower();

  RingtonePlayer getRingtonePlayer();

  Mutator getMutator();

  SystemTimeInteractor getSystemTimeInteractor();

  Loader getLoader();
}
