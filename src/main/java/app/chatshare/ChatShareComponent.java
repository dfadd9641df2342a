/*
 * Builds the dependency graph for the chat share screen: the static factory checks its two inputs,
 * then creates an Impl with fresh module objects, and the Impl constructor runs initialize once.
 * Initialize wires a chain of providers. DoubleCheck ones build their object on the first get and
 * reuse it for that Impl, while the small nested providers read the supplied dependencies again on
 * every get. Most getters hand back a dependency after a null check, and a few build new objects
 * around the cached ones. bindCoordinator fills a ChatShareFragment's fields from these same
 * sources.
 */
package app.chatshare;

import app.action.Action;
import app.paynow.di.ApiModule;
import app.api.ApiRepository;
import app.api.ApiService;
import app.api2.Fetcher;
import app.api2.Loader;
import app.api2.Lookup;
import app.api2.Mutator;
import app.api2.OrderCreator;
import app.api2.Submitter;
import app.callbacks4.MediaStorage;
import app.callbacks4.PhoneValidator;
import app.callbacks4.ProviderSet;
import app.callbacks4.ServiceProvider;
import app.cart2.CartContentsInteractor;
import tasks.CheckoutPublicKeyProvider;
import app.chat.external.ChatExternalInteractor;
import app.chat4.ChatRepository;
import app.chatshare.ui.ChatShareFragment;
import app.chatshare.ui.ChatShareFragmentInjector;
import app.chatshare.coordinator.CoordinatorModule;
import app.core.args.Navigator;
import app.core.args.RingtonePlayer;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.core.viewmodel.ClientProvider;
import app.crashreporting.Logger;
import app.datasource.ApiDataSource;
import app.di.modules.PayNowPresenter;
import app.di.modules.PresenterProvider;
import app.di.modules.RateOrderView;
import app.di.modules.ScreenBinding;
import kotlinx.coroutines.flow.MutableSharedFlow;
import app.identity.ContentUriHandler;
import images.ImageLoader;
import app.injection.session.ApiClientProvider;
import com.ixbevex.core.model.data.locale.LocaleManager;
import app.merchant4.MerchantRepository;
import ru.terrakok.cicerone.Cicerone;
import app.more.factory.BundleFactory;
import app.more.factory.ConfigFactory;
import app.more.factory.DetailFactory;
import app.more.factory.ImageLoaderFactory;
import app.more.factory.OptionalSearchFactoryBase;
import app.more.factory.OptionalServiceFactory;
import app.more.factory.ProfileFactory;
import app.more.factory.RepositoryFactory;
import app.more.factory.ScreenBindingFactory;
import app.more.factory.SessionClientFactory;
import app.more.factory.SourceFactory;
import app.more.factory.WidgetComponent;
import app.more.factory.WidgetTypeFactory;
import app.meta.AppInfo;
import app.offline.OfflineSyncSession;
import com.ixbevex.toyou.android.AppStateProvider;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import app.order.provider.OrderListMapper;
import app.orders.listener.CourierPayNowActionHandler;
import app.orders.listener.SettingsDialogView;
import app.data.cache.CacheStore;
import com.ixbevex.paynow.model.interactor.PayNowInteractor;
import com.ixbevex.paynow.utils.PayNowManager;
import com.ixbevex.core.model.data.service.PayNowService;
import app.payment5.StateHolder;
import app.route.AppScreen;
import schedule.Synchronizer;
import schedule.TimeSlotProvider;
import app.screen.ScreenComponents;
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
import com.ixbevex.core.model.interactor.appupdate.AppUpdateInteractor;
import app.wallet.service.WalletTopUpService;
import com.ixbevex.chatshare.presentation.chatshare.ChatSharePresenter;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import data.provider.InfoMessageFactoryProvider;
import di.provider.LoggerBackend;
import di.provider.ModuleProvider;
import java.util.Optional;

/**
 * Entry point for the chat share graph: callers get a Factory from factory() and build one Impl
 * per screen with it.
 */
