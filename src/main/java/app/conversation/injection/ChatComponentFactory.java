/*
 * Builds a dependency-injection component for the create-peer-to-peer conversation screen, using
 * Dagger's runtime helper classes. createFactory returns a factory whose build checks the
 * dependencies object and creates ChatComponentImpl with new routing, ApiModule, WidgetComponent
 * and FeatureCoordinators instances. The constructor stores those modules and calls initialize,
 * which wires the provider graph in dependency order. After that, bind injects fields into a
 * PeerToPeerConversationFragment, and the getters hand out objects either from that graph or
 * straight from the dependencies object.
 */
package app.conversation.injection;

import app.api2.Fetcher;
import app.api2.Loader;
import app.api2.Lookup;
import app.api2.Mutator;
import app.api2.OrderCreator;
import app.api2.Submitter;
import app.cart2.CartContentsInteractor;
import app.paynow.di.ApiModule;
import app.chatapi.ApiRepository;
import app.chatapi.ApiService;
import app.chatclient.ChatClient;
import tasks.CheckoutPublicKeyProvider;
import app.conversation.create.ConversationCreator;
import app.core.args.Navigator;
import app.core.args.RingtonePlayer;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.core.viewmodel.ClientProvider;
import app.datasource.ApiDataSource;
import images.ImageLoader;
import app.injection.session.ApiClientProvider;
import com.ixbevex.core.model.data.locale.LocaleManager;
import ru.terrakok.cicerone.Cicerone;
import app.more.factory.BundleFactory;
import app.more.factory.CatalogFactory;
import app.more.factory.ConfigFactory;
import app.more.factory.ImageLoaderFactory;
import app.more.factory.OptionalSearchFactoryBase;
import app.more.factory.OptionalServiceFactory;
import app.more.factory.ProfileFactory;
import app.more.factory.RepositoryFactory;
import app.more.factory.SessionClientFactory;
import app.more.factory.SourceFactory;
import app.more.factory.DetailFactory;
import app.more.factory.WidgetComponent;
import app.more.factory.WidgetTypeFactory;
import app.order.coordinator.OrderActionListener;
import app.order.provider.OrderListMapper;
import app.orders.listener.CourierPayNowActionHandler;
import app.orders.listener.SettingsDialogView;
import com.ixbevex.toyou.android.AppStateProvider;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import app.offline.OfflineSyncSession;
import app.data.cache.CacheStore;
import app.payment5.StateHolder;
import com.ixbevex.core.model.data.service.PayNowService;
import app.route.AppScreen;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import interactor.SessionRevampInteractor;
import app.settings.SettingsComponent;
import app.subscriptions.SubscriptionsInteractor;
import app.time.SystemTimeInteractor;
import app.tracking2.FullScreenNotificationShower;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.PaymentIconProvider;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;
import app.callbacks4.PhoneValidator;
import app.callbacks4.ProviderSet;
import app.callbacks4.ServiceProvider;
import app.crashreporting.Logger;
import app.chat.autosave.ChatInternalInteractor;
import app.di.modules.PayNowPresenter;
import app.di.modules.PresenterProvider;
import app.di.modules.RateOrderView;
import app.di.modules.ScreenBinding;
import app.error2.ErrorCallback;
import app.identity.ContentUriHandler;
import app.screen.ScreenComponents;
import app.wallet.service.WalletTopUpService;
import chat.peertopeer.PeerToPeerConversationFragment;
import chat.peertopeer.PeerToPeerConversationInjector;
import com.ixbevex.chat.presentation.createconversation.peertopeer.CreatePeerToPeerConversationPresenter;
import data.provider.InfoMessageFactoryProvider;
import di.provider.LoggerBackend;
import di.provider.ModuleProvider;
import schedule.Synchronizer;
import schedule.TimeSlotProvider;

import java.util.Optional;

public abstract class ChatComponentFactory {
  /**
   * Static, so every component reuses this one provider. It wraps a single Optional.empty() and
   * returns that same value on every get; initialize hands it to OptionalServiceFactory.
   */
  private static final dagger.internal.Provider emptyOptionalProvider = dagger.internal.InstanceFactory.create(Optional.empty());

  /**
   * Only initialize calls this accessor, to fetch the shared empty-Optional provider.
   */
  private static dagger.internal.Provider emptyOptionalProvider() {
    return emptyOptionalProvider;
  }

