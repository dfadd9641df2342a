package ids;

import account.AccountStore;
import analytics.AppComponent;
import api.ApiDataSource;
import area.service.AreaService;
import area.SessionStore;
import cart.CartContentsInteractor;
import chat.ChatVideosRepository;
import app.core.viewmodel.ClientProvider;
import app.callbacks4.AreaValidator;
import commerce.CatalogFiltersMemoryStore;
import commerce.CheckoutPublicKeyProvider;
import app.repository3.FavoritesRepository;
import area.service.StreamProvider;
import app.wallet.service.WalletTopUpService;
import app.ui.DateFormatter;
import common.SessionRevampInteractor;
import app.identity.ContentUriHandler;
import app.callbacks4.ProviderSet;
import content.Synchronizer;
import coordinator.Coordinator;
import core.ErrorHandler;
import core.SettingsWriter;
import schedule.TimeSlotProvider;
import autocomplete.DataSource;
import data.PushTokenInteractor;
import cart.recommendation2.DeliveryLocationsInteractor;
import app.dispatch.BaseDispatchedUseCase;
import app.meta.Environment2;
import events.AnalyticsEvent;
import app.callbacks4.FlagSource;
import app.injection.InjectionBinder;
import app.injection.MoreFragment;
import app.keystore.KeyStore2;
import app.locale.LocaleSettings;
import location.LocationInteractor;
import app.callbacks4.MediaStorage;
import app.messaging.ConsumerHandle;
import app.meta.AppInfo;
import navigation.NavigationRouter;
import app.offline.OfflineSyncSession;
import offline.SettingsStore;
import app.callbacks4.PhoneValidator;
import places.PlacesRepository;
import app.callbacks4.ResultListener;
import session.SessionInteractor;
import app.settings.SettingsComponent;
import app.chat.state.ValueStream;
import stream.AvatarStream;
import app.ui.StringResolver;
import user.UserInteractor;
import phone.verification.SendCodeFlow;

/**
 * Entry point for building the feature component. Each factory() call returns a new factory.
 */
public abstract class AppComponents {
  public static MoreFragments.MoreFeature.MoreFeatureFactory factory() {
    return new ComponentFactoryImpl();
  }

  private static final class ComponentFactoryImpl implements MoreFragments.MoreFeature.MoreFeatureFactory {
    @Override
    public MoreFragments.MoreFeature create(final AnalyticsEvent appContext,
        final MoreFragments.MoreRouter coreComponent) {
      RA.g_2.b(appContext);
      RA.g_2.b(coreComponent);
      return new ComponentImpl(new MoreFragments.MoreModule(), new CoordinatorProvider(), coreComponent,
              appContext);
    }
  }

  /**
   * Feature component. Shared dependencies are forwarded from coreComponent on each call, and
   * coordinators are built from moduleHolder together with the one handle held in scopeProvider.
   */
  private static final class ComponentImpl extends MoreFragments.MoreFeature {
    private final ComponentImpl selfRef = this;

    private final MoreFragments.MoreRouter coreComponent;

    private final CoordinatorProvider moduleHolder;

    private final MoreFragments.MoreModule networkModule;

    private final AnalyticsEvent appContext;

    /**
     * Set once in initialize and read by every coordinator method and by consumerHandle(), so all
     * of them take their handle from this one provider.
     */
    private RA.h_2 scopeProvider;

    /**
     * initialize must run last, after the fields are set, because it reads the module holder to
     * create scopeProvider.
     */
    private ComponentImpl(MoreFragments.MoreModule networkModule,
        CoordinatorProvider moduleHolder, MoreFragments.MoreRouter coreComponent,
        AnalyticsEvent appContext) {
      this.coreComponent = coreComponent;
      this.moduleHolder = moduleHolder;
      this.networkModule = networkModule;
      this.appContext = appContext;
      initialize(networkModule, moduleHolder, coreComponent, appContext);
    }

    private void initialize(final MoreFragments.MoreModule networkModule2,
        final CoordinatorProvider moduleHolder2, final MoreFragments.MoreRouter coreComponent2,
        final AnalyticsEvent appContext2) {
      // One ConsumerHandle per component, shared by all coordinators
      this.scopeProvider = RA.c_2.d(ClientProvider.of(moduleHolder2));
    }

    /**
     * Fills the fragment's fields from coreComponent and appContext. Each value is read at
     * injection time, not cached.
     */
    private MoreFragment injectFields(MoreFragment instance) {
      InjectionBinder.bindResolver(instance, RA.g_2.d(coreComponent.provideCoordinator()));
      InjectionBinder.bindHandler(instance, RA.g_2.d(coreComponent.provideLocaleSettings()));
      InjectionBinder.bindCallback(instance, RA.g_2.d(coreComponent.provideErrorHandler()));
      InjectionBinder.bindMessenger(instance, appContext);
      InjectionBinder.bindListener(instance, RA.g_2.d(coreComponent.provideFragmentProvider()));
      return instance;
    }

