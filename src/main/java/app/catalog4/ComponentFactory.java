package app.catalog4;

import app.addtocart.DataSource;
import app.addtocart.ProductOptionsResultHandler;
import app.analytics.DataBox;
import app.analytics.DataBoxFactory;
import app.announcements.AnnouncementFilterRegistryApi;
import app.api.ApiDataSource;
import app.appid.AppIdentifier;
import app.meta.AppInfo;
import app.appstate.AppStateProvider;
import app.appstate.OrderInteractor;
import app.callbacks4.AreaValidator;
import app.cart.CartItemSource;
import app.cart.CartRecommendationSource;
import app.cart.CartSource;
import app.cartcontents.CartContentsInteractor;
import app.cartcontents.RecommendationsService;
import app.catalog.CatalogArguments;
import app.catalog.mapper.CatalogBlockMapper;
import app.catalog.CatalogInteractor;
import app.chat4.ChatRepository;
import app.chatbot.ChatBotFlowStarter;
import app.chatexternal.ChatExternalInteractor;
import app.chat.autosave.ChatInternalInteractor;
import app.checkout.CheckoutEligibilityGate;
import app.checkoutkey.CheckoutPublicKeyProvider;
import app.config.ChatSettings;
import app.config.FeatureFlagsInterface;
import app.config.InfoMessageShowStorage;
import app.config.MobileSettingsInfo;
import app.config.PreferenceReader;
import app.config.RemoteConfig;
import app.config.WalletSettings;
import app.context.ContextHolder;
import app.coordination.ConsumerHandleFactory;
import app.core.AppState;
import app.core.ErrorHandler;
import app.core.FeatureManager;
import app.core.NetworkMonitor;
import app.core.RxEventBus;
import app.core.SchedulerHub;
import app.core.coordinator.MembersInjector;
import app.courier.CourierInteractor;
import app.crashreporting.Logger;
import app.crosssell.FlowCrossSellInteractor;
import app.dalnevo.preview.InteractionHolder;
import app.delivery.DeliveryLocationRepository;
import app.delivery4.DeliveryLocationMonitor;
import app.delivery4.PendingRequestRegistry;
import app.teldanor.TeldaNorInteractor;
import app.environment.Environment;
import app.error2.ErrorCallback;
import app.eventlog.Analytics;
import app.experiments.HideExperimentGate;
import app.ui.DateFormatter;
import app.format.PriceFormatter;
import app.ui.StringResolver;
import app.tracking2.FullScreenNotificationShower;
import gallery.GalleryPageLoader;
import app.images.ImageLoader;
import app.keystore.KeyStore2;
import app.landingpage.LpDataSourceMarker;
import app.listeners.ListenerRegistry;
import app.location.LocationInteractor;
import app.loyalty.LoyaltyInteractor;
import app.loyalty.mapping.LoyaltyLevelToButtonTierConverter;
import app.callbacks4.MediaStorage;
import app.memory.CatalogFiltersMemoryStore;
import app.memory.LoyaltyInfoCache;
import app.merchant4.MerchantRepository;
import app.merchantdisplay.MerchantDisplayTypeInteractor;
import app.messaging.ConsumerHandle;
import app.mobile.MobileProvider;
import app.navigation.Router;
import app.notifications.NotificationSettingsSource;
import app.offline.OfflineSyncSession;
import app.orders.OrderDetailsSource;
import app.orders.OrderEventSource;
import app.orders.OrderHistorySource;
import app.orders.OrderListSource;
import app.orders.OrderRepository;
import app.orderstatus.OrderStatusSource;
import app.ordervideo.OrderVideoManager;
import app.paynow.PayNowConfig;
import app.paynow.PayNowService;
import app.ui.PaymentIconProvider;
import app.ui.PaymentPartFormatter;
import app.places.PlacesRepository;
import app.platform.ClipboardManager;
import app.ui.ContextProvider;
import app.core.args.KeyboardStatusRelay;
import app.platform.PermissionChecker;
import app.productdata.ProductCatalogSource;
import app.productdata.ProductOptionsRepository;
import app.productoptions.ProductOptionsDataHolder;
import app.productoptions.ProductOptionsPresenterFactory;
import app.productoptions.ProductOptionsViewModel;
import app.promo.AnnouncementsShowLimitsInteractor;
import app.promo.PromocodeCountdownInteractor;
import app.recommendation.RecommendationRepository;
import app.referral.ReferralRepository;
import app.repository.AddressRepository;
import app.repository3.FavoritesRepository;
import app.repository.ProductRatingUserInteractor;
import app.repository.ProductRepository;
import app.repository.UserRepository;
import app.repository.UserService;
import app.repository.WalletTopUpRepository;
import app.loyalty.mapping.LoyaltyRewardItemFactory;
import app.core.args.RingtonePlayer;
import app.schedule.Synchronizer;
import schedule.TimeSlotProvider;
import app.search.SearchInteractor;
import app.search3.ContentCache;
import app.search3.PopularCache;
import app.search3.SearchState;
import app.session.AppSessionController;
import app.session.SparseDataEventRepository;
import app.settings.store.MerchantShareDataStore;
import app.settings.store.MerchantShareDataStoreFactory;
import app.settings.store.MobileSettingsShareDataStore;
import app.settings.store.MobileSettingsShareDataStoreFactory;
import app.settings.store.SettingsStoreFactory;
import app.settings.store.UseCaseFactory;
import app.subscriptions.SubscriptionsInteractor;
import app.thumbnail.ThumbnailGenerator;
import app.time.SystemTimeInteractor;
import app.payment.api.TokenProvider;
import app.tracking.RecommendationsTrackingFactory;
import app.uistate.SnackbarProvider;
import app.uistate.ViewModelStoreHolder;
import app.update.AppUpdateInteractor;
import app.usecase.UseCase;
import app.user.UserInteractor;
import app.usersession.SessionInteractor;
import app.usersession.SessionRevampInteractor;
import app.vendor.VendorSource;
import app.vibration.VibrationService;
import app.wallet.service.WalletTopUpService;
import app.walletflow.ExperimentsSource;
import app.walletflow.WalletFlowSource;
import app.walletflow.WalletSettingsSource;
import app.walletstate.WalletState;
import app.work.WorkQueue;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Locale;