  /**
   * Each call returns a new factory object. No component exists until build is called on it.
   */
  public static CreatePeerToPeerFactory.CreatePeerToPeerFragment.Factory createFactory() {
    return new ComponentFactoryImpl();
  }

  /**
   * Holds no fields, so one instance can build any number of independent components.
   */
  private static final class ComponentFactoryImpl implements CreatePeerToPeerFactory.CreatePeerToPeerFragment.Factory {
    @Override
    public CreatePeerToPeerFactory.CreatePeerToPeerFragment build(CreatePeerToPeerFactory.CreatePeerToPeerDependencies createPeerToPeerDependencies) {
      // Throws NullPointerException when the dependencies object is null, before any module is
      // created or any provider is wired.
      dagger.internal.Preconditions.checkNotNull(createPeerToPeerDependencies);
      // Every build creates new module instances. Two components therefore share nothing but the
      // static empty-Optional provider, and each has its own cached singletons.
      return new ChatComponentImpl(new CreatePeerToPeerFactory.CreatePeerToPeerRouting(), new ApiModule(), new WidgetComponent(), new FeatureCoordinators(), createPeerToPeerDependencies);
    }
  }

  /**
   * Component for the create-peer-to-peer screen: values from the dependencies are fetched on each
   * call, while providers wrapped in dagger.internal.DoubleCheck.d are created once per component instance.
   */
  private static final class ChatComponentImpl extends CreatePeerToPeerFactory.CreatePeerToPeerFragment {
    /**
     * Supplies every externally provided service. The forwarding accessors and the small provider
     * classes read it again on each call, and a null result throws NullPointerException at that
     * point.
     */
    private final CreatePeerToPeerFactory.CreatePeerToPeerDependencies createPeerToPeerDependencies;

    private final ChatComponentImpl chatComponentImpl = this;

    /**
     * Holds the cached ChatClient, which getChatClient casts and returns. loggerBackendProvider
     * also uses it as an input.
     */
    private dagger.internal.Provider chatProvider;

    /**
     * Uncached. HfProvider reads the FullScreenNotificationShower from the dependencies on every
     * get; it feeds the ApiRepository and BundleFactory providers.
     */
    private dagger.internal.Provider hfProvider;

    /**
     * Cached value built from the routing module. injectFields casts it to AppScreen, and it is
     * also an input to the ApiRepository and BundleFactory providers.
     */
    private dagger.internal.Provider tokenProvider;

    /**
     * Cached. getConversationsApi casts its value to LoggerBackend.
     */
    private dagger.internal.Provider loggerBackendProvider;

    /**
     * Cached Cicerone built from featureCoordinators. getUserRepository2 and all four coordinator
     * getters receive this one instance.
     */
    private dagger.internal.Provider consumerHandleProvider;

    /**
     * Uncached PayNowService read from the dependencies. Its only consumer is apiClientProvider.
     */
    private dagger.internal.Provider settingsProvider;

    private dagger.internal.Provider apiClientProvider;

    /**
     * Cached, and shared by bundleProvider and presenterProvider.
     */
    private dagger.internal.Provider configProvider;

    /**
     * Points to the static provider that always yields Optional.empty().
     */
    private dagger.internal.Provider emptyOptional;

    /**
     * Cached. orderListMapper returns it directly, and the bundle and presenter providers receive
     * the same instance.
     */
    private dagger.internal.Provider orderListMapperProvider;

    /**
     * Cached, and built from config, token, order-list-mapper and hf. Both presenterProvider and
     * activityProvider depend on it.
     */
    private dagger.internal.Provider bundleProvider;

    private dagger.internal.Provider contactDataProvider;

    private dagger.internal.Provider localDataProvider;

    private dagger.internal.Provider profileProvider;

    /**
     * Cached MutableSharedFlow. repositoryProvider and buildConversationRepository receive the
     * same flow instance.
     */
    private dagger.internal.Provider sourceProvider;

    private dagger.internal.Provider repositoryProvider;

    private dagger.internal.Provider widgetTypeProvider;

    /**
     * Wraps widgetTypeProvider, so each get returns a new Optional holding a newly provided widget
     * type.
     */
    private dagger.internal.Provider optionalWidgetTypeProvider;

