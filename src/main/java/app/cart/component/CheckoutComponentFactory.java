/*
 * Assembles the checkout-side component on top of an AppComponent.Parent. createFactory returns a
 * builder whose create rejects a null parent and builds the component with new SessionModule and
 * CheckoutModule instances. The constructor stores the parent and the module, then calls
 * initProviders. initProviders must run before any provider-backed method, because the session,
 * settings and Cicerone providers are only set there. Most methods pass a parent dependency
 * straight through with a null check. The six feature injectors combine the CheckoutModule with
 * the one cached Cicerone. inject fills a MerchantFragment from the parent and the cached settings
 * provider.
 */
package app.cart.component;

import app.datasource.ApiDataSource;
import app.api2.Fetcher;
import app.api2.Loader;
import app.api2.Lookup;
import app.api2.Mutator;
import app.api2.OrderCreator;
import app.api2.Submitter;
import com.ixbevex.analytics.Analytics;
import app.authorization.MerchantFragment;
import app.authorization.ViewModelBinder;
import app.cart2.CartContentsInteractor;
import tasks.CheckoutPublicKeyProvider;
import app.chat.state.ValueStream;
import app.core.args.KeyboardStatusRelay;
import app.core.args.Navigator;
import app.core.args.RingtonePlayer;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.core.viewmodel.ClientProvider;
import autocomplete.DataSource;
import images.ImageLoader;
import app.identity.ContentUriHandler;
import com.ixbevex.core.model.interactor.location.LocationInteractor;
import app.loyalty.cache.LoyaltyInfoCache;
import app.loyalty.mapping.LoyaltyRewardItemFactory;
import ru.terrakok.cicerone.Cicerone;
import app.offline.OfflineSyncSession;
import com.ixbevex.toyou.android.AppStateProvider;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import app.data.cache.CacheStore;
import app.provider2.PlacesRepository;
import io.reactivex.Observable;
import app.addcreditcard.Router;
import app.services.GeoLocationProvider;
import com.ixbevex.core.model.data.service.PayNowService;
import app.settings.SettingsComponent;
import app.subscriptions.SubscriptionsInteractor;
import app.time.SystemTimeInteractor;
import app.tracking2.FullScreenNotificationShower;
import tags.NotificationSettingsSource;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import interactor.SessionRevampInteractor;
import com.ixbevex.core.model.data.locale.LocaleManager;
import app.crashreporting.Logger;
import app.callbacks4.AreaValidator;
import app.callbacks4.FlagSource;
import app.callbacks4.PhoneValidator;
import app.callbacks4.ProviderSet;
import app.callbacks4.ResultListener;
import app.callbacks4.ServiceProvider;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.PaymentIconProvider;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;
import app.wallet.service.WalletTopUpService;
import area.service.AreaService;
import cart.recommendation2.CartItemsSource;
import cart.recommendation2.CartRecommendations;
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;
import inject.CachingProviders;
import dagger.internal.Preconditions;
import inject.ValueProvider;
import java.util.Locale;
import data.provider.InfoMessageFactoryProvider;
import schedule.Synchronizer;
import schedule.TimeSlotProvider;
import app.di4.CheckoutModule;

