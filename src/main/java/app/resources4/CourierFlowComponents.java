package app.resources4;

import io.reactivex.Observable;
import com.ixbevex.analytics.Analytics;
import app.api2.Fetcher;
import app.api2.Loader;
import app.api2.Lookup;
import app.api2.Mutator;
import app.api2.OrderCreator;
import app.api2.Submitter;
import app.callbacks4.AreaValidator;
import app.callbacks4.FlagSource;
import app.callbacks4.MediaStorage;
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
import com.ixbevex.core.model.interactor.courier.CourierInteractor;
import app.resources4.CourierFlowDependencies;
import app.courierflow.CourierFlowInjection.CourierFlowFragment;
import app.resources4.CourierFlowModule.CourierFlowProviders;
import app.crashreporting.Logger;
import app.custom.CustomProductManager;
import app.datasource.ApiDataSource;
import autocomplete.DataSource;
import app.renritor.MediaImageLoader;
import app.identity.ContentUriHandler;
import images.ImageLoader;
import app.injection3.CourierTypeFragment;
import app.injection3.FieldInjector;
import app.keystore.KeyValueStore;
import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.core.model.interactor.location.LocationInteractor;
import app.merchant4.MerchantRepository;
import ru.terrakok.cicerone.Cicerone;
import app.addcreditcard.Router;
import tags.NotificationSettingsSource;
import app.offline.OfflineSyncSession;
import com.ixbevex.toyou.android.AppStateProvider;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import app.data.cache.CacheStore;
import app.paynow.GeoLocationProvider;
import com.ixbevex.core.model.data.service.PayNowService;
import app.provider2.PlacesRepository;
import app.screen.ScreenComponents;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import interactor.SessionRevampInteractor;
import app.settings.SettingsComponent;
import app.subscriptions.SubscriptionsInteractor;
import app.thumbnail.ThumbnailGenerator;
import app.time.SystemTimeInteractor;
import app.tracking2.FullScreenNotificationShower;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.PaymentIconProvider;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;
import app.wallet.service.WalletTopUpService;
import area.service.AreaService;
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;
import com.ixbevex.courier.presentation.mainflow.CourierFlowPresenter;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import data.provider.InfoMessageFactoryProvider;
import schedule.Synchronizer;
import schedule.TimeSlotProvider;

/**
 * A factory for creating instances of {@link CourierFlowFragment}.
 */
public abstract class CourierFlowComponents {

  /**
   * Returns a new CourierFlowFragment.Factory.
   *
   * @return a new factory instance
   */
  public static CourierFlowFragment.Factory builder() {
    return new ComponentBuilder();
  }

  /**
   * A builder for creating instances of {@link CourierFlowComponent}.
   */
  private static final class ComponentBuilder implements CourierFlowFragment.Factory {

    /**
     * Creates a new instance of {@link CourierFlowComponent}.
     *
     * @param dependencies the dependencies for the component
     * @return a new instance of {@link CourierFlowComponent}
     */
    @Override
    public CourierFlowFragment create(CourierFlowDependencies dependencies) {
      // Rejects a null dependencies object up front; otherwise every later getter would fail with
      // a less clear error.
      Preconditions.checkNotNull(dependencies);
      // Each create() builds new module instances, so no scoped value is shared between two
      // components.
      return new CourierFlowComponent(new CourierFlowProviders(), new CourierCoordinators(), dependencies);
    }
  }

  /**
   * A component implementation for the CourierFlowFragment.
   */
  private static final class CourierFlowComponent extends CourierFlowFragment {

    private Provider consumerHandleProvider;

    private Provider localeConfigProvider;

    private Provider dispatcherProvider;

    private Provider sessionConfigProvider;

    private Provider analyticsTrackerProvider;

    private Provider httpConfigProvider;

    private Provider imageLoaderProvider;

    private Provider storeConfigProvider;

    private Provider recentsProvider;

    private Provider providerSetProvider;

