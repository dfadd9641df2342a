/*
 * Builds the dependency graph for the banner fragment from a parent
 * `TorvaTixRouter.BannerComponent` and the fragment's `BannerArgs`. `create()` hands out a factory
 * that null-checks both inputs and constructs `AppComponentImpl`. That constructor fills its
 * provider fields in three ordered phases, each phase using providers assigned before it. Most
 * getters forward to the parent and null-check the result. `getDataStore`, `getUserRepository`,
 * `getTorvaTixViewModel` and the two coordinator getters read fields that `DoubleCheck` caches, so
 * repeated calls on one component share those instances. `inject` fills a `TorvaTixFragment` with
 * a shared fly animation, a newly built settings dialog view and a timeout from the module.
 */
package app.banner2;

import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.PaymentIconProvider;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;
import app.ui.ContextProvider;

import app.core.args.Navigator;
import app.core.args.RingtonePlayer;
import app.core.viewmodel.ClientProvider;
import com.ixbevex.coreui.presentation.FeatureCoordinator;

import app.more.factory.PayNowModule;
import app.more.factory.SessionClientFactory;
import app.more.factory.OptionalServiceFactory;
import app.more.factory.OptionalSearchFactoryBase;
import app.more.factory.CatalogFactory;
import app.more.factory.ProfileFactory;
import app.more.factory.ConfigFactory;
import app.more.factory.BundleFactory;
import app.more.factory.DetailFactory;
import app.more.factory.RepositoryFactory;
import app.more.factory.SourceFactory;
import app.di.modules.PresenterProvider;
import app.injection.session.ApiClientProvider;
import app.di.factory3.ProviderFactory;
import app.order.provider.OrderPresenterProvider;
import app.order.ui.OrderViewModelFactory;
import app.order.ui.OrderDetailViewModelFactory;
import update.QuadDependencyProvider;
import app.loyalty.mapping.CallRouterFactory;
import app.loyalty.mapping.LoyaltyLevelToButtonTierConverter;
import app.loyalty.mapping.SarStringHandler;
import app.cart2.CartModificationInteractorFactory;
import app.data.cache.CacheStore;
import app.orders.listener.SettingsDialogView;
import app.orders.listener.CourierPayNowActionHandler;
import app.payment5.StateHolder;
import ru.terrakok.cicerone.Cicerone;
import app.offline.OfflineSyncSession;
import com.ixbevex.core.model.data.locale.LocaleManager;
import app.callbacks4.ProviderSet;
import app.callbacks4.PhoneValidator;
import app.callbacks4.ServiceProvider;
import app.crashreporting.Logger;
import app.wallet.service.WalletTopUpService;
import app.settings.SettingsComponent;
import app.identity.ContentUriHandler;
import data.provider.InfoMessageFactoryProvider;
import app.api2.Fetcher;
import app.api2.Submitter;
import app.api2.OrderCreator;
import app.api2.Lookup;
import app.api2.Mutator;
import app.api2.Loader;
import app.async.AsyncLoader;
import app.tracking2.FullScreenNotificationShower;
import app.dalnevo.preview.InteractionHolder;
import area.service.StreamProvider;
import app.repository3.FavoritesRepository;
import app.delivery4.DeliveryLocationMonitor;
import app.checkout.mvp.DataSource;
import app.addtocart.UpgradeHelperFactory;
import app.search3.ContentCache;
import app.pelsara.GlideFlyAnimation;
import app.pelsara.GlideFlyAnimationFactory;
import app.keystore.KeyStore2;
import app.merchant4.MerchantApi;
import com.ixbevex.core.model.data.service.PayNowService;
import app.subscriptions.SubscriptionsInteractor;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import interactor.SessionRevampInteractor;
import app.cart2.CartContentsInteractor;
import images.ImageLoader;
import tasks.CheckoutPublicKeyProvider;
import app.datasource.ApiDataSource;
import app.time.SystemTimeInteractor;
import com.ixbevex.toyou.android.AppStateProvider;
import app.promo.PromocodeCountdownInteractor;
import app.promo.AnnouncementsShowLimitsInteractor;
import app.merchantdisplay.MerchantDisplayTypeInteractor;
import vibration.VibrationService;
import kotlinx.coroutines.flow.MutableSharedFlow;
import app.request.UiStateModule;
import app.request.UiStateModuleFactory;
import app.request.UrlResolverModule;
import app.request.UrlResolverModuleFactory;
import app.uistate.UiStateFactory;
import app.di.ContextFactory;
import app.catalog.mapper.OrchestratorFactory;
import app.catalog.mapper.SessionCacheFactory;
import app.catalog.mapper.CatalogMapperFactory;
import app.torvatix.SessionManagerFactory;
import app.chat.ChatControllerFactory;
import app.paynow.MessageFilterFactory;
import app.catalog3.ThemeFactory;
import schedule.TimeSlotProvider;
import schedule.Synchronizer;

import dagger.internal.Preconditions;

import java.util.Optional;

import merchant.banner.TorvaTixViewModel;
import merchant.banner.TorvaTixFragment;
import merchant.banner.TorvaTixFragmentInjector;
import merchant.banner.TorvaTixViewModelFactory;
import merchant.banner.EventBusFactory;
import merchant.request.MerchantBannerRequestFactory;
import merchant.request.RequestConfig;

public abstract class AppComponent {
  /**
   * One `Optional.empty()` provider shared by every component instance; `InstanceFactory` hands
   * back that same object on each `get()`.
   */
  private static final javax.inject.Provider emptyOptional = dagger.internal.InstanceFactory.create(Optional.empty());

  /**
   * Supplies both absent optional bindings (`envProvider` and `handleProvider`), so each resolves
   * to `Optional.empty()`.
   */
  private static javax.inject.Provider getEmptyOptional() {
    return emptyOptional;
  }

