/*
 * Declares an interface of no-argument accessors, each handing one object to whoever holds an
 * AppComponent2. The objects include data sources, the api2 fetch, load, submit and order types,
 * formatters, interactors, navigation and UI helpers. It has no logic or state of its own; an
 * implementation decides where each object comes from and whether repeated calls return the same
 * instance. The return type, not the method name, tells what each accessor hands out.
 */
package app.cart.component;

import app.datasource.ApiDataSource;
import app.api2.Fetcher;
import app.api2.Loader;
import app.api2.Lookup;
import app.api2.Mutator;
import app.api2.OrderCreator;
import app.api2.Submitter;
import tasks.CheckoutPublicKeyProvider;
import app.callbacks4.PhoneValidator;
import app.callbacks4.ProviderSet;
import app.callbacks4.ServiceProvider;
import app.core.args.KeyboardStatusRelay;
import app.core.args.Navigator;
import app.core.args.RingtonePlayer;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.crashreporting.Logger;
import app.identity.ContentUriHandler;
import images.ImageLoader;
import com.ixbevex.toyou.android.AppStateProvider;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import com.ixbevex.core.model.data.locale.LocaleManager;
import app.merchant4.MerchantRepository;
import tags.NotificationSettingsSource;
import app.offline.OfflineSyncSession;
import app.data.cache.CacheStore;
import com.ixbevex.core.model.data.service.PayNowService;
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
import app.di.provider.LocationRepository;
import data.provider.InfoMessageFactoryProvider;
import schedule.Synchronizer;
import schedule.TimeSlotProvider;

/**
 * Adding, removing or retyping a method here changes the contract that every implementation and
 * caller relies on, so each change must be mirrored wherever this interface is implemented.
 */
public interface AppComponent2 {

  NotificationSettingsSource rideInteractor();

  /**
   * GeoLocationProvider resolves from this same package, since no import names it.
   */
  GeoLocationProvider emergencyContactStorage();

  LocationRepository addressBook();

  InfoMessageFactoryProvider sessionStore();

  StringResolver authService();

  WalletTopUpService reviewService();

  Submitter schedulerFactory();

  OfflineSyncSession httpClient();

  PhoneValidator keyStore();

  Loader tracker();

  AppStateProvider priceFormatter();

  FeatureCoordinator contactsService();

  PaymentIconProvider orderRepository();

  DateFormatter cacheStore();

  SubscriptionsInteractor networkMonitor();

  KeyboardStatusRelay mapService();

  PayNowService analyticsGateway();

  FullScreenNotificationShower adsService();

  /**
   * This CheckoutPublicKeyProvider comes from the tasks package; AppComponentExtended exposes a
   * different type from app.checkout under the same simple name.
   */
  CheckoutPublicKeyProvider dialogService();

  CacheStore pushGateway();

  ErrorHandler configStore();

  Fetcher dispatcherFactory();

  OrderCreator loggerFactory();

  Navigator profileRepository();

  Mutator pinStore();

  Lookup clockFactory();

  ApiDataSource shareService();

  TimeSlotProvider preferences();

  ProviderSet fileStore();

  SettingsComponent webSocket();

  ServiceProvider resourceStore();

  SessionRevampInteractor cameraService();

  Logger paymentGateway();

  ImageLoader sharedStore();

  Synchronizer locationStore();

  /**
   * Returns the core-model OrderInteractor, while AppComponentExtended.orderInteractor returns the
   * app.interactors type of the same simple name.
   */
  OrderInteractor cartStore();

  PaymentPartFormatter orderFlow();

  SystemTimeInteractor wakeLock();

  RingtonePlayer fareCalculator();

  MerchantRepository imageLoader();

  LocaleManager database();

  ContentUriHandler notifier();
}