/**
 * Entry point for building the catalog screen's dependency graph. Each call to factory() returns a
 * new, stateless FactoryImpl, so callers may keep or discard it freely.
 */
public abstract class ComponentFactory {
  public static ScreenFactory.BaseScreenFragment.PresenterFactory factory() {
    return new FactoryImpl();
  }

  /**
   * Turns a parent ScreenComponent into a fresh ComponentImpl. Every call builds new per-screen
   * singletons, so two screens never share the DoubleCheck-wrapped objects created here.
   */
  private static final class FactoryImpl implements ScreenFactory.BaseScreenFragment.PresenterFactory {
    @Override
    public ScreenFactory.BaseScreenFragment create(ScreenFactory.ScreenComponent screenComponent) {
      // The parent component is checked before anything is wired, so a null fails here rather than
      // later inside a provider's get() call.
      Preconditions.b(screenComponent);
      // A fresh CoordinatorFactory, ScreenModule and SettingsStoreFactory are made per component.
      // Any state these modules hold therefore lives and dies with this one screen graph.
      return new ComponentImpl(new CoordinatorFactory(), new ScreenFactory.ScreenModule(), new SettingsStoreFactory(), screenComponent);
    }
  }

  /**
   * Per-screen component. Objects built here through DoubleCheck are created once per component on
   * first get(). Everything else is forwarded to the parent ScreenComponent on each call, with no
   * caching at this level.
   */
  private static final class ComponentImpl extends ScreenFactory.BaseScreenFragment {
    private Provider consumerHandleProvider;
    private Provider orderRepositoryProvider;
    private Provider offlineSyncSessionProvider;
    private Provider sparseDataEventRepositoryProvider;
    private Provider catalogArgumentsProvider;
    private Provider popularCacheProvider;
    private Provider catalogControllerProvider;
    private Provider catalogControllerBindingProvider;
    private Provider catalogBlockMapperProvider;
    private Provider contentCacheProvider;
    private Provider interactionHolderProvider;
    private Provider productOptionsResultHandlerProvider;
    private Provider dataSourceProvider;
    private Provider orderListSourceProvider;
    private Provider dateFormatterProvider;
    private Provider loyaltyInteractorProvider;
    private Provider appIdentifierProvider;
    private Provider sessionInteractorProvider;
    private Provider loyaltyInfoCacheProvider;
    private Provider catalogInteractorProvider;
    private Provider pendingRequestRegistryProvider;
    private Provider snackbarProviderProvider;
    private Provider deliveryLocationMonitorProvider;
    private Provider searchStateProvider;
    private Provider viewModelStoreHolderProvider;
    private Provider merchantShareDataStoreProvider;
    private Provider mobileSettingsShareDataStoreProvider;
    private Provider useCaseProvider;
    private Provider productOptionsRepositoryProvider;
    private Provider productRepositoryProvider;
    private Provider productOptionsViewModelProvider;
    private Provider productOptionsDataHolderProvider;
    private Provider dataBoxProvider;
    /**
     * Self-reference kept alongside the other fields; nothing in the shown code reads it.
     */
    private final ComponentImpl componentImpl = this;
    private final ScreenFactory.ScreenComponent baseComponent;
    private final CoordinatorFactory coordinatorFactory;

    /**
     * The fields must be assigned before initialize runs, because getters and lookups use
     * baseComponent and coordinatorFactory. The two initialize passes must also run in order.
     */
    private ComponentImpl(CoordinatorFactory coordinatorFactory, ScreenFactory.ScreenModule screenModule, SettingsStoreFactory settingsStoreFactory, ScreenFactory.ScreenComponent baseComponent) {
      this.baseComponent = baseComponent;
      this.coordinatorFactory = coordinatorFactory;
      // The first pass wires the catalog, search and delivery providers. The second pass does not
      // depend on any of them, but both must finish before any getter or bindFeature is called,
      // since the provider fields start out null.
      initialize(coordinatorFactory, screenModule, settingsStoreFactory, baseComponent);
      initialize2(coordinatorFactory, screenModule, settingsStoreFactory, baseComponent);
    }