  /**
   * Entry point for building a component; the returned factory holds no state, so one call per
   * component is enough.
   */
  public static TorvaTixRouter.BaseBannerFragment.Factory create() {
    return new Factory();
  }

  /**
   * Each `create` call builds a separate component with its own module instances, so scoped
   * objects are never shared between two components.
   */
  private static final class Factory implements TorvaTixRouter.BaseBannerFragment.Factory {
    @Override
    public TorvaTixRouter.BaseBannerFragment create(TorvaTixRouter.BannerArgs bannerArgs, TorvaTixRouter.BannerComponent dependencies) {
      // A null argument throws `NullPointerException` here, before any provider is built.
      Preconditions.checkNotNull(bannerArgs);
      Preconditions.checkNotNull(dependencies);
      // `bannerArgs` becomes a bound instance, and the parent `dependencies` are kept for the
      // forwarding getters and adapter providers.
      return new AppComponentImpl(new TorvaTixRouter.TorvaTixModule(), new UrlResolverModule(), new PayNowModule(), new PayNowCoordinators(), new UiStateModule(), dependencies, bannerArgs);
    }
  }

  /**
   * Holds one provider field per binding; the fields are written only during construction and read
   * afterwards by the getters and `injectInto`.
   */
  private static final class AppComponentImpl extends TorvaTixRouter.BaseBannerFragment {
    private final AppComponentImpl self = this;

    private javax.inject.Provider sessionStore;

    private javax.inject.Provider sessionCacheProvider;

    private javax.inject.Provider uiStateProvider;

    private javax.inject.Provider sessionManagerProvider;

    private javax.inject.Provider contactRepoProvider;

    private javax.inject.Provider tokenRepoProvider;

    private javax.inject.Provider profileRepoProvider;

    private javax.inject.Provider pinnedListProvider;

    private javax.inject.Provider inviteRepoProvider;

    private javax.inject.Provider contextProvider;

    private javax.inject.Provider notificationProvider;

    private javax.inject.Provider callRouterProvider;

    private javax.inject.Provider chatSessionProvider;

    private javax.inject.Provider chatControllerProvider;

    private javax.inject.Provider mediaHelperProvider;

    private javax.inject.Provider messageFilterProvider;

    private javax.inject.Provider roomFinderProvider;

    private javax.inject.Provider sendPipelineProvider;

    private javax.inject.Provider transportProvider;

    private javax.inject.Provider siteConfigProvider;

    private javax.inject.Provider networkConfigProvider;

    private javax.inject.Provider httpClientProvider;

    private javax.inject.Provider cookieJarProvider;

    private javax.inject.Provider remoteKeyProvider;

    private javax.inject.Provider sessionPolicyProvider;

    private javax.inject.Provider userAgentProvider;

    private javax.inject.Provider dialogBridgeProvider;

    private javax.inject.Provider accountPrefsProvider;

    private javax.inject.Provider appConfigProvider;

    private javax.inject.Provider mediaCodecProvider;

    private javax.inject.Provider lockManagerProvider;

    private javax.inject.Provider upgradeHelperProvider;

    private javax.inject.Provider themeProvider;

    private javax.inject.Provider cookieStoreProvider;

    private javax.inject.Provider urlResolverProvider;

    private javax.inject.Provider globalsProvider;

    private javax.inject.Provider pluginProvider;

    private javax.inject.Provider clockProvider;

    private javax.inject.Provider logProvider;

    private javax.inject.Provider vendorHelperProvider;

    private javax.inject.Provider executorProvider;

    private javax.inject.Provider busProvider;

    private javax.inject.Provider eventBusProvider;

    private javax.inject.Provider storageProvider;

    private javax.inject.Provider threadProvider;

    private javax.inject.Provider scheduleProvider;

    private javax.inject.Provider timeoutProvider;

    private javax.inject.Provider envProvider;

    private javax.inject.Provider idProvider;

    private javax.inject.Provider clientProvider;

    private javax.inject.Provider tokenProvider;

    private javax.inject.Provider sourceProvider;

    private javax.inject.Provider bundleProvider;

    private javax.inject.Provider listenerProvider;

    private javax.inject.Provider sessionProvider;

    private javax.inject.Provider orchestratorProvider;

    private javax.inject.Provider uriProvider;

    private javax.inject.Provider localeProvider;

    private javax.inject.Provider readerProvider;

    private javax.inject.Provider serializerProvider;

    private javax.inject.Provider handleProvider;

    private javax.inject.Provider fileProvider;

    private javax.inject.Provider mapperProvider;

    private javax.inject.Provider resourceProvider;

    private javax.inject.Provider fetchProvider;

    private javax.inject.Provider indexProvider;

    /**
     * Kept because `injectInto` and `createSessionBridge` call into this module after construction
     * has finished.
     */
    private final TorvaTixRouter.TorvaTixModule moduleFactory;

    /**
     * Used by the two `FeatureCoordinator` getters, which build a coordinator on every call.
     */
    private final PayNowCoordinators configHolder;

    /**
     * Kept for `createMessageDispatcher`, which builds a new settings dialog view on each
     * injection.
     */
    private final PayNowModule moduleInstance;

    /**
     * Parent graph; every forwarding getter and adapter provider reads from it on each call rather
     * than caching.
     */
    private final TorvaTixRouter.BannerComponent dependencies;

