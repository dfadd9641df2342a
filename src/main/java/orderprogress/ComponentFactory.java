/*
 * Assembles the object graph for one order's progress screen. newComponentBuilder returns a
 * factory whose create rejects null arguments and builds a ComponentImpl from fresh module
 * objects, the caller's parent dependencies and the order key. The constructor stores these, then
 * initProviders wires a chain of providers: DoubleCheck-wrapped ones build their value on first
 * get and reuse it for the component's lifetime, while plain providers and the private create
 * methods build or fetch anew on each call. Most public accessors forward to the parent
 * dependencies and throw NullPointerException if the parent returns null; the rest read the local
 * providers or the modules.
 */
package orderprogress;

import app.core.viewmodel.ClientProvider;

import kotlinx.coroutines.flow.MutableSharedFlow;

import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.PaymentIconProvider;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;
import com.ixbevex.coreui.ui.UiLocalizator;

import app.core.args.Navigator;
import app.core.args.RingtonePlayer;

import app.more.factory.BundleFactory;
import app.more.factory.CatalogFactory;
import app.more.factory.ConfigFactory;
import app.more.factory.DetailFactory;
import app.more.factory.ImageLoaderFactory;
import app.more.factory.OptionalSearchFactoryBase;
import app.more.factory.OptionalServiceFactory;
import app.more.factory.ProfileFactory;
import app.more.factory.RepositoryFactory;
import app.more.factory.SessionClientFactory;
import app.more.factory.SourceFactory;
import app.more.factory.WidgetComponent;
import app.more.factory.WidgetTypeFactory;

import app.di.modules.PayNowPresenter;
import app.di.modules.PresenterProvider;
import app.di.modules.RateOrderView;
import app.di.modules.ScreenBinding;

import app.orders.listener.CourierPayNowActionHandler;
import app.orders.listener.SettingsDialogView;

import com.ixbevex.coreui.presentation.FeatureCoordinator;

import app.offline.OfflineSyncSession;

import app.route.AppScreen;

import app.injection.session.ApiClientProvider;

import di.provider.LoggerBackend;
import di.provider.ModuleProvider;

import app.paynow.di.ApiModule;
import api.ApiRepository;
import api.ApiService;

import adapter.ViewAdapter;

import app.payment5.StateHolder;

import app.data.cache.CacheStore;

import data.provider.InfoMessageFactoryProvider;

import app.driver.DriverLocationService;

import app.order.provider.OrderListMapper;

import com.ixbevex.toyou.android.AppStateProvider;
import com.ixbevex.core.model.interactor.order.OrderInteractor;

import app.api2.Fetcher;
import app.api2.Loader;
import app.api2.Lookup;
import app.api2.Mutator;
import app.api2.OrderCreator;
import app.api2.Submitter;

import app.subscriptions.SubscriptionsInteractor;

import area.service.AreaService;

import com.ixbevex.paynow.model.interactor.PayNowInteractor;

import com.ixbevex.core.model.data.service.PayNowService;

import app.callbacks4.PhoneValidator;
import app.callbacks4.ProviderSet;
import app.callbacks4.ServiceProvider;

import app.crashreporting.Logger;

import app.wallet.service.WalletTopUpService;

import schedule.Synchronizer;
import schedule.TimeSlotProvider;

import app.cart2.CartContentsInteractor;

import app.settings.SettingsComponent;

import app.identity.ContentUriHandler;

import com.ixbevex.core.model.interactor.session.SessionInteractor;
import interactor.SessionRevampInteractor;

import images.ImageLoader;

import tasks.CheckoutPublicKeyProvider;

import ru.terrakok.cicerone.Cicerone;

import app.datasource.ApiDataSource;

import app.tracking2.FullScreenNotificationShower;

import app.time.SystemTimeInteractor;

import com.ixbevex.core.model.data.locale.LocaleManager;

import com.ixbevex.paynow.utils.PayNowManager;

