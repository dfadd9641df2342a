/*
 * Builds the object graph for the chat conversations screen with Dagger. A factory checks the
 * supplied Dependencies and creates one graph with fresh module objects, and the graph's
 * constructor wires its providers in two ordered passes. App-wide services pass straight through
 * from Dependencies, with a non-null check on each call. Chat, conversation and analytics objects
 * come from module factories, and many are wrapped in DoubleCheck so that one graph hands out one
 * shared instance of each. The fragment is filled in by inject, while presenters, sources and
 * trackers are assembled on demand from those shared pieces.
 */
package com.ixbevex.toyou.android.app.ui.chat.conversations;

import address.AddressRepository;

import app.analytics.di.AnalyticsModule;
import analytics.AnalyticsModule_ProvideErrorTrackerFactory;
import analytics.AnalyticsModule_ProvideEventTrackerFactory;
import analytics.AnalyticsModule_ProvideScreenTrackerFactory;
import analytics.AnalyticsModule_ProvideUserTrackerFactory;

import analyticsclient.AnalyticsClient;

import chat.ChatManager;

import chatapi.ChatApiModule;
import chatapi.ChatApiModule_ProvideChatEndpointFactory;
import chatapi.ChatApiModule_ProvideChatRepositoryFactory;

import chatconfig.ChatConfig;

import chatsdk.ChatService;
import chatcore.ChatService_Factory;
import chatcore.ConversationsSource;
import chatcore.MessagesSource;

import chatdata.ChatMessageMapper_Factory;
import app.chat4.ChatRepository;

import com.ixbevex.toyou.android.model.chat.ChatLogger;

import chatnavigation.ChatRouter;

import chatremote.ChatEndpoint;

import chatsdk.ChatSdkModule;
import chatsdk.ChatSdkModule_ProvideChatClientFactory;
import chatsdk.ChatSdkModule_ProvideChatConfigFactory;
import chatsdk.ChatSdkModule_ProvideChatConnectionFactory;
import chatsdk.ChatSdkModule_ProvideChatEnvironmentFactory;
import chatsdk.ChatSdkModule_ProvideChatLoggerFactory;
import chatsdk.ChatSdkModule_ProvideChatManagerFactory;
import chatsdk.ChatSdkModule_ProvideChatTrackerFactory;
import chatsdk.ChatSdkModule_ProvideConversationListUiFactory;
import chatsdk.ChatSdkModule_ProvideConversationsSourceFactory;
import chatsdk.ChatSdkModule_ProvideMessagesSourceFactory;
import chatsdk.ChatSdkModule_ProvideMessagingClientFactory;
import chatsdk.ChatSdkModule_ProvideMessagingSessionFactory;

import chatsocket.ChatSocket_Factory;

import chattracking.ConversationListTracker;

import chatui.ConversationListUi;
import chatui.ConversationListUiBuilder;

import clock.TimeProvider;

import com.ixbevex.toyou.android.app.presentation.chat.conversations.ChatConversationsPresenter;

import config.AppConfig;
import config.BuildConfigProvider;
import config.EnvironmentConfig;
import config.LocaleConfig;
import app.media.strip.RemoteConfig;
import config.ThemeConfig;

import app.network5.NetworkMonitor;

import conversationevents.ConversationEventEmitter;

import conversationlist.ConversationListInteractor;
import conversationlist.ConversationListState;

import conversations.ConversationsApi;
import conversations.ConversationsRepository;

import app.crash.metadata.CrashReporter;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.datasource.ApiDataSource;

import crypto.AppSettings;
import domain.DeviceManager;
import app.banner.FeatureFlags;
import domain.ResourceProvider;
import domain.UserManager;

import formatting.DateTimeFormatter;

import images.ImageLoader;

import localization.LanguageProvider;
import localization.TranslationProvider;

import location.LocationProvider;

import app.crashreporting.Logger;

import media.MediaPicker;

import messaging.MessagingClient;

import app.di.providers.DeepLinkHandler;
import app.core.args.Navigator;

import app.device.PushNotificationHandler;

import orders.OrderTracker;
import orders.OrdersRepository;

import com.ixbevex.coreimpl.model.repository.payment.PaymentRepository;
import payments.WalletRepository;

import permissions.PermissionChecker;

import security.KeyProvider;

import crypto.SessionManager;

import app.data.cache.CacheStore;
import storage.file.FileStore;
import storage.PreferencesStore;

import streams.ConversationEventStream;

import app.checkout.factory2.SubscriptionRepository;

import com.ixbevex.core.model.utils.SchedulerProvider;

