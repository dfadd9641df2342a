/*
 * Declares the outside services the digital product details screen needs, as a flat set of getters
 * that take no arguments. The interface has no default methods and no state, so an implementation
 * must supply every getter. Nothing here marks any result as nullable or non-null, so null
 * handling is left to callers; the component, for instance, wraps such reads in checkNotNull. Each
 * getter returns a different type, so any one return type identifies exactly one getter. Several
 * getter names do not match the type they return, so an implementer should match getters by the
 * return type declared here.
 */
package app.digitalproduct.di;

import app.datasource.ApiDataSource;
import app.api2.Fetcher;
import app.api2.Loader;
import app.api2.Lookup;
import app.api2.Mutator;
import app.api2.OrderCreator;
import app.api2.Submitter;
import app.callbacks4.PhoneValidator;
import app.callbacks4.ProviderSet;
import app.callbacks4.ServiceProvider;
import app.chat.external.ChatExternalInteractor;
import app.chat4.ChatRepository;
import tasks.CheckoutPublicKeyProvider;
import app.core.args.Navigator;
import app.core.args.RingtonePlayer;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.crashreporting.Logger;
import app.identity.ContentUriHandler;
import images.ImageLoader;
import com.ixbevex.core.model.data.locale.LocaleManager;
import app.offline.OfflineSyncSession;
import com.ixbevex.toyou.android.AppStateProvider;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import app.data.cache.CacheStore;
import com.ixbevex.core.model.data.service.PayNowService;
import app.platform.PackageNameSource;
import app.screen.ScreenComponents;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import interactor.SessionRevampInteractor;
import app.settings.SettingsComponent;
import app.subscriptions.SubscriptionsInteractor;
import app.time.SystemTimeInteractor;
import app.tracking2.FullScreenNotificationShower;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.PaymentIconProvider;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;
import app.wallet.service.WalletTopUpService;
import app.cart2.CartContentsInteractor;
import data.provider.InfoMessageFactoryProvider;
import schedule.Synchronizer;
import schedule.TimeSlotProvider;

public interface DigitalProductDetailsDeps {
    PayNowService getRecaptchaClient();

    CacheStore getSecurityClient();

    Navigator getProductOptions();

    PackageNameSource getChatSettings();

    InfoMessageFactoryProvider getSessionStore();

    PaymentIconProvider getCheckoutRouter();

    OrderInteractor getOrderInteractor();

    Fetcher getAnalyticsLogger();

    Submitter getLocaleProvider();

    OrderCreator getConnectivity();

    Lookup getPreferences();

    SubscriptionsInteractor getNavigation();

    AppStateProvider getAppStateProvider();

    ScreenComponents getScreenComponents();

    /**
     * The only getter returning FeatureCoordinator. Callers that need dispatchers, such as an
     * event forwarder or a fragment field, take it from here.
     */
    FeatureCoordinator getDispatchers();

    ErrorHandler getFavouritesFlow();

    /**
     * The only getter returning DateFormatter; anything needing date formatting from outside reads
     * it through this method.
     */
    DateFormatter getDateFormatter();

    StringResolver getStringResolver();

    ChatRepository getChatRepository();

    OfflineSyncSession getAnalytics();

    SessionInteractor getSession();

    TimeSlotProvider getAnalyticsClient();

    LocaleManager getRepository();

    ProviderSet getUserStore();

    PhoneValidator getCacheStore();

    Logger getTrackingService();

    WalletTopUpService getWalletService();

    Synchronizer getOrderService();

    CartContentsInteractor getLoggerService();

    ChatExternalInteractor getLogger();

    SettingsComponent getAuthService();

    ServiceProvider getServiceProvider();

    ContentUriHandler getConfigService();

    SessionRevampInteractor getFeatureFlags();

    PaymentPartFormatter getResourceProvider();

    ImageLoader getImageLoader();

    CheckoutPublicKeyProvider getRouterService();

    ApiDataSource getDeviceService();

    FullScreenNotificationShower getSchedulerService();

    RingtonePlayer getMapService();

    Mutator getMessageBus();

    SystemTimeInteractor getEventBus();

    Loader getBroadcastService();
}