import com.ixbevex.orders.presentation.progress.OrderProgressPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import orderprogress.OrderProgressComponent;
import orderprogress.OrderProgressNavigator.OrderProgressDependencies;
import orderprogress.OrderProgressNavigator.OrderProgressModule;

import java.util.Optional;
import com.ixbevex.orders.ui.progress.OrderProgressFragment;

public abstract class ComponentFactory {
   /**
    * Each call returns a new Builder; it has no fields, so one builder may create any number of
    * independent components.
    */
   public static OrderProgressComponent.Factory newComponentBuilder() {
      return new Builder();
   }

   private static final class Builder implements OrderProgressComponent.Factory {
      /**
       * Both arguments are checked before any module exists, so a null order key or dependencies
       * object throws NullPointerException and builds nothing. Each call makes new
       * OrderProgressModule, ApiModule, WidgetComponent and PayNowCoordinatorFactory instances, so
       * the DoubleCheck-cached values of one component are never shared with another; two
       * components for the same key still hold separate caches.
       */
      @Override
      public OrderProgressComponent create(String orderKey, OrderProgressDependencies dependencies) {
         Preconditions.checkNotNull(orderKey);
         Preconditions.checkNotNull(dependencies);
         return new ComponentImpl(new OrderProgressModule(), new ApiModule(), new WidgetComponent(), new PayNowCoordinatorFactory(), dependencies, orderKey);
      }
   }

   /**
    * Holds one order's graph. The module and parent fields feed the per-call create methods and
    * the pass-through accessors; the Provider fields are set once in initProviders and then only
    * read. Values from DoubleCheck providers live as long as this object, so a new component is
    * how to get fresh cached state.
    */
   private static final class ComponentImpl extends OrderProgressComponent {
      private final PayNowCoordinatorFactory appModule;
      private final String orderKey;
      private final ComponentImpl self;
      private final WidgetComponent widgetModule;
      private final OrderProgressDependencies parentComponent;
      private final OrderProgressModule dataModule;
      /**
       * Provider fields are raw, so each read site casts the result of get(); if a factory yields
       * a type other than the cast expects, the ClassCastException appears on first use, not when
       * the component is built.
       */
      private Provider orderActionProvider;
      private Provider payNowPresenterProvider;
      private Provider orderKeyProvider;
      private Provider detailsTabProvider;
      private Provider cacheProvider;
      private Provider optionalOrderActionProvider;
      private Provider payNowInteractorProvider;
      private Provider configProvider;
      private Provider apiClientProvider;
      private Provider progressTabProvider;
      private Provider pipelineProvider;
      private Provider offlineSyncSessionProvider;
      private Provider keyProvider;
      private Provider appStateProviderProvider;
      private Provider errorHandlerProvider;
      private Provider executorProvider;
      private Provider schedulerProvider;
      private Provider sessionProvider;
      private Provider authProvider;
      private Provider clockProvider;
      private Provider optionalClockProvider;
      private Provider notificationShowerProvider;
      private Provider payNowServiceProvider;
      private Provider consumerHandleProvider;
      private Provider loggerBackendProvider;

      /**
       * Fields are assigned first and initProviders runs last, so every provider field is set
       * before the constructor returns and any public method may then be called. initProviders
       * reads its parameters, not these fields, so the assignment order above it does not matter;
       * the DoubleCheck wrappers and parent-forwarding providers created there query nothing until
       * their first get.
       */
      private ComponentImpl(
         OrderProgressModule dataModule,
         ApiModule apiModule,
         WidgetComponent widgetModule,
         PayNowCoordinatorFactory appModule,
         OrderProgressDependencies parentComponent,
         String orderKey
      ) {
         this.self = this;
         this.parentComponent = parentComponent;
         this.appModule = appModule;
         this.widgetModule = widgetModule;
         this.dataModule = dataModule;
         this.orderKey = orderKey;
         this.initProviders(dataModule, apiModule, widgetModule, appModule, parentComponent, orderKey);
      }

