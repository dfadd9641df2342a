/*
 * Builds the dependency graph for the catalog screen on top of a parent ScreenComponent, and uses
 * it to fill a CatalogNewFragment. factory() returns a PresenterFactory whose create method builds
 * a ComponentImpl. Its constructor runs initialize and then initialize2, which assign the provider
 * fields. Some of those providers forward to the parent. Others build screen-local objects through
 * module factories wrapped in DoubleCheck, so each such object is created at most once per
 * component. Most getters read the parent on every call and throw NullPointerException if it
 * returns null. The others return a memoized screen-local object, or rebuild a FeatureCoordinator
 * from the one shared Cicerone. bindFeature injects the fragment from both kinds of source.
 */
package app.catalog4;

import app.checkout.mvp.DataSource;
import app.addtocart.ProductOptionsResultHandler;
import app.analytics.DataBox;
import app.analytics.DataBoxFactory;
import app.announcements.AnnouncementFilterRegistryApi;
import app.datasource.ApiDataSource;
import app.appid.AppIdentifier;
import app.meta.AppInfo;
import com.ixbevex.toyou.android.AppStateProvider;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import app.callbacks4.AreaValidator;
import app.cart.CartItemSource;
import app.cart.CartRecommendationSource;
import app.cart2.CartSource;
import app.cart2.CartContentsInteractor;
import app.cartcontents.RecommendationsService;
import app.catalog.CatalogArguments;
import app.catalog.mapper.CatalogBlockMapper;
import app.catalog.CatalogInteractor;
import app.chat4.ChatRepository;
import app.chatbot.ChatBotFlowStarter;
import app.chatexternal.ChatExternalInteractor;
import app.chat.autosave.ChatInternalInteractor;
import app.checkout.CheckoutEligibilityGate;
import tasks.CheckoutPublicKeyProvider;
import app.config.ChatSettings;
import app.config.FeatureFlagsInterface;
import app.config.InfoMessageShowStorage;
import app.config.MobileSettingsInfo;
import app.config.PreferenceReader;
import app.media.strip.RemoteConfig;
import app.config.WalletSettings;
import app.context5.ContextHolder;
import app.coordination.ConsumerHandleFactory;
import nts.AppState;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.core.FeatureManager;
import app.network5.NetworkMonitor;
import app.core.RxEventBus;
import app.core.SchedulerHub;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.core.model.interactor.courier.CourierInteractor;
import app.crashreporting.Logger;
import app.crosssell.FlowCrossSellInteractor;
import app.dalnevo.preview.InteractionHolder;
import app.delivery.DeliveryLocationRepository;
import app.delivery4.DeliveryLocationMonitor;
import app.delivery4.PendingRequestRegistry;
import app.service3.TeldaNorInteractor;
import app.environment.Environment;
import app.error2.ErrorCallback;
import com.ixbevex.analytics.Analytics;
import app.experiments.HideExperimentGate;
import app.ui.DateFormatter;
import app.format.PriceFormatter;
import app.ui.StringResolver;
import app.tracking2.FullScreenNotificationShower;
import gallery.GalleryPageLoader;
import images.ImageLoader;
import app.keystore.KeyStore2;
import app.landingpage.LpDataSourceMarker;
import app.listeners.ListenerRegistry;
import com.ixbevex.core.model.interactor.location.LocationInteractor;
import app.loyalty.LoyaltyInteractor;
import app.loyalty.mapping.LoyaltyLevelToButtonTierConverter;
import app.callbacks4.MediaStorage;
import app.memory.CatalogFiltersMemoryStore;
import app.memory.LoyaltyInfoCache;
import app.merchant4.MerchantRepository;
import app.merchantdisplay.MerchantDisplayTypeInteractor;
import ru.terrakok.cicerone.Cicerone;
import app.mobile.MobileProvider;
import app.addcreditcard.Router;
import tags.NotificationSettingsSource;
import app.offline.OfflineSyncSession;
import app.orders.OrderDetailsSource;
import app.orders.OrderEventSource;
import app.orders.OrderHistorySource;
import app.orders.OrderListSource;
import app.orders.OrderRepository;
import app.orderstatus.OrderStatusSource;
import com.ixbevex.core.model.data.download.OrderVideoManager;
import app.paynow.PayNowConfig;
import com.ixbevex.core.model.data.service.PayNowService;
import app.ui.PaymentIconProvider;
import app.ui.PaymentPartFormatter;
import app.provider2.PlacesRepository;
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
import app.service.UserService;
import app.repository.WalletTopUpRepository;
import app.loyalty.mapping.LoyaltyRewardItemFactory;
import app.core.args.RingtonePlayer;
import schedule.Synchronizer;
import schedule.TimeSlotProvider;
import app.search.SearchInteractor;
import app.search3.ContentCache;
import app.search3.PopularCache;
import app.search3.SearchState;
import app.session.AppSessionController;
import app.session.SparseDataEventRepository;
import com.ixbevex.catalog.model.share.MerchantShareDataStore;
import app.settings.store.MerchantShareDataStoreFactory;
import com.ixbevex.catalog.model.share.MobileSettingsShareDataStore;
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
import com.ixbevex.core.model.interactor.appupdate.AppUpdateInteractor;
import app.usecase.UseCase;
import com.ixbevex.core.model.interactor.user.UserInteractor;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import interactor.SessionRevampInteractor;
import app.vendor.VendorSource;
import vibration.VibrationService;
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
import app.factory5.DataSourceFactory;

/**
 * Abstract holder for the static entry point. It keeps no state of its own; everything a built
 * graph needs lives in the nested ComponentImpl instances.
 */