    private AppComponentImpl(TorvaTixRouter.TorvaTixModule moduleFactory, UrlResolverModule requestConfig2, PayNowModule moduleInstance,
        PayNowCoordinators payNowCoordinators, UiStateModule requestConfig, TorvaTixRouter.BannerComponent dependencies,
        TorvaTixRouter.BannerArgs bannerArgs) {


      // The four retained fields are set before the init phases run; the phases receive the same
      // objects as arguments.
      this.dependencies = dependencies;
      this.configHolder = payNowCoordinators;
      this.moduleInstance = moduleInstance;
      this.moduleFactory = moduleFactory;
      // The phase order matters. Factories capture the provider fields as they stand when created,
      // so part two needs `busProvider` from part one. Part three needs `fetchProvider`,
      // `timeoutProvider`, `executorProvider`, `sessionProvider` and others from earlier phases.
      // Running a phase earlier would hand null providers to those factories.
      initPartOne(moduleFactory, requestConfig2, moduleInstance, payNowCoordinators, requestConfig, dependencies, bannerArgs);
      initPartTwo(moduleFactory, requestConfig2, moduleInstance, payNowCoordinators, requestConfig, dependencies, bannerArgs);
      initPartThree(moduleFactory, requestConfig2, moduleInstance, payNowCoordinators, requestConfig, dependencies, bannerArgs);
    }

    /**
     * This and the following forwarding getters call the parent on every access and throw
     * `NullPointerException` if the parent returns null. The method name here often differs from
     * the parent's, e.g. this getter reads `getAnalytics4`.
     */
    @Override
    public PayNowService getRecaptchaClient() {
      return Preconditions.checkNotNullFromComponent(dependencies.getAnalytics4());
    }

    @Override
    public CacheStore getSecurityClient() {
      return Preconditions.checkNotNullFromComponent(dependencies.getBillingClient2());
    }

    @Override
    public Navigator getProductOptions() {
      return Preconditions.checkNotNullFromComponent(dependencies.getPlaybackController());
    }

    @Override
    public InfoMessageFactoryProvider getSessionStore() {
      return Preconditions.checkNotNullFromComponent(dependencies.getNetworkMonitor());
    }

    @Override
    public Fetcher getFileCache() {
      return Preconditions.checkNotNullFromComponent(dependencies.getPlayerSettings());
    }

    @Override
    public Submitter getImageCache() {
      return Preconditions.checkNotNullFromComponent(dependencies.getTrackerFactory());
    }

    @Override
    public OrderCreator getVideoCache() {
      return Preconditions.checkNotNullFromComponent(dependencies.getCacheFactory());
    }

    @Override
    public Lookup getAudioCache() {
      return Preconditions.checkNotNullFromComponent(dependencies.getSyncFactory());
    }

    @Override
    public SubscriptionsInteractor getTranslations() {
      return Preconditions.checkNotNullFromComponent(dependencies.getImageLoader2());
    }

    @Override
    public ErrorHandler getFavouritesFlow() {
      return Preconditions.checkNotNullFromComponent(dependencies.getFavouritesFlow());
    }

    @Override
    public DateFormatter getDateFormatter() {
      return Preconditions.checkNotNullFromComponent(dependencies.getDateFormatter());
    }

    @Override
    public StringResolver getSettings2() {
      return Preconditions.checkNotNullFromComponent(dependencies.getSettings2());
    }

    @Override
    public OfflineSyncSession getAnalytics() {
      return Preconditions.checkNotNullFromComponent(dependencies.getAnalytics());
    }

    @Override
    public SessionInteractor getSessionInteractor() {
      return Preconditions.checkNotNullFromComponent(dependencies.getSessionInteractor());
    }

    @Override
    public TimeSlotProvider getTimeSlotProvider() {
      return Preconditions.checkNotNullFromComponent(dependencies.getTimeSlotProvider());
    }

    @Override
    public LocaleManager getRepository() {
      return Preconditions.checkNotNullFromComponent(dependencies.getRepository());
    }

    @Override
    public ProviderSet getDispatcher() {
      return Preconditions.checkNotNullFromComponent(dependencies.getDispatcher());
    }

    @Override
    public PhoneValidator getPhoneValidator() {
      return Preconditions.checkNotNullFromComponent(dependencies.getPhoneValidator());
    }

    @Override
    public Logger getLoggerBridge() {
      return Preconditions.checkNotNullFromComponent(dependencies.getLoggerBridge());
    }

    @Override
    public WalletTopUpService getWalletTopUpService() {
      return Preconditions.checkNotNullFromComponent(dependencies.getWalletTopUpService());
    }

    @Override
    public Synchronizer getUserSession() {
      return Preconditions.checkNotNullFromComponent(dependencies.getUserSession());
    }

    @Override
    public CartContentsInteractor getNotifier2() {
      return Preconditions.checkNotNullFromComponent(dependencies.getNotifier2());
    }

    @Override
    public SettingsComponent getHttpClient() {
      return Preconditions.checkNotNullFromComponent(dependencies.getHttpClient());
    }

    @Override
    public ServiceProvider getServiceProvider() {
      return Preconditions.checkNotNullFromComponent(dependencies.getServiceProvider());
    }

    @Override
    public ContentUriHandler getContentUriHandler() {
      return Preconditions.checkNotNullFromComponent(dependencies.getContentUriHandler());
    }

    @Override
    public SessionRevampInteractor getClock() {
      return Preconditions.checkNotNullFromComponent(dependencies.getClock());
    }

    @Override
    public PaymentPartFormatter getPaymentPartFormatter() {
      return Preconditions.checkNotNullFromComponent(dependencies.getPaymentPartFormatter());
    }

    @Override
    public ImageLoader getImageLoader() {
      return Preconditions.checkNotNullFromComponent(dependencies.getImageLoader());
    }

    @Override
    public CheckoutPublicKeyProvider getCrashReporter() {
      return Preconditions.checkNotNullFromComponent(dependencies.getCrashReporter());
    }

    @Override
    public ApiDataSource getFeatureFlags() {
      return Preconditions.checkNotNullFromComponent(dependencies.getFeatureFlags());
    }

    @Override
    public FullScreenNotificationShower getRemoteConfig() {
      return Preconditions.checkNotNullFromComponent(dependencies.getRemoteConfig());
    }

