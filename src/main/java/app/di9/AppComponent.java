/*
 * Declares the no-argument getters through which other code reads shared objects from one
 * component: image loading, localisation, order and session interactors, payment and wallet
 * services, scheduling, caching, logging and data access. Nothing here says how an implementation
 * creates or scopes each object, so callers should not assume that two calls to a getter return
 * the same instance. The order of the getters carries no meaning, and adding one widens the
 * contract that every implementation must meet.
 */
package app.di9;

import app.api2.Fetcher;
import app.api2.Loader;
import app.api2.Lookup;
import app.api2.Mutator;
import app.api2.OrderCreator;
import app.api2.Submitter;
import tasks.CheckoutPublicKeyProvider;
import city.CityChangeSource;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.crashreporting.Logger;
import app.datasource.ApiDataSource;
import app.identity.ContentUriHandler;
import images.ImageLoader;
import com.ixbevex.toyou.android.AppStateProvider;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.coreui.ui.UiLocalizator;
import app.offline.OfflineSyncSession;
import app.checkout.model2.OrderType;
import app.data.cache.CacheStore;
import app.core.args.RingtonePlayer;
import schedule.Synchronizer;
import schedule.TimeSlotProvider;
import com.ixbevex.core.model.data.service.PayNowService;
import com.ixbevex.core.model.utils.SchedulerProvider;
import app.time.SystemTimeInteractor;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import interactor.SessionRevampInteractor;
import app.subscriptions.SubscriptionsInteractor;
import app.tracking2.FullScreenNotificationShower;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.PaymentIconProvider;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;
import app.wallet.service.WalletTopUpService;

public interface AppComponent {

    ImageLoader getImageLoader();

    UiLocalizator getUiLocalizator();

    /**
     * FeatureCoordinator is also produced by the primary and secondary injector factories from a
     * ConsumerHandle; this getter takes no argument.
     */
    FeatureCoordinator getMembersInjector();

    PaymentIconProvider getPaymentIconProvider();

    OrderInteractor getOrderInteractor();

    /**
     * Fetcher, Submitter, OrderCreator, Lookup, Mutator and Loader all come from the app.api2
     * package but are spread through the list, so search the whole interface before adding another
     * getter for that package.
     */
    Fetcher getFetcher();

    Submitter getSubmitter();

    OrderCreator getOrderCreator();

    Lookup getLookup();

    SubscriptionsInteractor getSubscriptionsInteractor();

    AppStateProvider getAppStateProvider();

    StringResolver getStringResolver();

    ErrorHandler getErrorHandler();

    DateFormatter getDateFormatter();

    /**
     * The getter name says settings, but the returned type is LocaleManager, so callers receive
     * the manager itself.
     */
    LocaleManager getLocaleSettings();

    SessionInteractor getSessionInteractor();

    TimeSlotProvider getTimeSlotProvider();

    CityChangeSource getCityChangeSource();

    SchedulerProvider getSchedulerProvider();

    SystemTimeInteractor getSystemTimeInteractor();

    FullScreenNotificationShower getFullScreenNotificationShower();

    OrderType getOrderType();

    Synchronizer getSynchronizer();

    RingtonePlayer getRingtonePlayer();

    PayNowService getPayNowService();

    ContentUriHandler getContentUriHandler();

    SessionRevampInteractor getSessionRevampInteractor();

    PaymentPartFormatter getPaymentPartFormatter();

    WalletTopUpService getWalletTopUpService();

    OfflineSyncSession getOfflineSyncSession();

    CacheStore getCacheStore();

    CheckoutPublicKeyProvider getCheckoutPublicKeyProvider();

    ApiDataSource getApiDataSource();

    Mutator getMutator();

    /**
     * Logger here is the app.crashreporting type, not a general logging library, so imports in
     * callers must match that package.
     */
    Logger getLogger();

    Loader getLoader();
}