public abstract class ChatShareComponent {
   // Shared provider for an absent optional binding.
   private static final Provider ABSENT_OPTIONAL_PROVIDER;

   /**
    * Returns the one static provider, so every Impl that asks for an absent optional gets the same
    * provider object and the same empty Optional.
    */
   private static Provider absentOptionalProvider() {
      return ABSENT_OPTIONAL_PROVIDER;
   }

   /**
    * Creates a new stateless Factory on each call; all per-screen state lives in the Impl that its
    * create method returns.
    */
   public static ChatShareFragmentFactory.ChatShareFeatureView.Factory factory() {
      return new ChatShareComponent.Factory();
   }

   static {
      // Runs once when the class loads, before any Impl exists, so absentOptionalProvider never
      // returns null during initialize.
      ABSENT_OPTIONAL_PROVIDER = InstanceFactory.create(Optional.empty());
   }

   private static final class Factory implements ChatShareFragmentFactory.ChatShareFeatureView.Factory {
      private Factory() {
      }

      @Override
      public ChatShareFragmentFactory.ChatShareFeatureView create(Action action, ChatShareFragmentFactory.ChatShareDependencies dependencies) {
         // Both checks throw on null before anything is built; the action is kept as is and later
         // passed into each ChatSharePresenter.
         Preconditions.checkNotNull(action);
         Preconditions.checkNotNull(dependencies);
         // Every call makes new module objects and a new Impl, so two views share none of the
         // DoubleCheck caches; the static empty-optional provider is the only object common to
         // them.
         return new ChatShareComponent.Impl(new ChatShareFragmentFactory.ChatShareModule(), new ApiModule(), new WidgetComponent(), new ConsumerHandleModule(), dependencies, action);
      }
   }

   /**
    * Per-screen graph: holds the modules and dependencies from the factory, plus the providers
    * that initialize builds, and serves them through the overridden getters.
    */
   private static final class Impl extends ChatShareFragmentFactory.ChatShareFeatureView {
      private final ChatShareComponent.Impl self;
      /**
       * Source of most getters; each getter calls it again rather than keeping the result, and
       * throws if it returns null.
       */
      private final ChatShareFragmentFactory.ChatShareDependencies dependencies;
      private final ConsumerHandleModule consumerHandleModule;
      private final WidgetComponent widgetComponent;
      private final ChatShareFragmentFactory.ChatShareModule chatShareModule;
      private final Action action;
      /**
       * The provider fields below stay null until initialize runs from the constructor, and
       * nothing reassigns them afterwards.
       */
      private Provider payNowInteractorProvider;
      private Provider fullScreenNotificationShowerProvider;
      private Provider appScreenProvider;
      private Provider loggerBackendProvider;
      private Provider consumerHandleProvider;
      private Provider payNowServiceProvider;
      private Provider apiClientProvider;
      private Provider configProvider;
      private Provider absentOptionalProvider;
      private Provider orderListMapperProvider;
      private Provider bundleProvider;
      private Provider offlineSyncSessionProvider;
      private Provider appStateProviderProvider;
      private Provider errorHandlerProvider;
      private Provider sharedFlowProvider;
      private Provider repositoryProvider;
      private Provider widgetTypeProvider;
      private Provider optionalWidgetTypeProvider;
      private Provider profileProvider;
      private Provider payNowPresenterProvider;
      private Provider stateHolderProvider;
      private Provider payNowManagerProvider;

      /**
       * Builds a new controller on each call by walking down createPayNowActionHandler,
       * createSettingsDialogListener and createCoordinatorModule, so nothing in that chain is
       * cached except the state holder and shared flow it pulls from DoubleCheck providers.
       */
      private SettingsDialogView createController() {
         WidgetComponent component = this.widgetComponent;
         // The widget type comes straight from WidgetTypeFactory here rather than through
         // widgetTypeProvider; Optional.of throws if that call returns null.
         return OptionalSearchFactoryBase.provide(component, Optional.of(WidgetTypeFactory.provide(component)), this.createPayNowActionHandler());
      }