    @Override
    public RingtonePlayer getPlayerState() {
      return Preconditions.checkNotNullFromComponent(dependencies.getPlayerState());
    }

    @Override
    public Mutator getWorkQueue() {
      return Preconditions.checkNotNullFromComponent(dependencies.getWorkQueue());
    }

    @Override
    public SystemTimeInteractor getTimeProvider() {
      return Preconditions.checkNotNullFromComponent(dependencies.getTimeProvider());
    }

    @Override
    public Loader getResourceLoader() {
      return Preconditions.checkNotNullFromComponent(dependencies.getResourceLoader());
    }

    /**
     * `logProvider` is wrapped in `DoubleCheck`, so every call returns the same `StateHolder`. It
     * is also the one passed to each `CourierPayNowActionHandler` built by `createSessionHandler`.
     */
    @Override
    public StateHolder getDataStore() {
      return (StateHolder) logProvider.get();
    }

    @Override
    public FeatureCoordinator getSubscriptionInjector() {
      // Each call builds a new injector around the scoped Cicerone. The result is not
      // cached.
      return RequestModule.provideRequestFactory(configHolder, (Cicerone) clockProvider.get());
    }

    /**
     * Uses the same scoped `Cicerone` as `getSubscriptionInjector` but asks for the select-payment
     * coordinator; a new coordinator is built on every call.
     */
    @Override
    public FeatureCoordinator getSelectPaymentInjector() {
      return ServiceModule.provideServiceRequest(configHolder, (Cicerone) clockProvider.get());
    }

    /**
     * `pluginProvider` is scoped, so the first call builds the view model and its whole dependency
     * chain, and later calls return that same instance.
     */
    @Override
    public TorvaTixViewModel getTorvaTixViewModel() {
      return (TorvaTixViewModel) pluginProvider.get();
    }

    /**
     * Single injection path for the fragment; the work happens in `injectInto`.
     */
    @Override
    public void inject(TorvaTixFragment instance) {
      injectInto(instance);
    }

    /**
     * Builds a new handler on every call. The `StateHolder` and `MutableSharedFlow` come from
     * scoped providers and are shared within this component; the session bridge is created fresh
     * each time.
     */
    private CourierPayNowActionHandler createSessionHandler() {
      return new CourierPayNowActionHandler((StateHolder) logProvider.get(), (MutableSharedFlow) uriProvider.get(), Preconditions.checkNotNullFromComponent(dependencies.getSettings2()), createSessionBridge());
    }

    /**
     * A new listener and a new `RequestConfig` are created per call; the module decides how the
     * listener uses the config.
     */
    private SettingsDialogView.SettingsDialogListener createSessionBridge() {
      return SessionBridgeModule.provideSessionBridge(moduleFactory, createRequestConfig());
    }

    private RequestConfig createRequestConfig() {
      // The request config wraps the parent's FeatureCoordinator. This is the same object that
      // MembersInjectorProvider supplies.
      return new RequestConfig(Preconditions.checkNotNullFromComponent(dependencies.getRequestConfigs()));
    }

    /**
     * Returns the same `Cicerone` that both coordinator getters pass to `PayNowCoordinators`.
     */
    @Override
    public Cicerone getUserRepository() {
      return (Cicerone) clockProvider.get();
    }

    /**
     * Passes `Optional.empty()` for the optional argument, so the dialog view is always built
     * without that value. A new view and handler chain is made for each injected fragment.
     */
    private SettingsDialogView createMessageDispatcher() {
      return OptionalSearchFactoryBase.provide(moduleInstance, Optional.empty(), createSessionHandler());
    }

    /**
     * The fly animation comes from a scoped provider and is shared across injections. The settings
     * dialog view and the timeout are produced anew for each fragment.
     */
    private TorvaTixFragment injectInto(TorvaTixFragment instance) {
      TorvaTixFragmentInjector.injectFlyAnimation(instance, (GlideFlyAnimation) userAgentProvider.get());
      TorvaTixFragmentInjector.injectSettingsDialogView(instance, createMessageDispatcher());
      TorvaTixFragmentInjector.injectTimeout(instance, TimeoutFactory.provideTimeout(moduleFactory));
      return instance;
    }

