/*
 * Builds the object graph for a pay-now feature scope whose main injection target is
 * TaldeMexFragment. createFactory hands out a factory that rejects a null PayNowDependencies and
 * builds ComponentImpl from fresh module instances plus that argument. The constructor runs four
 * initialize steps that fill raw Provider fields, each step reading fields stored by the steps
 * before it. Providers wrapped in DoubleCheck create their value once and share it; the rest ask
 * the dependencies object or a factory again on each get(). Most public getters pass a value
 * straight through from PayNowDependencies with a null check, while a few read the internal
 * providers and bindFeature fills a fragment's fields.
 */
package app.component7;

import app.addtocart.AddToCartProvider;
import app.checkout.mvp.DataSource;
import com.ixbevex.analytics.Analytics;
import app.announcements.AnnouncementsShowLimitsInteractor;
import app.announcements.PromocodeCountdownInteractor;
import app.datasource.ApiDataSource;
import app.api2.Fetcher;
import app.api2.Lookup;
import app.api2.Mutator;
import app.api2.OrderCreator;
import app.api2.Submitter;
import area.service.StreamProvider;
import app.async.Loader;
import app.callbacks4.PhoneValidator;
import app.callbacks4.ProviderSet;
import app.callbacks4.ServiceProvider;
import app.callbacks5.CallbacksFactory;
import app.cart2.CartContentsInteractor;
import app.cart2.CartModificationInteractorFactory;
import app.catalog.filters.CatalogFiltersMemoryStore;
import app.catalog.filters.LoyaltyInfoCache;
import app.catalog.mapper.CatalogFilterMapper;
import app.catalog.mapper.CatalogMapper;
import app.catalog.mapper.CatalogStateMapper;
import app.catalog.order.OrderFlowRouter;
import app.catalog.order.ProviderPairFactory;
import app.catalog3.CatalogOrderProvider;
import app.catalog3.CatalogProvider;
import app.catalog6.CatalogModule;
import app.catalog6.TaldeMexFragment;
import app.catalog6.TaldeMexFragmentInjector;
import com.ixbevex.toyou.android.ui.screens.catalog.main.section.TaldeMexViewModel;
import app.catalog6.NotificationActionsModule;
import app.chat.mapping.ChatMappingFactory;
import tasks.CheckoutPublicKeyProvider;
import app.core.args.Navigator;
import app.core.args.RingtonePlayer;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.analytics.di.AnalyticsModule;
import app.core.module.CollectionModule;
import com.ixbevex.coreimpl.di.CoreModule;
import app.banner2.ServiceModule;
import app.core.viewmodel.ClientProvider;
import app.crashreporting.Logger;
import app.dalnevo.preview.InteractionHolder;
import data.provider.InfoMessageFactoryProvider;
import app.delivery4.DeliveryLocationMonitor;
import app.delivery4.DeliveryNotifier;
import app.delivery4.PendingRequestRegistry;
import app.di.factory3.ProviderFactory;
import app.di.modules.PresenterProvider;
import app.factory.sync.SyncFactory;
import app.feed.FeedFactory;
import feed.FeedProvider;
import app.identity.ContentUriHandler;
import images.ImageLoader;
import app.injection.session.ApiClientProvider;
import app.keystore.KeyStore2;
import com.ixbevex.core.model.data.locale.LocaleManager;
import update.QuadDependencyProvider;
import app.loyalty.mapping.LoyaltyLevelToButtonTierConverter;
import app.loyalty.mapping.LoyaltyMappingFactory;
import app.loyalty.mapping.SarStringHandler;
import app.loyalty.store.LoyaltyStoreFactory;
import app.loyalty.tier.LoyaltyTierFactory;
import app.merchant.display.MerchantDisplayTypeInteractor;
import app.merchant4.MerchantApi;
import ru.terrakok.cicerone.Cicerone;
import app.more.factory.BundleFactory;
import app.more.factory.CatalogFactory;
import app.more.factory.ConfigFactory;
import app.more.factory.DetailFactory;
import app.more.factory.OptionalSearchFactoryBase;
import app.more.factory.OptionalServiceFactory;
import app.more.factory.PayNowModule;
import app.more.factory.ProfileFactory;
import app.more.factory.RepositoryFactory;
import app.more.factory.SessionClientFactory;
import app.more.factory.SourceFactory;
import app.offline.OfflineSyncSession;
import app.order.provider.OrderPresenterProvider;
import app.order.ui.OrderDetailViewModelFactory;
import app.order.ui.OrderViewModelFactory;
import app.orders.listener.CourierPayNowActionHandler;
import app.orders.listener.SettingsDialogView;
import app.data.cache.CacheStore;
import app.paynow.PayNowFactory;
import com.ixbevex.core.model.data.service.PayNowService;
import app.payment.api.TokenProvider;
import app.payment5.StateHolder;
import app.pelsara.GlideFlyAnimation;
import app.pelsara.PelsaRaProvider;
import app.repository3.FavoritesRepository;
import schedule.Synchronizer;
import schedule.TimeSlotProvider;
import app.search.SearchInteractor;
import app.search3.ContentCache;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import interactor.SessionRevampInteractor;
import app.settings.SettingsComponent;
import app.source.Source;
import com.ixbevex.toyou.android.AppStateProvider;
import app.subscriptions.SubscriptionsInteractor;
import app.time.SystemTimeInteractor;
import app.tracking2.FullScreenNotificationShower;
import app.tracking3.TrackingFactory;
import app.tracking3.TrackingSetup;
import app.ui.ContextProvider;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.PaymentIconProvider;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;
import vibration.VibrationService;
import app.wallet.features.ExperimentsRepository;
import app.wallet.features.WalletFeatures;
import app.wallet.features.WalletSettings;
import app.wallet.service.WalletTopUpService;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Optional;

/**
 * Keeps no state of its own except the shared empty-optional provider; callers reach a component
 * only through createFactory and the factory it returns.
 */
public abstract class AppComponent {

  // Shared provider for bindings that resolve to an absent optional.
  private static final Provider<Optional<Object>> emptyOptional =
      InstanceFactory.create(Optional.<Object>empty());

  /**
   * Reuses the single Object-typed provider for any T through an unchecked cast. The cast cannot
   * hand back a wrong-typed value because Optional.empty() holds no element, so every caller sees
   * an absent Optional whatever T it asked for. Both emptyOptionalArg and emptyOptionalSupplier
   * end up holding this same provider instance.
   */
  @SuppressWarnings("unchecked")
  private static <T> Provider<Optional<T>> emptyOptionalProvider() {
    return (Provider<Optional<T>>) (Provider) emptyOptional;
  }

  /**
   * Returns a new factory on each call; the factory itself holds nothing, so all graph building
   * waits until create is called with a dependencies object.
   */
  public static PayNowFeatures.PayNowFeatureFragment.FragmentFactory createFactory() {
    return new ComponentFactoryImpl();
  }

  /**
   * Stateless factory: every create call builds a brand-new ComponentImpl, so memoized values are
   * never shared between two components built by it.
   */
  private static final class ComponentFactoryImpl implements PayNowFeatures.PayNowFeatureFragment.FragmentFactory {
    @Override
    public PayNowFeatures.PayNowFeatureFragment create(PayNowFeatures.PayNowDependencies payNowDependencies) {
      // Throws NullPointerException when the dependencies object is null, before any module is
      // built. The five modules are always constructed here with their no-argument constructors,
      // so a caller cannot substitute its own module instances.
      Preconditions.checkNotNull(payNowDependencies);
      // Argument order matters: the PayNowFeatures module comes first and the app.more.factory
      // PayNowModule third, matching the constructor's first and third parameters, which are typed
      // differently even though both classes are named PayNowModule.
      return new ComponentImpl(new PayNowFeatures.PayNowModule(), new CoreModule(), new PayNowModule(), new FeatureCoordinatorModule(), new ServiceModule(), payNowDependencies);
    }
  }

