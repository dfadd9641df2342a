/*
 * Declares the shared services a component exposes, each as a no-argument getter: payment, order,
 * cart and subscription services, session and time helpers, formatting, navigation and error
 * handling. The interface holds no state and needs no call order; whether a getter returns a new
 * or a shared instance is up to the implementation. In ComponentFactory, ComponentImpl defines
 * most of these names by reading the same-named getter on its parent component and throwing
 * NullPointerException when that returns null.
 */
package injection;

import app.api2.Fetcher;
import app.api2.Loader;
import app.api2.Lookup;
import app.api2.Mutator;
import app.api2.OrderCreator;
import app.api2.Submitter;
import app.core.args.Navigator;
import app.core.args.RingtonePlayer;
import app.data.cache.CacheStore;
import app.callbacks4.PhoneValidator;
import app.callbacks4.ProviderSet;
import app.callbacks4.ServiceProvider;
import app.cart2.CartContentsInteractor;
import tasks.CheckoutPublicKeyProvider;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.crashreporting.Logger;
import app.datasource.ApiDataSource;
import app.identity.ContentUriHandler;
import images.ImageLoader;
import com.ixbevex.toyou.android.AppStateProvider;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import com.ixbevex.core.model.data.locale.LocaleManager;
import schedule.Synchronizer;
import schedule.TimeSlotProvider;
import app.offline.OfflineSyncSession;
import com.ixbevex.core.model.interactor.delivery.TimeCorrectionInteractor;
import com.ixbevex.core.model.data.service.PayNowService;
import app.settings.SettingsComponent;
import app.subscriptions.SubscriptionsInteractor;
import app.time.SystemTimeInteractor;
import app.tracking2.FullScreenNotificationShower;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import interactor.SessionRevampInteractor;
import app.wallet.service.WalletTopUpService;

public interface AppComponent {
    /**
     * ComponentFactory reads a parent getter of this name through AnalyticsProvider and also
     * passes its result straight to ActiveOrdersPresenter.
     */
    PayNowService payNowService();

    Logger logger();

    Navigator navigator();

    CacheStore cacheStore();

    OrderInteractor orderInteractor();

    Lookup lookup();

    Loader loader();

    Mutator mutator();

    OrderCreator orderCreator();

    SubscriptionsInteractor subscriptionsInteractor();

    /**
     * ComponentFactory reads a parent getter of this name through SettingsProvider, not through a
     * same-named override.
     */
    AppStateProvider appStateProvider();

    /**
     * Also read through NavigatorProvider in ComponentFactory.
     */
    ErrorHandler errorHandler();

    DateFormatter dateFormatter();

    StringResolver stringResolver();

    /**
     * ComponentFactory supplies this through CrashReporterProvider, and injection stores it in the
     * fragment's notificationManager field.
     */
    OfflineSyncSession offlineSyncSession();

    SessionInteractor sessionInteractor();

    TimeSlotProvider timeSlotProvider();

    LocaleManager localeSettings();

    ServiceProvider serviceProvider();

    ProviderSet providerSet();

    TimeCorrectionInteractor timeCorrectionInteractor();

    WalletTopUpService walletTopUpService();

    Synchronizer synchronizer();

    CartContentsInteractor cartContentsInteractor();

    SettingsComponent settingsComponent();

    PhoneValidator phoneValidator();

    ContentUriHandler contentUriHandler();

    SessionRevampInteractor sessionRevampInteractor();

    PaymentPartFormatter paymentPartFormatter();

    ImageLoader imageLoader();

    CheckoutPublicKeyProvider checkoutPublicKeyProvider();

    ApiDataSource apiDataSource();

    /**
     * In ComponentFactory this feeds loggerBackendProvider and bundleFactoryProvider through
     * MetricsProvider.
     */
    FullScreenNotificationShower fullScreenNotificationShower();

    /**
     * Only a single unqualified FeatureCoordinator is exposed. The variants resolved through
     * PayNowCoordinatorProvider are supplied separately, by ComponentImpl.
     */
    FeatureCoordinator coordinator();

    RingtonePlayer ringtonePlayer();

    Submitter submitter();

    SystemTimeInteractor systemTimeInteractor();

    Fetcher fetcher();
}