    /**
     * Uncached. A new profile-factory value is built on each get, from the shared Cicerone and the
     * optional widget type.
     */
    private dagger.internal.Provider profileFactoryProvider;

    /**
     * Cached PayNowPresenter. getPeerToPeerService and getPeerToPeerRepository both wrap this same
     * presenter.
     */
    private dagger.internal.Provider presenterProvider;

    /**
     * Cached StateHolder, shared by getDataStore and every conversation repository that
     * buildConversationRepository creates.
     */
    private dagger.internal.Provider stateHolderProvider;

    /**
     * Cached ConversationCreator built on the bundle. Each new presenter from getPresenter
     * receives this same instance.
     */
    private dagger.internal.Provider activityProvider;

    /**
     * Kept as a field because buildConversationPresenter, getPeerToPeerService and
     * getPeerToPeerRepository pass it to static provide methods on each call.
     */
    private final WidgetComponent widgetComponent;

    private final FeatureCoordinators featureCoordinators;

    /**
     * buildConversationFactory passes it to ProviderBridge.provide each time a listener is built.
     */
    private final CreatePeerToPeerFactory.CreatePeerToPeerRouting createPeerToPeerRouting;

    /**
     * Assigns the four module fields first, then wires the providers. Once this returns, the
     * component can serve any getter or bind call.
     */
    private ChatComponentImpl(CreatePeerToPeerFactory.CreatePeerToPeerRouting createPeerToPeerRoutingParam, ApiModule apiModuleParam, WidgetComponent widgetComponentParam, FeatureCoordinators featureCoordinatorsParam, CreatePeerToPeerFactory.CreatePeerToPeerDependencies createPeerToPeerDependenciesParam) {
      this.createPeerToPeerDependencies = createPeerToPeerDependenciesParam;
      this.featureCoordinators = featureCoordinatorsParam;
      this.widgetComponent = widgetComponentParam;
      this.createPeerToPeerRouting = createPeerToPeerRoutingParam;
      initialize(createPeerToPeerRoutingParam, apiModuleParam, widgetComponentParam, featureCoordinatorsParam, createPeerToPeerDependenciesParam);
    }

    /**
     * Builds a new OrderActionListener on each call, around the chat coordinator read from the
     * dependencies. It throws NullPointerException if that coordinator is null.
     */
    private OrderActionListener buildUserFactory() {
      return new OrderActionListener(dagger.internal.Preconditions.checkNotNullFromComponent(createPeerToPeerDependencies.chatCoordinator()));
    }

    /**
     * Builds a fresh chain on each call: this method calls buildConversationRepository, which
     * calls buildConversationFactory, which calls buildUserFactory. The widget type is wrapped
     * here with Optional.of rather than taken from optionalWidgetTypeProvider, so a null widget
     * type throws NullPointerException.
     */
    private SettingsDialogView buildConversationPresenter() {
      return OptionalSearchFactoryBase.provide(widgetComponent, Optional.of(WidgetTypeFactory.provide(widgetComponent)), buildConversationRepository());
    }

    /**
     * Combines the cached StateHolder and the cached shared flow with the string resolver from the
     * dependencies and a newly built listener.
     */
    private CourierPayNowActionHandler buildConversationRepository() {
      return new CourierPayNowActionHandler((StateHolder) stateHolderProvider.get(), (kotlinx.coroutines.flow.MutableSharedFlow) sourceProvider.get(), dagger.internal.Preconditions.checkNotNullFromComponent(createPeerToPeerDependencies.stringResolver()), buildConversationFactory());
    }

    /**
     * Pairs the routing module with a new OrderActionListener. Each call yields a separate
     * listener.
     */
    private SettingsDialogView.SettingsDialogListener buildConversationFactory() {
      return ProviderBridge.provide(createPeerToPeerRouting, buildUserFactory());
    }