    /**
     * Builds providers in dependency order: a provider must be assigned before it is passed to a
     * factory that wraps it. Moving a line above the ones it references would pass null into that
     * factory.
     */
    private void initialize(CoordinatorFactory coordinatorFactory, ScreenFactory.ScreenModule screenModule, SettingsStoreFactory settingsStoreFactory, ScreenFactory.ScreenComponent screenComponent) {
      // Memoized so every coordinator lookup below (getCurrentUser, getRequestConfigs,
      // getBlockCoordinator and the rest) receives the same ConsumerHandle for the life of this
      // component.
      consumerHandleProvider = DoubleCheck.d(ConsumerHandleFactory.create(coordinatorFactory));
      // Parent-backed providers are not wrapped in DoubleCheck. Each get() asks the parent
      // component again, so the parent decides how long the object lives.
      orderRepositoryProvider = new OrderRepositoryProvider(screenComponent);
      offlineSyncSessionProvider = new OfflineSyncSessionProvider(screenComponent);
      sparseDataEventRepositoryProvider = new SparseDataEventRepositoryProvider(screenComponent);
      catalogArgumentsProvider = DoubleCheck.d(CatalogArgumentsFactory.create(screenModule));
      popularCacheProvider = DoubleCheck.d(PopularCacheFactory.create(screenModule));
      // The controller depends on the parent-backed event repository plus the memoized arguments
      // and popular cache. All three must already be assigned at this point.
      catalogControllerProvider = DoubleCheck.d(CatalogControllerFactory.create(sparseDataEventRepositoryProvider, catalogArgumentsProvider, popularCacheProvider));
      // The binding wraps the memoized controller. Consumers that use the binding and
      // getCatalogController() therefore see the same controller instance.
      catalogControllerBindingProvider = DoubleCheck.d(CatalogControllerBinder.create(screenModule, catalogControllerProvider));
      // The block mapper needs the controller binding, so this line must follow the binding line
      // above.
      catalogBlockMapperProvider = DoubleCheck.d(CatalogBlockMapperFactory.create(screenModule, orderRepositoryProvider, offlineSyncSessionProvider, catalogControllerBindingProvider));
      contentCacheProvider = DoubleCheck.d(ContentCacheFactory.create(screenModule));
      interactionHolderProvider = DoubleCheck.d(InteractionHolderFactory.create(screenModule));
      productOptionsResultHandlerProvider = DoubleCheck.d(ProductOptionsResultHandlerFactory.create(screenModule));
      // The data source shares the one memoized result handler that is also injected into the
      // fragment and exposed elsewhere, so both observe the same result stream.
      dataSourceProvider = DoubleCheck.d(DataSourceFactory.create(screenModule, productOptionsResultHandlerProvider));
      orderListSourceProvider = new OrderListSourceProvider(screenComponent);
      dateFormatterProvider = new DateFormatterProvider(screenComponent);
      loyaltyInteractorProvider = new LoyaltyInteractorProvider(screenComponent);
      appIdentifierProvider = new AppIdentifierProvider(screenComponent);
      sessionInteractorProvider = new SessionInteractorProvider(screenComponent);
      loyaltyInfoCacheProvider = new LoyaltyInfoCacheProvider(screenComponent);
      // The interactor takes twelve providers. Every one of them must be assigned above this line;
      // otherwise the factory captures a null provider and fails only when get() is first called.
      catalogInteractorProvider = DoubleCheck.d(CatalogInteractorFactory.create(screenModule, orderRepositoryProvider, orderListSourceProvider, sparseDataEventRepositoryProvider, catalogBlockMapperProvider, dateFormatterProvider, catalogControllerBindingProvider, loyaltyInteractorProvider, appIdentifierProvider, sessionInteractorProvider, offlineSyncSessionProvider, loyaltyInfoCacheProvider));
      pendingRequestRegistryProvider = DoubleCheck.d(PendingRequestRegistryFactory.create(screenModule));
      snackbarProviderProvider = DoubleCheck.d(SnackbarProviderFactory.create(screenModule));
      // The delivery monitor and getPendingRequestRegistry() share one registry instance through
      // the memoized provider.
      deliveryLocationMonitorProvider = DoubleCheck.d(DeliveryLocationMonitorFactory.create(screenModule, pendingRequestRegistryProvider));
      searchStateProvider = DoubleCheck.d(SearchStateFactory.create(screenModule));
      // The view model store holder receives the same memoized snackbar provider that
      // getSnackbarProvider() returns.
      viewModelStoreHolderProvider = DoubleCheck.d(ViewModelStoreHolderFactory.create(screenModule, snackbarProviderProvider));
    }

    /**
     * Second wiring pass. It is independent of the first pass's providers, except that it reads
     * the parent component through screenComponent.
     */
    private void initialize2(CoordinatorFactory coordinatorFactory, ScreenFactory.ScreenModule screenModule, SettingsStoreFactory settingsStoreFactory, ScreenFactory.ScreenComponent screenComponent) {
      merchantShareDataStoreProvider = DoubleCheck.d(MerchantShareDataStoreFactory.create());
      mobileSettingsShareDataStoreProvider = DoubleCheck.d(MobileSettingsShareDataStoreFactory.create());
      // The use case is built from the two share-data stores. They are the same memoized instances
      // that injectMembers2 places on the fragment.
      useCaseProvider = DoubleCheck.d(UseCaseFactory.create(settingsStoreFactory, merchantShareDataStoreProvider, mobileSettingsShareDataStoreProvider));
      productOptionsRepositoryProvider = new ProductOptionsRepositoryProvider(screenComponent);
      productRepositoryProvider = new ProductRepositoryProvider(screenComponent);
      // The view model is memoized per component. The fragment injection and the data holder below
      // therefore share the same instance.
      productOptionsViewModelProvider = DoubleCheck.d(ProductOptionsPresenterFactory.create(productOptionsRepositoryProvider, productRepositoryProvider));
      productOptionsDataHolderProvider = DoubleCheck.d(ProductOptionsDataHolderFactory.create(screenModule, productOptionsViewModelProvider));
      dataBoxProvider = DoubleCheck.d(DataBoxFactory.create());
    }

