/*
 * Read-only catalogue of application-wide dependencies: every method takes no arguments and
 * returns one object. It holds no creation logic, so scope, laziness and nullness of each result
 * rest with the implementation. Several return types are the same ones that ComponentFactory's
 * adapters pull out of NavigationDependencies, including KeyStore2, DateFormatter, StringResolver,
 * ErrorHandler, VibrationService, LocaleManager and FeatureCoordinator.
 */
package app.injection6;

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
import app.cart2.CartModificationInteractorFactory;
import app.core.args.Navigator;
import app.core.args.RingtonePlayer;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.crashreporting.Logger;
import app.driver.DriverLocationService;
import app.identity.ContentUriHandler;
import com.ixbevex.core.model.data.locale.LocaleManager;
import app.lookup.ResourceResolver;
import app.meta.AppInfo;
import app.offline.OfflineSyncSession;
import app.data.cache.CacheStore;
import app.screen.ScreenComponents;
import app.settings.SettingsComponent;
import app.tracking2.FullScreenNotificationShower;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.PaymentIconProvider;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;
import app.wallet.service.WalletTopUpService;
import area.service.AreaService;
import app.cart2.CartContentsInteractor;
import com.ixbevex.core.model.interactor.delivery.TimeCorrectionInteractor;
import chat.ChatExternalInteractor;
import tasks.CheckoutPublicKeyProvider;
import data.provider.InfoMessageFactoryProvider;
import digital.DigitalOrderInteractor;
import flow.Flow3;
import images.ImageLoader;
import tags.NotificationSettingsSource;
import com.ixbevex.toyou.android.AppStateProvider;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import paynow.GeoLocationProvider;
import com.ixbevex.core.model.data.service.PayNowService;
import app.keystore.KeyStore2;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import interactor.SessionRevampInteractor;
import app.subscriptions.SubscriptionsInteractor;
import app.time.SystemTimeInteractor;
import schedule.Synchronizer;
import schedule.TimeSlotProvider;
import com.ixbevex.core.model.interactor.appupdate.AppUpdateInteractor;
import vibration.VibrationService;
import com.ixbevex.core.model.data.download.OrderVideoManager;

public interface ComponentGraph {

    PayNowService payNowService();

    CacheStore cacheStore();

    Flow3 flow3();

    Navigator navigator();

    /**
     * Returns a FeatureCoordinator, the type that ResolverOne through ResolverEleven produce and
     * DependencyInjector assigns; which coordinator comes back is left to the implementation.
     */
    FeatureCoordinator membersInjector();

    InfoMessageFactoryProvider infoMessageFactoryProvider();

    PaymentIconProvider paymentIconProvider();

    DriverLocationService driverLocationService();

    OrderInteractor orderInteractor();

    Fetcher fetcher();

    TimeCorrectionInteractor timeCorrectionInteractor();

    Submitter submitter();

    OrderCreator orderCreator();

    Lookup lookup();

    SubscriptionsInteractor subscriptionsInteractor();

    AppStateProvider appStateProvider();

    ScreenComponents screenComponents();

    AreaService areaService();

    /**
     * KeyStore2 is also the type ComponentFactory's EventProvider reads through getHttpClient2()
     * for the event dispatcher.
     */
    KeyStore2 keyStore();

    OrderVideoManager orderVideoManager();

    /**
     * VibrationService is the type ComponentFactory's ScheduleProvider supplies to
     * AddToCartFactory and CatalogViewModelFactory.
     */
    VibrationService vibrationService();

    /**
     * The same type ComponentFactory's EnvironmentProvider hands to CatalogViewModelFactory.
     */
    CartModificationInteractorFactory cartModificationInteractorFactory();

    DigitalOrderInteractor teldaNorInteractor();

    /**
     * ErrorHandler matches what ComponentFactory's AccountProvider yields for AddToCartFactory and
     * CatalogViewModelFactory.
     */
    ErrorHandler errorHandler();

    GeoLocationProvider geoLocationProvider();

    /**
     * DateFormatter is the type ComponentFactory's PreferencesProvider passes to its mapper and
     * order factories.
     */
    DateFormatter dateFormatter();

    /**
     * StringResolver is the type ComponentFactory's LoggerProvider passes to the catalog and item
     * mappers.
     */
    StringResolver stringResolver();

    OfflineSyncSession offlineSyncSession();

    SessionInteractor sessionInteractor();

    TimeSlotProvider timeSlotProvider();

    /**
     * LocaleManager is the type ComponentFactory's SessionProvider reads through getRepository()
     * to feed GlideFlyAnimationFactory.
     */
    LocaleManager localeSettings();

    AppInfo appInfo();

    ProviderSet providerSet();

    PhoneValidator phoneValidator();

    NotificationSettingsSource notificationSettingsSource();

    Logger logger();

    WalletTopUpService walletTopUpService();

    Synchronizer synchronizer();

    CartContentsInteractor cartContentsInteractor();

    ChatExternalInteractor chatExternalInteractor();

    SettingsComponent settingsComponent();

    /**
     * This is app.callbacks4.ServiceProvider, the type ComponentFactory's CacheProvider supplies,
     * not the nested adapter class of the same simple name there.
     */
    ServiceProvider serviceProvider();

    ContentUriHandler contentUriHandler();

    SessionRevampInteractor sessionRevampInteractor();

    PaymentPartFormatter paymentPartFormatter();

    ImageLoader imageLoader();

    CheckoutPublicKeyProvider checkoutPublicKeyProvider();

    AppUpdateInteractor appUpdateInteractor();

    ApiDataSource apiDataSource();

    FullScreenNotificationShower fullScreenNotificationShower();

    RingtonePlayer ringtonePlayer();

    ResourceResolver resourceResolver();

    Mutator mutator();

    SystemTimeInteractor systemTimeInteractor();

    Loader loader();
}