      private CourierPayNowActionHandler createPayNowActionHandler() {
         // Arguments go by position: the cached state holder, the cached shared flow, a string
         // resolver checked for null, then a fresh settings-dialog listener.
         return new CourierPayNowActionHandler((StateHolder)this.stateHolderProvider.get(), (MutableSharedFlow)this.sharedFlowProvider.get(), (StringResolver)Preconditions.checkNotNullFromComponent(this.dependencies.getStringResolver()), this.createSettingsDialogListener());
      }

      private SettingsDialogView.SettingsDialogListener createSettingsDialogListener() {
         // Combines the chat share module with a new CoordinatorModule built around the
         // coordinator that dependencies returns at this moment.
         return AnalyticsConstants.provide(this.chatShareModule, this.createCoordinatorModule());
      }

      private CoordinatorModule createCoordinatorModule() {
         // Throws if dependencies returns a null FeatureCoordinator. The coordinator is read on every
         // call and not cached here.
         return new CoordinatorModule((FeatureCoordinator)Preconditions.checkNotNullFromComponent(this.dependencies.getCoordinator()));
      }

      /**
       * Assignment order matters: each factory receives provider fields set above it, so moving a
       * line above one it reads would pass null into that factory. The parameters shadow the
       * fields of the same names, which the constructor has already set.
       */
      private void initialize(ChatShareFragmentFactory.ChatShareModule chatShareModule, ApiModule apiModule, WidgetComponent widgetComponent, ConsumerHandleModule consumerHandleModule, ChatShareFragmentFactory.ChatShareDependencies dependencies, Action action) {
         // DoubleCheck makes the first get build the object, and each later get on this Impl
         // returns that same instance.
         this.payNowInteractorProvider = DoubleCheck.provider(ApiService.create(apiModule, ModuleProvider.getInstance()));
         // Not wrapped in DoubleCheck, so each get reads the dependency again and checks it for
         // null.
         this.fullScreenNotificationShowerProvider = new FullScreenNotificationShowerProvider(dependencies);
         this.appScreenProvider = DoubleCheck.provider(TierUi.provideAppScreen(chatShareModule));
         // Takes the api module and the three providers assigned on the three lines above, so
         // those lines must stay before it.
         this.loggerBackendProvider = DoubleCheck.provider(ApiRepository.create(apiModule, this.payNowInteractorProvider, this.fullScreenNotificationShowerProvider, this.appScreenProvider));
         // Cached once per Impl; getConsumerHandle returns it directly, and each coordinator
         // getter passes it to its own provide call.
         this.consumerHandleProvider = DoubleCheck.provider(ClientProvider.of(consumerHandleModule));
         // Reads the pay-now service from dependencies on every get; within initialize, only
         // apiClientProvider uses it.
         this.payNowServiceProvider = new PayNowServiceProvider(dependencies);
         // Built from the uncached pay-now service provider and not wrapped in DoubleCheck here;
         // configProvider on the next line caches whatever config is built from it.
         this.apiClientProvider = ApiClientProvider.create(this.payNowServiceProvider);
         this.configProvider = DoubleCheck.provider(ConfigFactory.create(widgetComponent, this.apiClientProvider));
         // Copies the static empty-optional provider into a field so the next factory call can
         // take it like the other providers.
         this.absentOptionalProvider = ChatShareComponent.absentOptionalProvider();
         // The order list mapper factory gets an empty Optional, and its result is cached, so
         // getOrderListMapper returns the same mapper each time.
         this.orderListMapperProvider = DoubleCheck.provider(OptionalServiceFactory.create(widgetComponent, this.absentOptionalProvider));
         // Takes the config, app screen, order list mapper and notification shower providers, so
         // all four must be assigned above this line.
         this.bundleProvider = DoubleCheck.provider(BundleFactory.create(widgetComponent, this.configProvider, this.appScreenProvider, this.orderListMapperProvider, this.fullScreenNotificationShowerProvider));
         // This provider and the two after it read dependencies anew on each get; the presenter
         // provider is the only place initialize uses them.
         this.offlineSyncSessionProvider = new OfflineSyncSessionProvider(dependencies);
         this.appStateProviderProvider = new AppStateProviderProvider(dependencies);
         this.errorHandlerProvider = new ErrorHandlerProvider(dependencies);
         // One shared flow per Impl: the repository below and every pay-now action handler receive
         // this same cached instance.
         this.sharedFlowProvider = DoubleCheck.provider(SourceFactory.create(widgetComponent));
         // Cached repository built on the shared flow; it reaches the presenter through
         // repositoryProvider.
         this.repositoryProvider = DoubleCheck.provider(RepositoryFactory.create(widgetComponent, this.sharedFlowProvider));
         // Not wrapped in DoubleCheck; the next line wraps it so ProfileFactory receives an
         // Optional.
         this.widgetTypeProvider = WidgetTypeFactory.create(widgetComponent);
         this.optionalWidgetTypeProvider = ChatShareComponent.OptionalProvider.wrap(this.widgetTypeProvider);
         // The profile provider is not cached here; it combines the cached Cicerone provider with
         // the optional widget type.
         this.profileProvider = ProfileFactory.create(widgetComponent, this.consumerHandleProvider, this.optionalWidgetTypeProvider);
         // The presenter is cached and needs eight providers, every one assigned above;
         // getScreenBinding and getRateOrderView both use this one instance.
         this.payNowPresenterProvider = DoubleCheck.provider(PresenterProvider.create(this.bundleProvider, this.offlineSyncSessionProvider, this.appStateProviderProvider, this.configProvider, this.errorHandlerProvider, this.repositoryProvider, this.orderListMapperProvider, this.profileProvider));
         // Cached state holder shared by getStateHolder and by every pay-now action handler that
         // createController builds.
         this.stateHolderProvider = DoubleCheck.provider(SessionClientFactory.create(widgetComponent));
         // Cached manager built from the same bundle provider as the presenter;
         // getChatSharePresenter passes it to every presenter it creates.
         this.payNowManagerProvider = DoubleCheck.provider(ImageLoaderFactory.create(widgetComponent, this.bundleProvider));
      }