  /**
   * One instance per create call. Every provider field and every memoized value below lives
   * exactly as long as this object, so two components built from the same dependencies share only
   * what the dependencies object itself returns.
   */
  private static final class ComponentImpl extends PayNowFeatures.PayNowFeatureFragment {
    /**
     * The source of every external binding. Supplier classes and pass-through getters call it on
     * each request rather than caching its answers, so this object must stay usable for the
     * component's whole life.
     */
    private final PayNowFeatures.PayNowDependencies payNowDependencies;

    /**
     * Holds the app.more.factory PayNowModule, which arrives as the constructor's third parameter;
     * createLoggingComponent is the only reader of this field.
     */
    private final PayNowModule payNowModule;

    /**
     * Kept so getInjectionBinding and getHttpClient can build a FeatureCoordinator on demand from
     * it and the memoized Cicerone.
     */
    private final FeatureCoordinatorModule featureCoordinatorModule;

    /**
     * Holds the PayNowFeatures module, which arrives as the constructor's first parameter;
     * injectMainActivity and createAnalyticsDeps read it.
     */
    private final PayNowFeatures.PayNowModule payNowModule2;

    /**
     * The constructor does all wiring eagerly, but creates no provided objects itself: suppliers
     * and factories only capture references, and real instances appear on the first get() of each
     * provider.
     */
    private ComponentImpl(PayNowFeatures.PayNowModule payNowModule, CoreModule coreModule, PayNowModule payNowModule2, FeatureCoordinatorModule featureCoordinatorModule, ServiceModule serviceModule, PayNowFeatures.PayNowDependencies payNowDependencies) {
      this.payNowDependencies = payNowDependencies;
      this.featureCoordinatorModule = featureCoordinatorModule;
      // Parameter and field names cross over here: the field payNowModule takes parameter
      // payNowModule2 and the field payNowModule2 takes parameter payNowModule, so each field ends
      // up with the module of its declared type.
      this.payNowModule = payNowModule2;
      this.payNowModule2 = payNowModule;
      // Later steps read providers created by earlier ones, so the order matters.
      initialize(payNowModule, coreModule, payNowModule2, featureCoordinatorModule, serviceModule, payNowDependencies);
      // initialize3 must run before initialize2, because initialize2 passes
      // optionalServiceProvider and featureProvider, both set in initialize3, into its factories;
      // swapping them would let those factories capture null in place of those providers.
      initialize3(payNowModule, coreModule, payNowModule2, featureCoordinatorModule, serviceModule, payNowDependencies);
      initialize2(payNowModule, coreModule, payNowModule2, featureCoordinatorModule, serviceModule, payNowDependencies);
      // initialize4 runs last since CatalogModule.create takes providers assigned by all three
      // earlier steps, including detailFactory, catalogFactory and addToCartProvider from
      // initialize2.
      initialize4(payNowModule, coreModule, payNowModule2, featureCoordinatorModule, serviceModule, payNowDependencies);
    }

    /**
     * Final step: builds the remaining suppliers and the memoized view model provider. Each
     * factory captures the field values at the moment create is called, so keyStore has to be
     * assigned before collectionProvider, and every field listed in CatalogModule.create has to be
     * set before that line runs.
     */
    @SuppressWarnings("unchecked")
    private void initialize4(final PayNowFeatures.PayNowModule payNowModule, final CoreModule coreModule, final PayNowModule payNowModule2, FeatureCoordinatorModule featureCoordinatorModule, ServiceModule serviceModule, final PayNowFeatures.PayNowDependencies parameter) {
      this.interactionHolder = new InteractionHolderSupplier(parameter);
      this.membersInjector = new MembersInjectorSupplier(parameter);
      this.tokenProvider = new TokenProviderSupplier(parameter);
      this.walletSettings = new WalletSettingsSupplier(parameter);
      this.keyStore = new KeyStore2Supplier(parameter);
      // Memoized, so the collection built from the key store and the token provider module is
      // created once, on first get, and the view model provider below reuses that one instance.
      this.collectionProvider = DoubleCheck.provider(CollectionModule.create(coreModule, this.keyStore, this.tokenProviderModule));
      this.callbackProvider = new ProviderSupplier(parameter);
      this.loyaltyInfoCache = new LoyaltyInfoCacheSupplier(parameter);
      // Memoized, so getPresenter hands out one TaldeMexViewModel for the life of this component.
      // This line consumes nearly every provider the constructor built;
      // NotificationActionsModule.create() is the only input made inline rather than read from a
      // field, so it is not shared with anything else.
      this.taldeMexViewModelProvider = DoubleCheck.provider(CatalogModule.create(this.contentCache, this.deliveryNotifier, this.deliveryLocationMonitor, this.favoritesRepository, this.merchantDisplayTypeInteractor, this.cartModificationInteractorFactory, this.loader, this.streamProvider, this.sessionInteractor, this.walletFeatures, this.catalogProvider, this.feedProvider, this.loyaltyStoreFactory, this.orderPresenterProvider, this.analytics, this.featureProvider, this.errorHandler, NotificationActionsModule.create(), this.detailFactory, this.catalogFactory, this.bundleFactory, this.trackingFactory, this.payNowService, this.addToCartProvider, this.catalogOrderProvider, this.catalogFiltersMemoryStore, this.tokenProviderModule, this.interactionHolder, this.membersInjector, this.tokenProvider, this.dateFormatter, this.walletSettings, this.collectionProvider, this.callbackProvider, this.configProviderRef, this.vibrationService, this.loyaltyInfoCache, this.repositoryProvider, this.keyStore));
    }

    /**
     * First step: creates the memoized Cicerone and state holder plus the suppliers and unmemoized
     * providers that the catalog and order mappers need. It reads only fields it assigns itself,
     * which is why it can run before every other step.
     */
    @SuppressWarnings("unchecked")
    private void initialize(PayNowFeatures.PayNowModule payNowModule, final CoreModule coreModule, final PayNowModule payNowModule2, FeatureCoordinatorModule featureCoordinatorModule, ServiceModule serviceModule, final PayNowFeatures.PayNowDependencies parameter) {
      // Memoized, so getUserRepository2, getInjectionBinding and getHttpClient all see the same
      // Cicerone instance.
      this.consumerHandle = DoubleCheck.provider(ClientProvider.of(featureCoordinatorModule));
      // Memoized, so getDataStore and createSessionDeps always receive the same StateHolder rather
      // than one each.
      this.stateHolder = DoubleCheck.provider(SessionClientFactory.create(payNowModule2));
      // Suppliers only store the dependencies object; nothing is asked of it until get() is
      // called, so building them here cannot fail even if a dependency would later return null.
      this.contentCache = new ContentCacheSupplier(parameter);
      this.deliveryNotifier = new DeliveryNotifierSupplier(parameter);
      this.deliveryLocationMonitor = new DeliveryLocationMonitorSupplier(parameter);
      this.favoritesRepository = new FavoritesRepositorySupplier(parameter);
      this.merchantDisplayTypeInteractor = new MerchantDisplayTypeInteractorSupplier(parameter);
      this.cartModificationInteractorFactory = new CartModificationInteractorFactorySupplier(parameter);
      this.loader = new LoaderSupplier(parameter);
      this.streamProvider = new StreamProviderSupplier(parameter);
      this.sessionInteractor = new SessionInteractorSupplier(parameter);
      this.walletFeatures = new WalletFeaturesSupplier(parameter);
      this.sessionRevampInteractor = new SessionRevampInteractorSupplier(parameter);
      // Built from the PayNowFeatures module and not memoized here. It feeds catalogProvider,
      // repositoryProvider, bundleFactory, trackingFactory, collectionProvider and the view model
      // provider, so it must exist before any of them are created.
      this.tokenProviderModule = app.component7.TokenProvider.create(payNowModule);
      this.pendingRequestRegistry = new PendingRequestRegistrySupplier(parameter);
      // Needs sessionRevampInteractor, tokenProviderModule and pendingRequestRegistry already
      // assigned above, since the factory captures each field's value at this moment.
      this.catalogProvider = CatalogProvider.create(this.sessionRevampInteractor, this.tokenProviderModule, this.pendingRequestRegistry);
      this.serviceProvider = new ServiceProviderSupplier(parameter);
      this.dateFormatter = new DateFormatterSupplier(parameter);
      this.stringResolver = new StringResolverSupplier(parameter);
      this.loyaltyLevelConverter = new LoyaltyLevelToButtonTierConverterSupplier(parameter);
      this.sarStringHandler = new SarStringHandlerSupplier(parameter);
      // Combines five supplier-backed inputs, all read from the dependencies object;
      // catalogStateMapper in initialize3 is the only consumer shown.
      this.catalogMapper = CatalogMapper.create(this.serviceProvider, this.dateFormatter, this.stringResolver, this.loyaltyLevelConverter, this.sarStringHandler);
      this.orderDetailViewModelFactory = OrderDetailViewModelFactory.create(this.dateFormatter, this.serviceProvider);
      // Must follow orderDetailViewModelFactory, which it takes as input; catalogStateMapper later
      // consumes this factory in turn.
      this.orderViewModelFactory = OrderViewModelFactory.create(this.orderDetailViewModelFactory, this.dateFormatter, this.serviceProvider);
      this.contextProvider = new ContextProviderSupplier(parameter);
    }

