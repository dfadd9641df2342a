/*
 * Declares, through 36 no-argument getters, the app-wide objects that an implementation hands out.
 * They cover network access roles (lookup, loading, mutation, fetching, submission, order
 * creation), session and subscription state, scheduling and system time, caching and offline sync,
 * UI helpers for strings, resources, dates, images and errors, and payment and wallet services.
 * Callers holding an AppComponent take their collaborators from it rather than building them. The
 * interface fixes only which types can be obtained; whether a getter returns a shared or a fresh
 * instance is up to the implementation.
 */
package app.di10;

import app.api2.Fetcher;
import app.api2.Loader;
import app.api2.Lookup;
import app.api2.Mutator;
import app.api2.OrderCreator;
import app.api2.Submitter;
import app.data.cache.CacheStore;
import callbacks.CityChangeSource;
import com.ixbevex.core.model.utils.SchedulerProvider;
import app.callbacks4.ServiceProvider;
import app.cart2.CartContentsInteractor;
import tasks.CheckoutPublicKeyProvider;
import coordinator.CoordinatorInjector;
import app.core.args.Navigator;
import app.core.args.RingtonePlayer;
import crashreporting.CrashLogger;
import app.datasource.ApiDataSource;
import app.identity.ContentUriHandler;
import images.ImageLoader;
import com.ixbevex.core.model.data.locale.LocaleManager;
import app.offline.OfflineSyncSession;
import com.ixbevex.core.model.data.service.PayNowService;
import data.provider.InfoMessageFactoryProvider;
import schedule.Synchronizer;
import schedule.TimeSlotProvider;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import interactor.SessionRevampInteractor;
import app.settings.SettingsComponent;
import app.subscriptions.SubscriptionsInteractor;
import app.time.SystemTimeInteractor;
import app.tracking2.FullScreenNotificationShower;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.ResourceManager;
import app.ui.StringResolver;
import app.wallet.service.WalletTopUpService;

public interface AppComponent {

   PayNowService getPayNowService();

   CoordinatorInjector getCoordinatorInjector();

   Synchronizer getSynchronizer();

   CrashLogger getCrashLogger();

   Lookup getLookup();

   Loader getLoader();

   Mutator getMutator();

   OrderCreator getOrderCreator();

   SubscriptionsInteractor getSubscriptionsInteractor();

   DateFormatter getDateFormatter();

   ErrorHandler getErrorHandler();

   ResourceManager getResourceManager();

   ContentUriHandler getContentUriHandler();

   SessionInteractor getSessionInteractor();

   Navigator getNavigator();

   /**
    * The getter name speaks of settings, but the returned type is the LocaleManager itself.
    */
   LocaleManager getLocaleSettings();

   CityChangeSource getCityChangeSource();

   SchedulerProvider getSchedulerProvider();

   OfflineSyncSession getOfflineSyncSession();

   CacheStore getCacheStore();

   RingtonePlayer getRingtonePlayer();

   CartContentsInteractor getCartContentsInteractor();

   /**
    * This getter yields another component type rather than a single service.
    */
   SettingsComponent getSettingsComponent();

   ServiceProvider getServiceProvider();

   FullScreenNotificationShower getFullScreenNotificationShower();

   WalletTopUpService getWalletTopUpService();

   SessionRevampInteractor getSessionRevampInteractor();

   StringResolver getStringResolver();

   ImageLoader getImageLoader();

   CheckoutPublicKeyProvider getCheckoutPublicKeyProvider();

   ApiDataSource getApiDataSource();

   InfoMessageFactoryProvider getInfoMessageFactoryProvider();

   TimeSlotProvider getTimeSlotProvider();

   Submitter getSubmitter();

   SystemTimeInteractor getSystemTimeInteractor();

   Fetcher getFetcher();
}
