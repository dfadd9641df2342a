/*
 * Declares a narrower set of no-argument dependency getters than AppComponent, with no state and
 * no required call order. It omits the chat repository, chat external interactor, merchant
 * repository, media storage, screen components, app info, phone validator, app update interactor
 * and shared message coordinator getters. It adds getChatShareListCoordinator. Every other getter
 * matches one in AppComponent by name and return type.
 */
package app.chatshare;

import app.datasource.ApiDataSource;
import app.cart2.CartContentsInteractor;
import tasks.CheckoutPublicKeyProvider;
import app.identity.ContentUriHandler;
import app.core.args.Navigator;
import app.core.args.RingtonePlayer;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.api2.Fetcher;
import app.api2.Loader;
import app.api2.Lookup;
import app.api2.Mutator;
import app.api2.OrderCreator;
import app.api2.Submitter;
import images.ImageLoader;
import app.crashreporting.Logger;
import app.tracking2.FullScreenNotificationShower;
import com.ixbevex.toyou.android.AppStateProvider;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import app.data.cache.CacheStore;
import com.ixbevex.core.model.data.service.PayNowService;
import app.callbacks4.ProviderSet;
import app.callbacks4.ServiceProvider;
import chatsdk.gateway.SessionStore;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import interactor.SessionRevampInteractor;
import com.ixbevex.core.model.data.locale.LocaleManager;
import app.settings.SettingsComponent;
import app.subscriptions.SubscriptionsInteractor;
import app.offline.OfflineSyncSession;
import app.time.SystemTimeInteractor;
import schedule.Synchronizer;
import schedule.TimeSlotProvider;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.PaymentIconProvider;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;
import app.wallet.service.WalletTopUpService;

public interface SubComponent {

    PayNowService getPayNowService();

    CacheStore getCacheStore();

    Navigator getNavigator();

    SessionStore getSessionStore();

    PaymentIconProvider getPaymentIconProvider();

    OrderInteractor getOrderInteractor();

    Fetcher getFetcher();

    Submitter getSubmitter();

    OrderCreator getOrderCreator();

    Lookup getLookup();

    SubscriptionsInteractor getSubscriptionsInteractor();

    AppStateProvider getAppStateProvider();

    /**
     * This is the only FeatureCoordinator getter here. ComponentImpl implements a getter of this
     * name through ProvideSecondDependencyFactory on every call rather than reading it from its
     * listener.
     */
    FeatureCoordinator getChatShareListCoordinator();

    ErrorHandler getErrorHandler();

    DateFormatter getDateFormatter();

    StringResolver getStringResolver();

    OfflineSyncSession getOfflineSyncSession();

    SessionInteractor getSessionInteractor();

    TimeSlotProvider getTimeSlotProvider();

    LocaleManager getLocaleSettings();

    ProviderSet getProviderSet();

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
