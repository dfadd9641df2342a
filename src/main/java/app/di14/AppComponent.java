/*
 * Declares the dependencies that a product feature component exposes, each through a method that
 * takes no arguments and returns one service, repository, formatter or coordinator.
 * ComponentFactory's AppComponentImpl overrides methods with these names. Each override forwards
 * to the ScreenFactory.ProductView method of the same name and throws NullPointerException if that
 * method returns null. Whether two calls return the same object therefore depends on the view. The
 * interface holds no state and needs no call order.
 */
package app.di14;

import com.ixbevex.core.model.data.service.PayNowService;
import app.time.SystemTimeInteractor;
import app.datasource.ApiDataSource;
import com.ixbevex.core.model.interactor.appupdate.AppUpdateInteractor;
import tasks.CheckoutPublicKeyProvider;
import images.ImageLoader;
import chat.ChatExternalInteractor;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import interactor.SessionRevampInteractor;
import app.subscriptions.SubscriptionsInteractor;
import com.ixbevex.toyou.android.AppStateProvider;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import recommendation.RecommendationRepository;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.api2.Fetcher;
import app.api2.Loader;
import app.api2.Lookup;
import app.api2.Mutator;
import app.api2.OrderCreator;
import app.api2.Submitter;
import app.callbacks4.AreaValidator;
import app.callbacks4.FlagSource;
import app.callbacks4.MediaStorage;
import app.callbacks4.PhoneValidator;
import app.callbacks4.ProviderSet;
import app.callbacks4.ResultListener;
import app.callbacks4.ServiceProvider;
import app.cart2.CartModificationInteractorFactory;
import app.catalog.mapper.CatalogBlockMapper;
import app.chat.state.ValueStream;
import app.chat4.ChatRepository;
import app.core.args.KeyboardStatusRelay;
import app.core.args.Navigator;
import app.core.args.RingtonePlayer;
import app.crashreporting.Logger;
import app.dispatch.BaseDispatchedUseCase;
import app.identity.ContentUriHandler;
import app.keystore.KeyStore2;
import com.ixbevex.core.model.data.locale.LocaleManager;
import app.meta.AppInfo;
import app.merchant4.MerchantApi;
import app.merchant4.MerchantRepository;
import app.offline.OfflineSyncSession;
import app.data.cache.CacheStore;
import app.platform.PackageNameSource;
import app.repository3.FavoritesRepository;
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
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;
import data.provider.InfoMessageFactoryProvider;
import app.cart2.CartContentsInteractor;
import vibration.VibrationService;
import autocomplete.DataSource;
import app.service3.TeldaNorInteractor;
import schedule.Synchronizer;
import schedule.TimeSlotProvider;
import app.provider2.PlacesRepository;
import com.ixbevex.core.model.interactor.location.LocationInteractor;

/**
 * It has 66 accessors. membersInjector is the one that AppComponentImpl does not override, though
 * its injectFields calls the view's method of that name.
 */
public interface AppComponent {
    PayNowService payNowService();
    CacheStore cacheStore();
    ValueStream valueStream();
    Navigator navigator();
    PackageNameSource packageNameSource();
    InfoMessageFactoryProvider infoMessageFactoryProvider();
    PaymentIconProvider paymentIconProvider();
    OrderInteractor orderInteractor();
    Fetcher fetcher();
    Submitter submitter();
    /**
     * The return type is the base class BaseDispatchedUseCase, so callers see only what that base
     * declares.
     */
    BaseDispatchedUseCase dispatchedUseCase();
    OrderCreator orderCreator();
    Lookup lookup();
    SubscriptionsInteractor subscriptionsInteractor();
    CatalogBlockMapper catalogBlockMapper();
    AppStateProvider appStateProvider();
    ScreenComponents screenComponents();
    DeliveryLocationsInteractor deliveryLocationsInteractor();
    AreaService areaService();
    FlagSource flagSource();
    KeyStore2 keyStore();
    LocationInteractor locationInteractor();
    ResultListener resultListener();
    AreaValidator areaValidator();
    RecommendationRepository recommendationRepository();
    DataSource dataSource();
    PlacesRepository placesRepository();
    KeyboardStatusRelay keyboardStatusRelay();
    VibrationService vibrationService();
    CartModificationInteractorFactory cartModificationInteractorFactory();
    TeldaNorInteractor teldaNorInteractor();
    ErrorHandler errorHandler();
    DateFormatter dateFormatter();
    FavoritesRepository favoritesRepository();
    StringResolver stringResolver();
    ChatRepository chatRepository();
    OfflineSyncSession offlineSyncSession();
    MerchantRepository merchantRepository();
    /**
     * In ComponentFactory, the view's sessionInteractor also fills the ProductFeatureFragment's
     * productTracker field during injection.
     */
    SessionInteractor sessionInteractor();
    MediaStorage mediaStorage();
    TimeSlotProvider timeSlotProvider();
    /**
     * The name and the type differ: this returns a LocaleManager.
     */
    LocaleManager localeSettings();
    AppInfo appInfo();
    ProviderSet providerSet();
    MerchantApi merchantApi();
    PhoneValidator phoneValidator();
    Logger logger();
    WalletTopUpService walletTopUpService();
    /**
     * Returns a FeatureCoordinator. ComponentFactory reads the view's method of this name to set
     * the fragment's coordinator field, and a null result there throws.
     */
    FeatureCoordinator membersInjector();
    Synchronizer synchronizer();
    CartContentsInteractor cartContentsInteractor();
    ChatExternalInteractor chatExternalInteractor();
    /**
     * Returns a whole SettingsComponent rather than a single service.
     */
    SettingsComponent settingsComponent();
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
    Mutator mutator();
    SystemTimeInteractor systemTimeInteractor();
    /**
     * Like every method here it takes no arguments. Any method added to this interface needs an
     * implementation in every class that implements it.
     */
    Loader loader();
}