      /**
       * Builds a new ViewAdapter and a new listener on every call, so each courier action handler
       * gets its own listener; a null from the module's provideActionHandler throws
       * NullPointerException.
       */
      private SettingsDialogView.SettingsDialogListener createSettingsDialogListener() {
         return ActionHandlerFactory.provideActionHandler(this.dataModule, this.createAdapter());
      }

      @Override
      public OrderProgressPresenter createPresenter() {
         return new OrderProgressPresenter(
            this.orderKey,
            Preconditions.checkNotNullFromComponent(this.parentComponent.getSessionInteractor()),
            Preconditions.checkNotNullFromComponent(this.parentComponent.getTimeSlotProvider()),
            Preconditions.checkNotNullFromComponent(this.parentComponent.getOrderInteractor()),
            Preconditions.checkNotNullFromComponent(this.parentComponent.getImageLoader10()),
            Preconditions.checkNotNullFromComponent(this.parentComponent.getNotificationService()),
            Preconditions.checkNotNullFromComponent(this.parentComponent.getLocaleHelper()),
            Preconditions.checkNotNullFromComponent(this.parentComponent.getOfflineSyncSession()),
            Preconditions.checkNotNullFromComponent(this.parentComponent.getSupportService()),
            Preconditions.checkNotNullFromComponent(this.parentComponent.getLocaleSettings()),
            Preconditions.checkNotNullFromComponent(this.parentComponent.getAnalyticsService()),
            Preconditions.checkNotNullFromComponent(this.parentComponent.getPayNowService()),
            (PayNowManager)this.keyProvider.get(),
            Preconditions.checkNotNullFromComponent(this.parentComponent.getErrorHandler()),
            Preconditions.checkNotNullFromComponent(this.parentComponent.getLogger()),
            Preconditions.checkNotNullFromComponent(this.parentComponent.getProviderSet()),
            Preconditions.checkNotNullFromComponent(this.parentComponent.getCoordinator()),
            (AppScreen)this.progressTabProvider.get(),
            Preconditions.checkNotNullFromComponent(this.parentComponent.getNavigationSourceCache())
         );
      }

      /**
       * Optional.of makes the widget type always present here and throws NullPointerException if
       * WidgetTypeFactory.provide returns null. Each call builds a new chain of view, courier
       * action handler, settings listener and ViewAdapter, so every injected fragment gets its
       * own.
       */
      private SettingsDialogView createSettingsDialogView() {
         return OptionalSearchFactoryBase.provide(this.widgetModule, Optional.of(WidgetTypeFactory.provide(this.widgetModule)), this.createCourierPayNowActionHandler());
      }

      /**
       * Mixes shared and fresh parts: the StateHolder and MutableSharedFlow come from DoubleCheck
       * providers, so the handler sees the same StateHolder that getStateHolder returns and the
       * same flow that executorProvider was built on, while the settings listener is new per
       * handler. Arguments are evaluated left to right, so the two cached values exist before the
       * listener is created.
       */
      private CourierPayNowActionHandler createCourierPayNowActionHandler() {
         return new CourierPayNowActionHandler(
            (StateHolder)this.cacheProvider.get(),
            (MutableSharedFlow)this.schedulerProvider.get(),
            Preconditions.checkNotNullFromComponent(this.parentComponent.getStringResolver()),
            this.createSettingsDialogListener()
         );
      }

      /**
       * Wraps the parent's coordinator in a new ViewAdapter on each call; a null coordinator
       * throws before the adapter is built.
       */
      private ViewAdapter createAdapter() {
         return new ViewAdapter(Preconditions.checkNotNullFromComponent(this.parentComponent.getCoordinator()));
      }