      /**
       * Fills the fragment's fields in this order and returns the same fragment; a null from any
       * checked dependency throws partway, leaving the earlier fields already set.
       */
      private ChatShareFragment injectChatShare(ChatShareFragment fragment) {
         // getDateFormatter2 on dependencies is the source here, the same one that both date
         // getters return.
         ChatShareFragmentInjector.injectDateFormatter(fragment, (DateFormatter)Preconditions.checkNotNullFromComponent(this.dependencies.getDateFormatter2()));
         ChatShareFragmentInjector.injectPhoneValidator(fragment, (PhoneValidator)Preconditions.checkNotNullFromComponent(this.dependencies.getPhoneValidator()));
         // A new controller chain is built for each fragment that is bound.
         ChatShareFragmentInjector.injectPayNowActionHandler(fragment, this.createController());
         // The coordinator is read from dependencies again, separately from the one inside the
         // controller's coordinator module.
         ChatShareFragmentInjector.injectCoordinator(fragment, (FeatureCoordinator)Preconditions.checkNotNullFromComponent(this.dependencies.getCoordinator()));
         // The app screen is the cached one, the same instance the logger backend and bundle
         // factories were given.
         ChatShareFragmentInjector.injectAppScreen(fragment, (AppScreen)this.appScreenProvider.get());
         return fragment;
      }

      @Override
      public PayNowService getPayNowService() {
         // Like most getters below, this reads the dependency on every call and throws when it
         // returns null, so a missing binding fails at the call.
         return (PayNowService)Preconditions.checkNotNullFromComponent(this.dependencies.getPayNowService());
      }