    /**
     * Providers must be created after the providers they take, because each factory receives the
     * field values as they stand at that moment. Moving a line above one of its inputs would hand
     * that factory a null provider.
     */
    private void initialize(CreatePeerToPeerFactory.CreatePeerToPeerRouting createPeerToPeerRoutingParam, final ApiModule apiModuleParam, final WidgetComponent widgetComponentParam, final FeatureCoordinators featureCoordinatorsParam, final CreatePeerToPeerFactory.CreatePeerToPeerDependencies createPeerToPeerDependenciesParam) {
      // Built from the ApiModule and the ModuleProvider singleton. DoubleCheck makes the
      // ChatClient a single instance for this component.
      this.chatProvider = dagger.internal.DoubleCheck.provider(ApiService.create(apiModuleParam, ModuleProvider.getInstance()));
      this.hfProvider = new HfProvider(createPeerToPeerDependenciesParam);
      this.tokenProvider = dagger.internal.DoubleCheck.provider(ProgressReason.create(createPeerToPeerRoutingParam));
      // Needs chatProvider, hfProvider and tokenProvider, so it has to stay below all three of
      // them.
      this.loggerBackendProvider = dagger.internal.DoubleCheck.provider(ApiRepository.create(apiModuleParam, chatProvider, hfProvider, tokenProvider));
      this.consumerHandleProvider = dagger.internal.DoubleCheck.provider(ClientProvider.of(featureCoordinatorsParam));
      this.settingsProvider = new SettingsProvider(createPeerToPeerDependenciesParam);
      // Not wrapped in dagger.internal.DoubleCheck.d, so this provider is not cached here; it is wrapped only through
      // the config provider that uses it.
      this.apiClientProvider = ApiClientProvider.create(settingsProvider);
      this.configProvider = dagger.internal.DoubleCheck.provider(ConfigFactory.create(widgetComponentParam, apiClientProvider));
      this.emptyOptional = ChatComponentFactory.emptyOptionalProvider();
      // OptionalServiceFactory receives the always-empty provider, so its input Optional is empty
      // for every component.
      this.orderListMapperProvider = dagger.internal.DoubleCheck.provider(OptionalServiceFactory.create(widgetComponentParam, emptyOptional));
      // Takes four providers that are all assigned above. Its value is cached and reused by
      // presenterProvider and activityProvider.
      this.bundleProvider = dagger.internal.DoubleCheck.provider(BundleFactory.create(widgetComponentParam, configProvider, tokenProvider, orderListMapperProvider, hfProvider));
      // This line and the next two wrap dependency reads in providers without caching them, so the
      // presenter's factory reads each value at the moment it is built.
      this.contactDataProvider = new ContactDataProvider(createPeerToPeerDependenciesParam);
      this.localDataProvider = new LocalDataProvider(createPeerToPeerDependenciesParam);
      this.profileProvider = new ProfileProvider(createPeerToPeerDependenciesParam);
      this.sourceProvider = dagger.internal.DoubleCheck.provider(SourceFactory.create(widgetComponentParam));
      // Takes the cached sourceProvider, so the repository and buildConversationRepository work on
      // the same flow instance.
      this.repositoryProvider = dagger.internal.DoubleCheck.provider(RepositoryFactory.create(widgetComponentParam, sourceProvider));
      this.widgetTypeProvider = WidgetTypeFactory.create(widgetComponentParam);
      this.optionalWidgetTypeProvider = ChatComponentFactory.OptionalProvider.of(widgetTypeProvider);
      this.profileFactoryProvider = ProfileFactory.create(widgetComponentParam, consumerHandleProvider, optionalWidgetTypeProvider);
      // Takes eight inputs, and every one of them must already be wired above this line.
      this.presenterProvider = dagger.internal.DoubleCheck.provider(PresenterProvider.create(bundleProvider, contactDataProvider, localDataProvider, configProvider, profileProvider, repositoryProvider, orderListMapperProvider, profileFactoryProvider));
      this.stateHolderProvider = dagger.internal.DoubleCheck.provider(SessionClientFactory.create(widgetComponentParam));
      this.activityProvider = dagger.internal.DoubleCheck.provider(ImageLoaderFactory.create(widgetComponentParam, bundleProvider));
    }