    @SuppressWarnings("unchecked")
    private void initialize3(final PayNowFeatures.PayNowModule payNowModule, final CoreModule coreModule, final PayNowModule payNowModule2, FeatureCoordinatorModule featureCoordinatorModule, ServiceModule serviceModule, final PayNowFeatures.PayNowDependencies parameter) {
      this.promocodeCountdownInteractor = new PromocodeCountdownInteractorSupplier(parameter);
      this.announcementsShowLimitsInteractor = new AnnouncementsShowLimitsInteractorSupplier(parameter);
      // Joins the catalog mapper, order view model factory and two announcement interactors into
      // one mapper; feedProvider below is its consumer.
      this.catalogStateMapper = CatalogStateMapper.create(this.serviceProvider, this.catalogMapper, this.orderViewModelFactory, this.contextProvider, this.dateFormatter, this.stringResolver, this.promocodeCountdownInteractor, this.announcementsShowLimitsInteractor);
      // Taken from the PayNowFeatures module; syncFactory uses it here and the view model provider
      // receives the same reference in initialize4.
      this.configProviderRef = ConfigProvider.create(payNowModule);
      this.syncFactory = SyncFactory.create(this.serviceProvider, this.configProviderRef);
      this.loyaltyTierFactory = LoyaltyTierFactory.create(this.serviceProvider, this.loyaltyLevelConverter);
      this.chatMappingFactory = ChatMappingFactory.create(this.serviceProvider, this.contextProvider, this.stringResolver, this.loyaltyTierFactory);
      this.feedFactory = FeedFactory.create(this.serviceProvider);
      // loyaltyTierFactory, chatMappingFactory, catalogStateMapper, syncFactory and feedFactory
      // must all be set before this line. CatalogFilterMapper is created inline and not kept in a
      // field, so no other provider shares it.
      this.feedProvider = FeedProvider.create(this.serviceProvider, this.catalogStateMapper, this.syncFactory, this.chatMappingFactory, CatalogFilterMapper.create(), this.feedFactory);
      this.loyaltyMappingFactory = LoyaltyMappingFactory.create(this.serviceProvider, this.dateFormatter, this.stringResolver, this.loyaltyLevelConverter);
      this.quadDependencyProvider = QuadDependencyProvider.create(this.stringResolver, this.dateFormatter, this.loyaltyMappingFactory, this.serviceProvider);
      // End of a three-link chain: loyaltyMappingFactory feeds quadDependencyProvider, which feeds
      // this factory, so those two lines must stay above it.
      this.loyaltyStoreFactory = LoyaltyStoreFactory.create(this.quadDependencyProvider, this.serviceProvider);
      this.paymentIconProvider = new PaymentIconProviderSupplier(parameter);
      // Combines string, date and payment icon inputs with serviceProvider; orderPresenterProvider
      // is its only consumer.
      this.payNowFactory = PayNowFactory.create(this.stringResolver, this.dateFormatter, this.paymentIconProvider, this.serviceProvider);
      this.providerFactory = ProviderFactory.create(this.dateFormatter, this.stringResolver, this.serviceProvider);
      // Points at the shared empty-optional provider, so OptionalServiceFactory always receives an
      // absent Optional from this component.
      this.emptyOptionalArg = emptyOptionalProvider();
      // Memoized and shared by three consumers: orderPresenterProvider here, and bundleFactory and
      // presenterProvider in initialize2, so they all see one instance.
      this.optionalServiceProvider = DoubleCheck.provider(OptionalServiceFactory.create(payNowModule2, this.emptyOptionalArg));
      this.orderPresenterProvider = OrderPresenterProvider.create(this.serviceProvider, this.payNowFactory, this.providerFactory, this.optionalServiceProvider);
      this.analytics = new AnalyticsSupplier(parameter);
      this.merchantApi = new MerchantApiSupplier(parameter);
      this.searchInteractor = new SearchInteractorSupplier(parameter);
      // Pairs merchantApi and searchInteractor; featureProvider is the only consumer, so both
      // suppliers must be assigned first.
      this.providerPair = ProviderPairFactory.create(this.merchantApi, this.searchInteractor);
      this.callbacksFactory = new CallbacksFactorySupplier(parameter);
      // Memoized, so featureProvider and taldeMexViewModelProvider share a single repository.
      this.repositoryProvider = DoubleCheck.provider(RepositoryProvider.create(payNowModule, this.callbacksFactory, this.tokenProviderModule));
      // Memoized, so catalogOrderProvider in initialize2 and the view model provider in
      // initialize4 receive one shared feature object. It also depends on repositoryProvider,
      // which must therefore be created first.
      this.featureProvider = DoubleCheck.provider(FeatureProvider.create(payNowModule, this.merchantApi, this.providerPair, this.repositoryProvider));
    }

