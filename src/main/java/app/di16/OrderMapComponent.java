/*
 * Builds the object graph for the order map screen around one Order and a parent component.
 * builder returns a factory whose create rejects a null order or parent, then constructs Impl with
 * new OrderMapModule, ApiModule, WidgetComponent and FeatureCoordinators instances. Impl's
 * constructor stores these and then runs initialize, which wires a chain of providers in which
 * later ones take earlier ones as inputs, most of them wrapped with Memoizer.memoize. The getters
 * either forward to the parent component and fail on a null result, or read those local providers.
 * attachView fills an OrderMapFragment with a settings dialog view and the parent's coordinator.
 */
package app.di16;

import app.paynow.di.ApiModule;
import api.ApiRepository;
import api.ApiService;

import area.service.AreaService;

import app.orders2.OrderCoordinatorBridge;

import app.data.cache.CacheStore;

import callbacks.CityChangeSource;
import com.ixbevex.core.model.utils.SchedulerProvider;
import app.callbacks4.ServiceProvider;

import app.cart2.CartContentsInteractor;

import tasks.CheckoutPublicKeyProvider;

import app.injection.session.ApiClientProvider;

import com.ixbevex.coreentity.entity.order.Order;
import com.ixbevex.orders.presentation.map.OrderMapPresenter;

import app.settings.SettingsComponent;

import ru.terrakok.cicerone.Cicerone;

import app.identity.ContentUriHandler;

import com.ixbevex.coreui.presentation.FeatureCoordinator;

import app.orders.listener.CourierPayNowActionHandler;
import app.orders.listener.SettingsDialogView;

import app.api2.Fetcher;
import app.api2.Lookup;
import app.api2.OrderCreator;
import data.RetryPolicy;
import data.RetryPolicyHolder;
import app.api2.Submitter;

import app.datasource.ApiDataSource;

import download.Downloader;

import images.ImageLoader;

import dagger.internal.Preconditions;
import inject.ConstantProvider;
import inject.Memoizer;
import javax.inject.Provider;

import com.ixbevex.paynow.model.interactor.PayNowInteractor;

import java.util.Optional;

import app.driver.DriverLocationService;

import app.crashreporting.Logger;

import di.provider.LoggerBackend;
import di.provider.ModuleProvider;

import com.ixbevex.paynow.utils.PayNowManager;

import data.provider.InfoMessageFactoryProvider;

import app.core.args.Navigator;
import app.core.args.RingtonePlayer;

import app.tracking2.FullScreenNotificationShower;

import com.ixbevex.toyou.android.AppStateProvider;
import com.ixbevex.core.model.interactor.order.OrderInteractor;

import app.order.provider.OrderListMapper;

import com.ixbevex.core.model.data.service.PayNowService;

import app.di.modules.PayNowPresenter;
import app.di.modules.PresenterProvider;
import app.di.modules.RateOrderView;
import app.di.modules.ScreenBinding;

import prefs.Settings;

import flow.MediaModel;

import com.ixbevex.core.model.interactor.session.SessionInteractor;
import schedule.Synchronizer;

import com.ixbevex.core.model.data.locale.LocaleManager;
import interactor.SessionRevampInteractor;

import app.payment5.StateHolder;

import app.subscriptions.SubscriptionsInteractor;

import app.offline.OfflineSyncSession;

import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.PaymentIconProvider;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;

import app.core.viewmodel.ClientProvider;

import app.wallet.service.WalletTopUpService;

import app.more.factory.BundleFactory;
import app.more.factory.ConfigFactory;
import app.more.factory.ImageLoaderFactory;
import app.more.factory.OptionalSearchFactoryBase;
import app.more.factory.OptionalServiceFactory;
import app.more.factory.ProfileFactory;
import widget.RateOrderViewFactory;
import app.more.factory.RepositoryFactory;
import widget.ScreenBindingFactory;
import app.more.factory.SessionClientFactory;
import app.more.factory.SourceFactory;
import app.more.factory.WidgetComponent;
import app.more.factory.WidgetTypeFactory;
import com.ixbevex.orders.ui.map.OrderMapFragment;