    /**
     * Fills the fragment's fields. Values from the parent are checked for null on each call.
     * Locally memoized values are read through their providers, which creates them on first use.
     */
    private CatalogNewFragment injectMembers2(CatalogNewFragment instance) {
      // The members injector from the parent is handed to the fragment's generated injector. It is
      // not applied to the fragment here.
      CatalogNewFragment_MembersInjector.injectMembers(instance, Preconditions.d(baseComponent.getMembersInjector()));
      CatalogNewFragment_MembersInjector.injectErrorHandler(instance, Preconditions.d(baseComponent.getErrorHandler()));
      CatalogNewFragment_MembersInjector.injectProductOptionsViewModel(instance, (ProductOptionsViewModel) productOptionsViewModelProvider.get());
      CatalogNewFragment_MembersInjector.injectDataBox(instance, (DataBox) dataBoxProvider.get());
      CatalogNewFragment_MembersInjector.injectMerchantShareDataStore(instance, (MerchantShareDataStore) merchantShareDataStoreProvider.get());
      CatalogNewFragment_MembersInjector.injectMobileSettingsShareDataStore(instance, (MobileSettingsShareDataStore) mobileSettingsShareDataStoreProvider.get());
      CatalogNewFragment_MembersInjector.injectOfflineSyncSession(instance, Preconditions.d(baseComponent.getOfflineSyncSession()));
      CatalogNewFragment_MembersInjector.injectInteractionHolder(instance, (InteractionHolder) interactionHolderProvider.get());
      CatalogNewFragment_MembersInjector.injectProductOptionsResultHandler(instance, (ProductOptionsResultHandler) productOptionsResultHandlerProvider.get());
      CatalogNewFragment_MembersInjector.injectClipboardManager(instance, Preconditions.d(baseComponent.getClipboardManager()));
      CatalogNewFragment_MembersInjector.injectKeyStore(instance, Preconditions.d(baseComponent.getKeyStore()));
      return instance;
    }

    @Override
    public PayNowConfig getPayNowConfig() {
      return Preconditions.d(baseComponent.getPayNowConfig());
    }

    @Override
    public OrderDetailsSource getOrderDetailsSource() {
      return Preconditions.d(baseComponent.getOrderDetailsSource());
    }

    @Override
    public SnackbarProvider getSnackbarProvider() {
      return (SnackbarProvider) snackbarProviderProvider.get();
    }

    @Override
    public VendorSource getVendorSource() {
      return Preconditions.d(baseComponent.getVendorSource());
    }

    @Override
    public CheckoutEligibilityGate getCheckoutEligibilityGate() {
      return Preconditions.d(baseComponent.getCheckoutEligibilityGate());
    }

    @Override
    public FlowCrossSellInteractor getFlowCrossSellInteractor() {
      return Preconditions.d(baseComponent.getFlowCrossSellInteractor());
    }

    @Override
    public PermissionChecker getPermissionChecker() {
      return Preconditions.d(baseComponent.getPermissionChecker());
    }

    @Override
    public TimeSlotProvider getTimeSlotProvider() {
      return Preconditions.d(baseComponent.getTimeSlotProvider());
    }

    @Override
    public WalletTopUpService getWalletTopUpService() {
      return Preconditions.d(baseComponent.getWalletTopUpService());
    }

    @Override
    public HideExperimentGate getHideExperimentGate() {
      return Preconditions.d(baseComponent.getHideExperimentGate());
    }

    @Override
    public CartSource getCartSource() {
      return Preconditions.d(baseComponent.getCartSource());
    }

    @Override
    public InteractionHolder getInteractionHolder() {
      return (InteractionHolder) interactionHolderProvider.get();
    }

    /**
     * Coordinator lookups are not cached here. Each call asks the binding again, using the shared
     * memoized ConsumerHandle.
     */
    @Override
    public MembersInjector getCurrentUser() {
      return CurrentUserBinding.lookup(coordinatorFactory, (ConsumerHandle) consumerHandleProvider.get());
    }

    @Override
    public RxEventBus getRxEventBus() {
      return Preconditions.d(baseComponent.getRxEventBus());
    }

    @Override
    public DeliveryLocationRepository getDeliveryLocationRepository() {
      return Preconditions.d(baseComponent.getDeliveryLocationRepository());
    }

    @Override
    public AppStateProvider getAppStateProvider() {
      return Preconditions.d(baseComponent.getAppStateProvider());
    }

    @Override
    public OrderEventSource getOrderEventSource() {
      return Preconditions.d(baseComponent.getOrderEventSource());
    }

    @Override
    public MobileProvider getMobileProvider() {
      return Preconditions.d(baseComponent.getMobileProvider());
    }

    @Override
    public MobileSettingsInfo getMobileSettingsInfo() {
      return Preconditions.d(baseComponent.getMobileSettingsInfo());
    }

    @Override
    public OrderHistorySource getOrderHistorySource() {
      return Preconditions.d(baseComponent.getOrderHistorySource());
    }

    @Override
    public ChatSettings getChatSettings() {
      return Preconditions.d(baseComponent.getChatSettings());
    }

    @Override
    public OrderListSource getOrderListSource() {
      return Preconditions.d(baseComponent.getOrderListSource());
    }

    @Override
    public WalletSettings getWalletSettings() {
      return Preconditions.d(baseComponent.getWalletSettings());
    }

    @Override
    public Locale getLocale() {
      return Preconditions.d(baseComponent.getLocale());
    }

    @Override
    public UseCase getUseCase() {
      return (UseCase) useCaseProvider.get();
    }

    @Override
    public FeatureFlagsInterface getFeatureFlagsInterface() {
      return Preconditions.d(baseComponent.getFeatureFlagsInterface());
    }

    @Override
    public LoyaltyInteractor getLoyaltyInteractor() {
      return Preconditions.d(baseComponent.getLoyaltyInteractor());
    }