import time.ServerTimeProvider;

import tracker.Tracker;

import tracking.AnalyticsModule_ProvideAnalyticsClientFactory;

import java.util.Optional;

/**
 * Holds only static helpers and the entry factory; every provider and accessor lives in the nested
 * implementation class.
 */
public abstract class ChatConversationsComponent {
  // Shared provider that always yields an empty Optional.
  private static final Provider ABSENT_OPTIONAL_PROVIDER = InstanceFactory.create(Optional.empty());

  /**
   * Hands out the one shared empty-Optional provider, so every absent optional binding reuses a
   * single InstanceFactory instead of allocating its own.
   */
  private static Provider absentOptionalProvider() {
    return ABSENT_OPTIONAL_PROVIDER;
  }

  /**
   * Returns a new stateless factory on each call; all state is created later, per component, in
   * create.
   */
  public static ChatConversationsScreen.Component.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements ChatConversationsScreen.Component.Factory {
    @Override
    public ChatConversationsScreen.Component create(ChatConversationsScreen.Dependencies dependencies) {
      // Fails fast with NullPointerException when no Dependencies is given, before any provider is
      // wired.
      Preconditions.checkNotNull(dependencies);
      // Each component gets its own module instances, so DoubleCheck singletons such as the chat
      // client or the conversations repository are shared within one component but never across
      // components made by separate create calls.
      return new ChatConversationsComponentImpl(new ChatConversationsScreen.ChatConversationsModule(), new ChatApiModule(),
          new ChatSdkModule(), new AnalyticsModule(), dependencies);
    }
  }

  /**
   * A component instance is the scope for every DoubleCheck provider below: each such provider
   * builds its object on the first get and then returns that same object for this component's
   * lifetime.
   */
  private static final class ChatConversationsComponentImpl extends ChatConversationsScreen.Component {
    private Provider orderTrackerProvider;

    private Provider deviceManagerProvider;

    private Provider messagingClientProvider;

    private Provider messagingSessionProvider;

    private Provider chatEnvironmentProvider;

    /**
     * Wraps the chat environment as a present Optional, so the chat tracker factory always
     * receives Optional.of(environment) and never an empty Optional.
     */
    private Provider optionalChatEnvironmentProvider;

    private Provider sessionManagerProvider;

    private Provider conversationsApiProvider;

    private Provider chatTrackerProvider;

    private Provider conversationsRepositoryProvider;

    /**
     * One memoized bus shared by the conversation event emitter and the conversation event stream,
     * so both are built around the same bus instance.
     */
    private Provider conversationEventBusProvider;

    private Provider conversationEventEmitterProvider;

    private Provider userManagerProvider;

    private Provider preferencesStoreProvider;

    private Provider conversationListInteractorProvider;

    private Provider conversationListStateProvider;

    private Provider chatEndpointProvider;

    private Provider timeProviderProvider;

    /**
     * Memoized router shared by the chat repository, the chat client and the fragment, so all
     * three hold the same ChatRouter.
     */
    private Provider chatRouterProvider;

    private Provider chatRepositoryProvider;

    private Provider analyticsClientProvider;

    private Provider schedulerProviderProvider;

    private Provider chatServiceProvider;

    /**
     * Not memoized, so each get builds a socket through ChatSocket_Factory; in this graph it is
     * passed only to the memoized chat connection provider.
     */
    private Provider chatSocketProvider;

    private Provider chatConfigProvider;

    private Provider chatConnectionProvider;

    private Provider chatManagerProvider;

    /**
     * Always yields Optional.empty(); the chat logger factory receives this, so the logger is
     * built with its optional input absent.
     */
    private Provider emptyOptionalProvider;

    private Provider conversationEventStreamProvider;

    private Provider chatLoggerProvider;

    private Provider chatClientProvider;

    private Provider networkMonitorProvider;

    private final ChatConversationsComponentImpl self = this;

    /**
     * Backs every pass-through accessor and every small Dependencies-backed provider; each of them
     * asks this object again on every call rather than caching the result.
     */
    private final ChatConversationsScreen.Dependencies dependencies;

    /**
     * Kept because the tracker accessors call into this module on each request rather than through
     * a stored provider.
     */
    private final AnalyticsModule analyticsModule;

    /**
     * Kept for the per-call builders of the conversation list UI, the conversations source and the
     * messages source.
     */
    private final ChatSdkModule chatSdkModule;

    /**
     * Kept so conversationListListener can ask this module for a fresh listener each time.
     */
    private final ChatConversationsScreen.ChatConversationsModule chatConversationsModule;

