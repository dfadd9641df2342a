/*
 * Declares what a settings-level component must expose. Most getters share both name and type with
 * those in ConversationComponent, so code written against either interface reads alike. It also
 * adds CartContentsInteractor, ChatInternalInteractor and ScreenComponents, and it exposes none of
 * the conversation-only types. Each method takes no arguments and returns the graph's binding for
 * its type, and the interface keeps no state.
 */
package app.conversation.injection;

import app.core.args.Navigator;
import app.data.cache.CacheStore;
import data.provider.InfoMessageFactoryProvider;
import app.ui.PaymentIconProvider;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import app.api2.Fetcher;
import app.api2.Submitter;
import app.api2.OrderCreator;
import app.api2.Lookup;
import app.subscriptions.SubscriptionsInteractor;
import com.ixbevex.toyou.android.AppStateProvider;
import app.screen.ScreenComponents;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.DateFormatter;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ResourceManager;
import app.offline.OfflineSyncSession;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import schedule.TimeSlotProvider;
import app.error2.ErrorCallback;
import com.ixbevex.core.model.data.locale.LocaleManager;
import app.callbacks4.ProviderSet;
import app.callbacks4.PhoneValidator;
import app.crashreporting.Logger;
import app.chat.autosave.ChatInternalInteractor;
import app.wallet.service.WalletTopUpService;
import schedule.Synchronizer;
import app.cart2.CartContentsInteractor;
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
import app.settings.SettingsComponent;
import com.ixbevex.core.model.data.service.PayNowService;

public interface SettingsComponent2 {

    /**
     * As in ConversationComponent, getter names often differ from their return types, so pick a
     * method by the type it returns.
     */
    ContentUriHandler getBitmapPool();

    Mutator getCacheFactory();

    PaymentIconProvider getPaymentIconProvider();

    PhoneValidator getFeatureFlags3();

    CacheStore getTheme();

    OrderInteractor getOrderInteractor();

    AppStateProvider getAppStateProvider();

    OfflineSyncSession getAnalytics();

    Navigator getNavigator();

    RingtonePlayer getNotifier();

    DateFormatter getDateFormatter();

    PayNowService getSessionStore();

    ResourceManager getSettings2();

    /**
     * CartContentsInteractor is reached through this name here, while the application and chat
     * interfaces call it provideCartContentsInteractor.
     */
    CartContentsInteractor getNotifier2();

    CheckoutPublicKeyProvider getMapProvider();

    Logger getImageCache();

    Lookup getLookup();

    SystemTimeInteractor getDownloader();

    Loader getRetryPolicy();

    ErrorHandler getFavouritesFlow();

    InfoMessageFactoryProvider getImageLoader();

    SessionInteractor getSessionInteractor();

    /**
     * ChatInternalInteractor and ScreenComponents, further down, appear in no other interface in
     * this package, so only the graph behind this component must bind them.
     */
    ChatInternalInteractor getChatInternalInteractor();

    SubscriptionsInteractor getSubscriptionsInteractor();

    ScreenComponents getScreenComponents();

    ApiDataSource getCurrencyFormatter();

    TimeSlotProvider getTimeSlotProvider();

    Fetcher getFetcher();

    FullScreenNotificationShower getRemoteConfig();

    OrderCreator getOrderCreator();

    Submitter getSubmitter();

    PaymentPartFormatter getLocaleStore();

    /**
     * ErrorCallback is exposed here and in ConversationComponent, but not in the application or
     * chat interfaces.
     */
    ErrorCallback getErrorCallback();

    WalletTopUpService getBillingClient();

    ServiceProvider getDeepLinkParser();

    Synchronizer getFeatureFlags5();

    /**
     * FeatureCoordinator is also the type returned by every coordinator lookup factory in this
     * package, so which binding this method gets is settled by the graph, not by this interface.
     */
    FeatureCoordinator getMembersInjector();

    LocaleManager getRepository();

    SessionRevampInteractor getClock();

    ProviderSet getProviderSet();

    ImageLoader provideImageLoader();

    /**
     * This is app.settings.SettingsComponent, a separate type from this interface.
     */
    SettingsComponent getPermissionChecker();
}
