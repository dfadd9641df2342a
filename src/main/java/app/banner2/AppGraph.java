/*
 * Lists the services a parent graph exposes, one getter per type with no parameters. Most of these
 * names match the ones `AppComponent` calls on `TorvaTixRouter.BannerComponent`, and the
 * `AppComponentImpl` getter of the same return type forwards to each of them.
 */
package app.banner2;

import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;

import app.core.args.Navigator;
import app.core.args.RingtonePlayer;

import app.callbacks4.PhoneValidator;
import app.callbacks4.ProviderSet;
import app.callbacks4.ServiceProvider;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.data.cache.CacheStore;
import data.provider.InfoMessageFactoryProvider;
import app.offline.OfflineSyncSession;
import com.ixbevex.core.model.data.locale.LocaleManager;
import app.crashreporting.Logger;
import app.wallet.service.WalletTopUpService;
import app.settings.SettingsComponent;
import app.identity.ContentUriHandler;
import app.tracking2.FullScreenNotificationShower;
import app.api2.Fetcher;
import app.api2.Submitter;
import app.api2.OrderCreator;
import app.api2.Lookup;
import app.api2.Mutator;
import app.api2.Loader;
import com.ixbevex.core.model.data.service.PayNowService;
import app.subscriptions.SubscriptionsInteractor;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import interactor.SessionRevampInteractor;
import app.cart2.CartContentsInteractor;
import images.ImageLoader;
import tasks.CheckoutPublicKeyProvider;
import app.datasource.ApiDataSource;
import app.time.SystemTimeInteractor;
import schedule.TimeSlotProvider;
import schedule.Synchronizer;

/**
 * Implementations decide whether each getter returns a shared or a new instance. In
 * `AppComponent`, a null result from the same-named `BannerComponent` getter causes a
 * `NullPointerException`.
 */
public interface AppGraph {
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

    /**
     * The only coordinator in the list; in `AppComponent` the same-named getter feeds both
     * `RequestConfig` and the view model's globals input.
     */
    FeatureCoordinator getRequestConfigs();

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
