package app.cart.component;

import app.tracking2.FullScreenNotificationShower;
import app.analytics.AnalyticsReporter;
import app.api2.Fetcher;
import app.api.Loader;
import app.api2.Lookup;
import app.api2.Mutator;
import app.api2.OrderCreator;
import app.api2.Submitter;
import area.service.AreaService;
import app.callbacks4.AreaValidator;
import app.callbacks4.FlagSource;
import app.callbacks4.PhoneValidator;
import app.callbacks4.ProviderSet;
import app.callbacks4.ResultListener;
import app.callbacks4.ServiceProvider;
import app.cart.contents.CartContentsInteractor;
import app.chat.state.ValueStream;
import app.checkout.CheckoutPublicKeyProvider;
import app.core.args.KeyboardStatusRelay;
import app.core.args.Navigator;
import app.core.args.RingtonePlayer;
import app.core.coordinator.Coordinator;
import app.core.viewmodel.ClientProvider;
import app.crashreporting.Logger;
import data.provider.InfoMessageFactoryProvider;
import app.delivery.DeliveryZoneProvider;
import app.authorization.BindingInjector;
import app.authorization.DeliverToAddressCheckoutFragment;
import app.identity.ContentUriHandler;
import app.images.ImageLoader;
import app.locale.LocaleSettings;
import app.loyalty.LoyaltyInfoCache;
import app.messaging.ConsumerHandle;
import app.navigation.Router;
import app.notifications.NotificationSettingsSource;
import app.offline.OfflineSyncSession;
import app.order.AppStateProvider;
import app.order.OrderInteractor;
import app.orderparams.OrderParamsProvider;
import app.paylater.banner.CacheStore;
import app.payment.GeoLocationProvider;
import app.payment.PayNowService;
import app.permissions.PermissionRequester;
import app.places.PlacesRepository;
import app.reactive.ValueObservable;
import cart.recommendation2.DeliveryLocationsInteractor;
import app.recommendation.RecommendationFormatter;
import app.recommendation.UserPreferences;
import schedule.Synchronizer;
import schedule.TimeSlotProvider;
import app.search.SearchInteractor;
import app.session.SessionInteractor;
import app.session.SessionRevampInteractor;
import app.settings.SettingsComponent;
import app.subscriptions.SubscriptionsInteractor;
import app.time.SystemTimeInteractor;
import app.tracking.TrackingAnalytics;
import app.ui.DateFormatter;
import app.ui.ErrorHandler;
import app.ui.PaymentIconProvider;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;
import app.wallet.service.WalletTopUpService;
import java.util.Locale;

/**
 * Entry point for building the app component. Callers go through builder() and never see the
 * implementation class.
 */
public abstract class AppComponentFactory {

  /**
   * Each call returns a new builder, and each builder creates a new component.
   */
  public static CategoryDetails.AppComponentBase.Factory builder() {
    return new ComponentBuilder();
  }

  private static final class ComponentBuilder implements CategoryDetails.AppComponentBase.Factory {

    @Override
    public CategoryDetails.AppComponentBase create(CategoryDetails.AppModule module) {
      RA.g_2.b(module);
      return new AppComponentImpl(new CategoryDetails.NetworkModule(), new ActivityModule(), module);
    }
  }

  /**
   * Most getters forward to appModule each time they are called. The consumer handle, order params
   * and value stream come from providers set up once in initialize.
   */
  private static final class AppComponentImpl extends CategoryDetails.AppComponentBase {
    private RA.h_2 consumerHandleProvider;
    private RA.h_2 orderParamsProvider;
    private RA.h_2 valueStreamProvider;
    /**
     * Refers to this instance.
     */
    private final AppComponentImpl self = this;
    private final CategoryDetails.AppModule appModule;
    private final ActivityModule activityModule;

    /**
     * The fields must be assigned before initialize runs, and the network module is used only
     * inside initialize.
     */
    private AppComponentImpl(CategoryDetails.NetworkModule networkModuleParam, ActivityModule activityModuleParam, CategoryDetails.AppModule appModuleParam) {
      this.appModule = appModuleParam;
      this.activityModule = activityModuleParam;
      initialize(networkModuleParam, activityModuleParam, appModuleParam);
    }