    private Provider thumbnailGeneratorProvider;

    private Provider mediaImageLoaderProvider;

    private Provider customProductManagerProvider;

    /**
     * Unused self-reference, kept so that nested providers could reach the component.
     */
    private final CourierFlowComponent self = this;

    private final CourierFlowDependencies dependencies;

    private final CourierCoordinators coordinator;

    /**
     * Constructs a new CourierFlowComponent instance.
     *
     * @param providers the providers for the component
     * @param coordinator the coordinators for the component
     * @param dependencies the dependencies for the component
     */
    private CourierFlowComponent(
        CourierFlowProviders providers, CourierCoordinators coordinator, CourierFlowDependencies dependencies) {
      this.dependencies = dependencies;
      this.coordinator = coordinator;
      // Must run after the fields are assigned, because initialize wires providers that capture
      // these objects.
      initialize(providers, coordinator, dependencies);
    }

    /**
     * Initializes the component with the given providers and dependencies.
     *
     * @param providers the providers for the component
     * @param coordinator the coordinators for the component
     * @param dependencies the dependencies for the component
     */
    private void initialize(
        final CourierFlowProviders providers, final CourierCoordinators coordinator,
        final CourierFlowDependencies dependencies) {
      // There is one Cicerone per component, and every coordinator getter shares it.
      this.consumerHandleProvider = DoubleCheck.provider(ClientProvider.of(coordinator));
      // The inner assignment sets localeConfigProvider to the same DoubleCheck that feeds the
      // pick-up stream. The stream and injectParcelValue therefore see one ValueStream. Splitting
      // it into two DoubleChecks would break that link.
      this.dispatcherProvider = DoubleCheck.provider(
          AddressFactory.create(
              providers,
              this.localeConfigProvider = DoubleCheck.provider(
                  LocaleConfigFactory.create(providers))));
      // sessionConfigProvider is assigned inline and shared with the drop-off stream, so injected
      // drop-off values and the stream stay the same object.
      this.analyticsTrackerProvider = DoubleCheck.provider(
          OrderAddressFactory.create(
              providers,
              this.sessionConfigProvider = DoubleCheck.provider(
                  SessionConfigFactory.create(providers))));
      // httpConfigProvider is assigned inline and shared with the custom products stream, so
      // injectSoldeToValue and the stream share one ValueStream.
      this.imageLoaderProvider = DoubleCheck.provider(
          ContextAddressFactory.create(
              providers,
              this.httpConfigProvider = DoubleCheck.provider(
                  HttpConfigFactory.create(providers))));
      // The pick-up value is cached separately and is not the one passed to the pick-up stream
      // above, which uses localeConfigProvider.
      this.storeConfigProvider = DoubleCheck.provider(StoreConfigFactory.create(providers));
      // These three are unscoped and read the dependencies on every get(). Only the
      // MediaImageLoader built from them is cached.
      this.recentsProvider = new RecentsProvider(dependencies);
      this.providerSetProvider = new CourierStoreProvider(dependencies);
      this.thumbnailGeneratorProvider = new LocaleProvider(dependencies);
      // Must be created after the three providers above, or it would capture null fields.
      this.mediaImageLoaderProvider = DoubleCheck.provider(
          PresenterModelFactory.create(
              providers,
              this.recentsProvider,
              this.providerSetProvider,
              this.thumbnailGeneratorProvider));
      this.customProductManagerProvider = DoubleCheck.provider(CourierRepositoryFactory.create(providers));
    }

