/*
 * Lists the dependencies a component hands out. Each member is a no-argument getter that returns
 * one service, repository, interactor, formatter or helper. The interface holds no state and needs
 * no particular call order. In DaggerAppComponent, ComponentImpl reads a getter of the same name
 * from its ShareFeature.ChatListener for every getter declared here. Each result goes through
 * Preconditions.checkNotNullFromComponent, so a missing dependency fails with NullPointerException
 * where it is read instead of travelling on as null. SubComponent declares a narrower set of the
 * same getters.
 */
package app.chatshare;

import app.datasource.ApiDataSource;
import app.cart2.CartContentsInteractor;
import app.chat4.ChatRepository;
import app.chat.external.ChatExternalInteractor;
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
import app.meta.AppInfo;
import app.crashreporting.Logger;
import app.merchant4.MerchantRepository;
import app.tracking2.FullScreenNotificationShower;
import com.ixbevex.toyou.android.AppStateProvider;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import app.data.cache.CacheStore;
import com.ixbevex.core.model.data.service.PayNowService;
import app.screen.ScreenComponents;
import app.callbacks4.MediaStorage;
import app.callbacks4.PhoneValidator;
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
import com.ixbevex.core.model.interactor.appupdate.AppUpdateInteractor;
import app.wallet.service.WalletTopUpService;

public interface AppComponent {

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

    ScreenComponents getScreenComponents();

    /**
     * This is the only coordinator getter here. ComponentImpl reads a getter of this name from its
     * listener only to inject it into SharedMessageFragment, not to return it from a getter of its
     * own.
     */
    FeatureCoordinator getSharedMessageCoordinator();

    ErrorHandler getErrorHandler();

    DateFormatter getDateFormatter();

    StringResolver getStringResolver();

    ChatRepository getChatRepository();

    OfflineSyncSession getOfflineSyncSession();

    MerchantRepository getMerchantRepository();

    SessionInteractor getSessionInteractor();

    MediaStorage getMediaStorage();

    TimeSlotProvider getTimeSlotProvider();

    LocaleManager getLocaleSettings();

    AppInfo getAppInfo();

    ProviderSet getProviderSet();

    PhoneValidator getPhoneValidator();

    Logger getLogger();

    WalletTopUpService getWalletTopUpService();

    Synchronizer getSynchronizer();

    CartContentsInteractor getCartContentsInteractor();

    ChatExternalInteractor getChatExternalInteractor();

    SettingsComponent getSettingsComponent();

    ServiceProvider getServiceProvider();

    ContentUriHandler getContentUriHandler();

    SessionRevampInteractor getSessionRevampInteractor();

    PaymentPartFormatter getPaymentPartFormatter();

    ImageLoader getImageLoader();

    CheckoutPublicKeyProvider getCheckoutPublicKeyProvider();

    AppUpdateInteractor getAppUpdateInteractor();

    ApiDataSource getApiDataSource();

    FullScreenNotificationShower getFullScreenNotificationShower();

    RingtonePlayer getRingtonePlayer();

    Mutator getMutator();

    SystemTimeInteractor getSystemTimeInteractor();

    Loader getLoader();
}