    @SuppressWarnings("unchecked")
    private void initialize2(final PayNowFeatures.PayNowModule payNowModule, final CoreModule coreModule, final PayNowModule payNowModule2, FeatureCoordinatorModule featureCoordinatorModule, ServiceModule serviceModule, final PayNowFeatures.PayNowDependencies parameter) {
      this.errorHandler = new ErrorHandlerSupplier(parameter);
      this.payNowService = new PayNowServiceSupplier(parameter);
      // Wraps the pay-now service supplier; configFactory below is its only consumer, and since
      // that one is memoized the API client is resolved only when the config is first built.
      this.apiClientProvider = ApiClientProvider.create(this.payNowService);
      // Memoized config factory, reused by both bundleFactory and presenterProvider.
      this.configFactory = DoubleCheck.provider(ConfigFactory.create(payNowModule2, this.apiClientProvider));
      this.fullScreenNotificationShower = new FullScreenNotificationShowerSupplier(parameter);
      // Memoized; takes optionalServiceProvider from initialize3, which is one of the reasons
      // initialize3 must run first.
      this.bundleFactory = DoubleCheck.provider(BundleFactory.create(payNowModule2, this.configFactory, this.tokenProviderModule, this.optionalServiceProvider, this.fullScreenNotificationShower));
      this.offlineSyncSession = new OfflineSyncSessionSupplier(parameter);
      this.appStateProvider = new AppStateProviderSupplier(parameter);
      // Memoized, so repositoryFactory and createSessionDeps share one Source instance.
      this.sourceProvider = DoubleCheck.provider(SourceFactory.create(payNowModule2));
      // Memoized and built on sourceProvider; presenterProvider is its only consumer.
      this.repositoryFactory = DoubleCheck.provider(RepositoryFactory.create(payNowModule2, this.sourceProvider));
      // Receives the same shared empty-optional provider as emptyOptionalArg, so profileFactory
      // also always gets an absent Optional.
      this.emptyOptionalSupplier = emptyOptionalProvider();
      // Takes consumerHandle, so the profile factory sees the same memoized Cicerone as
      // getUserRepository2 and both FeatureCoordinator getters.
      this.profileFactory = ProfileFactory.create(payNowModule2, this.consumerHandle, this.emptyOptionalSupplier);
      // Memoized with eight inputs. detailFactory and catalogFactory both wrap this one provider,
      // so whatever they produce draws on a single shared presenter source.
      this.presenterProvider = DoubleCheck.provider(PresenterProvider.create(this.bundleFactory, this.offlineSyncSession, this.appStateProvider, this.configFactory, this.errorHandler, this.repositoryFactory, this.optionalServiceProvider, this.profileFactory));
      this.detailFactory = DetailFactory.create(payNowModule2, this.presenterProvider);
      this.catalogFactory = CatalogFactory.create(payNowModule2, this.presenterProvider);
      // Built from the ServiceModule argument and a newly created TrackingSetup; this is the only
      // place serviceModule is read.
      this.analyticsModule = AnalyticsModule.create(serviceModule, TrackingSetup.create());
      this.trackingFactory = TrackingFactory.create(this.tokenProviderModule, this.analyticsModule);
      this.dataSource = new DataSourceSupplier(parameter);
      this.localeSettings = new LocaleSettingsSupplier(parameter);
      // Memoized on locale settings. injectMainActivity and clientProvider both draw from this
      // provider, so they see the same instance.
      this.pelsaRaProvider = DoubleCheck.provider(PelsaRaProvider.create(this.localeSettings));
      // Written fully qualified because the simple name ClientProvider is already taken by the
      // imported app.core.viewmodel class used for consumerHandle; the two are different types.
      this.clientProvider = DoubleCheck.provider(app.component7.ClientProvider.create(payNowModule, this.pelsaRaProvider));
      this.vibrationService = new VibrationServiceSupplier(parameter);
      // Memoized, combining data source, client provider, error handler and vibration service; the
      // view model provider receives it in initialize4.
      this.addToCartProvider = DoubleCheck.provider(AddToCartProvider.create(this.dataSource, this.clientProvider, this.errorHandler, this.vibrationService));
      // Memoized and built only on featureProvider, so it must follow initialize3's assignment of
      // that field.
      this.catalogOrderProvider = DoubleCheck.provider(CatalogOrderProvider.create(this.featureProvider));
      this.catalogFiltersMemoryStore = new CatalogFiltersMemoryStoreSupplier(parameter);
    }

    /**
     * Sets four fields through TaldeMexFragmentInjector and returns the same fragment. The
     * settings dialog view is built fresh on every call, while the fly animation comes from the
     * memoized pelsaRa provider. The experiments repository is null-checked at injection time, so
     * a missing one fails here and not when the fragment later uses it.
     */
    private TaldeMexFragment injectMainActivity(TaldeMexFragment mainActivity) {
      // The cast assumes the pelsaRa binding yields a GlideFlyAnimation. Any other type throws
      // ClassCastException here.
      TaldeMexFragmentInjector.setFlyAnimation(mainActivity, (GlideFlyAnimation) this.pelsaRaProvider.get());
      TaldeMexFragmentInjector.setSettingsDialogView(mainActivity, createLoggingComponent());
      TaldeMexFragmentInjector.setExperimentsRepository(mainActivity, Preconditions.checkNotNullFromComponent(this.payNowDependencies.getExperimentsRepository()));
      // Calls the module's provide method directly instead of going through tokenProviderModule,
      // so nothing here guarantees the fragment gets the same object that provider hands out.
      TaldeMexFragmentInjector.setTokenProvider(mainActivity, app.component7.TokenProvider.provide(this.payNowModule2));
      return mainActivity;
    }

    /**
     * Builds a new OrderFlowRouter each call from the dependencies' members injector; it is the
     * innermost level of the chain started by createLoggingComponent.
     */
    private OrderFlowRouter createServiceDeps() {
      return new OrderFlowRouter(Preconditions.checkNotNullFromComponent(this.payNowDependencies.getMembersInjector()));
    }

    /**
     * Starts a four-level chain: this needs createSessionDeps, which needs createAnalyticsDeps,
     * which needs createServiceDeps, so one injection builds one fresh object at each level. The
     * Optional argument passed here is always empty.
     */
    private SettingsDialogView createLoggingComponent() {
      return OptionalSearchFactoryBase.provide(this.payNowModule, Optional.empty(), createSessionDeps());
    }

    /**
     * Mixes shared and fresh parts: the state holder and source come from memoized providers,
     * matching getDataStore and repositoryFactory, while the string resolver is looked up again
     * and the listener is newly built. The casts are needed because the fields are raw Provider.
     */
    private CourierPayNowActionHandler createSessionDeps() {
      return new CourierPayNowActionHandler((StateHolder) this.stateHolder.get(), (Source) this.sourceProvider.get(), Preconditions.checkNotNullFromComponent(this.payNowDependencies.getStringResolver()), createAnalyticsDeps());
    }

    /**
     * Produces the dialog listener from the PayNowFeatures module and a new router, so each
     * handler built in createSessionDeps gets its own listener.
     */
    private SettingsDialogView.SettingsDialogListener createAnalyticsDeps() {
      return ModelProvider.provide(this.payNowModule2, createServiceDeps());
    }

    /**
     * Pass-through getters like this one ask the dependencies object on every call and throw
     * NullPointerException if it returns null; nothing is cached, so the result is whatever the
     * dependencies object returns at that moment.
     */
    @Override
    public PayNowService getRecaptchaClient() {
      return Preconditions.checkNotNullFromComponent(this.payNowDependencies.getPayNowService());
    }

    @Override
    public CacheStore getSecurityClient() {
      return Preconditions.checkNotNullFromComponent(this.payNowDependencies.getCacheStore());
    }

    @Override
    public Navigator getProductOptions() {
      return Preconditions.checkNotNullFromComponent(this.payNowDependencies.getNavigator());
    }

    @Override
    public InfoMessageFactoryProvider getSessionStore() {
      return Preconditions.checkNotNullFromComponent(this.payNowDependencies.getInfoMessageFactoryProvider());
    }

    @Override
    public Fetcher getThemeDeps() {
      return Preconditions.checkNotNullFromComponent(this.payNowDependencies.getFetcher());
    }

    @Override
    public Submitter getNavigationDeps() {
      return Preconditions.checkNotNullFromComponent(this.payNowDependencies.getSubmitter());
    }

    @Override
    public OrderCreator getPlayerDeps() {
      return Preconditions.checkNotNullFromComponent(this.payNowDependencies.getOrderCreator());
    }

    @Override
    public Lookup getSearchDeps() {
      return Preconditions.checkNotNullFromComponent(this.payNowDependencies.getLookup());
    }

    @Override
    public SubscriptionsInteractor getSyncDeps() {
      return Preconditions.checkNotNullFromComponent(this.payNowDependencies.getSubscriptionsInteractor());
    }

    @Override
    public ErrorHandler getErrorHandler() {
      return Preconditions.checkNotNullFromComponent(this.payNowDependencies.getErrorHandler());
    }

    @Override
    public DateFormatter getDateFormatter() {
      return Preconditions.checkNotNullFromComponent(this.payNowDependencies.getDateFormatter());
    }

    /**
     * Reads the memoized stateHolder, so repeated calls and createSessionDeps all get one
     * StateHolder; the cast is needed because the field is a raw Provider.
     */
    @Override
    public StateHolder getDataStore() {
      return (StateHolder) this.stateHolder.get();
    }

    /**
     * Builds a new FeatureCoordinator on each call, but always from the one memoized Cicerone.
     */
    @Override
    public FeatureCoordinator getInjectionBinding() {
      return MembersInjectorDelegateProvider.provide(this.featureCoordinatorModule, (Cicerone) this.consumerHandle.get());
    }

    @Override
    public StringResolver getStringResolver() {
      return Preconditions.checkNotNullFromComponent(this.payNowDependencies.getStringResolver());
    }

    @Override
    public OfflineSyncSession getOfflineSyncSession() {
      return Preconditions.checkNotNullFromComponent(this.payNowDependencies.getOfflineSyncSession());
    }