    /**
     * Injects the fields of the given {@link CourierTypeFragment}.
     *
     * @param instance the instance to inject
     * @return the injected instance
     */
    private CourierTypeFragment injectFields(CourierTypeFragment instance) {
      // Uses the cached providers, so the fragment gets the same ValueStream instances the streams
      // were built from.
      FieldInjector.injectParcelValue(instance, (ValueStream) localeConfigProvider.get());
      FieldInjector.injectDropOffValue(instance, (ValueStream) sessionConfigProvider.get());
      FieldInjector.injectSoldeToValue(instance, (ValueStream) httpConfigProvider.get());
      FieldInjector.injectPickUpValue(instance, (ValueStream) storeConfigProvider.get());
      // The flow coordinator comes from outside and is checked for null each time, never cached
      // here.
      FieldInjector.injectFlowCoordinator(instance, (FeatureCoordinator) Preconditions.checkNotNullFromComponent(dependencies.getFlowCoordinator()));
      return instance;
    }

    /**
     * Returns the GeoLocationProvider dependency.
     *
     * @return the GeoLocationProvider instance
     */
    @Override
    public GeoLocationProvider getGeoLocationProvider() {
      return (GeoLocationProvider) Preconditions.checkNotNullFromComponent(dependencies.getGeoLocationProvider());
    }

    /**
     * Returns the select-parcel-pick-up coordinator.
     *
     * @return the FeatureCoordinator instance
     */
    @Override
    public FeatureCoordinator getSelectParcelPickUpCoordinator() {
      // A new coordinator is built on every call. Only the Cicerone is shared.
      return SyncUseCaseFactory.provideUseCase(
          this.coordinator, (Cicerone) consumerHandleProvider.get());
    }

    /**
     * Returns the AreaService dependency.
     *
     * @return the AreaService instance
     */
    @Override
    public AreaService getAreaService() {
      return (AreaService) Preconditions.checkNotNullFromComponent(dependencies.getAreaService());
    }

    /**
     * Returns the Navigator dependency.
     *
     * @return the Navigator instance
     */
    @Override
    public Navigator getNavigator() {
      return (Navigator) Preconditions.checkNotNullFromComponent(dependencies.getNavigator());
    }

    /**
     * Returns the CacheStore dependency.
     *
     * @return the CacheStore instance
     */
    @Override
    public CacheStore getCacheStore() {
      return (CacheStore) Preconditions.checkNotNullFromComponent(dependencies.getCacheStore());
    }

    /**
     * Returns the PaymentIconProvider dependency.
     *
     * @return the PaymentIconProvider instance
     */
    @Override
    public PaymentIconProvider getPaymentIconProvider() {
      return (PaymentIconProvider) Preconditions.checkNotNullFromComponent(dependencies.getPaymentIconProvider());
    }

    /**
     * Returns the OrderInteractor dependency.
     *
     * @return the OrderInteractor instance
     */
    @Override
    public OrderInteractor getOrderInteractor() {
      return (OrderInteractor) Preconditions.checkNotNullFromComponent(dependencies.getOrderInteractor());
    }

    /**
     * Returns the drop-off stream.
     *
     * @return the drop-off stream
     */
    @Override
    public Observable getDropOffObservable() {
      // Despite the field name, this is the cached drop-off stream.
      return (Observable) this.analyticsTrackerProvider.get();
    }

    /**
     * Returns the Fetcher dependency.
     *
     * @return the Fetcher instance
     */
    @Override
    public Fetcher getFetcher() {
      return (Fetcher) Preconditions.checkNotNullFromComponent(dependencies.getFetcher());
    }

    /**
     * Returns the custom products stream.
     *
     * @return the custom products stream
     */
    @Override
    public Observable getSoldeToObservable() {
      // Despite the field name, this is the cached custom products stream.
      return (Observable) this.imageLoaderProvider.get();
    }

    /**
     * Returns the Submitter dependency.
     *
     * @return the Submitter instance
     */
    @Override
    public Submitter getSubmitter() {
      return (Submitter) Preconditions.checkNotNullFromComponent(dependencies.getSubmitter());
    }

    /**
     * Returns the OrderCreator dependency.
     *
     * @return the OrderCreator instance
     */
    @Override
    public OrderCreator getOrderCreator() {
      return (OrderCreator) Preconditions.checkNotNullFromComponent(dependencies.getOrderCreator());
    }