    /**
     * First phase: creates the root scoped objects (`Cicerone`, `StateHolder`,
     * `MutableSharedFlow`) and the chain that ends in `fetchProvider`, `sessionStore` and
     * `contextProvider`.
     */
    private void initPartOne(TorvaTixRouter.TorvaTixModule moduleFactory, UrlResolverModule requestConfig2, PayNowModule moduleInstance,
        PayNowCoordinators payNowCoordinators, UiStateModule requestConfig, TorvaTixRouter.BannerComponent dependencies,
        TorvaTixRouter.BannerArgs bannerArgs) {
      // This is scoped so that getUserRepository and both FeatureCoordinator getters all use one
      // Cicerone.
      this.clockProvider = dagger.internal.DoubleCheck.provider(ClientProvider.of(payNowCoordinators));
      // Scoped so `getDataStore` and every session handler see one `StateHolder` per component.
      this.logProvider = dagger.internal.DoubleCheck.provider(SessionClientFactory.create(moduleInstance));
      // `InstanceFactory` rejects null, but `bannerArgs` was already checked in `Factory.create`.
      this.executorProvider = dagger.internal.InstanceFactory.create(bannerArgs);
      // Parent-backed adapters like this one are not cached, so the parent is queried on every
      // `get()`. `busProvider` is passed to most of the factories in part two.
      this.busProvider = new ServiceProviderProvider(dependencies);
      this.eventBusProvider = EventBusFactory.create(executorProvider, busProvider);
      this.storageProvider = new PayNowServiceProvider(dependencies);
      this.threadProvider = ApiClientProvider.create(storageProvider);
      // Scoped, and depends on `threadProvider`, which in turn wraps `storageProvider`. Those two
      // must be assigned before this line.
      this.scheduleProvider = dagger.internal.DoubleCheck.provider(ConfigFactory.create(moduleInstance, threadProvider));
      this.timeoutProvider = TimeoutFactory.create(moduleFactory);
      // Always an empty optional, so `idProvider` is built with nothing present in that slot.
      this.envProvider = AppComponent.getEmptyOptional();
      this.idProvider = dagger.internal.DoubleCheck.provider(OptionalServiceFactory.create(moduleInstance, envProvider));
      this.clientProvider = new NotificationShowerProvider(dependencies);
      // Needs `scheduleProvider`, `timeoutProvider`, `idProvider` and `clientProvider` already
      // assigned; the resulting scoped object feeds `fetchProvider` and the view model.
      this.tokenProvider = dagger.internal.DoubleCheck.provider(BundleFactory.create(moduleInstance, scheduleProvider, timeoutProvider, idProvider, clientProvider));
      this.sourceProvider = new OfflineSyncSessionProvider(dependencies);
      this.bundleProvider = new AppStateProviderProvider(dependencies);
      this.sessionProvider = new ErrorHandlerProvider(dependencies);
      // Scoped, so `readerProvider` and every `CourierPayNowActionHandler` receive the same
      // `MutableSharedFlow`.
      this.uriProvider = dagger.internal.DoubleCheck.provider(SourceFactory.create(moduleInstance));
      this.readerProvider = dagger.internal.DoubleCheck.provider(RepositoryFactory.create(moduleInstance, uriProvider));
      // Also the shared empty optional; `ProfileFactory` receives it alongside the scoped
      // `Cicerone`.
      this.handleProvider = AppComponent.getEmptyOptional();
      this.mapperProvider = ProfileFactory.create(moduleInstance, clockProvider, handleProvider);
      // Scoped aggregate of eight earlier providers. Both `sessionStore` here and
      // `cookieJarProvider` in part three derive from this one shared instance.
      this.fetchProvider = dagger.internal.DoubleCheck.provider(PresenterProvider.create(tokenProvider, sourceProvider, bundleProvider, scheduleProvider, sessionProvider, readerProvider, idProvider, mapperProvider));
      this.sessionStore = DetailFactory.create(moduleInstance, fetchProvider);
      // A fresh `UiStateFactory` provider is created here and wrapped by the module;
      // `contextProvider` then combines it with `timeoutProvider`.
      this.uiStateProvider = UiStateModuleFactory.create(requestConfig, UiStateFactory.create());
      this.contextProvider = ContextFactory.create(timeoutProvider, uiStateProvider);
      // Reads the parent's `getAnalytics5` on each access and is passed straight to the view
      // model.
      this.dialogBridgeProvider = new InteractionHolderProvider(dependencies);
    }

    /**
     * Second phase: builds the catalog, order, chat and message-pipeline providers. Except for
     * `busProvider` and `idProvider` from part one, it uses only parent-backed adapters created
     * here. None of these providers is wrapped in `DoubleCheck`.
     */
    private void initPartTwo(TorvaTixRouter.TorvaTixModule moduleFactory, UrlResolverModule requestConfig2, PayNowModule moduleInstance,
        PayNowCoordinators payNowCoordinators, UiStateModule requestConfig, TorvaTixRouter.BannerComponent dependencies,
        TorvaTixRouter.BannerArgs bannerArgs) {
      this.appConfigProvider = new DateFormatterProvider(dependencies);
      this.lockManagerProvider = new StringResolverProvider(dependencies);
      this.vendorHelperProvider = new TierConverterProvider(dependencies);
      this.listenerProvider = new SarStringHandlerProvider(dependencies);
      // `appConfigProvider`, `lockManagerProvider`, `vendorHelperProvider` and `listenerProvider`
      // must be assigned just above for this factory to capture them.
      this.orchestratorProvider = OrchestratorFactory.create(busProvider, appConfigProvider, lockManagerProvider, vendorHelperProvider, listenerProvider);
      this.localeProvider = OrderDetailViewModelFactory.create(appConfigProvider, busProvider);
      // Depends on `localeProvider`, so the order-detail provider must exist first.
      this.serializerProvider = OrderViewModelFactory.create(localeProvider, appConfigProvider, busProvider);
      this.fileProvider = new ContextProviderProvider(dependencies);
      this.resourceProvider = new PromocodeCountdownProvider(dependencies);
      this.indexProvider = new AnnouncementsLimitsProvider(dependencies);
      // Combines eight providers, including `orchestratorProvider` and `serializerProvider` from
      // this phase; its result flows into `sessionManagerProvider`.
      this.sessionCacheProvider = SessionCacheFactory.create(busProvider, orchestratorProvider, serializerProvider, fileProvider, appConfigProvider, lockManagerProvider, resourceProvider, indexProvider);
      // A fresh `CatalogMapperFactory` provider is created inline; `sessionManagerProvider` is one
      // of the view model's inputs.
      this.sessionManagerProvider = SessionManagerFactory.create(sessionCacheProvider, CatalogMapperFactory.create(), busProvider);
      this.contactRepoProvider = new DeliveryLocationMonitorProvider(dependencies);
      this.tokenRepoProvider = new CartModificationProvider(dependencies);
      this.profileRepoProvider = new FavoritesRepositoryProvider(dependencies);
      this.pinnedListProvider = new MerchantDisplayTypeProvider(dependencies);
      this.inviteRepoProvider = new AsyncLoaderProvider(dependencies);
      this.notificationProvider = new StreamProviderProvider(dependencies);
      // Feeds `chatSessionProvider` on the next line, which then feeds `chatControllerProvider`;
      // the three lines must stay in this order.
      this.callRouterProvider = CallRouterFactory.create(busProvider, appConfigProvider, lockManagerProvider, vendorHelperProvider);
      this.chatSessionProvider = QuadDependencyProvider.create(lockManagerProvider, appConfigProvider, callRouterProvider, busProvider);
      this.chatControllerProvider = ChatControllerFactory.create(chatSessionProvider, busProvider);
      this.mediaHelperProvider = new PaymentIconProviderProvider(dependencies);
      // Uses the payment-icon adapter created on the line above; the filter is later combined into
      // `sendPipelineProvider`.
      this.messageFilterProvider = MessageFilterFactory.create(lockManagerProvider, appConfigProvider, mediaHelperProvider, busProvider);
      this.roomFinderProvider = ProviderFactory.create(appConfigProvider, lockManagerProvider, busProvider);
      // Takes `idProvider` from part one, so this phase must run after it.
      this.sendPipelineProvider = OrderPresenterProvider.create(busProvider, messageFilterProvider, roomFinderProvider, idProvider);
    }

