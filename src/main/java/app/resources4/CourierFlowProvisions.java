package app.resources4;

import com.ixbevex.analytics.Analytics;
import app.api2.Fetcher;
import app.api2.Loader;
import app.api2.Lookup;
import app.api2.Mutator;
import app.api2.OrderCreator;
import app.api2.Submitter;
import app.callbacks4.AreaValidator;
import app.callbacks4.FlagSource;
import app.callbacks4.MediaStorage;
import app.callbacks4.PhoneValidator;
import app.callbacks4.ProviderSet;
import app.callbacks4.ResultListener;
import app.callbacks4.ServiceProvider;
import app.cart2.CartContentsInteractor;
import tasks.CheckoutPublicKeyProvider;
import app.core.args.KeyboardStatusRelay;
import app.core.args.Navigator;
import app.core.args.RingtonePlayer;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.core.model.interactor.courier.CourierInteractor;
import app.crashreporting.Logger;
import app.datasource.ApiDataSource;
import autocomplete.DataSource;
import app.identity.ContentUriHandler;
import images.ImageLoader;
import app.keystore.KeyValueStore;
import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.core.model.interactor.location.LocationInteractor;
import app.merchant4.MerchantRepository;
import tags.NotificationSettingsSource;
import app.offline.OfflineSyncSession;
import com.ixbevex.toyou.android.AppStateProvider;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import app.data.cache.CacheStore;
import app.paynow.GeoLocationProvider;
import com.ixbevex.core.model.data.service.PayNowService;
import app.provider2.PlacesRepository;
import app.screen.ScreenComponents;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import interactor.SessionRevampInteractor;
import app.settings.SettingsComponent;
import app.subscriptions.SubscriptionsInteractor;
import app.time.SystemTimeInteractor;
import app.tracking2.FullScreenNotificationShower;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.PaymentIconProvider;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;
import app.wallet.service.WalletTopUpService;
import area.service.AreaService;
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;
import data.provider.InfoMessageFactoryProvider;
import schedule.Synchronizer;
import schedule.TimeSlotProvider;

/**
 * The dependencies shared by the courier flow.
 */
public interface CourierFlowProvisions {

  /**
   * Returns the GeoLocationProvider dependency.
   *
   * @return the GeoLocationProvider instance
   */
  GeoLocationProvider getGeoLocationProvider();

  /**
   * Returns the AreaService dependency.
   *
   * @return the AreaService instance
   */
  AreaService getAreaService();

  /**
   * Returns the Navigator dependency.
   *
   * @return the Navigator instance
   */
  Navigator getNavigator();

  /**
   * Returns the CacheStore dependency.
   *
   * @return the CacheStore instance
   */
  CacheStore getCacheStore();

  /**
   * Returns the PaymentIconProvider dependency.
   *
   * @return the PaymentIconProvider instance
   */
  PaymentIconProvider getPaymentIconProvider();

  /**
   * Returns the OrderInteractor dependency.
   *
   * @return the OrderInteractor instance
   */
  OrderInteractor getOrderInteractor();

  /**
   * Returns the Fetcher dependency.
   *
   * @return the Fetcher instance
   */
  Fetcher getFetcher();

  /**
   * Returns the Submitter dependency.
   *
   * @return the Submitter instance
   */
  Submitter getSubmitter();

  /**
   * Returns the OrderCreator dependency.
   *
   * @return the OrderCreator instance
   */
  OrderCreator getOrderCreator();

  /**
   * Returns the Lookup dependency.
   *
   * @return the Lookup instance
   */
  Lookup getLookup();

  /**
   * Returns the SubscriptionsInteractor dependency.
   *
   * @return the SubscriptionsInteractor instance
   */
  SubscriptionsInteractor getSubscriptionsInteractor();

  /**
   * Returns the AppStateProvider dependency.
   *
   * @return the AppStateProvider instance
   */
  AppStateProvider getAppStateProvider();

  /**
   * Returns the ScreenComponents dependency.
   *
   * @return the ScreenComponents instance
   */
  ScreenComponents getScreenComponents();

  /**
   * Returns the ContentUriHandler dependency.
   *
   * @return the ContentUriHandler instance
   */
  ContentUriHandler getContentUriHandler();

  /**
   * Returns the DeliveryLocationsInteractor dependency.
   *
   * @return the DeliveryLocationsInteractor instance
   */
  DeliveryLocationsInteractor getDeliveryLocationsInteractor();

  /**
   * Returns the FlagSource dependency.
   *
   * @return the FlagSource instance
   */
  FlagSource getFlagSource();

  /**
   * Returns the FullScreenNotificationShower dependency.
   *
   * @return the FullScreenNotificationShower instance
   */
  FullScreenNotificationShower getFullScreenNotificationShower();

  /**
   * Returns the LocationInteractor dependency.
   *
   * @return the LocationInteractor instance
   */
  LocationInteractor getLocationInteractor();

  /**
   * Returns the CourierInteractor dependency.
   *
   * @return the CourierInteractor instance
   */
  CourierInteractor getCourierInteractor();

  /**
   * Returns the ResultListener dependency.
   *
   * @return the ResultListener instance
   */
  ResultListener getResultListener();

  /**
   * Returns the PhoneValidator dependency.
   *
   * @return the PhoneValidator instance
   */
  PhoneValidator getPhoneValidator();