    /**
     * The modules are stored before the two initialize passes run. initialize must run before
     * initialize2, because initialize2 passes providers that initialize assigns (chat client,
     * connection, logger, network monitor, order tracker, device manager, messaging session and
     * the analytics client) into ChatService and the chat tracker. Swapping the two calls would
     * hand those factories fields that are still null.
     */
    private ChatConversationsComponentImpl(ChatConversationsScreen.ChatConversationsModule chatConversationsModuleParam,
        ChatApiModule chatApiModuleParam, ChatSdkModule chatSdkModuleParam, AnalyticsModule analyticsModuleParam,
        ChatConversationsScreen.Dependencies dependenciesParam) {
      this.dependencies = dependenciesParam;
      this.analyticsModule = analyticsModuleParam;
      this.chatSdkModule = chatSdkModuleParam;
      this.chatConversationsModule = chatConversationsModuleParam;
      initialize(chatConversationsModuleParam, chatApiModuleParam, chatSdkModuleParam, analyticsModuleParam, dependenciesParam);
      initialize2(chatConversationsModuleParam, chatApiModuleParam, chatSdkModuleParam, analyticsModuleParam, dependenciesParam);
    }

    /**
     * Sets each injectable field on the fragment in turn. The formatter, user manager and chat
     * tracker come from Dependencies, the router is the component's shared instance, and the list
     * UI is built new for this injection.
     */
    private ChatConversationsFragment injectChatConversationsFragment(ChatConversationsFragment instance) {
      ChatConversationsFragment_MembersInjector.injectDateTimeFormatter(instance,
          (DateTimeFormatter) Preconditions.checkNotNullFromComponent(dependencies.dateTimeFormatter()));
      ChatConversationsFragment_MembersInjector.injectUserManager(instance,
          (UserManager) Preconditions.checkNotNullFromComponent(dependencies.userManager()));
      // conversationListUi() is not memoized, so each injection gives the fragment a new list UI
      // built from a new builder, listener and tracker.
      ChatConversationsFragment_MembersInjector.injectConversationListUi(instance, conversationListUi());
      ChatConversationsFragment_MembersInjector.injectChatTracker(instance,
          (Tracker) Preconditions.checkNotNullFromComponent(dependencies.chatTracker()));
      // This is the same memoized router that the chat repository and chat client received, so
      // navigation from the fragment and from the chat layer goes through one object.
      ChatConversationsFragment_MembersInjector.injectChatRouter(instance, (ChatRouter) chatRouterProvider.get());
      return instance;
    }

    /**
     * Builds the list UI on each call. The environment is requested from the module directly, not
     * through chatEnvironmentProvider, and is wrapped so the module's UI factory receives a
     * present Optional.
     */
    private ConversationListUi conversationListUi() {
      ChatSdkModule module = chatSdkModule;
      // Optional.of throws NullPointerException if the module returns a null environment, so a
      // null environment fails here instead of reaching the UI factory.
      return ChatSdkModule_ProvideConversationListUiFactory.provideConversationListUi(module,
          Optional.of(ChatSdkModule_ProvideChatEnvironmentFactory.provideChatEnvironment(module)), conversationListUiBuilder());
    }

    /**
     * The builder combines the memoized chat config and messaging client with a resource provider
     * fetched afresh and a newly created listener. Every UI built here therefore shares the config
     * and client but has its own listener.
     */
    private ConversationListUiBuilder conversationListUiBuilder() {
      return new ConversationListUiBuilder((ChatConfig) chatConfigProvider.get(), (MessagingClient) messagingClientProvider.get(),
          (ResourceProvider) Preconditions.checkNotNullFromComponent(dependencies.resourceProvider()), conversationListListener());
    }

    /**
     * Asks the screen module for a listener on each call, passing a new ConversationListTracker,
     * so list events are reported through the chat tracker supplied by Dependencies.
     */
    private ConversationListUi.Listener conversationListListener() {
      return ChatConversationsModule_ProvideConversationListListenerFactory.provideConversationListListener(chatConversationsModule,
          conversationListTracker());
    }

    /**
     * Wraps Dependencies.chatTracker(), not the SDK chat tracker built in initialize2, so
     * list-level events go to the app-supplied tracker.
     */
    private ConversationListTracker conversationListTracker() {
      return new ConversationListTracker((Tracker) Preconditions.checkNotNullFromComponent(dependencies.chatTracker()));
    }

