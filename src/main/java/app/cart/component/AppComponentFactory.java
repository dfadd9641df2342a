/*
 * Builds the application-level dependency graph: builder() hands out a factory whose create()
 * takes the caller's AppModule, pairs it with freshly constructed NetworkModule and
 * ActivityModule, and returns the private AppComponentImpl. Most getters forward to AppModule on
 * every call and reject a null result. A Cicerone, an OrderParamsProvider and a city ValueStream
 * are instead built from the other two modules and cached once per component. The coordinator
 * getters rebuild a FeatureCoordinator around that shared Cicerone on each call. inject() writes
 * the same cached objects into a DeliverToAddressCheckoutFragment.
 */
package app.cart.component;

import app.tracking2.FullScreenNotificationShower;
import app.analytics.AnalyticsReporter;
import app.api2.Fetcher;
import app.api2.Loader;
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
import app.cart2.CartContentsInteractor;
import app.chat.state.ValueStream;
import tasks.CheckoutPublicKeyProvider;
import app.core.args.KeyboardStatusRelay;
import app.core.args.Navigator;
import app.core.args.RingtonePlayer;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.core.viewmodel.ClientProvider;
import app.crashreporting.Logger;
import data.provider.InfoMessageFactoryProvider;
import app.delivery.DeliveryZoneProvider;
import app.authorization.BindingInjector;
import app.authorization.DeliverToAddressCheckoutFragment;
import app.identity.ContentUriHandler;
import images.ImageLoader;
import com.ixbevex.core.model.data.locale.LocaleManager;
import app.loyalty.LoyaltyInfoCache;
import ru.terrakok.cicerone.Cicerone;
import app.addcreditcard.Router;
import tags.NotificationSettingsSource;
import app.offline.OfflineSyncSession;
import com.ixbevex.toyou.android.AppStateProvider;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import app.orderparams.OrderParamsProvider;
import app.data.cache.CacheStore;
import app.payment.GeoLocationProvider;
import com.ixbevex.core.model.data.service.PayNowService;
import app.navigation5.PermissionRequester;
import app.provider2.PlacesRepository;
import app.reactive.ValueObservable;
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;
import app.recommendation.RecommendationFormatter;
import app.recommendation.UserPreferences;
import schedule.Synchronizer;
import schedule.TimeSlotProvider;
import app.search.SearchInteractor;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import interactor.SessionRevampInteractor;
import app.settings.SettingsComponent;
import app.subscriptions.SubscriptionsInteractor;
import app.time.SystemTimeInteractor;
import app.tracking.TrackingAnalytics;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.PaymentIconProvider;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;
import app.wallet.service.WalletTopUpService;
import java.util.Locale;
import seldeto.ActivityModule;

/**
 * Cannot be instantiated itself; builder() is its only public member and returns a new
 * ComponentBuilder on every call.
 */
public abstract class AppComponentFactory {

  public static CategoryDetails.AppComponentBase.Factory builder() {
    return new ComponentBuilder();
  }

  /**
   * Holds no state, so each create() yields an independent component with its own module instances
   * and caches; objects cached in one component are never shared with another.
   */
  private static final class ComponentBuilder implements CategoryDetails.AppComponentBase.Factory {

    @Override
    public CategoryDetails.AppComponentBase create(CategoryDetails.AppModule module) {
      // Fails with NullPointerException when no AppModule is supplied, before any component state
      // is built.
      dagger.internal.Preconditions.checkNotNull(module);
      // NetworkModule and ActivityModule are always constructed here, so the caller has no way to
      // substitute them.
      return new AppComponentImpl(new CategoryDetails.NetworkModule(), new ActivityModule(), module);
    }
  }

  private static final class AppComponentImpl extends CategoryDetails.AppComponentBase {
    /**
     * Memoized source of the Cicerone. Every coordinator getter and getConsumerHandle read it, so
     * they all work with one instance per component.
     */
    private dagger.internal.Provider consumerHandleProvider;
    /**
     * Memoized OrderParamsProvider from NetworkModule, shared by getOrderParamsProvider and
     * fragment injection.
     */
    private dagger.internal.Provider orderParamsProvider;
    /**
     * Memoized ValueStream built by NetworkModule. It is distinct from the ValueStream that
     * getValueStream pulls from AppModule; getCityChangeStream and fragment injection hand out
     * this one.
     */
    private dagger.internal.Provider valueStreamProvider;
    private final AppComponentImpl self = this;
    /**
     * Backs every getter that has no cached provider; it is consulted on each call, not
     * snapshotted at construction.
     */
    private final CategoryDetails.AppModule appModule;
    /**
     * Kept for the coordinator factories, which need it together with the cached Cicerone.
     */
    private final ActivityModule activityModule;

