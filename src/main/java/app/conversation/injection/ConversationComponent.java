/*
 * Declares what the conversation component hands out: the shared services also seen in the other
 * component interfaces, plus conversation types such as ChatRepository, ErrorCallback,
 * MessageTextFormatter, ConversationWidgetFactory and ConversationDependency, and a few plain
 * values. Many getter names do not match their return types, so callers must choose a method by
 * its type and not by its name. The interface holds no state and needs no call order.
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
import app.api2.Loader;
import app.subscriptions.SubscriptionsInteractor;
import com.ixbevex.toyou.android.AppStateProvider;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.chat.ui.MessageTextFormatter;
import app.chat4.ChatRepository;
import app.error2.ErrorCallback;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ResourceManager;
import app.offline.OfflineSyncSession;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import schedule.TimeSlotProvider;
import schedule.Synchronizer;
import com.ixbevex.core.model.data.locale.LocaleManager;
import app.callbacks4.ProviderSet;
import app.callbacks4.PhoneValidator;
import app.crashreporting.Logger;
import app.wallet.service.WalletTopUpService;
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
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;
import app.service3.TeldaNorInteractor;
import com.ixbevex.core.model.data.service.PayNowService;
import conversationdeps.ConversationDependency;
import java.util.List;
import com.ixbevex.chat.coreui.ui.conversation.ConversationWidgetFactory;

public interface ConversationComponent {

    Lookup getLookup();

    /**
     * This returns a raw List, as provideEntries does, so the compiler does not check the element
     * type and callers must cast the entries themselves.
     */
    List provideItems();

    /**
     * The name speaks of email but the type is TeldaNorInteractor; several getters here work the
     * same way, so go by the return type.
     */
    TeldaNorInteractor getEmailSender();

    SettingsComponent getPermissionChecker();

    DeliveryLocationsInteractor getDeliveryLocationsInteractor();

    ContentUriHandler getBitmapPool();

    Mutator getCacheFactory();

    PaymentIconProvider getPaymentIconProvider();

    ApiDataSource getCurrencyFormatter();

    Navigator getNavigator();

    LocaleManager getRepository();

    ProviderSet getProviderSet();

    Loader getRetryPolicy();

    ChatRepository getChatRepository();

    /**
     * A plain String binding; with no qualifier on the method, the graph must supply exactly one
     * unqualified String.
     */
    String provideText();

    DateFormatter getDateFormatter();

    OfflineSyncSession getAnalytics();

    InfoMessageFactoryProvider getImageLoader();

    OrderInteractor getOrderInteractor();

    ErrorHandler getFavouritesFlow();

    SystemTimeInteractor getDownloader();

    CacheStore getTheme();

    SessionInteractor getSessionInteractor();

    SubscriptionsInteractor getSubscriptionsInteractor();

    TimeSlotProvider getTimeSlotProvider();

    PhoneValidator getFeatureFlags3();

    Synchronizer getFeatureFlags5();

    List provideEntries();

    /**
     * A primitive boolean; Dagger treats boolean and Boolean as the same key, so the graph must
     * bind one of them.
     */
    boolean isEnabled();

    ServiceProvider getDeepLinkParser();

    Fetcher getFetcher();

    ErrorCallback getErrorCallback();

    WalletTopUpService getBillingClient();

    ImageLoader provideImageLoader();

    OrderCreator getOrderCreator();

    Submitter getSubmitter();

    MessageTextFormatter getMessageTextFormatter();

    ConversationWidgetFactory provideConversationUi();

    CheckoutPublicKeyProvider getMapProvider();

    PaymentPartFormatter getLocaleStore();

    AppStateProvider getAppStateProvider();

    Logger getImageCache();

    RingtonePlayer getNotifier();

    ResourceManager getSettings2();

    SessionRevampInteractor getClock();

    FullScreenNotificationShower getRemoteConfig();

    PayNowService getSessionStore();

    /**
     * The coordinator lookup factories in this package produce this same FeatureCoordinator type,
     * so the surrounding graph must keep them apart; nothing in this interface does.
     */
    FeatureCoordinator getMembersInjector();

    /**
     * Of the interfaces in this package, only this one exposes ConversationDependency.
     */
    ConversationDependency getConversationDependency();

}
