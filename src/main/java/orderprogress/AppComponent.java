/*
 * Declares the getters that hand out app-wide services: session and order interactors, the api2
 * fetch, submit, create, lookup, mutate and load operations, caching, locale, logging, payment,
 * wallet, scheduling, imaging and notification helpers. The interface holds no state and no
 * default methods, so every value comes from whatever implements it. Nothing here fixes whether a
 * getter returns a shared instance or a new one, or whether it may return null. No getter takes
 * arguments, and none depends on another being called first.
 */
package orderprogress;

import app.data.cache.CacheStore;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;
import com.ixbevex.coreui.ui.UiLocalizator;

import app.core.args.RingtonePlayer;

import com.ixbevex.coreui.presentation.FeatureCoordinator;

import app.callbacks4.PhoneValidator;
import app.callbacks4.ProviderSet;
import app.callbacks4.ServiceProvider;

import app.offline.OfflineSyncSession;

import app.driver.DriverLocationService;

import app.api2.Fetcher;
import app.api2.Loader;
import app.api2.Lookup;
import app.api2.Mutator;
import app.api2.OrderCreator;
import app.api2.Submitter;

import app.tracking2.FullScreenNotificationShower;

import app.wallet.service.WalletTopUpService;

import app.settings.SettingsComponent;

import app.identity.ContentUriHandler;

import com.ixbevex.core.model.data.locale.LocaleManager;

import app.crashreporting.Logger;

import data.provider.InfoMessageFactoryProvider;

import com.ixbevex.core.model.data.service.PayNowService;

import app.subscriptions.SubscriptionsInteractor;

import com.ixbevex.toyou.android.AppStateProvider;
import com.ixbevex.core.model.interactor.order.OrderInteractor;

import area.service.AreaService;

import com.ixbevex.core.model.interactor.session.SessionInteractor;
import interactor.SessionRevampInteractor;

import app.time.SystemTimeInteractor;

import schedule.Synchronizer;
import schedule.TimeSlotProvider;

import app.cart2.CartContentsInteractor;

import images.ImageLoader;

import tasks.CheckoutPublicKeyProvider;

import app.datasource.ApiDataSource;

public interface AppComponent {
   PayNowService getPayNowService();

   CacheStore getCacheStore();

   FeatureCoordinator getCoordinator();

   InfoMessageFactoryProvider getInfoMessageFactoryProvider();

   DriverLocationService getDriverLocationService();

   OrderInteractor getOrderInteractor();

   /**
    * Fetcher, Submitter, OrderCreator and Lookup from api2 sit together here, while Mutator and
    * Loader from the same package are declared near the end, so a search for api2 getters must
    * cover both places.
    */
   Fetcher getFetcher();

   Submitter getSubmitter();

   OrderCreator getOrderCreator();

   Lookup getLookup();

   SubscriptionsInteractor getSubscriptionsInteractor();

   AppStateProvider getAppStateProvider();

   AreaService getAreaService();

   ErrorHandler getErrorHandler();

   UiLocalizator getUiLocalizator();

   StringResolver getStringResolver();

   OfflineSyncSession getOfflineSyncSession();

   SessionInteractor getSessionInteractor();

   TimeSlotProvider getTimeSlotProvider();

   /**
    * The return type is LocaleManager; no separate settings type is declared, so implementers
    * supply the locale manager under this getter name.
    */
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

   Mutator getMutator();

   SystemTimeInteractor getSystemTimeInteractor();

   Loader getLoader();
}
