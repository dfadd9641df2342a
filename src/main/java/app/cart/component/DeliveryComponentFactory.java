/*
 * Assembles the delivery screen component on top of a DeliveryScreen.ScreenHostListener host.
 * create rejects a null host and builds the component with a new WalletModule. The constructor
 * stores both, then runs initProviders, which caches a Cicerone provider from that module. Most
 * methods return a host dependency after a null check and keep nothing themselves. The profile
 * settings, wallet, notification and sync injectors instead bind the WalletModule to the cached
 * Cicerone, which consumerHandle() also returns. inject gives a ShoppingCartFragment the host's
 * item model.
 */
package app.cart.component;

import com.ixbevex.analytics.Analytics;
import app.datasource.ApiDataSource;
import app.api2.Fetcher;
import app.api2.Loader;
import app.api2.Lookup;
import app.api2.Mutator;
import app.api2.OrderCreator;
import app.api2.Submitter;
import app.authorization.ModelBinder;
import app.authorization.ShoppingCartFragment;
import app.callbacks4.AreaValidator;
import app.callbacks4.FlagSource;
import app.callbacks4.PhoneValidator;
import app.callbacks4.ProviderSet;
import app.callbacks4.ResultListener;
import app.callbacks4.ServiceProvider;
import app.cart2.CartContentsInteractor;
import app.cart.contents.RecommendationsService;
import app.cart2.CartModificationInteractorFactory;
import app.catalog.mapper.CatalogBlockMapper;
import tasks.CheckoutPublicKeyProvider;
import app.chat.state.ValueStream;
import app.config.AppConfig;
import app.core.args.KeyboardStatusRelay;
import app.core.args.Navigator;
import app.core.args.RingtonePlayer;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.core.viewmodel.ClientProvider;
import app.crashreporting.Logger;
import autocomplete.DataSource;
import app.identity.ContentUriHandler;
import images.ImageLoader;
import app.keystore.KeyStore2;
import app.loyalty.cache.LoyaltyInfoCache;
import app.loyalty.mapping.LoyaltyLevelToButtonTierConverter;
import app.loyalty.mapping.LoyaltyRewardItemFactory;
import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.core.model.interactor.location.LocationInteractor;
import app.merchant4.MerchantApi;
import app.merchant4.MerchantRepository;
import ru.terrakok.cicerone.Cicerone;
import app.offline.OfflineSyncSession;
import com.ixbevex.toyou.android.AppStateProvider;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import app.data.cache.CacheStore;
import app.provider2.PlacesRepository;
import app.repository3.FavoritesRepository;
import app.addcreditcard.Router;
import app.screen.ScreenComponents;
import app.services.GeoLocationProvider;
import com.ixbevex.core.model.data.service.PayNowService;
import app.settings.SettingsComponent;
import app.subscriptions.SubscriptionsInteractor;
import app.tracking2.FullScreenNotificationShower;
import app.time.SystemTimeInteractor;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.PaymentIconProvider;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;
import vibration.VibrationService;
import app.wallet.service.WalletTopUpService;
import tags.NotificationSettingsSource;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import interactor.SessionRevampInteractor;
import area.service.AreaService;
import cart.recommendation2.CartItemsSource;
import cart.recommendation2.CartRecommendations;
import cart.recommendation2.CartRecommendationsRepository;
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;
import inject.CachingProviders;
import dagger.internal.Preconditions;
import inject.ValueProvider;
import java.util.Locale;
import data.provider.InfoMessageFactoryProvider;
import schedule.Synchronizer;
import schedule.TimeSlotProvider;