      @Override
      public CacheStore getCacheStore() {
         return (CacheStore)Preconditions.checkNotNullFromComponent(this.dependencies.getCacheStore());
      }

      @Override
      public Navigator getNavigator() {
         return (Navigator)Preconditions.checkNotNullFromComponent(this.dependencies.getNavigator());
      }

      @Override
      public InfoMessageFactoryProvider getInfoMessageFactoryProvider() {
         return (InfoMessageFactoryProvider)Preconditions.checkNotNullFromComponent(this.dependencies.getInfoMessageFactoryProvider());
      }

      @Override
      public PaymentIconProvider getPaymentIconProvider() {
         return (PaymentIconProvider)Preconditions.checkNotNullFromComponent(this.dependencies.getPaymentIconProvider());
      }

      @Override
      public OrderListMapper getOrderListMapper() {
         // Served from the cached provider rather than from dependencies, so it is the mapper
         // built with the empty optional.
         return (OrderListMapper)this.orderListMapperProvider.get();
      }

      @Override
      public OrderInteractor getOrderInteractor() {
         return (OrderInteractor)Preconditions.checkNotNullFromComponent(this.dependencies.getOrderInteractor());
      }

      @Override
      public Fetcher getFetcher() {
         return (Fetcher)Preconditions.checkNotNullFromComponent(this.dependencies.getFetcher());
      }

      @Override
      public Submitter getSubmitter() {
         return (Submitter)Preconditions.checkNotNullFromComponent(this.dependencies.getSubmitter());
      }

      @Override
      public DateFormatter getDateFormatter() {
         // Reads getDateFormatter2 from dependencies, the same source as getDateFormatter2 below,
         // so both getters return what that one method returns.
         return (DateFormatter)Preconditions.checkNotNullFromComponent(this.dependencies.getDateFormatter2());
      }

      @Override
      public OrderCreator getOrderCreator() {
         return (OrderCreator)Preconditions.checkNotNullFromComponent(this.dependencies.getOrderCreator());
      }

      @Override
      public Lookup getLookup() {
         return (Lookup)Preconditions.checkNotNullFromComponent(this.dependencies.getLookup());
      }

      @Override
      public SubscriptionsInteractor getSubscriptionsInteractor() {
         return (SubscriptionsInteractor)Preconditions.checkNotNullFromComponent(this.dependencies.getSubscriptionsInteractor());
      }

      @Override
      public PayNowInteractor getPayNowInteractor() {
         // Cached instance, built from the api module on first use.
         return (PayNowInteractor)this.payNowInteractorProvider.get();
      }

      @Override
      public ErrorHandler getErrorHandler() {
         return (ErrorHandler)Preconditions.checkNotNullFromComponent(this.dependencies.getErrorHandler());
      }

      @Override
      public ScreenBinding getScreenBinding() {
         // Builds a new binding on each call, each around the same cached presenter.
         return ScreenBindingFactory.provide(this.widgetComponent, (PayNowPresenter)this.payNowPresenterProvider.get());
      }

      @Override
      public DateFormatter getDateFormatter2() {
         return (DateFormatter)Preconditions.checkNotNullFromComponent(this.dependencies.getDateFormatter2());
      }

      @Override
      public StateHolder getStateHolder() {
         // The same cached state holder that the pay-now action handlers receive.
         return (StateHolder)this.stateHolderProvider.get();
      }

      @Override
      public FeatureCoordinator getActivityCoordinator() {
         // Each coordinator getter builds a new coordinator. They all share the one cached
         // Cicerone.
         return ActivityModule.provide(this.consumerHandleModule, (Cicerone)this.consumerHandleProvider.get());
      }

      @Override
      public RateOrderView getRateOrderView() {
         // Also a new view object per call, over the shared cached presenter.
         return DetailFactory.provide(this.widgetComponent, (PayNowPresenter)this.payNowPresenterProvider.get());
      }