public abstract class OrderMapComponent {

  /**
   * One provider of Optional.empty() serves the whole class; initialize hands it to
   * OptionalServiceFactory, so the order list mapper is built from an empty Optional.
   */
  private static final Provider EMPTY_OPTIONAL = ConstantProvider.of(Optional.empty());

  private static Provider emptyOptional() {
    return EMPTY_OPTIONAL;
  }

  /**
   * Each call returns a new Factory that keeps no state, so every create call gets a separate
   * component with its own modules.
   */
  public static OrderMapFeature.Component.Factory builder() {
    return new Factory();
  }

  private static final class Factory implements OrderMapFeature.Component.Factory {
    @Override
    public OrderMapFeature.Component create(Order order,
        OrderMapFeature.ParentComponent parentComponent) {
      // Both checks throw NullPointerException before any wiring, so a component never exists
      // without an order and a parent.
      Preconditions.checkNotNull(order);
      Preconditions.checkNotNull(parentComponent);
      // The argument order (module, API module, widget component, coordinators, parent, order)
      // must match Impl's parameters; the ApiModule is only passed on to initialize and no field
      // keeps it.
      return new Impl(new OrderMapFeature.OrderMapModule(), new ApiModule(), new WidgetComponent(), new FeatureCoordinators(), parentComponent, order);
    }
  }

  /** Wraps each value of the given provider in an {@link Optional}. */
  private static final class OptionalProvider implements Provider {
    /**
     * Consulted on every get and never cached, so each call wraps whatever value the wrapped
     * provider yields at that moment.
     */
    private final Provider provider;

    private OptionalProvider(Provider provider) {
      // The null check runs at construction, so a missing provider fails while initialize runs
      // rather than on first use.
      this.provider = (Provider) Preconditions.checkNotNull(provider);
    }

    private static Provider create(Provider provider) {
      return new OptionalProvider(provider);
    }

    @Override
    public Optional get() {
      // Optional.of throws NullPointerException when the wrapped provider returns null; it never
      // produces an empty Optional.
      return Optional.of(provider.get());
    }
  }

  /**
   * Holds the graph for one order. Fields set in the constructor never change, while the Provider
   * fields stay null until initialize assigns them, so no getter may be reached from inside the
   * constructor before that call returns.
   */
  private static final class Impl extends OrderMapFeature.Component {
    private final Impl self;

    private final OrderMapFeature.OrderMapModule orderMapModule;

    /**
     * Source for most getters and for the five nested providers; each value taken from it passes a
     * null check before use.
     */
    private final OrderMapFeature.ParentComponent parentComponent;

    /**
     * Passed to the four coordinator factories together with the consumer handle.
     */
    private final FeatureCoordinators coordinators;

    /**
     * Used again at call time by settingsDialogView, getScreenBinding and getRateOrderView,
     * besides its use in initialize.
     */
    private final WidgetComponent widgetComponent;

    /**
     * The order given at creation; getPresenter passes it to every OrderMapPresenter it builds.
     */
    private final Order order;

    /**
     * Assigned near the end of initialize because its factory needs only the widget component;
     * read by getStateHolder and courierPayNowActionHandler.
     */
    private Provider stateHolderProvider;

    /**
     * Its value becomes the PayNowManager argument in getPresenter; it is built from the widget
     * component and bundleProvider.
     */
    private Provider imageLoaderProvider;

    /**
     * Backs getPayNowInteractor and is an input to loggerBackendProvider, so initialize creates it
     * first.
     */
    private Provider apiServiceProvider;

    private Provider fullScreenNotificationShowerProvider;

    /**
     * Built from the OrderMapModule and shared as an input by loggerBackendProvider and
     * bundleProvider.
     */
    private Provider cartProvider;