    /**
     * Returns the Lookup dependency.
     *
     * @return the Lookup instance
     */
    @Override
    public Lookup getLookup() {
      return (Lookup) Preconditions.checkNotNullFromComponent(dependencies.getLookup());
    }

    /**
     * Returns the SubscriptionsInteractor dependency.
     *
     * @return the SubscriptionsInteractor instance
     */
    @Override
    public SubscriptionsInteractor getSubscriptionsInteractor() {
      return (SubscriptionsInteractor) Preconditions.checkNotNullFromComponent(dependencies.getSubscriptionsInteractor());
    }

    /**
     * Returns the AppStateProvider dependency.
     *
     * @return the AppStateProvider instance
     */
    @Override
    public AppStateProvider getAppStateProvider() {
      return (AppStateProvider) Preconditions.checkNotNullFromComponent(dependencies.getAppStateProvider());
    }

    /**
     * Returns the ScreenComponents dependency.
     *
     * @return the ScreenComponents instance
     */
    @Override
    public ScreenComponents getScreenComponents() {
      return (ScreenComponents) Preconditions.checkNotNullFromComponent(dependencies.getScreenComponents());
    }

    /**
     * Returns the ContentUriHandler dependency.
     *
     * @return the ContentUriHandler instance
     */
    @Override
    public ContentUriHandler getContentUriHandler() {
      return (ContentUriHandler) Preconditions.checkNotNullFromComponent(dependencies.getContentUriHandler());
    }

    /**
     * Returns the DeliveryLocationsInteractor dependency.
     *
     * @return the DeliveryLocationsInteractor instance
     */
    @Override
    public DeliveryLocationsInteractor getDeliveryLocationsInteractor() {
      return (DeliveryLocationsInteractor) Preconditions.checkNotNullFromComponent(dependencies.getDeliveryLocationsInteractor());
    }

    /**
     * Returns the FlagSource dependency.
     *
     * @return the FlagSource instance
     */
    @Override
    public FlagSource getFlagSource() {
      return (FlagSource) Preconditions.checkNotNullFromComponent(dependencies.getFlagSource());
    }

    /**
     * Returns the FullScreenNotificationShower dependency.
     *
     * @return the FullScreenNotificationShower instance
     */
    @Override
    public FullScreenNotificationShower getFullScreenNotificationShower() {
      return (FullScreenNotificationShower) Preconditions.checkNotNullFromComponent(dependencies.getFullScreenNotificationShower());
    }

    /**
     * Returns the LocationInteractor dependency.
     *
     * @return the LocationInteractor instance
     */
    @Override
    public LocationInteractor getLocationInteractor() {
      return (LocationInteractor) Preconditions.checkNotNullFromComponent(dependencies.getLocationInteractor());
    }

    /**
     * Returns the CourierInteractor dependency.
     *
     * @return the CourierInteractor instance
     */
    @Override
    public CourierInteractor getCourierInteractor() {
      return (CourierInteractor) Preconditions.checkNotNullFromComponent(dependencies.getCourierInteractor());
    }

    /**
     * Returns the ResultListener dependency.
     *
     * @return the ResultListener instance
     */
    @Override
    public ResultListener getResultListener() {
      return (ResultListener) Preconditions.checkNotNullFromComponent(dependencies.getResultListener());
    }

    /**
     * Returns the PhoneValidator dependency.
     *
     * @return the PhoneValidator instance
     */
    @Override
    public PhoneValidator getPhoneValidator() {
      return (PhoneValidator) Preconditions.checkNotNullFromComponent(dependencies.getPhoneValidator());
    }

    /**
     * Returns the change-product-list coordinator.
     *
     * @return the FeatureCoordinator instance
     */
    @Override
    public FeatureCoordinator getChangeProductListCoordinator() {
      // A new coordinator is built on every call. Only the Cicerone is shared.
      return RefreshUseCaseFactory.provideUseCase(
          this.coordinator, (Cicerone) consumerHandleProvider.get());
    }