      @Override
      public StringResolver getStringResolver() {
         return (StringResolver)Preconditions.checkNotNullFromComponent(this.dependencies.getStringResolver());
      }

      @Override
      public OfflineSyncSession getOfflineSyncSession() {
         return (OfflineSyncSession)Preconditions.checkNotNullFromComponent(this.dependencies.getOfflineSyncSession());
      }

      @Override
      public SessionInteractor getSessionInteractor() {
         return (SessionInteractor)Preconditions.checkNotNullFromComponent(this.dependencies.getSessionInteractor());
      }

      @Override
      public TimeSlotProvider getTimeSlotProvider() {
         return (TimeSlotProvider)Preconditions.checkNotNullFromComponent(this.dependencies.getTimeSlotProvider());
      }

      @Override
      public FeatureCoordinator getCategoryCoordinator() {
         return CategoryDetails.provide(this.consumerHandleModule, (Cicerone)this.consumerHandleProvider.get());
      }

      @Override
      public LocaleManager getLocaleSettings() {
         return (LocaleManager)Preconditions.checkNotNullFromComponent(this.dependencies.getLocaleSettings());
      }

      @Override
      public ProviderSet getProviderSet() {
         return (ProviderSet)Preconditions.checkNotNullFromComponent(this.dependencies.getProviderSet());
      }

      @Override
      public PhoneValidator getPhoneValidator() {
         return (PhoneValidator)Preconditions.checkNotNullFromComponent(this.dependencies.getPhoneValidator());
      }

      @Override
      public Logger getLogger() {
         return (Logger)Preconditions.checkNotNullFromComponent(this.dependencies.getLogger());
      }

      @Override
      public WalletTopUpService getWalletTopUpService() {
         return (WalletTopUpService)Preconditions.checkNotNullFromComponent(this.dependencies.getWalletTopUpService());
      }

      @Override
      public Synchronizer getSynchronizer() {
         return (Synchronizer)Preconditions.checkNotNullFromComponent(this.dependencies.getSynchronizer());
      }

      @Override
      public CartContentsInteractor getCartContentsInteractor() {
         return (CartContentsInteractor)Preconditions.checkNotNullFromComponent(this.dependencies.getCartContentsInteractor());
      }

      @Override
      public SettingsComponent getSettingsComponent() {
         return (SettingsComponent)Preconditions.checkNotNullFromComponent(this.dependencies.getSettingsComponent());
      }

      @Override
      public ServiceProvider getServiceProvider() {
         return (ServiceProvider)Preconditions.checkNotNullFromComponent(this.dependencies.getServiceProvider());
      }

      @Override
      public ContentUriHandler getContentUriHandler() {
         return (ContentUriHandler)Preconditions.checkNotNullFromComponent(this.dependencies.getContentUriHandler());
      }

      @Override
      public SessionRevampInteractor getSessionRevampInteractor() {
         return (SessionRevampInteractor)Preconditions.checkNotNullFromComponent(this.dependencies.getSessionRevampInteractor());
      }

      @Override
      public PaymentPartFormatter getPaymentPartFormatter() {
         return (PaymentPartFormatter)Preconditions.checkNotNullFromComponent(this.dependencies.getPaymentPartFormatter());
      }

      @Override
      public ImageLoader getImageLoader() {
         return (ImageLoader)Preconditions.checkNotNullFromComponent(this.dependencies.getImageLoader());
      }

      @Override
      public CheckoutPublicKeyProvider getCheckoutPublicKeyProvider() {
         return (CheckoutPublicKeyProvider)Preconditions.checkNotNullFromComponent(this.dependencies.getCheckoutPublicKeyProvider());
      }

      @Override
      public Cicerone getConsumerHandle() {
         // Returns the cached Cicerone itself, the same one the coordinator getters build on.
         return (Cicerone)this.consumerHandleProvider.get();
      }

      @Override
      public ApiDataSource getApiDataSource() {
         return (ApiDataSource)Preconditions.checkNotNullFromComponent(this.dependencies.getApiDataSource());
      }