    @Override
    public AreaValidator provideAreaValidator() {
      return RA.g_2.d(coreComponent.provideAreaValidator());
    }

    @Override
    public Coordinator moreListCoordinator() {
      return MoreListCoordinatorFactory.provide(moduleHolder, (ConsumerHandle) scopeProvider.get());
    }

    @Override
    public Coordinator paymentMethodsCoordinator() {
      return PaymentMethodsCoordinatorFactory.provide(moduleHolder, (ConsumerHandle) scopeProvider.get());
    }

    @Override
    public void navigateTo(MoreFragment target) {
      injectFields(target);
    }

    @Override
    public AvatarStream provideUpdatesStream() {
      return AvatarStreamFactory.provide(networkModule, appContext);
    }

    @Override
    public ValueStream provideChatState() {
      return EmptyStateFactory.provide(networkModule);
    }

    @Override
    public CartContentsInteractor provideCartContents() {
      return RA.g_2.d(coreComponent.provideCartContents());
    }

    @Override
    public ProviderSet provideProviderSet() {
      return RA.g_2.d(coreComponent.provideProviderSet());
    }

    @Override
    public TimeSlotProvider provideTimeSlotProvider() {
      return RA.g_2.d(coreComponent.provideTimeSlotProvider());
    }

    @Override
    public SessionStore provideSessionStore() {
      return RA.g_2.d(coreComponent.provideSessionStore());
    }

    @Override
    public SessionRevampInteractor provideSessionRevamp() {
      return RA.g_2.d(coreComponent.provideSessionRevamp());
    }

    @Override
    public Synchronizer provideSynchronizer() {
      return RA.g_2.d(coreComponent.provideSynchronizer());
    }

    @Override
    public SessionInteractor provideSessionInteractor() {
      return RA.g_2.d(coreComponent.provideSessionInteractor());
    }

    @Override
    public SendCodeFlow provideSendCodeFlow() {
      return RA.g_2.d(coreComponent.provideSendCodeFlow());
    }

    @Override
    public SettingsWriter provideSettingsWriter() {
      return RA.g_2.d(coreComponent.provideSettingsWriter());
    }

    @Override
    public SettingsStore provideSettingsStore() {
      return RA.g_2.d(coreComponent.provideSettingsStore());
    }

    @Override
    public ApiDataSource provideApiDataSource() {
      return RA.g_2.d(coreComponent.provideApiDataSource());
    }

    @Override
    public DataSource provideDataSource() {
      return RA.g_2.d(coreComponent.provideDataSource());
    }

    @Override
    public AreaService provideAreaService() {
      return RA.g_2.d(coreComponent.provideAreaService());
    }

    @Override
    public StreamProvider provideStreamProvider() {
      return RA.g_2.d(coreComponent.provideStreamProvider());
    }

    @Override
    public MediaStorage provideMediaStorage() {
      return RA.g_2.d(coreComponent.provideMediaStorage());
    }

    @Override
    public FlagSource provideFlagSource() {
      return RA.g_2.d(coreComponent.provideFlagSource());
    }

    @Override
    public ChatVideosRepository provideChatVideosRepository() {
      return RA.g_2.d(coreComponent.provideChatVideosRepository());
    }

    @Override
    public BaseDispatchedUseCase provideDispatchedUseCase() {
      return RA.g_2.d(coreComponent.provideDispatchedUseCase());
    }

    @Override
    public AppComponent provideAnalyticsComponent() {
      return RA.g_2.d(coreComponent.provideAnalyticsComponent());
    }

    @Override
    public CatalogFiltersMemoryStore provideCatalogFilters() {
      return RA.g_2.d(coreComponent.provideCatalogFilters());
    }

    @Override
    public SettingsComponent provideSettingsComponent() {
      return RA.g_2.d(coreComponent.provideSettingsComponent());
    }

    @Override
    public PlacesRepository providePlacesRepository() {
      return RA.g_2.d(coreComponent.providePlacesRepository());
    }

    @Override
    public AppInfo provideAppInfo() {
      return RA.g_2.d(coreComponent.provideAppInfo());
    }

    @Override
    public Environment2 provideAppEnvironment() {
      return RA.g_2.d(coreComponent.provideAppEnvironment());
    }

    @Override
    public ErrorHandler provideErrorHandler() {
      return RA.g_2.d(coreComponent.provideErrorHandler());
    }

    @Override
    public ResultListener provideResultListener() {
      return RA.g_2.d(coreComponent.provideResultListener());
    }

