/*
 * Declares, as no-argument getters, values the product details graph needs from its host. In the
 * component implementation, all but two of these are also returned to callers: each override reads
 * the same-named getter on its dependencies object and rejects a null result. The overrides cache
 * nothing, so two calls return the same object only when the host's getter does.
 */
package app.inject4;

import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.PaymentIconProvider;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;
import app.core.args.KeyboardStatusRelay;
import app.core.args.Navigator;
import app.core.args.RingtonePlayer;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.core.model.data.service.PayNowService;
import app.data.cache.CacheStore;
import com.ixbevex.toyou.android.AppStateProvider;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import app.platform.PackageNameSource;
import data.provider.InfoMessageFactoryProvider;
import app.api2.Fetcher;
import app.api2.Loader;
import app.api2.Lookup;
import app.api2.Mutator;
import app.api2.OrderCreator;
import app.api2.Submitter;
import app.chat4.ChatRepository;
import app.offline.OfflineSyncSession;
import app.merchant4.MerchantRepository;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import interactor.SessionRevampInteractor;
import schedule.TimeSlotProvider;
import com.ixbevex.core.model.data.locale.LocaleManager;
import app.callbacks4.ProviderSet;
import app.callbacks4.PhoneValidator;
import app.crashreporting.Logger;
import app.wallet.service.WalletTopUpService;
import schedule.Synchronizer;
import app.cart2.CartContentsInteractor;
import chat.ChatExternalInteractor;
import app.settings.SettingsComponent;
import app.callbacks4.ServiceProvider;
import app.identity.ContentUriHandler;
import images.ImageLoader;
import tasks.CheckoutPublicKeyProvider;
import app.datasource.ApiDataSource;
import app.tracking2.FullScreenNotificationShower;
import app.subscriptions.SubscriptionsInteractor;
import app.screen.ScreenComponents;
import vibration.VibrationService;
import app.time.SystemTimeInteractor;

/**
 * Contract for what the product details graph reads from its host. Several getter names do not
 * match their return types, so callers should go by the type. The component implementation passes
 * these values through dagger.internal.Preconditions.d, and getDeviceInfoProvider and getAppStateProvider are used only
 * inside the graph. Renaming a method here breaks every call site and every implementation
 * together.
 */
public interface ProductDetailsAppComponent {
    /**
     * Read twice inside the graph: by the component's own getNavigator override, and by an adapter
     * whose value is wrapped into the api client provider behind the scoped cart provider.
     */
    PayNowService getNavigator();

    CacheStore getTheme();

    /**
     * Supplies a FeatureCoordinator despite the name. It feeds the cart repository setter and the
     * order event bridge.
     */
    FeatureCoordinator getDeviceInfoProvider();

    Navigator getSessionStore();

    /**
     * Read through an adapter provider that is one of the eight inputs to the scoped presenter
     * behind the product details use case.
     */
    AppStateProvider getAppStateProvider();

    PackageNameSource getPackageNameSource();

    InfoMessageFactoryProvider getInfoMessageFactoryProvider();

    PaymentIconProvider getPaymentIconProvider();

    OrderInteractor getOrderInteractor();

    Fetcher getFetcher();

    Submitter getSubmitter();

    OrderCreator getOrderCreator();

    Lookup getLookup();

    SubscriptionsInteractor getSubscriptionsInteractor();

    ScreenComponents getScreenComponents();

    KeyboardStatusRelay getKeyboardStatusRelay();

    VibrationService getVibrationService();

    ErrorHandler getErrorHandler();

    /**
     * One host value backs three uses: both date formatter overrides in the component, and the
     * formatter set on each injected fragment.
     */
    DateFormatter getDefaultDateFormatter();

    /**
     * Besides the pass-through override, each fragment injection reads this afresh for the
     * fragment and again for the courier action handler it builds.
     */
    StringResolver getStringResolver();

    ChatRepository getChatRepository();

    /**
     * Reaches the fragment directly and also reaches the scoped presenter provider through an
     * adapter, so the host may be asked for it more than once.
     */
    OfflineSyncSession getAnalytics();

    MerchantRepository getMerchantRepository();

    SessionInteractor getSessionInteractor();

    TimeSlotProvider getTimeSlotProvider();

    /**
     * Feeds the fragment, the presenter constructor and an adapter behind the fly animation
     * provider, each read being a separate call to the host.
     */
    LocaleManager getRepository();

    ProviderSet getProviderSet();

    PhoneValidator getPhoneValidator();

    Logger getLogger();

    WalletTopUpService getWalletTopUpService();

    Synchronizer getSynchronizer();

    CartContentsInteractor getCartContentsInteractor();

    ChatExternalInteractor getChatExternalInteractor();

    SettingsComponent getPermissionChecker();

    /**
     * One adapter serves both the scoped product options presenter and the product screen factory.
     */
    ServiceProvider getServiceProvider();

    ContentUriHandler getContentUriHandler();

    SessionRevampInteractor getSessionRevampInteractor();

    PaymentPartFormatter getPaymentPartFormatter();

    ImageLoader getImageLoader();

    CheckoutPublicKeyProvider getCheckoutPublicKeyProvider();

    ApiDataSource getApiDataSource();

    /**
     * Read through an adapter that feeds both the scoped loyalty backend and the scoped bundle use
     * case.
     */
    FullScreenNotificationShower getRemoteConfig();

    RingtonePlayer getNotifier();

    Mutator getMutator();

    SystemTimeInteractor getSystemTimeInteractor();

    Loader getRetryPolicy();
}