  /**
   * Returns the DataSource dependency.
   *
   * @return the DataSource instance
   */
  DataSource getDataSource();

  /**
   * Returns the PlacesRepository dependency.
   *
   * @return the PlacesRepository instance
   */
  PlacesRepository getPlacesRepository();

  /**
   * Returns the KeyboardStatusRelay dependency.
   *
   * @return the KeyboardStatusRelay instance
   */
  KeyboardStatusRelay getKeyboardStatusRelay();

  /**
   * Returns the ErrorHandler dependency.
   *
   * @return the ErrorHandler instance
   */
  ErrorHandler getErrorHandler();

  /**
   * Returns the PayNowService dependency.
   *
   * @return the PayNowService instance
   */
  PayNowService getPayNowService();

  /**
   * Returns the DateFormatter dependency.
   *
   * @return the DateFormatter instance
   */
  DateFormatter getDateFormatter();

  /**
   * Returns the StringResolver dependency.
   *
   * @return the StringResolver instance
   */
  StringResolver getStringResolver();

  /**
   * Returns the InfoMessageFactoryProvider dependency.
   *
   * @return the InfoMessageFactoryProvider instance
   */
  InfoMessageFactoryProvider getInfoMessageFactoryProvider();

  /**
   * Returns the MerchantRepository dependency.
   *
   * @return the MerchantRepository instance
   */
  MerchantRepository getMerchantRepository();

  /**
   * Returns the SessionInteractor dependency.
   *
   * @return the SessionInteractor instance
   */
  SessionInteractor getSessionInteractor();

  /**
   * Returns the MediaStorage dependency.
   *
   * @return the MediaStorage instance
   */
  MediaStorage getMediaStorage();

  /**
   * Returns the Synchronizer dependency.
   *
   * @return the Synchronizer instance
   */
  Synchronizer getSynchronizer();

  /**
   * Returns the KeyValueStore dependency.
   *
   * @return the KeyValueStore instance
   */
  KeyValueStore getKeyValueStore();

  /**
   * Returns the ProviderSet dependency.
   *
   * @return the ProviderSet instance
   */
  ProviderSet getProviderSet();

  /**
   * Returns the ServiceProvider dependency.
   *
   * @return the ServiceProvider instance
   */
  ServiceProvider getServiceProvider();

  /**
   * Returns the NotificationSettingsSource dependency.
   *
   * @return the NotificationSettingsSource instance
   */
  NotificationSettingsSource getNotificationSettingsSource();

  /**
   * Returns the LocaleManager dependency.
   *
   * @return the LocaleManager instance
   */
  LocaleManager getLocaleSettings();

  /**
   * Returns the Logger dependency.
   *
   * @return the Logger instance
   */
  Logger getLogger();

  /**
   * Returns the TimeSlotProvider dependency.
   *
   * @return the TimeSlotProvider instance
   */
  TimeSlotProvider getTimeSlotProvider();

  /**
   * Returns the CartContentsInteractor dependency.
   *
   * @return the CartContentsInteractor instance
   */
  CartContentsInteractor getCartContentsInteractor();

  /**
   * Returns the OfflineSyncSession dependency.
   *
   * @return the OfflineSyncSession instance
   */
  OfflineSyncSession getOfflineSyncSession();

  /**
   * Returns the AreaValidator dependency.
   *
   * @return the AreaValidator instance
   */
  AreaValidator getAreaValidator();

  /**
   * Returns the SettingsComponent dependency.
   *
   * @return the SettingsComponent instance
   */
  SettingsComponent getSettingsComponent();

  /**
   * Returns the SessionRevampInteractor dependency.
   *
   * @return the SessionRevampInteractor instance
   */
  SessionRevampInteractor getSessionRevampInteractor();

  /**
   * Returns the PaymentPartFormatter dependency.
   *
   * @return the PaymentPartFormatter instance
   */
  PaymentPartFormatter getPaymentPartFormatter();

  /**
   * Returns the Analytics dependency.
   *
   * @return the Analytics instance
   */
  Analytics getAnalytics();

  /**
   * Returns the coordinator of the flow.
   *
   * @return the FeatureCoordinator instance
   */
  FeatureCoordinator getFlowCoordinator();

  /**
   * Returns the ImageLoader dependency.
   *
   * @return the ImageLoader instance
   */
  ImageLoader getImageLoader();

  /**
   * Returns the CheckoutPublicKeyProvider dependency.
   *
   * @return the CheckoutPublicKeyProvider instance
   */
  CheckoutPublicKeyProvider getCheckoutPublicKeyProvider();

  /**
   * Returns the ApiDataSource dependency.
   *
   * @return the ApiDataSource instance
   */
  ApiDataSource getApiDataSource();

  /**
   * Returns the WalletTopUpService dependency.
   *
   * @return the WalletTopUpService instance
   */
  WalletTopUpService getWalletTopUpService();

  /**
   * Returns the RingtonePlayer dependency.
   *
   * @return the RingtonePlayer instance
   */
  RingtonePlayer getRingtonePlayer();

  /**
   * Returns the Mutator dependency.
   *
   * @return the Mutator instance
   */
  Mutator getMutator();

  /**
   * Returns the SystemTimeInteractor dependency.
   *
   * @return the SystemTimeInteractor instance
   */
  SystemTimeInteractor getSystemTimeInteractor();

  /**
   * Returns the Loader dependency.
   *
   * @return the Loader instance
   */
  Loader getLoader();
}