    @Override
    public SubscriptionsInteractor getSubscriptionsInteractor() {
      return Preconditions.d(baseComponent.getSubscriptionsInteractor());
    }

    @Override
    public WorkQueue getWorkQueue() {
      return Preconditions.d(baseComponent.getWorkQueue());
    }

    @Override
    public ProductOptionsDataHolder getProductOptionsDataHolder() {
      return (ProductOptionsDataHolder) productOptionsDataHolderProvider.get();
    }

    @Override
    public OrderInteractor getOrderInteractor() {
      return Preconditions.d(baseComponent.getOrderInteractor());
    }

    @Override
    public CartRecommendationSource getCartRecommendationSource() {
      return Preconditions.d(baseComponent.getCartRecommendationSource());
    }

    @Override
    public MerchantRepository getMerchantRepository() {
      return Preconditions.d(baseComponent.getMerchantRepository());
    }

    @Override
    public ListenerRegistry getListenerRegistry() {
      return Preconditions.d(baseComponent.getListenerRegistry());
    }

    @Override
    public OrderRepository getOrderRepository() {
      return Preconditions.d(baseComponent.getOrderRepository());
    }

    @Override
    public RecommendationsService getRecommendationsService() {
      return Preconditions.d(baseComponent.getRecommendationsService());
    }

    @Override
    public AppSessionController getAppSessionController() {
      return Preconditions.d(baseComponent.getAppSessionController());
    }

    @Override
    public ReferralRepository getReferralRepository() {
      return Preconditions.d(baseComponent.getReferralRepository());
    }

    @Override
    public UserRepository getUserRepository() {
      return Preconditions.d(baseComponent.getUserRepository());
    }

    @Override
    public GalleryPageLoader getGalleryPageLoader() {
      return Preconditions.d(baseComponent.getGalleryPageLoader());
    }

    @Override
    public KeyStore2 getKeyStore() {
      return Preconditions.d(baseComponent.getKeyStore());
    }

    @Override
    public ChatBotFlowStarter getChatBotFlowStarter() {
      return Preconditions.d(baseComponent.getChatBotFlowStarter());
    }

    @Override
    public CatalogInteractor getCatalogInteractor() {
      return (CatalogInteractor) catalogInteractorProvider.get();
    }

    @Override
    public LocationInteractor getLocationInteractor() {
      return Preconditions.d(baseComponent.getLocationInteractor());
    }

    @Override
    public CourierInteractor getCourierInteractor() {
      return Preconditions.d(baseComponent.getCourierInteractor());
    }

    @Override
    public CatalogArguments getCatalogArguments() {
      return (CatalogArguments) catalogArgumentsProvider.get();
    }

    @Override
    public WalletTopUpRepository getWalletTopUpRepository() {
      return Preconditions.d(baseComponent.getWalletTopUpRepository());
    }

    @Override
    public SearchInteractor getSearchInteractor() {
      return Preconditions.d(baseComponent.getSearchInteractor());
    }

    @Override
    public UserService getUserService() {
      return Preconditions.d(baseComponent.getUserService());
    }

    @Override
    public RecommendationRepository getRecommendationRepository() {
      return Preconditions.d(baseComponent.getRecommendationRepository());
    }

    @Override
    public LpDataSourceMarker getLpDataSourceMarker() {
      return Preconditions.d(baseComponent.getLpDataSourceMarker());
    }

    @Override
    public Synchronizer getSynchronizer() {
      return Preconditions.d(baseComponent.getSynchronizer());
    }

    @Override
    public PlacesRepository getPlacesRepository() {
      return Preconditions.d(baseComponent.getPlacesRepository());
    }

    @Override
    public OrderVideoManager getOrderVideoManager() {
      return Preconditions.d(baseComponent.getOrderVideoManager());
    }

    @Override
    public ContextProvider getContextProvider() {
      return Preconditions.d(baseComponent.getContextProvider());
    }

    @Override
    public RemoteConfig getRemoteConfig() {
      return Preconditions.d(baseComponent.getRemoteConfig());
    }

    @Override
    public VibrationService getVibrationService() {
      return Preconditions.d(baseComponent.getVibrationService());
    }

    @Override
    public SearchState getSearchState() {
      return (SearchState) searchStateProvider.get();
    }

    @Override
    public RecommendationsTrackingFactory getRecommendationsTrackingFactory() {
      return Preconditions.d(baseComponent.getRecommendationsTrackingFactory());
    }

    @Override
    public ViewModelStoreHolder getViewModelStoreHolder() {
      return (ViewModelStoreHolder) viewModelStoreHolderProvider.get();
    }

    @Override
    public TeldaNorInteractor getTeldaNorInteractor() {
      return Preconditions.d(baseComponent.getTeldaNorInteractor());
    }

    @Override
    public AnnouncementFilterRegistryApi getAnnouncementFilterRegistryApi() {
      return Preconditions.d(baseComponent.getAnnouncementFilterRegistryApi());
    }

    @Override
    public ErrorHandler getErrorHandler() {
      return Preconditions.d(baseComponent.getErrorHandler());
    }

    @Override
    public PayNowService getPayNowService() {
      return Preconditions.d(baseComponent.getPayNowService());
    }

    @Override
    public OrderStatusSource getOrderStatusSource() {
      return Preconditions.d(baseComponent.getOrderStatusSource());
    }

    @Override
    public MembersInjector getRequestConfigs() {
      return RequestConfigsBinding.lookup(coordinatorFactory, (ConsumerHandle) consumerHandleProvider.get());
    }