    private AppComponentImpl(CategoryDetails.NetworkModule networkModuleParam, ActivityModule activityModuleParam, CategoryDetails.AppModule appModuleParam) {
      this.appModule = appModuleParam;
      this.activityModule = activityModuleParam;
      // Both fields are assigned before initialize runs. initialize reads only its parameters, but
      // every getter called later relies on appModule and activityModule already being set.
      initialize(networkModuleParam, activityModuleParam, appModuleParam);
    }

    /**
     * Each provider is wrapped by dagger.internal.DoubleCheck.d once here, and every later getter reads through these
     * fields.
     */
    private void initialize(final CategoryDetails.NetworkModule networkModuleParam, final ActivityModule activityModuleParam, final CategoryDetails.AppModule appModuleParam) {
      // ClientProvider.of wraps the activity module; through DoubleCheck the first get() creates
      // the Cicerone and later calls return that same object.
      this.consumerHandleProvider = dagger.internal.DoubleCheck.provider(ClientProvider.of(activityModuleParam));
      // NetworkModule is not stored in a field, so this provider and the stream provider below are
      // the only route to it once construction ends.
      this.orderParamsProvider = dagger.internal.DoubleCheck.provider(OrderParamsProviderFactory.create(networkModuleParam));
      this.valueStreamProvider = dagger.internal.DoubleCheck.provider(ValueStreamFactory.create(networkModuleParam));
    }

    /**
     * Member injection: four BindingInjector setters fill the fragment, and the same instance is
     * returned. NullPointerException is thrown if AppModule yields a null parent coordinator or
     * date formatter; the cached providers are not null-checked here.
     */
    private DeliverToAddressCheckoutFragment injectDeliverToAddressCheckoutFragment(DeliverToAddressCheckoutFragment instance) {
      // The parent coordinator comes from AppModule, not from the Cicerone-based coordinator
      // factories that the getters below use.
      BindingInjector.setCoordinator(instance, (FeatureCoordinator) dagger.internal.Preconditions.checkNotNullFromComponent(appModule.getParentCoordinator()));
      // The injected stream is the cached NetworkModule one, so the fragment and
      // getCityChangeStream observe the same object, while getValueStream may return a different
      // one.
      BindingInjector.setValueStream(instance, (ValueStream) valueStreamProvider.get());
      // Same cached instance that getOrderParamsProvider returns.
      BindingInjector.setOrderParamsProvider(instance, (OrderParamsProvider) orderParamsProvider.get());
      // Fetched from AppModule at injection time, so it is the same object getDateFormatter
      // returns only if AppModule hands out one instance on each call.
      BindingInjector.setDateFormatter(instance, (DateFormatter) dagger.internal.Preconditions.checkNotNullFromComponent(appModule.getDateFormatter()));
      return instance;
    }

    @Override
    public PayNowService getPayNowService() {
      // Like most getters below, this asks AppModule again on each call and throws
      // NullPointerException on null; nothing is cached in this class, so identity across calls is
      // decided by AppModule.
      return (PayNowService) dagger.internal.Preconditions.checkNotNullFromComponent(appModule.getPayNowService());
    }

    @Override
    public UserPreferences getUserPreferences() {
      return (UserPreferences) dagger.internal.Preconditions.checkNotNullFromComponent(appModule.getUserPreferences());
    }

    @Override
    public CacheStore getCacheStore() {
      return (CacheStore) dagger.internal.Preconditions.checkNotNullFromComponent(appModule.getCacheStore());
    }

    @Override
    public ValueStream getValueStream() {
      // AppModule's ValueStream, not the cached NetworkModule stream behind getCityChangeStream;
      // the two are obtained independently.
      return (ValueStream) dagger.internal.Preconditions.checkNotNullFromComponent(appModule.getValueStream());
    }

    @Override
    public OrderParamsProvider getOrderParamsProvider() {
      // No null check here; DoubleCheck returns the object from its first resolution on every
      // call.
      return (OrderParamsProvider) orderParamsProvider.get();
    }

