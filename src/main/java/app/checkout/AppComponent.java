/*
 * Declares the dependencies this component hands out to whatever depends on it. Every method takes
 * no arguments and returns one object, so callers choose an accessor by its return type. Nothing
 * here builds those objects; an implementation decides where each one comes from and whether the
 * same instance is returned on each call.
 */
package app.checkout;

import com.ixbevex.core.model.data.service.PayNowService;
import com.ixbevex.toyou.android.AppStateProvider;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import app.subscriptions.SubscriptionsInteractor;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import interactor.SessionRevampInteractor;
import app.time.SystemTimeInteractor;
import app.datasource.ApiDataSource;
import tasks.CheckoutPublicKeyProvider;
import app.cart2.CartContentsInteractor;
import images.ImageLoader;
import app.settings.SettingsComponent;
import app.api2.Fetcher;
import app.api2.Loader;
import app.api2.Lookup;
import app.api2.Mutator;
import app.api2.OrderCreator;
import app.api2.Submitter;
import app.callbacks4.PhoneValidator;
import app.callbacks4.ProviderSet;
import app.callbacks4.ServiceProvider;
import app.core.args.RingtonePlayer;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.crashreporting.Logger;
import app.identity.ContentUriHandler;
import com.ixbevex.core.model.data.locale.LocaleManager;
import app.offline.OfflineSyncSession;
import app.data.cache.CacheStore;
import app.tracking2.FullScreenNotificationShower;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;
import app.wallet.service.WalletTopUpService;
import data.provider.InfoMessageFactoryProvider;
import schedule.Synchronizer;
import schedule.TimeSlotProvider;

public interface AppComponent {
  Mutator getCacheFactory();

  StringResolver getSettings2();

  PaymentPartFormatter getLocaleStore();

  ApiDataSource getCurrencyFormatter();

  SubscriptionsInteractor getSearchIndex();

  /**
   * Both this SessionInteractor and the SessionRevampInteractor from getClock are exposed, so a
   * consumer may need either, depending on which session API it uses.
   */
  SessionInteractor getSessionInteractor();

  WalletTopUpService getBillingClient();

  Lookup getNetworkClient();

  ContentUriHandler getBitmapPool();

  Loader getRetryPolicy();

  Submitter getLogger();

  DateFormatter getDateFormatter();

  /**
   * Returns the InfoMessageFactoryProvider. Code that needs an ImageLoader must call
   * getImageLoaderInstance instead, because the two are separate accessors.
   */
  InfoMessageFactoryProvider getImageLoader();

  SystemTimeInteractor getDownloader();

  SessionRevampInteractor getClock();

  ImageLoader getImageLoaderInstance();

  Fetcher getClock3();

  AppStateProvider getStringsProvider();

  PhoneValidator getFeatureFlags3();

  ErrorHandler getFavouritesFlow();

  ProviderSet getProviderSet();

  CartContentsInteractor getNotifier2();

  /**
   * The FeatureCoordinator exposed here is the type ComponentProviders builds from the select-payment
   * coordinator.
   */
  FeatureCoordinator getMembersInjector();

  TimeSlotProvider getTimeSlotProvider();

  LocaleManager getRepository();

  /**
   * Hands out a whole SettingsComponent rather than a single service, so a dependent can reach
   * whatever that component in turn exposes.
   */
  SettingsComponent getPermissionChecker();

  OfflineSyncSession getAnalytics();

  OrderInteractor getAnalytics6();

  Synchronizer getFeatureFlags5();

  /**
   * Returns the Logger from app.crashreporting; getLogger returns a Submitter instead.
   */
  Logger getImageCache();

  RingtonePlayer getNotifier();

  ServiceProvider getDeepLinkParser();

  OrderCreator getPreferences();

  FullScreenNotificationShower getRemoteConfig();

  CacheStore getTheme();

  CheckoutPublicKeyProvider getMapProvider();

  PayNowService getNavigator();
}