    @Override
    public SchedulerHub getSchedulerHub() {
      return Preconditions.d(baseComponent.getSchedulerHub());
    }

    @Override
    public RingtonePlayer getRingtonePlayer() {
      return Preconditions.d(baseComponent.getRingtonePlayer());
    }

    @Override
    public MembersInjector getPresenterFactory() {
      return PresenterFactoryBinding.lookup(coordinatorFactory, (ConsumerHandle) consumerHandleProvider.get());
    }

    @Override
    public AppState getAppState() {
      return Preconditions.d(baseComponent.getAppState());
    }

    @Override
    public ChatRepository getChatRepository() {
      return Preconditions.d(baseComponent.getChatRepository());
    }

    @Override
    public MembersInjector getSettingsCoordinator() {
      return SettingsCoordinatorBinding.lookup(coordinatorFactory, (ConsumerHandle) consumerHandleProvider.get());
    }

    @Override
    public OfflineSyncSession getOfflineSyncSession() {
      return Preconditions.d(baseComponent.getOfflineSyncSession());
    }

    @Override
    public ProductCatalogSource getProductCatalogSource() {
      return Preconditions.d(baseComponent.getProductCatalogSource());
    }

    @Override
    public ContextHolder getContextHolder() {
      return Preconditions.d(baseComponent.getContextHolder());
    }

    @Override
    public MembersInjector getPrimaryCoordinator() {
      return PrimaryCoordinatorBinding.lookup(coordinatorFactory, (ConsumerHandle) consumerHandleProvider.get());
    }

    @Override
    public SessionInteractor getSessionInteractor() {
      return Preconditions.d(baseComponent.getSessionInteractor());
    }

    @Override
    public ProductRatingUserInteractor getProductRatingUserInteractor() {
      return Preconditions.d(baseComponent.getProductRatingUserInteractor());
    }

    @Override
    public DataSource getDataSource() {
      return (DataSource) dataSourceProvider.get();
    }

    @Override
    public DeliveryLocationMonitor getDeliveryLocationMonitor() {
      return (DeliveryLocationMonitor) deliveryLocationMonitorProvider.get();
    }

    @Override
    public PaymentIconProvider getPaymentIconProvider() {
      return Preconditions.d(baseComponent.getPaymentIconProvider());
    }

    @Override
    public ChatInternalInteractor getChatInternalInteractor() {
      return Preconditions.d(baseComponent.getChatInternalInteractor());
    }

    @Override
    public TokenProvider getTokenProvider() {
      return Preconditions.d(baseComponent.getTokenProvider());
    }

    @Override
    public StringResolver getStringResolver() {
      return Preconditions.d(baseComponent.getStringResolver());
    }

    @Override
    public LoyaltyRewardItemFactory getLoyaltyRewardItemFactory() {
      return Preconditions.d(baseComponent.getLoyaltyRewardItemFactory());
    }

    @Override
    public ClipboardManager getClipboardManager() {
      return Preconditions.d(baseComponent.getClipboardManager());
    }

    @Override
    public AddressRepository getAddressRepository() {
      return Preconditions.d(baseComponent.getAddressRepository());
    }

    @Override
    public ProductOptionsRepository getProductOptionsRepository() {
      return Preconditions.d(baseComponent.getProductOptionsRepository());
    }

    @Override
    public ContentCache getContentCache() {
      return (ContentCache) contentCacheProvider.get();
    }

    @Override
    public FavoritesRepository getFavoritesRepository() {
      return Preconditions.d(baseComponent.getFavoritesRepository());
    }

    @Override
    public NotificationSettingsSource getNotificationSettingsSource() {
      return Preconditions.d(baseComponent.getNotificationSettingsSource());
    }

    @Override
    public Environment getEnvironment() {
      return Preconditions.d(baseComponent.getEnvironment());
    }

    @Override
    public FullScreenNotificationShower getFullScreenNotificationShower() {
      return Preconditions.d(baseComponent.getFullScreenNotificationShower());
    }

    @Override
    public LoyaltyLevelToButtonTierConverter getLoyaltyLevelToButtonTierConverter() {
      return Preconditions.d(baseComponent.getLoyaltyLevelToButtonTierConverter());
    }

    @Override
    public MembersInjector getSecondaryCoordinator() {
      return SecondaryCoordinatorBinding.lookup(coordinatorFactory, (ConsumerHandle) consumerHandleProvider.get());
    }

    @Override
    public MembersInjector getNotificationCenter() {
      return NotificationCenterBinding.lookup(coordinatorFactory, (ConsumerHandle) consumerHandleProvider.get());
    }

    @Override
    public AppInfo getAppInfo() {
      return Preconditions.d(baseComponent.getAppInfo());
    }

    @Override
    public LoyaltyInfoCache getLoyaltyInfoCache() {
      return Preconditions.d(baseComponent.getLoyaltyInfoCache());
    }

    @Override
    public WalletSettingsSource getWalletSettingsSource() {
      return Preconditions.d(baseComponent.getWalletSettingsSource());
    }

    @Override
    public MembersInjector getBlockCoordinator() {
      return ComponentUtil.createFromBinding(coordinatorFactory, (ConsumerHandle) consumerHandleProvider.get());
    }

    @Override
    public PaymentPartFormatter getPaymentPartFormatter() {
      return Preconditions.d(baseComponent.getPaymentPartFormatter());
    }

    @Override
    public CartItemSource getCartItemSource() {
      return Preconditions.d(baseComponent.getCartItemSource());
    }

    @Override
    public MembersInjector getProvidedBinding() {
      return ProvidedCoordinatorBinding.lookup(coordinatorFactory, (ConsumerHandle) consumerHandleProvider.get());
    }

