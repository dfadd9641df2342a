/*
 * Builds and holds the dependency graph for the details screen of one order. The builder's create
 * takes the Order and the parent dependency set and creates fresh module objects, and the
 * constructor wires every provider through initProviders before any getter can run. Bindings
 * wrapped in DoubleCheck are built once per component on first use and shared by all readers, such
 * as the Cicerone, AppScreen, StateHolder and PayNowPresenter; the rest build a new object or ask
 * the parent again on each call. Most getters forward a parent service after a null check, and
 * bindScreen fills seven OrderDetailsFragment fields through OrderDetailsInjector.
 */
package app.orders.details;

import app.orders.listener.CourierPayNowActionHandler;
import app.orders.listener.SettingsDialogView;

import app.paynow.di.ApiModule;
import api.ApiRepository;
import api.ApiService;

import com.ixbevex.toyou.android.AppStateProvider;
import appstate.CheckoutInteractor;

import app.core.args.Navigator;
import app.core.args.RingtonePlayer;

import app.data.cache.CacheStore;

import app.callbacks4.PhoneValidator;
import app.callbacks4.ProviderSet;
import app.callbacks4.ServiceProvider;

import app.cart2.CartContentsInteractor;

import app.cart2.CartModificationInteractorFactory;

import tasks.CheckoutPublicKeyProvider;

import com.ixbevex.coreentity.entity.order.Order;
import com.ixbevex.orders.presentation.details.OrderDetailsPresenter;

import ru.terrakok.cicerone.Cicerone;

import com.ixbevex.coreui.presentation.FeatureCoordinator;

import app.crashreporting.Logger;

import app.datasource.ApiDataSource;

import app.checkout5.OrderEventForwarder;

import kotlinx.coroutines.flow.MutableSharedFlow;

import images.ImageLoader;

import data.provider.InfoMessageFactoryProvider;

import app.injection.session.ApiClientProvider;

import com.ixbevex.paynow.model.interactor.PayNowInteractor;

import java.util.Optional;

import app.keystore.KeyStore2;

import com.ixbevex.core.model.data.locale.LocaleManager;

import com.ixbevex.paynow.utils.PayNowManager;

import app.offline.OfflineSyncSession;

import app.order.provider.OrderListMapper;

import app.payment5.StateHolder;

import paynow.PayNowActions;
import app.di.modules.PayNowPresenter;
import paynow.PayNowStateSource;
import app.di.modules.PresenterProvider;

import di.provider.LoggerBackend;
import di.provider.ModuleProvider;

import app.api2.Fetcher;
import app.api2.Loader;
import app.api2.Lookup;
import app.api2.Mutator;
import app.api2.OrderCreator;
import app.api2.Submitter;

import app.route.AppScreen;

import app.screen.ScreenComponents;

import com.ixbevex.core.model.data.service.PayNowService;

import app.settings.SettingsComponent;

import app.subscriptions.SubscriptionsInteractor;

import schedule.Synchronizer;

import app.time.SystemTimeInteractor;

import schedule.TimeSlotProvider;
import timeslot.TimeSlotStore;

import app.tracking2.FullScreenNotificationShower;

import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.PaymentIconProvider;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;

import com.ixbevex.core.model.interactor.session.SessionInteractor;
import interactor.SessionRevampInteractor;

import vibration.VibrationService;

import app.core.viewmodel.ClientProvider;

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
import widgets.StateSourceFactory;
import app.more.factory.WidgetComponent;
import app.more.factory.WidgetTypeFactory;
import provider.DataProvider;
import com.ixbevex.orders.ui.details.OrderDetailsFragment;

/**
 * Holds only static entry points. Each create call gives a separate OrderDetailsComponentImpl with
 * its own scoped instances, so two order screens never share them.
 */
public abstract class OrderDetailsComponent {
   // Always supplies an empty Optional.
   private static final javax.inject.Provider emptyProvider = dagger.internal.InstanceFactory.create(Optional.empty());

   /**
    * Every component instance gets this same static provider, and initProviders passes it to
    * OptionalServiceFactory.
    */
   private static javax.inject.Provider getEmptyProvider() {
      return emptyProvider;
   }

   /**
    * Returns a new builder on each call. The builder holds no state, so calling create several
    * times on one builder is the same as calling newBuilder each time.
    */
   public static OrderDetailsNavigation.OrderDetailsView.OrderDetailsViewFactory newBuilder() {
      return new BuilderImpl();
   }