    /**
     * Returns the DataSource dependency.
     *
     * @return the DataSource instance
     */
    @Override
    public DataSource getDataSource() {
      return (DataSource) Preconditions.checkNotNullFromComponent(dependencies.getDataSource());
    }

    /**
     * Returns the PlacesRepository dependency.
     *
     * @return the PlacesRepository instance
     */
    @Override
    public PlacesRepository getPlacesRepository() {
      return (PlacesRepository) Preconditions.checkNotNullFromComponent(dependencies.getPlacesRepository());
    }

    /**
     * Returns the KeyboardStatusRelay dependency.
     *
     * @return the KeyboardStatusRelay instance
     */
    @Override
    public KeyboardStatusRelay getKeyboardStatusRelay() {
      return (KeyboardStatusRelay) Preconditions.checkNotNullFromComponent(dependencies.getKeyboardStatusRelay());
    }

    /**
     * Returns the checkout coordinator.
     *
     * @return the FeatureCoordinator instance
     */
    @Override
    public FeatureCoordinator getCheckoutCoordinator() {
      // A new coordinator is built on every call. Only the Cicerone is shared.
      return LoadUseCaseFactory.provideUseCase(
          this.coordinator, (Cicerone) consumerHandleProvider.get());
    }

    /**
     * Returns the MediaImageLoader dependency.
     *
     * @return the MediaImageLoader instance
     */
    @Override
    public MediaImageLoader getMediaImageLoader() {
      return (MediaImageLoader) this.mediaImageLoaderProvider.get();
    }

    /**
     * Returns the pick-up {@link ValueStream}.
     *
     * @return the ValueStream instance
     */
    @Override
    public ValueStream getPickUpValue() {
      // Returns the separately cached pick-up value, not the one feeding getPickUpObservable.
      return (ValueStream) this.storeConfigProvider.get();
    }

    /**
     * Returns the ErrorHandler dependency.
     *
     * @return the ErrorHandler instance
     */
    @Override
    public ErrorHandler getErrorHandler() {
      return (ErrorHandler) Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler());
    }

    /**
     * Returns the PayNowService dependency.
     *
     * @return the PayNowService instance
     */
    @Override
    public PayNowService getPayNowService() {
      return (PayNowService) Preconditions.checkNotNullFromComponent(dependencies.getPayNowService());
    }

    /**
     * Returns the DateFormatter dependency.
     *
     * @return the DateFormatter instance
     */
    @Override
    public DateFormatter getDateFormatter() {
      return (DateFormatter) Preconditions.checkNotNullFromComponent(dependencies.getDateFormatter());
    }

    /**
     * Returns the StringResolver dependency.
     *
     * @return the StringResolver instance
     */
    @Override
    public StringResolver getStringResolver() {
      return (StringResolver) Preconditions.checkNotNullFromComponent(dependencies.getStringResolver());
    }

    /**
     * Returns the InfoMessageFactoryProvider dependency.
     *
     * @return the InfoMessageFactoryProvider instance
     */
    @Override
    public InfoMessageFactoryProvider getInfoMessageFactoryProvider() {
      return (InfoMessageFactoryProvider) Preconditions.checkNotNullFromComponent(dependencies.getInfoMessageFactoryProvider());
    }

    /**
     * Returns the MerchantRepository dependency.
     *
     * @return the MerchantRepository instance
     */
    @Override
    public MerchantRepository getMerchantRepository() {
      return (MerchantRepository) Preconditions.checkNotNullFromComponent(dependencies.getMerchantRepository());
    }

    /**
     * Returns the SessionInteractor dependency.
     *
     * @return the SessionInteractor instance
     */
    @Override
    public SessionInteractor getSessionInteractor() {
      return (SessionInteractor) Preconditions.checkNotNullFromComponent(dependencies.getSessionInteractor());
    }

