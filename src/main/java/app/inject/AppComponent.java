/*
 * Exposes thirty-seven no-argument accessors, each handing out one dependency, such as session,
 * locale, cart, wallet, payment, search, scheduling and image loading services. Code that holds
 * this interface reads these objects through it instead of constructing them. What an accessor
 * hands out is given by its return type alone, whatever its name says.
 */
package app.inject;

import app.api2.Fetcher;
import app.api2.Loader;
import app.api2.Lookup;
import app.api2.Mutator;
import app.api2.OrderCreator;
import app.api2.Submitter;
import app.callbacks4.PhoneValidator;
import app.callbacks4.ProviderSet;
import app.callbacks4.ServiceProvider;
import app.core.args.Navigator;
import app.core.args.RingtonePlayer;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.crashreporting.Logger;
import app.identity.ContentUriHandler;
import com.ixbevex.core.model.data.locale.LocaleManager;
import app.offline.OfflineSyncSession;
import app.data.cache.CacheStore;
import app.settings.SettingsComponent;
import app.tracking2.FullScreenNotificationShower;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;
import app.wallet.service.WalletTopUpService;
import app.cart2.CartContentsInteractor;
import tasks.CheckoutPublicKeyProvider;
import data.provider.InfoMessageFactoryProvider;
import app.datasource.ApiDataSource;
import images.ImageLoader;
import com.ixbevex.core.model.data.service.PayNowService;
import schedule.Synchronizer;
import schedule.TimeSlotProvider;
import search.SearchInteractor;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import interactor.SessionRevampInteractor;
import app.subscriptions.SubscriptionsInteractor;
import app.time.SystemTimeInteractor;

public interface AppComponent {

    Navigator getPlaybackController();

    InfoMessageFactoryProvider getNetworkMonitor();

    /**
     * Returns the PayNowService, not an analytics type.
     */
    PayNowService getAnalytics4();

    Fetcher getPlayerSettings();

    Submitter getTrackerFactory();

    OrderCreator getCacheFactory();

    Lookup getSyncFactory();

    CacheStore getBillingClient2();

    SubscriptionsInteractor getImageLoader2();

    SearchInteractor getThemeProvider();

    ErrorHandler getFavouritesFlow();

    DateFormatter getDateFormatter();

    StringResolver getSettings2();

    FeatureCoordinator getLocaleManager();

    /**
     * The returned OfflineSyncSession is also an OfflineStore and an OfflineSession, so code that
     * needs only downloads or only readiness and listeners can keep the narrower type.
     */
    OfflineSyncSession getAnalytics();

    /**
     * SessionInteractor is the type AnnouncementEventMapper is built from in ViewModelFactory.
     */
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

    /**
     * Returns a SessionRevampInteractor, a type distinct from the SessionInteractor returned by
     * getSessionInteractor.
     */
    SessionRevampInteractor getClock();

    PaymentPartFormatter getPaymentPartFormatter();

    ImageLoader getImageLoader();

    CheckoutPublicKeyProvider getCrashReporter();

    /**
     * Returns the ApiDataSource, not a feature flag store.
     */
    ApiDataSource getFeatureFlags();

    FullScreenNotificationShower getRemoteConfig();

    RingtonePlayer getPlayerState();

    Mutator getWorkQueue();

    SystemTimeInteractor getTimeProvider();

    Loader getResourceLoader();
}
