/*
 * Assembles the object graph for the main screen's navigation scope. create() returns a builder
 * whose create() checks the NavigationHost and builds a ComponentImpl with its own fresh
 * CoordinatorProviders and NavigationProviders. The constructor runs wire() once, which chains
 * Dagger providers so that host-supplied objects feed locally built ones, ending in the
 * MainScreenViewModel. Most getters forward straight to the host with a null check, while the
 * analytics reporter, the Cicerone, the view model and the feature coordinators come from the
 * local graph. bindState() injects a MainScreenFragment with the host's coordinator and a
 * ViewInjector built on the component's cached Cicerone.
 */
package app.navigation2;

import com.ixbevex.analytics.Analytics;
import app.analytics.di.AppComponent;
import app.analytics.reporting.AnalyticsReporter;
import app.announcements.AnnouncementsShowLimitsInteractor;
import app.announcements.PromocodeCountdownInteractor;
import app.announcements.filter.AnnouncementFilterRegistryApi;
import app.datasource.ApiDataSource;
import app.api2.Fetcher;
import app.api2.Loader;
import app.api2.Lookup;
import app.api2.Mutator;
import app.api2.OrderCreator;
import app.api2.RangeFetcher;
import app.api2.Submitter;
import app.async.AsyncLoader;
import app.cache.CatalogFiltersMemoryStore;
import app.cache.LoyaltyInfoCache;
import app.callbacks4.AreaValidator;
import app.callbacks4.FlagSource;
import app.callbacks4.MediaStorage;
import app.callbacks4.PhoneValidator;
import app.callbacks4.ProviderSet;
import app.callbacks4.ResultListener;
import app.callbacks4.ServiceProvider;
import app.callbacks5.CallbacksFactory;
import app.cart2.CartContentsInteractor;
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;
import app.cart2.CartModificationInteractorFactory;
import app.catalog.mapper.CatalogBlockMapper;
import app.chat.autosave.ChatInternalInteractor;
import app.chat.state.ValueStream;
import app.chat.videos.ChatExternalInteractor;
import app.chat.videos.ChatVideosRepository;
import app.chat4.ChatRepository;
import app.chatbot.ChatBotFlowStarter;
import tasks.CheckoutPublicKeyProvider;
import app.context5.ContextHolder;
import app.core.args.ArgsSource;
import app.core.args.KeyboardStatusRelay;
import app.core.args.Navigator;
import app.core.args.RingtonePlayer;
import app.core.args.ToastPresenter;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.core.viewmodel.ClientProvider;
import com.ixbevex.core.model.interactor.courier.CourierInteractor;
import app.holder.EmailValidator;
import app.crashreporting.Logger;
import app.data.InteractorFactory;
import app.data.RepositoryFactory;
import app.data.ResourceTextFactory;
import app.data.SourceFactory;
import autocomplete.DataSource;
import app.service3.TeldaNorInteractor;
import app.dispatch.BaseDispatchedUseCase;
import app.driver.DriverLocationService;
import app.error2.ErrorCallback;
import app.events2.EventsModule;
import app.features.FeatureService;
import app.flow.Flow3;
import gallery.GalleryPageLoader;
import app.identity.ContentUriHandler;
import images.ImageLoader;
import app.keystore.KeyStore2;
import app.lifecycle.LifecycleContract;
import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.core.model.interactor.location.LocationInteractor;
import app.lookup.ResourceResolver;
import app.loyalty.LoyaltyInteractor;
import app.loyalty.mapping.LoyaltyLevelToButtonTierConverter;
import app.loyalty.mapping.LoyaltyRewardItemFactory;
import app.loyalty.mapping.SarStringHandler;
import app.mainscreen.MainScreenModule;
import app.mainscreen.MainScreenViewModel;
import app.merchant.display.MerchantDisplayTypeInteractor;
import app.merchant4.MerchantApi;
import app.merchant4.MerchantRepository;
import data.provider.InfoMessageFactoryProvider;
import ru.terrakok.cicerone.Cicerone;
import app.meta.AppInfo;
import app.meta.AppStatus;
import app.meta.DeviceInfo;
import app.meta.Environment2;
import app.network.NetworkStatus;
import tags.NotificationSettingsSource;
import com.ixbevex.toyou.android.AppStateProvider;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import app.data.cache.CacheStore;
import app.payment.api.TokenProvider;
import app.provider2.PlacesRepository;
import app.platform.PackageNameSource;
import app.platform.Vendor;
import app.presenter.creator.PresenterCreator;
import app.push5.PushTokenInteractor;
import app.recommendations.RecommendationRepository;
import app.referral.ReferralRepository;
import app.registry.ServiceRegistry;
import app.repository3.FavoritesRepository;
import app.addcreditcard.Router;
import app.screen.ScreenComponents;
import app.services.GeoLocationProvider;
import com.ixbevex.core.model.data.service.PayNowService;
import app.session.ChatSessionInteractor;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import app.config3.SessionProvider;
import interactor.SessionRevampInteractor;
import app.settings.SettingsComponent;
import app.payment5.StateHolder;
import app.storage.CartStorage;
import app.storage.LocationStore;
import app.storage.NavigationStarter;
import app.subscriptions.SubscriptionsInteractor;
import app.thumbnail.ThumbnailGenerator;
import app.time.ClockSource;
import app.time.TimeSource;
import app.time.SystemTimeInteractor;
import app.tracking2.FullScreenNotificationShower;
import app.ui.ContextProvider;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.PaymentIconProvider;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;
import com.ixbevex.core.model.interactor.appupdate.AppUpdateInteractor;
import com.ixbevex.core.model.interactor.user.UserInteractor;
import vibration.VibrationService;
import com.ixbevex.core.model.data.download.OrderVideoManager;
import app.wallet.service.WalletTopUpService;
import area.service.AreaService;
import area.service.StreamProvider;
import cart.recommendation2.CartStateProvider;
import cart.recommendation2.CartSummaryProvider;
import cart.recommendation2.RecommendationsProvider;
import cart.recommendation2.RecommendationsService;
import com.ixbevex.core.model.interactor.delivery.TimeCorrectionInteractor;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import java.util.Locale;
import phone.verification.SendCodeFlow;
import schedule.Synchronizer;
import schedule.TimeSlotProvider;
import chat.media.mapper.ViewInjector;
import com.ixbevex.toyou.android.ui.screens.main.MainScreenFragment;
import app.offline.OfflineSyncSession;