    /**
     * Returns the MediaStorage dependency.
     *
     * @return the MediaStorage instance
     */
    @Override
    public MediaStorage getMediaStorage() {
      return (MediaStorage) Preconditions.checkNotNullFromComponent(dependencies.getMediaStorage());
    }

    /**
     * Returns the Synchronizer dependency.
     *
     * @return the Synchronizer instance
     */
    @Override
    public Synchronizer getSynchronizer() {
      return (Synchronizer) Preconditions.checkNotNullFromComponent(dependencies.getSynchronizer());
    }

    /**
     * Returns the KeyValueStore dependency.
     *
     * @return the KeyValueStore instance
     */
    @Override
    public KeyValueStore getKeyValueStore() {
      return (KeyValueStore) Preconditions.checkNotNullFromComponent(dependencies.getKeyValueStore());
    }

    /**
     * Returns the select-drop-off coordinator.
     *
     * @return the FeatureCoordinator instance
     */
    @Override
    public FeatureCoordinator getSelectDropOffCoordinator() {
      return SaveUseCaseFactory.provideUseCase(
          this.coordinator, (Cicerone) consumerHandleProvider.get());
    }

    /**
     * Returns the ProviderSet dependency.
     *
     * @return the ProviderSet instance
     */
    @Override
    public ProviderSet getProviderSet() {
      return (ProviderSet) Preconditions.checkNotNullFromComponent(dependencies.getProviderSet());
    }

    /**
     * Returns the ServiceProvider dependency.
     *
     * @return the ServiceProvider instance
     */
    @Override
    public ServiceProvider getServiceProvider() {
      return (ServiceProvider) Preconditions.checkNotNullFromComponent(dependencies.getServiceProvider());
    }

    /**
     * Returns the NotificationSettingsSource dependency.
     *
     * @return the NotificationSettingsSource instance
     */
    @Override
    public NotificationSettingsSource getNotificationSettingsSource() {
      return (NotificationSettingsSource) Preconditions.checkNotNullFromComponent(dependencies.getNotificationSettingsSource());
    }

    /**
     * Returns the CustomProductManager dependency.
     *
     * @return the CustomProductManager instance
     */
    @Override
    public CustomProductManager getCustomProductManager() {
      return (CustomProductManager) this.customProductManagerProvider.get();
    }

    /**
     * Returns the select-courier-type coordinator.
     *
     * @return the FeatureCoordinator instance
     */
    @Override
    public FeatureCoordinator getPrivoTraCoordinator() {
      return ClearUseCaseFactory.provideUseCase(
          this.coordinator, (Cicerone) consumerHandleProvider.get());
    }

    /**
     * Returns the LocaleManager dependency.
     *
     * @return the LocaleManager instance
     */
    @Override
    public LocaleManager getLocaleSettings() {
      return (LocaleManager) Preconditions.checkNotNullFromComponent(dependencies.getLocaleSettings());
    }

    /**
     * Returns the select-delivery-pick-up coordinator.
     *
     * @return the FeatureCoordinator instance
     */
    @Override
    public FeatureCoordinator getSelectDeliveryPickUpCoordinator() {
      return FilterUseCaseFactory.provideUseCase(
          this.coordinator, (Cicerone) consumerHandleProvider.get());
    }

    /**
     * Returns the payment-methods top-up coordinator.
     *
     * @return the FeatureCoordinator instance
     */
    @Override
    public FeatureCoordinator getPaymentMethodsTopUpCoordinator() {
      return SearchUseCaseFactory.provideUseCase(
          this.coordinator, (Cicerone) consumerHandleProvider.get());
    }

    /**
     * Returns the Logger dependency.
     *
     * @return the Logger instance
     */
    @Override
    public Logger getLogger() {
      return (Logger) Preconditions.checkNotNullFromComponent(dependencies.getLogger());
    }