    /**
     * Each provider is wrapped by RA.c_2.d once here, and every later getter reads through these
     * fields.
     */
    private void initialize(final CategoryDetails.NetworkModule networkModuleParam, final ActivityModule activityModuleParam, final CategoryDetails.AppModule appModuleParam) {
      this.consumerHandleProvider = RA.c_2.d(ClientProvider.of(activityModuleParam));
      this.orderParamsProvider = RA.c_2.d(OrderParamsProviderFactory.create(networkModuleParam));
      this.valueStreamProvider = RA.c_2.d(ValueStreamFactory.create(networkModuleParam));
    }

    /**
     * Sets the fragment's coordinator, value stream, order params provider and date formatter. The
     * value stream comes from valueStreamProvider, not from appModule.getValueStream().
     */
    private DeliverToAddressCheckoutFragment injectDeliverToAddressCheckoutFragment(DeliverToAddressCheckoutFragment instance) {
      BindingInjector.setCoordinator(instance, (Coordinator) RA.g_2.d(appModule.getParentCoordinator()));
      BindingInjector.setValueStream(instance, (ValueStream) valueStreamProvider.get());
      BindingInjector.setOrderParamsProvider(instance, (OrderParamsProvider) orderParamsProvider.get());
      BindingInjector.setDateFormatter(instance, (DateFormatter) RA.g_2.d(appModule.getDateFormatter()));
      return instance;
    }

    @Override
    public PayNowService getPayNowService() {
      return (PayNowService) RA.g_2.d(appModule.getPayNowService());
    }

    @Override
    public UserPreferences getUserPreferences() {
      return (UserPreferences) RA.g_2.d(appModule.getUserPreferences());
    }

    @Override
    public CacheStore getCacheStore() {
      return (CacheStore) RA.g_2.d(appModule.getCacheStore());
    }

    @Override
    public ValueStream getValueStream() {
      // This comes from appModule. getCityChangeStream returns the ValueStream from
      // valueStreamProvider, so the two can be different objects.
      return (ValueStream) RA.g_2.d(appModule.getValueStream());
    }

    @Override
    public OrderParamsProvider getOrderParamsProvider() {
      return (OrderParamsProvider) orderParamsProvider.get();
    }

    /**
     * Builds a new coordinator on every call, but always with the handle from
     * consumerHandleProvider.
     */
    @Override
    public Coordinator getCartCoordinator() {
      return CartCoordinatorFactory.provide(activityModule, (ConsumerHandle) consumerHandleProvider.get());
    }

    @Override
    public Navigator getNavigator() {
      return (Navigator) RA.g_2.d(appModule.getNavigator());
    }

    @Override
    public InfoMessageFactoryProvider getInfoMessageFactoryProvider() {
      return (InfoMessageFactoryProvider) RA.g_2.d(appModule.getInfoMessageFactoryProvider());
    }

    @Override
    public PaymentIconProvider getPaymentIconProvider() {
      return (PaymentIconProvider) RA.g_2.d(appModule.getPaymentIconProvider());
    }

    @Override
    public OrderInteractor getOrderInteractor() {
      return (OrderInteractor) RA.g_2.d(appModule.getOrderInteractor());
    }

    @Override
    public Fetcher getFetcher() {
      return (Fetcher) RA.g_2.d(appModule.getFetcher());
    }

    @Override
    public Submitter getSubmitter() {
      return (Submitter) RA.g_2.d(appModule.getSubmitter());
    }

    @Override
    public RecommendationFormatter getRecommendationFormatter() {
      return (RecommendationFormatter) RA.g_2.d(appModule.getRecommendationFormatter());
    }

    @Override
    public OrderCreator getOrderCreator() {
      return (OrderCreator) RA.g_2.d(appModule.getOrderCreator());
    }

    @Override
    public Lookup getLookup() {
      return (Lookup) RA.g_2.d(appModule.getLookup());
    }

    @Override
    public SubscriptionsInteractor getSubscriptionsInteractor() {
      return (SubscriptionsInteractor) RA.g_2.d(appModule.getSubscriptionsInteractor());
    }

    @Override
    public AppStateProvider getAppStateProvider() {
      return (AppStateProvider) RA.g_2.d(appModule.getAppStateProvider());
    }