    /**
     * Wires the first half of the graph. A field must be assigned before any later line passes it
     * to a factory, because each factory captures the provider object it is given at that moment.
     */
    private void initialize(ChatConversationsScreen.ChatConversationsModule chatConversationsModuleParam,
        ChatApiModule chatApiModuleParam, ChatSdkModule chatSdkModuleParam, AnalyticsModule analyticsModuleParam,
        ChatConversationsScreen.Dependencies dependenciesParam) {
      // Dependency-backed providers like these are deliberately left unwrapped: every get re-reads
      // Dependencies and null-checks the result.
      sessionManagerProvider = new SessionManagerProvider(dependenciesParam);
      conversationsApiProvider = new ConversationsApiProvider(dependenciesParam);
      // The session manager and conversations API providers must be assigned on the lines just
      // above, or the repository factory would capture null.
      conversationsRepositoryProvider = DoubleCheck.provider(ChatConversationsModule_ProvideConversationsRepositoryFactory.create(
          chatConversationsModuleParam, sessionManagerProvider, conversationsApiProvider));
      // Created before the emitter here and the event stream in initialize2, both of which take
      // this provider.
      conversationEventBusProvider = DoubleCheck.provider(
          ChatConversationsModule_ProvideConversationEventBusFactory.create(chatConversationsModuleParam));
      conversationEventEmitterProvider = DoubleCheck.provider(ChatConversationsModule_ProvideConversationEventEmitterFactory.create(
          chatConversationsModuleParam, conversationEventBusProvider));
      userManagerProvider = new UserManagerProvider(dependenciesParam);
      preferencesStoreProvider = new PreferencesStoreProvider(dependenciesParam);
      // The interactor is memoized, but the user manager, session manager and preferences
      // providers it was built from are not, so each of those is read from Dependencies when the
      // interactor's factory runs.
      conversationListInteractorProvider = DoubleCheck.provider(ChatConversationsModule_ProvideConversationListInteractorFactory.create(
          chatConversationsModuleParam, userManagerProvider, sessionManagerProvider, preferencesStoreProvider));
      conversationListStateProvider = DoubleCheck.provider(
          ChatConversationsModule_ProvideConversationListStateFactory.create(chatConversationsModuleParam));
      // The endpoint is built once with a message mapper obtained from ChatMessageMapper_Factory.
      chatEndpointProvider = DoubleCheck.provider(
          ChatApiModule_ProvideChatEndpointFactory.create(chatApiModuleParam, ChatMessageMapper_Factory.create()));
      timeProviderProvider = new TimeProviderProvider(dependenciesParam);
      chatRouterProvider = DoubleCheck.provider(ChatConversationsModule_ProvideChatRouterFactory.create(chatConversationsModuleParam));
      // Depends on the endpoint, time provider and router, all assigned earlier in this method;
      // the router instance here is the same one later given to the chat client and the fragment.
      chatRepositoryProvider = DoubleCheck.provider(ChatApiModule_ProvideChatRepositoryFactory.create(chatApiModuleParam,
          chatEndpointProvider, timeProviderProvider, chatRouterProvider));
      analyticsClientProvider = DoubleCheck.provider(AnalyticsModule_ProvideAnalyticsClientFactory.create(analyticsModuleParam));
      schedulerProviderProvider = new SchedulerProviderProvider(dependenciesParam);
      // The socket needs only the scheduler provider from Dependencies.
      chatSocketProvider = ChatSocket_Factory.create(schedulerProviderProvider);
      chatConnectionProvider = DoubleCheck.provider(ChatSdkModule_ProvideChatConnectionFactory.create(chatSdkModuleParam,
          chatSocketProvider));
      // Resolves to the shared static empty-Optional provider, so no new Optional is created per
      // component.
      emptyOptionalProvider = ChatConversationsComponent.absentOptionalProvider();
      chatLoggerProvider = DoubleCheck.provider(ChatSdkModule_ProvideChatLoggerFactory.create(chatSdkModuleParam,
          emptyOptionalProvider));
      // The chat client ties together the memoized connection, router and logger with the
      // unmemoized time provider. ChatService and ChatManager both take this provider, so they
      // share one client.
      chatClientProvider = DoubleCheck.provider(ChatSdkModule_ProvideChatClientFactory.create(chatSdkModuleParam,
          chatConnectionProvider, chatRouterProvider, chatLoggerProvider, timeProviderProvider));
      // These three are consumed only by ChatService in initialize2, which is why they must
      // already exist before that pass runs.
      networkMonitorProvider = new NetworkMonitorProvider(dependenciesParam);
      orderTrackerProvider = new OrderTrackerProvider(dependenciesParam);
      deviceManagerProvider = new DeviceManagerProvider(dependenciesParam);
      // The memoized messaging client is shared by the messaging session below and the
      // conversation list UI builder.
      messagingClientProvider = DoubleCheck.provider(ChatSdkModule_ProvideMessagingClientFactory.create(chatSdkModuleParam));
      messagingSessionProvider = DoubleCheck.provider(ChatSdkModule_ProvideMessagingSessionFactory.create(chatSdkModuleParam,
          messagingClientProvider));
    }