/**
 * Holds only the static entry point; the builder and the component are private nested classes, so
 * callers see nothing but the NavigationFragmentFactory and NavigationFragment types.
 */
public abstract class ComponentFactory {
   /**
    * Each call returns a new builder, but the builder keeps no state, so one builder can create
    * any number of components, each with its own DoubleCheck caches.
    */
   public static NavigationModule.NavigationFragment.NavigationFragmentFactory create() {
      return new ComponentFactory.ComponentBuilder();
   }

   /**
    * Turns a NavigationHost into a component; it is the only place in this file that constructs
    * ComponentImpl.
    */
   private static final class ComponentBuilder implements NavigationModule.NavigationFragment.NavigationFragmentFactory {
      @Override
      public NavigationModule.NavigationFragment create(NavigationModule.NavigationHost dependencies) {
         // A null host fails here with NullPointerException before any provider is built, rather
         // than later inside some getter or inside wire().
         Preconditions.checkNotNull(dependencies);
         // The module instances are created per component, so two components built from the same
         // host share every host-supplied object but not their cached ones, such as the Cicerone,
         // the analytics reporter or the view model.
         return new ComponentFactory.ComponentImpl(new CoordinatorProviders(), new NavigationModule.NavigationProviders(), dependencies);
      }
   }

   /**
    * Implements the navigation fragment contract. Most methods forward to the host. The remaining
    * ones read the provider graph that wire() builds, and that graph lives as long as this
    * instance.
    */
   private static final class ComponentImpl extends NavigationModule.NavigationFragment {
      /**
       * The Provider fields use the raw type, so get() returns Object and callers cast, as
       * getAnalyticsReporter and getViewModel do; a wrong cast would fail only at run time, not
       * when compiling.
       */
      private Provider serviceProviderProvider;
      private Provider eventsProvider;
      /**
       * Cached reporter built from NavigationProviders and the cached events object;
       * getAnalyticsReporter reads it and the view model receives it, so both see the same
       * reporter.
       */
      private Provider analyticsReporterProvider;
      /**
       * Cached Cicerone built from the CoordinatorProviders; ViewInjector, getConsumerHandle,
       * ProviderModule and all seven coordinator getters receive this one instance.
       */
      private Provider consumerHandleProvider;
      private Provider userInteractorProvider;
      private Provider offlineSyncSessionProvider;
      private Provider orderInteractorProvider;
      private Provider chatInternalInteractorProvider;
      private Provider settingsComponentProvider;
      private Provider dateFormatterProvider;
      private Provider resourceTextProvider;
      private Provider tierUiProvider;
      private Provider interactorProvider;
      private Provider cityChangeSourceProvider;
      private Provider sourceProvider;
      private Provider repositoryProvider;
      private Provider favoriteAddressSourceProvider;
      private Provider localeSettingsProvider;
      private Provider providerModuleProvider;
      private Provider providerSupplierProvider;
      private Provider lifecycleContractProvider;
      /**
       * Cached view model; its first get() builds it through MainScreenModule from ten providers,
       * and every later get() returns that same object.
       */
      private Provider mainScreenViewModelProvider;
      private final ComponentFactory.ComponentImpl self;
      /**
       * The host that supplies nearly every object here; the pass-through getters and the
       * Get*Provider adapters read from it on every call and never keep the result.
       */
      private final NavigationModule.NavigationHost dependencies;
      /**
       * The same CoordinatorProviders instance that wire() receives; it is kept so that the
       * coordinator getters can call it after construction.
       */
      private final CoordinatorProviders module;