    /**
     * Third phase: builds the merchant request and session, the fly animation, upgrade helper,
     * theme and URL resolver providers. Its last line creates the view model provider, which needs
     * providers from all three phases, so it has to stay last.
     */
    private void initPartThree(TorvaTixRouter.TorvaTixModule moduleFactory, UrlResolverModule requestConfig2, PayNowModule moduleInstance,
        PayNowCoordinators payNowCoordinators, UiStateModule requestConfig, TorvaTixRouter.BannerComponent dependencies,
        TorvaTixRouter.BannerArgs bannerArgs) {
      this.transportProvider = new ContentCacheProvider(dependencies);
      this.siteConfigProvider = new MerchantApiProvider(dependencies);
      // Builds the merchant banner request from `MerchantApi`; `SessionFactory` below receives
      // both this provider and the `MerchantApi` provider.
      this.networkConfigProvider = MerchantBannerRequestFactory.create(siteConfigProvider);
      // Scoped, so `themeProvider` and the view model share one object produced by
      // `createPresenter`.
      this.httpClientProvider = dagger.internal.DoubleCheck.provider(SessionFactory.create(moduleFactory, networkConfigProvider, siteConfigProvider));
      // Reuses the scoped `fetchProvider` from part one, so this binding and `sessionStore` wrap
      // the same underlying instance.
      this.cookieJarProvider = CatalogFactory.create(moduleInstance, fetchProvider);
      this.remoteKeyProvider = new LocaleSettingsProvider(dependencies);
      this.sessionPolicyProvider = new DataSourceProvider(dependencies);
      // Scoped fly animation built from the parent's `LocaleManager`; `injectInto` hands the same
      // one to every fragment.
      this.userAgentProvider = dagger.internal.DoubleCheck.provider(GlideFlyAnimationFactory.create(remoteKeyProvider));
      // Depends on the scoped fly animation above, so this line must follow it.
      this.accountPrefsProvider = dagger.internal.DoubleCheck.provider(AccountPrefsFactory.create(moduleFactory, userAgentProvider));
      this.mediaCodecProvider = new VibrationServiceProvider(dependencies);
      // Scoped; its four inputs must all be assigned above, including `sessionProvider` from part
      // one.
      this.upgradeHelperProvider = dagger.internal.DoubleCheck.provider(UpgradeHelperFactory.create(sessionPolicyProvider, accountPrefsProvider, sessionProvider, mediaCodecProvider));
      this.themeProvider = dagger.internal.DoubleCheck.provider(ThemeFactory.create(httpClientProvider));
      this.cookieStoreProvider = new KeyStoreProvider(dependencies);
      // Uses `requestConfig2`, the `UrlResolverModule` created in `Factory.create`, with the
      // key-store adapter and `timeoutProvider`.
      this.urlResolverProvider = dagger.internal.DoubleCheck.provider(UrlResolverModuleFactory.create(requestConfig2, cookieStoreProvider, timeoutProvider));
      this.globalsProvider = new MembersInjectorProvider(dependencies);
      // Scoped view model provider that captures 27 providers from all three phases;
      // `getTorvaTixViewModel` is the only reader.
      this.pluginProvider = dagger.internal.DoubleCheck.provider(TorvaTixViewModelFactory.create(executorProvider, eventBusProvider, sessionStore, contextProvider, dialogBridgeProvider, sessionManagerProvider, contactRepoProvider, tokenRepoProvider, profileRepoProvider, pinnedListProvider, inviteRepoProvider, notificationProvider, chatControllerProvider, sendPipelineProvider, transportProvider, httpClientProvider, sessionProvider, cookieJarProvider, tokenProvider, storageProvider, remoteKeyProvider, upgradeHelperProvider, themeProvider, timeoutProvider, urlResolverProvider, globalsProvider, mediaCodecProvider));
    }
  }

  /**
   * Adapter that exposes a parent getter as a `Provider`; it calls the parent on every `get()` and
   * throws `NullPointerException` if the result is null. It backs `busProvider`, which most
   * catalog, order and chat factories take, and the other adapters below follow the same pattern.
   */
  private static final class ServiceProviderProvider implements javax.inject.Provider {
    private final TorvaTixRouter.BannerComponent dependencies;

    ServiceProviderProvider(TorvaTixRouter.BannerComponent dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ServiceProvider get() {
      return Preconditions.checkNotNullFromComponent(dependencies.getServiceProvider());
    }
  }

  /**
   * Backs `storageProvider`, which feeds `threadProvider` and the view model; it reads the same
   * parent method as `getRecaptchaClient`.
   */
  private static final class PayNowServiceProvider implements javax.inject.Provider {
    private final TorvaTixRouter.BannerComponent dependencies;