    private Provider loggerBackendProvider;

    /**
     * Yields the Cicerone that getConsumerHandle returns and that all four coordinator getters
     * pass to their factories.
     */
    private Provider consumerHandleProvider;

    private Provider payNowServiceProvider;

    private Provider apiClientProvider;

    /**
     * Built from the widget component and apiClientProvider; an input to both bundleProvider and
     * presenterProvider.
     */
    private Provider configProvider;

    private Provider emptyOptionalProvider;

    /**
     * Built from the widget component and the empty-optional provider; read by getOrderListMapper
     * and fed into bundleProvider and presenterProvider.
     */
    private Provider orderListMapperProvider;

    /**
     * A central input: bundleProvider feeds both presenterProvider and imageLoaderProvider.
     */
    private Provider bundleProvider;

    private Provider offlineSyncSessionProvider;

    private Provider appStateProviderProvider;

    private Provider errorHandlerProvider;

    /**
     * Comes from SourceFactory; used by repositoryProvider and by every handler that
     * courierPayNowActionHandler builds.
     */
    private Provider mediaModelProvider;

    /**
     * Built on mediaModelProvider and passed to presenterProvider.
     */
    private Provider repositoryProvider;

    private Provider widgetTypeFactoryProvider;

    /**
     * Wraps widgetTypeFactoryProvider so that ProfileFactory receives each widget type inside an
     * Optional; a null widget type fails there.
     */
    private Provider lazyWidgetTypeProvider;

    /**
     * Not wrapped with Memoizer.memoize, unlike presenterProvider, which consumes it.
     */
    private Provider profileFactoryProvider;

    /**
     * Feeds both getScreenBinding and getRateOrderView, each of which casts its value to
     * PayNowPresenter.
     */
    private Provider presenterProvider;

    private Impl(OrderMapFeature.OrderMapModule orderMapModuleParam, ApiModule apiModuleParam,
        WidgetComponent widgetComponentParam, FeatureCoordinators coordinatorsParam,
        OrderMapFeature.ParentComponent parentComponentParam, Order orderParam) {
      this.self = this;
      this.parentComponent = parentComponentParam;
      this.coordinators = coordinatorsParam;
      this.widgetComponent = widgetComponentParam;
      this.orderMapModule = orderMapModuleParam;
      this.order = orderParam;
      // Runs after the fields are set and works from the parameters; the ApiModule is available
      // only there.
      initialize(orderMapModuleParam, apiModuleParam, widgetComponentParam, coordinatorsParam, parentComponentParam, orderParam);
    }

    /**
     * Builds a new view on each call from the widget component, the widget type wrapped by
     * Optional.of, and a newly built CourierPayNowActionHandler; only injectMembers calls it.
     */
    private SettingsDialogView settingsDialogView() {
      return OptionalSearchFactoryBase.provide(widgetComponent, Optional.of(WidgetTypeFactory.provide(widgetComponent)), courierPayNowActionHandler());
    }

    /**
     * Each call creates a new handler from the state holder, the media model, the parent's
     * StringResolver and a new settings dialog listener; a null StringResolver from the parent
     * throws NullPointerException here.
     */
    private CourierPayNowActionHandler courierPayNowActionHandler() {
      return new CourierPayNowActionHandler((StateHolder) stateHolderProvider.get(), (MediaModel) mediaModelProvider.get(), (StringResolver) Preconditions.checkNotNullFromComponent(parentComponent.getStringResolver()), settingsDialogListener());
    }

    /**
     * Creates the listener from the OrderMapModule and a new OrderCoordinatorBridge that wraps the
     * parent's coordinator.
     */
    private SettingsDialogView.Listener settingsDialogListener() {
      return ViewStateProvision.provide(orderMapModule, orderCoordinatorBridge());
    }