    /**
     * Wires the providers that depend on the first pass, in particular everything ChatService and
     * ChatManager need.
     */
    private void initialize2(ChatConversationsScreen.ChatConversationsModule chatConversationsModuleParam,
        ChatApiModule chatApiModuleParam, ChatSdkModule chatSdkModuleParam, AnalyticsModule analyticsModuleParam,
        ChatConversationsScreen.Dependencies dependenciesParam) {
      // Not memoized: each get asks the SDK module for an environment again.
      chatEnvironmentProvider = ChatSdkModule_ProvideChatEnvironmentFactory.create(chatSdkModuleParam);
      // Turns the environment provider into a provider of Optional so it fits the chat tracker
      // factory's optional parameter.
      optionalChatEnvironmentProvider = PresentOptionalProvider.of(chatEnvironmentProvider);
      // The tracker is not memoized, but its only consumer here is the memoized ChatService, which
      // is built once per component.
      chatTrackerProvider = ChatSdkModule_ProvideChatTrackerFactory.create(chatSdkModuleParam, analyticsClientProvider,
          optionalChatEnvironmentProvider);
      // ChatService takes eight providers: seven come from initialize and the tracker from the
      // line above. Once built, it backs both the conversations source and the messages source.
      chatServiceProvider = DoubleCheck.provider(ChatService_Factory.create(chatClientProvider, networkMonitorProvider,
          orderTrackerProvider, chatConnectionProvider, deviceManagerProvider, messagingSessionProvider, chatLoggerProvider,
          chatTrackerProvider));
      chatConfigProvider = DoubleCheck.provider(ChatSdkModule_ProvideChatConfigFactory.create(chatSdkModuleParam));
      // Built from the same client provider as ChatService, so the manager and the service operate
      // on one chat client.
      chatManagerProvider = DoubleCheck.provider(ChatSdkModule_ProvideChatManagerFactory.create(chatSdkModuleParam,
          chatClientProvider));
      // Shares the bus provider with the emitter from initialize, so the stream and the emitter
      // wrap the same bus instance.
      conversationEventStreamProvider = DoubleCheck.provider(ChatConversationsModule_ProvideConversationEventStreamFactory.create(
          chatConversationsModuleParam, conversationEventBusProvider));
    }

    @Override
    public SchedulerProvider schedulerProvider() {
      // Like the other pass-through accessors, this asks Dependencies on every call and throws
      // NullPointerException when it returns null, instead of caching the value.
      return (SchedulerProvider) Preconditions.checkNotNullFromComponent(dependencies.schedulerProvider());
    }

    @Override
    public LocationProvider locationProvider() {
      return (LocationProvider) Preconditions.checkNotNullFromComponent(dependencies.locationProvider());
    }

    @Override
    public ConversationListInteractor conversationListInteractor() {
      // Returns the component's single memoized interactor, so every caller sees the same instance
      // and its state.
      return (ConversationListInteractor) conversationListInteractorProvider.get();
    }

    @Override
    public Navigator navigator() {
      return (Navigator) Preconditions.checkNotNullFromComponent(dependencies.navigator());
    }

    @Override
    public PermissionChecker permissionChecker() {
      return (PermissionChecker) Preconditions.checkNotNullFromComponent(dependencies.permissionChecker());
    }

    @Override
    public FeatureFlags featureFlags() {
      return (FeatureFlags) Preconditions.checkNotNullFromComponent(dependencies.featureFlags());
    }

    @Override
    public ChatLogger chatLogger() {
      // The memoized logger, built once with an empty optional input; ChatService and the chat
      // client hold this same instance.
      return (ChatLogger) chatLoggerProvider.get();
    }

    @Override
    public OrdersRepository ordersRepository() {
      return (OrdersRepository) Preconditions.checkNotNullFromComponent(dependencies.ordersRepository());
    }

    @Override
    public BuildConfigProvider buildConfigProvider() {
      return (BuildConfigProvider) Preconditions.checkNotNullFromComponent(dependencies.buildConfigProvider());
    }