    @Override
    public SessionInteractor getSessionInteractor() {
      return Preconditions.checkNotNullFromComponent(this.payNowDependencies.getSessionInteractor());
    }

    @Override
    public TimeSlotProvider getTimeSlotProvider() {
      return Preconditions.checkNotNullFromComponent(this.payNowDependencies.getTimeSlotProvider());
    }

    @Override
    public LocaleManager getLocaleSettings() {
      return Preconditions.checkNotNullFromComponent(this.payNowDependencies.getLocaleSettings());
    }

    @Override
    public ProviderSet getProviderSet() {
      return Preconditions.checkNotNullFromComponent(this.payNowDependencies.getProviderSet());
    }

    @Override
    public PhoneValidator getPhoneValidator() {
      return Preconditions.checkNotNullFromComponent(this.payNowDependencies.getPhoneValidator());
    }

    @Override
    public Logger getLogger() {
      return Preconditions.checkNotNullFromComponent(this.payNowDependencies.getLogger());
    }

    @Override
    public WalletTopUpService getWalletTopUpService() {
      return Preconditions.checkNotNullFromComponent(this.payNowDependencies.getWalletTopUpService());
    }

    @Override
    public Synchronizer getSynchronizer() {
      return Preconditions.checkNotNullFromComponent(this.payNowDependencies.getSynchronizer());
    }

    @Override
    public CartContentsInteractor getCartContentsInteractor() {
      return Preconditions.checkNotNullFromComponent(this.payNowDependencies.getCartContentsInteractor());
    }

    @Override
    public SettingsComponent getSettingsComponent() {
      return Preconditions.checkNotNullFromComponent(this.payNowDependencies.getSettingsComponent());
    }

    @Override
    public ServiceProvider getServiceProvider() {
      return Preconditions.checkNotNullFromComponent(this.payNowDependencies.getServiceProvider());
    }

    @Override
    public ContentUriHandler getContentUriHandler() {
      return Preconditions.checkNotNullFromComponent(this.payNowDependencies.getContentUriHandler());
    }

    @Override
    public SessionRevampInteractor getSessionRevampInteractor() {
      return Preconditions.checkNotNullFromComponent(this.payNowDependencies.getSessionRevampInteractor());
    }

    @Override
    public PaymentPartFormatter getPaymentPartFormatter() {
      return Preconditions.checkNotNullFromComponent(this.payNowDependencies.getPaymentPartFormatter());
    }

    @Override
    public ImageLoader getImageLoader() {
      return Preconditions.checkNotNullFromComponent(this.payNowDependencies.getImageLoader());
    }

    @Override
    public CheckoutPublicKeyProvider getCheckoutPublicKeyProvider() {
      return Preconditions.checkNotNullFromComponent(this.payNowDependencies.getCheckoutPublicKeyProvider());
    }

    /**
     * Returns the Cicerone itself from the memoized consumerHandle, the same instance both
     * FeatureCoordinator getters wrap.
     */
    @Override
    public Cicerone getUserRepository2() {
      return (Cicerone) this.consumerHandle.get();
    }

    @Override
    public ApiDataSource getApiDataSource() {
      return Preconditions.checkNotNullFromComponent(this.payNowDependencies.getApiDataSource());
    }

    /**
     * The first call runs the factory behind the memoized provider set up in initialize4; later
     * calls return that same instance without running it again.
     */
    @Override
    public TaldeMexViewModel getPresenter() {
      return (TaldeMexViewModel) this.taldeMexViewModelProvider.get();
    }

    @Override
    public FullScreenNotificationShower getFullScreenNotificationShower() {
      return Preconditions.checkNotNullFromComponent(this.payNowDependencies.getFullScreenNotificationShower());
    }

    /**
     * Built the same way as getInjectionBinding but through the alternate provider. Both share the
     * same Cicerone.
     */
    @Override
    public FeatureCoordinator getHttpClient() {
      return MembersInjectorAlternateProvider.provide(this.featureCoordinatorModule, (Cicerone) this.consumerHandle.get());
    }

    /**
     * Delegates to injectMainActivity and drops its return value; the fragment is filled in place,
     * so the caller's reference already sees the injected fields.
     */
    @Override
    public void bindFeature(TaldeMexFragment target) {
      injectMainActivity(target);
    }

    @Override
    public RingtonePlayer getRingtonePlayer() {
      return Preconditions.checkNotNullFromComponent(this.payNowDependencies.getRingtonePlayer());
    }

    @Override
    public Mutator getMutator() {
      return Preconditions.checkNotNullFromComponent(this.payNowDependencies.getMutator());
    }

    @Override
    public SystemTimeInteractor getSystemTimeInteractor() {
      return Preconditions.checkNotNullFromComponent(this.payNowDependencies.getSystemTimeInteractor());
    }

    /**
     * Returns app.api2.Loader, written fully qualified because the imported simple name Loader
     * means app.async.Loader, the type LoaderSupplier provides; the two are unrelated here.
     */
    @Override
    public app.api2.Loader getLoader() {
      return Preconditions.checkNotNullFromComponent(this.payNowDependencies.getLoader());
    }

    /**
     * Each supplier class below holds only the dependencies object and asks it again on every get,
     * passing the answer through a null check that throws NullPointerException on null. The value
     * supplied is whatever the getter named in get returns, whatever the class name suggests.
     */
    private static final class ContentCacheSupplier implements Provider<ContentCache> {
      private final PayNowFeatures.PayNowDependencies payNowDependencies;

      ContentCacheSupplier(PayNowFeatures.PayNowDependencies payNowDependencies) {
        this.payNowDependencies = payNowDependencies;
      }

      @Override
      public ContentCache get() {
        return Preconditions.checkNotNullFromComponent(this.payNowDependencies.getAccountFeature());
      }
    }

    /**
     * Supplies DeliveryNotifier from getProductRepository; the view model provider is its only
     * consumer.
     */
    private static final class DeliveryNotifierSupplier implements Provider<DeliveryNotifier> {
      private final PayNowFeatures.PayNowDependencies payNowDependencies;

      DeliveryNotifierSupplier(PayNowFeatures.PayNowDependencies payNowDependencies) {
        this.payNowDependencies = payNowDependencies;
      }

      @Override
      public DeliveryNotifier get() {
        return Preconditions.checkNotNullFromComponent(this.payNowDependencies.getProductRepository());
      }
    }

    /**
     * Supplies DeliveryLocationMonitor from getStorageProvider; consumed only by the view model
     * provider.
     */
    private static final class DeliveryLocationMonitorSupplier implements Provider<DeliveryLocationMonitor> {
      private final PayNowFeatures.PayNowDependencies payNowDependencies;

      DeliveryLocationMonitorSupplier(PayNowFeatures.PayNowDependencies payNowDependencies) {
        this.payNowDependencies = payNowDependencies;
      }

      @Override
      public DeliveryLocationMonitor get() {
        return Preconditions.checkNotNullFromComponent(this.payNowDependencies.getStorageProvider());
      }
    }

    private static final class FavoritesRepositorySupplier implements Provider<FavoritesRepository> {
      private final PayNowFeatures.PayNowDependencies payNowDependencies;

      FavoritesRepositorySupplier(PayNowFeatures.PayNowDependencies payNowDependencies) {
        this.payNowDependencies = payNowDependencies;
      }

      @Override
      public FavoritesRepository get() {
        return Preconditions.checkNotNullFromComponent(this.payNowDependencies.getSubscriptionStore());
      }
    }

    /**
     * Supplies MerchantDisplayTypeInteractor from getHelpFeature; the view model provider is its
     * only consumer.
     */
    private static final class MerchantDisplayTypeInteractorSupplier implements Provider<MerchantDisplayTypeInteractor> {
      private final PayNowFeatures.PayNowDependencies payNowDependencies;

      MerchantDisplayTypeInteractorSupplier(PayNowFeatures.PayNowDependencies payNowDependencies) {
        this.payNowDependencies = payNowDependencies;
      }

      @Override
      public MerchantDisplayTypeInteractor get() {
        return Preconditions.checkNotNullFromComponent(this.payNowDependencies.getHelpFeature());
      }
    }