public abstract class ComponentFactory {
  /**
   * Returns a new FactoryImpl on each call. FactoryImpl holds no fields, so any number of
   * components can be built from any of these factories, each with its own providers.
   */
  public static ScreenFactory.BaseScreenFragment.PresenterFactory factory() {
    return new FactoryImpl();
  }

  private static final class FactoryImpl implements ScreenFactory.BaseScreenFragment.PresenterFactory {
    @Override
    public ScreenFactory.BaseScreenFragment create(ScreenFactory.ScreenComponent screenComponent) {
      // A null parent is rejected here with NullPointerException. Without this check, it would
      // surface later as a failure inside whichever forwarding getter or provider first touched
      // it.
      Preconditions.checkNotNull(screenComponent);
      // Fresh CoordinatorFactory, ScreenModule and SettingsStoreFactory objects are made for every
      // create call. Each component therefore holds its own DoubleCheck wrappers, and memoization
      // never spans two components built from the same parent. Their forwarding getters still
      // reach that one parent.
      return new ComponentImpl(new CoordinatorFactory(), new ScreenFactory.ScreenModule(), new SettingsStoreFactory(), screenComponent);
    }
  }

  /**
   * Implements the BaseScreenFragment accessors in one of three ways: forwarding to the parent
   * with a null check, returning a memoized screen-local object, or running a coordinator binding
   * lookup against the shared Cicerone.
   */
  private static final class ComponentImpl extends ScreenFactory.BaseScreenFragment {
    /**
     * The provider fields use the raw Provider type, so every get() result is cast where it is
     * read. Each field is assigned exactly once, by initialize or initialize2, and both run inside
     * the constructor before any getter can be called.
     */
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
    private final ComponentImpl componentImpl = this;
    /**
     * Parent component that supplies every binding this class does not build itself. Forwarding
     * getters read it on each call and never keep its results.
     */
    private final ScreenFactory.ScreenComponent baseComponent;
    /**
     * Kept for the coordinator getters. Each of them passes this factory, together with the
     * memoized Cicerone, to its binding lookup. It is the same instance that ConsumerHandleFactory
     * was created from.
     */
    private final CoordinatorFactory coordinatorFactory;

    private ComponentImpl(CoordinatorFactory coordinatorFactory, ScreenFactory.ScreenModule screenModule, SettingsStoreFactory settingsStoreFactory, ScreenFactory.ScreenComponent baseComponent) {
      // Both fields are stored before the initialize calls; the forwarding providers capture
      // screenComponent directly, so only the getters depend on these fields.
      this.baseComponent = baseComponent;
      this.coordinatorFactory = coordinatorFactory;
      // No object is resolved while the component is being constructed. DoubleCheck runs the
      // wrapped factory only on the first get(), and the forwarding providers call the parent only
      // inside get(). A null parent binding therefore shows up only when a dependent getter or
      // injection runs.
      initialize(coordinatorFactory, screenModule, settingsStoreFactory, baseComponent);
      // initialize2 reads no field that initialize assigns, so the two calls have no ordering need
      // between them. Order matters only inside each method, where a provider must be assigned
      // before it is passed to a later factory.
      initialize2(coordinatorFactory, screenModule, settingsStoreFactory, baseComponent);
    }

