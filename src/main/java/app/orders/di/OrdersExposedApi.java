/*
 * Declares the services the order history feature exposes to other code, each as a no-argument
 * getter. OrdersComponentImpl in this document has methods with the same names and types. Most of
 * those forward to its dependencies object and throw when it returns null. Callers of such
 * accessors therefore get either a non-null value or an exception.
 */
package app.orders.di;

import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;

import app.core.args.Navigator;
import app.core.args.RingtonePlayer;

import com.ixbevex.coreui.presentation.FeatureCoordinator;

import app.offline.OfflineSyncSession;

import app.api2.Fetcher;
import app.api2.Loader;
import app.api2.Lookup;
import app.api2.Mutator;
import app.api2.OrderCreator;
import app.api2.Submitter;

import app.callbacks4.PhoneValidator;
import app.callbacks4.ProviderSet;
import app.callbacks4.ServiceProvider;

import app.identity.ContentUriHandler;

import com.ixbevex.core.model.data.locale.LocaleManager;

import app.data.cache.CacheStore;

import schedule.Synchronizer;
import schedule.TimeSlotProvider;

import app.settings.SettingsComponent;

import app.tracking2.FullScreenNotificationShower;

import app.crashreporting.Logger;

import app.wallet.service.WalletTopUpService;

import com.ixbevex.toyou.android.AppStateProvider;
import com.ixbevex.core.model.interactor.order.OrderInteractor;

import app.subscriptions.SubscriptionsInteractor;

import com.ixbevex.core.model.interactor.session.SessionInteractor;
import interactor.SessionRevampInteractor;

import com.ixbevex.core.model.data.service.PayNowService;

import app.cart2.CartContentsInteractor;

import app.datasource.ApiDataSource;

import app.time.SystemTimeInteractor;

import tasks.CheckoutPublicKeyProvider;

import images.ImageLoader;

import data.provider.InfoMessageFactoryProvider;

/**
 * The interface holds no state and no default methods, so an implementer must supply every member
 * itself.
 */
public interface OrdersExposedApi {
  ErrorHandler getFavouritesFlow();

  AppStateProvider getAppStateProvider();

  Navigator getSessionStore();

  SessionInteractor getSessionInteractor();

  OrderInteractor getOrderInteractor();

  PaymentPartFormatter getPaymentPartFormatter();

  SystemTimeInteractor getSystemTimeInteractor();

  Submitter getSubmitter();

  CacheStore getTheme();

  ProviderSet getProviderSet();

  LocaleManager getLocaleSettings();

  StringResolver getStringResolver();

  DateFormatter getDateFormatter();

  OfflineSyncSession getAnalytics();

  TimeSlotProvider getTimeSlotProvider();

  OrderCreator getOrderCreator();

  /**
   * Through OrdersComponentImpl's forwarding, this is the same coordinator that is injected into
   * the fragment and wrapped by the event forwarder.
   */
  FeatureCoordinator getSessionRepository();

  PayNowService getNavigator();

  RingtonePlayer getNotifier();

  Loader getLoader();

  Fetcher getFetcher();

  SubscriptionsInteractor getSubscriptionsInteractor();

  ApiDataSource getApiDataSource();

  CartContentsInteractor getCartContentsInteractor();

  SettingsComponent getSettingsComponent();

  Logger getLogger();

  WalletTopUpService getWalletTopUpService();

  Synchronizer getSynchronizer();

  FullScreenNotificationShower getRemoteConfig();

  ServiceProvider getServiceProvider();

  ImageLoader getImageLoader2();

  Lookup getLookup();

  Mutator getMutator();

  InfoMessageFactoryProvider getImageLoader();

  PhoneValidator getPhoneValidator();

  ContentUriHandler getContentUriHandler();

  SessionRevampInteractor getSessionRevampInteractor();

  CheckoutPublicKeyProvider getCheckoutPublicKeyProvider();
}
