/*
 * Lists, as getters that take no arguments, the shared collaborators handed to features. These
 * cover navigation, date and string formatting, error handling, session, order, cart, wallet and
 * subscription interactors, payment helpers, the request types from app.api2, caching, logging and
 * image loading. A caller asks for a collaborator by its type and gets whatever the implementing
 * object returns. Nothing here says whether repeated calls return one instance or new ones.
 * ChatComponent declares the same thirty-eight return types, and only the coordinator getter is
 * named differently there.
 */
package app.conversation.injection;

import com.ixbevex.core.model.data.service.PayNowService;
import app.data.cache.CacheStore;
import app.core.args.Navigator;
import data.provider.InfoMessageFactoryProvider;
import app.ui.PaymentIconProvider;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import app.api2.Fetcher;
import app.api2.Submitter;
import app.api2.OrderCreator;
import app.api2.Lookup;
import app.subscriptions.SubscriptionsInteractor;
import com.ixbevex.toyou.android.AppStateProvider;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.DateFormatter;
import app.ui.StringResolver;
import app.offline.OfflineSyncSession;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import schedule.TimeSlotProvider;
import schedule.Synchronizer;
import com.ixbevex.core.model.data.locale.LocaleManager;
import app.callbacks4.ProviderSet;
import app.crashreporting.Logger;
import app.wallet.service.WalletTopUpService;
import app.cart2.CartContentsInteractor;
import app.settings.SettingsComponent;
import app.callbacks4.ServiceProvider;
import app.identity.ContentUriHandler;
import interactor.SessionRevampInteractor;
import app.ui.PaymentPartFormatter;
import images.ImageLoader;
import tasks.CheckoutPublicKeyProvider;
import app.datasource.ApiDataSource;
import app.tracking2.FullScreenNotificationShower;
import app.core.args.RingtonePlayer;
import app.api2.Mutator;
import app.time.SystemTimeInteractor;
import app.api2.Loader;

public interface ApplicationComponent {

    AppStateProvider getAppStateProvider();

    Navigator getNavigator();

    DateFormatter getDateFormatter();

    StringResolver getStringResolver();

    ErrorHandler getErrorHandler();

    SubscriptionsInteractor getSubscriptionsInteractor();

    OfflineSyncSession getOfflineSyncSession();

    /**
     * Lookup, Fetcher and Submitter here, together with OrderCreator, Mutator and Loader further
     * down, are the six getters that return types from the app.api2 package.
     */
    Lookup getLookup();

    Fetcher getFetcher();

    Submitter getSubmitter();

    /**
     * Named getCoordinator here but chatCoordinator in ChatComponent, though both return
     * FeatureCoordinator. Code moved between the two interfaces must switch the method name.
     */
    FeatureCoordinator getCoordinator();

    CacheStore getCacheStore();

    Synchronizer getSynchronizer();

    FullScreenNotificationShower getFullScreenNotificationShower();

    TimeSlotProvider getTimeSlotProvider();

    InfoMessageFactoryProvider getInfoMessageFactoryProvider();

    PaymentPartFormatter getPaymentPartFormatter();

    PaymentIconProvider getPaymentIconProvider();

    RingtonePlayer getRingtonePlayer();

    SystemTimeInteractor getSystemTimeInteractor();

    SessionInteractor getSessionInteractor();

    /**
     * Returns a LocaleManager even though the getter is named getLocaleSettings, so search by this
     * name, not by the type's.
     */
    LocaleManager getLocaleSettings();

    ProviderSet getProviderSet();

    ImageLoader getImageLoader();

    Logger getLogger();

    SettingsComponent getSettingsComponent();

    SessionRevampInteractor getSessionRevampInteractor();

    OrderCreator getOrderCreator();

    Mutator getMutator();

    Loader getLoader();

    CartContentsInteractor getCartContentsInteractor();

    PayNowService getPayNowService();

    WalletTopUpService getWalletTopUpService();

    OrderInteractor getOrderInteractor();

    CheckoutPublicKeyProvider getCheckoutPublicKeyProvider();

    ContentUriHandler getContentUriHandler();

    ServiceProvider getServiceProvider();

    ApiDataSource getApiDataSource();

}
