/*
 * Builds the More feature's dependency component. A factory checks its two inputs and creates a
 * component that wraps a MoreRouter, an AnalyticsEvent and two module objects. Most provide
 * methods forward to the same-named MoreRouter method and reject a null result. Methods returning
 * FeatureCoordinator each ask a coordinator factory for a coordinator, passing the one memoized
 * Cicerone held by the component. MoreFragment instances get their fields filled through
 * navigateTo, which reads four values from the router plus the AnalyticsEvent. The avatar stream
 * and empty chat state come from MoreModule instead of the router.
 */
package ids;

import account.AccountStore;
import com.ixbevex.toyou.android.di.AppComponent;
import app.datasource.ApiDataSource;
import area.service.AreaService;
import chatsdk.gateway.SessionStore;
import app.cart2.CartContentsInteractor;
import chat.ChatVideosRepository;
import app.core.viewmodel.ClientProvider;
import app.callbacks4.AreaValidator;
import commerce.CatalogFiltersMemoryStore;
import tasks.CheckoutPublicKeyProvider;
import app.repository3.FavoritesRepository;
import area.service.StreamProvider;
import app.wallet.service.WalletTopUpService;
import app.ui.DateFormatter;
import interactor.SessionRevampInteractor;
import app.identity.ContentUriHandler;
import app.callbacks4.ProviderSet;
import schedule.Synchronizer;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;
import core.SettingsWriter;
import schedule.TimeSlotProvider;
import autocomplete.DataSource;
import com.ixbevex.core.model.interactor.pushtoken.PushTokenInteractor;
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;
import app.dispatch.BaseDispatchedUseCase;
import app.meta.Environment2;
import analytics5.AnalyticsEvent;
import app.callbacks4.FlagSource;
import app.injection.InjectionBinder;
import app.injection.MoreFragment;
import app.keystore.KeyStore2;
import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.core.model.interactor.location.LocationInteractor;
import app.callbacks4.MediaStorage;
import ru.terrakok.cicerone.Cicerone;
import app.meta.AppInfo;
import navigation3.NavigationRouter;
import app.offline.OfflineSyncSession;
import offline.SettingsStore;
import app.callbacks4.PhoneValidator;
import app.provider2.PlacesRepository;
import app.callbacks4.ResultListener;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import app.settings.SettingsComponent;
import app.chat.state.ValueStream;
import stream.AvatarStream;
import app.ui.StringResolver;
import com.ixbevex.core.model.interactor.user.UserInteractor;
import phone.verification.SendCodeFlow;
import subscriptions.flow.CoordinatorProvider;

/**
 * Holder for the component factory and its implementation; it is abstract and has only static
 * members, so it is not instantiated directly.
 */
public abstract class AppComponents {
  /**
   * Returns a fresh ComponentFactoryImpl on each call; the factory holds no state, so any returned
   * instance behaves the same.
   */
  public static MoreFragments.MoreFeature.MoreFeatureFactory factory() {
    return new ComponentFactoryImpl();
  }

  /**
   * Stateless factory for the More feature component; each create call builds a separate component
   * with its own modules and therefore its own Cicerone.
   */
  private static final class ComponentFactoryImpl implements MoreFragments.MoreFeature.MoreFeatureFactory {
    @Override
    public MoreFragments.MoreFeature create(final AnalyticsEvent appContext,
        final MoreFragments.MoreRouter coreComponent) {
      // Both inputs are checked before anything is built, so a null router or event fails here
      // with NullPointerException instead of later inside a provide method.
      dagger.internal.Preconditions.checkNotNull(appContext);
      dagger.internal.Preconditions.checkNotNull(coreComponent);
      // MoreModule and CoordinatorProvider are constructed here with no arguments, so two
      // components created by this factory never share a module.
      return new ComponentImpl(new MoreFragments.MoreModule(), new CoordinatorProvider(), coreComponent,
              appContext);
    }
  }