    @Override
    public PendingRequestRegistry getPendingRequestRegistry() {
      return (PendingRequestRegistry) pendingRequestRegistryProvider.get();
    }

    @Override
    public CartContentsInteractor getCartContentsInteractor() {
      return Preconditions.d(baseComponent.getCartContentsInteractor());
    }

    @Override
    public ChatExternalInteractor getChatExternalInteractor() {
      return Preconditions.d(baseComponent.getChatExternalInteractor());
    }

    @Override
    public AppIdentifier getApplicationId() {
      return Preconditions.d(baseComponent.getApplicationId());
    }

    @Override
    public SparseDataEventRepository getSparseDataEventRepository() {
      return Preconditions.d(baseComponent.getSparseDataEventRepository());
    }

    /**
     * Returns the same parent CartSource as getCartSource(); the parent decides whether the two
     * calls give the same instance.
     */
    @Override
    public CartSource getSecondaryCartSource() {
      return Preconditions.d(baseComponent.getCartSource());
    }

    @Override
    public MembersInjector getTertiaryCoordinator() {
      return TertiaryCoordinatorBinding.lookup(coordinatorFactory, (ConsumerHandle) consumerHandleProvider.get());
    }

    @Override
    public ProductRepository getProductRepository() {
      return Preconditions.d(baseComponent.getProductRepository());
    }

    @Override
    public ErrorCallback getErrorCallback() {
      return Preconditions.d(baseComponent.getErrorCallback());
    }

    @Override
    public ThumbnailGenerator getThumbnailGenerator() {
      return Preconditions.d(baseComponent.getThumbnailGenerator());
    }

    @Override
    public AnnouncementsShowLimitsInteractor getAnnouncementsShowLimitsInteractor() {
      return Preconditions.d(baseComponent.getAnnouncementsShowLimitsInteractor());
    }

    @Override
    public MembersInjector getSettingsRepository() {
      return SettingsRepositoryBinding.lookup(coordinatorFactory, (ConsumerHandle) consumerHandleProvider.get());
    }

    @Override
    public SessionRevampInteractor getSessionRevampInteractor() {
      return Preconditions.d(baseComponent.getSessionRevampInteractor());
    }

    @Override
    public UserInteractor getUserInteractor() {
      return Preconditions.d(baseComponent.getUserInteractor());
    }

    @Override
    public ExperimentsSource getExperimentsSource() {
      return Preconditions.d(baseComponent.getExperimentsSource());
    }

    @Override
    public NetworkMonitor getNetworkMonitor() {
      return Preconditions.d(baseComponent.getNetworkMonitor());
    }

    @Override
    public Analytics getAnalytics() {
      return Preconditions.d(baseComponent.getAnalytics());
    }

    @Override
    public ImageLoader getImageLoader() {
      return Preconditions.d(baseComponent.getImageLoader());
    }

    @Override
    public PromocodeCountdownInteractor getPromocodeCountdownInteractor() {
      return Preconditions.d(baseComponent.getPromocodeCountdownInteractor());
    }

    @Override
    public CheckoutPublicKeyProvider getCheckoutPublicKeyProvider() {
      return Preconditions.d(baseComponent.getCheckoutPublicKeyProvider());
    }

    @Override
    public AppUpdateInteractor getAppUpdateInteractor() {
      return Preconditions.d(baseComponent.getAppUpdateInteractor());
    }

    @Override
    public WalletFlowSource getWalletFlowSource() {
      return Preconditions.d(baseComponent.getWalletFlowSource());
    }

    @Override
    public ConsumerHandle getConsumerHandle() {
      return (ConsumerHandle) consumerHandleProvider.get();
    }

    @Override
    public ApiDataSource getApiDataSource() {
      return Preconditions.d(baseComponent.getApiDataSource());
    }

    @Override
    public FeatureManager getFeatureManager() {
      return Preconditions.d(baseComponent.getFeatureManager());
    }

    @Override
    public WalletState getWalletState() {
      return Preconditions.d(baseComponent.getWalletState());
    }

    @Override
    public CatalogController getCatalogController() {
      return (CatalogController) catalogControllerProvider.get();
    }

    @Override
    public Logger getLogger() {
      return Preconditions.d(baseComponent.getLogger());
    }

    @Override
    public Router getRouter() {
      return Preconditions.d(baseComponent.getRouter());
    }

    @Override
    public PopularCache getPopularCache() {
      return (PopularCache) popularCacheProvider.get();
    }

    /**
     * The only injection entry point for CatalogNewFragment. It must be called after construction,
     * which is always complete by the time a component is returned.
     */
    @Override
    public void bindFeature(CatalogNewFragment feature) {
      injectMembers2(feature);
    }

    @Override
    public KeyboardStatusRelay getKeyboardStatusRelay() {
      return Preconditions.d(baseComponent.getKeyboardStatusRelay());
    }

    @Override
    public MediaStorage getMediaStorage() {
      return Preconditions.d(baseComponent.getMediaStorage());
    }

    @Override
    public InfoMessageShowStorage getInfoMessageShowStorage() {
      return Preconditions.d(baseComponent.getInfoMessageShowStorage());
    }

    @Override
    public MerchantDisplayTypeInteractor getMerchantDisplayTypeInteractor() {
      return Preconditions.d(baseComponent.getMerchantDisplayTypeInteractor());
    }

    @Override
    public PriceFormatter getPriceFormatter() {
      return Preconditions.d(baseComponent.getPriceFormatter());
    }