    private static final class CartModificationInteractorFactorySupplier implements Provider<CartModificationInteractorFactory> {
      private final PayNowFeatures.PayNowDependencies payNowDependencies;

      CartModificationInteractorFactorySupplier(PayNowFeatures.PayNowDependencies payNowDependencies) {
        this.payNowDependencies = payNowDependencies;
      }

      @Override
      public CartModificationInteractorFactory get() {
        return Preconditions.checkNotNullFromComponent(this.payNowDependencies.getResourceProvider2());
      }
    }

    /**
     * Supplies app.async.Loader from getVibrator; only the view model provider consumes it.
     */
    private static final class LoaderSupplier implements Provider<Loader> {
      private final PayNowFeatures.PayNowDependencies payNowDependencies;

      LoaderSupplier(PayNowFeatures.PayNowDependencies payNowDependencies) {
        this.payNowDependencies = payNowDependencies;
      }

      @Override
      public Loader get() {
        return Preconditions.checkNotNullFromComponent(this.payNowDependencies.getVibrator());
      }
    }

    private static final class StreamProviderSupplier implements Provider<StreamProvider> {
      private final PayNowFeatures.PayNowDependencies payNowDependencies;

      StreamProviderSupplier(PayNowFeatures.PayNowDependencies payNowDependencies) {
        this.payNowDependencies = payNowDependencies;
      }

      @Override
      public StreamProvider get() {
        return Preconditions.checkNotNullFromComponent(this.payNowDependencies.getMapFeature());
      }
    }

    /**
     * Calls the same getter as the public getSessionInteractor, so the view model and outside
     * callers see whatever the dependencies object returns at each call.
     */
    private static final class SessionInteractorSupplier implements Provider<SessionInteractor> {
      private final PayNowFeatures.PayNowDependencies payNowDependencies;

      SessionInteractorSupplier(PayNowFeatures.PayNowDependencies payNowDependencies) {
        this.payNowDependencies = payNowDependencies;
      }

      @Override
      public SessionInteractor get() {
        return Preconditions.checkNotNullFromComponent(this.payNowDependencies.getSessionInteractor());
      }
    }

    private static final class WalletFeaturesSupplier implements Provider<WalletFeatures> {
      private final PayNowFeatures.PayNowDependencies payNowDependencies;

      WalletFeaturesSupplier(PayNowFeatures.PayNowDependencies payNowDependencies) {
        this.payNowDependencies = payNowDependencies;
      }

      @Override
      public WalletFeatures get() {
        return Preconditions.checkNotNullFromComponent(this.payNowDependencies.getFeatureFlags7());
      }
    }

    /**
     * Same getter as getSessionRevampInteractor; catalogProvider is the only consumer wired to
     * this supplier.
     */
    private static final class SessionRevampInteractorSupplier implements Provider<SessionRevampInteractor> {
      private final PayNowFeatures.PayNowDependencies payNowDependencies;

      SessionRevampInteractorSupplier(PayNowFeatures.PayNowDependencies payNowDependencies) {
        this.payNowDependencies = payNowDependencies;
      }

      @Override
      public SessionRevampInteractor get() {
        return Preconditions.checkNotNullFromComponent(this.payNowDependencies.getSessionRevampInteractor());
      }
    }

    /**
     * Supplies PendingRequestRegistry from getProductDetailsRepository; catalogProvider is its
     * only consumer.
     */
    private static final class PendingRequestRegistrySupplier implements Provider<PendingRequestRegistry> {
      private final PayNowFeatures.PayNowDependencies payNowDependencies;

      PendingRequestRegistrySupplier(PayNowFeatures.PayNowDependencies payNowDependencies) {
        this.payNowDependencies = payNowDependencies;
      }

      @Override
      public PendingRequestRegistry get() {
        return Preconditions.checkNotNullFromComponent(this.payNowDependencies.getProductDetailsRepository());
      }
    }

    /**
     * The most widely used supplier: the mappers, feed, loyalty, pay-now and presenter providers
     * in initialize and initialize3 all take it, so a null here surfaces in whichever of them
     * first calls get.
     */
    private static final class ServiceProviderSupplier implements Provider<ServiceProvider> {
      private final PayNowFeatures.PayNowDependencies payNowDependencies;

      ServiceProviderSupplier(PayNowFeatures.PayNowDependencies payNowDependencies) {
        this.payNowDependencies = payNowDependencies;
      }

      @Override
      public ServiceProvider get() {
        return Preconditions.checkNotNullFromComponent(this.payNowDependencies.getServiceProvider());
      }
    }

    /**
     * Same getter as the public getDateFormatter; feeds the mappers, order view model factories,
     * pay-now and provider factories, and the view model.
     */
    private static final class DateFormatterSupplier implements Provider<DateFormatter> {
      private final PayNowFeatures.PayNowDependencies payNowDependencies;

      DateFormatterSupplier(PayNowFeatures.PayNowDependencies payNowDependencies) {
        this.payNowDependencies = payNowDependencies;
      }

      @Override
      public DateFormatter get() {
        return Preconditions.checkNotNullFromComponent(this.payNowDependencies.getDateFormatter());
      }
    }

    /**
     * Same getter that createSessionDeps and getStringResolver call directly, so all three paths
     * read the dependencies object separately.
     */
    private static final class StringResolverSupplier implements Provider<StringResolver> {
      private final PayNowFeatures.PayNowDependencies payNowDependencies;

      StringResolverSupplier(PayNowFeatures.PayNowDependencies payNowDependencies) {
        this.payNowDependencies = payNowDependencies;
      }

      @Override
      public StringResolver get() {
        return Preconditions.checkNotNullFromComponent(this.payNowDependencies.getStringResolver());
      }
    }

    /**
     * Supplies the loyalty converter from getSettingsFeature; catalogMapper, loyaltyTierFactory
     * and loyaltyMappingFactory all read it.
     */
    private static final class LoyaltyLevelToButtonTierConverterSupplier implements Provider<LoyaltyLevelToButtonTierConverter> {
      private final PayNowFeatures.PayNowDependencies payNowDependencies;

      LoyaltyLevelToButtonTierConverterSupplier(PayNowFeatures.PayNowDependencies payNowDependencies) {
        this.payNowDependencies = payNowDependencies;
      }

      @Override
      public LoyaltyLevelToButtonTierConverter get() {
        return Preconditions.checkNotNullFromComponent(this.payNowDependencies.getSettingsFeature());
      }
    }

    private static final class SarStringHandlerSupplier implements Provider<SarStringHandler> {
      private final PayNowFeatures.PayNowDependencies payNowDependencies;

      SarStringHandlerSupplier(PayNowFeatures.PayNowDependencies payNowDependencies) {
        this.payNowDependencies = payNowDependencies;
      }

      @Override
      public SarStringHandler get() {
        return Preconditions.checkNotNullFromComponent(this.payNowDependencies.getSettingsStore());
      }
    }

    /**
     * Supplies ContextProvider from getCatalogFeature; read by catalogStateMapper and
     * chatMappingFactory.
     */
    private static final class ContextProviderSupplier implements Provider<ContextProvider> {
      private final PayNowFeatures.PayNowDependencies payNowDependencies;

      ContextProviderSupplier(PayNowFeatures.PayNowDependencies payNowDependencies) {
        this.payNowDependencies = payNowDependencies;
      }

      @Override
      public ContextProvider get() {
        return Preconditions.checkNotNullFromComponent(this.payNowDependencies.getCatalogFeature());
      }
    }

    /**
     * Supplies the promocode interactor from getOffersFeature; catalogStateMapper is its only
     * consumer.
     */
    private static final class PromocodeCountdownInteractorSupplier implements Provider<PromocodeCountdownInteractor> {
      private final PayNowFeatures.PayNowDependencies payNowDependencies;

      PromocodeCountdownInteractorSupplier(PayNowFeatures.PayNowDependencies payNowDependencies) {
        this.payNowDependencies = payNowDependencies;
      }