   private static final class BuilderImpl
   implements OrderDetailsNavigation.OrderDetailsView.OrderDetailsViewFactory {
      @Override
      public OrderDetailsNavigation.OrderDetailsView create(Order order, OrderDetailsNavigation.ComponentDependencies componentDependencies) {
         // Rejects a null Order or dependency set with NullPointerException before any wiring,
         // because both are stored and read later by the getters and by getPresenter.
         dagger.internal.Preconditions.checkNotNull(order);
         dagger.internal.Preconditions.checkNotNull(componentDependencies);
         // Module objects are created fresh for each component. ApiModule goes only to
         // initProviders and is not kept as a field, unlike the other three modules.
         return new OrderDetailsComponentImpl(new OrderDetailsNavigation.OrderDetailsModule(), new ApiModule(), new WidgetComponent(), new FeatureCoordinatorProviders(), componentDependencies, order);
      }
   }

   // Exposes the wrapped provider's value as a present Optional.
   private static final class OptionalProvider
   implements javax.inject.Provider {
      /**
       * The wrapped binding, asked again on every get; nothing is cached here.
       */
      private final javax.inject.Provider delegate;

      private OptionalProvider(javax.inject.Provider provider) {
         // A null provider is rejected at construction, so get can call the delegate without a
         // check.
         this.delegate = (javax.inject.Provider)dagger.internal.Preconditions.checkNotNull(provider);
      }

      private static javax.inject.Provider wrap(javax.inject.Provider provider) {
         return new OptionalProvider(provider);
      }

      @Override
      public Optional get() {
         // Optional.of throws NullPointerException if the delegate yields null, so only non-null
         // bindings may be wrapped here; empty values come from emptyProvider instead.
         return Optional.of(this.delegate.get());
      }
   }