      @Override
      public ChatSharePresenter getChatSharePresenter() {
         // Builds a new presenter on each call with sixteen arguments passed by position, so their
         // order must match the presenter's constructor. Every argument comes from dependencies
         // with a null check, except the cached pay-now manager and the action from the factory.
         return new ChatSharePresenter((ScreenComponents)Preconditions.checkNotNullFromComponent(this.dependencies.getAnalytics()), (ChatExternalInteractor)Preconditions.checkNotNullFromComponent(this.dependencies.getChatExternalInteractor()), (ChatRepository)Preconditions.checkNotNullFromComponent(this.dependencies.getChatRepository()), (MerchantRepository)Preconditions.checkNotNullFromComponent(this.dependencies.getPreferences()), (SessionInteractor)Preconditions.checkNotNullFromComponent(this.dependencies.getSessionInteractor()), (AppUpdateInteractor)Preconditions.checkNotNullFromComponent(this.dependencies.getNotifier()), (AppInfo)Preconditions.checkNotNullFromComponent(this.dependencies.getNavigationHost()), (LocaleManager)Preconditions.checkNotNullFromComponent(this.dependencies.getLocaleSettings()), (ErrorHandler)Preconditions.checkNotNullFromComponent(this.dependencies.getErrorHandler()), (OfflineSyncSession)Preconditions.checkNotNullFromComponent(this.dependencies.getOfflineSyncSession()), (StringResolver)Preconditions.checkNotNullFromComponent(this.dependencies.getStringResolver()), (PayNowManager)this.payNowManagerProvider.get(), (PayNowService)Preconditions.checkNotNullFromComponent(this.dependencies.getPayNowService()), (FeatureCoordinator)Preconditions.checkNotNullFromComponent(this.dependencies.getCoordinator()), this.action, (MediaStorage)Preconditions.checkNotNullFromComponent(this.dependencies.getNetworkState()));
      }

      @Override
      public FullScreenNotificationShower getFullScreenNotificationShower() {
         return (FullScreenNotificationShower)Preconditions.checkNotNullFromComponent(this.dependencies.getFullScreenNotificationShower());
      }

      @Override
      public FeatureCoordinator getMessageTypeCoordinator() {
         return MessageType.provide(this.consumerHandleModule, (Cicerone)this.consumerHandleProvider.get());
      }

      @Override
      public void bindCoordinator(ChatShareFragment fragment) {
         // Delegates to injectChatShare and discards the returned fragment, which is the same one
         // passed in.
         this.injectChatShare(fragment);
      }

      @Override
      public RingtonePlayer getRingtonePlayer() {
         return (RingtonePlayer)Preconditions.checkNotNullFromComponent(this.dependencies.getRingtonePlayer());
      }

      @Override
      public LoggerBackend getLoggerBackend() {
         // Cached on first get, from the factory wired with the pay-now interactor, notification
         // shower and app screen providers.
         return (LoggerBackend)this.loggerBackendProvider.get();
      }

      @Override
      public Mutator getMutator() {
         return (Mutator)Preconditions.checkNotNullFromComponent(this.dependencies.getMutator());
      }

      @Override
      public FeatureCoordinator getConversationTypeCoordinator() {
         return ConversationType.provide(this.consumerHandleModule, (Cicerone)this.consumerHandleProvider.get());
      }

      @Override
      public SystemTimeInteractor getSystemTimeInteractor() {
         return (SystemTimeInteractor)Preconditions.checkNotNullFromComponent(this.dependencies.getSystemTimeInteractor());
      }

      @Override
      public Loader getLoader() {
         return (Loader)Preconditions.checkNotNullFromComponent(this.dependencies.getLoader());
      }