    /**
     * Order matters here: each create call receives the current value of provider fields, not a
     * later lookup, so every field it uses must already be assigned. For example,
     * loggerBackendProvider needs apiServiceProvider, fullScreenNotificationShowerProvider and
     * cartProvider from the three lines above it; moving it first would hand it nulls.
     */
    private void initialize(final OrderMapFeature.OrderMapModule orderMapModuleParam,
        final ApiModule apiModuleParam, final WidgetComponent widgetComponentParam,
        final FeatureCoordinators coordinatorsParam, final OrderMapFeature.ParentComponent parentComponentParam,
        final Order orderParam) {
      this.apiServiceProvider = Memoizer.memoize(ApiService.create(apiModuleParam, ModuleProvider.create()));
      // Parent-backed providers like this one are not wrapped with Memoizer.memoize, so each get
      // asks the parent again.
      this.fullScreenNotificationShowerProvider = new FullScreenNotificationShowerProvider(parentComponentParam);
      this.cartProvider = Memoizer.memoize(CartProvider.create(orderMapModuleParam));
      this.loggerBackendProvider = Memoizer.memoize(ApiRepository.create(apiModuleParam, apiServiceProvider, fullScreenNotificationShowerProvider, cartProvider));
      this.consumerHandleProvider = Memoizer.memoize(ClientProvider.create(coordinatorsParam));
      this.payNowServiceProvider = new PayNowServiceProvider(parentComponentParam);
      // Derives the API client from the parent's PayNowService; left unwrapped, it feeds
      // configProvider.
      this.apiClientProvider = ApiClientProvider.create(payNowServiceProvider);
      this.configProvider = Memoizer.memoize(ConfigFactory.create(widgetComponentParam, apiClientProvider));
      this.emptyOptionalProvider = emptyOptional();
      this.orderListMapperProvider = Memoizer.memoize(OptionalServiceFactory.create(widgetComponentParam, emptyOptionalProvider));
      // The bundle depends on config, cart, order list mapper and notification shower, so all four
      // must already be set.
      this.bundleProvider = Memoizer.memoize(BundleFactory.create(widgetComponentParam, configProvider, cartProvider, orderListMapperProvider, fullScreenNotificationShowerProvider));
      this.offlineSyncSessionProvider = new OfflineSyncSessionProvider(parentComponentParam);
      this.appStateProviderProvider = new AppStateProviderProvider(parentComponentParam);
      this.errorHandlerProvider = new ErrorHandlerProvider(parentComponentParam);
      this.mediaModelProvider = Memoizer.memoize(SourceFactory.create(widgetComponentParam));
      this.repositoryProvider = Memoizer.memoize(RepositoryFactory.create(widgetComponentParam, mediaModelProvider));
      // settingsDialogView calls WidgetTypeFactory.provide itself and does not use this provider;
      // only OptionalProvider does.
      this.widgetTypeFactoryProvider = WidgetTypeFactory.create(widgetComponentParam);
      this.lazyWidgetTypeProvider = OptionalProvider.create(widgetTypeFactoryProvider);
      this.profileFactoryProvider = ProfileFactory.create(widgetComponentParam, consumerHandleProvider, lazyWidgetTypeProvider);
      // The profileFactoryProvider field is cast to ProfileFactory because this create method
      // takes that type; it holds the value ProfileFactory.create returned above.
      this.presenterProvider = Memoizer.memoize(PresenterProvider.create(bundleProvider, offlineSyncSessionProvider, appStateProviderProvider, configProvider, errorHandlerProvider, repositoryProvider, orderListMapperProvider, (ProfileFactory) profileFactoryProvider));
      // stateHolderProvider and imageLoaderProvider come last; of the two, only
      // imageLoaderProvider needs an earlier field, bundleProvider.
      this.stateHolderProvider = Memoizer.memoize(SessionClientFactory.create(widgetComponentParam));
      this.imageLoaderProvider = Memoizer.memoize(ImageLoaderFactory.create(widgetComponentParam, bundleProvider));
    }