    /**
     * Sets six members in a fixed order. If any dependency returns null, a NullPointerException
     * stops the injection partway and leaves the earlier members set. Each call builds a new
     * pay-now handler, while the AppScreen comes from the cached token provider.
     */
    private PeerToPeerConversationFragment injectFields(PeerToPeerConversationFragment instance) {
      PeerToPeerConversationInjector.injectDateFormatter(instance, dagger.internal.Preconditions.checkNotNullFromComponent(createPeerToPeerDependencies.dateFormatter()));
      PeerToPeerConversationInjector.injectErrorHandler(instance, dagger.internal.Preconditions.checkNotNullFromComponent(createPeerToPeerDependencies.errorHandler()));
      PeerToPeerConversationInjector.injectPhoneFormatter(instance, dagger.internal.Preconditions.checkNotNullFromComponent(createPeerToPeerDependencies.phoneValidator()));
      PeerToPeerConversationInjector.injectPayNowActionHandler(instance, buildConversationPresenter());
      PeerToPeerConversationInjector.injectCoordinator(instance, dagger.internal.Preconditions.checkNotNullFromComponent(createPeerToPeerDependencies.chatCoordinator()));
      PeerToPeerConversationInjector.injectAppScreen(instance, (AppScreen) tokenProvider.get());
      return instance;
    }

    @Override
    public void bind(PeerToPeerConversationFragment fragment) {
      injectFields(fragment);
    }

    @Override
    public FeatureCoordinator getInjectionBinding() {
      // Passes the module and the one cached Cicerone to InstanceFactory.provide. The other
      // coordinator getters do the same through their own provider classes.
      return InstanceFactory.provide(featureCoordinators, (Cicerone) consumerHandleProvider.get());
    }

    @Override
    public LoggerBackend getConversationsApi() {
      return (LoggerBackend) loggerBackendProvider.get();
    }

    @Override
    public ChatClient getChatClient() {
      return (ChatClient) chatProvider.get();
    }

    @Override
    public CreatePeerToPeerConversationPresenter getPresenter() {
      // Builds a new presenter on every call. Seven values are read from the dependencies and
      // null-checked at that moment; only the ConversationCreator comes from the cached
      // activityProvider.
      return new CreatePeerToPeerConversationPresenter((ScreenComponents) dagger.internal.Preconditions.checkNotNullFromComponent(createPeerToPeerDependencies.screenComponents()), (ChatInternalInteractor) dagger.internal.Preconditions.checkNotNullFromComponent(createPeerToPeerDependencies.chatInternalInteractor()),
          (SessionInteractor) dagger.internal.Preconditions.checkNotNullFromComponent(createPeerToPeerDependencies.sessionInteractor()), (TimeSlotProvider) dagger.internal.Preconditions.checkNotNullFromComponent(createPeerToPeerDependencies.timeSlotProvider()), (ConversationCreator) activityProvider.get(), (PayNowService) dagger.internal.Preconditions.checkNotNullFromComponent(createPeerToPeerDependencies.payNowService()),
          (ErrorCallback) dagger.internal.Preconditions.checkNotNullFromComponent(createPeerToPeerDependencies.errorCallback()), (FeatureCoordinator) dagger.internal.Preconditions.checkNotNullFromComponent(createPeerToPeerDependencies.chatCoordinator()));
    }

    @Override
    public ScreenBinding getPeerToPeerService() {
      // Both this and getPeerToPeerRepository wrap the same cached PayNowPresenter, so anything
      // they change on it is seen by both.
      return CatalogFactory.provide(widgetComponent, (PayNowPresenter) presenterProvider.get());
    }

    @Override
    public RateOrderView getPeerToPeerRepository() {
      return DetailFactory.provide(widgetComponent, (PayNowPresenter) presenterProvider.get());
    }

    @Override
    public Cicerone getUserRepository2() {
      return (Cicerone) consumerHandleProvider.get();
    }

    @Override
    public FeatureCoordinator getUserRepositoryB() {
      // Hands the same Cicerone as getInjectionBinding, getUserRepositoryC and getHttpClient, each
      // through a different provider class.
      return SecondCoordinatorProvider.provide(featureCoordinators, (Cicerone) consumerHandleProvider.get());
    }

    @Override
    public FeatureCoordinator getUserRepositoryC() {
      return ThirdCoordinatorProvider.provide(featureCoordinators, (Cicerone) consumerHandleProvider.get());
    }

    @Override
    public FeatureCoordinator getHttpClient() {
      return FourthCoordinatorProvider.provide(featureCoordinators, (Cicerone) consumerHandleProvider.get());
    }

