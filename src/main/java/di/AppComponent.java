/*
 * Lists the objects the application-level graph hands to dependent components, and through
 * BaseModule.Provider also exposes that interface's accessors. What a getter supplies is set by
 * its return type, not by its name; getClock, for example, yields a Synchronizer and
 * getPaymentStore an OrderInteractor. Callers should therefore pick a getter by the type they
 * need.
 */
package di;

import com.ixbevex.analytics.Analytics;

import announcement.AnnouncementsShowLimitsInteractor;
import announcement.PromocodeCountdownInteractor;

import announcementfilter.AnnouncementFilterRegistryApi;

import app.api2.Fetcher;
import app.api2.Loader;
import app.api2.Lookup;
import app.api2.Mutator;
import app.api2.OrderCreator;
import app.api2.RangeFetcher;
import app.api2.Submitter;
import app.async.Loader2;
import app.callbacks4.FlagSource;
import app.callbacks4.PhoneValidator;
import app.callbacks4.ResultListener;
import app.cart2.CartModificationInteractorFactory;
import app.lifecycle.LifecycleContract;
import com.ixbevex.core.model.data.locale.LocaleManager;
import app.merchant4.MerchantApi;
import app.meta.Environment2;
import app.payment.api.TokenProvider;
import phone.verification.ConfirmCodeFlow;
import phone.verification.SendCodeFlow;
import app.screen.ScreenComponents;
import area.service.AreaService;
import area.service.StreamProvider;
import app.repository3.FavoritesRepository;

import app.di.providers.BaseModule;

import app.cart2.CartContentsInteractor;

import chatbot.ChatBotFlowStarter;

import tasks.CheckoutPublicKeyProvider;

import com.ixbevex.core.model.interactor.courier.CourierInteractor;

import app.service3.TeldaNorInteractor;

import inmemory.CatalogFiltersMemoryStore;
import inmemory.LoyaltyInfoCache;

import com.ixbevex.core.model.interactor.location.LocationInteractor;

import merchantdisplay.MerchantDisplayTypeInteractor;

import com.ixbevex.toyou.android.AppStateProvider;
import order.OrderCache;
import com.ixbevex.core.model.interactor.order.OrderInteractor;

import app.provider2.PlacesRepository;

import app.push5.PushTokenInteractor;

import recommendation.RecommendationRepository;

import app.addcreditcard.Router;

import schedule.Synchronizer;

import search.SearchInteractor;

import interactor.SessionRevampInteractor;

import app.subscriptions.SubscriptionsInteractor;

import com.ixbevex.core.model.interactor.user.UserInteractor;

import usercache.UserCache;

import app.events4.EventBus;
import com.ixbevex.core.model.data.download.OrderVideoManager;

public interface AppComponent extends BaseModule.Provider {

  /**
   * Supplies the TokenProvider from the payment API package.
   */
  TokenProvider getAuthStore();

  /**
   * Supplies an OrderInteractor; order caching is reached separately through getOrderCache.
   */
  OrderInteractor getPaymentStore();

  Fetcher getCardStore();

  Submitter getAccountStore();

  OrderCreator getTokenStore();

  Lookup getSessionStore();

  PushTokenInteractor getPaymentRouter();

  AppStateProvider getOrderRepository();

  OrderCache getOrderCache();

  ScreenComponents getUserRepository();

  UserCache getUserCache();

  /**
   * Supplies SendCodeFlow, while getPaymentCallbacks supplies the ConfirmCodeFlow from the same
   * phone verification package.
   */
  SendCodeFlow getLocationSource();

  /**
   * Supplies AreaService; StreamProvider from the same area.service package comes through
   * getFeatureFlags.
   */
  AreaService getLocationProvider();

  LifecycleContract getDeviceProvider();

  /**
   * Supplies the FlagSource type that PresenterInjector stores in DetectLocationFragment.
   */
  FlagSource getLocationPresenter();

  ChatBotFlowStarter getNetworkMonitor();

  LocationInteractor getLocationInteractor();

  CourierInteractor getRemoteConfig();

  ResultListener getLocaleProvider();

  SearchInteractor getTimeProvider();

  RecommendationRepository getAnalyticsTracker();

  PlacesRepository getPermissionChecker();

  OrderVideoManager getPreferenceStore();

  RangeFetcher getAppInfo();

  CartModificationInteractorFactory getNavigator();

  TeldaNorInteractor getDialogHelper();

  AnnouncementFilterRegistryApi getImageLoader();

  FavoritesRepository getBiometricAuth();

  LocaleManager getCryptoProvider();

  MerchantApi getFileStorage();

  PhoneValidator getSecureStorage();

  ConfirmCodeFlow getPaymentCallbacks();

  LoyaltyInfoCache getHttpClient();

  /**
   * Supplies a Synchronizer, whose sync is a suspending call that needs a Continuation.
   */
  Synchronizer getClock();

  CartContentsInteractor getLogger();

  StreamProvider getFeatureFlags();

  Loader2 getCookieStore();

  AnnouncementsShowLimitsInteractor getCacheManager();

  SessionRevampInteractor getDatabase();

  UserInteractor getBackendSync();

  /**
   * Supplies the Analytics instance.
   */
  Analytics getDeepLinkHandler();

  PromocodeCountdownInteractor getUploadQueue();

  Environment2 getNotificationManager();

  CheckoutPublicKeyProvider getErrorReporter();

  Router getRetryPolicy();

  SubscriptionsInteractor getSyncScheduler();

  /**
   * Supplies the EventBus from the events package.
   */
  EventBus getEventBus();

  Mutator getContext();

  MerchantDisplayTypeInteractor getAdsProvider();

  CatalogFiltersMemoryStore getImageCache();

  Loader getResourceResolver();
}