    private void initialize(CoordinatorFactory coordinatorFactory, ScreenFactory.ScreenModule screenModule, SettingsStoreFactory settingsStoreFactory, ScreenFactory.ScreenComponent screenComponent) {
      // Memoized so every coordinator lookup below (getCurrentUser, getRequestConfigs,
      // getBlockCoordinator and the rest) receives the same Cicerone for the life of this
      // component.
      consumerHandleProvider = DoubleCheck.provider(ConsumerHandleFactory.create(coordinatorFactory));
      // These are plain forwarding providers with no memoization. Each get() asks the parent again
      // and throws NullPointerException if the parent returns null.
      orderRepositoryProvider = new OrderRepositoryProvider(screenComponent);
      offlineSyncSessionProvider = new OfflineSyncSessionProvider(screenComponent);
      sparseDataEventRepositoryProvider = new SparseDataEventRepositoryProvider(screenComponent);
      // The catalog arguments and the popular cache come from the screen module and are built at
      // most once per component. catalogControllerProvider below takes both, so these assignments
      // must come first.
      catalogArgumentsProvider = DoubleCheck.provider(CatalogArgumentsFactory.create(screenModule));
      popularCacheProvider = DoubleCheck.provider(PopularCacheFactory.create(screenModule));
      // All three providers passed here must already be assigned. A field that was still null
      // would be captured by the factory and fail only when the controller is first requested.
      // Example: the first getCatalogController call builds the controller, and a second call
      // returns that same object.
      catalogControllerProvider = DoubleCheck.provider(CatalogControllerFactory.create(sparseDataEventRepositoryProvider, catalogArgumentsProvider, popularCacheProvider));
      // The binding is built from the same memoized controller provider that getCatalogController
      // reads, so both draw from one provider that creates the controller at most once.
      catalogControllerBindingProvider = DoubleCheck.provider(CatalogControllerBinder.create(screenModule, catalogControllerProvider));
      // Combines two parent-backed providers with the controller binding. getCatalogBlockMapper
      // returns this memoized instance, and CatalogInteractorFactory receives this same provider
      // further down.
      catalogBlockMapperProvider = DoubleCheck.provider(CatalogBlockMapperFactory.create(screenModule, orderRepositoryProvider, offlineSyncSessionProvider, catalogControllerBindingProvider));
      contentCacheProvider = DoubleCheck.provider(ContentCacheFactory.create(screenModule));
      interactionHolderProvider = DoubleCheck.provider(InteractionHolderFactory.create(screenModule));
      productOptionsResultHandlerProvider = DoubleCheck.provider(ProductOptionsResultHandlerFactory.create(screenModule));
      // The result handler provider passed here is also the one injectMembers2 reads. DataSource
      // and the fragment therefore draw from a single provider that creates the handler at most
      // once.
      dataSourceProvider = DoubleCheck.provider(DataSourceFactory.create(screenModule, productOptionsResultHandlerProvider));
      // These six forwarding providers are used only as inputs to CatalogInteractorFactory below.
      // The public getters for the same types, such as getOrderListSource and getLoyaltyInfoCache,
      // read baseComponent directly instead.
      orderListSourceProvider = new OrderListSourceProvider(screenComponent);
      dateFormatterProvider = new DateFormatterProvider(screenComponent);
      loyaltyInteractorProvider = new LoyaltyInteractorProvider(screenComponent);
      appIdentifierProvider = new AppIdentifierProvider(screenComponent);
      sessionInteractorProvider = new SessionInteractorProvider(screenComponent);
      loyaltyInfoCacheProvider = new LoyaltyInfoCacheProvider(screenComponent);
      // The widest node in the graph: the screen module plus eleven providers, every one of which
      // must already be assigned above. Because the result is wrapped in DoubleCheck,
      // getCatalogInteractor hands out one interactor per component.
      catalogInteractorProvider = DoubleCheck.provider(CatalogInteractorFactory.create(screenModule, orderRepositoryProvider, orderListSourceProvider, sparseDataEventRepositoryProvider, catalogBlockMapperProvider, dateFormatterProvider, catalogControllerBindingProvider, loyaltyInteractorProvider, appIdentifierProvider, sessionInteractorProvider, offlineSyncSessionProvider, loyaltyInfoCacheProvider));
      pendingRequestRegistryProvider = DoubleCheck.provider(PendingRequestRegistryFactory.create(screenModule));
      snackbarProviderProvider = DoubleCheck.provider(SnackbarProviderFactory.create(screenModule));
      // The monitor and getPendingRequestRegistry share one memoized registry provider, so they
      // draw from the same instance.
      deliveryLocationMonitorProvider = DoubleCheck.provider(DeliveryLocationMonitorFactory.create(screenModule, pendingRequestRegistryProvider));
      searchStateProvider = DoubleCheck.provider(SearchStateFactory.create(screenModule));
      // Built from the same memoized snackbar provider that getSnackbarProvider reads.
      viewModelStoreHolderProvider = DoubleCheck.provider(ViewModelStoreHolderFactory.create(screenModule, snackbarProviderProvider));
    }

    private void initialize2(CoordinatorFactory coordinatorFactory, ScreenFactory.ScreenModule screenModule, SettingsStoreFactory settingsStoreFactory, ScreenFactory.ScreenComponent screenComponent) {
      // The two share-data stores are created without any module input, yet they are still
      // memoized per component. The stores injected into the fragment and the providers given to
      // UseCaseFactory are therefore the same providers.
      merchantShareDataStoreProvider = DoubleCheck.provider(MerchantShareDataStoreFactory.create());
      mobileSettingsShareDataStoreProvider = DoubleCheck.provider(MobileSettingsShareDataStoreFactory.create());
      // Both store providers are assigned on the two lines above. Reversing the order would hand
      // the factory null fields.
      useCaseProvider = DoubleCheck.provider(UseCaseFactory.create(settingsStoreFactory, merchantShareDataStoreProvider, mobileSettingsShareDataStoreProvider));
      // These are forwarding providers, like the ones in initialize. The view-model factory below
      // needs both of them assigned first.
      productOptionsRepositoryProvider = new ProductOptionsRepositoryProvider(screenComponent);
      productRepositoryProvider = new ProductRepositoryProvider(screenComponent);
      // The view model is memoized here. injectMembers2 injects it into the fragment, and
      // ProductOptionsDataHolderFactory takes this same provider, so the holder and the fragment
      // draw from one view-model provider per component.
      productOptionsViewModelProvider = DoubleCheck.provider(ProductOptionsPresenterFactory.create(productOptionsRepositoryProvider, productRepositoryProvider));
      productOptionsDataHolderProvider = DoubleCheck.provider(ProductOptionsDataHolderFactory.create(screenModule, productOptionsViewModelProvider));
      // DataBoxFactory takes no inputs. Memoizing it gives every injection from this component the
      // same DataBox.
      dataBoxProvider = DoubleCheck.provider(DataBoxFactory.create());
    }