    @Override
    public Mutator mutator() {
      // Like the forwarding accessors below it, this caches nothing. It reads the dependency on
      // every call and throws NullPointerException if the result is null.
      return (Mutator) dagger.internal.Preconditions.checkNotNullFromComponent(createPeerToPeerDependencies.mutator());
    }

    @Override
    public Fetcher fetcher() {
      return (Fetcher) dagger.internal.Preconditions.checkNotNullFromComponent(createPeerToPeerDependencies.fetcher());
    }

    @Override
    public StateHolder getDataStore() {
      return (StateHolder) stateHolderProvider.get();
    }

    @Override
    public Loader loader() {
      return (Loader) dagger.internal.Preconditions.checkNotNullFromComponent(createPeerToPeerDependencies.loader());
    }

    @Override
    public Lookup lookup() {
      return (Lookup) dagger.internal.Preconditions.checkNotNullFromComponent(createPeerToPeerDependencies.lookup());
    }

    @Override
    public OrderCreator orderCreator() {
      return (OrderCreator) dagger.internal.Preconditions.checkNotNullFromComponent(createPeerToPeerDependencies.orderCreator());
    }

    @Override
    public Submitter submitter() {
      return (Submitter) dagger.internal.Preconditions.checkNotNullFromComponent(createPeerToPeerDependencies.submitter());
    }

    @Override
    public SubscriptionsInteractor subscriptionsInteractor() {
      return (SubscriptionsInteractor) dagger.internal.Preconditions.checkNotNullFromComponent(createPeerToPeerDependencies.subscriptionsInteractor());
    }

    @Override
    public Navigator navigator() {
      return (Navigator) dagger.internal.Preconditions.checkNotNullFromComponent(createPeerToPeerDependencies.navigator());
    }

    @Override
    public InfoMessageFactoryProvider infoMessageFactoryProvider() {
      return (InfoMessageFactoryProvider) dagger.internal.Preconditions.checkNotNullFromComponent(createPeerToPeerDependencies.infoMessageFactoryProvider());
    }

    @Override
    public ErrorHandler errorHandler() {
      return (ErrorHandler) dagger.internal.Preconditions.checkNotNullFromComponent(createPeerToPeerDependencies.errorHandler());
    }

    @Override
    public StringResolver stringResolver() {
      return (StringResolver) dagger.internal.Preconditions.checkNotNullFromComponent(createPeerToPeerDependencies.stringResolver());
    }

    @Override
    public OrderInteractor orderInteractor() {
      return (OrderInteractor) dagger.internal.Preconditions.checkNotNullFromComponent(createPeerToPeerDependencies.orderInteractor());
    }

    @Override
    public PayNowService payNowService() {
      return (PayNowService) dagger.internal.Preconditions.checkNotNullFromComponent(createPeerToPeerDependencies.payNowService());
    }

    @Override
    public ImageLoader imageLoader() {
      return (ImageLoader) dagger.internal.Preconditions.checkNotNullFromComponent(createPeerToPeerDependencies.imageLoader());
    }

    @Override
    public PaymentIconProvider paymentIconProvider() {
      return (PaymentIconProvider) dagger.internal.Preconditions.checkNotNullFromComponent(createPeerToPeerDependencies.paymentIconProvider());
    }

    @Override
    public CacheStore cacheStore() {
      return (CacheStore) dagger.internal.Preconditions.checkNotNullFromComponent(createPeerToPeerDependencies.cacheStore());
    }

    @Override
    public DateFormatter dateFormatter() {
      return (DateFormatter) dagger.internal.Preconditions.checkNotNullFromComponent(createPeerToPeerDependencies.dateFormatter());
    }

    @Override
    public CheckoutPublicKeyProvider checkoutPublicKeyProvider() {
      return (CheckoutPublicKeyProvider) dagger.internal.Preconditions.checkNotNullFromComponent(createPeerToPeerDependencies.checkoutPublicKeyProvider());
    }

    @Override
    public DateFormatter dateFormatterAlt() {
      // Reads the same dateFormatter dependency as dateFormatter().
      return (DateFormatter) dagger.internal.Preconditions.checkNotNullFromComponent(createPeerToPeerDependencies.dateFormatter());
    }

    @Override
    public SessionInteractor sessionInteractor() {
      return (SessionInteractor) dagger.internal.Preconditions.checkNotNullFromComponent(createPeerToPeerDependencies.sessionInteractor());
    }