    /**
     * Sets the two members in this order and returns the same instance; the settings dialog view
     * is built new on each call, while the coordinator comes from the parent and must be non-null.
     */
    private OrderMapFragment injectMembers(OrderMapFragment instance) {
      PresenterInjector.injectSettingsDialogView(instance, settingsDialogView());
      PresenterInjector.injectCoordinator(instance, (FeatureCoordinator) Preconditions.checkNotNullFromComponent(parentComponent.getCoordinator()));
      return instance;
    }

    /**
     * Each call wraps the parent's coordinator in a new bridge; a null coordinator throws
     * NullPointerException.
     */
    private OrderCoordinatorBridge orderCoordinatorBridge() {
      return new OrderCoordinatorBridge((FeatureCoordinator) Preconditions.checkNotNullFromComponent(parentComponent.getCoordinator()));
    }

    @Override
    public PayNowService getPayNowService() {
      // Like most getters here, it forwards to the parent, and checkNotNullFromComponent throws
      // NullPointerException when the parent returns null instead of passing null on.
      return (PayNowService) Preconditions.checkNotNullFromComponent(parentComponent.getPayNowService());
    }

    @Override
    public CacheStore getCacheStore() {
      return (CacheStore) Preconditions.checkNotNullFromComponent(parentComponent.getCacheStore());
    }

    @Override
    public Navigator getNavigator() {
      return (Navigator) Preconditions.checkNotNullFromComponent(parentComponent.getNavigator());
    }

    @Override
    public InfoMessageFactoryProvider getInfoMessageFactoryProvider() {
      return (InfoMessageFactoryProvider) Preconditions.checkNotNullFromComponent(parentComponent.getInfoMessageFactoryProvider());
    }

    @Override
    public PaymentIconProvider getPaymentIconProvider() {
      return (PaymentIconProvider) Preconditions.checkNotNullFromComponent(parentComponent.getPaymentIconProvider());
    }

    @Override
    public DriverLocationService getDriverLocationService() {
      // Comes only from the parent; no local provider in initialize builds a driver location
      // service.
      return (DriverLocationService) Preconditions.checkNotNullFromComponent(parentComponent.getDriverLocationService());
    }

    @Override
    public OrderListMapper getOrderListMapper() {
      // Served from the local provider, not the parent: the mapper built from the widget component
      // and an empty Optional.
      return (OrderListMapper) orderListMapperProvider.get();
    }

    @Override
    public OrderInteractor getOrderInteractor() {
      // getPresenter reads the same parent method for each presenter it creates.
      return (OrderInteractor) Preconditions.checkNotNullFromComponent(parentComponent.getOrderInteractor());
    }

    @Override
    public Fetcher getFetcher() {
      return (Fetcher) Preconditions.checkNotNullFromComponent(parentComponent.getFetcher());
    }

    @Override
    public Submitter getSubmitter() {
      return (Submitter) Preconditions.checkNotNullFromComponent(parentComponent.getSubmitter());
    }

    @Override
    public DateFormatter getMapDateFormatter() {
      return (DateFormatter) Preconditions.checkNotNullFromComponent(parentComponent.getDateFormatter());
    }

    @Override
    public OrderCreator getOrderCreator() {
      return (OrderCreator) Preconditions.checkNotNullFromComponent(parentComponent.getOrderCreator());
    }

    @Override
    public Lookup getLookup() {
      return (Lookup) Preconditions.checkNotNullFromComponent(parentComponent.getLookup());
    }

    @Override
    public SubscriptionsInteractor getSubscriptionsInteractor() {
      return (SubscriptionsInteractor) Preconditions.checkNotNullFromComponent(parentComponent.getSubscriptionsInteractor());
    }

    @Override
    public AreaService getAreaService() {
      return (AreaService) Preconditions.checkNotNullFromComponent(parentComponent.getAreaService());
    }