    /**
     * Fills each injectable field of the fragment and returns the same fragment it was given.
     * Parent-owned objects are read fresh from baseComponent with a null check. Screen-local
     * objects come from the memoized providers, so a second fragment bound to this component
     * receives the same screen-local instances as the first.
     */
    private CatalogNewFragment injectMembers2(CatalogNewFragment instance) {
      // A null from the parent throws NullPointerException at this point, before any later field
      // is set, and the fragment is left with only the fields injected up to here.
      CatalogNewFragment_MembersInjector.injectMembers(instance, Preconditions.checkNotNullFromComponent(baseComponent.getMembersInjector()));
      CatalogNewFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(baseComponent.getErrorHandler()));
      // The cast is required because the field is a raw Provider. Any object of another type
      // coming from it would fail here with ClassCastException.
      CatalogNewFragment_MembersInjector.injectProductOptionsViewModel(instance, (ProductOptionsViewModel) productOptionsViewModelProvider.get());
      // The same memoized DataBox is handed to every fragment this component injects.
      CatalogNewFragment_MembersInjector.injectDataBox(instance, (DataBox) dataBoxProvider.get());
      CatalogNewFragment_MembersInjector.injectMerchantShareDataStore(instance, (MerchantShareDataStore) merchantShareDataStoreProvider.get());
      CatalogNewFragment_MembersInjector.injectMobileSettingsShareDataStore(instance, (MobileSettingsShareDataStore) mobileSettingsShareDataStoreProvider.get());
      // Reads baseComponent directly rather than offlineSyncSessionProvider. Both paths end at the
      // same parent accessor.
      CatalogNewFragment_MembersInjector.injectOfflineSyncSession(instance, Preconditions.checkNotNullFromComponent(baseComponent.getOfflineSyncSession()));
      CatalogNewFragment_MembersInjector.injectInteractionHolder(instance, (InteractionHolder) interactionHolderProvider.get());
      // This is the same memoized handler provider that DataSourceFactory received.
      CatalogNewFragment_MembersInjector.injectProductOptionsResultHandler(instance, (ProductOptionsResultHandler) productOptionsResultHandlerProvider.get());
      CatalogNewFragment_MembersInjector.injectClipboardManager(instance, Preconditions.checkNotNullFromComponent(baseComponent.getClipboardManager()));
      // Forwarding read with a null check; the same parent accessor backs getKeyStore.
      CatalogNewFragment_MembersInjector.injectKeyStore(instance, Preconditions.checkNotNullFromComponent(baseComponent.getKeyStore()));
      return instance;
    }

    @Override
    public PayNowConfig getPayNowConfig() {
      // Shows the pattern most getters below follow: the parent accessor is read on every call,
      // and NullPointerException is thrown if it yields null. Nothing is cached here, so whether
      // two calls return the same object depends on the parent alone.
      return Preconditions.checkNotNullFromComponent(baseComponent.getPayNowConfig());
    }