      /**
       * Each provider must be assigned before any later line that passes it as an argument,
       * because the field is read at that moment and a field used too early is still null. For
       * example, loggerBackendProvider takes payNowInteractorProvider, notificationShowerProvider
       * and detailsTabProvider, so all three are set on the lines above it. Providers wrapped in
       * DoubleCheck build once and reuse their value; the others run their factory or query the
       * parent on every get.
       */
      private void initProviders(
         OrderProgressModule dataModule, ApiModule apiModule, WidgetComponent widgetModule, PayNowCoordinatorFactory appModule, OrderProgressDependencies parentComponent, String orderKey
      ) {
         // Cached once, so getPayNowInteractor and the logger backend chain see one
         // PayNowInteractor.
         this.payNowInteractorProvider = DoubleCheck.provider(ApiService.create(apiModule, ModuleProvider.getInstance()));
         // Not cached: each get asks the parent again, so it reflects whatever the parent returns
         // at that time.
         this.notificationShowerProvider = new NotificationShowerProvider(parentComponent);
         this.detailsTabProvider = DoubleCheck.provider(DetailsTabFactory.create(dataModule));
         this.loggerBackendProvider = DoubleCheck.provider(ApiRepository.create(apiModule, this.payNowInteractorProvider, this.notificationShowerProvider, this.detailsTabProvider));
         // One Cicerone for the whole component: the four coordinator accessors,
         // getUserRepository2 and authProvider all read this provider.
         this.consumerHandleProvider = DoubleCheck.provider(ClientProvider.of(appModule));
         this.payNowServiceProvider = new PayNowServiceProvider(parentComponent);
         // Not cached itself; its only reader here is ConfigFactory, whose result configProvider
         // caches.
         this.apiClientProvider = ApiClientProvider.create(this.payNowServiceProvider);
         this.configProvider = DoubleCheck.provider(ConfigFactory.create(widgetModule, this.apiClientProvider));
         // The order key enters the graph as a constant provider; InstanceFactory.create rejects
         // null, though Builder.create has already checked it.
         this.orderKeyProvider = InstanceFactory.create(orderKey);
         // Not cached, so each get calls the module's provideOrderAction with the key and may
         // yield a new PriorityOrder; a null result throws NullPointerException. The optional
         // wrapper below turns it into an always-present Optional for sessionProvider.
         this.orderActionProvider = OrderActionFactory.create(dataModule, this.orderKeyProvider);
         this.optionalOrderActionProvider = OptionalProvider.optionalOf(this.orderActionProvider);
         // Cached; the same object is later returned by getOrderListMapper, cast to
         // OrderListMapper.
         this.sessionProvider = DoubleCheck.provider(OptionalServiceFactory.create(widgetModule, this.optionalOrderActionProvider));
         // Cached and shared: payNowPresenterProvider and keyProvider are both built on this one
         // pipeline provider.
         this.pipelineProvider = DoubleCheck.provider(BundleFactory.create(widgetModule, this.configProvider, this.detailsTabProvider, this.sessionProvider, this.notificationShowerProvider));
         this.offlineSyncSessionProvider = new OfflineSyncSessionProvider(parentComponent);
         this.appStateProviderProvider = new AppStateProviderProvider(parentComponent);
         this.errorHandlerProvider = new ErrorHandlerProvider(parentComponent);
         // Cached, so executorProvider below and every courier action handler receive the same
         // MutableSharedFlow.
         this.schedulerProvider = DoubleCheck.provider(SourceFactory.create(widgetModule));
         this.executorProvider = DoubleCheck.provider(RepositoryFactory.create(widgetModule, this.schedulerProvider));
         // Not cached; optionalClockProvider wraps it so each get yields Optional.of a fresh
         // widget type value for ProfileFactory.
         this.clockProvider = WidgetTypeFactory.create(widgetModule);
         this.optionalClockProvider = OptionalProvider.optionalOf(this.clockProvider);
         this.authProvider = ProfileFactory.create(widgetModule, this.consumerHandleProvider, this.optionalClockProvider);
         // Cached presenter; getRateOrderView and getScreenBinding build new views on each call
         // but always hand them this one PayNowPresenter.
         this.payNowPresenterProvider = DoubleCheck.provider(
            PresenterProvider.create(
               this.pipelineProvider,
               this.offlineSyncSessionProvider,
               this.appStateProviderProvider,
               this.configProvider,
               this.errorHandlerProvider,
               this.executorProvider,
               this.sessionProvider,
               this.authProvider
            )
         );
         // Cached StateHolder shared by getStateHolder and every courier action handler.
         this.cacheProvider = DoubleCheck.provider(SessionClientFactory.create(widgetModule));
         // Cached, so createPresenter and injectMembers give the presenter and the fragment the
         // same AppScreen.
         this.progressTabProvider = DoubleCheck.provider(ProgressTabFactory.create(dataModule));
         // Assigned last because it depends on pipelineProvider; cached, so every presenter gets
         // the same PayNowManager.
         this.keyProvider = DoubleCheck.provider(ImageLoaderFactory.create(widgetModule, this.pipelineProvider));
      }