    @Override
    public RemoteConfig remoteConfig() {
      return (RemoteConfig) Preconditions.checkNotNullFromComponent(dependencies.remoteConfig());
    }

    @Override
    public UserManager chatUserManager() {
      // Returns the same Dependencies user manager as userManager(); the two accessors differ only
      // in name.
      return (UserManager) Preconditions.checkNotNullFromComponent(dependencies.userManager());
    }

    @Override
    public EnvironmentConfig environmentConfig() {
      return (EnvironmentConfig) Preconditions.checkNotNullFromComponent(dependencies.environmentConfig());
    }

    @Override
    public LocaleConfig localeConfig() {
      return (LocaleConfig) Preconditions.checkNotNullFromComponent(dependencies.localeConfig());
    }

    @Override
    public SubscriptionRepository subscriptionRepository() {
      return (SubscriptionRepository) Preconditions.checkNotNullFromComponent(dependencies.subscriptionRepository());
    }

    @Override
    public ConversationsRepository conversationsRepository() {
      // The same memoized repository that each presenter receives.
      return (ConversationsRepository) conversationsRepositoryProvider.get();
    }

    @Override
    public ChatEndpoint chatEndpoint() {
      return (ChatEndpoint) chatEndpointProvider.get();
    }

    @Override
    public DeviceManager deviceManager() {
      return (DeviceManager) Preconditions.checkNotNullFromComponent(dependencies.deviceManager());
    }

    @Override
    public ConversationsSource conversationsSource() {
      // Wraps the shared ChatService on each call, so conversations and messages sources from one
      // component draw on the same service.
      return ChatSdkModule_ProvideConversationsSourceFactory.provideConversationsSource(chatSdkModule,
          (ChatService) chatServiceProvider.get());
    }

    @Override
    public UserManager userManager() {
      return (UserManager) Preconditions.checkNotNullFromComponent(dependencies.userManager());
    }

    @Override
    public ChatConfig chatConfig() {
      return (ChatConfig) chatConfigProvider.get();
    }

    @Override
    public Tracker eventTracker() {
      // Every tracker accessor calls the analytics module on each request, always passing the one
      // memoized analytics client.
      return AnalyticsModule_ProvideEventTrackerFactory.provideEventTracker(analyticsModule,
          (AnalyticsClient) analyticsClientProvider.get());
    }

    @Override
    public MessagesSource messagesSource() {
      // Uses the same memoized ChatService as conversationsSource().
      return ChatSdkModule_ProvideMessagesSourceFactory.provideMessagesSource(chatSdkModule,
          (ChatService) chatServiceProvider.get());
    }

    @Override
    public ResourceProvider resourceProvider() {
      return (ResourceProvider) Preconditions.checkNotNullFromComponent(dependencies.resourceProvider());
    }

    @Override
    public SessionManager sessionManager() {
      return (SessionManager) Preconditions.checkNotNullFromComponent(dependencies.sessionManager());
    }

    @Override
    public NetworkMonitor networkMonitor() {
      return (NetworkMonitor) Preconditions.checkNotNullFromComponent(dependencies.networkMonitor());
    }

    @Override
    public PaymentRepository paymentRepository() {
      return (PaymentRepository) Preconditions.checkNotNullFromComponent(dependencies.paymentRepository());
    }

    @Override
    public LanguageProvider languageProvider() {
      return (LanguageProvider) Preconditions.checkNotNullFromComponent(dependencies.languageProvider());
    }

    @Override
    public Tracker screenTracker() {
      return AnalyticsModule_ProvideScreenTrackerFactory.provideScreenTracker(analyticsModule,
          (AnalyticsClient) analyticsClientProvider.get());
    }

    @Override
    public Logger logger() {
      return (Logger) Preconditions.checkNotNullFromComponent(dependencies.logger());
    }

    @Override
    public PreferencesStore preferencesStore() {
      return (PreferencesStore) Preconditions.checkNotNullFromComponent(dependencies.preferencesStore());
    }

    @Override
    public CacheStore cacheStore() {
      return (CacheStore) Preconditions.checkNotNullFromComponent(dependencies.cacheStore());
    }

    @Override
    public ConversationEventEmitter conversationEventEmitter() {
      // Returns the memoized emitter built around the shared event bus.
      return (ConversationEventEmitter) conversationEventEmitterProvider.get();
    }

    @Override
    public PushNotificationHandler pushNotificationHandler() {
      return (PushNotificationHandler) Preconditions.checkNotNullFromComponent(dependencies.pushNotificationHandler());
    }

    @Override
    public AddressRepository addressRepository() {
      return (AddressRepository) Preconditions.checkNotNullFromComponent(dependencies.addressRepository());
    }