    @Override
    public PayNowInteractor getPayNowInteractor() {
      // Returns the ApiService provider's value cast to PayNowInteractor; the same provider also
      // feeds loggerBackendProvider.
      return (PayNowInteractor) apiServiceProvider.get();
    }

    @Override
    public ErrorHandler getErrorHandler() {
      // Same parent value that errorHandlerProvider supplies to presenterProvider; this getter
      // reads it directly.
      return (ErrorHandler) Preconditions.checkNotNullFromComponent(parentComponent.getErrorHandler());
    }

    @Override
    public ScreenBinding getScreenBinding() {
      // Builds a new binding per call from the widget component and presenterProvider's value;
      // getRateOrderView uses the same presenter provider.
      return ScreenBindingFactory.provide(widgetComponent, (PayNowPresenter) presenterProvider.get());
    }

    @Override
    public DateFormatter getDateFormatter() {
      // Returns the same parent DateFormatter as getMapDateFormatter; the two getters differ only
      // in name.
      return (DateFormatter) Preconditions.checkNotNullFromComponent(parentComponent.getDateFormatter());
    }

    @Override
    public StateHolder getStateHolder() {
      // Reads the provider assigned near the end of initialize, which courierPayNowActionHandler
      // also uses.
      return (StateHolder) stateHolderProvider.get();
    }

    @Override
    public FeatureCoordinator getMainCoordinator() {
      // The four coordinator getters pass the same consumer handle provider, together with the
      // FeatureCoordinators object, to different factories: main, fragment, dialog and order.
      return MainCoordinatorFactory.provide(coordinators, (Cicerone) consumerHandleProvider.get());
    }

    @Override
    public RateOrderView getRateOrderView() {
      return RateOrderViewFactory.provide(widgetComponent, (PayNowPresenter) presenterProvider.get());
    }

    @Override
    public StringResolver getStringResolver() {
      // Same parent StringResolver that courierPayNowActionHandler passes to each handler.
      return (StringResolver) Preconditions.checkNotNullFromComponent(parentComponent.getStringResolver());
    }

    @Override
    public OfflineSyncSession getOfflineSyncSession() {
      // Same parent source that offlineSyncSessionProvider reads and that getPresenter passes to
      // each presenter.
      return (OfflineSyncSession) Preconditions.checkNotNullFromComponent(parentComponent.getOfflineSyncSession());
    }

    @Override
    public LocaleManager getLocaleSettings() {
      return (LocaleManager) Preconditions.checkNotNullFromComponent(parentComponent.getLocaleSettings());
    }

    @Override
    public SessionInteractor getSessionInteractor() {
      return (SessionInteractor) Preconditions.checkNotNullFromComponent(parentComponent.getSessionInteractor());
    }

    @Override
    public FeatureCoordinator getFragmentCoordinator() {
      return FragmentCoordinatorFactory.provide(coordinators, (Cicerone) consumerHandleProvider.get());
    }

    @Override
    public Settings getSettings() {
      return (Settings) Preconditions.checkNotNullFromComponent(parentComponent.getSettings());
    }

    @Override
    public SchedulerProvider getSchedulerProvider() {
      return (SchedulerProvider) Preconditions.checkNotNullFromComponent(parentComponent.getSchedulerProvider());
    }

    @Override
    public CityChangeSource getCityChangeSource() {
      return (CityChangeSource) Preconditions.checkNotNullFromComponent(parentComponent.getCityChangeSource());
    }

    @Override
    public Logger getLogger() {
      // The parent's Logger also goes to each OrderMapPresenter through getPresenter.
      return (Logger) Preconditions.checkNotNullFromComponent(parentComponent.getLogger());
    }

    @Override
    public WalletTopUpService getWalletTopUpService() {
      return (WalletTopUpService) Preconditions.checkNotNullFromComponent(parentComponent.getWalletTopUpService());
    }