      /**
       * Sets each field on the given fragment and returns the same instance. Parent values are
       * null-checked one at a time, so a null parent binding throws midway and leaves the earlier
       * fields already set. The settings dialog view is built fresh per call, while the AppScreen
       * is the cached one also passed to createPresenter.
       */
      private OrderProgressFragment injectMembers(OrderProgressFragment instance) {
         ServiceInjector.injectValidator(instance, Preconditions.checkNotNullFromComponent(this.parentComponent.getUiLocalizator()));
         ServiceInjector.injectOrderService(instance, Preconditions.checkNotNullFromComponent(this.parentComponent.getPaymentIconProvider()));
         ServiceInjector.injectMapper(instance, Preconditions.checkNotNullFromComponent(this.parentComponent.getSessionStore()));
         ServiceInjector.injectNotifier(instance, this.createSettingsDialogView());
         ServiceInjector.injectCartRepository(instance, Preconditions.checkNotNullFromComponent(this.parentComponent.getCoordinator()));
         ServiceInjector.injectPaymentGateway(instance, Preconditions.checkNotNullFromComponent(this.parentComponent.getOfflineSyncSession()));
         ServiceInjector.injectSessionStore(instance, (AppScreen)this.progressTabProvider.get());
         return instance;
      }

      @Override
      public void bindNavigator(OrderProgressFragment instance) {
         this.injectMembers(instance);
      }

      @Override
      public OrderListMapper getOrderListMapper() {
         return (OrderListMapper)this.sessionProvider.get();
      }

      /**
       * Like the other parent accessors below, it caches nothing and asks the parent on every
       * call, throwing NullPointerException if the parent returns null instead of passing the null
       * on.
       */
      @Override
      public AreaService getLocationService() {
         return Preconditions.checkNotNullFromComponent(this.parentComponent.getAreaService());
      }

      @Override
      public ApiDataSource getCurrencyFormatter() {
         return Preconditions.checkNotNullFromComponent(this.parentComponent.getApiDataSource());
      }

      @Override
      public StringResolver getSettings2() {
         return Preconditions.checkNotNullFromComponent(this.parentComponent.getStringResolver());
      }

      @Override
      public PayNowService getNavigator() {
         return Preconditions.checkNotNullFromComponent(this.parentComponent.getPayNowService());
      }

      @Override
      public OrderInteractor getOrderInteractor() {
         return Preconditions.checkNotNullFromComponent(this.parentComponent.getOrderInteractor());
      }

      @Override
      public Fetcher getFetcher() {
         return Preconditions.checkNotNullFromComponent(this.parentComponent.getFetcher());
      }

      @Override
      public CheckoutPublicKeyProvider getMapProvider() {
         return Preconditions.checkNotNullFromComponent(this.parentComponent.getCheckoutPublicKeyProvider());
      }