    @Override
    public FeatureCoordinator getCartCoordinator() {
      // Builds a coordinator through CartCoordinatorFactory on every call because nothing memoizes
      // it; only the Cicerone underneath is shared. The first such call also triggers creation of
      // the Cicerone.
      return CartCoordinatorFactory.provide(activityModule, (Cicerone) consumerHandleProvider.get());
    }

    @Override
    public Navigator getNavigator() {
      return (Navigator) dagger.internal.Preconditions.checkNotNullFromComponent(appModule.getNavigator());
    }

    @Override
    public InfoMessageFactoryProvider getInfoMessageFactoryProvider() {
      return (InfoMessageFactoryProvider) dagger.internal.Preconditions.checkNotNullFromComponent(appModule.getInfoMessageFactoryProvider());
    }

    @Override
    public PaymentIconProvider getPaymentIconProvider() {
      return (PaymentIconProvider) dagger.internal.Preconditions.checkNotNullFromComponent(appModule.getPaymentIconProvider());
    }

    @Override
    public OrderInteractor getOrderInteractor() {
      return (OrderInteractor) dagger.internal.Preconditions.checkNotNullFromComponent(appModule.getOrderInteractor());
    }

    @Override
    public Fetcher getFetcher() {
      return (Fetcher) dagger.internal.Preconditions.checkNotNullFromComponent(appModule.getFetcher());
    }

    @Override
    public Submitter getSubmitter() {
      return (Submitter) dagger.internal.Preconditions.checkNotNullFromComponent(appModule.getSubmitter());
    }

    @Override
    public RecommendationFormatter getRecommendationFormatter() {
      return (RecommendationFormatter) dagger.internal.Preconditions.checkNotNullFromComponent(appModule.getRecommendationFormatter());
    }

    @Override
    public OrderCreator getOrderCreator() {
      return (OrderCreator) dagger.internal.Preconditions.checkNotNullFromComponent(appModule.getOrderCreator());
    }

    @Override
    public Lookup getLookup() {
      return (Lookup) dagger.internal.Preconditions.checkNotNullFromComponent(appModule.getLookup());
    }

    @Override
    public SubscriptionsInteractor getSubscriptionsInteractor() {
      return (SubscriptionsInteractor) dagger.internal.Preconditions.checkNotNullFromComponent(appModule.getSubscriptionsInteractor());
    }

    @Override
    public AppStateProvider getAppStateProvider() {
      return (AppStateProvider) dagger.internal.Preconditions.checkNotNullFromComponent(appModule.getAppStateProvider());
    }

    @Override
    public AnalyticsReporter getScreenAnalyticsReporter() {
      // Forwards to AppModule.getAnalyticsReporter under a different name; callers of this
      // component must use the Screen-prefixed one.
      return (AnalyticsReporter) dagger.internal.Preconditions.checkNotNullFromComponent(appModule.getAnalyticsReporter());
    }

    @Override
    public DeliveryLocationsInteractor getDeliveryLocationsInteractor() {
      return (DeliveryLocationsInteractor) dagger.internal.Preconditions.checkNotNullFromComponent(appModule.getDeliveryLocationsInteractor());
    }

    @Override
    public AreaService getAreaService() {
      return (AreaService) dagger.internal.Preconditions.checkNotNullFromComponent(appModule.getAreaService());
    }

    @Override
    public FlagSource getFlagSource() {
      return (FlagSource) dagger.internal.Preconditions.checkNotNullFromComponent(appModule.getFlagSource());
    }

    @Override
    public SearchInteractor getSearchInteractor() {
      return (SearchInteractor) dagger.internal.Preconditions.checkNotNullFromComponent(appModule.getSearchInteractor());
    }

    @Override
    public Locale getCurrentLocale() {
      // Forwards AppModule.getLocale under the name getCurrentLocale; the value is
      // java.util.Locale, a different type from the LocaleManager returned by getLocaleSettings.
      return (Locale) dagger.internal.Preconditions.checkNotNullFromComponent(appModule.getLocale());
    }

    @Override
    public ResultListener getResultListener() {
      return (ResultListener) dagger.internal.Preconditions.checkNotNullFromComponent(appModule.getResultListener());
    }

    @Override
    public ValueObservable getValueObservable() {
      // Taken from AppModule directly; this class does not derive it from either ValueStream it
      // holds.
      return (ValueObservable) dagger.internal.Preconditions.checkNotNullFromComponent(appModule.getValueObservable());
    }