      /**
       * Private so that only the builder creates components, always with fresh modules and a host
       * it has already null-checked.
       */
      private ComponentImpl(CoordinatorProviders coordinatorProvidersParam, NavigationModule.NavigationProviders navigationProvidersParam, NavigationModule.NavigationHost navigationHostParam) {
         this.self = this;
         this.dependencies = navigationHostParam;
         this.module = coordinatorProvidersParam;
         // wire() reads only its parameters, so it does not depend on the assignments above; all
         // fields are still set before the constructor returns, so every getter works as soon as
         // the builder hands the component out.
         this.wire(coordinatorProvidersParam, navigationProvidersParam, navigationHostParam);
      }

      // Builds the provider graph; scoped bindings are wrapped in DoubleCheck.
      private void wire(CoordinatorProviders coordinatorProvidersParam, NavigationModule.NavigationProviders navigationProvidersParam, NavigationModule.NavigationHost navigationHostParam) {
         // Order matters throughout: each provider is read by a later create call, so moving a
         // line below the first use of its field would pass null into that factory. This one must
         // exist before EventsModule.create reads it.
         this.serviceProviderProvider = new ComponentFactory.ComponentImpl.GetServiceProviderProvider(navigationHostParam);
         // Cached once per component, so the analytics reporter below and anything else built from
         // it share one events object.
         this.eventsProvider = DoubleCheck.provider(EventsModule.create(this.serviceProviderProvider));
         this.analyticsReporterProvider = DoubleCheck.provider(AnalyticsConstants.create(navigationProvidersParam, this.eventsProvider));
         // Built before ProviderModule and before any coordinator getter can run; DoubleCheck
         // makes sure that they all get the same Cicerone.
         this.consumerHandleProvider = DoubleCheck.provider(ClientProvider.of(coordinatorProvidersParam));
         // These six adapters hold no value of their own; each get() asks the host again, and they
         // exist only to feed the view model on the last line.
         this.userInteractorProvider = new ComponentFactory.ComponentImpl.GetUserInteractorProvider(navigationHostParam);
         this.offlineSyncSessionProvider = new ComponentFactory.ComponentImpl.GetOfflineSyncSessionProvider(navigationHostParam);
         this.orderInteractorProvider = new ComponentFactory.ComponentImpl.GetOrderInteractorProvider(navigationHostParam);
         this.chatInternalInteractorProvider = new ComponentFactory.ComponentImpl.GetChatInternalInteractorProvider(navigationHostParam);
         this.settingsComponentProvider = new ComponentFactory.ComponentImpl.GetSettingsComponentProvider(navigationHostParam);
         // Head of the chain dateFormatter, resourceText, tierUi, interactor, cityChangeSource,
         // source and repository, ending in favoriteAddressSource, which the view model consumes.
         this.dateFormatterProvider = new ComponentFactory.ComponentImpl.GetDateFormatterProvider(navigationHostParam);
         // Not wrapped in DoubleCheck here, so whether a get() reuses an earlier result depends on
         // ResourceTextFactory itself; the TierUi above it in the chain is cached.
         this.resourceTextProvider = ResourceTextFactory.create(this.dateFormatterProvider);
         this.tierUiProvider = DoubleCheck.provider(TierUi.create(navigationProvidersParam, this.resourceTextProvider));
         this.interactorProvider = InteractorFactory.create(this.tierUiProvider);
         // Cached, because both SourceFactory and RepositoryFactory below read it; without
         // DoubleCheck the repository could receive two different city change sources, one
         // directly and one inside its source.
         this.cityChangeSourceProvider = DoubleCheck.provider(CityChangeSource.create(navigationProvidersParam, this.interactorProvider));
         this.sourceProvider = SourceFactory.create(this.cityChangeSourceProvider);
         // The repository receives the city change source twice, directly and through
         // sourceProvider; the caching on the line above makes both paths reach one object.
         this.repositoryProvider = RepositoryFactory.create(this.sourceProvider, this.cityChangeSourceProvider);
         // Cached end of the city chain; it is the only part of that chain that the view model
         // sees.
         this.favoriteAddressSourceProvider = DoubleCheck.provider(FavoriteAddressSource.create(navigationProvidersParam, this.repositoryProvider));
         // Reads the same host method as getLocaleSettings; the view model gets the host's
         // LocaleManager through it rather than a copy.
         this.localeSettingsProvider = new ComponentFactory.ComponentImpl.GetLocaleSettingsProvider(navigationHostParam);
         // ProviderModule receives the cached Cicerone, so the objects it provides share their
         // navigation with the coordinators and the ViewInjector.
         this.providerModuleProvider = DoubleCheck.provider(ProviderModule.create(navigationProvidersParam, this.consumerHandleProvider));
         // Left unscoped here; the module it wraps is cached, so caching of the supplier itself is
         // up to ProviderSupplier.of.
         this.providerSupplierProvider = ProviderSupplier.of(this.providerModuleProvider);
         this.lifecycleContractProvider = new ComponentFactory.ComponentImpl.GetLifecycleContractProvider(navigationHostParam);
         // The last line to run, since it reads nine of the fields set above plus
         // lifecycleContractProvider; DoubleCheck keeps the first view model built, so later
         // getViewModel calls return it.
         this.mainScreenViewModelProvider = DoubleCheck.provider(MainScreenModule.create(this.userInteractorProvider, this.offlineSyncSessionProvider, this.orderInteractorProvider, this.chatInternalInteractorProvider, this.analyticsReporterProvider, this.settingsComponentProvider, this.favoriteAddressSourceProvider, this.localeSettingsProvider, this.providerSupplierProvider, this.lifecycleContractProvider));
      }

