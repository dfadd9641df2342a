/*
 * Lists the services a dialog component reads from its screen, one no-argument getter per type.
 * ComponentFactory's component has a same-named getter for each of these except getDialogBinding,
 * which it uses only to inject the dialog. Several getter names do not match their return types,
 * so the return type is the reliable guide.
 */
package app.navigation7;

import com.ixbevex.core.model.data.service.PayNowService;
import app.data.cache.CacheStore;
import app.core.args.Navigator;
import app.core.args.RingtonePlayer;
import data.provider.InfoMessageFactoryProvider;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.PaymentIconProvider;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import com.ixbevex.toyou.android.AppStateProvider;
import app.api2.Fetcher;
import app.api2.Submitter;
import app.api2.OrderCreator;
import app.api2.Lookup;
import app.api2.Mutator;
import app.api2.Loader;
import app.subscriptions.SubscriptionsInteractor;
import app.screen.ScreenComponents;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.chat4.ChatRepository;
import app.offline.OfflineSyncSession;
import app.merchant4.MerchantRepository;
import app.callbacks4.MediaStorage;
import app.callbacks4.PhoneValidator;
import app.callbacks4.ProviderSet;
import app.callbacks4.ServiceProvider;
import schedule.TimeSlotProvider;
import schedule.Synchronizer;
import com.ixbevex.core.model.data.locale.LocaleManager;
import app.meta.AppInfo;
import app.crashreporting.Logger;
import app.wallet.service.WalletTopUpService;
import app.cart2.CartContentsInteractor;
import chat.ChatExternalInteractor;
import app.settings.SettingsComponent;
import app.identity.ContentUriHandler;
import interactor.SessionRevampInteractor;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import images.ImageLoader;
import tasks.CheckoutPublicKeyProvider;
import com.ixbevex.core.model.interactor.appupdate.AppUpdateInteractor;
import app.datasource.ApiDataSource;
import app.tracking2.FullScreenNotificationShower;
import app.time.SystemTimeInteractor;

/**
 * Shares six getters with FragmentDependencyGraph under the same names and return types:
 * getDateFormatter, getSessionInteractor, getNotifier2, getFavouritesFlow, getSettings2 and
 * getImageLoader. One class can therefore satisfy both interfaces with a single method for each.
 */
public interface ComponentGraph {
    PayNowService getAnalytics4();

    CacheStore getBillingClient2();

    Navigator getPlaybackController();

    InfoMessageFactoryProvider getNetworkMonitor();

    PaymentIconProvider getPaymentIconProvider();

    /**
     * Returns OrderInteractor despite the name. Likewise getImageLoader2 returns
     * SubscriptionsInteractor and getImageLoader12 returns ChatRepository, while only
     * getImageLoader returns ImageLoader.
     */
    OrderInteractor getImageLoader3();

    Fetcher getPlayerSettings();

    Submitter getTrackerFactory();

    OrderCreator getCacheFactory();

    Lookup getSyncFactory();

    SubscriptionsInteractor getImageLoader2();

    AppStateProvider getPermissionChecker();

    ScreenComponents getAnalytics3();

    /**
     * The only FeatureCoordinator here. It is the one injected into the dialog, separate from the
     * coordinator the component resolves itself.
     */
    FeatureCoordinator getDialogBinding();

    ErrorHandler getFavouritesFlow();

    DateFormatter getDateFormatter();

    StringResolver getSettings2();

    ChatRepository getImageLoader12();

    OfflineSyncSession getAnalytics();

    MerchantRepository getCurrencyFormatter4();

    SessionInteractor getSessionInteractor();

    /**
     * Returns MediaStorage, not StringResolver; StringResolver comes from getSettings2.
     */
    MediaStorage getStringResolver();

    TimeSlotProvider getTimeSlotProvider();

    LocaleManager getRepository();

    AppInfo getRemoteConfig2();

    ProviderSet getDispatcher();

    PhoneValidator getPhoneValidator();

    Logger getLoggerBridge();

    WalletTopUpService getWalletTopUpService();

    Synchronizer getUserSession();

    CartContentsInteractor getNotifier2();

    ChatExternalInteractor getLogger();

    SettingsComponent getHttpClient();

    ServiceProvider getServiceProvider();

    ContentUriHandler getContentUriHandler();

    /**
     * Same signature as FragmentDependencies.getClock.
     */
    SessionRevampInteractor getClock();

    PaymentPartFormatter getPaymentPartFormatter();

    ImageLoader getImageLoader();

    CheckoutPublicKeyProvider getCrashReporter();

    AppUpdateInteractor getNetworkInfo();

    ApiDataSource getFeatureFlags();

    FullScreenNotificationShower getRemoteConfig();

    RingtonePlayer getPlayerState();

    Mutator getWorkQueue();

    SystemTimeInteractor getTimeProvider();

    Loader getResourceLoader();
}