    @Override
    public OrderDetailsSource getOrderDetailsSource() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getOrderDetailsSource());
    }

    @Override
    public SnackbarProvider getSnackbarProvider() {
      // Returns the memoized screen-local instance, the same provider ViewModelStoreHolder was
      // built from.
      return (SnackbarProvider) snackbarProviderProvider.get();
    }

    @Override
    public VendorSource getVendorSource() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getVendorSource());
    }

    @Override
    public CheckoutEligibilityGate getCheckoutEligibilityGate() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getCheckoutEligibilityGate());
    }

    @Override
    public FlowCrossSellInteractor getFlowCrossSellInteractor() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getFlowCrossSellInteractor());
    }

    @Override
    public PermissionChecker getPermissionChecker() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getPermissionChecker());
    }

    @Override
    public TimeSlotProvider getTimeSlotProvider() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getTimeSlotProvider());
    }

    @Override
    public WalletTopUpService getWalletTopUpService() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getWalletTopUpService());
    }

    @Override
    public HideExperimentGate getHideExperimentGate() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getHideExperimentGate());
    }

    @Override
    public CartSource getCartSource() {
      // Forwarding read with a null check; getSecondaryCartSource calls this same parent accessor.
      return Preconditions.checkNotNullFromComponent(baseComponent.getCartSource());
    }

    @Override
    public InteractionHolder getInteractionHolder() {
      // Same memoized provider that injectMembers2 reads when it fills the fragment.
      return (InteractionHolder) interactionHolderProvider.get();
    }

    /**
     * Coordinator lookups are not cached here. Each call asks the binding again, using the shared
     * memoized Cicerone.
     */
    @Override
    public FeatureCoordinator getCurrentUser() {
      // The Cicerone cast is needed because the provider is raw. Whichever coordinator getter runs
      // first also triggers the one-time creation of the Cicerone.
      return CurrentUserBinding.lookup(coordinatorFactory, (Cicerone) consumerHandleProvider.get());
    }

    @Override
    public RxEventBus getRxEventBus() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getRxEventBus());
    }

    @Override
    public DeliveryLocationRepository getDeliveryLocationRepository() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getDeliveryLocationRepository());
    }

    @Override
    public AppStateProvider getAppStateProvider() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getAppStateProvider());
    }

    @Override
    public OrderEventSource getOrderEventSource() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getOrderEventSource());
    }

    @Override
    public MobileProvider getMobileProvider() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getMobileProvider());
    }

    @Override
    public MobileSettingsInfo getMobileSettingsInfo() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getMobileSettingsInfo());
    }

    @Override
    public OrderHistorySource getOrderHistorySource() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getOrderHistorySource());
    }

    @Override
    public ChatSettings getChatSettings() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getChatSettings());
    }

    @Override
    public OrderListSource getOrderListSource() {
      // Reads the parent directly; orderListSourceProvider reaches the same accessor but only
      // feeds CatalogInteractorFactory.
      return Preconditions.checkNotNullFromComponent(baseComponent.getOrderListSource());
    }

    @Override
    public WalletSettings getWalletSettings() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getWalletSettings());
    }

    @Override
    public Locale getLocale() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getLocale());
    }

    @Override
    public UseCase getUseCase() {
      // Memoized UseCase built from the settings store factory and both share-data store
      // providers. Repeated calls return one instance per component.
      return (UseCase) useCaseProvider.get();
    }

    @Override
    public FeatureFlagsInterface getFeatureFlagsInterface() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getFeatureFlagsInterface());
    }

    @Override
    public LoyaltyInteractor getLoyaltyInteractor() {
      // Forwarding read; loyaltyInteractorProvider wraps the same parent accessor for the
      // interactor graph.
      return Preconditions.checkNotNullFromComponent(baseComponent.getLoyaltyInteractor());
    }

    @Override
    public SubscriptionsInteractor getSubscriptionsInteractor() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getSubscriptionsInteractor());
    }

    @Override
    public WorkQueue getWorkQueue() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getWorkQueue());
    }

    @Override
    public ProductOptionsDataHolder getProductOptionsDataHolder() {
      // A holder built on the memoized product-options view model. The fragment's injected view
      // model comes from the same provider.
      return (ProductOptionsDataHolder) productOptionsDataHolderProvider.get();
    }

    @Override
    public OrderInteractor getOrderInteractor() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getOrderInteractor());
    }

    @Override
    public CartRecommendationSource getCartRecommendationSource() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getCartRecommendationSource());
    }

    @Override
    public MerchantRepository getMerchantRepository() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getMerchantRepository());
    }

    @Override
    public ListenerRegistry getListenerRegistry() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getListenerRegistry());
    }

    @Override
    public OrderRepository getOrderRepository() {
      // Direct parent read; orderRepositoryProvider uses the same accessor to build the block
      // mapper and interactor.
      return Preconditions.checkNotNullFromComponent(baseComponent.getOrderRepository());
    }

    @Override
    public RecommendationsService getRecommendationsService() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getRecommendationsService());
    }

    @Override
    public AppSessionController getAppSessionController() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getAppSessionController());
    }

    @Override
    public ReferralRepository getReferralRepository() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getReferralRepository());
    }

    @Override
    public UserRepository getUserRepository() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getUserRepository());
    }

    @Override
    public GalleryPageLoader getGalleryPageLoader() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getGalleryPageLoader());
    }

    @Override
    public KeyStore2 getKeyStore() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getKeyStore());
    }

    @Override
    public ChatBotFlowStarter getChatBotFlowStarter() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getChatBotFlowStarter());
    }

    @Override
    public CatalogInteractor getCatalogInteractor() {
      // Example: the first call builds the interactor through its factory, and a second call
      // returns the cached object rather than a new one.
      return (CatalogInteractor) catalogInteractorProvider.get();
    }

    @Override
    public LocationInteractor getLocationInteractor() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getLocationInteractor());
    }

    @Override
    public CourierInteractor getCourierInteractor() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getCourierInteractor());
    }

    @Override
    public CatalogArguments getCatalogArguments() {
      // Screen-module arguments, memoized. CatalogControllerFactory received this same provider,
      // so the controller and callers of this getter draw from one provider.
      return (CatalogArguments) catalogArgumentsProvider.get();
    }

    @Override
    public WalletTopUpRepository getWalletTopUpRepository() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getWalletTopUpRepository());
    }

    @Override
    public SearchInteractor getSearchInteractor() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getSearchInteractor());
    }

    @Override
    public UserService getUserService() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getUserService());
    }

    @Override
    public RecommendationRepository getRecommendationRepository() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getRecommendationRepository());
    }

    @Override
    public LpDataSourceMarker getLpDataSourceMarker() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getLpDataSourceMarker());
    }

    @Override
    public Synchronizer getSynchronizer() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getSynchronizer());
    }

    @Override
    public PlacesRepository getPlacesRepository() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getPlacesRepository());
    }

    @Override
    public OrderVideoManager getOrderVideoManager() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getOrderVideoManager());
    }

    @Override
    public ContextProvider getContextProvider() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getContextProvider());
    }

    @Override
    public RemoteConfig getRemoteConfig() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getRemoteConfig());
    }

    @Override
    public VibrationService getVibrationService() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getVibrationService());
    }

    @Override
    public SearchState getSearchState() {
      // Screen-local search state, created on first request and kept for the life of this
      // component.
      return (SearchState) searchStateProvider.get();
    }

    @Override
    public RecommendationsTrackingFactory getRecommendationsTrackingFactory() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getRecommendationsTrackingFactory());
    }

    @Override
    public ViewModelStoreHolder getViewModelStoreHolder() {
      // Memoized holder whose factory received the shared snackbar provider.
      return (ViewModelStoreHolder) viewModelStoreHolderProvider.get();
    }

    @Override
    public TeldaNorInteractor getTeldaNorInteractor() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getTeldaNorInteractor());
    }

    @Override
    public AnnouncementFilterRegistryApi getAnnouncementFilterRegistryApi() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getAnnouncementFilterRegistryApi());
    }

    @Override
    public ErrorHandler getErrorHandler() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getErrorHandler());
    }

    @Override
    public PayNowService getPayNowService() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getPayNowService());
    }

    @Override
    public OrderStatusSource getOrderStatusSource() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getOrderStatusSource());
    }

    @Override
    public FeatureCoordinator getRequestConfigs() {
      // Every coordinator getter pairs its own binding class with the same factory and Cicerone;
      // the binding decides which coordinator is returned. No result is cached, so each call runs
      // the lookup again.
      return RequestConfigsBinding.lookup(coordinatorFactory, (Cicerone) consumerHandleProvider.get());
    }

    @Override
    public SchedulerHub getSchedulerHub() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getSchedulerHub());
    }

    @Override
    public RingtonePlayer getRingtonePlayer() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getRingtonePlayer());
    }

    @Override
    public FeatureCoordinator getPresenterFactory() {
      return PresenterFactoryBinding.lookup(coordinatorFactory, (Cicerone) consumerHandleProvider.get());
    }

    @Override
    public AppState getAppState() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getAppState());
    }

    @Override
    public ChatRepository getChatRepository() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getChatRepository());
    }

    @Override
    public FeatureCoordinator getSettingsCoordinator() {
      return SettingsCoordinatorBinding.lookup(coordinatorFactory, (Cicerone) consumerHandleProvider.get());
    }

    @Override
    public OfflineSyncSession getOfflineSyncSession() {
      // Forwarding read; the fragment's injected session also comes from this parent accessor.
      return Preconditions.checkNotNullFromComponent(baseComponent.getOfflineSyncSession());
    }

    @Override
    public ProductCatalogSource getProductCatalogSource() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getProductCatalogSource());
    }

    @Override
    public ContextHolder getContextHolder() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getContextHolder());
    }

    @Override
    public FeatureCoordinator getPrimaryCoordinator() {
      return PrimaryCoordinatorBinding.lookup(coordinatorFactory, (Cicerone) consumerHandleProvider.get());
    }

    @Override
    public SessionInteractor getSessionInteractor() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getSessionInteractor());
    }

    @Override
    public ProductRatingUserInteractor getProductRatingUserInteractor() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getProductRatingUserInteractor());
    }

    @Override
    public DataSource getDataSource() {
      // Memoized DataSource built from the screen module and the shared result-handler provider.
      return (DataSource) dataSourceProvider.get();
    }

    @Override
    public DeliveryLocationMonitor getDeliveryLocationMonitor() {
      // Memoized monitor; it shares its registry provider with getPendingRequestRegistry.
      return (DeliveryLocationMonitor) deliveryLocationMonitorProvider.get();
    }

    @Override
    public PaymentIconProvider getPaymentIconProvider() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getPaymentIconProvider());
    }

    @Override
    public ChatInternalInteractor getChatInternalInteractor() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getChatInternalInteractor());
    }

    @Override
    public TokenProvider getTokenProvider() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getTokenProvider());
    }

    @Override
    public StringResolver getStringResolver() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getStringResolver());
    }

    @Override
    public LoyaltyRewardItemFactory getLoyaltyRewardItemFactory() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getLoyaltyRewardItemFactory());
    }

    @Override
    public ClipboardManager getClipboardManager() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getClipboardManager());
    }

    @Override
    public AddressRepository getAddressRepository() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getAddressRepository());
    }

    @Override
    public ProductOptionsRepository getProductOptionsRepository() {
      // Direct parent read. productOptionsRepositoryProvider wraps the same accessor for the
      // view-model factory.
      return Preconditions.checkNotNullFromComponent(baseComponent.getProductOptionsRepository());
    }

    @Override
    public ContentCache getContentCache() {
      // Screen-local cache, created on the first call and then kept. Each component has its own
      // memoized provider for it.
      return (ContentCache) contentCacheProvider.get();
    }

    @Override
    public FavoritesRepository getFavoritesRepository() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getFavoritesRepository());
    }

    @Override
    public NotificationSettingsSource getNotificationSettingsSource() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getNotificationSettingsSource());
    }

    @Override
    public Environment getEnvironment() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getEnvironment());
    }

    @Override
    public FullScreenNotificationShower getFullScreenNotificationShower() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getFullScreenNotificationShower());
    }

    @Override
    public LoyaltyLevelToButtonTierConverter getLoyaltyLevelToButtonTierConverter() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getLoyaltyLevelToButtonTierConverter());
    }

    @Override
    public FeatureCoordinator getSecondaryCoordinator() {
      return SecondaryCoordinatorBinding.lookup(coordinatorFactory, (Cicerone) consumerHandleProvider.get());
    }

    @Override
    public FeatureCoordinator getNotificationCenter() {
      return NotificationCenterBinding.lookup(coordinatorFactory, (Cicerone) consumerHandleProvider.get());
    }

    @Override
    public AppInfo getAppInfo() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getAppInfo());
    }

    @Override
    public LoyaltyInfoCache getLoyaltyInfoCache() {
      // Reads baseComponent directly. loyaltyInfoCacheProvider reaches the same parent accessor
      // but is passed only to CatalogInteractorFactory.
      return Preconditions.checkNotNullFromComponent(baseComponent.getLoyaltyInfoCache());
    }

    @Override
    public WalletSettingsSource getWalletSettingsSource() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getWalletSettingsSource());
    }

    @Override
    public FeatureCoordinator getBlockCoordinator() {
      // Unlike the other coordinator getters, this one goes through ComponentUtil. That helper
      // asks the factory for the block coordinator and throws NullPointerException if the result
      // is null.
      return ComponentUtil.createFromBinding(coordinatorFactory, (Cicerone) consumerHandleProvider.get());
    }

    @Override
    public PaymentPartFormatter getPaymentPartFormatter() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getPaymentPartFormatter());
    }

    @Override
    public CartItemSource getCartItemSource() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getCartItemSource());
    }

    @Override
    public FeatureCoordinator getProvidedBinding() {
      // No caching here: whether repeated calls return the same object depends on the binding's
      // lookup alone.
      return ProvidedCoordinatorBinding.lookup(coordinatorFactory, (Cicerone) consumerHandleProvider.get());
    }

    @Override
    public PendingRequestRegistry getPendingRequestRegistry() {
      // Memoized registry, the same provider DeliveryLocationMonitorFactory received.
      return (PendingRequestRegistry) pendingRequestRegistryProvider.get();
    }

    @Override
    public CartContentsInteractor getCartContentsInteractor() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getCartContentsInteractor());
    }

    @Override
    public ChatExternalInteractor getChatExternalInteractor() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getChatExternalInteractor());
    }

    @Override
    public AppIdentifier getApplicationId() {
      // Forwarding read; appIdentifierProvider wraps this same parent accessor.
      return Preconditions.checkNotNullFromComponent(baseComponent.getApplicationId());
    }

    @Override
    public SparseDataEventRepository getSparseDataEventRepository() {
      // Direct parent read, matching what sparseDataEventRepositoryProvider forwards to
      // CatalogControllerFactory and the interactor.
      return Preconditions.checkNotNullFromComponent(baseComponent.getSparseDataEventRepository());
    }

    @Override
    public CartSource getSecondaryCartSource() {
      // Reads the same parent accessor as getCartSource, so both methods return whatever the
      // parent's getCartSource yields on that call.
      return Preconditions.checkNotNullFromComponent(baseComponent.getCartSource());
    }

    @Override
    public FeatureCoordinator getTertiaryCoordinator() {
      return TertiaryCoordinatorBinding.lookup(coordinatorFactory, (Cicerone) consumerHandleProvider.get());
    }

    @Override
    public ProductRepository getProductRepository() {
      // Direct parent read; productRepositoryProvider wraps the same accessor for the view-model
      // factory.
      return Preconditions.checkNotNullFromComponent(baseComponent.getProductRepository());
    }

    @Override
    public ErrorCallback getErrorCallback() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getErrorCallback());
    }

    @Override
    public ThumbnailGenerator getThumbnailGenerator() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getThumbnailGenerator());
    }

    @Override
    public AnnouncementsShowLimitsInteractor getAnnouncementsShowLimitsInteractor() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getAnnouncementsShowLimitsInteractor());
    }

    @Override
    public FeatureCoordinator getSettingsRepository() {
      return SettingsRepositoryBinding.lookup(coordinatorFactory, (Cicerone) consumerHandleProvider.get());
    }

    @Override
    public SessionRevampInteractor getSessionRevampInteractor() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getSessionRevampInteractor());
    }

    @Override
    public UserInteractor getUserInteractor() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getUserInteractor());
    }

    @Override
    public ExperimentsSource getExperimentsSource() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getExperimentsSource());
    }

    @Override
    public NetworkMonitor getNetworkMonitor() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getNetworkMonitor());
    }

    @Override
    public Analytics getAnalytics() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getAnalytics());
    }

    @Override
    public ImageLoader getImageLoader() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getImageLoader());
    }

    @Override
    public PromocodeCountdownInteractor getPromocodeCountdownInteractor() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getPromocodeCountdownInteractor());
    }

    @Override
    public CheckoutPublicKeyProvider getCheckoutPublicKeyProvider() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getCheckoutPublicKeyProvider());
    }

    @Override
    public AppUpdateInteractor getAppUpdateInteractor() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getAppUpdateInteractor());
    }

    @Override
    public WalletFlowSource getWalletFlowSource() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getWalletFlowSource());
    }

    @Override
    public Cicerone getConsumerHandle() {
      // Returns the memoized Cicerone itself, the same object every coordinator getter passes to
      // its binding.
      return (Cicerone) consumerHandleProvider.get();
    }

    @Override
    public ApiDataSource getApiDataSource() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getApiDataSource());
    }

    @Override
    public FeatureManager getFeatureManager() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getFeatureManager());
    }

    @Override
    public WalletState getWalletState() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getWalletState());
    }

    @Override
    public CatalogController getCatalogController() {
      // Memoized controller; catalogControllerBindingProvider was built from this same provider.
      return (CatalogController) catalogControllerProvider.get();
    }

    @Override
    public Logger getLogger() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getLogger());
    }

    @Override
    public Router getRouter() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getRouter());
    }

    @Override
    public PopularCache getPopularCache() {
      // Memoized cache from the screen module; it is also an input of CatalogControllerFactory.
      return (PopularCache) popularCacheProvider.get();
    }

    @Override
    public void bindFeature(CatalogNewFragment feature) {
      // Entry point for field injection. The returned fragment is dropped because it is the
      // argument itself.
      injectMembers2(feature);
    }

    @Override
    public KeyboardStatusRelay getKeyboardStatusRelay() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getKeyboardStatusRelay());
    }

    @Override
    public MediaStorage getMediaStorage() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getMediaStorage());
    }

    @Override
    public InfoMessageShowStorage getInfoMessageShowStorage() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getInfoMessageShowStorage());
    }

    @Override
    public MerchantDisplayTypeInteractor getMerchantDisplayTypeInteractor() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getMerchantDisplayTypeInteractor());
    }

    @Override
    public PriceFormatter getPriceFormatter() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getPriceFormatter());
    }

    @Override
    public SystemTimeInteractor getSystemTimeInteractor() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getSystemTimeInteractor());
    }

    @Override
    public CatalogFiltersMemoryStore getCatalogFiltersMemoryStore() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getCatalogFiltersMemoryStore());
    }

    @Override
    public CatalogBlockMapper getCatalogBlockMapper() {
      // The same memoized mapper provider that CatalogInteractorFactory received.
      return (CatalogBlockMapper) catalogBlockMapperProvider.get();
    }

    @Override
    public PreferenceReader getPreferenceReader() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getPreferenceReader());
    }

    @Override
    public AreaValidator getAreaValidator() {
      // Forwarding read with a null check, like the other parent-backed getters.
      return Preconditions.checkNotNullFromComponent(baseComponent.getAreaValidator());
    }

    /**
     * Adapts a single parent accessor to the Provider interface so it can be passed into the
     * module factories. It keeps no cache: each get() calls the parent again and throws
     * NullPointerException if the parent returns null.
     */
    private static final class OrderRepositoryProvider implements Provider<OrderRepository> {
      private final ScreenFactory.ScreenComponent screenComponent;

      OrderRepositoryProvider(ScreenFactory.ScreenComponent screenComponent) {
        this.screenComponent = screenComponent;
      }

      @Override
      public OrderRepository get() {
        return Preconditions.checkNotNullFromComponent(screenComponent.getOrderRepository());
      }
    }

    /**
     * Same forwarding shape as OrderRepositoryProvider. It feeds the block mapper and the
     * interactor.
     */
    private static final class OfflineSyncSessionProvider implements Provider<OfflineSyncSession> {
      private final ScreenFactory.ScreenComponent screenComponent;

      OfflineSyncSessionProvider(ScreenFactory.ScreenComponent screenComponent) {
        this.screenComponent = screenComponent;
      }

      @Override
      public OfflineSyncSession get() {
        return Preconditions.checkNotNullFromComponent(screenComponent.getOfflineSyncSession());
      }
    }

    /**
     * Forwarding provider shared by the controller factory and the interactor factory.
     */
    private static final class SparseDataEventRepositoryProvider implements Provider<SparseDataEventRepository> {
      private final ScreenFactory.ScreenComponent screenComponent;

      SparseDataEventRepositoryProvider(ScreenFactory.ScreenComponent screenComponent) {
        this.screenComponent = screenComponent;
      }

      @Override
      public SparseDataEventRepository get() {
        return Preconditions.checkNotNullFromComponent(screenComponent.getSparseDataEventRepository());
      }
    }

    /**
     * Forwarding provider passed only to CatalogInteractorFactory.
     */
    private static final class OrderListSourceProvider implements Provider<OrderListSource> {
      private final ScreenFactory.ScreenComponent screenComponent;

      OrderListSourceProvider(ScreenFactory.ScreenComponent screenComponent) {
        this.screenComponent = screenComponent;
      }

      @Override
      public OrderListSource get() {
        return Preconditions.checkNotNullFromComponent(screenComponent.getOrderListSource());
      }
    }

    /**
     * Forwarding provider passed only to CatalogInteractorFactory; no public getter for this type
     * reads it.
     */
    private static final class DateFormatterProvider implements Provider<DateFormatter> {
      private final ScreenFactory.ScreenComponent screenComponent;

      DateFormatterProvider(ScreenFactory.ScreenComponent screenComponent) {
        this.screenComponent = screenComponent;
      }

      @Override
      public DateFormatter get() {
        return Preconditions.checkNotNullFromComponent(screenComponent.getDateFormatter());
      }
    }

    /**
     * Forwarding provider; getLoyaltyInteractor reads the parent directly instead.
     */
    private static final class LoyaltyInteractorProvider implements Provider<LoyaltyInteractor> {
      private final ScreenFactory.ScreenComponent screenComponent;

      LoyaltyInteractorProvider(ScreenFactory.ScreenComponent screenComponent) {
        this.screenComponent = screenComponent;
      }

      @Override
      public LoyaltyInteractor get() {
        return Preconditions.checkNotNullFromComponent(screenComponent.getLoyaltyInteractor());
      }
    }

    private static final class AppIdentifierProvider implements Provider<AppIdentifier> {
      private final ScreenFactory.ScreenComponent screenComponent;

      AppIdentifierProvider(ScreenFactory.ScreenComponent screenComponent) {
        this.screenComponent = screenComponent;
      }

      @Override
      public AppIdentifier get() {
        // Backed by the parent's getApplicationId, the same accessor the public getApplicationId
        // getter uses.
        return Preconditions.checkNotNullFromComponent(screenComponent.getApplicationId());
      }
    }

    /**
     * Forwarding provider passed only to CatalogInteractorFactory.
     */
    private static final class SessionInteractorProvider implements Provider<SessionInteractor> {
      private final ScreenFactory.ScreenComponent screenComponent;

      SessionInteractorProvider(ScreenFactory.ScreenComponent screenComponent) {
        this.screenComponent = screenComponent;
      }

      @Override
      public SessionInteractor get() {
        return Preconditions.checkNotNullFromComponent(screenComponent.getSessionInteractor());
      }
    }

    /**
     * Forwarding provider; getLoyaltyInfoCache reads the parent directly instead.
     */
    private static final class LoyaltyInfoCacheProvider implements Provider<LoyaltyInfoCache> {
      private final ScreenFactory.ScreenComponent screenComponent;

      LoyaltyInfoCacheProvider(ScreenFactory.ScreenComponent screenComponent) {
        this.screenComponent = screenComponent;
      }

      @Override
      public LoyaltyInfoCache get() {
        return Preconditions.checkNotNullFromComponent(screenComponent.getLoyaltyInfoCache());
      }
    }

    /**
     * Forwarding provider, used only by ProductOptionsPresenterFactory above.
     */
    private static final class ProductOptionsRepositoryProvider implements Provider<ProductOptionsRepository> {
      private final ScreenFactory.ScreenComponent screenComponent;

      ProductOptionsRepositoryProvider(ScreenFactory.ScreenComponent screenComponent) {
        this.screenComponent = screenComponent;
      }

      @Override
      public ProductOptionsRepository get() {
        return Preconditions.checkNotNullFromComponent(screenComponent.getProductOptionsRepository());
      }
    }

    private static final class ProductRepositoryProvider implements Provider<ProductRepository> {
      private final ScreenFactory.ScreenComponent screenComponent;

      ProductRepositoryProvider(ScreenFactory.ScreenComponent screenComponent) {
        this.screenComponent = screenComponent;
      }

      @Override
      public ProductRepository get() {
        // Same parent accessor as getProductRepository; this provider is used only by
        // ProductOptionsPresenterFactory above.
        return Preconditions.checkNotNullFromComponent(screenComponent.getProductRepository());
      }
    }
  }
}