      /**
       * Sets the coordinator and a new ViewInjector on the fragment through CaptureOwner and
       * returns the same fragment; bindState is its only caller.
       */
      private MainScreenFragment injectMembers(MainScreenFragment mainScreenFragmentParam) {
         // If the host returns a null coordinator, NullPointerException is thrown while the
         // argument is evaluated, so neither setter in this method runs.
         CaptureOwner.setCoordinator(mainScreenFragmentParam, Preconditions.checkNotNullFromComponent(this.dependencies.getCoordinator()));
         // buildViewInjector asks the host for the coordinator again, so the fragment field and
         // the injector each hold whatever the host returned at that moment.
         CaptureOwner.setViewInjector(mainScreenFragmentParam, this.buildViewInjector());
         return mainScreenFragmentParam;
      }

      /**
       * Builds a new ViewInjector on every call, always on this component's cached Cicerone; a
       * null coordinator throws NullPointerException before the constructor runs.
       */
      private ViewInjector buildViewInjector() {
         return new ViewInjector(Preconditions.checkNotNullFromComponent(this.dependencies.getCoordinator()), (Cicerone) this.consumerHandleProvider.get());
      }

      @Override
      public PayNowService getPayNowService() {
         // Like most getters below, this forwards to the host and throws NullPointerException
         // through checkNotNullFromComponent if the host returns null; nothing is cached on this
         // side.
         return Preconditions.checkNotNullFromComponent(this.dependencies.getPayNowService());
      }