public abstract class CheckoutComponentFactory {
  /**
   * Each call returns a new builder, and a builder keeps no fields, so any of them can create
   * components.
   */
  public static AppComponent.CheckoutComponent.Factory createFactory() {
      return new ComponentBuilder();
  }
  private static final class ComponentBuilder implements AppComponent.CheckoutComponent.Factory {
    @Override
    public AppComponent.CheckoutComponent create(final AppComponent.Parent p1) {
      // A null parent throws NullPointerException here, before either module is allocated.
      Preconditions.checkNotNull(p1);
      // Both modules are created per component, so the providers cached from them belong to this
      // component alone. The SessionModule is used only during construction and is not kept.
      return new ComponentImpl(new AppComponent.SessionModule(), new CheckoutModule(), p1);
    }
  }
  public CheckoutComponentFactory() {  }
  private static final class ComponentImpl extends AppComponent.CheckoutComponent {
    /**
     * Kept after construction because every feature injector binds against this same
     * CheckoutModule instance.
     */
    private final CheckoutModule module;
    /**
     * Source of all pass-through dependencies; it is final, so it is set once and never replaced.
     */
    private final AppComponent.Parent parent;
    private final ComponentImpl self = this;
    /**
     * Assigned only in initProviders; observable() casts its value to Observable.
     */
    private ValueProvider sessionProvider;
    /**
     * Assigned only in initProviders; read by consumerHandle() and all six feature injectors.
     */
    private ValueProvider contextProvider;
    private ComponentImpl(final AppComponent.SessionModule p1, final CheckoutModule p2,
        final AppComponent.Parent p3) {
      this.parent = p3;
      this.module = p2;
      // Runs after both fields are set. Until it returns, all three provider fields are null, and
      // any provider-backed method would throw.
      initProviders(p1, p2, p3);
    }
    /**
     * Backs both the session provider and the MerchantFragment callback. It is declared after the
     * constructor but assigned within initProviders like the others.
     */
    private ValueProvider settingsProvider;
    private void initProviders(final AppComponent.SessionModule p1, final CheckoutModule p2,
        final AppComponent.Parent p3) {
      // Java evaluates the inner assignment first, so settingsProvider is cached and stored before
      // AccountViewBinding.create receives it. The session provider therefore depends on that same
      // cached settings instance rather than a second one.
      sessionProvider = CachingProviders.cache(AccountViewBinding.create(p1, settingsProvider = CachingProviders.cache(SessionProvider.create(p1))));
      // Cached, so every injector and consumerHandle() call in this component gets the same
      // Cicerone.
      contextProvider = CachingProviders.cache(ClientProvider.of(p2));
    }
    /**
     * The view model comes from the parent's notification injector, and the callback comes from
     * the component's own settings provider, not from valueStream(). A null notification injector
     * throws before the callback is set.
     */
    private MerchantFragment injectMembers(final MerchantFragment p1) {
      ViewModelBinder.setViewModel(p1, Preconditions.checkNotNullFromComponent(parent.notificationInjector()));
      // The raw provider returns Object, so the cast assumes a ValueStream; any other type throws
      // ClassCastException at this point.
      ViewModelBinder.setCallback(p1, ((ValueStream) settingsProvider.get()));
      return p1;
    }
    @Override
    public PayNowService payNowService() {
      // Like every pass-through in this class, it caches nothing: each call asks the parent again,
      // and a null result throws NullPointerException with a message naming the component method.
      return Preconditions.checkNotNullFromComponent(parent.payNowService());
    }
    @Override
    public CartRecommendations cartRecommendations() {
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
      // Whatever navigator the parent returns is handed on as is; this component does not use its
      // own Cicerone for it.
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
      // Parent pass-through. The order interactor is separate from orderInjector, which is built
      // from the module instead.
      return Preconditions.checkNotNullFromComponent(parent.orderInteractor());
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
      return Preconditions.checkNotNullFromComponent(parent.cartItemsSource());
    }
    @Override
    public OrderCreator orderCreator() {
      return Preconditions.checkNotNullFromComponent(parent.orderCreator());
    }
    @Override
    public Locale locale() {
      // Read from the parent at call time, not captured when the component is built.
      return Preconditions.checkNotNullFromComponent(parent.locale());
    }
    @Override
    public FeatureCoordinator orderInjector() {
      // A new FeatureCoordinator is built on every call, but all of them share the one cached
      // Cicerone.
      return OrderBinding.bind(module, ((Cicerone) contextProvider.get()));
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
    public AppStateProvider appStateProvider() {
      return Preconditions.checkNotNullFromComponent(parent.appStateProvider());
    }
    @Override
    public LoyaltyRewardItemFactory loyaltyRewardItemFactory() {
      return Preconditions.checkNotNullFromComponent(parent.loyaltyRewardItemFactory());
    }
    @Override
    public FeatureCoordinator profileInjector() {
      // Same bind pattern as orderInjector, through ProfileBinding. Each call invokes the binding
      // again with the same module and Cicerone.
      return ProfileBinding.bind(module, ((Cicerone) contextProvider.get()));
    }
    @Override
    public DeliveryLocationsInteractor deliveryLocationsInteractor() {
      return Preconditions.checkNotNullFromComponent(parent.deliveryLocationsInteractor());
    }
    @Override
    public AreaService areaService() {
      return Preconditions.checkNotNullFromComponent(parent.areaService());
    }
    @Override
    public FlagSource flagSource() {
      // Parent pass-through with the same null check; no value is computed in this class.
      return Preconditions.checkNotNullFromComponent(parent.flagSource());
    }
    @Override
    public LocationInteractor locationInteractor() {
      return Preconditions.checkNotNullFromComponent(parent.locationInteractor());
    }
    @Override
    public ResultListener resultListener() {
      return Preconditions.checkNotNullFromComponent(parent.resultListener());
    }
    @Override
    public Observable observable() {
      // Reads the component's own cached session provider instead of the parent, so repeated calls
      // return one object and no null check is made.
      return ((Observable) sessionProvider.get());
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
    public FeatureCoordinator checkoutInjector() {
      // The checkout, history, cart and search injectors all follow this pattern. Each goes
      // through its own binding class but uses the shared module and Cicerone.
      return CheckoutBinding.bind(module, ((Cicerone) contextProvider.get()));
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
    public ErrorHandler errorHandler() {
      return Preconditions.checkNotNullFromComponent(parent.errorHandler());
    }
    @Override
    public GeoLocationProvider geoLocationProvider() {
      return Preconditions.checkNotNullFromComponent(parent.geoLocationProvider());
    }
    @Override
    public FeatureCoordinator historyInjector() {
      return HistoryBinding.bind(module, ((Cicerone) contextProvider.get()));
    }
    @Override
    public DateFormatter dateFormatter() {
      return Preconditions.checkNotNullFromComponent(parent.dateFormatter());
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
    public SessionInteractor sessionInteractor() {
      // Parent pass-through, distinct from the session observable, which comes from the cached
      // session provider.
      return Preconditions.checkNotNullFromComponent(parent.sessionInteractor());
    }
    @Override
    public TimeSlotProvider timeSlotProvider() {
      return Preconditions.checkNotNullFromComponent(parent.timeSlotProvider());
    }
    @Override
    public LocaleManager localeSettings() {
      return Preconditions.checkNotNullFromComponent(parent.localeSettings());
    }
    @Override
    public ProviderSet providerSet() {
      return Preconditions.checkNotNullFromComponent(parent.providerSet());
    }
    @Override
    public PhoneValidator phoneValidator() {
      return Preconditions.checkNotNullFromComponent(parent.phoneValidator());
    }
    @Override
    public NotificationSettingsSource notificationSettingsSource() {
      return Preconditions.checkNotNullFromComponent(parent.notificationSettingsSource());
    }
    @Override
    public Logger logger() {
      return Preconditions.checkNotNullFromComponent(parent.logger());
    }
    @Override
    public WalletTopUpService walletTopUpService() {
      return Preconditions.checkNotNullFromComponent(parent.walletTopUpService());
    }
    @Override
    public LoyaltyInfoCache loyaltyInfoCache() {
      return Preconditions.checkNotNullFromComponent(parent.loyaltyInfoCache());
    }
    @Override
    public Synchronizer synchronizer() {
      return Preconditions.checkNotNullFromComponent(parent.synchronizer());
    }
    @Override
    public CartContentsInteractor cartContentsInteractor() {
      return Preconditions.checkNotNullFromComponent(parent.cartContentsInteractor());
    }
    @Override
    public SettingsComponent settingsComponent() {
      // The settings component is the parent's; it is not built from the cached settings provider
      // in this class.
      return Preconditions.checkNotNullFromComponent(parent.settingsComponent());
    }
    @Override
    public ServiceProvider serviceProvider() {
      return Preconditions.checkNotNullFromComponent(parent.serviceProvider());
    }
    @Override
    public FeatureCoordinator cartInjector() {
      // Another consumer of the shared Cicerone; the cast fails with ClassCastException if the
      // provider yields another type.
      return CartBinding.bind(module, ((Cicerone) contextProvider.get()));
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
      // Parent pass-through; none of the payment-related objects in this component is built
      // locally.
      return Preconditions.checkNotNullFromComponent(parent.paymentPartFormatter());
    }
    @Override
    public Analytics analytics() {
      return Preconditions.checkNotNullFromComponent(parent.analytics());
    }
    @Override
    public ImageLoader imageLoader() {
      return Preconditions.checkNotNullFromComponent(parent.imageLoader());
    }
    @Override
    public CheckoutPublicKeyProvider checkoutPublicKeyProvider() {
      return Preconditions.checkNotNullFromComponent(parent.checkoutPublicKeyProvider());
    }
    @Override
    public Cicerone consumerHandle() {
      // Returns the same Cicerone that every feature injector in this component was bound to.
      return ((Cicerone) contextProvider.get());
    }
    @Override
    public ApiDataSource apiDataSource() {
      return Preconditions.checkNotNullFromComponent(parent.apiDataSource());
    }
    @Override
    public void inject(final MerchantFragment p1) {
      // The result of injectMembers is dropped because the fragment is changed in place.
      injectMembers(p1);
    }
    @Override
    public FullScreenNotificationShower fullScreenNotificationShower() {
      return Preconditions.checkNotNullFromComponent(parent.fullScreenNotificationShower());
    }
    @Override
    public Router router() {
      // The router here is the parent's, separate from the component's Cicerone returned by
      // consumerHandle().
      return Preconditions.checkNotNullFromComponent(parent.router());
    }
    @Override
    public FeatureCoordinator searchInjector() {
      // Last of the six feature injectors. Like the rest, it reads contextProvider, so it needs
      // initProviders to have run.
      return SearchBinding.bind(module, ((Cicerone) contextProvider.get()));
    }
    @Override
    public RingtonePlayer ringtonePlayer() {
      return Preconditions.checkNotNullFromComponent(parent.ringtonePlayer());
    }
    @Override
    public Mutator mutator() {
      return Preconditions.checkNotNullFromComponent(parent.mutator());
    }
    @Override
    public SystemTimeInteractor systemTimeInteractor() {
      return Preconditions.checkNotNullFromComponent(parent.systemTimeInteractor());
    }
    @Override
    public Loader loader() {
      // Final pass-through. As with the others, a null loader from the parent throws
      // NullPointerException here instead of reaching a consumer.
      return Preconditions.checkNotNullFromComponent(parent.loader());
    }
  }
}