    @Override
    public TranslationProvider translationProvider() {
      return (TranslationProvider) Preconditions.checkNotNullFromComponent(dependencies.translationProvider());
    }

    @Override
    public DateTimeFormatter dateTimeFormatter() {
      return (DateTimeFormatter) Preconditions.checkNotNullFromComponent(dependencies.dateTimeFormatter());
    }

    @Override
    public CrashReporter crashReporter() {
      return (CrashReporter) Preconditions.checkNotNullFromComponent(dependencies.crashReporter());
    }

    @Override
    public FileStore fileStore() {
      return (FileStore) Preconditions.checkNotNullFromComponent(dependencies.fileStore());
    }

    @Override
    public MediaPicker mediaPicker() {
      return (MediaPicker) Preconditions.checkNotNullFromComponent(dependencies.mediaPicker());
    }

    @Override
    public WalletRepository walletRepository() {
      return (WalletRepository) Preconditions.checkNotNullFromComponent(dependencies.walletRepository());
    }

    @Override
    public AppSettings appSettings() {
      return (AppSettings) Preconditions.checkNotNullFromComponent(dependencies.appSettings());
    }

    @Override
    public ImageLoader imageLoader() {
      return (ImageLoader) Preconditions.checkNotNullFromComponent(dependencies.imageLoader());
    }

    @Override
    public ConversationListState conversationListState() {
      // Memoized, so list state persists across calls for the life of this component.
      return (ConversationListState) conversationListStateProvider.get();
    }

    @Override
    public KeyProvider keyProvider() {
      return (KeyProvider) Preconditions.checkNotNullFromComponent(dependencies.keyProvider());
    }

    @Override
    public AnalyticsClient analyticsClient() {
      return (AnalyticsClient) analyticsClientProvider.get();
    }

    @Override
    public ApiDataSource apiDataSource() {
      return (ApiDataSource) Preconditions.checkNotNullFromComponent(dependencies.apiDataSource());
    }

    @Override
    public ChatConversationsPresenter presenter() {
      // Builds a new presenter on each call. The repository, chat manager and event stream are
      // memoized, so successive presenters share them, while the session manager, scheduler and
      // tracker are re-read from Dependencies and null-checked.
      return new ChatConversationsPresenter((SessionManager) Preconditions.checkNotNullFromComponent(dependencies.sessionManager()),
          (ConversationsRepository) conversationsRepositoryProvider.get(),
          (SchedulerProvider) Preconditions.checkNotNullFromComponent(dependencies.schedulerProvider()),
          (ChatManager) chatManagerProvider.get(), (Tracker) Preconditions.checkNotNullFromComponent(dependencies.chatTracker()),
          (ConversationEventStream) conversationEventStreamProvider.get());
    }

    @Override
    public TimeProvider timeProvider() {
      return (TimeProvider) Preconditions.checkNotNullFromComponent(dependencies.timeProvider());
    }

    @Override
    public Tracker errorTracker() {
      return AnalyticsModule_ProvideErrorTrackerFactory.provideErrorTracker(analyticsModule,
          (AnalyticsClient) analyticsClientProvider.get());
    }

    @Override
    public void inject(ChatConversationsFragment fragment) {
      // Delegates to the helper that sets each field; the fragment's fields are overwritten on
      // every call.
      injectChatConversationsFragment(fragment);
    }

    @Override
    public DeepLinkHandler deepLinkHandler() {
      return (DeepLinkHandler) Preconditions.checkNotNullFromComponent(dependencies.deepLinkHandler());
    }

    @Override
    public ChatRepository chatRepository() {
      // The memoized repository that shares its router with the chat client and the fragment.
      return (ChatRepository) chatRepositoryProvider.get();
    }

    @Override
    public ThemeConfig themeConfig() {
      return (ThemeConfig) Preconditions.checkNotNullFromComponent(dependencies.themeConfig());
    }

    @Override
    public Tracker userTracker() {
      return AnalyticsModule_ProvideUserTrackerFactory.provideUserTracker(analyticsModule,
          (AnalyticsClient) analyticsClientProvider.get());
    }

    @Override
    public ServerTimeProvider serverTimeProvider() {
      return (ServerTimeProvider) Preconditions.checkNotNullFromComponent(dependencies.serverTimeProvider());
    }

    @Override
    public AppConfig appConfig() {
      return (AppConfig) Preconditions.checkNotNullFromComponent(dependencies.appConfig());
    }