      @Override
      public RecommendationsProvider getRecommendationsProvider() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getRecommendationsProvider());
      }

      @Override
      public ArgsSource getArgsSource() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getArgsSource());
      }

      @Override
      public CacheStore getCacheStore() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getCacheStore());
      }

      @Override
      public ValueStream getValueStream() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getValueStream());
      }

      @Override
      public Flow3 getFlow3() {
         // Plain forward to the host, with the same null check and no caching.
         return Preconditions.checkNotNullFromComponent(this.dependencies.getFlow3());
      }

      @Override
      public Navigator getNavigator() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getNavigator());
      }

      @Override
      public PackageNameSource getPackageNameSource() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getPackageNameSource());
      }

      @Override
      public TokenProvider getTokenProvider() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getTokenProvider());
      }

      @Override
      public FeatureCoordinator getCompoundOrdersCoordinator() {
         // Not cached: every call runs the module's provide method again with the same Cicerone,
         // so whether callers get a new coordinator each time depends on CoordinatorProviders.
         return ProvideCompoundOrdersCoordinatorFactory.bind(this.module, (Cicerone) this.consumerHandleProvider.get());
      }

      @Override
      public InfoMessageFactoryProvider getInfoMessageFactoryProvider() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getInfoMessageFactoryProvider());
      }

      @Override
      public LoyaltyLevelToButtonTierConverter getLoyaltyLevelToButtonTierConverter() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getLoyaltyLevelToButtonTierConverter());
      }

      @Override
      public PaymentIconProvider getPaymentIconProvider() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getPaymentIconProvider());
      }

      @Override
      public DriverLocationService getDriverLocationService() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getDriverLocationService());
      }

      @Override
      public OrderInteractor getOrderInteractor() {
         // Reaches the same host method as GetOrderInteractorProvider, which feeds the view model;
         // both ask the host anew on every call.
         return Preconditions.checkNotNullFromComponent(this.dependencies.getOrderInteractor());
      }

      @Override
      public CartSummaryProvider getCartSummaryProvider() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getCartSummaryProvider());
      }

      @Override
      public PresenterCreator getPresenterCreator() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getPresenterCreator());
      }

      @Override
      public Fetcher getFetcher() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getFetcher());
      }

      @Override
      public TimeCorrectionInteractor getTimeCorrectionInteractor() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getTimeCorrectionInteractor());
      }

      @Override
      public TimeSource getTimeSource() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getTimeSource());
      }

      @Override
      public Submitter getSubmitter() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getSubmitter());
      }

      @Override
      public CartStateProvider getCartStateProvider() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getCartStateProvider());
      }

      @Override
      public OrderCreator getOrderCreator() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getOrderCreator());
      }

      @Override
      public Locale getLocale() {
         // The Locale comes from the host on each call; this component keeps no copy of it.
         return Preconditions.checkNotNullFromComponent(this.dependencies.getLocale());
      }

      @Override
      public Lookup getLookup() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getLookup());
      }

      @Override
      public LoyaltyInteractor getLoyaltyInteractor() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getLoyaltyInteractor());
      }

      @Override
      public PushTokenInteractor getPushTokenInteractor() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getPushTokenInteractor());
      }

      @Override
      public SubscriptionsInteractor getSubscriptionsInteractor() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getSubscriptionsInteractor());
      }

      @Override
      public CatalogBlockMapper getCatalogBlockMapper() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getCatalogBlockMapper());
      }

      @Override
      public AppStateProvider getAppStateProvider() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getAppStateProvider());
      }

      @Override
      public LoyaltyRewardItemFactory getLoyaltyRewardItemFactory() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getLoyaltyRewardItemFactory());
      }

      @Override
      public ScreenComponents getScreenComponents() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getScreenComponents());
      }

      @Override
      public StateHolder getStateHolder() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getStateHolder());
      }

      @Override
      public SessionProvider getSessionProvider() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getSessionProvider());
      }

      @Override
      public AnalyticsReporter getAnalyticsReporter() {
         // Served from the local cached provider rather than from the host, so every call returns
         // the one reporter built from NavigationProviders and this component's events.
         return (AnalyticsReporter) this.analyticsReporterProvider.get();
      }

      @Override
      public RecommendationsService getRecommendationsService() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getRecommendationsService());
      }

      @Override
      public DeliveryLocationsInteractor getDeliveryLocationsInteractor() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getDeliveryLocationsInteractor());
      }

      @Override
      public SendCodeFlow getSendCodeFlow() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getSendCodeFlow());
      }

      @Override
      public AreaService getAreaService() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getAreaService());
      }

      @Override
      public ReferralRepository getReferralRepository() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getReferralRepository());
      }

      @Override
      public FlagSource getFlagSource() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getFlagSource());
      }

      @Override
      public CallbacksFactory getCallbacksFactory() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getCallbacksFactory());
      }

      @Override
      public AppStatus getAppStatus() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getAppStatus());
      }

      @Override
      public KeyStore2 getKeyStore2() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getKeyStore2());
      }

      @Override
      public ChatBotFlowStarter getChatBotFlowStarter() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getChatBotFlowStarter());
      }

      @Override
      public LocationInteractor getLocationInteractor() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getLocationInteractor());
      }

      @Override
      public CourierInteractor getCourierInteractor() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getCourierInteractor());
      }

      @Override
      public AppUpdateInteractor getAppUpdateInteractor() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getAppUpdateInteractor2());
      }

      @Override
      public ResultListener getResultListener() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getResultListener());
      }

      @Override
      public FeatureService getFeatureService() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getFeatureService());
      }

      @Override
      public ServiceRegistry getServiceRegistry() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getServiceRegistry());
      }

      @Override
      public FeatureCoordinator getWalletCoordinator() {
         // Same pattern as the other coordinator getters: a fresh call into the module on each
         // use, sharing the cached Cicerone.
         return ProvideWalletCoordinatorFactory.bind(this.module, (Cicerone) this.consumerHandleProvider.get());
      }

      @Override
      public AreaValidator getAreaValidator() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getAreaValidator());
      }

      @Override
      public RecommendationRepository getRecommendationRepository() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getRecommendationRepository());
      }

      @Override
      public DataSource getDataSource() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getDataSource());
      }

      @Override
      public Vendor getVendor() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getVendor());
      }

      @Override
      public ChatSessionInteractor getChatSessionInteractor() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getChatSessionInteractor());
      }

      @Override
      public PlacesRepository getPlacesRepository() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getPlacesRepository());
      }

      @Override
      public OrderVideoManager getOrderVideoManager() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getOrderVideoManager());
      }

      @Override
      public KeyboardStatusRelay getKeyboardStatusRelay() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getKeyboardStatusRelay());
      }

      @Override
      public RangeFetcher getRangeFetcher() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getRangeFetcher());
      }

      @Override
      public VibrationService getVibrationService() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getVibrationService());
      }

      @Override
      public CartModificationInteractorFactory getCartModificationInteractorFactory() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getCartModificationInteractorFactory());
      }

      @Override
      public ChatVideosRepository getChatVideosRepository() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getChatVideosRepository());
      }

      @Override
      public TeldaNorInteractor getTeldaNorInteractor() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getTeldaNorInteractor());
      }

      @Override
      public AnnouncementFilterRegistryApi getAnnouncementFilterRegistryApi() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getAnnouncementFilterRegistryApi());
      }

      @Override
      public ErrorHandler getErrorHandler() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getErrorHandler());
      }

      @Override
      public GeoLocationProvider getGeoLocationProvider() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getGeoLocationProvider());
      }

      @Override
      public NetworkStatus getNetworkStatus() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getNetworkStatus());
      }

      @Override
      public DateFormatter getDateFormatter() {
         // The same host method heads the resource text chain through GetDateFormatterProvider;
         // this getter and that chain both reach the host's formatter directly.
         return Preconditions.checkNotNullFromComponent(this.dependencies.getDateFormatter());
      }

      @Override
      public FavoritesRepository getFavoritesRepository() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getFavoritesRepository());
      }

      @Override
      public FeatureCoordinator getNavigationFlowCoordinator() {
         // Each call goes through ProvideNavigationFlowCoordinatorFactory, which rejects a null
         // result from the module with NullPointerException.
         return ProvideNavigationFlowCoordinatorFactory.bind(this.module, (Cicerone) this.consumerHandleProvider.get());
      }

      @Override
      public StringResolver getStringResolver() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getStringResolver());
      }

      @Override
      public ChatRepository getChatRepository() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getChatRepository());
      }

      @Override
      public OfflineSyncSession getOfflineSyncSession() {
         // Also read through GetOfflineSyncSessionProvider when the view model is built; neither
         // path caches the session here.
         return Preconditions.checkNotNullFromComponent(this.dependencies.getOfflineSyncSession());
      }

      @Override
      public MerchantRepository getMerchantRepository() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getMerchantRepository());
      }

      @Override
      public ContextHolder getContextHolder() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getContextHolder());
      }

      @Override
      public SessionInteractor getSessionInteractor() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getSessionInteractor());
      }

      @Override
      public MediaStorage getMediaStorage() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getMediaStorage());
      }

      @Override
      public FeatureCoordinator getFavouriteStoriesCoordinator() {
         // Same pattern as the other coordinator getters; the module is called again each time
         // with the shared Cicerone.
         return ProvideFavouriteStoriesCoordinatorFactory.bind(this.module, (Cicerone) this.consumerHandleProvider.get());
      }

      @Override
      public TimeSlotProvider getTimeSlotProvider() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getTimeSlotProvider());
      }

      @Override
      public ErrorCallback getErrorCallback() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getErrorCallback());
      }

      @Override
      public Environment2 getEnvironment2() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getEnvironment2());
      }

      @Override
      public LocaleManager getLocaleSettings() {
         // Returns the LocaleManager that the host reports as locale settings, the same host
         // method behind localeSettingsProvider.
         return Preconditions.checkNotNullFromComponent(this.dependencies.getLocaleSettings());
      }

      @Override
      public AppInfo getAppInfo() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getAppInfo());
      }

      @Override
      public ThumbnailGenerator getThumbnailGenerator() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getThumbnailGenerator());
      }

      @Override
      public ToastPresenter getClipboardManager() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getClipboardManager());
      }

      @Override
      public ProviderSet getProviderSet() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getProviderSet());
      }

      @Override
      public MerchantApi getMerchantApi() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getMerchantApi());
      }

      @Override
      public PhoneValidator getPhoneValidator() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getPhoneValidator());
      }

      @Override
      public NotificationSettingsSource getNotificationSettingsSource() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getNotificationSettingsSource());
      }

      @Override
      public FeatureCoordinator getMoreCoordinator() {
         // Same pattern as the other coordinator getters, going through
         // ProvideMoreCoordinatorFactory.
         return ProvideMoreCoordinatorFactory.bind(this.module, (Cicerone) this.consumerHandleProvider.get());
      }

      @Override
      public Logger getLogger() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getLogger());
      }

      @Override
      public ChatInternalInteractor getChatInternalInteractor() {
         // Mirrors GetChatInternalInteractorProvider, which passes the same host object into the
         // view model.
         return Preconditions.checkNotNullFromComponent(this.dependencies.getChatInternalInteractor());
      }

      @Override
      public GalleryPageLoader getGalleryPageLoader() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getGalleryPageLoader());
      }

      @Override
      public FeatureCoordinator getCatalogCoordinator() {
         // Same pattern as the other coordinator getters, going through
         // ProvideCatalogCoordinatorFactory.
         return ProvideCatalogCoordinatorFactory.bind(this.module, (Cicerone) this.consumerHandleProvider.get());
      }

      @Override
      public WalletTopUpService getWalletTopUpService() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getWalletTopUpService());
      }

      @Override
      public LoyaltyInfoCache getLoyaltyInfoCache() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getLoyaltyInfoCache());
      }

      @Override
      public NavigationStarter getNavigationStarter() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getNavigationStarter());
      }

      @Override
      public Synchronizer getSynchronizer() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getSynchronizer());
      }

      @Override
      public SarStringHandler getSarStringHandler() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getSarStringHandler());
      }

      @Override
      public CartContentsInteractor getCartContentsInteractor() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getCartContentsInteractor());
      }

      @Override
      public ChatExternalInteractor getChatExternalInteractor() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getChatExternalInteractor());
      }

      @Override
      public SettingsComponent getSettingsComponent() {
         // Mirrors GetSettingsComponentProvider, which feeds the view model.
         return Preconditions.checkNotNullFromComponent(this.dependencies.getSettingsComponent());
      }

      @Override
      public StreamProvider getStreamProvider() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getStreamProvider());
      }

      @Override
      public ServiceProvider getServiceProvider() {
         // The same host method backs serviceProviderProvider, which feeds the cached events
         // object in wire().
         return Preconditions.checkNotNullFromComponent(this.dependencies.getServiceProvider());
      }

      @Override
      public AsyncLoader getLoader() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getLoader());
      }

      @Override
      public ContentUriHandler getContentUriHandler() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getContentUriHandler());
      }

      @Override
      public AnnouncementsShowLimitsInteractor getAnnouncementsShowLimitsInteractor() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getAnnouncementsShowLimitsInteractor());
      }

      @Override
      public SessionRevampInteractor getSessionRevampInteractor() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getSessionRevampInteractor());
      }

      @Override
      public UserInteractor getUserInteractor() {
         // Mirrors GetUserInteractorProvider, the first argument given to MainScreenModule.create.
         return Preconditions.checkNotNullFromComponent(this.dependencies.getUserInteractor());
      }

      @Override
      public CartStorage getCartStorage() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getCartStorage());
      }

      @Override
      public PaymentPartFormatter getPaymentPartFormatter() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getPaymentPartFormatter());
      }

      @Override
      public Analytics getAnalytics() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getAnalytics());
      }

      @Override
      public AppComponent getAppComponent() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getAppComponent());
      }

      @Override
      public ImageLoader getImageLoader() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getImageLoader());
      }

      @Override
      public PromocodeCountdownInteractor getPromocodeCountdownInteractor() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getPromocodeCountdownInteractor());
      }

      @Override
      public ClockSource getClockSource() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getClockSource());
      }

      @Override
      public CheckoutPublicKeyProvider getCheckoutPublicKeyProvider() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getCheckoutPublicKeyProvider());
      }

      @Override
      public AppUpdateInteractor getAppUpdateInteractor2() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getAppUpdateInteractor2());
      }

      @Override
      public LocationStore getLocationStore() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getLocationStore());
      }

      @Override
      public FeatureCoordinator getMessagesTabCoordinator() {
         // Same pattern as the other coordinator getters, going through
         // ProvideMessagesTabCoordinatorFactory.
         return ProvideMessagesTabCoordinatorFactory.bind(this.module, (Cicerone) this.consumerHandleProvider.get());
      }

      @Override
      public Cicerone getConsumerHandle() {
         // Returns the component's single cached Cicerone, the same one given to ViewInjector,
         // ProviderModule and the coordinator factories.
         return (Cicerone) this.consumerHandleProvider.get();
      }

      @Override
      public ApiDataSource getApiDataSource() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getApiDataSource());
      }

      @Override
      public ContextProvider getContextProvider() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getContextProvider());
      }

      @Override
      public BaseDispatchedUseCase getBaseDispatchedUseCase() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getBaseDispatchedUseCase());
      }

      @Override
      public MainScreenViewModel getViewModel() {
         // The first call builds the view model and pulls the host objects it needs; later calls
         // return that same instance for as long as the component lives.
         return (MainScreenViewModel) this.mainScreenViewModelProvider.get();
      }

      @Override
      public FullScreenNotificationShower getFullScreenNotificationShower() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getFullScreenNotificationShower());
      }

      @Override
      public Router getRouter() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getRouter());
      }

      @Override
      public void bindState(MainScreenFragment mainScreenFragmentParam) {
         // Public entry for fragment injection; the fragment receives its coordinator and view
         // injector from this component only through this call.
         this.injectMembers(mainScreenFragmentParam);
      }

      @Override
      public RingtonePlayer getRingtonePlayer() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getRingtonePlayer());
      }

      @Override
      public ResourceResolver getResourceResolver() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getResourceResolver());
      }

      @Override
      public Mutator getMutator() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getMutator());
      }

      @Override
      public MerchantDisplayTypeInteractor getMerchantDisplayTypeInteractor() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getMerchantDisplayTypeInteractor());
      }

      @Override
      public DeviceInfo getDeviceInfo() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getDeviceInfo());
      }

      @Override
      public SystemTimeInteractor getSystemTimeInteractor() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getSystemTimeInteractor());
      }

      @Override
      public CatalogFiltersMemoryStore getCatalogFiltersMemoryStore() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getCatalogFiltersMemoryStore());
      }

      @Override
      public Loader getApiLoader() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getApiLoader());
      }

      @Override
      public EmailValidator getEmailValidator() {
         return Preconditions.checkNotNullFromComponent(this.dependencies.getEmailValidator());
      }

      /**
       * Adapts the host's getServiceProvider to a Dagger Provider so that EventsModule can take
       * it; there is no caching, and each get() is one host call.
       */
      private static final class GetServiceProviderProvider implements Provider {
         private final NavigationModule.NavigationHost dependencies;

         GetServiceProviderProvider(NavigationModule.NavigationHost navigationHostParam) {
            this.dependencies = navigationHostParam;
         }

         @Override
         public ServiceProvider get() {
            // A null from the host becomes a NullPointerException here, at the moment a consumer
            // calls get(), not when the component is built.
            return Preconditions.checkNotNullFromComponent(this.dependencies.getServiceProvider());
         }
      }

      /**
       * Adapter used only by the view model's provider; it asks the host on each get().
       */
      private static final class GetUserInteractorProvider implements Provider {
         private final NavigationModule.NavigationHost dependencies;

         GetUserInteractorProvider(NavigationModule.NavigationHost navigationHostParam) {
            this.dependencies = navigationHostParam;
         }

         @Override
         public UserInteractor get() {
            return Preconditions.checkNotNullFromComponent(this.dependencies.getUserInteractor());
         }
      }

      /**
       * Adapter used only by the view model's provider; a null session throws NullPointerException
       * when it is requested.
       */
      private static final class GetOfflineSyncSessionProvider implements Provider {
         private final NavigationModule.NavigationHost dependencies;

         GetOfflineSyncSessionProvider(NavigationModule.NavigationHost navigationHostParam) {
            this.dependencies = navigationHostParam;
         }

         @Override
         public OfflineSyncSession get() {
            return Preconditions.checkNotNullFromComponent(this.dependencies.getOfflineSyncSession());
         }
      }

      /**
       * Adapter used only by the view model's provider; the order interactor getter above reaches
       * the same host method.
       */
      private static final class GetOrderInteractorProvider implements Provider {
         private final NavigationModule.NavigationHost dependencies;

         GetOrderInteractorProvider(NavigationModule.NavigationHost navigationHostParam) {
            this.dependencies = navigationHostParam;
         }

         @Override
         public OrderInteractor get() {
            return Preconditions.checkNotNullFromComponent(this.dependencies.getOrderInteractor());
         }
      }

      /**
       * Adapter used only by the view model's provider; it asks the host on each get().
       */
      private static final class GetChatInternalInteractorProvider implements Provider {
         private final NavigationModule.NavigationHost dependencies;

         GetChatInternalInteractorProvider(NavigationModule.NavigationHost navigationHostParam) {
            this.dependencies = navigationHostParam;
         }

         @Override
         public ChatInternalInteractor get() {
            return Preconditions.checkNotNullFromComponent(this.dependencies.getChatInternalInteractor());
         }
      }

      /**
       * Adapter used only by the view model's provider; it asks the host on each get().
       */
      private static final class GetSettingsComponentProvider implements Provider {
         private final NavigationModule.NavigationHost dependencies;

         GetSettingsComponentProvider(NavigationModule.NavigationHost navigationHostParam) {
            this.dependencies = navigationHostParam;
         }

         @Override
         public SettingsComponent get() {
            return Preconditions.checkNotNullFromComponent(this.dependencies.getSettingsComponent());
         }
      }

      /**
       * Adapter at the head of the resource text chain in wire(); each get() asks the host again.
       */
      private static final class GetDateFormatterProvider implements Provider {
         private final NavigationModule.NavigationHost dependencies;

         GetDateFormatterProvider(NavigationModule.NavigationHost navigationHostParam) {
            this.dependencies = navigationHostParam;
         }

         @Override
         public DateFormatter get() {
            return Preconditions.checkNotNullFromComponent(this.dependencies.getDateFormatter());
         }
      }

      /**
       * Adapter used only by the view model's provider; it returns the host's LocaleManager.
       */
      private static final class GetLocaleSettingsProvider implements Provider {
         private final NavigationModule.NavigationHost dependencies;

         GetLocaleSettingsProvider(NavigationModule.NavigationHost navigationHostParam) {
            this.dependencies = navigationHostParam;
         }

         @Override
         public LocaleManager get() {
            return Preconditions.checkNotNullFromComponent(this.dependencies.getLocaleSettings());
         }
      }

      /**
       * Adapter used only by the view model's provider; no public getter on this component reads
       * getLifecycleContract, so this is the only route to it in this file.
       */
      private static final class GetLifecycleContractProvider implements Provider {
         private final NavigationModule.NavigationHost dependencies;

         GetLifecycleContractProvider(NavigationModule.NavigationHost navigationHostParam) {
            this.dependencies = navigationHostParam;
         }

         @Override
         public LifecycleContract get() {
            // A null contract throws NullPointerException once the view model's provider asks for
            // it.
            return Preconditions.checkNotNullFromComponent(this.dependencies.getLifecycleContract());
         }
      }
   }
}