public abstract class DeliveryComponentFactory {
  /**
   * Returns a new builder on each call. The builder holds nothing, so per-component state starts
   * in create.
   */
  public static DeliveryScreen.Component.Factory createFactory() {
      return new ComponentBuilder();
  }
  private static final class ComponentBuilder implements DeliveryScreen.Component.Factory {
    @Override
    public DeliveryScreen.Component create(final DeliveryScreen.ScreenHostListener p1) {
      // A null host throws NullPointerException here, before the WalletModule is allocated.
      Preconditions.checkNotNull(p1);
      // A fresh WalletModule per component, so the cached Cicerone is not shared across
      // components.
      return new ComponentImpl(new WalletModule(), p1);
    }
  }
  public DeliveryComponentFactory() {  }
  private static final class ComponentImpl extends DeliveryScreen.Component {
    /**
     * The host that backs every pass-through method; it is final, so it stays the same for the
     * component's lifetime.
     */
    private final DeliveryScreen.ScreenHostListener parent;
    /**
     * Kept so the four injectors bind against the same WalletModule that produced the cached
     * Cicerone.
     */
    private final WalletModule module;
    private final ComponentImpl self = this;
    /**
     * Assigned only in initProviders. consumerHandle() and the four injectors read it, so it must
     * be set before any of them is called.
     */
    private ValueProvider addressProvider;
    private ComponentImpl(final WalletModule p1, final DeliveryScreen.ScreenHostListener p2) {
      this.parent = p2;
      this.module = p1;
      // Runs after both fields are set, as the last step of construction.
      initProviders(p1, p2);
    }
    private void initProviders(final WalletModule p1, final DeliveryScreen.ScreenHostListener p2) {
      // Cached, so all injectors and consumerHandle() here share one Cicerone for the
      // component's lifetime.
      addressProvider = CachingProviders.cache(ClientProvider.of(p1));
    }
    /**
     * Only the item model is injected. A null from the host's itemModelProvider throws
     * NullPointerException before the fragment is changed.
     */
    private ShoppingCartFragment injectMembers(final ShoppingCartFragment p1) {
      ModelBinder.setItemModel(p1, Preconditions.checkNotNullFromComponent(parent.itemModelProvider()));
      return p1;
    }
    @Override
    public PayNowService payNowService() {
      // Each pass-through below keeps no copy: the host is asked on every call, and a null result
      // throws NullPointerException naming the component method.
      return Preconditions.checkNotNullFromComponent(parent.payNowService());
    }
    @Override
    public CartRecommendations cartRecommendations() {
      // Recommendations come from the host; this component does not combine them with the cart
      // items source.
      return Preconditions.checkNotNullFromComponent(parent.cartRecommendations());
    }
    @Override
    public CacheStore cacheStore() {
      return Preconditions.checkNotNullFromComponent(parent.cacheStore());
    }
    @Override
    public ValueStream valueStream() {
      return Preconditions.checkNotNullFromComponent(parent.valueStream());
    }
    @Override
    public Navigator navigator() {
      // The navigator is the host's, separate from the Cicerone this component caches.
      return Preconditions.checkNotNullFromComponent(parent.navigator());
    }
    @Override
    public InfoMessageFactoryProvider infoMessageFactoryProvider() {
      return Preconditions.checkNotNullFromComponent(parent.infoMessageFactoryProvider());
    }
    @Override
    public PaymentIconProvider paymentIconProvider() {
      return Preconditions.checkNotNullFromComponent(parent.paymentIconProvider());
    }
    @Override
    public OrderInteractor orderInteractor() {
      // Order interactor from the host; the component adds no order logic and has no injector for
      // orders.
      return Preconditions.checkNotNullFromComponent(parent.orderInteractor());
    }
    @Override
    public CartRecommendationsRepository cartRecommendationsRepository() {
      // Host pass-through; the repository and cartRecommendations() are fetched from the host
      // independently.
      return Preconditions.checkNotNullFromComponent(parent.cartRecommendationsRepository());
    }
    @Override
    public Fetcher fetcher() {
      return Preconditions.checkNotNullFromComponent(parent.fetcher());
    }
    @Override
    public Submitter submitter() {
      return Preconditions.checkNotNullFromComponent(parent.submitter());
    }
    @Override
    public CartItemsSource cartItemsSource() {
      // Host pass-through; the items source reaches callers exactly as the host returns it.
      return Preconditions.checkNotNullFromComponent(parent.cartItemsSource());
    }
    @Override
    public OrderCreator orderCreator() {
      return Preconditions.checkNotNullFromComponent(parent.orderCreator());
    }
    @Override
    public Locale locale() {
      // Read from the host at call time rather than captured when the component is built.
      return Preconditions.checkNotNullFromComponent(parent.locale());
    }
    @Override
    public Lookup lookup() {
      return Preconditions.checkNotNullFromComponent(parent.lookup());
    }
    @Override
    public SubscriptionsInteractor subscriptionsInteractor() {
      return Preconditions.checkNotNullFromComponent(parent.subscriptionsInteractor());
    }
    @Override
    public CatalogBlockMapper catalogBlockMapper() {
      // Host pass-through; no mapping is done in this class.
      return Preconditions.checkNotNullFromComponent(parent.catalogBlockMapper());
    }
    @Override
    public AppStateProvider appStateProvider() {
      // The app state provider is returned unchanged from the host at call time.
      return Preconditions.checkNotNullFromComponent(parent.appStateProvider());
    }
    @Override
    public LoyaltyRewardItemFactory loyaltyRewardItemFactory() {
      return Preconditions.checkNotNullFromComponent(parent.loyaltyRewardItemFactory());
    }
    @Override
    public FeatureCoordinator profileSettingsInjector() {
      // Each call builds a new injector from the module and the shared cached Cicerone.
      return ProfileSettingsBinding.bind(module, ((Cicerone) addressProvider.get()));
    }
    @Override
    public ScreenComponents screenComponents() {
      // Screen components come straight from the host and are not tied to the WalletModule.
      return Preconditions.checkNotNullFromComponent(parent.screenComponents());
    }
    @Override
    public DeliveryLocationsInteractor deliveryLocationsInteractor() {
      // Host pass-through; delivery locations are not resolved through the WalletModule.
      return Preconditions.checkNotNullFromComponent(parent.deliveryLocationsInteractor());
    }
    @Override
    public RecommendationsService recommendationsService() {
      return Preconditions.checkNotNullFromComponent(parent.recommendationsService());
    }
    @Override
    public AreaService areaService() {
      return Preconditions.checkNotNullFromComponent(parent.areaService());
    }
    @Override
    public FlagSource flagSource() {
      return Preconditions.checkNotNullFromComponent(parent.flagSource());
    }
    @Override
    public KeyStore2 keyStore() {
      // Returns the host's KeyStore2 unchanged after the null check.
      return Preconditions.checkNotNullFromComponent(parent.keyStore());
    }
    @Override
    public LocationInteractor locationInteractor() {
      return Preconditions.checkNotNullFromComponent(parent.locationInteractor());
    }
    @Override
    public ResultListener resultListener() {
      // Host pass-through; the result listener is handed on without being wrapped.
      return Preconditions.checkNotNullFromComponent(parent.resultListener());
    }
    @Override
    public AreaValidator areaValidator() {
      return Preconditions.checkNotNullFromComponent(parent.areaValidator());
    }
    @Override
    public DataSource dataSource() {
      return Preconditions.checkNotNullFromComponent(parent.dataSource());
    }
    @Override
    public FeatureCoordinator walletInjector() {
      // Uses the same Cicerone as the other wallet-module injectors.
      return WalletBinding.bind(module, ((Cicerone) addressProvider.get()));
    }
    @Override
    public PlacesRepository placesRepository() {
      return Preconditions.checkNotNullFromComponent(parent.placesRepository());
    }
    @Override
    public KeyboardStatusRelay keyboardStatusRelay() {
      return Preconditions.checkNotNullFromComponent(parent.keyboardStatusRelay());
    }
    @Override
    public VibrationService vibrationService() {
      return Preconditions.checkNotNullFromComponent(parent.vibrationService());
    }
    @Override
    public CartModificationInteractorFactory cartModificationInteractorFactory(
        ) {
      // The factory itself comes from the host; this component creates no interactors from it.
      return Preconditions.checkNotNullFromComponent(parent.cartModificationInteractorFactory());
    }
    @Override
    public ErrorHandler errorHandler() {
      return Preconditions.checkNotNullFromComponent(parent.errorHandler());
    }
    @Override
    public GeoLocationProvider geoLocationProvider() {
      // Location sources such as this one and locationInteractor() come from the host; the
      // component holds no location state.
      return Preconditions.checkNotNullFromComponent(parent.geoLocationProvider());
    }
    @Override
    public DateFormatter dateFormatter() {
      return Preconditions.checkNotNullFromComponent(parent.dateFormatter());
    }
    @Override
    public FavoritesRepository favoritesRepository() {
      // Host pass-through. Favorites, merchant and recommendation sources are all supplied by the
      // host rather than the module.
      return Preconditions.checkNotNullFromComponent(parent.favoritesRepository());
    }
    @Override
    public StringResolver stringResolver() {
      return Preconditions.checkNotNullFromComponent(parent.stringResolver());
    }
    @Override
    public OfflineSyncSession offlineSyncSession() {
      return Preconditions.checkNotNullFromComponent(parent.offlineSyncSession());
    }
    @Override
    public MerchantRepository merchantRepository() {
      return Preconditions.checkNotNullFromComponent(parent.merchantRepository());
    }
    @Override
    public SessionInteractor sessionInteractor() {
      // The session interactor is the host's, and this component has no session observable of its
      // own.
      return Preconditions.checkNotNullFromComponent(parent.sessionInteractor());
    }
    @Override
    public TimeSlotProvider timeSlotProvider() {
      // Time slots are supplied by the host; nothing here filters or orders them.
      return Preconditions.checkNotNullFromComponent(parent.timeSlotProvider());
    }
    @Override
    public LocaleManager localeSettings() {
      return Preconditions.checkNotNullFromComponent(parent.localeSettings());
    }
    @Override
    public ProviderSet providerSet() {
      // Host pass-through. As with the others, a missing binding surfaces here rather than later
      // in whatever object receives it.
      return Preconditions.checkNotNullFromComponent(parent.providerSet());
    }
    @Override
    public MerchantApi merchantApi() {
      return Preconditions.checkNotNullFromComponent(parent.merchantApi());
    }
    @Override
    public PhoneValidator phoneValidator() {
      return Preconditions.checkNotNullFromComponent(parent.phoneValidator());
    }
    @Override
    public NotificationSettingsSource notificationSettingsSource() {
      // Host pass-through. Notification settings come from the host, while notificationInjector()
      // is built from the module.
      return Preconditions.checkNotNullFromComponent(parent.notificationSettingsSource());
    }
    @Override
    public Logger logger() {
      return Preconditions.checkNotNullFromComponent(parent.logger());
    }
    @Override
    public WalletTopUpService walletTopUpService() {
      // Host pass-through; the top-up service, like the other payment objects here, is never built
      // locally.
      return Preconditions.checkNotNullFromComponent(parent.walletTopUpService());
    }
    @Override
    public LoyaltyInfoCache loyaltyInfoCache() {
      return Preconditions.checkNotNullFromComponent(parent.loyaltyInfoCache());
    }
    @Override
    public Synchronizer synchronizer() {
      // Host pass-through, separate from syncInjector, which is built from the WalletModule
      // instead.
      return Preconditions.checkNotNullFromComponent(parent.synchronizer());
    }
    @Override
    public CartContentsInteractor cartContentsInteractor() {
      return Preconditions.checkNotNullFromComponent(parent.cartContentsInteractor());
    }
    @Override
    public SettingsComponent settingsComponent() {
      // The settings component is the host's own, returned without change.
      return Preconditions.checkNotNullFromComponent(parent.settingsComponent());
    }
    @Override
    public LoyaltyLevelToButtonTierConverter loyaltyLevelToButtonTierConverter(
        ) {
      // Host pass-through; the converter is returned as is, with no loyalty logic in this class.
      return Preconditions.checkNotNullFromComponent(parent.loyaltyLevelToButtonTierConverter());
    }
    @Override
    public ServiceProvider serviceProvider() {
      return Preconditions.checkNotNullFromComponent(parent.serviceProvider());
    }
    @Override
    public AppConfig appConfig() {
      // The app config is read from the host on each call and not cached here.
      return Preconditions.checkNotNullFromComponent(parent.appConfig());
    }
    @Override
    public ContentUriHandler contentUriHandler() {
      return Preconditions.checkNotNullFromComponent(parent.contentUriHandler());
    }
    @Override
    public SessionRevampInteractor sessionRevampInteractor() {
      return Preconditions.checkNotNullFromComponent(parent.sessionRevampInteractor());
    }
    @Override
    public PaymentPartFormatter paymentPartFormatter() {
      return Preconditions.checkNotNullFromComponent(parent.paymentPartFormatter());
    }
    @Override
    public Analytics analytics() {
      return Preconditions.checkNotNullFromComponent(parent.analytics());
    }
    @Override
    public ImageLoader imageLoader() {
      // Image loading belongs to the host; this component only forwards the loader.
      return Preconditions.checkNotNullFromComponent(parent.imageLoader());
    }
    @Override
    public FeatureCoordinator notificationInjector() {
      // Notification injector, bound to the same WalletModule and cached Cicerone as
      // walletInjector and profileSettingsInjector.
      return NotificationBinding.bind(module, ((Cicerone) addressProvider.get()));
    }
    @Override
    public CheckoutPublicKeyProvider checkoutPublicKeyProvider() {
      // Host pass-through; the public key provider is returned as the host supplies it.
      return Preconditions.checkNotNullFromComponent(parent.checkoutPublicKeyProvider());
    }
    @Override
    public Cicerone consumerHandle() {
      // The raw provider returns Object, so this cast assumes ClientProvider yields a Cicerone;
      // another type throws ClassCastException.
      return ((Cicerone) addressProvider.get());
    }
    @Override
    public ApiDataSource apiDataSource() {
      return Preconditions.checkNotNullFromComponent(parent.apiDataSource());
    }
    @Override
    public void inject(final ShoppingCartFragment p1) {
      // The injectMembers result is dropped because the fragment is changed in place.
      injectMembers(p1);
    }
    @Override
    public FullScreenNotificationShower fullScreenNotificationShower() {
      return Preconditions.checkNotNullFromComponent(parent.fullScreenNotificationShower());
    }
    @Override
    public Router router() {
      // The router is the host's, not derived from the cached Cicerone.
      return Preconditions.checkNotNullFromComponent(parent.router());
    }
    @Override
    public RingtonePlayer ringtonePlayer() {
      return Preconditions.checkNotNullFromComponent(parent.ringtonePlayer());
    }
    @Override
    public Mutator mutator() {
      // Host pass-through, like fetcher(), submitter(), lookup() and loader().
      return Preconditions.checkNotNullFromComponent(parent.mutator());
    }
    @Override
    public FeatureCoordinator syncInjector() {
      // Fourth injector on the shared Cicerone, so all four injectors and consumerHandle() hold
      // one Cicerone instance for this component.
      return SyncBinding.bind(module, ((Cicerone) addressProvider.get()));
    }
    @Override
    public SystemTimeInteractor systemTimeInteractor() {
      return Preconditions.checkNotNullFromComponent(parent.systemTimeInteractor());
    }
    @Override
    public Loader loader() {
      // Final pass-through; a null loader from the host throws NullPointerException here.
      return Preconditions.checkNotNullFromComponent(parent.loader());
    }
  }
}