    @Override
    public TimeSlotProvider timeSlotProvider() {
      return (TimeSlotProvider) dagger.internal.Preconditions.checkNotNullFromComponent(createPeerToPeerDependencies.timeSlotProvider());
    }

    @Override
    public LocaleManager localeSettings() {
      return (LocaleManager) dagger.internal.Preconditions.checkNotNullFromComponent(createPeerToPeerDependencies.localeSettings());
    }

    @Override
    public OfflineSyncSession offlineSyncSession() {
      return (OfflineSyncSession) dagger.internal.Preconditions.checkNotNullFromComponent(createPeerToPeerDependencies.offlineSyncSession());
    }

    @Override
    public ProviderSet providerSet() {
      return (ProviderSet) dagger.internal.Preconditions.checkNotNullFromComponent(createPeerToPeerDependencies.providerSet());
    }

    @Override
    public PhoneValidator phoneValidator() {
      return (PhoneValidator) dagger.internal.Preconditions.checkNotNullFromComponent(createPeerToPeerDependencies.phoneValidator());
    }

    @Override
    public Logger logger() {
      return (Logger) dagger.internal.Preconditions.checkNotNullFromComponent(createPeerToPeerDependencies.logger());
    }

    @Override
    public WalletTopUpService walletTopUpService() {
      return (WalletTopUpService) dagger.internal.Preconditions.checkNotNullFromComponent(createPeerToPeerDependencies.walletTopUpService());
    }

    @Override
    public Synchronizer synchronizer() {
      return (Synchronizer) dagger.internal.Preconditions.checkNotNullFromComponent(createPeerToPeerDependencies.synchronizer());
    }

    @Override
    public CartContentsInteractor cartContentsInteractor() {
      return (CartContentsInteractor) dagger.internal.Preconditions.checkNotNullFromComponent(createPeerToPeerDependencies.cartContentsInteractor());
    }

    @Override
    public SettingsComponent settingsComponent() {
      return (SettingsComponent) dagger.internal.Preconditions.checkNotNullFromComponent(createPeerToPeerDependencies.settingsComponent());
    }

    @Override
    public ServiceProvider serviceProvider() {
      return (ServiceProvider) dagger.internal.Preconditions.checkNotNullFromComponent(createPeerToPeerDependencies.serviceProvider());
    }

    @Override
    public ContentUriHandler contentUriHandler() {
      return (ContentUriHandler) dagger.internal.Preconditions.checkNotNullFromComponent(createPeerToPeerDependencies.contentUriHandler());
    }

    @Override
    public OrderListMapper orderListMapper() {
      // Unlike the surrounding accessors, this one returns the component's cached instance rather
      // than reading the dependencies object.
      return (OrderListMapper) orderListMapperProvider.get();
    }

    @Override
    public FullScreenNotificationShower fullScreenNotificationShower() {
      return (FullScreenNotificationShower) dagger.internal.Preconditions.checkNotNullFromComponent(createPeerToPeerDependencies.fullScreenNotificationShower());
    }

    @Override
    public SessionRevampInteractor sessionRevampInteractor() {
      return (SessionRevampInteractor) dagger.internal.Preconditions.checkNotNullFromComponent(createPeerToPeerDependencies.sessionRevampInteractor());
    }

    @Override
    public PaymentPartFormatter paymentPartFormatter() {
      return (PaymentPartFormatter) dagger.internal.Preconditions.checkNotNullFromComponent(createPeerToPeerDependencies.paymentPartFormatter());
    }

    @Override
    public RingtonePlayer ringtonePlayer() {
      return (RingtonePlayer) dagger.internal.Preconditions.checkNotNullFromComponent(createPeerToPeerDependencies.ringtonePlayer());
    }

    @Override
    public SystemTimeInteractor systemTimeInteractor() {
      return (SystemTimeInteractor) dagger.internal.Preconditions.checkNotNullFromComponent(createPeerToPeerDependencies.systemTimeInteractor());
    }

    @Override
    public ApiDataSource apiDataSource() {
      return (ApiDataSource) dagger.internal.Preconditions.checkNotNullFromComponent(createPeerToPeerDependencies.apiDataSource());
    }