      @Override
      public PromocodeCountdownInteractor get() {
        return Preconditions.checkNotNullFromComponent(this.payNowDependencies.getOffersFeature());
      }
    }

    private static final class AnnouncementsShowLimitsInteractorSupplier implements Provider<AnnouncementsShowLimitsInteractor> {
      private final PayNowFeatures.PayNowDependencies payNowDependencies;

      AnnouncementsShowLimitsInteractorSupplier(PayNowFeatures.PayNowDependencies payNowDependencies) {
        this.payNowDependencies = payNowDependencies;
      }

      @Override
      public AnnouncementsShowLimitsInteractor get() {
        return Preconditions.checkNotNullFromComponent(this.payNowDependencies.getBasketFeature());
      }
    }

    private static final class PaymentIconProviderSupplier implements Provider<PaymentIconProvider> {
      private final PayNowFeatures.PayNowDependencies payNowDependencies;

      PaymentIconProviderSupplier(PayNowFeatures.PayNowDependencies payNowDependencies) {
        this.payNowDependencies = payNowDependencies;
      }

      @Override
      public PaymentIconProvider get() {
        return Preconditions.checkNotNullFromComponent(this.payNowDependencies.getPaymentIconProvider());
      }
    }

    /**
     * Supplies Analytics from getReminderScheduler; the view model provider is its only consumer.
     */
    private static final class AnalyticsSupplier implements Provider<Analytics> {
      private final PayNowFeatures.PayNowDependencies payNowDependencies;

      AnalyticsSupplier(PayNowFeatures.PayNowDependencies payNowDependencies) {
        this.payNowDependencies = payNowDependencies;
      }

      @Override
      public Analytics get() {
        return Preconditions.checkNotNullFromComponent(this.payNowDependencies.getReminderScheduler());
      }
    }

    /**
     * Supplies MerchantApi from getWorkManager; read by both providerPair and featureProvider, so
     * the feature provider gets it directly and through the pair.
     */
    private static final class MerchantApiSupplier implements Provider<MerchantApi> {
      private final PayNowFeatures.PayNowDependencies payNowDependencies;

      MerchantApiSupplier(PayNowFeatures.PayNowDependencies payNowDependencies) {
        this.payNowDependencies = payNowDependencies;
      }

      @Override
      public MerchantApi get() {
        return Preconditions.checkNotNullFromComponent(this.payNowDependencies.getWorkManager());
      }
    }

    private static final class SearchInteractorSupplier implements Provider<SearchInteractor> {
      private final PayNowFeatures.PayNowDependencies payNowDependencies;

      SearchInteractorSupplier(PayNowFeatures.PayNowDependencies payNowDependencies) {
        this.payNowDependencies = payNowDependencies;
      }

      @Override
      public SearchInteractor get() {
        return Preconditions.checkNotNullFromComponent(this.payNowDependencies.getThemeProvider());
      }
    }

    /**
     * Supplies CallbacksFactory from getScreenTracer; repositoryProvider is its only consumer.
     */
    private static final class CallbacksFactorySupplier implements Provider<CallbacksFactory> {
      private final PayNowFeatures.PayNowDependencies payNowDependencies;

      CallbacksFactorySupplier(PayNowFeatures.PayNowDependencies payNowDependencies) {
        this.payNowDependencies = payNowDependencies;
      }

      @Override
      public CallbacksFactory get() {
        return Preconditions.checkNotNullFromComponent(this.payNowDependencies.getScreenTracer());
      }
    }

    /**
     * Same getter as the public getErrorHandler; presenterProvider, addToCartProvider and the view
     * model provider all read it.
     */
    private static final class ErrorHandlerSupplier implements Provider<ErrorHandler> {
      private final PayNowFeatures.PayNowDependencies payNowDependencies;

      ErrorHandlerSupplier(PayNowFeatures.PayNowDependencies payNowDependencies) {
        this.payNowDependencies = payNowDependencies;
      }

      @Override
      public ErrorHandler get() {
        return Preconditions.checkNotNullFromComponent(this.payNowDependencies.getErrorHandler());
      }
    }

    /**
     * Same getter as getRecaptchaClient; consumed by apiClientProvider and the view model
     * provider.
     */
    private static final class PayNowServiceSupplier implements Provider<PayNowService> {
      private final PayNowFeatures.PayNowDependencies payNowDependencies;

      PayNowServiceSupplier(PayNowFeatures.PayNowDependencies payNowDependencies) {
        this.payNowDependencies = payNowDependencies;
      }

      @Override
      public PayNowService get() {
        return Preconditions.checkNotNullFromComponent(this.payNowDependencies.getPayNowService());
      }
    }

    /**
     * Same getter as the public getFullScreenNotificationShower; bundleFactory is the only
     * provider wired to it.
     */
    private static final class FullScreenNotificationShowerSupplier implements Provider<FullScreenNotificationShower> {
      private final PayNowFeatures.PayNowDependencies payNowDependencies;

      FullScreenNotificationShowerSupplier(PayNowFeatures.PayNowDependencies payNowDependencies) {
        this.payNowDependencies = payNowDependencies;
      }

      @Override
      public FullScreenNotificationShower get() {
        return Preconditions.checkNotNullFromComponent(this.payNowDependencies.getFullScreenNotificationShower());
      }
    }

    private static final class OfflineSyncSessionSupplier implements Provider<OfflineSyncSession> {
      private final PayNowFeatures.PayNowDependencies payNowDependencies;

      OfflineSyncSessionSupplier(PayNowFeatures.PayNowDependencies payNowDependencies) {
        this.payNowDependencies = payNowDependencies;
      }

      @Override
      public OfflineSyncSession get() {
        return Preconditions.checkNotNullFromComponent(this.payNowDependencies.getOfflineSyncSession());
      }
    }

    /**
     * Supplies AppStateProvider from getPermissionChecker; presenterProvider is its only consumer.
     */
    private static final class AppStateProviderSupplier implements Provider<AppStateProvider> {
      private final PayNowFeatures.PayNowDependencies payNowDependencies;

      AppStateProviderSupplier(PayNowFeatures.PayNowDependencies payNowDependencies) {
        this.payNowDependencies = payNowDependencies;
      }

      @Override
      public AppStateProvider get() {
        return Preconditions.checkNotNullFromComponent(this.payNowDependencies.getPermissionChecker());
      }
    }

    /**
     * Supplies DataSource from getPromoFeature; addToCartProvider is its only consumer.
     */
    private static final class DataSourceSupplier implements Provider<DataSource> {
      private final PayNowFeatures.PayNowDependencies payNowDependencies;

      DataSourceSupplier(PayNowFeatures.PayNowDependencies payNowDependencies) {
        this.payNowDependencies = payNowDependencies;
      }

      @Override
      public DataSource get() {
        return Preconditions.checkNotNullFromComponent(this.payNowDependencies.getPromoFeature());
      }
    }

    /**
     * Same getter as the public getLocaleSettings; it is the only input of the memoized
     * pelsaRaProvider.
     */
    private static final class LocaleSettingsSupplier implements Provider<LocaleManager> {
      private final PayNowFeatures.PayNowDependencies payNowDependencies;

      LocaleSettingsSupplier(PayNowFeatures.PayNowDependencies payNowDependencies) {
        this.payNowDependencies = payNowDependencies;
      }

      @Override
      public LocaleManager get() {
        return Preconditions.checkNotNullFromComponent(this.payNowDependencies.getLocaleSettings());
      }
    }

    /**
     * Supplies VibrationService from getAnalyticsTracker; read by addToCartProvider and the view
     * model provider.
     */
    private static final class VibrationServiceSupplier implements Provider<VibrationService> {
      private final PayNowFeatures.PayNowDependencies payNowDependencies;

      VibrationServiceSupplier(PayNowFeatures.PayNowDependencies payNowDependencies) {
        this.payNowDependencies = payNowDependencies;
      }

      @Override
      public VibrationService get() {
        return Preconditions.checkNotNullFromComponent(this.payNowDependencies.getAnalyticsTracker());
      }
    }