  /**
   * Component for one More feature instance: the parent router supplies forwarded dependencies,
   * the two modules build local ones, and a memoized Cicerone serves navigation.
   */
  private static final class ComponentImpl extends MoreFragments.MoreFeature {
    private final ComponentImpl selfRef = this;

    /**
     * Parent source of app-wide dependencies; every forwarding method and injectFields read from
     * it, and create guarantees it is non-null.
     */
    private final MoreFragments.MoreRouter coreComponent;

    /**
     * Module that builds FeatureCoordinators; passed to each coordinator factory together with the
     * shared Cicerone, and once to ClientProvider to create that Cicerone.
     */
    private final CoordinatorProvider moduleHolder;

    /**
     * Module supplying the avatar stream and empty chat state; it is consulted on each call, and
     * nothing here caches its results.
     */
    private final MoreFragments.MoreModule networkModule;

    /**
     * Event object handed to the avatar stream factory and bound directly into fragments by
     * bindMessenger; create has already null-checked it.
     */
    private final AnalyticsEvent appContext;

    /**
     * Assigned only in initialize; the DoubleCheck wrapper ensures that concurrent first calls to
     * get() still yield one shared instance.
     */
    private dagger.internal.Provider scopeProvider;

    private ComponentImpl(MoreFragments.MoreModule networkModule,
        CoordinatorProvider moduleHolder, MoreFragments.MoreRouter coreComponent,
        AnalyticsEvent appContext) {
      this.coreComponent = coreComponent;
      this.moduleHolder = moduleHolder;
      this.networkModule = networkModule;
      this.appContext = appContext;
      // initialize runs before the constructor returns, so scopeProvider is set before any
      // coordinator method or consumerHandle can dereference it.
      initialize(networkModule, moduleHolder, coreComponent, appContext);
    }

    /**
     * Wrapping ClientProvider.of in DoubleCheck defers building the Cicerone until the first get()
     * instead of doing it during construction.
     */
    private void initialize(final MoreFragments.MoreModule networkModule2,
        final CoordinatorProvider moduleHolder2, final MoreFragments.MoreRouter coreComponent2,
        final AnalyticsEvent appContext2) {
      // One Cicerone per component, shared by all coordinators
      this.scopeProvider = dagger.internal.DoubleCheck.provider(ClientProvider.of(moduleHolder2));
    }