    /**
     * Static nested class, so it keeps only the dependencies object and no reference to the
     * component. It reads the FullScreenNotificationShower again on every get.
     */
    private static final class HfProvider implements dagger.internal.Provider {
      private final CreatePeerToPeerFactory.CreatePeerToPeerDependencies createPeerToPeerDependencies;

      HfProvider(CreatePeerToPeerFactory.CreatePeerToPeerDependencies createPeerToPeerDependencies) {
        this.createPeerToPeerDependencies = createPeerToPeerDependencies;
      }

      @Override
      public FullScreenNotificationShower get() {
        return (FullScreenNotificationShower) dagger.internal.Preconditions.checkNotNullFromComponent(createPeerToPeerDependencies.fullScreenNotificationShower());
      }
    }

    /**
     * Supplies a PayNowService despite its name. Its only consumer is ApiClientProvider.create.
     */
    private static final class SettingsProvider implements dagger.internal.Provider {
      private final CreatePeerToPeerFactory.CreatePeerToPeerDependencies createPeerToPeerDependencies;

      SettingsProvider(CreatePeerToPeerFactory.CreatePeerToPeerDependencies createPeerToPeerDependencies) {
        this.createPeerToPeerDependencies = createPeerToPeerDependencies;
      }

      @Override
      public PayNowService get() {
        return (PayNowService) dagger.internal.Preconditions.checkNotNullFromComponent(createPeerToPeerDependencies.payNowService());
      }
    }

    /**
     * Supplies the OfflineSyncSession dependency, read and null-checked on each get.
     */
    private static final class ContactDataProvider implements dagger.internal.Provider {
      private final CreatePeerToPeerFactory.CreatePeerToPeerDependencies createPeerToPeerDependencies;

      ContactDataProvider(CreatePeerToPeerFactory.CreatePeerToPeerDependencies createPeerToPeerDependencies) {
        this.createPeerToPeerDependencies = createPeerToPeerDependencies;
      }

      @Override
      public OfflineSyncSession get() {
        return (OfflineSyncSession) dagger.internal.Preconditions.checkNotNullFromComponent(createPeerToPeerDependencies.offlineSyncSession());
      }
    }

    /**
     * Supplies the AppStateProvider dependency, read and null-checked on each get.
     */
    private static final class LocalDataProvider implements dagger.internal.Provider {
      private final CreatePeerToPeerFactory.CreatePeerToPeerDependencies createPeerToPeerDependencies;

      LocalDataProvider(CreatePeerToPeerFactory.CreatePeerToPeerDependencies createPeerToPeerDependencies) {
        this.createPeerToPeerDependencies = createPeerToPeerDependencies;
      }

      @Override
      public AppStateProvider get() {
        return (AppStateProvider) dagger.internal.Preconditions.checkNotNullFromComponent(createPeerToPeerDependencies.appStateProvider());
      }
    }

    /**
     * Supplies the ErrorHandler dependency, read and null-checked on each get.
     */
    private static final class ProfileProvider implements dagger.internal.Provider {
      private final CreatePeerToPeerFactory.CreatePeerToPeerDependencies createPeerToPeerDependencies;

      ProfileProvider(CreatePeerToPeerFactory.CreatePeerToPeerDependencies createPeerToPeerDependencies) {
        this.createPeerToPeerDependencies = createPeerToPeerDependencies;
      }

      @Override
      public ErrorHandler get() {
        return (ErrorHandler) dagger.internal.Preconditions.checkNotNullFromComponent(createPeerToPeerDependencies.errorHandler());
      }
    }
  }

  // Wraps every value of the delegate provider in an Optional.
  private static final class OptionalProvider implements dagger.internal.Provider {
    private final dagger.internal.Provider delegate;

    private OptionalProvider(dagger.internal.Provider delegate) {
      // Rejects a null delegate at construction, so get never has to check for one.
      this.delegate = (dagger.internal.Provider) dagger.internal.Preconditions.checkNotNull(delegate);
    }

    private static dagger.internal.Provider of(dagger.internal.Provider delegate) {
      return new OptionalProvider(delegate);
    }

    @Override
    public Optional get() {
      // A new Optional is created on each call. Optional.of throws NullPointerException if the
      // delegate returns null.
      return Optional.of(delegate.get());
    }
  }
}