    @Override
    public Synchronizer getSynchronizer() {
      return (Synchronizer) Preconditions.checkNotNullFromComponent(parentComponent.getSynchronizer());
    }

    @Override
    public CartContentsInteractor getCartContentsInteractor() {
      return (CartContentsInteractor) Preconditions.checkNotNullFromComponent(parentComponent.getCartContentsInteractor());
    }

    @Override
    public SettingsComponent getSettingsComponent() {
      return (SettingsComponent) Preconditions.checkNotNullFromComponent(parentComponent.getSettingsComponent());
    }

    @Override
    public ServiceProvider getServiceProvider() {
      return (ServiceProvider) Preconditions.checkNotNullFromComponent(parentComponent.getServiceProvider());
    }

    @Override
    public ContentUriHandler getContentUriHandler() {
      return (ContentUriHandler) Preconditions.checkNotNullFromComponent(parentComponent.getContentUriHandler());
    }

    @Override
    public SessionRevampInteractor getSessionRevampInteractor() {
      return (SessionRevampInteractor) Preconditions.checkNotNullFromComponent(parentComponent.getSessionRevampInteractor());
    }

    @Override
    public PaymentPartFormatter getPaymentPartFormatter() {
      return (PaymentPartFormatter) Preconditions.checkNotNullFromComponent(parentComponent.getPaymentPartFormatter());
    }

    @Override
    public ImageLoader getImageLoader() {
      // Returns the parent's ImageLoader, which is unrelated to imageLoaderProvider, whose value
      // is used as a PayNowManager.
      return (ImageLoader) Preconditions.checkNotNullFromComponent(parentComponent.getImageLoader());
    }

    @Override
    public CheckoutPublicKeyProvider getCheckoutPublicKeyProvider() {
      return (CheckoutPublicKeyProvider) Preconditions.checkNotNullFromComponent(parentComponent.getCheckoutPublicKeyProvider());
    }

    @Override
    public Cicerone getConsumerHandle() {
      // Exposes the same provider value that the coordinator getters hand to their factories.
      return (Cicerone) consumerHandleProvider.get();
    }

    @Override
    public ApiDataSource getApiDataSource() {
      return (ApiDataSource) Preconditions.checkNotNullFromComponent(parentComponent.getApiDataSource());
    }

    @Override
    public OrderMapPresenter getPresenter() {
      // Builds a new presenter on every call for the stored order; every dependency except the
      // PayNowManager, taken from imageLoaderProvider, comes from the parent, and each null throws
      // NullPointerException before construction.
      return new OrderMapPresenter(order, (OrderInteractor) Preconditions.checkNotNullFromComponent(parentComponent.getOrderInteractor()), (OfflineSyncSession) Preconditions.checkNotNullFromComponent(parentComponent.getOfflineSyncSession()), (PayNowService) Preconditions.checkNotNullFromComponent(parentComponent.getPayNowService()), (PayNowManager) imageLoaderProvider.get(), (Logger) Preconditions.checkNotNullFromComponent(parentComponent.getLogger()), (FeatureCoordinator) Preconditions.checkNotNullFromComponent(parentComponent.getCoordinator()));
    }

    @Override
    public FullScreenNotificationShower getFullScreenNotificationShower() {
      // Reads the same parent method as fullScreenNotificationShowerProvider, which feeds
      // loggerBackendProvider and bundleProvider.
      return (FullScreenNotificationShower) Preconditions.checkNotNullFromComponent(parentComponent.getFullScreenNotificationShower());
    }

    @Override
    public FeatureCoordinator getDialogCoordinator() {
      return DialogCoordinatorFactory.provide(coordinators, (Cicerone) consumerHandleProvider.get());
    }

    @Override
    public void attachView(OrderMapFragment fragment) {
      // Ignores the fragment that injectMembers returns, since injection changes the given
      // fragment in place.
      injectMembers(fragment);
    }