    /**
     * Fills a MoreFragment's members in a fixed order: coordinator, locale settings, error
     * handler, the AnalyticsEvent, then the fragment provider. Each router value is null-checked
     * just before binding, so a null throws NullPointerException and leaves the fragment partly
     * bound. For example, if provideErrorHandler returns null, resolver and handler are already
     * bound but callback, messenger and listener are not. The same instance it received is
     * returned.
     */
    private MoreFragment injectFields(MoreFragment instance) {
      InjectionBinder.bindResolver(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.provideCoordinator()));
      InjectionBinder.bindHandler(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.provideLocaleSettings()));
      InjectionBinder.bindCallback(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.provideErrorHandler()));
      // appContext is bound as is; it was null-checked once in create, not on each injection.
      InjectionBinder.bindMessenger(instance, appContext);
      InjectionBinder.bindListener(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.provideFragmentProvider()));
      return instance;
    }

    /**
     * Forwards to the router; checkNotNullFromComponent turns a null from the router into a
     * NullPointerException at this call, and every forwarding method below follows the same
     * pattern.
     */
    @Override
    public AreaValidator provideAreaValidator() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.provideAreaValidator());
    }

    @Override
    public FeatureCoordinator moreListCoordinator() {
      // Each call asks the factory again; whether a new coordinator comes back depends on the
      // module, but the Cicerone passed in is always the component's single instance.
      return MoreListCoordinatorFactory.provide(moduleHolder, (Cicerone) scopeProvider.get());
    }

    @Override
    public FeatureCoordinator paymentMethodsCoordinator() {
      return PaymentMethodsCoordinatorFactory.provide(moduleHolder, (Cicerone) scopeProvider.get());
    }

    /**
     * Runs only field injection on the target; injectFields changes the fragment in place, so its
     * return value is ignored.
     */
    @Override
    public void navigateTo(MoreFragment target) {
      injectFields(target);
    }

    @Override
    public AvatarStream provideUpdatesStream() {
      // Built through MoreModule from appContext rather than forwarded from the router, and not
      // cached, so each call asks the module again.
      return AvatarStreamFactory.provide(networkModule, appContext);
    }

    @Override
    public ValueStream provideChatState() {
      // Comes from MoreModule with no inputs and is not cached here, so repeated calls get
      // whatever the module returns each time.
      return EmptyStateFactory.provide(networkModule);
    }

    @Override
    public CartContentsInteractor provideCartContents() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.provideCartContents());
    }

    @Override
    public ProviderSet provideProviderSet() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.provideProviderSet());
    }

    @Override
    public TimeSlotProvider provideTimeSlotProvider() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.provideTimeSlotProvider());
    }

    @Override
    public SessionStore provideSessionStore() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.provideSessionStore());
    }

    @Override
    public SessionRevampInteractor provideSessionRevamp() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.provideSessionRevamp());
    }

    @Override
    public Synchronizer provideSynchronizer() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.provideSynchronizer());
    }

    @Override
    public SessionInteractor provideSessionInteractor() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.provideSessionInteractor());
    }

    @Override
    public SendCodeFlow provideSendCodeFlow() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.provideSendCodeFlow());
    }

    @Override
    public SettingsWriter provideSettingsWriter() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.provideSettingsWriter());
    }

    @Override
    public SettingsStore provideSettingsStore() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.provideSettingsStore());
    }

    @Override
    public ApiDataSource provideApiDataSource() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.provideApiDataSource());
    }

    @Override
    public DataSource provideDataSource() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.provideDataSource());
    }

    @Override
    public AreaService provideAreaService() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.provideAreaService());
    }

    @Override
    public StreamProvider provideStreamProvider() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.provideStreamProvider());
    }

    @Override
    public MediaStorage provideMediaStorage() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.provideMediaStorage());
    }

    @Override
    public FlagSource provideFlagSource() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.provideFlagSource());
    }

    @Override
    public ChatVideosRepository provideChatVideosRepository() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.provideChatVideosRepository());
    }

    @Override
    public BaseDispatchedUseCase provideDispatchedUseCase() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.provideDispatchedUseCase());
    }

    @Override
    public AppComponent provideAnalyticsComponent() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.provideAnalyticsComponent());
    }

    @Override
    public CatalogFiltersMemoryStore provideCatalogFilters() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.provideCatalogFilters());
    }

    @Override
    public SettingsComponent provideSettingsComponent() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.provideSettingsComponent());
    }

    @Override
    public PlacesRepository providePlacesRepository() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.providePlacesRepository());
    }

    @Override
    public AppInfo provideAppInfo() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.provideAppInfo());
    }

    @Override
    public Environment2 provideAppEnvironment() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.provideAppEnvironment());
    }

    @Override
    public ErrorHandler provideErrorHandler() {
      // The same router method also supplies bindCallback in injectFields; each use makes its own
      // router call.
      return dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.provideErrorHandler());
    }

    @Override
    public ResultListener provideResultListener() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.provideResultListener());
    }

    @Override
    public KeyStore2 provideKeyStore() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.provideKeyStore());
    }

    @Override
    public LocationInteractor provideLocationInteractor() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.provideLocationInteractor());
    }

    @Override
    public UserInteractor provideUserInteractor() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.provideUserInteractor());
    }

    @Override
    public PushTokenInteractor provideDeviceInfo() {
      // Forwards the router's PushTokenInteractor unchanged apart from the null check.
      return dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.provideDeviceInfo());
    }

    @Override
    public FavoritesRepository provideFavoritesRepository() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.provideFavoritesRepository());
    }

    @Override
    public ContentUriHandler provideContentUriHandler() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.provideContentUriHandler());
    }

    @Override
    public StringResolver provideStringResolver() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.provideStringResolver());
    }

    @Override
    public AccountStore provideAccountStore() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.provideAccountStore());
    }

    @Override
    public LocaleManager provideLocaleSettings() {
      // The same router method also supplies bindHandler in injectFields; this component adds only
      // the null check, with no caching.
      return dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.provideLocaleSettings());
    }

    @Override
    public NavigationRouter provideNavigationRouter() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.provideNavigationRouter());
    }

    @Override
    public WalletTopUpService provideWalletTopUpService() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.provideWalletTopUpService());
    }

    @Override
    public CheckoutPublicKeyProvider provideCheckoutKey() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.provideCheckoutKey());
    }

    @Override
    public DateFormatter provideDateFormatter() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.provideDateFormatter());
    }

    @Override
    public PhoneValidator providePhoneValidator() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.providePhoneValidator());
    }

    @Override
    public OfflineSyncSession provideOfflineSyncSession() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.provideOfflineSyncSession());
    }

    @Override
    public DeliveryLocationsInteractor provideDeliveryLocations() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.provideDeliveryLocations());
    }

    @Override
    public FeatureCoordinator editAddressInfoCoordinator() {
      // Like the other coordinator methods, this pairs moduleHolder with the memoized Cicerone; a
      // null coordinator from the module throws inside the factory, not here.
      return EditAddressInfoCoordinatorFactory.provide(moduleHolder, (Cicerone) scopeProvider.get());
    }

    @Override
    public FeatureCoordinator editProfileCoordinator() {
      return EditProfileCoordinatorFactory.provide(moduleHolder, (Cicerone) scopeProvider.get());
    }

    @Override
    public FeatureCoordinator aboutCoordinator() {
      return AboutCoordinatorFactory.provide(moduleHolder, (Cicerone) scopeProvider.get());
    }

    @Override
    public FeatureCoordinator mediaCaptureCoordinator() {
      return MediaCaptureCoordinatorFactory.provide(moduleHolder, (Cicerone) scopeProvider.get());
    }

    @Override
    public FeatureCoordinator changePhoneCoordinator() {
      return ChangePhoneCoordinatorFactory.provide(moduleHolder, (Cicerone) scopeProvider.get());
    }

    @Override
    public FeatureCoordinator chooseCityCoordinator() {
      return ChooseCityCoordinatorFactory.provide(moduleHolder, (Cicerone) scopeProvider.get());
    }

    @Override
    public FeatureCoordinator addressListCoordinator() {
      return AddressListCoordinatorFactory.provide(moduleHolder, (Cicerone) scopeProvider.get());
    }

    @Override
    public FeatureCoordinator favoriteMerchantsCoordinator() {
      return FavoriteMerchantsCoordinatorFactory.provide(moduleHolder, (Cicerone) scopeProvider.get());
    }

    @Override
    public FeatureCoordinator createFavoriteAddressCoordinator() {
      return CreateFavoriteAddressCoordinatorFactory.provide(moduleHolder, (Cicerone) scopeProvider.get());
    }

    @Override
    public FeatureCoordinator chatPhotosSettingsCoordinator() {
      return ChatPhotosSettingsCoordinatorFactory.provide(moduleHolder, (Cicerone) scopeProvider.get());
    }

    @Override
    public FeatureCoordinator jalsaRenCoordinator() {
      return JalsaRenCoordinatorFactory.provide(moduleHolder, (Cicerone) scopeProvider.get());
    }

    @Override
    public FeatureCoordinator chatMediaSettingsCoordinator() {
      return ChatMediaSettingsCoordinatorFactory.provide(moduleHolder, (Cicerone) scopeProvider.get());
    }

    /**
     * Exposes the same Cicerone the coordinators receive; the first call to this or to any
     * coordinator method triggers its creation through ClientProvider.
     */
    @Override
    public Cicerone consumerHandle() {
      return (Cicerone) scopeProvider.get();
    }
  }
}