    /**
     * Adapts Dependencies.sessionManager() to a Provider so module factories can take it; every
     * get re-queries and null-checks, so changes in Dependencies are seen on later calls.
     */
    private static final class SessionManagerProvider implements Provider {
      private final ChatConversationsScreen.Dependencies dependencies;

      SessionManagerProvider(ChatConversationsScreen.Dependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public SessionManager get() {
        return (SessionManager) Preconditions.checkNotNullFromComponent(dependencies.sessionManager());
      }
    }

    /**
     * Feeds only the conversations repository factory.
     */
    private static final class ConversationsApiProvider implements Provider {
      private final ChatConversationsScreen.Dependencies dependencies;

      ConversationsApiProvider(ChatConversationsScreen.Dependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public ConversationsApi get() {
        return (ConversationsApi) Preconditions.checkNotNullFromComponent(dependencies.conversationsApi());
      }
    }

    /**
     * Used together with the preferences store provider to build the conversation list interactor.
     */
    private static final class UserManagerProvider implements Provider {
      private final ChatConversationsScreen.Dependencies dependencies;

      UserManagerProvider(ChatConversationsScreen.Dependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public UserManager get() {
        return (UserManager) Preconditions.checkNotNullFromComponent(dependencies.userManager());
      }
    }

    private static final class PreferencesStoreProvider implements Provider {
      private final ChatConversationsScreen.Dependencies dependencies;

      PreferencesStoreProvider(ChatConversationsScreen.Dependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public PreferencesStore get() {
        return (PreferencesStore) Preconditions.checkNotNullFromComponent(dependencies.preferencesStore());
      }
    }

    /**
     * Passed to both the chat repository and the chat client factories, each of which may request
     * a time provider through it.
     */
    private static final class TimeProviderProvider implements Provider {
      private final ChatConversationsScreen.Dependencies dependencies;

      TimeProviderProvider(ChatConversationsScreen.Dependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public TimeProvider get() {
        return (TimeProvider) Preconditions.checkNotNullFromComponent(dependencies.timeProvider());
      }
    }

    /**
     * In this graph it feeds only the chat socket factory; the presenter and the accessor read the
     * scheduler from Dependencies directly.
     */
    private static final class SchedulerProviderProvider implements Provider {
      private final ChatConversationsScreen.Dependencies dependencies;

      SchedulerProviderProvider(ChatConversationsScreen.Dependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public SchedulerProvider get() {
        return (SchedulerProvider) Preconditions.checkNotNullFromComponent(dependencies.schedulerProvider());
      }
    }

    /**
     * This provider and the two after it are consumed only by ChatService.
     */
    private static final class NetworkMonitorProvider implements Provider {
      private final ChatConversationsScreen.Dependencies dependencies;

      NetworkMonitorProvider(ChatConversationsScreen.Dependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public NetworkMonitor get() {
        return (NetworkMonitor) Preconditions.checkNotNullFromComponent(dependencies.networkMonitor());
      }
    }

    private static final class OrderTrackerProvider implements Provider {
      private final ChatConversationsScreen.Dependencies dependencies;

      OrderTrackerProvider(ChatConversationsScreen.Dependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public OrderTracker get() {
        return (OrderTracker) Preconditions.checkNotNullFromComponent(dependencies.orderTracker());
      }
    }

    private static final class DeviceManagerProvider implements Provider {
      private final ChatConversationsScreen.Dependencies dependencies;

      DeviceManagerProvider(ChatConversationsScreen.Dependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public DeviceManager get() {
        return (DeviceManager) Preconditions.checkNotNullFromComponent(dependencies.deviceManager());
      }
    }
  }

  // Wraps the value of another provider in a present Optional.
  private static final class PresentOptionalProvider implements Provider {
    /**
     * Source of the wrapped value; it is checked to be non-null when this provider is created.
     */
    private final Provider delegate;

    /**
     * Rejects a null delegate up front, so a missing provider fails when the graph is wired rather
     * than on first use.
     */
    private PresentOptionalProvider(Provider delegate) {
      this.delegate = (Provider) Preconditions.checkNotNull(delegate);
    }

    /**
     * Factory method used by initialize2 to turn the environment provider into an Optional-typed
     * provider.
     */
    private static Provider of(Provider delegate) {
      return new PresentOptionalProvider(delegate);
    }

    /**
     * Calls the delegate again on each get, so with an unmemoized delegate each call may wrap a
     * different value.
     */
    @Override
    public Optional get() {
      // Optional.of throws NullPointerException when the delegate returns null, so this binding
      // never yields an empty Optional.
      return Optional.of(delegate.get());
    }
  }
}
