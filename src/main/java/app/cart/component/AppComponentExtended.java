/*
 * Declares a second accessor interface that overlaps heavily with AppComponent2: most return types
 * match, but it adds CartContentsInteractor, ScreenComponents and app.session.SessionInteractor,
 * and has no MerchantRepository accessor. Like AppComponent2, it carries no logic, and
 * implementations supply every object. Some members use fully qualified types, and two of them
 * differ from same-named types in AppComponent2: app.interactors.OrderInteractor and
 * app.checkout.CheckoutPublicKeyProvider.
 */
package app.cart.component;

import app.datasource.ApiDataSource;
import app.api2.Fetcher;
import app.api2.Loader;
import app.api2.Lookup;
import app.api2.Mutator;
import app.api2.OrderCreator;
import app.api2.Submitter;
import app.cart2.CartContentsInteractor;
import app.callbacks4.PhoneValidator;
import app.callbacks4.ProviderSet;
import app.callbacks4.ServiceProvider;
import app.core.args.KeyboardStatusRelay;
import app.core.args.Navigator;
import app.core.args.RingtonePlayer;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.crashreporting.Logger;
import images.ImageLoader;
import app.identity.ContentUriHandler;
import com.ixbevex.toyou.android.AppStateProvider;
import tags.NotificationSettingsSource;
import app.offline.OfflineSyncSession;
import app.data.cache.CacheStore;
import com.ixbevex.core.model.data.service.PayNowService;
import app.screen.ScreenComponents;
import interactor.SessionRevampInteractor;
import app.settings.SettingsComponent;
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

public interface AppComponentExtended {

  NotificationSettingsSource rideService();

  /**
   * Returns the same CartContentsInteractor type that OrderSetters writes into GuestModeFragment.
   */
  CartContentsInteractor geoCoder();

  PaymentIconProvider paymentIconProvider();

  /**
   * Same LocaleManager type that AppComponent2.database returns, written in full because it is not
   * imported here.
   */
  com.ixbevex.core.model.data.locale.LocaleManager localeSettings();

  app.interactors.OrderInteractor orderInteractor();

  SettingsComponent settingsComponent();

  Fetcher fetcher();

  OfflineSyncSession offlineSyncSession();

  ImageLoader imageLoader();

  Loader loader();

  Mutator mutator();

  DateFormatter dateFormatter();

  app.checkout.CheckoutPublicKeyProvider checkoutPublicKeyProvider();

  GeoLocationProvider routeService();

  CacheStore cacheStore();

  PayNowService payNowService();

    /**
     * Returns app.session.SessionInteractor, a separate type from the SessionRevampInteractor
     * returned by sessionRevampInteractor.
     */
    app.session.SessionInteractor cartService();

  Lookup lookup();

  WalletTopUpService walletTopUpService();

  app.subscriptions.SubscriptionsInteractor subscriptionsInteractor();

  StringResolver stringResolver();

  ProviderSet providerSet();

  Logger logger();

  FeatureCoordinator pricingService();

  ContentUriHandler contentUriHandler();

  KeyboardStatusRelay keyboardStatusRelay();

  LocationRepository locationRepository();

  PhoneValidator phoneValidator();

  Navigator navigator();

  PaymentPartFormatter paymentPartFormatter();

  ErrorHandler errorHandler();

  TimeSlotProvider timeSlotProvider();

  /**
   * Returns ScreenComponents from app.screen, a type AppComponent2 does not expose.
   */
  ScreenComponents sessionCache();

  RingtonePlayer ringtonePlayer();

  FullScreenNotificationShower fullScreenNotificationShower();

  Synchronizer synchronizer();

  ServiceProvider serviceProvider();

  SystemTimeInteractor systemTimeInteractor();

  ApiDataSource apiDataSource();

  AppStateProvider appStateProvider();

  Submitter submitter();

  InfoMessageFactoryProvider infoMessageFactoryProvider();

  OrderCreator orderCreator();

  SessionRevampInteractor sessionRevampInteractor();
}