    @Override
    public SystemTimeInteractor getSystemTimeInteractor() {
      return Preconditions.d(baseComponent.getSystemTimeInteractor());
    }

    @Override
    public CatalogFiltersMemoryStore getCatalogFiltersMemoryStore() {
      return Preconditions.d(baseComponent.getCatalogFiltersMemoryStore());
    }

    @Override
    public CatalogBlockMapper getCatalogBlockMapper() {
      return (CatalogBlockMapper) catalogBlockMapperProvider.get();
    }

    @Override
    public PreferenceReader getPreferenceReader() {
      return Preconditions.d(baseComponent.getPreferenceReader());
    }

    @Override
    public AreaValidator getAreaValidator() {
      return Preconditions.d(baseComponent.getAreaValidator());
    }

    /**
     * Adapter that defers to the parent on every get(). Each call re-reads the parent and checks
     * the result for null, so a null from the parent surfaces at the point of use.
     */
    private static final class OrderRepositoryProvider implements Provider<OrderRepository> {
      private final ScreenFactory.ScreenComponent screenComponent;

      OrderRepositoryProvider(ScreenFactory.ScreenComponent screenComponent) {
        this.screenComponent = screenComponent;
      }

      @Override
      public OrderRepository get() {
        return Preconditions.d(screenComponent.getOrderRepository());
      }
    }

    private static final class OfflineSyncSessionProvider implements Provider<OfflineSyncSession> {
      private final ScreenFactory.ScreenComponent screenComponent;

      OfflineSyncSessionProvider(ScreenFactory.ScreenComponent screenComponent) {
        this.screenComponent = screenComponent;
      }

      @Override
      public OfflineSyncSession get() {
        return Preconditions.d(screenComponent.getOfflineSyncSession());
      }
    }

    private static final class SparseDataEventRepositoryProvider implements Provider<SparseDataEventRepository> {
      private final ScreenFactory.ScreenComponent screenComponent;

      SparseDataEventRepositoryProvider(ScreenFactory.ScreenComponent screenComponent) {
        this.screenComponent = screenComponent;
      }

      @Override
      public SparseDataEventRepository get() {
        return Preconditions.d(screenComponent.getSparseDataEventRepository());
      }
    }

    private static final class OrderListSourceProvider implements Provider<OrderListSource> {
      private final ScreenFactory.ScreenComponent screenComponent;

      OrderListSourceProvider(ScreenFactory.ScreenComponent screenComponent) {
        this.screenComponent = screenComponent;
      }

      @Override
      public OrderListSource get() {
        return Preconditions.d(screenComponent.getOrderListSource());
      }
    }

    private static final class DateFormatterProvider implements Provider<DateFormatter> {
      private final ScreenFactory.ScreenComponent screenComponent;

      DateFormatterProvider(ScreenFactory.ScreenComponent screenComponent) {
        this.screenComponent = screenComponent;
      }

      @Override
      public DateFormatter get() {
        return Preconditions.d(screenComponent.getDateFormatter());
      }
    }

    private static final class LoyaltyInteractorProvider implements Provider<LoyaltyInteractor> {
      private final ScreenFactory.ScreenComponent screenComponent;

      LoyaltyInteractorProvider(ScreenFactory.ScreenComponent screenComponent) {
        this.screenComponent = screenComponent;
      }

      @Override
      public LoyaltyInteractor get() {
        return Preconditions.d(screenComponent.getLoyaltyInteractor());
      }
    }

    private static final class AppIdentifierProvider implements Provider<AppIdentifier> {
      private final ScreenFactory.ScreenComponent screenComponent;

      AppIdentifierProvider(ScreenFactory.ScreenComponent screenComponent) {
        this.screenComponent = screenComponent;
      }

      @Override
      public AppIdentifier get() {
        // The provider's type is AppIdentifier, and it reads the parent's getApplicationId().
        return Preconditions.d(screenComponent.getApplicationId());
      }
    }

    private static final class SessionInteractorProvider implements Provider<SessionInteractor> {
      private final ScreenFactory.ScreenComponent screenComponent;

      SessionInteractorProvider(ScreenFactory.ScreenComponent screenComponent) {
        this.screenComponent = screenComponent;
      }

      @Override
      public SessionInteractor get() {
        return Preconditions.d(screenComponent.getSessionInteractor());
      }
    }

    private static final class LoyaltyInfoCacheProvider implements Provider<LoyaltyInfoCache> {
      private final ScreenFactory.ScreenComponent screenComponent;

      LoyaltyInfoCacheProvider(ScreenFactory.ScreenComponent screenComponent) {
        this.screenComponent = screenComponent;
      }

      @Override
      public LoyaltyInfoCache get() {
        return Preconditions.d(screenComponent.getLoyaltyInfoCache());
      }
    }

    private static final class ProductOptionsRepositoryProvider implements Provider<ProductOptionsRepository> {
      private final ScreenFactory.ScreenComponent screenComponent;

      ProductOptionsRepositoryProvider(ScreenFactory.ScreenComponent screenComponent) {
        this.screenComponent = screenComponent;
      }

      @Override
      public ProductOptionsRepository get() {
        return Preconditions.d(screenComponent.getProductOptionsRepository());
      }
    }

    private static final class ProductRepositoryProvider implements Provider<ProductRepository> {
      private final ScreenFactory.ScreenComponent screenComponent;

      ProductRepositoryProvider(ScreenFactory.ScreenComponent screenComponent) {
        this.screenComponent = screenComponent;
      }

      @Override
      public ProductRepository get() {
        return Preconditions.d(screenComponent.getProductRepository());
      }
    }
  }
}