    @Override
    public KeyStore2 provideKeyStore() {
      return RA.g_2.d(coreComponent.provideKeyStore());
    }

    @Override
    public LocationInteractor provideLocationInteractor() {
      return RA.g_2.d(coreComponent.provideLocationInteractor());
    }

    @Override
    public UserInteractor provideUserInteractor() {
      return RA.g_2.d(coreComponent.provideUserInteractor());
    }

    @Override
    public PushTokenInteractor provideDeviceInfo() {
      return RA.g_2.d(coreComponent.provideDeviceInfo());
    }

    @Override
    public FavoritesRepository provideFavoritesRepository() {
      return RA.g_2.d(coreComponent.provideFavoritesRepository());
    }

    @Override
    public ContentUriHandler provideContentUriHandler() {
      return RA.g_2.d(coreComponent.provideContentUriHandler());
    }

    @Override
    public StringResolver provideStringResolver() {
      return RA.g_2.d(coreComponent.provideStringResolver());
    }

    @Override
    public AccountStore provideAccountStore() {
      return RA.g_2.d(coreComponent.provideAccountStore());
    }

    @Override
    public LocaleSettings provideLocaleSettings() {
      return RA.g_2.d(coreComponent.provideLocaleSettings());
    }

    @Override
    public NavigationRouter provideNavigationRouter() {
      return RA.g_2.d(coreComponent.provideNavigationRouter());
    }

    @Override
    public WalletTopUpService provideWalletTopUpService() {
      return RA.g_2.d(coreComponent.provideWalletTopUpService());
    }

    @Override
    public CheckoutPublicKeyProvider provideCheckoutKey() {
      return RA.g_2.d(coreComponent.provideCheckoutKey());
    }

    @Override
    public DateFormatter provideDateFormatter() {
      return RA.g_2.d(coreComponent.provideDateFormatter());
    }

    @Override
    public PhoneValidator providePhoneValidator() {
      return RA.g_2.d(coreComponent.providePhoneValidator());
    }

    @Override
    public OfflineSyncSession provideOfflineSyncSession() {
      return RA.g_2.d(coreComponent.provideOfflineSyncSession());
    }

    @Override
    public DeliveryLocationsInteractor provideDeliveryLocations() {
      return RA.g_2.d(coreComponent.provideDeliveryLocations());
    }

    @Override
    public Coordinator editAddressInfoCoordinator() {
      return EditAddressInfoCoordinatorFactory.provide(moduleHolder, (ConsumerHandle) scopeProvider.get());
    }

    @Override
    public Coordinator editProfileCoordinator() {
      return EditProfileCoordinatorFactory.provide(moduleHolder, (ConsumerHandle) scopeProvider.get());
    }

    @Override
    public Coordinator aboutCoordinator() {
      return AboutCoordinatorFactory.provide(moduleHolder, (ConsumerHandle) scopeProvider.get());
    }

    @Override
    public Coordinator mediaCaptureCoordinator() {
      return MediaCaptureCoordinatorFactory.provide(moduleHolder, (ConsumerHandle) scopeProvider.get());
    }

    @Override
    public Coordinator changePhoneCoordinator() {
      return ChangePhoneCoordinatorFactory.provide(moduleHolder, (ConsumerHandle) scopeProvider.get());
    }

    @Override
    public Coordinator chooseCityCoordinator() {
      return ChooseCityCoordinatorFactory.provide(moduleHolder, (ConsumerHandle) scopeProvider.get());
    }

    @Override
    public Coordinator addressListCoordinator() {
      return AddressListCoordinatorFactory.provide(moduleHolder, (ConsumerHandle) scopeProvider.get());
    }

    @Override
    public Coordinator favoriteMerchantsCoordinator() {
      return FavoriteMerchantsCoordinatorFactory.provide(moduleHolder, (ConsumerHandle) scopeProvider.get());
    }

    @Override
    public Coordinator createFavoriteAddressCoordinator() {
      return CreateFavoriteAddressCoordinatorFactory.provide(moduleHolder, (ConsumerHandle) scopeProvider.get());
    }

    @Override
    public Coordinator chatPhotosSettingsCoordinator() {
      return ChatPhotosSettingsCoordinatorFactory.provide(moduleHolder, (ConsumerHandle) scopeProvider.get());
    }

    @Override
    public Coordinator jalsaRenCoordinator() {
      return JalsaRenCoordinatorFactory.provide(moduleHolder, (ConsumerHandle) scopeProvider.get());
    }

    @Override
    public Coordinator chatMediaSettingsCoordinator() {
      return ChatMediaSettingsCoordinatorFactory.provide(moduleHolder, (ConsumerHandle) scopeProvider.get());
    }

    @Override
    public ConsumerHandle consumerHandle() {
      return (ConsumerHandle) scopeProvider.get();
    }
  }
}
