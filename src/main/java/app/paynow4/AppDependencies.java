/*
 * Declares the external objects that the pay-now wiring needs from its host, as one no-argument
 * getter per dependency with no logic. ComponentDependencies extends it and adds nothing.
 * FactoryImpl in PayNowComponents takes an instance of that subtype, and ComponentImpl keeps it
 * and answers most of its own getters by calling through to it. Each getter is picked by its
 * return type, since the shown code never reads these objects beyond passing them on.
 */
package app.paynow4;

import com.ixbevex.core.model.data.service.PayNowService;
import app.data.cache.CacheStore;
import app.core.args.Navigator;
import data.provider.InfoMessageFactoryProvider;
import app.ui.PaymentIconProvider;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import app.api2.Fetcher;
import app.api2.Submitter;
import app.api2.OrderCreator;
import app.api2.Lookup;
import app.subscriptions.SubscriptionsInteractor;
import com.ixbevex.paynow.model.interactor.PayNowInteractor;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.DateFormatter;
import app.ui.StringResolver;
import app.offline.OfflineSyncSession;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import schedule.TimeSlotProvider;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.core.model.data.locale.LocaleManager;
import app.callbacks4.ProviderSet;
import app.callbacks4.PhoneValidator;
import app.crashreporting.Logger;
import app.wallet.service.WalletTopUpService;
import schedule.Synchronizer;
import app.cart2.CartContentsInteractor;
import app.settings.SettingsComponent;
import app.callbacks4.ServiceProvider;
import app.identity.ContentUriHandler;
import interactor.SessionRevampInteractor;
import app.ui.PaymentPartFormatter;
import images.ImageLoader;
import tasks.CheckoutPublicKeyProvider;
import app.datasource.ApiDataSource;
import app.tracking2.FullScreenNotificationShower;
import app.core.args.RingtonePlayer;
import di.provider.LoggerBackend;
import app.api2.Mutator;
import app.time.SystemTimeInteractor;
import app.api2.Loader;

/**
 * Implementations must return non-null values. ComponentImpl wraps each getter it forwards in
 * Preconditions.checkNotNullFromComponent. That throws a NullPointerException on null when that
 * getter is called, not when the component is built.
 */
public interface AppDependencies {

  PayNowService getPayNowService();

  CacheStore getCacheStore();

  Navigator getProductOptions();

  InfoMessageFactoryProvider getInfoMessageFactoryProvider();

  PaymentIconProvider getPaymentSettings();

  OrderInteractor getCheckoutState();

  Fetcher getFetcher();

  Submitter getSubmitter();

  OrderCreator getOrderCreator();

  Lookup getLookup();

  SubscriptionsInteractor getSubscriptionsInteractor();

  PayNowInteractor getWallet();

  ErrorHandler getFavouritesFlow();

  DateFormatter getDateFormatter();

  StringResolver getStringResolver();

  OfflineSyncSession getAnalytics();

  SessionInteractor getSessionInteractor();

  TimeSlotProvider getTimeSlotProvider();

  /**
   * ComponentImpl does not re-expose this getter. It reads it only in injectFragment3 to fill the
   * PayNowFragment router, so a null result fails at fragment injection.
   */
  FeatureCoordinator getMembersInjector();

  LocaleManager getLocaleSettings();

  ProviderSet getProviderSet();

  PhoneValidator getPhoneValidator();

  Logger getLogger();

  WalletTopUpService getWalletTopUpService();

  Synchronizer getSynchronizer();

  CartContentsInteractor getCartContentsInteractor();

  SettingsComponent getSettingsComponent();

  ServiceProvider getServiceProvider();

  ContentUriHandler getContentUriHandler();

  SessionRevampInteractor getSessionRevampInteractor();

  PaymentPartFormatter getPaymentPartFormatter();

  ImageLoader getImageLoader();

  CheckoutPublicKeyProvider getCheckoutPublicKeyProvider();

  ApiDataSource getApiDataSource();

  FullScreenNotificationShower getFullScreenNotificationShower();

  RingtonePlayer getRingtonePlayer();

  LoggerBackend getCardChooser();

  Mutator getMutator();

  SystemTimeInteractor getSystemTimeInteractor();

  Loader getLoader();
}