      @Override
      public PhoneValidator getFeatureFlags3() {
         return Preconditions.checkNotNullFromComponent(this.parentComponent.getPhoneValidator());
      }

      @Override
      public Logger getImageCache() {
         return Preconditions.checkNotNullFromComponent(this.parentComponent.getLogger());
      }

      @Override
      public OfflineSyncSession getAnalytics() {
         return Preconditions.checkNotNullFromComponent(this.parentComponent.getOfflineSyncSession());
      }

      @Override
      public Submitter getSubmitter() {
         return Preconditions.checkNotNullFromComponent(this.parentComponent.getSubmitter());
      }

      @Override
      public SessionInteractor getSessionInteractor() {
         return Preconditions.checkNotNullFromComponent(this.parentComponent.getSessionInteractor());
      }

      @Override
      public UiLocalizator getLocalizator() {
         return Preconditions.checkNotNullFromComponent(this.parentComponent.getUiLocalizator());
      }

      @Override
      public PaymentIconProvider getPaymentIconProvider() {
         return Preconditions.checkNotNullFromComponent(this.parentComponent.getPaymentIconProvider());
      }

      @Override
      public DriverLocationService getMetrics() {
         return Preconditions.checkNotNullFromComponent(this.parentComponent.getDriverLocationService());
      }

      @Override
      public OrderCreator getOrderCreator() {
         return Preconditions.checkNotNullFromComponent(this.parentComponent.getOrderCreator());
      }

      @Override
      public Lookup getLookup() {
         return Preconditions.checkNotNullFromComponent(this.parentComponent.getLookup());
      }

      @Override
      public FullScreenNotificationShower getRemoteConfig() {
         return Preconditions.checkNotNullFromComponent(this.parentComponent.getFullScreenNotificationShower());
      }

      /**
       * Returns the cached backend; the first call builds it through the ApiRepository factory
       * wired in initProviders, and later calls reuse that result.
       */
      @Override
      public LoggerBackend getLoggerBackend() {
         return (LoggerBackend)this.loggerBackendProvider.get();
      }

      @Override
      public ErrorHandler getFavouritesFlow() {
         return Preconditions.checkNotNullFromComponent(this.parentComponent.getErrorHandler());
      }

      @Override
      public SettingsComponent getPermissionChecker() {
         return Preconditions.checkNotNullFromComponent(this.parentComponent.getSettingsComponent());
      }

      /**
       * Same cached StateHolder that the courier action handlers receive.
       */
      @Override
      public StateHolder getStateHolder() {
         return (StateHolder)this.cacheProvider.get();
      }

      @Override
      public SubscriptionsInteractor getSubscriptionsInteractor() {
         return Preconditions.checkNotNullFromComponent(this.parentComponent.getSubscriptionsInteractor());
      }

      @Override
      public InfoMessageFactoryProvider getImageLoader() {
         return Preconditions.checkNotNullFromComponent(this.parentComponent.getInfoMessageFactoryProvider());
      }

      @Override
      public Navigator getSessionStore() {
         return Preconditions.checkNotNullFromComponent(this.parentComponent.getSessionStore());
      }

      @Override
      public TimeSlotProvider getTimeSlotProvider() {
         return Preconditions.checkNotNullFromComponent(this.parentComponent.getTimeSlotProvider());
      }

      @Override
      public SystemTimeInteractor getDownloader() {
         return Preconditions.checkNotNullFromComponent(this.parentComponent.getSystemTimeInteractor());
      }

      @Override
      public ProviderSet getProviderSet() {
         return Preconditions.checkNotNullFromComponent(this.parentComponent.getProviderSet());
      }

      @Override
      public UiLocalizator getUiLocalizator() {
         return Preconditions.checkNotNullFromComponent(this.parentComponent.getUiLocalizator());
      }