    @Override
    public AreaValidator getAreaValidator() {
      return (AreaValidator) dagger.internal.Preconditions.checkNotNullFromComponent(appModule.getAreaValidator());
    }

    @Override
    public PermissionRequester getPermissionRequester() {
      return (PermissionRequester) dagger.internal.Preconditions.checkNotNullFromComponent(appModule.getPermissionRequester());
    }

    @Override
    public FeatureCoordinator getWorkerCoordinator() {
      // Same pattern as getCartCoordinator through WorkerCoordinatorFactory: a new coordinator on
      // each call around the shared Cicerone.
      return WorkerCoordinatorFactory.provide(activityModule, (Cicerone) consumerHandleProvider.get());
    }

    @Override
    public PlacesRepository getPlacesRepository() {
      return (PlacesRepository) dagger.internal.Preconditions.checkNotNullFromComponent(appModule.getPlacesRepository());
    }

    @Override
    public KeyboardStatusRelay getKeyboardStatusRelay() {
      return (KeyboardStatusRelay) dagger.internal.Preconditions.checkNotNullFromComponent(appModule.getKeyboardStatusRelay());
    }

    @Override
    public ErrorHandler getErrorHandler() {
      return (ErrorHandler) dagger.internal.Preconditions.checkNotNullFromComponent(appModule.getErrorHandler());
    }

    @Override
    public GeoLocationProvider getGeoLocationProvider() {
      return (GeoLocationProvider) dagger.internal.Preconditions.checkNotNullFromComponent(appModule.getGeoLocationProvider());
    }

    @Override
    public DateFormatter getDateFormatter() {
      return (DateFormatter) dagger.internal.Preconditions.checkNotNullFromComponent(appModule.getDateFormatter());
    }

    @Override
    public StringResolver getStringResolver() {
      return (StringResolver) dagger.internal.Preconditions.checkNotNullFromComponent(appModule.getStringResolver());
    }

    @Override
    public OfflineSyncSession getOfflineSyncSession() {
      return (OfflineSyncSession) dagger.internal.Preconditions.checkNotNullFromComponent(appModule.getOfflineSyncSession());
    }

    @Override
    public SessionInteractor getSessionInteractor() {
      return (SessionInteractor) dagger.internal.Preconditions.checkNotNullFromComponent(appModule.getSessionInteractor());
    }

    @Override
    public TimeSlotProvider getTimeSlotProvider() {
      return (TimeSlotProvider) dagger.internal.Preconditions.checkNotNullFromComponent(appModule.getTimeSlotProvider());
    }

    @Override
    public LocaleManager getLocaleSettings() {
      // Returns a LocaleManager under the LocaleSettings name used by AppModule.
      return (LocaleManager) dagger.internal.Preconditions.checkNotNullFromComponent(appModule.getLocaleSettings());
    }

    @Override
    public ProviderSet getProviderSet() {
      return (ProviderSet) dagger.internal.Preconditions.checkNotNullFromComponent(appModule.getProviderSet());
    }

    @Override
    public PhoneValidator getPhoneValidator() {
      return (PhoneValidator) dagger.internal.Preconditions.checkNotNullFromComponent(appModule.getPhoneValidator());
    }

    @Override
    public NotificationSettingsSource getNotificationSettingsSource() {
      return (NotificationSettingsSource) dagger.internal.Preconditions.checkNotNullFromComponent(appModule.getNotificationSettingsSource());
    }

    @Override
    public FeatureCoordinator getBannerCoordinator() {
      // Built through BannerCoordinatorFactory on each call, sharing the cached Cicerone with the
      // other coordinator getters.
      return BannerCoordinatorFactory.provide(activityModule, (Cicerone) consumerHandleProvider.get());
    }

    @Override
    public Logger getLogger() {
      return (Logger) dagger.internal.Preconditions.checkNotNullFromComponent(appModule.getLogger());
    }

    @Override
    public FeatureCoordinator getPresenterCoordinator() {
      // Built through PresenterCoordinatorFactory on each call, sharing the cached Cicerone with
      // the other coordinator getters.
      return PresenterCoordinatorFactory.provide(activityModule, (Cicerone) consumerHandleProvider.get());
    }

    @Override
    public WalletTopUpService getWalletTopUpService() {
      return (WalletTopUpService) dagger.internal.Preconditions.checkNotNullFromComponent(appModule.getWalletTopUpService());
    }