    /**
     * The overriding name differs from the appModule getter it forwards to.
     */
    @Override
    public AnalyticsReporter getScreenAnalyticsReporter() {
      return (AnalyticsReporter) RA.g_2.d(appModule.getAnalyticsReporter());
    }

    @Override
    public DeliveryLocationsInteractor getDeliveryLocationsInteractor() {
      return (DeliveryLocationsInteractor) RA.g_2.d(appModule.getDeliveryLocationsInteractor());
    }

    @Override
    public AreaService getAreaService() {
      return (AreaService) RA.g_2.d(appModule.getAreaService());
    }

    @Override
    public FlagSource getFlagSource() {
      return (FlagSource) RA.g_2.d(appModule.getFlagSource());
    }

    @Override
    public SearchInteractor getSearchInteractor() {
      return (SearchInteractor) RA.g_2.d(appModule.getSearchInteractor());
    }

    /**
     * Overrides getCurrentLocale and forwards to appModule.getLocale.
     */
    @Override
    public Locale getCurrentLocale() {
      return (Locale) RA.g_2.d(appModule.getLocale());
    }

    @Override
    public ResultListener getResultListener() {
      return (ResultListener) RA.g_2.d(appModule.getResultListener());
    }

    @Override
    public ValueObservable getValueObservable() {
      return (ValueObservable) RA.g_2.d(appModule.getValueObservable());
    }

    @Override
    public AreaValidator getAreaValidator() {
      return (AreaValidator) RA.g_2.d(appModule.getAreaValidator());
    }

    @Override
    public PermissionRequester getPermissionRequester() {
      return (PermissionRequester) RA.g_2.d(appModule.getPermissionRequester());
    }

    /**
     * Like getCartCoordinator, this builds a new coordinator on each call from the shared handle.
     */
    @Override
    public Coordinator getWorkerCoordinator() {
      return WorkerCoordinatorFactory.provide(activityModule, (ConsumerHandle) consumerHandleProvider.get());
    }

    @Override
    public PlacesRepository getPlacesRepository() {
      return (PlacesRepository) RA.g_2.d(appModule.getPlacesRepository());
    }

    @Override
    public KeyboardStatusRelay getKeyboardStatusRelay() {
      return (KeyboardStatusRelay) RA.g_2.d(appModule.getKeyboardStatusRelay());
    }

    @Override
    public ErrorHandler getErrorHandler() {
      return (ErrorHandler) RA.g_2.d(appModule.getErrorHandler());
    }

    @Override
    public GeoLocationProvider getGeoLocationProvider() {
      return (GeoLocationProvider) RA.g_2.d(appModule.getGeoLocationProvider());
    }

    @Override
    public DateFormatter getDateFormatter() {
      return (DateFormatter) RA.g_2.d(appModule.getDateFormatter());
    }

    @Override
    public StringResolver getStringResolver() {
      return (StringResolver) RA.g_2.d(appModule.getStringResolver());
    }

    @Override
    public OfflineSyncSession getOfflineSyncSession() {
      return (OfflineSyncSession) RA.g_2.d(appModule.getOfflineSyncSession());
    }

    @Override
    public SessionInteractor getSessionInteractor() {
      return (SessionInteractor) RA.g_2.d(appModule.getSessionInteractor());
    }

    @Override
    public TimeSlotProvider getTimeSlotProvider() {
      return (TimeSlotProvider) RA.g_2.d(appModule.getTimeSlotProvider());
    }

    @Override
    public LocaleSettings getLocaleSettings() {
      return (LocaleSettings) RA.g_2.d(appModule.getLocaleSettings());
    }

    @Override
    public ProviderSet getProviderSet() {
      return (ProviderSet) RA.g_2.d(appModule.getProviderSet());
    }

    @Override
    public PhoneValidator getPhoneValidator() {
      return (PhoneValidator) RA.g_2.d(appModule.getPhoneValidator());
    }

    @Override
    public NotificationSettingsSource getNotificationSettingsSource() {
      return (NotificationSettingsSource) RA.g_2.d(appModule.getNotificationSettingsSource());
    }

    /**
     * Builds a new coordinator on each call from the shared handle.
     */
    @Override
    public Coordinator getBannerCoordinator() {
      return BannerCoordinatorFactory.provide(activityModule, (ConsumerHandle) consumerHandleProvider.get());
    }

