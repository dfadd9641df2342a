/*
 * Declares thirty-six no-argument accessors that expose shared objects, such as the pay-now
 * service, cache store, navigator, API fetchers, session interactors, formatters and loggers, to
 * code that depends on this interface. Each accessor returns a single type, and that return type
 * tells callers what they get. Whether an object is created fresh or reused on each call is left
 * to the implementation.
 */
package app.component7;

import com.ixbevex.core.model.data.service.PayNowService;

import app.data.cache.CacheStore;

import app.core.args.Navigator;

import data.provider.InfoMessageFactoryProvider;

import app.api2.Fetcher;
import app.api2.Submitter;
import app.api2.OrderCreator;
import app.api2.Lookup;
import app.api2.Mutator;
import app.api2.Loader;

import app.subscriptions.SubscriptionsInteractor;

import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.DateFormatter;
import app.ui.StringResolver;
import app.ui.PaymentPartFormatter;

import com.ixbevex.coreui.presentation.FeatureCoordinator;

import app.offline.OfflineSyncSession;

import com.ixbevex.core.model.interactor.session.SessionInteractor;
import interactor.SessionRevampInteractor;

import schedule.TimeSlotProvider;
import schedule.Synchronizer;

import com.ixbevex.core.model.data.locale.LocaleManager;

import app.callbacks4.ProviderSet;
import app.callbacks4.PhoneValidator;
import app.callbacks4.ServiceProvider;

import app.crashreporting.Logger;

import app.wallet.service.WalletTopUpService;

import app.cart2.CartContentsInteractor;

import app.settings.SettingsComponent;

import app.identity.ContentUriHandler;

import images.ImageLoader;

import tasks.CheckoutPublicKeyProvider;

import app.datasource.ApiDataSource;

import app.tracking2.FullScreenNotificationShower;

import app.core.args.RingtonePlayer;

import app.time.SystemTimeInteractor;

public interface AppComponent2 {
    /**
     * Returns the PayNowService.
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

    FeatureCoordinator getCurrentUser();

    DateFormatter getDateFormatter();

    /**
     * Returns the StringResolver, the same type ServiceFactory passes to the announcements view
     * model.
     */
    StringResolver getSettings2();

    /**
     * Returns the OfflineSyncSession, the same type ServiceFactory pulls from its fifth provider.
     */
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

    ServiceProvider getServiceProvider();

    ContentUriHandler getContentUriHandler();

    SessionRevampInteractor getClock();

    PaymentPartFormatter getPaymentPartFormatter();

    ImageLoader getImageLoader();

    CheckoutPublicKeyProvider getCrashReporter();

    ApiDataSource getFeatureFlags();

    FullScreenNotificationShower getRemoteConfig();

    RingtonePlayer getPlayerState();

    Mutator getWorkQueue();

    SystemTimeInteractor getTimeProvider();

    Loader getResourceLoader();
}
