/*
 * Declares a dependency-access contract. Each of its 36 accessors takes no arguments and returns
 * one collaborator, and no two accessors share a return type. They cover formatting and strings,
 * navigation, API fetch, submit and order calls, session and locale, scheduling, cart, wallet
 * top-up, settings, image loading, logging and time. Code holding an implementation pulls these
 * shared objects from it instead of building them. The implementing class decides which instance
 * comes back and whether it is reused between calls.
 */
package app.component2;

import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;

import app.core.args.Navigator;
import app.core.args.RingtonePlayer;

import app.callbacks4.PhoneValidator;
import app.callbacks4.ProviderSet;
import app.callbacks4.ServiceProvider;

import com.ixbevex.core.model.data.service.PayNowService;

import app.data.cache.CacheStore;

import data.provider.InfoMessageFactoryProvider;

import app.api2.Fetcher;
import app.api2.Submitter;
import app.api2.OrderCreator;
import app.api2.Lookup;
import app.api2.Mutator;
import app.api2.Loader;

import app.subscriptions.SubscriptionsInteractor;

import app.offline.OfflineSyncSession;

import com.ixbevex.core.model.interactor.session.SessionInteractor;
import interactor.SessionRevampInteractor;

import schedule.TimeSlotProvider;
import schedule.Synchronizer;

import com.ixbevex.core.model.data.locale.LocaleManager;

import app.cart2.CartContentsInteractor;

import app.settings.SettingsComponent;

import com.ixbevex.coreui.presentation.FeatureCoordinator;

import app.identity.ContentUriHandler;

import images.ImageLoader;

import tasks.CheckoutPublicKeyProvider;

import app.datasource.ApiDataSource;

import app.tracking2.FullScreenNotificationShower;

import app.wallet.service.WalletTopUpService;

import app.time.SystemTimeInteractor;

import app.crashreporting.Logger;

public interface AppComponent {
    /**
     * Accessor names do not track return types here: getAnalytics4 yields PayNowService and
     * getRepository yields LocaleManager, so choose an accessor by the type it returns.
     */
    PayNowService getAnalytics4();
    CacheStore getBillingClient2();
    Navigator getPlaybackController();
    InfoMessageFactoryProvider getNetworkMonitor();
    Fetcher getPlayerSettings();
    Submitter getTrackerFactory();
    OrderCreator getCacheFactory();
    Lookup getSyncFactory();
    SubscriptionsInteractor getImageLoader2();
    ErrorHandler getFavouritesFlow();
    DateFormatter getDateFormatter();
    StringResolver getSettings2();
    OfflineSyncSession getAnalytics();
    SessionInteractor getSessionInteractor();
    TimeSlotProvider getTimeSlotProvider();
    LocaleManager getRepository();
    ProviderSet getDispatcher();
    PhoneValidator getPhoneValidator();
    Logger getLoggerBridge();
    WalletTopUpService getWalletTopUpService();
    Synchronizer getUserSession();
    CartContentsInteractor getNotifier2();
    SettingsComponent getHttpClient();
    /**
     * Unlike the other accessors, this one has no "get" prefix; it still only returns a
     * FeatureCoordinator.
     */
    FeatureCoordinator notificationCenter();
    ServiceProvider getServiceProvider();
    ContentUriHandler getContentUriHandler();
    /**
     * getClock returns SessionRevampInteractor, a different type from the SessionInteractor given
     * by getSessionInteractor.
     */
    SessionRevampInteractor getClock();
    PaymentPartFormatter getPaymentPartFormatter();
    /**
     * getImageLoader returns ImageLoader, while getImageLoader2 returns SubscriptionsInteractor.
     */
    ImageLoader getImageLoader();
    CheckoutPublicKeyProvider getCrashReporter();
    ApiDataSource getFeatureFlags();
    FullScreenNotificationShower getRemoteConfig();
    RingtonePlayer getPlayerState();
    Mutator getWorkQueue();
    SystemTimeInteractor getTimeProvider();
    Loader getResourceLoader();
}