      @Override
      public SessionRevampInteractor getClock() {
         return Preconditions.checkNotNullFromComponent(this.parentComponent.getSessionRevampInteractor());
      }

      @Override
      public Mutator getCacheFactory() {
         return Preconditions.checkNotNullFromComponent(this.parentComponent.getMutator());
      }

      /**
       * The coordinator is not cached: each call asks the module again with the one cached
       * Cicerone, so two calls may return different coordinators that share the same Cicerone.
       */
      @Override
      public FeatureCoordinator getInjectionBinding() {
         return PayNowSubscriptionCoordinatorBinding.providePayNowSubscriptionCoordinator(this.appModule, (Cicerone)this.consumerHandleProvider.get());
      }

      @Override
      public RingtonePlayer getNotifier() {
         return Preconditions.checkNotNullFromComponent(this.parentComponent.getRingtonePlayer());
      }

      @Override
      public ImageLoader getSharedImageLoader() {
         return Preconditions.checkNotNullFromComponent(this.parentComponent.getImageLoader());
      }

      @Override
      public FeatureCoordinator getSelectPaymentCoordinator() {
         // Built per call from the module and the shared Cicerone, like the other coordinator
         // accessors.
         return SelectPaymentCoordinatorBinding.provideSelectPaymentCoordinator(this.appModule, (Cicerone)this.consumerHandleProvider.get());
      }

      @Override
      public ServiceProvider getDeepLinkParser() {
         return Preconditions.checkNotNullFromComponent(this.parentComponent.getServiceProvider());
      }

      @Override
      public CacheStore getTheme() {
         return Preconditions.checkNotNullFromComponent(this.parentComponent.getCacheStore());
      }

      @Override
      public FeatureCoordinator getPayNowWidgetCoordinator() {
         // Built per call from the module and the shared Cicerone; nothing is cached here.
         return PayNowWidgetCoordinatorBinding.providePayNowWidgetCoordinator(this.appModule, (Cicerone)this.consumerHandleProvider.get());
      }

      @Override
      public Loader getRetryPolicy() {
         return Preconditions.checkNotNullFromComponent(this.parentComponent.getLoader());
      }

      @Override
      public FeatureCoordinator getPayNowCoordinator() {
         // Built per call from the module and the shared Cicerone; nothing is cached here.
         return PayNowCoordinatorBinding.providePayNowCoordinator(this.appModule, (Cicerone)this.consumerHandleProvider.get());
      }

      /**
       * Builds a new view on each call around the one cached PayNowPresenter.
       */
      @Override
      public RateOrderView getRateOrderView() {
         return DetailFactory.provide(this.widgetModule, (PayNowPresenter)this.payNowPresenterProvider.get());
      }

      /**
       * Returns the component-wide Cicerone the coordinators are built with.
       */
      @Override
      public Cicerone getUserRepository2() {
         return (Cicerone)this.consumerHandleProvider.get();
      }

      /**
       * Cached; the same interactor also feeds the logger backend.
       */
      @Override
      public PayNowInteractor getPayNowInteractor() {
         return (PayNowInteractor)this.payNowInteractorProvider.get();
      }

      @Override
      public Synchronizer getFeatureFlags5() {
         return Preconditions.checkNotNullFromComponent(this.parentComponent.getSynchronizer());
      }

      /**
       * Like getRateOrderView, a new object per call over the shared PayNowPresenter.
       */
      @Override
      public ScreenBinding getScreenBinding() {
         return CatalogFactory.provide(this.widgetModule, (PayNowPresenter)this.payNowPresenterProvider.get());
      }

      @Override
      public ContentUriHandler getBitmapPool() {
         return Preconditions.checkNotNullFromComponent(this.parentComponent.getContentUriHandler());
      }

      @Override
      public PaymentPartFormatter getLocaleStore() {
         return Preconditions.checkNotNullFromComponent(this.parentComponent.getPaymentPartFormatter());
      }