   /**
    * Provider fields are assigned once, in initProviders, and never reassigned. Those wrapped in
    * DoubleCheck hold one lazily built value for the whole life of this component.
    */
   private static final class OrderDetailsComponentImpl
   extends OrderDetailsNavigation.OrderDetailsView {
      /**
       * Unscoped adapter for the parent's ErrorHandler; it feeds PresenterProvider.
       */
      private javax.inject.Provider analyticsProvider;
      /**
       * ApiClientProvider built over the PayNowService adapter; it is the input to ConfigFactory
       * for mapper.
       */
      private javax.inject.Provider apiClientProvider;
      /**
       * Scoped SourceFactory binding that createPresenterArgs reads as a MutableSharedFlow; it
       * also feeds RepositoryFactory.
       */
      private javax.inject.Provider clock;
      /**
       * Scoped BundleFactory binding, used as input to PresenterProvider and ImageLoaderFactory.
       */
      private javax.inject.Provider dataSource;
      /**
       * Scoped ImageLoaderFactory binding that getPresenter reads as a PayNowManager.
       */
      private javax.inject.Provider detailsPresenter;
      /**
       * The shared static empty-Optional provider, stored here so initProviders can pass it on.
       */
      private javax.inject.Provider emptyProvider;
      /**
       * Scoped ApiService binding, read as a PayNowInteractor and fed to ApiRepository.
       */
      private javax.inject.Provider eventBus;
      /**
       * Scoped ClientProvider binding, read as a Cicerone; the four coordinator getters and
       * getConsumerHandle all share its single instance.
       */
      private javax.inject.Provider httpClient;
      /**
       * Unscoped ProfileFactory binding over httpClient and navigationProvider, used as input to
       * PresenterProvider.
       */
      private javax.inject.Provider interactor;
      /**
       * Unscoped adapter for the parent's AppStateProvider.
       */
      private javax.inject.Provider lookupProvider;
      /**
       * Scoped ConfigFactory binding, used as input to BundleFactory and PresenterProvider.
       */
      private javax.inject.Provider mapper;
      /**
       * Raw WidgetTypeFactory binding, not scoped.
       */
      private javax.inject.Provider navigationBridge;
      /**
       * Wraps navigationBridge so that each get yields a present Optional.
       */
      private javax.inject.Provider navigationProvider;
      /**
       * Scoped SessionClientFactory binding, read as a StateHolder.
       */
      private javax.inject.Provider orderLoader;
      /**
       * Scoped OptionalServiceFactory binding over the empty Optional, read as an OrderListMapper.
       */
      private javax.inject.Provider orderSummary;
      /**
       * Unscoped adapter for the parent's PayNowService.
       */
      private javax.inject.Provider payNowService;
      /**
       * Scoped RepositoryFactory binding over clock.
       */
      private javax.inject.Provider resourceProvider;
      /**
       * Scoped ApiRepository binding, read as a LoggerBackend.
       */
      private javax.inject.Provider scheduler;
      /**
       * The parent dependency set; every pass-through getter and the presenter helpers read it on
       * each call.
       */
      private final OrderDetailsNavigation.ComponentDependencies parent;
      private final OrderDetailsNavigation.OrderDetailsModule dependencies;
      /**
       * Source of the four coordinator bindings that the coordinator getters request.
       */
      private final FeatureCoordinatorProviders screenFactory;
      /**
       * The same WidgetComponent that initProviders wires with; per-call methods such as
       * CatalogFactory, StateSourceFactory and OptionalSearchFactoryBase use it again later.
       */
      private final WidgetComponent module;
      /**
       * The Order this screen shows; it is passed into every OrderDetailsPresenter that
       * getPresenter builds.
       */
      private final Order order;
      private final OrderDetailsComponentImpl self;
      /**
       * Scoped AppScreen from CartSettingsModule, shared by the fragment, the presenters,
       * ApiRepository and BundleFactory.
       */
      private javax.inject.Provider settings;
      /**
       * Unscoped adapter for the parent's OfflineSyncSession.
       */
      private javax.inject.Provider sourceProvider;
      /**
       * Scoped PresenterProvider binding, read as a PayNowPresenter.
       */
      private javax.inject.Provider useCases;
      /**
       * Unscoped adapter for the parent's FullScreenNotificationShower.
       */
      private javax.inject.Provider viewState;

      private OrderDetailsComponentImpl(OrderDetailsNavigation.OrderDetailsModule orderDetailsModule, ApiModule apiModule, WidgetComponent widgetComponent, FeatureCoordinatorProviders featureCoordinatorProviders, OrderDetailsNavigation.ComponentDependencies componentDependencies, Order order) {
         this.self = this;
         this.parent = componentDependencies;
         this.screenFactory = featureCoordinatorProviders;
         this.dependencies = orderDetailsModule;
         this.module = widgetComponent;
         this.order = order;
         // Must stay the last step of the constructor and run before any getter. The provider
         // fields are null until it returns, so a getter that reads one earlier throws
         // NullPointerException.
         this.initProviders(orderDetailsModule, apiModule, widgetComponent, featureCoordinatorProviders, componentDependencies, order);
      }

      /**
       * Builds a new SettingsDialogView on each call from the WidgetComponent, a present Optional
       * of WidgetTypeFactory's value and a fresh action handler. bindScreen calls it once per
       * fragment.
       */
      private SettingsDialogView createPresenter() {
         WidgetComponent widgetComponent = this.module;
         // Optional.of throws NullPointerException if WidgetTypeFactory.provide returns null. This
         // direct call does not go through navigationProvider.
         return OptionalSearchFactoryBase.provide(widgetComponent, Optional.of(WidgetTypeFactory.provide(widgetComponent)), this.createPresenterArgs());
      }

      private CourierPayNowActionHandler createPresenterArgs() {
         // The StateHolder and the MutableSharedFlow come from scoped providers, so all handlers
         // built by this component share them. The StringResolver is asked from the parent again
         // and the listener is rebuilt on each call.
         return new CourierPayNowActionHandler((StateHolder)this.orderLoader.get(), (MutableSharedFlow)this.clock.get(), (StringResolver)dagger.internal.Preconditions.checkNotNullFromComponent(this.parent.getStringResolver()), this.createAnalyticsFactory());
      }

      private SettingsDialogView.SettingsDialogListener createAnalyticsFactory() {
         // The order-details module turns a fresh OrderEventForwarder into the listener;
         // PresenterFactoryModule throws NullPointerException if that listener is null.
         return PresenterFactoryModule.providePresenterFactory(this.dependencies, this.createFeatureGate());
      }

      private OrderEventForwarder createFeatureGate() {
         // Wraps the parent's coordinator, not one built from this component's Cicerone; a null
         // from the parent throws NullPointerException.
         return new OrderEventForwarder((FeatureCoordinator)dagger.internal.Preconditions.checkNotNullFromComponent(this.parent.getCoordinator()));
      }

      /**
       * Each injector writes a different fragment field, so the order of these calls does not
       * matter. createPresenter is the step that builds new objects, and settings.get builds the
       * AppScreen on first use.
       */
      private OrderDetailsFragment injectMembers(OrderDetailsFragment orderDetailsFragment) {
         OrderDetailsInjector.injectOrderSource(orderDetailsFragment, (DateFormatter)dagger.internal.Preconditions.checkNotNullFromComponent(this.parent.getDateFormatter()));
         OrderDetailsInjector.injectOrderReader(orderDetailsFragment, (PaymentIconProvider)dagger.internal.Preconditions.checkNotNullFromComponent(this.parent.getPaymentIconProvider()));
         OrderDetailsInjector.injectOrderLines(orderDetailsFragment, (Navigator)dagger.internal.Preconditions.checkNotNullFromComponent(this.parent.getNavigator()));
         OrderDetailsInjector.injectPresenter(orderDetailsFragment, this.createPresenter());
         OrderDetailsInjector.injectUserSession(orderDetailsFragment, (OfflineSyncSession)dagger.internal.Preconditions.checkNotNullFromComponent(this.parent.getOfflineSyncSession()));
         OrderDetailsInjector.injectOrderFilter(orderDetailsFragment, (FeatureCoordinator)dagger.internal.Preconditions.checkNotNullFromComponent(this.parent.getCoordinator()));
         // The same scoped AppScreen that getPresenter passes, so the fragment and its presenters
         // share one instance.
         OrderDetailsInjector.injectCartSettings(orderDetailsFragment, (AppScreen)this.settings.get());
         return orderDetailsFragment;
      }

      /**
       * Wires providers in dependency order: each factory takes providers assigned on earlier
       * lines, so moving a line above its inputs would hand it a null field. Values behind
       * DoubleCheck are built only on their first get.
       */
      private void initProviders(OrderDetailsNavigation.OrderDetailsModule orderDetailsModule, ApiModule apiModule, WidgetComponent widgetComponent, FeatureCoordinatorProviders featureCoordinatorProviders, OrderDetailsNavigation.ComponentDependencies componentDependencies, Order order) {
         this.eventBus = dagger.internal.DoubleCheck.provider(ApiService.create(apiModule, ModuleProvider.getInstance()));
         this.viewState = new ViewStateProvider(componentDependencies);
         // The local variable holds the one scoped provider, so the settings field and
         // ApiRepository.create share the same AppScreen.
         javax.inject.Provider settingsProvider = dagger.internal.DoubleCheck.provider(CartSettingsModule.of(orderDetailsModule));
         this.settings = settingsProvider;
         // Needs eventBus, viewState and settings, so it must come after all three.
         this.scheduler = dagger.internal.DoubleCheck.provider(ApiRepository.create(apiModule, this.eventBus, this.viewState, settingsProvider));
         this.httpClient = dagger.internal.DoubleCheck.provider(ClientProvider.of(featureCoordinatorProviders));
         // current is a running variable. It holds the PayNowService adapter, then the
         // ApiClientProvider built on it, then other providers, and each field keeps the value
         // current had when it was assigned, so reordering these lines changes what the fields
         // hold.
         javax.inject.Provider current = new ConfigProvider(componentDependencies);
         this.payNowService = current;
         current = ApiClientProvider.create(current);
         this.apiClientProvider = current;
         this.mapper = dagger.internal.DoubleCheck.provider(ConfigFactory.create(widgetComponent, current));
         // current now holds the empty-Optional provider, so OptionalServiceFactory always
         // receives an empty Optional.
         current = getEmptyProvider();
         this.emptyProvider = current;
         current = dagger.internal.DoubleCheck.provider(OptionalServiceFactory.create(widgetComponent, current));
         this.orderSummary = current;
         // current still holds orderSummary here; BundleFactory also needs mapper, settings and
         // viewState, all assigned above.
         this.dataSource = dagger.internal.DoubleCheck.provider(BundleFactory.create(widgetComponent, this.mapper, this.settings, current, this.viewState));
         // Plain parent adapters that are not scoped: each get asks the parent again and
         // null-checks the answer.
         this.sourceProvider = new DataProvider(componentDependencies);
         this.lookupProvider = new LookupProvider(componentDependencies);
         this.analyticsProvider = new AnalyticsProvider(componentDependencies);
         current = dagger.internal.DoubleCheck.provider(SourceFactory.create(widgetComponent));
         this.clock = current;
         this.resourceProvider = dagger.internal.DoubleCheck.provider(RepositoryFactory.create(widgetComponent, current));
         current = WidgetTypeFactory.create(widgetComponent);
         this.navigationBridge = current;
         current = OptionalProvider.wrap(current);
         this.navigationProvider = current;
         // ProfileFactory receives the Optional-wrapped navigation provider, not navigationBridge.
         current = ProfileFactory.create(widgetComponent, this.httpClient, current);
         this.interactor = current;
         // PresenterProvider takes eight providers; the last is current, which holds the
         // interactor provider just built.
         current = PresenterProvider.create(this.dataSource, this.sourceProvider, this.lookupProvider, this.mapper, this.analyticsProvider, this.resourceProvider, this.orderSummary, current);
         // Only the finished presenter is scoped, so getPayNowActions and getPayNowStateSource see
         // one PayNowPresenter while interactor itself stays unscoped.
         this.useCases = dagger.internal.DoubleCheck.provider(current);
         // Does not depend on the bindings above, so it could sit anywhere in this method.
         this.orderLoader = dagger.internal.DoubleCheck.provider(SessionClientFactory.create(widgetComponent));
         // Needs dataSource, so it must come after the BundleFactory line.
         this.detailsPresenter = dagger.internal.DoubleCheck.provider(ImageLoaderFactory.create(widgetComponent, this.dataSource));
      }

      /**
       * Pass-through getters like this one ask the parent again on every call.
       * checkNotNullFromComponent throws NullPointerException if the parent returns null, so a
       * missing service shows up at the call, not when the component is built.
       */
      @Override
      public OfflineSyncSession getOfflineSyncSession() {
         return (OfflineSyncSession)dagger.internal.Preconditions.checkNotNullFromComponent(this.parent.getOfflineSyncSession());
      }

      @Override
      public Synchronizer getSynchronizer() {
         return (Synchronizer)dagger.internal.Preconditions.checkNotNullFromComponent(this.parent.getSynchronizer());
      }

      @Override
      public SessionInteractor getSessionInteractor() {
         return (SessionInteractor)dagger.internal.Preconditions.checkNotNullFromComponent(this.parent.getSessionInteractor());
      }

      @Override
      public InfoMessageFactoryProvider getInfoMessageFactoryProvider() {
         return (InfoMessageFactoryProvider)dagger.internal.Preconditions.checkNotNullFromComponent(this.parent.getInfoMessageFactoryProvider());
      }

      @Override
      public OrderCreator getOrderCreator() {
         return (OrderCreator)dagger.internal.Preconditions.checkNotNullFromComponent(this.parent.getOrderCreator());
      }

      @Override
      public SystemTimeInteractor getSystemTimeInteractor() {
         return (SystemTimeInteractor)dagger.internal.Preconditions.checkNotNullFromComponent(this.parent.getSystemTimeInteractor());
      }

      @Override
      public LocaleManager getLocaleSettings() {
         return (LocaleManager)dagger.internal.Preconditions.checkNotNullFromComponent(this.parent.getLocaleSettings());
      }

      @Override
      public Loader getLoader() {
         return (Loader)dagger.internal.Preconditions.checkNotNullFromComponent(this.parent.getLoader());
      }

      @Override
      public Lookup getLookup() {
         return (Lookup)dagger.internal.Preconditions.checkNotNullFromComponent(this.parent.getLookup());
      }

      @Override
      public Submitter getSubmitter() {
         return (Submitter)dagger.internal.Preconditions.checkNotNullFromComponent(this.parent.getSubmitter());
      }

      @Override
      public SubscriptionsInteractor getSubscriptionsInteractor() {
         return (SubscriptionsInteractor)dagger.internal.Preconditions.checkNotNullFromComponent(this.parent.getSubscriptionsInteractor());
      }

      @Override
      public LoggerBackend getLoggerBackend() {
         // Served by the scoped ApiRepository binding, not by the parent; a result of any other
         // type fails the cast with ClassCastException.
         return (LoggerBackend)this.scheduler.get();
      }

      @Override
      public ImageLoader getImageLoader() {
         return (ImageLoader)dagger.internal.Preconditions.checkNotNullFromComponent(this.parent.getImageLoader());
      }

      @Override
      public SettingsComponent getSettingsComponent() {
         return (SettingsComponent)dagger.internal.Preconditions.checkNotNullFromComponent(this.parent.getSettingsComponent());
      }

      @Override
      public CartContentsInteractor getCartContentsInteractor() {
         return (CartContentsInteractor)dagger.internal.Preconditions.checkNotNullFromComponent(this.parent.getCartContentsInteractor());
      }

      @Override
      public TimeSlotProvider getTimeSlotProvider() {
         return (TimeSlotProvider)dagger.internal.Preconditions.checkNotNullFromComponent(this.parent.getTimeSlotProvider());
      }

      @Override
      public ApiDataSource getApiDataSource() {
         return (ApiDataSource)dagger.internal.Preconditions.checkNotNullFromComponent(this.parent.getApiDataSource());
      }

      @Override
      public ServiceProvider getServiceProvider() {
         return (ServiceProvider)dagger.internal.Preconditions.checkNotNullFromComponent(this.parent.getServiceProvider());
      }

      @Override
      public CacheStore getCacheStore() {
         return (CacheStore)dagger.internal.Preconditions.checkNotNullFromComponent(this.parent.getCacheStore());
      }

      @Override
      public StateHolder getStateHolder() {
         // The same scoped StateHolder that createPresenterArgs gives each action handler.
         return (StateHolder)this.orderLoader.get();
      }

      /**
       * Builds a new OrderDetailsPresenter on each call for this component's Order. Parent
       * services are null-checked every time, while the PayNowManager and the AppScreen come from
       * scoped providers and are shared across presenters.
       */
      @Override
      public OrderDetailsPresenter getPresenter() {
         return new OrderDetailsPresenter(this.order, (SessionInteractor)dagger.internal.Preconditions.checkNotNullFromComponent(this.parent.getSessionInteractor()), (CartModificationInteractorFactory)dagger.internal.Preconditions.checkNotNullFromComponent(this.parent.getCartModificationInteractorFactory()), (ScreenComponents)dagger.internal.Preconditions.checkNotNullFromComponent(this.parent.getScreenComponents()), (ErrorHandler)dagger.internal.Preconditions.checkNotNullFromComponent(this.parent.getErrorHandler()), (PayNowService)dagger.internal.Preconditions.checkNotNullFromComponent(this.parent.getPayNowService()), (PayNowManager)this.detailsPresenter.get(), (Logger)dagger.internal.Preconditions.checkNotNullFromComponent(this.parent.getLogger()), (FeatureCoordinator)dagger.internal.Preconditions.checkNotNullFromComponent(this.parent.getCoordinator()), (KeyStore2)dagger.internal.Preconditions.checkNotNullFromComponent(this.parent.getKeyStore()), (AppScreen)this.settings.get(), (VibrationService)dagger.internal.Preconditions.checkNotNullFromComponent(this.parent.getVibrationService()));
      }

      @Override
      public Navigator getNavigator() {
         return (Navigator)dagger.internal.Preconditions.checkNotNullFromComponent(this.parent.getNavigator());
      }

      @Override
      public PaymentIconProvider getPaymentIconProvider() {
         return (PaymentIconProvider)dagger.internal.Preconditions.checkNotNullFromComponent(this.parent.getPaymentIconProvider());
      }

      @Override
      public OrderListMapper getOrderListMapper() {
         // Scoped binding built from the always-empty Optional, not from the parent.
         return (OrderListMapper)this.orderSummary.get();
      }

      @Override
      public DateFormatter getOrderDateFormatter() {
         return (DateFormatter)dagger.internal.Preconditions.checkNotNullFromComponent(this.parent.getDateFormatter());
      }

      @Override
      public Logger getLogger() {
         return (Logger)dagger.internal.Preconditions.checkNotNullFromComponent(this.parent.getLogger());
      }

      @Override
      public PaymentPartFormatter getPaymentPartFormatter() {
         return (PaymentPartFormatter)dagger.internal.Preconditions.checkNotNullFromComponent(this.parent.getPaymentPartFormatter());
      }

      @Override
      public PayNowInteractor getPayNowInteractor() {
         // The scoped eventBus instance, the same one ApiRepository was given.
         return (PayNowInteractor)this.eventBus.get();
      }

      @Override
      public ErrorHandler getErrorHandler() {
         return (ErrorHandler)dagger.internal.Preconditions.checkNotNullFromComponent(this.parent.getErrorHandler());
      }

      @Override
      public Mutator getMutator() {
         return (Mutator)dagger.internal.Preconditions.checkNotNullFromComponent(this.parent.getMutator());
      }

      @Override
      public Fetcher getFetcher() {
         return (Fetcher)dagger.internal.Preconditions.checkNotNullFromComponent(this.parent.getFetcher());
      }

      @Override
      public DateFormatter getDateFormatter() {
         return (DateFormatter)dagger.internal.Preconditions.checkNotNullFromComponent(this.parent.getDateFormatter());
      }

      @Override
      public CheckoutPublicKeyProvider getCheckoutPublicKeyProvider() {
         return (CheckoutPublicKeyProvider)dagger.internal.Preconditions.checkNotNullFromComponent(this.parent.getCheckoutPublicKeyProvider());
      }

      @Override
      public PhoneValidator getPhoneValidator() {
         return (PhoneValidator)dagger.internal.Preconditions.checkNotNullFromComponent(this.parent.getPhoneValidator());
      }

      @Override
      public TimeSlotStore getTimeSlotStore() {
         return (TimeSlotStore)dagger.internal.Preconditions.checkNotNullFromComponent(this.parent.getTimeSlotStore());
      }

      @Override
      public ProviderSet getProviderSet() {
         return (ProviderSet)dagger.internal.Preconditions.checkNotNullFromComponent(this.parent.getProviderSet());
      }

      @Override
      public SessionRevampInteractor getSessionRevampInteractor() {
         return (SessionRevampInteractor)dagger.internal.Preconditions.checkNotNullFromComponent(this.parent.getSessionRevampInteractor());
      }

      @Override
      public void bindScreen(OrderDetailsFragment orderDetailsFragment) {
         // Until this runs, the fragment's seven injected fields keep their previous values. The
         // component does not store the fragment.
         this.injectMembers(orderDetailsFragment);
      }

      @Override
      public PayNowActions getPayNowActions() {
         // Each call hands the one scoped PayNowPresenter to CatalogFactory, so repeated calls
         // share that presenter.
         return CatalogFactory.provide(this.module, (PayNowPresenter)this.useCases.get());
      }

      @Override
      public PayNowStateSource getPayNowStateSource() {
         // The same scoped PayNowPresenter as getPayNowActions, passed through StateSourceFactory.
         return StateSourceFactory.provide(this.module, (PayNowPresenter)this.useCases.get());
      }

      @Override
      public CheckoutInteractor getCheckoutInteractor() {
         return (CheckoutInteractor)dagger.internal.Preconditions.checkNotNullFromComponent(this.parent.getCheckoutInteractor());
      }

      @Override
      public FeatureCoordinator getPayNowSubscriptionCoordinator() {
         // The four coordinator getters build a new FeatureCoordinator per call, all from the same scoped
         // Cicerone.
         return OrderRepositoryModule.provideOrderRepository(this.screenFactory, (Cicerone)this.httpClient.get());
      }

      @Override
      public RingtonePlayer getRingtonePlayer() {
         return (RingtonePlayer)dagger.internal.Preconditions.checkNotNullFromComponent(this.parent.getRingtonePlayer());
      }

      @Override
      public PayNowService getPayNowService() {
         return (PayNowService)dagger.internal.Preconditions.checkNotNullFromComponent(this.parent.getPayNowService());
      }

      @Override
      public FeatureCoordinator getSelectPayNowPaymentCoordinator() {
         // Goes through OrderSyncModule, which asks for the select-payment coordinator; a null
         // result throws NullPointerException.
         return OrderSyncModule.provideOrderSync(this.screenFactory, (Cicerone)this.httpClient.get());
      }

      @Override
      public app.orders.details.DataProvider getDataProvider() {
         // Fully qualified because the nested DataProvider class in this component would otherwise
         // hide the package-level type of that name.
         return (app.orders.details.DataProvider)dagger.internal.Preconditions.checkNotNullFromComponent(this.parent.getDataProvider());
      }

      @Override
      public FeatureCoordinator getPayNowCoordinator() {
         // Goes through OrderGatewayModule, which asks for the pay-now coordinator.
         return OrderGatewayModule.provideOrderGateway(this.screenFactory, (Cicerone)this.httpClient.get());
      }

      @Override
      public StringResolver getStringResolver() {
         return (StringResolver)dagger.internal.Preconditions.checkNotNullFromComponent(this.parent.getStringResolver());
      }

      @Override
      public FullScreenNotificationShower getFullScreenNotificationShower() {
         return (FullScreenNotificationShower)dagger.internal.Preconditions.checkNotNullFromComponent(this.parent.getFullScreenNotificationShower());
      }

      @Override
      public FeatureCoordinator getPayNowWidgetCoordinator() {
         // Goes through OrderCacheModule, which asks for the pay-now widget coordinator on the
         // same shared Cicerone.
         return OrderCacheModule.provideOrderCache(this.screenFactory, (Cicerone)this.httpClient.get());
      }

      @Override
      public Cicerone getConsumerHandle() {
         // The scoped Cicerone itself, the same instance every coordinator getter passes on.
         return (Cicerone)this.httpClient.get();
      }

      /**
       * Asks the parent for its ErrorHandler on each get and null-checks it; it reaches
       * PresenterProvider through analyticsProvider.
       */
      private static final class AnalyticsProvider
      implements javax.inject.Provider {
         private final OrderDetailsNavigation.ComponentDependencies parent;

         AnalyticsProvider(OrderDetailsNavigation.ComponentDependencies componentDependencies) {
            this.parent = componentDependencies;
         }

         @Override
         public ErrorHandler get() {
            return (ErrorHandler)dagger.internal.Preconditions.checkNotNullFromComponent(this.parent.getErrorHandler());
         }
      }

      /**
       * Supplies the parent's AppStateProvider, null-checked on each get; it reaches
       * PresenterProvider through lookupProvider.
       */
      private static final class LookupProvider
      implements javax.inject.Provider {
         private final OrderDetailsNavigation.ComponentDependencies parent;

         LookupProvider(OrderDetailsNavigation.ComponentDependencies componentDependencies) {
            this.parent = componentDependencies;
         }

         @Override
         public AppStateProvider get() {
            return (AppStateProvider)dagger.internal.Preconditions.checkNotNullFromComponent(this.parent.getAppStateProvider());
         }
      }

      /**
       * Supplies the parent's FullScreenNotificationShower on each get; both ApiRepository and
       * BundleFactory receive it.
       */
      private static final class ViewStateProvider
      implements javax.inject.Provider {
         private final OrderDetailsNavigation.ComponentDependencies parent;

         ViewStateProvider(OrderDetailsNavigation.ComponentDependencies componentDependencies) {
            this.parent = componentDependencies;
         }

         @Override
         public FullScreenNotificationShower get() {
            return (FullScreenNotificationShower)dagger.internal.Preconditions.checkNotNullFromComponent(this.parent.getFullScreenNotificationShower());
         }
      }

      /**
       * Supplies the parent's PayNowService on each get; ApiClientProvider is built on top of it.
       */
      private static final class ConfigProvider
      implements javax.inject.Provider {
         private final OrderDetailsNavigation.ComponentDependencies parent;

         ConfigProvider(OrderDetailsNavigation.ComponentDependencies componentDependencies) {
            this.parent = componentDependencies;
         }

         @Override
         public PayNowService get() {
            return (PayNowService)dagger.internal.Preconditions.checkNotNullFromComponent(this.parent.getPayNowService());
         }
      }

      /**
       * Supplies the parent's OfflineSyncSession on each get, although it shares its simple name
       * with the package-level DataProvider type; it reaches PresenterProvider through
       * sourceProvider.
       */
      private static final class DataProvider
      implements javax.inject.Provider {
         private final OrderDetailsNavigation.ComponentDependencies parent;

         DataProvider(OrderDetailsNavigation.ComponentDependencies componentDependencies) {
            this.parent = componentDependencies;
         }

         @Override
         public OfflineSyncSession get() {
            return (OfflineSyncSession)dagger.internal.Preconditions.checkNotNullFromComponent(this.parent.getOfflineSyncSession());
         }
      }

   }

}