      /**
       * Stores the fields before calling initialize because the create helpers and getters read
       * the fields, while initialize works from its parameters.
       */
      private Impl(ChatShareFragmentFactory.ChatShareModule chatShareModule, ApiModule apiModule, WidgetComponent widgetComponent, ConsumerHandleModule consumerHandleModule, ChatShareFragmentFactory.ChatShareDependencies dependencies, Action action) {
         this.self = this;
         this.dependencies = dependencies;
         this.consumerHandleModule = consumerHandleModule;
         this.widgetComponent = widgetComponent;
         this.chatShareModule = chatShareModule;
         this.action = action;
         this.initialize(chatShareModule, apiModule, widgetComponent, consumerHandleModule, dependencies, action);
      }

      /**
       * Static nested providers that hold only the dependencies object; each get reads it anew and
       * throws on null, with no caching. The four classes below follow the same pattern.
       */
      private static final class FullScreenNotificationShowerProvider implements Provider {
         private final ChatShareFragmentFactory.ChatShareDependencies dependencies;

         FullScreenNotificationShowerProvider(ChatShareFragmentFactory.ChatShareDependencies dependencies) {
            this.dependencies = dependencies;
         }

         @Override
         public FullScreenNotificationShower get() {
            return (FullScreenNotificationShower)Preconditions.checkNotNullFromComponent(this.dependencies.getFullScreenNotificationShower());
         }
      }

      /**
       * Feeds apiClientProvider in initialize; getPayNowService and getChatSharePresenter read the
       * same dependency directly.
       */
      private static final class PayNowServiceProvider implements Provider {
         private final ChatShareFragmentFactory.ChatShareDependencies dependencies;

         PayNowServiceProvider(ChatShareFragmentFactory.ChatShareDependencies dependencies) {
            this.dependencies = dependencies;
         }

         @Override
         public PayNowService get() {
            return (PayNowService)Preconditions.checkNotNullFromComponent(this.dependencies.getPayNowService());
         }
      }

      private static final class OfflineSyncSessionProvider implements Provider {
         private final ChatShareFragmentFactory.ChatShareDependencies dependencies;

         OfflineSyncSessionProvider(ChatShareFragmentFactory.ChatShareDependencies dependencies) {
            this.dependencies = dependencies;
         }

         @Override
         public OfflineSyncSession get() {
            return (OfflineSyncSession)Preconditions.checkNotNullFromComponent(this.dependencies.getOfflineSyncSession());
         }
      }

      /**
       * Used only by the presenter provider in initialize.
       */
      private static final class AppStateProviderProvider implements Provider {
         private final ChatShareFragmentFactory.ChatShareDependencies dependencies;

         AppStateProviderProvider(ChatShareFragmentFactory.ChatShareDependencies dependencies) {
            this.dependencies = dependencies;
         }

         @Override
         public AppStateProvider get() {
            return (AppStateProvider)Preconditions.checkNotNullFromComponent(this.dependencies.getAppStateProvider());
         }
      }

      private static final class ErrorHandlerProvider implements Provider {
         private final ChatShareFragmentFactory.ChatShareDependencies dependencies;

         ErrorHandlerProvider(ChatShareFragmentFactory.ChatShareDependencies dependencies) {
            this.dependencies = dependencies;
         }

         @Override
         public ErrorHandler get() {
            return (ErrorHandler)Preconditions.checkNotNullFromComponent(this.dependencies.getErrorHandler());
         }
      }
   }

   // Wraps the delegate's value in a present Optional.
   private static final class OptionalProvider implements Provider {
      /**
       * Never null, because the constructor rejects a null delegate.
       */
      private final Provider delegate;

      @Override
      public Optional get() {
         // Calls the delegate on each get; Optional.of throws if the delegate yields null, so this
         // never produces an empty Optional.
         return Optional.of(this.delegate.get());
      }

      private OptionalProvider(Provider delegate) {
         this.delegate = Preconditions.checkNotNull(delegate);
      }

      /**
       * Used in initialize to give ProfileFactory an Optional of the widget type.
       */
      private static Provider wrap(Provider delegate) {
         return new ChatShareComponent.OptionalProvider(delegate);
      }
   }
}