    PayNowServiceProvider(TorvaTixRouter.BannerComponent dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public PayNowService get() {
      return Preconditions.checkNotNullFromComponent(dependencies.getAnalytics4());
    }
  }

  /**
   * Backs `clientProvider`, one of the inputs to the scoped `tokenProvider`.
   */
  private static final class NotificationShowerProvider implements javax.inject.Provider {
    private final TorvaTixRouter.BannerComponent dependencies;

    NotificationShowerProvider(TorvaTixRouter.BannerComponent dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public FullScreenNotificationShower get() {
      return Preconditions.checkNotNullFromComponent(dependencies.getRemoteConfig());
    }
  }

  /**
   * Backs `sourceProvider`, an input to the scoped `fetchProvider`.
   */
  private static final class OfflineSyncSessionProvider implements javax.inject.Provider {
    private final TorvaTixRouter.BannerComponent dependencies;

    OfflineSyncSessionProvider(TorvaTixRouter.BannerComponent dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public OfflineSyncSession get() {
      return Preconditions.checkNotNullFromComponent(dependencies.getAnalytics());
    }
  }

  /**
   * Backs `bundleProvider`; it reads the parent's `getPermissionChecker`, which `AppGraph` does
   * not declare.
   */
  private static final class AppStateProviderProvider implements javax.inject.Provider {
    private final TorvaTixRouter.BannerComponent dependencies;

    AppStateProviderProvider(TorvaTixRouter.BannerComponent dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public AppStateProvider get() {
      return Preconditions.checkNotNullFromComponent(dependencies.getPermissionChecker());
    }
  }

  /**
   * Backs `sessionProvider`, used by `fetchProvider`, the upgrade helper and the view model.
   */
  private static final class ErrorHandlerProvider implements javax.inject.Provider {
    private final TorvaTixRouter.BannerComponent dependencies;

    ErrorHandlerProvider(TorvaTixRouter.BannerComponent dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ErrorHandler get() {
      return Preconditions.checkNotNullFromComponent(dependencies.getFavouritesFlow());
    }
  }

  /**
   * Backs `dialogBridgeProvider`, passed directly to the view model.
   */
  private static final class InteractionHolderProvider implements javax.inject.Provider {
    private final TorvaTixRouter.BannerComponent dependencies;

    InteractionHolderProvider(TorvaTixRouter.BannerComponent dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public InteractionHolder get() {
      return Preconditions.checkNotNullFromComponent(dependencies.getAnalytics5());
    }
  }

  /**
   * Backs `appConfigProvider`, the most widely shared input in part two.
   */
  private static final class DateFormatterProvider implements javax.inject.Provider {
    private final TorvaTixRouter.BannerComponent dependencies;

    DateFormatterProvider(TorvaTixRouter.BannerComponent dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public DateFormatter get() {
      return Preconditions.checkNotNullFromComponent(dependencies.getDateFormatter());
    }
  }

  /**
   * Backs `lockManagerProvider`; it reads the same parent method used directly by
   * `createSessionHandler`.
   */
  private static final class StringResolverProvider implements javax.inject.Provider {
    private final TorvaTixRouter.BannerComponent dependencies;

    StringResolverProvider(TorvaTixRouter.BannerComponent dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public StringResolver get() {
      return Preconditions.checkNotNullFromComponent(dependencies.getSettings2());
    }
  }

  /**
   * Backs `vendorHelperProvider`, used by the orchestrator and the call router.
   */
  private static final class TierConverterProvider implements javax.inject.Provider {
    private final TorvaTixRouter.BannerComponent dependencies;

    TierConverterProvider(TorvaTixRouter.BannerComponent dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public LoyaltyLevelToButtonTierConverter get() {
      return Preconditions.checkNotNullFromComponent(dependencies.getSettingsFeature());
    }
  }

  /**
   * Backs `listenerProvider`, used only by the orchestrator.
   */
  private static final class SarStringHandlerProvider implements javax.inject.Provider {
    private final TorvaTixRouter.BannerComponent dependencies;

    SarStringHandlerProvider(TorvaTixRouter.BannerComponent dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public SarStringHandler get() {
      return Preconditions.checkNotNullFromComponent(dependencies.getSettingsStore());
    }
  }

  /**
   * Backs `fileProvider`, an input to the session cache.
   */
  private static final class ContextProviderProvider implements javax.inject.Provider {
    private final TorvaTixRouter.BannerComponent dependencies;

    ContextProviderProvider(TorvaTixRouter.BannerComponent dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ContextProvider get() {
      return Preconditions.checkNotNullFromComponent(dependencies.getCatalogFeature());
    }
  }

  /**
   * Backs `indexProvider`, the last input to the session cache.
   */
  private static final class AnnouncementsLimitsProvider implements javax.inject.Provider {
    private final TorvaTixRouter.BannerComponent dependencies;

    AnnouncementsLimitsProvider(TorvaTixRouter.BannerComponent dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public AnnouncementsShowLimitsInteractor get() {
      return Preconditions.checkNotNullFromComponent(dependencies.getBasketFeature());
    }
  }

  /**
   * Backs `resourceProvider`, also an input to the session cache.
   */
  private static final class PromocodeCountdownProvider implements javax.inject.Provider {
    private final TorvaTixRouter.BannerComponent dependencies;

    PromocodeCountdownProvider(TorvaTixRouter.BannerComponent dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public PromocodeCountdownInteractor get() {
      return Preconditions.checkNotNullFromComponent(dependencies.getOffersFeature());
    }
  }

  /**
   * Backs `contactRepoProvider`, passed directly to the view model.
   */
  private static final class DeliveryLocationMonitorProvider implements javax.inject.Provider {
    private final TorvaTixRouter.BannerComponent dependencies;