    @Override
    public LoyaltyInfoCache getLoyaltyInfoCache() {
      return (LoyaltyInfoCache) dagger.internal.Preconditions.checkNotNullFromComponent(appModule.getLoyaltyInfoCache());
    }

    @Override
    public Synchronizer getSynchronizer() {
      return (Synchronizer) dagger.internal.Preconditions.checkNotNullFromComponent(appModule.getSynchronizer());
    }

    @Override
    public CartContentsInteractor getCartContentsInteractor() {
      return (CartContentsInteractor) dagger.internal.Preconditions.checkNotNullFromComponent(appModule.getCartContentsInteractor());
    }

    @Override
    public SettingsComponent getSettingsComponent() {
      // Returns whatever SettingsComponent AppModule gives on this call; no component is
      // constructed here.
      return (SettingsComponent) dagger.internal.Preconditions.checkNotNullFromComponent(appModule.getSettingsComponent());
    }

    @Override
    public ServiceProvider getServiceProvider() {
      return (ServiceProvider) dagger.internal.Preconditions.checkNotNullFromComponent(appModule.getServiceProvider());
    }

    @Override
    public ContentUriHandler getContentUriHandler() {
      return (ContentUriHandler) dagger.internal.Preconditions.checkNotNullFromComponent(appModule.getContentUriHandler());
    }

    @Override
    public SessionRevampInteractor getSessionRevampInteractor() {
      return (SessionRevampInteractor) dagger.internal.Preconditions.checkNotNullFromComponent(appModule.getSessionRevampInteractor());
    }

    @Override
    public PaymentPartFormatter getPaymentPartFormatter() {
      return (PaymentPartFormatter) dagger.internal.Preconditions.checkNotNullFromComponent(appModule.getPaymentPartFormatter());
    }

    @Override
    public TrackingAnalytics getTrackingAnalytics() {
      return (TrackingAnalytics) dagger.internal.Preconditions.checkNotNullFromComponent(appModule.getTrackingAnalytics());
    }

    @Override
    public ValueStream getCityChangeStream() {
      // Hands out the cached NetworkModule stream, so repeated calls return one object, unlike
      // getValueStream, which asks AppModule each time.
      return (ValueStream) valueStreamProvider.get();
    }

    @Override
    public ImageLoader getImageLoader() {
      return (ImageLoader) dagger.internal.Preconditions.checkNotNullFromComponent(appModule.getImageLoader());
    }

    @Override
    public CheckoutPublicKeyProvider getCheckoutPublicKeyProvider() {
      return (CheckoutPublicKeyProvider) dagger.internal.Preconditions.checkNotNullFromComponent(appModule.getCheckoutPublicKeyProvider());
    }

    @Override
    public Cicerone getConsumerHandle() {
      // The same Cicerone the coordinator getters wrap, so navigation through it and through those
      // coordinators acts on one instance.
      return (Cicerone) consumerHandleProvider.get();
    }

    @Override
    public DeliveryZoneProvider getDeliveryZoneProvider() {
      return (DeliveryZoneProvider) dagger.internal.Preconditions.checkNotNullFromComponent(appModule.getDeliveryZoneProvider());
    }

    @Override
    public void inject(DeliverToAddressCheckoutFragment fragment) {
      // The helper's return value is dropped because the fragment passed in is mutated in place.
      injectDeliverToAddressCheckoutFragment(fragment);
    }

    @Override
    public FullScreenNotificationShower getFullScreenNotificationShower() {
      return (FullScreenNotificationShower) dagger.internal.Preconditions.checkNotNullFromComponent(appModule.getFullScreenNotificationShower());
    }

    @Override
    public Router getRouter() {
      return (Router) dagger.internal.Preconditions.checkNotNullFromComponent(appModule.getRouter());
    }

    @Override
    public RingtonePlayer getRingtonePlayer() {
      return (RingtonePlayer) dagger.internal.Preconditions.checkNotNullFromComponent(appModule.getRingtonePlayer());
    }

    @Override
    public Mutator getMutator() {
      return (Mutator) dagger.internal.Preconditions.checkNotNullFromComponent(appModule.getMutator());
    }

    @Override
    public SystemTimeInteractor getSystemTimeInteractor() {
      return (SystemTimeInteractor) dagger.internal.Preconditions.checkNotNullFromComponent(appModule.getSystemTimeInteractor());
    }

    @Override
    public Loader getLoader() {
      return (Loader) dagger.internal.Preconditions.checkNotNullFromComponent(appModule.getLoader());
    }
  }
}