    /**
     * Returns the TimeSlotProvider dependency.
     *
     * @return the TimeSlotProvider instance
     */
    @Override
    public TimeSlotProvider getTimeSlotProvider() {
      return (TimeSlotProvider) Preconditions.checkNotNullFromComponent(dependencies.getTimeSlotProvider());
    }

    /**
     * Returns the CartContentsInteractor dependency.
     *
     * @return the CartContentsInteractor instance
     */
    @Override
    public CartContentsInteractor getCartContentsInteractor() {
      return (CartContentsInteractor) Preconditions.checkNotNullFromComponent(dependencies.getCartContentsInteractor());
    }

    /**
     * Returns the pick-up stream.
     *
     * @return the pick-up stream
     */
    @Override
    public Observable getPickUpObservable() {
      // Despite the field name, this is the cached pick-up stream, built from
      // localeConfigProvider.
      return (Observable) this.dispatcherProvider.get();
    }

    /**
     * Returns the OfflineSyncSession dependency.
     *
     * @return the OfflineSyncSession instance
     */
    @Override
    public OfflineSyncSession getOfflineSyncSession() {
      return (OfflineSyncSession) Preconditions.checkNotNullFromComponent(dependencies.getOfflineSyncSession());
    }

    /**
     * Returns the AreaValidator dependency.
     *
     * @return the AreaValidator instance
     */
    @Override
    public AreaValidator getAreaValidator() {
      return (AreaValidator) Preconditions.checkNotNullFromComponent(dependencies.getAreaValidator());
    }

    /**
     * Returns the SettingsComponent dependency.
     *
     * @return the SettingsComponent instance
     */
    @Override
    public SettingsComponent getSettingsComponent() {
      return (SettingsComponent) Preconditions.checkNotNullFromComponent(dependencies.getSettingsComponent());
    }

    /**
     * Returns the SessionRevampInteractor dependency.
     *
     * @return the SessionRevampInteractor instance
     */
    @Override
    public SessionRevampInteractor getSessionRevampInteractor() {
      return (SessionRevampInteractor) Preconditions.checkNotNullFromComponent(dependencies.getSessionRevampInteractor());
    }

    /**
     * Returns the PaymentPartFormatter dependency.
     *
     * @return the PaymentPartFormatter instance
     */
    @Override
    public PaymentPartFormatter getPaymentPartFormatter() {
      return (PaymentPartFormatter) Preconditions.checkNotNullFromComponent(dependencies.getPaymentPartFormatter());
    }

    /**
     * Returns the Analytics dependency.
     *
     * @return the Analytics instance
     */
    @Override
    public Analytics getAnalytics() {
      return (Analytics) Preconditions.checkNotNullFromComponent(dependencies.getAnalytics());
    }

    /**
     * Returns the ImageLoader dependency.
     *
     * @return the ImageLoader instance
     */
    @Override
    public ImageLoader getImageLoader() {
      return (ImageLoader) Preconditions.checkNotNullFromComponent(dependencies.getImageLoader());
    }

    /**
     * Returns the CheckoutPublicKeyProvider dependency.
     *
     * @return the CheckoutPublicKeyProvider instance
     */
    @Override
    public CheckoutPublicKeyProvider getCheckoutPublicKeyProvider() {
      return (CheckoutPublicKeyProvider) Preconditions.checkNotNullFromComponent(dependencies.getCheckoutPublicKeyProvider());
    }

    /**
     * Returns the Cicerone dependency.
     *
     * @return the Cicerone instance
     */
    @Override
    public Cicerone getConsumerHandle() {
      return (Cicerone) consumerHandleProvider.get();
    }

    /**
     * Returns the ApiDataSource dependency.
     *
     * @return the ApiDataSource instance
     */
    @Override
    public ApiDataSource getApiDataSource() {
      return (ApiDataSource) Preconditions.checkNotNullFromComponent(dependencies.getApiDataSource());
    }