    private static final class CatalogFiltersMemoryStoreSupplier implements Provider<CatalogFiltersMemoryStore> {
      private final PayNowFeatures.PayNowDependencies payNowDependencies;

      CatalogFiltersMemoryStoreSupplier(PayNowFeatures.PayNowDependencies payNowDependencies) {
        this.payNowDependencies = payNowDependencies;
      }

      @Override
      public CatalogFiltersMemoryStore get() {
        return Preconditions.checkNotNullFromComponent(this.payNowDependencies.getStorageInfo());
      }
    }

    private static final class InteractionHolderSupplier implements Provider<InteractionHolder> {
      private final PayNowFeatures.PayNowDependencies payNowDependencies;

      InteractionHolderSupplier(PayNowFeatures.PayNowDependencies payNowDependencies) {
        this.payNowDependencies = payNowDependencies;
      }

      @Override
      public InteractionHolder get() {
        return Preconditions.checkNotNullFromComponent(this.payNowDependencies.getAnalytics5());
      }
    }

    /**
     * Supplies a FeatureCoordinator from getMembersInjector, the same getter createServiceDeps
     * calls directly; consumed by the view model provider.
     */
    private static final class MembersInjectorSupplier implements Provider<FeatureCoordinator> {
      private final PayNowFeatures.PayNowDependencies payNowDependencies;

      MembersInjectorSupplier(PayNowFeatures.PayNowDependencies payNowDependencies) {
        this.payNowDependencies = payNowDependencies;
      }

      @Override
      public FeatureCoordinator get() {
        return Preconditions.checkNotNullFromComponent(this.payNowDependencies.getMembersInjector());
      }
    }

    /**
     * Supplies the payment TokenProvider from getAnnouncementsInteractor; unrelated to
     * tokenProviderModule, which comes from the PayNowFeatures module.
     */
    private static final class TokenProviderSupplier implements Provider<TokenProvider> {
      private final PayNowFeatures.PayNowDependencies payNowDependencies;

      TokenProviderSupplier(PayNowFeatures.PayNowDependencies payNowDependencies) {
        this.payNowDependencies = payNowDependencies;
      }

      @Override
      public TokenProvider get() {
        return Preconditions.checkNotNullFromComponent(this.payNowDependencies.getAnnouncementsInteractor());
      }
    }

    private static final class WalletSettingsSupplier implements Provider<WalletSettings> {
      private final PayNowFeatures.PayNowDependencies payNowDependencies;

      WalletSettingsSupplier(PayNowFeatures.PayNowDependencies payNowDependencies) {
        this.payNowDependencies = payNowDependencies;
      }

      @Override
      public WalletSettings get() {
        return Preconditions.checkNotNullFromComponent(this.payNowDependencies.getRemoteConfig3());
      }
    }

    /**
     * Supplies KeyStore2 from getHttpClient2; read by collectionProvider and the view model
     * provider.
     */
    private static final class KeyStore2Supplier implements Provider<KeyStore2> {
      private final PayNowFeatures.PayNowDependencies payNowDependencies;

      KeyStore2Supplier(PayNowFeatures.PayNowDependencies payNowDependencies) {
        this.payNowDependencies = payNowDependencies;
      }

      @Override
      public KeyStore2 get() {
        return Preconditions.checkNotNullFromComponent(this.payNowDependencies.getHttpClient2());
      }
    }

    /**
     * Supplies app.api.callback.Provider, written fully qualified because the simple name Provider
     * already means dagger.internal.Provider in this file.
     */
    private static final class ProviderSupplier implements Provider<app.api.callback.Provider> {
      private final PayNowFeatures.PayNowDependencies payNowDependencies;

      ProviderSupplier(PayNowFeatures.PayNowDependencies payNowDependencies) {
        this.payNowDependencies = payNowDependencies;
      }

      @Override
      public app.api.callback.Provider get() {
        return Preconditions.checkNotNullFromComponent(this.payNowDependencies.getOrderRepository());
      }
    }

    /**
     * Supplies LoyaltyInfoCache from getWindowManager; the view model provider is its only
     * consumer.
     */
    private static final class LoyaltyInfoCacheSupplier implements Provider<LoyaltyInfoCache> {
      private final PayNowFeatures.PayNowDependencies payNowDependencies;

      LoyaltyInfoCacheSupplier(PayNowFeatures.PayNowDependencies payNowDependencies) {
        this.payNowDependencies = payNowDependencies;
      }

      @Override
      public LoyaltyInfoCache get() {
        return Preconditions.checkNotNullFromComponent(this.payNowDependencies.getWindowManager());
      }
    }

    /**
     * The provider fields are raw types, so every read through get() needs a cast at the call
     * site. Each is assigned once, during construction, by one initialize step, and stays null
     * until that step has run.
     */
    private Provider consumerHandle;

    private Provider stateHolder;

    private Provider contentCache;

    private Provider deliveryNotifier;

    private Provider deliveryLocationMonitor;

    private Provider favoritesRepository;

    private Provider merchantDisplayTypeInteractor;

    private Provider cartModificationInteractorFactory;

    private Provider loader;

    private Provider streamProvider;

    private Provider sessionInteractor;

    private Provider walletFeatures;

    private Provider sessionRevampInteractor;

    private Provider tokenProviderModule;

    private Provider pendingRequestRegistry;

    private Provider catalogProvider;

    private Provider serviceProvider;

    private Provider dateFormatter;

    private Provider stringResolver;

    private Provider loyaltyLevelConverter;

    private Provider sarStringHandler;

    private Provider catalogMapper;

    private Provider orderDetailViewModelFactory;

    private Provider orderViewModelFactory;

    private Provider contextProvider;

    private Provider promocodeCountdownInteractor;

    private Provider announcementsShowLimitsInteractor;

    private Provider catalogStateMapper;

    private Provider configProviderRef;

    private Provider syncFactory;

    private Provider loyaltyTierFactory;

    private Provider chatMappingFactory;

    private Provider feedFactory;

    private Provider feedProvider;

    private Provider loyaltyMappingFactory;

    private Provider quadDependencyProvider;

    private Provider loyaltyStoreFactory;

    private Provider paymentIconProvider;

    private Provider payNowFactory;

    private Provider providerFactory;

    /**
     * Holds the shared empty-optional provider, the same object as emptyOptionalSupplier.
     */
    private Provider emptyOptionalArg;

    private Provider optionalServiceProvider;

    private Provider orderPresenterProvider;

    private Provider analytics;

    private Provider merchantApi;

    private Provider searchInteractor;

    private Provider providerPair;

    private Provider callbacksFactory;

    private Provider repositoryProvider;

    private Provider featureProvider;

    private Provider errorHandler;

    private Provider payNowService;

    private Provider apiClientProvider;

    private Provider configFactory;

    private Provider fullScreenNotificationShower;

    private Provider bundleFactory;

    private Provider offlineSyncSession;

    private Provider appStateProvider;

    private Provider sourceProvider;

    private Provider repositoryFactory;

    /**
     * Holds the same shared empty-optional provider as emptyOptionalArg, assigned a second time in
     * initialize2.
     */
    private Provider emptyOptionalSupplier;

    private Provider profileFactory;

    private Provider presenterProvider;

    private Provider detailFactory;

    private Provider catalogFactory;

    private Provider analyticsModule;

    private Provider trackingFactory;

    private Provider dataSource;

    private Provider pelsaRaProvider;

    private Provider localeSettings;

    private Provider clientProvider;

    private Provider vibrationService;

    private Provider addToCartProvider;

    private Provider catalogOrderProvider;

    private Provider catalogFiltersMemoryStore;

    private Provider interactionHolder;

    private Provider membersInjector;

    private Provider tokenProvider;

    private Provider walletSettings;

    private Provider collectionProvider;

    private Provider callbackProvider;

    private Provider loyaltyInfoCache;

    /**
     * Memoized provider behind getPresenter, assigned last in initialize4.
     */
    private Provider taldeMexViewModelProvider;

    private Provider keyStore;

    private final ComponentImpl self = this;
  }
}