    @Override
    public RingtonePlayer getRingtonePlayer() {
      return (RingtonePlayer) Preconditions.checkNotNullFromComponent(parentComponent.getRingtonePlayer());
    }

    @Override
    public LoggerBackend getLoggerBackend() {
      // Comes from loggerBackendProvider, which initialize builds through ApiRepository from the
      // API service, notification shower and cart providers.
      return (LoggerBackend) loggerBackendProvider.get();
    }

    @Override
    public RetryPolicyHolder getRetryPolicyHolder() {
      return (RetryPolicyHolder) Preconditions.checkNotNullFromComponent(parentComponent.getRetryPolicyHolder());
    }

    @Override
    public FeatureCoordinator getOrderCoordinator() {
      return OrderCoordinatorFactory.provide(coordinators, (Cicerone) consumerHandleProvider.get());
    }

    @Override
    public Downloader getDownloader() {
      return (Downloader) Preconditions.checkNotNullFromComponent(parentComponent.getDownloader());
    }

    @Override
    public RetryPolicy getRetryPolicy() {
      return (RetryPolicy) Preconditions.checkNotNullFromComponent(parentComponent.getRetryPolicy());
    }

    /**
     * Each of the five nested providers holds the parent and queries it again on every get,
     * failing with NullPointerException on a null result; they let parent values enter the
     * provider chains built in initialize.
     */
    private static final class FullScreenNotificationShowerProvider implements Provider {
      private final OrderMapFeature.ParentComponent parentComponent;

      FullScreenNotificationShowerProvider(OrderMapFeature.ParentComponent parentComponentParam) {
        this.parentComponent = parentComponentParam;
      }

      @Override
      public FullScreenNotificationShower get() {
        return (FullScreenNotificationShower) Preconditions.checkNotNullFromComponent(parentComponent.getFullScreenNotificationShower());
      }
    }

    /**
     * Feeds apiClientProvider, so the client is derived from whatever PayNowService the parent
     * holds at each get.
     */
    private static final class PayNowServiceProvider implements Provider {
      private final OrderMapFeature.ParentComponent parentComponent;

      PayNowServiceProvider(OrderMapFeature.ParentComponent parentComponentParam) {
        this.parentComponent = parentComponentParam;
      }

      @Override
      public PayNowService get() {
        return (PayNowService) Preconditions.checkNotNullFromComponent(parentComponent.getPayNowService());
      }
    }

    /**
     * Feeds presenterProvider together with the app state and error handler providers below.
     */
    private static final class OfflineSyncSessionProvider implements Provider {
      private final OrderMapFeature.ParentComponent parentComponent;

      OfflineSyncSessionProvider(OrderMapFeature.ParentComponent parentComponentParam) {
        this.parentComponent = parentComponentParam;
      }

      @Override
      public OfflineSyncSession get() {
        return (OfflineSyncSession) Preconditions.checkNotNullFromComponent(parentComponent.getOfflineSyncSession());
      }
    }

    private static final class AppStateProviderProvider implements Provider {
      private final OrderMapFeature.ParentComponent parentComponent;

      AppStateProviderProvider(OrderMapFeature.ParentComponent parentComponentParam) {
        this.parentComponent = parentComponentParam;
      }

      @Override
      public AppStateProvider get() {
        return (AppStateProvider) Preconditions.checkNotNullFromComponent(parentComponent.getAppStateProvider());
      }
    }

    private static final class ErrorHandlerProvider implements Provider {
      private final OrderMapFeature.ParentComponent parentComponent;

      ErrorHandlerProvider(OrderMapFeature.ParentComponent parentComponentParam) {
        this.parentComponent = parentComponentParam;
      }

      @Override
      public ErrorHandler get() {
        return (ErrorHandler) Preconditions.checkNotNullFromComponent(parentComponent.getErrorHandler());
      }
    }
  }
}