    /**
     * Returns a new CourierFlowPresenter.
     *
     * @return the CourierFlowPresenter instance
     */
    @Override
    public CourierFlowPresenter getPresenter() {
      // Each call gives a new presenter, but its loader and manager are the component-wide cached
      // instances.
      return new CourierFlowPresenter(
          (MediaImageLoader) mediaImageLoaderProvider.get(),
          (CustomProductManager) customProductManagerProvider.get());
    }

    /**
     * Returns the WalletTopUpService dependency.
     *
     * @return the WalletTopUpService instance
     */
    @Override
    public WalletTopUpService getWalletTopUpService() {
      return (WalletTopUpService) Preconditions.checkNotNullFromComponent(dependencies.getWalletTopUpService());
    }

    /**
     * Returns the Router dependency.
     *
     * @return the Router instance
     */
    @Override
    public Router getRouter() {
      return (Router) Preconditions.checkNotNullFromComponent(dependencies.getRouter());
    }

    /**
     * Returns the guest-mode coordinator.
     *
     * @return the FeatureCoordinator instance
     */
    @Override
    public FeatureCoordinator getGuestModeCoordinator() {
      return CancelUseCaseFactory.provideUseCase(
          this.coordinator, (Cicerone) consumerHandleProvider.get());
    }

    /**
     * Injects the fields of the given CourierTypeFragment.
     *
     * @param injectingFragment the fragment to inject
     */
    @Override
    public void setFeature(CourierTypeFragment injectingFragment) {
      // Calling this twice overwrites the fields with the same cached values.
      injectFields(injectingFragment);
    }

    /**
     * Returns the RingtonePlayer dependency.
     *
     * @return the RingtonePlayer instance
     */
    @Override
    public RingtonePlayer getRingtonePlayer() {
      return (RingtonePlayer) Preconditions.checkNotNullFromComponent(dependencies.getRingtonePlayer());
    }

    /**
     * Returns the Mutator dependency.
     *
     * @return the Mutator instance
     */
    @Override
    public Mutator getMutator() {
      return (Mutator) Preconditions.checkNotNullFromComponent(dependencies.getMutator());
    }

    /**
     * Returns the SystemTimeInteractor dependency.
     *
     * @return the SystemTimeInteractor instance
     */
    @Override
    public SystemTimeInteractor getSystemTimeInteractor() {
      return (SystemTimeInteractor) Preconditions.checkNotNullFromComponent(dependencies.getSystemTimeInteractor());
    }

    /**
     * Returns the Loader dependency.
     *
     * @return the Loader instance
     */
    @Override
    public Loader getLoader() {
      return (Loader) Preconditions.checkNotNullFromComponent(dependencies.getLoader());
    }

    /**
     * This pass-through provides CourierInteractor, despite the class name. Each get() rechecks
     * for null.
     */
    private static final class RecentsProvider implements Provider {

      private final CourierFlowDependencies dependencies;

      RecentsProvider(CourierFlowDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public CourierInteractor get() {
        return (CourierInteractor) Preconditions.checkNotNullFromComponent(dependencies.getCourierInteractor());
      }
    }

    /**
     * Passes ProviderSet through from the dependencies without caching it.
     */
    private static final class CourierStoreProvider implements Provider {

      private final CourierFlowDependencies dependencies;

      CourierStoreProvider(CourierFlowDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public ProviderSet get() {
        return (ProviderSet) Preconditions.checkNotNullFromComponent(dependencies.getProviderSet());
      }
    }

    /**
     * This pass-through provides ThumbnailGenerator, despite the class name.
     */
    private static final class LocaleProvider implements Provider {

      private final CourierFlowDependencies dependencies;

      LocaleProvider(CourierFlowDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public ThumbnailGenerator get() {
        return (ThumbnailGenerator) Preconditions.checkNotNullFromComponent(dependencies.getThumbnailGenerator());
      }
    }
  }
}