    @Override
    public Logger getLogger() {
      return (Logger) RA.g_2.d(appModule.getLogger());
    }

    /**
     * Builds a new coordinator on each call from the shared handle.
     */
    @Override
    public Coordinator getPresenterCoordinator() {
      return PresenterCoordinatorFactory.provide(activityModule, (ConsumerHandle) consumerHandleProvider.get());
    }

    @Override
    public WalletTopUpService getWalletTopUpService() {
      return (WalletTopUpService) RA.g_2.d(appModule.getWalletTopUpService());
    }

    @Override
    public LoyaltyInfoCache getLoyaltyInfoCache() {
      return (LoyaltyInfoCache) RA.g_2.d(appModule.getLoyaltyInfoCache());
    }

    @Override
    public Synchronizer getSynchronizer() {
      return (Synchronizer) RA.g_2.d(appModule.getSynchronizer());
    }

    @Override
    public CartContentsInteractor getCartContentsInteractor() {
      return (CartContentsInteractor) RA.g_2.d(appModule.getCartContentsInteractor());
    }

    @Override
    public SettingsComponent getSettingsComponent() {
      return (SettingsComponent) RA.g_2.d(appModule.getSettingsComponent());
    }

    @Override
    public ServiceProvider getServiceProvider() {
      return (ServiceProvider) RA.g_2.d(appModule.getServiceProvider());
    }

    @Override
    public ContentUriHandler getContentUriHandler() {
      return (ContentUriHandler) RA.g_2.d(appModule.getContentUriHandler());
    }

    @Override
    public SessionRevampInteractor getSessionRevampInteractor() {
      return (SessionRevampInteractor) RA.g_2.d(appModule.getSessionRevampInteractor());
    }

    @Override
    public PaymentPartFormatter getPaymentPartFormatter() {
      return (PaymentPartFormatter) RA.g_2.d(appModule.getPaymentPartFormatter());
    }

    @Override
    public TrackingAnalytics getTrackingAnalytics() {
      return (TrackingAnalytics) RA.g_2.d(appModule.getTrackingAnalytics());
    }

    /**
     * Returns the ValueStream from valueStreamProvider, the same one injected into the checkout
     * fragment.
     */
    @Override
    public ValueStream getCityChangeStream() {
      return (ValueStream) valueStreamProvider.get();
    }

    @Override
    public ImageLoader getImageLoader() {
      return (ImageLoader) RA.g_2.d(appModule.getImageLoader());
    }

    @Override
    public CheckoutPublicKeyProvider getCheckoutPublicKeyProvider() {
      return (CheckoutPublicKeyProvider) RA.g_2.d(appModule.getCheckoutPublicKeyProvider());
    }

    /**
     * This handle is the one passed to every coordinator factory in this class.
     */
    @Override
    public ConsumerHandle getConsumerHandle() {
      return (ConsumerHandle) consumerHandleProvider.get();
    }

    @Override
    public DeliveryZoneProvider getDeliveryZoneProvider() {
      return (DeliveryZoneProvider) RA.g_2.d(appModule.getDeliveryZoneProvider());
    }

    /**
     * Fills the fragment's fields in place; the returned instance is discarded.
     */
    @Override
    public void inject(DeliverToAddressCheckoutFragment fragment) {
      injectDeliverToAddressCheckoutFragment(fragment);
    }

    @Override
    public FullScreenNotificationShower getFullScreenNotificationShower() {
      return (FullScreenNotificationShower) RA.g_2.d(appModule.getFullScreenNotificationShower());
    }

    @Override
    public Router getRouter() {
      return (Router) RA.g_2.d(appModule.getRouter());
    }

    @Override
    public RingtonePlayer getRingtonePlayer() {
      return (RingtonePlayer) RA.g_2.d(appModule.getRingtonePlayer());
    }

    @Override
    public Mutator getMutator() {
      return (Mutator) RA.g_2.d(appModule.getMutator());
    }

    @Override
    public SystemTimeInteractor getSystemTimeInteractor() {
      return (SystemTimeInteractor) RA.g_2.d(appModule.getSystemTimeInteractor());
    }

    @Override
    public Loader getLoader() {
      return (Loader) RA.g_2.d(appModule.getLoader());
    }
  }
}