    DeliveryLocationMonitorProvider(TorvaTixRouter.BannerComponent dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public DeliveryLocationMonitor get() {
      return Preconditions.checkNotNullFromComponent(dependencies.getStorageProvider());
    }
  }

  /**
   * Backs `tokenRepoProvider`, passed directly to the view model.
   */
  private static final class CartModificationProvider implements javax.inject.Provider {
    private final TorvaTixRouter.BannerComponent dependencies;

    CartModificationProvider(TorvaTixRouter.BannerComponent dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public CartModificationInteractorFactory get() {
      return Preconditions.checkNotNullFromComponent(dependencies.getCartModificationFactory());
    }
  }

  /**
   * Backs `profileRepoProvider`, passed directly to the view model.
   */
  private static final class FavoritesRepositoryProvider implements javax.inject.Provider {
    private final TorvaTixRouter.BannerComponent dependencies;

    FavoritesRepositoryProvider(TorvaTixRouter.BannerComponent dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public FavoritesRepository get() {
      return Preconditions.checkNotNullFromComponent(dependencies.getSubscriptionStore());
    }
  }

  /**
   * Backs `pinnedListProvider`, passed directly to the view model.
   */
  private static final class MerchantDisplayTypeProvider implements javax.inject.Provider {
    private final TorvaTixRouter.BannerComponent dependencies;

    MerchantDisplayTypeProvider(TorvaTixRouter.BannerComponent dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public MerchantDisplayTypeInteractor get() {
      return Preconditions.checkNotNullFromComponent(dependencies.getHelpFeature());
    }
  }

  /**
   * Backs `inviteRepoProvider`, passed directly to the view model.
   */
  private static final class AsyncLoaderProvider implements javax.inject.Provider {
    private final TorvaTixRouter.BannerComponent dependencies;

    AsyncLoaderProvider(TorvaTixRouter.BannerComponent dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public AsyncLoader get() {
      return Preconditions.checkNotNullFromComponent(dependencies.getVibrator());
    }
  }

  /**
   * Backs `notificationProvider`, passed directly to the view model.
   */
  private static final class StreamProviderProvider implements javax.inject.Provider {
    private final TorvaTixRouter.BannerComponent dependencies;

    StreamProviderProvider(TorvaTixRouter.BannerComponent dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public StreamProvider get() {
      return Preconditions.checkNotNullFromComponent(dependencies.getMapFeature());
    }
  }

  /**
   * Backs `mediaHelperProvider`, used only by the message filter.
   */
  private static final class PaymentIconProviderProvider implements javax.inject.Provider {
    private final TorvaTixRouter.BannerComponent dependencies;

    PaymentIconProviderProvider(TorvaTixRouter.BannerComponent dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public PaymentIconProvider get() {
      return Preconditions.checkNotNullFromComponent(dependencies.getPaymentIconProvider());
    }
  }

  /**
   * Backs `transportProvider`, passed directly to the view model.
   */
  private static final class ContentCacheProvider implements javax.inject.Provider {
    private final TorvaTixRouter.BannerComponent dependencies;

    ContentCacheProvider(TorvaTixRouter.BannerComponent dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ContentCache get() {
      return Preconditions.checkNotNullFromComponent(dependencies.getAccountFeature());
    }
  }

  /**
   * Backs `siteConfigProvider`, which feeds both the banner request factory and `SessionFactory`.
   */
  private static final class MerchantApiProvider implements javax.inject.Provider {
    private final TorvaTixRouter.BannerComponent dependencies;

    MerchantApiProvider(TorvaTixRouter.BannerComponent dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public MerchantApi get() {
      return Preconditions.checkNotNullFromComponent(dependencies.getWorkManager());
    }
  }

  /**
   * Backs `remoteKeyProvider`, which feeds the fly animation and the view model.
   */
  private static final class LocaleSettingsProvider implements javax.inject.Provider {
    private final TorvaTixRouter.BannerComponent dependencies;

    LocaleSettingsProvider(TorvaTixRouter.BannerComponent dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public LocaleManager get() {
      return Preconditions.checkNotNullFromComponent(dependencies.getRepository());
    }
  }

  /**
   * Backs `sessionPolicyProvider`, used only by the upgrade helper.
   */
  private static final class DataSourceProvider implements javax.inject.Provider {
    private final TorvaTixRouter.BannerComponent dependencies;

    DataSourceProvider(TorvaTixRouter.BannerComponent dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public DataSource get() {
      return Preconditions.checkNotNullFromComponent(dependencies.getPromoFeature());
    }
  }

  /**
   * Backs `mediaCodecProvider`, used by the upgrade helper and the view model.
   */
  private static final class VibrationServiceProvider implements javax.inject.Provider {
    private final TorvaTixRouter.BannerComponent dependencies;

    VibrationServiceProvider(TorvaTixRouter.BannerComponent dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public VibrationService get() {
      return Preconditions.checkNotNullFromComponent(dependencies.getAnalyticsTracker());
    }
  }

  /**
   * Backs `cookieStoreProvider`, used only by the URL resolver.
   */
  private static final class KeyStoreProvider implements javax.inject.Provider {
    private final TorvaTixRouter.BannerComponent dependencies;

    KeyStoreProvider(TorvaTixRouter.BannerComponent dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public KeyStore2 get() {
      return Preconditions.checkNotNullFromComponent(dependencies.getHttpClient2());
    }
  }

  /**
   * Backs `globalsProvider`, passed to the view model.
   */
  private static final class MembersInjectorProvider implements javax.inject.Provider {
    private final TorvaTixRouter.BannerComponent dependencies;

    MembersInjectorProvider(TorvaTixRouter.BannerComponent dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public FeatureCoordinator get() {
      // The parent's FeatureCoordinator is used as the globals argument and is also passed into
      // RequestConfig.
      return Preconditions.checkNotNullFromComponent(dependencies.getRequestConfigs());
    }
  }
}
