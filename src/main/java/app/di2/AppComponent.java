/*
 * Declares the argument-free getters a parent component exposes, covering order and payment
 * interactors, formatting, navigation, caching, session and settings objects. ComponentImpl in
 * AppComponentFactory has accessors with the same names; they forward to its parent component and
 * reject null results.
 */
package app.di2;

import com.ixbevex.core.model.data.service.PayNowService;
import app.api2.Loader;
import app.api2.Mutator;
import app.callbacks4.CallbackRegistry;
import app.callbacks4.PhoneValidator;
import app.callbacks4.ProviderSet;
import app.core.args.Navigator;
import app.core.args.RingtonePlayer;
import app.crashreporting.Logger;
import app.identity.ContentUriHandler;
import com.ixbevex.core.model.data.locale.LocaleManager;
import app.offline.OfflineSyncSession;
import app.data.cache.CacheStore;
import app.settings.SettingsComponent;
import app.tracking2.FullScreenNotificationShower;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.PaymentIconProvider;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;
import app.wallet.service.WalletTopUpService;
import data.provider.InfoMessageFactoryProvider;
import schedule.Synchronizer;
import schedule.TimeSlotProvider;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import com.ixbevex.paynow.model.interactor.PayNowInteractor;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import interactor.SessionRevampInteractor;
import app.cart2.CartContentsInteractor;
import tasks.CheckoutPublicKeyProvider;
import images.ImageLoader;
import app.time.SystemTimeInteractor;
import app.datasource.ApiDataSource;

public interface AppComponent {

  OrderInteractor orderInteractor();

  PayNowInteractor payNowInteractor();

  /**
   * Written with its full package name because StateHolder is not imported in this file.
   */
  app.payment5.StateHolder stateHolder();

  DateFormatter dateFormatter();

  ErrorHandler errorHandler();

  StringResolver stringResolver();

  /**
   * The accessor name differs from its type: it returns a LocaleManager.
   */
  LocaleManager localeSettings();

  CheckoutPublicKeyProvider checkoutPublicKeyProvider();

  Navigator navigator();

  InfoMessageFactoryProvider infoMessageFactoryProvider();

  CallbackRegistry callbackRegistry();

  TimeSlotProvider timeSlotProvider();

  OfflineSyncSession offlineSyncSession();

  PaymentIconProvider paymentIconProvider();

  ProviderSet providerSet();

  PhoneValidator phoneValidator();

  ImageLoader imageLoader();

  Logger logger();

  PaymentPartFormatter paymentPartFormatter();

  FullScreenNotificationShower fullScreenNotificationShower();

  Loader loader();

  Mutator mutator();

  SystemTimeInteractor systemTimeInteractor();

  PayNowService payNowService();

  WalletTopUpService walletTopUpService();

  ContentUriHandler contentUriHandler();

  Synchronizer synchronizer();

  CacheStore cacheStore();

  /**
   * Returns a further component whose interface exposes settings as streams and a toggles update
   * returning a Completable.
   */
  SettingsComponent settingsComponent();

  SessionInteractor sessionInteractor();

  RingtonePlayer ringtonePlayer();

  CartContentsInteractor cartContentsInteractor();

  SessionRevampInteractor sessionRevampInteractor();

  ApiDataSource apiDataSource();
}