      @Override
      public WalletTopUpService getBillingClient() {
         return Preconditions.checkNotNullFromComponent(this.parentComponent.getWalletTopUpService());
      }

      @Override
      public CartContentsInteractor getNotifier2() {
         return Preconditions.checkNotNullFromComponent(this.parentComponent.getCartContentsInteractor());
      }

      @Override
      public LocaleManager getRepository() {
         return Preconditions.checkNotNullFromComponent(this.parentComponent.getLocaleSettings());
      }

      /**
       * Forwards to the parent on each get without caching, throwing NullPointerException if the
       * parent returns null; payNowPresenterProvider takes it as one of its inputs.
       */
      private static final class ErrorHandlerProvider implements Provider {
         private final OrderProgressDependencies parentComponent;

         ErrorHandlerProvider(OrderProgressDependencies parentComponent) {
            this.parentComponent = parentComponent;
         }

         @Override
         public ErrorHandler get() {
            return Preconditions.checkNotNullFromComponent(this.parentComponent.getErrorHandler());
         }
      }

      /**
       * Same uncached forwarding as ErrorHandlerProvider, for the offline sync session given to
       * payNowPresenterProvider.
       */
      private static final class OfflineSyncSessionProvider implements Provider {
         private final OrderProgressDependencies parentComponent;

         OfflineSyncSessionProvider(OrderProgressDependencies parentComponent) {
            this.parentComponent = parentComponent;
         }

         @Override
         public OfflineSyncSession get() {
            return Preconditions.checkNotNullFromComponent(this.parentComponent.getOfflineSyncSession());
         }
      }

      /**
       * Same uncached forwarding, for the full-screen notification shower used by the logger
       * backend and pipeline providers.
       */
      private static final class NotificationShowerProvider implements Provider {
         private final OrderProgressDependencies parentComponent;

         NotificationShowerProvider(OrderProgressDependencies parentComponent) {
            this.parentComponent = parentComponent;
         }

         @Override
         public FullScreenNotificationShower get() {
            return Preconditions.checkNotNullFromComponent(this.parentComponent.getFullScreenNotificationShower());
         }
      }

      /**
       * Same uncached forwarding, for the app state provider given to payNowPresenterProvider.
       */
      private static final class AppStateProviderProvider implements Provider {
         private final OrderProgressDependencies parentComponent;

         AppStateProviderProvider(OrderProgressDependencies parentComponent) {
            this.parentComponent = parentComponent;
         }

         @Override
         public AppStateProvider get() {
            return Preconditions.checkNotNullFromComponent(this.parentComponent.getAppStateProvider());
         }
      }

      /**
       * Same uncached forwarding, for the PayNowService read by apiClientProvider.
       */
      private static final class PayNowServiceProvider implements Provider {
         private final OrderProgressDependencies parentComponent;

         PayNowServiceProvider(OrderProgressDependencies parentComponent) {
            this.parentComponent = parentComponent;
         }

         @Override
         public PayNowService get() {
            return Preconditions.checkNotNullFromComponent(this.parentComponent.getPayNowService());
         }
      }
   }

   /**
    * Turns any provider into one whose get returns Optional.of its value. The Optional is never
    * empty; a null from the wrapped provider throws NullPointerException from Optional.of rather
    * than producing an empty Optional.
    */
   private static final class OptionalProvider implements Provider {
      private final Provider provider;

      private OptionalProvider(Provider provider) {
         // Rejects a null provider at wiring time, so the failure shows up in initProviders rather
         // than on the first get.
         this.provider = (Provider)Preconditions.checkNotNull(provider);
      }

      private static Provider optionalOf(Provider provider) {
         return new OptionalProvider(provider);
      }

      @Override
      public Optional get() {
         // Calls the wrapped provider on every get, so wrapping an uncached provider yields a new
         // value each time.
         return Optional.of(this.provider.get());
      }
   }
}
