package com.ixbevex.toyou.android.di;

import com.ixbevex.analytics.model.AnalyticsParamsRepository;
import com.ixbevex.badgecounter.BadgeCounter;
import com.ixbevex.chat.coreui.ChatBackgroundServiceFeature;
import com.ixbevex.chat.coreui.model.interactor.CoreChatInteractor;
import com.ixbevex.chat.coreui.presentation.ChatErrorHandler;
import com.ixbevex.chat.model.data.autosave.ChatGalleryStorage;
import com.ixbevex.chat.model.data.message.MessageConverter;
import com.ixbevex.chat.model.interactor.ChatInteractor;
import com.ixbevex.chat.model.interactor.MediaAutoSaveInteractor;
import com.ixbevex.chat.ui.ChatUILibrary;
import com.ixbevex.chat.ui.util.ChatEnvironment;
import com.ixbevex.core.model.data.cache.CatalogMemoryCache;
import com.ixbevex.core.model.data.system.ContextHolder;
import com.ixbevex.core.model.interactor.delivery.DeliveryDistanceInteractor;
import com.ixbevex.core.model.interactor.delivery.TimeCorrectionInteractor;
import com.ixbevex.core.model.interactor.emailverification.EmailBannerInteractor;
import com.ixbevex.core.model.utils.FileDownloader;
import com.ixbevex.core.model.utils.LocationAllowedHelper;
import com.ixbevex.core.model.utils.LocationHelper;
import com.ixbevex.core.model.utils.PhoneFormatter;
import com.ixbevex.core.utils.EmailValidator;
import com.ixbevex.coreentity.entity.appinfo.AppEnvironment;
import com.ixbevex.coreimpl.model.data.cache.CatalogMemoryCacheImpl;
import com.ixbevex.coreimpl.model.interactor.delivery.DeliveryDistanceInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.delivery.TimeCorrectionInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.email.EmailBannerInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.wellelor.WelleLorInteractorImpl;
import com.ixbevex.coreimpl.model.utils.PhoneFormatterImpl;
import com.ixbevex.corestorage.model.locale.LocaleStorage;
import com.ixbevex.corestorage.model.session.SessionStorage;
import com.ixbevex.corestorageimpl.model.analytics.AnalyticsStorageImpl;
import com.ixbevex.corestorageimpl.model.locale.LocaleStorageImpl;
import com.ixbevex.corestorageimpl.model.session.SessionStorageImpl;
import com.ixbevex.coreui.notifications.inapp.InAppNotificationShower;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.coreui.ui.UiLocalizator;
import com.ixbevex.coreui.utils.InitializationHelper;
import com.ixbevex.coreui.utils.NoCashPaymentAlertManager;
import com.ixbevex.coreui.utils.SmsRetrieverActivityLauncherManager;
import com.ixbevex.mediagallery.model.data.GalleryDataSource;
import com.ixbevex.mediagallery.model.interactor.GalleryInteractor;
import com.ixbevex.mediaviewer.MediaViewerFeature;
import com.ixbevex.toyou.android.AccountDeletedTaskListener;
import com.ixbevex.toyou.android.app.model.interactors.session.AppSessionInteractor;
import com.ixbevex.toyou.android.app.presentation.catalog.main.CreateOrderForbiddenAlertManager;
import com.ixbevex.toyou.android.controller.analytics.AnalyticsManager;
import com.ixbevex.toyou.android.controller.interactor.address.FilteredLocationsInteractor;
import com.ixbevex.toyou.android.controller.repository.taxi.TaxiRequestData;
import com.ixbevex.toyou.android.di.taxi.TaxiComponent;
import com.ixbevex.toyou.android.di.taxi.TaxiModule;
import com.ixbevex.toyou.android.di.taxi.TaxiModule_ProvideArabicUiLocalizator$app_prodGoogleReleaseFactory;
import com.ixbevex.toyou.android.di.taxi.TaxiModule_ProvideEnglishUiLocalizator$app_prodGoogleReleaseFactory;
import com.ixbevex.toyou.android.di.taxi.TaxiModule_ProvidesTaxiCache$app_prodGoogleReleaseFactory;
import com.ixbevex.toyou.android.model.appupdate.AppUpdateInfoWrapper;
import com.ixbevex.toyou.android.ui.screens.taxi.TaxiActivity;
import com.ixbevex.toyou.android.ui.screens.taxi.TaxiActivity_MembersInjector;
import com.ixbevex.toyou.android.ui.screens.taxi.findride.TaxiFindRidePresenterImpl;
import com.ixbevex.toyou.android.ui.screens.taxi.ridelater.TaxiRideLaterPresenterImpl;
import com.ixbevex.toyou.android.ui.screens.taxi.selecttype.TaxiSelectTypePresenterImpl;
import com.ixbevex.toyou.android.ui.screens.taxi.typeselected.TaxiSelectedTypePresenterImpl;
import com.ixbevex.toyou.android.utils.LormeRixActivityProvider;
import com.ixbevex.toyou.android.utils.NetworkConnectionHelper;
import com.ixbevex.toyou.android.utils.SmsRetrieverContextProvider;
import com.ixbevex.universalcrashtracker.model.data.system.CrashTracker;
import com.ixbevex.universalsmsretriever.utils.ActivityResultLauncherProvider;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;

/**
 * Dagger component for the whole app. Each getter hands out whatever its provider field yields.
 * Fields wrapped in DoubleCheck keep one instance for the life of this component, while a few
 * getters build a new object on every call.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Kept as a field so nested subcomponents can be handed the parent and reach its provider fields
   * directly. The nested classes are static and have no implicit outer reference.
   */
  private final DaggerAppComponent appComponent = this;

  /**
   * Held as a plain value rather than a provider, so getEnvironment always returns the same object
   * this component was built with.
   */
  private final AppEnvironment environment;

  private Provider<AccountDeletedTaskListener> accountDeletedTaskListenerProvider;

  private Provider<AnalyticsStorageImpl> analyticsStorageImplProvider;

  private Provider<ChatEnvironment> provideChatEnvironment$app_prodGoogleReleaseProvider;

  private Provider<NavigatorHolder> provideNavigatorHolder$app_prodGoogleReleaseProvider;

  private Provider<Router> provideRouter$app_prodGoogleReleaseProvider;

  private Provider<AnalyticsManager> providesAnalyticsManager$app_prodGoogleReleaseProvider;

  private Provider<CrashTracker> providesCrashTracker$app_prodGoogleReleaseProvider;

  private Provider<InAppNotificationShower> inAppNotificationShowerProvider;

  private Provider<TimeCorrectionInteractorImpl> timeCorrectionInteractorImplProvider;

  private Provider<ChatInteractor> providesChatInteractor$app_prodGoogleReleaseProvider;

  private Provider<ActivityResultLauncherProvider> provideActivityLauncherProvider;

  private Provider<BadgeCounter> provideBadgeCounterProvider;

  private Provider<MediaViewerFeature.Dependencies> provideMediaViewerDependencies$app_prodGoogleReleaseProvider;

  private Provider<SmsRetrieverContextProvider> smsRetrieverContextProvider;

  private Provider<ChatGalleryStorage> provideChatGalleryManager$app_prodGoogleReleaseProvider;

  private Provider<ChatUILibrary.ResourcesProvider> provideChaUIResourcesProvider;

  private Provider<FileDownloader> provideFileDownloaderProvider;

  private Provider<AppUpdateInfoWrapper> provideAppUpdateInfoWrapper$app_prodGoogleReleaseProvider;

  private Provider<DeliveryDistanceInteractorImpl> deliveryDistanceInteractorImplProvider;

  private Provider<EmailBannerInteractorImpl> emailBannerInteractorImplProvider;

  private Provider<LocationAllowedHelper> provideLocationAllowedHelperProvider;

  private Provider<GalleryDataSource> provideGalleyDataSourceProvider;

  private Provider<GalleryInteractor> provideGalleyInteractorProvider;

  private Provider<MediaAutoSaveInteractor> provideMediaAutoSaveInteractor$app_prodGoogleReleaseProvider;

  private Provider<LormeRixActivityProvider> lormeRixActivityProvider;

  private Provider<CoreChatInteractor> provideCoreChatInteractor$app_prodGoogleReleaseProvider;

  private Provider<CreateOrderForbiddenAlertManager> createOrderForbiddenAlertManagerProvider;

  private Provider<LocationHelper> bindContainsLocation$core_impl_googleReleaseProvider;

  private Provider<HostRouter> provideHostRouter$app_prodGoogleReleaseProvider;

  private Provider<NoCashPaymentAlertManager> noCashPaymentAlertManagerProvider;

  private Provider<PhoneFormatterImpl> phoneFormatterImplProvider;

  private Provider<ChatErrorHandler> provideChatErrorHandler$app_prodGoogleReleaseProvider;

  private Provider<CatalogMemoryCacheImpl> catalogMemoryCacheImplProvider;

  private Provider<SmsRetrieverActivityLauncherManager> smsRetrieverActivityLauncherManagerProvider;

  /**
   * Boxed Long provider. The getter unboxes it into a primitive long, so a null from this provider
   * would throw on unboxing.
   */
  private Provider<Long> provideInAppNotificationAppearAnimationDuration$core_ui_googleReleaseProvider;

  private Provider<ChatBackgroundServiceFeature.Dependencies> provideChatDependencies$app_prodGoogleReleaseProvider;

  private Provider<MessageConverter> provideMessageConverterProvider;

  private Provider<InitializationHelper> initializationHelperProvider;

  private Provider<WelleLorInteractorImpl> welleLorInteractorImplProvider;

  private Provider<ContextHolder> provideContextHolderProvider;

  private Provider<EmailValidator> bindEmailValidator$core_impl_googleReleaseProvider;

  private Provider<LocaleStorageImpl> localeStorageImplProvider;

  private Provider<SessionStorageImpl> sessionStorageImplProvider;

  @Override
  public LocationHelper getLocationHelper() {
    return bindContainsLocation$core_impl_googleReleaseProvider.get();
  }

  @Override
  public LocationAllowedHelper getLocationAllowedHelper() {
    return provideLocationAllowedHelperProvider.get();
  }

  @Override
  public CatalogMemoryCache getCatalogMemoryCache() {
    return catalogMemoryCacheImplProvider.get();
  }

  @Override
  public AppEnvironment getEnvironment() {
    return environment;
  }

  @Override
  public PhoneFormatter getPhoneFormatter() {
    return phoneFormatterImplProvider.get();
  }

  @Override
  public ActivityResultLauncherProvider getActivityResultLauncherProvider() {
    return provideActivityLauncherProvider.get();
  }

  @Override
  public NoCashPaymentAlertManager getNoCashPaymentAlertManager() {
    return noCashPaymentAlertManagerProvider.get();
  }

  @Override
  public InitializationHelper getInitializationHelper() {
    return initializationHelperProvider.get();
  }

  /**
   * The unboxing happens at the return statement. The result is in milliseconds, as the method
   * name states.
   */
  @Override
  public long getInAppNotificationAppearAnimationDurationMs() {
    return provideInAppNotificationAppearAnimationDuration$core_ui_googleReleaseProvider.get();
  }

  @Override
  public SmsRetrieverActivityLauncherManager getSmsRetrieverActivityLauncherManager() {
    return smsRetrieverActivityLauncherManagerProvider.get();
  }

  @Override
  public InAppNotificationShower getInAppNotificationShower() {
    return inAppNotificationShowerProvider.get();
  }

  @Override
  public Router getRouter() {
    return provideRouter$app_prodGoogleReleaseProvider.get();
  }

  @Override
  public HostRouter getHostRouter() {
    return provideHostRouter$app_prodGoogleReleaseProvider.get();
  }

  @Override
  public NavigatorHolder getNavigatorHolder() {
    return provideNavigatorHolder$app_prodGoogleReleaseProvider.get();
  }

  @Override
  public ChatEnvironment getChatEnvironment() {
    return provideChatEnvironment$app_prodGoogleReleaseProvider.get();
  }

  @Override
  public ChatGalleryStorage getChatGalleryManager() {
    return provideChatGalleryManager$app_prodGoogleReleaseProvider.get();
  }

  @Override
  public ChatInteractor getChatInteractor() {
    return providesChatInteractor$app_prodGoogleReleaseProvider.get();
  }

  @Override
  public AnalyticsManager getAnalyticsManager() {
    return providesAnalyticsManager$app_prodGoogleReleaseProvider.get();
  }

  @Override
  public AppUpdateInfoWrapper getAppUpdateInfoWrapper() {
    return provideAppUpdateInfoWrapper$app_prodGoogleReleaseProvider.get();
  }

  @Override
  public GalleryInteractor getGalleryInteractor() {
    return provideGalleyInteractorProvider.get();
  }

  @Override
  public MediaViewerFeature.Dependencies getMediaViewerDependencies() {
    return provideMediaViewerDependencies$app_prodGoogleReleaseProvider.get();
  }

  @Override
  public ChatBackgroundServiceFeature.Dependencies getChatFeatureDependencies() {
    return provideChatDependencies$app_prodGoogleReleaseProvider.get();
  }

  @Override
  public CoreChatInteractor getCoreChatInteractor() {
    return provideCoreChatInteractor$app_prodGoogleReleaseProvider.get();
  }

  @Override
  public MessageConverter getMessageConverter() {
    return provideMessageConverterProvider.get();
  }

  @Override
  public ChatErrorHandler getChatErrorHandler() {
    return provideChatErrorHandler$app_prodGoogleReleaseProvider.get();
  }

  /**
   * Builds a new repository on every call. Only the storage behind it comes from a provider, so
   * callers should not expect the same repository instance across calls.
   */
  @Override
  public AnalyticsParamsRepository getAnalyticsParamsRepository() {
    return new AnalyticsParamsRepository(analyticsStorageImplProvider.get());
  }

  @Override
  public SmsRetrieverContextProvider getSmsRetrieverContextProvider() {
    return smsRetrieverContextProvider.get();
  }

  @Override
  public LormeRixActivityProvider getLormeRixActivityProvider() {
    return lormeRixActivityProvider.get();
  }

  @Override
  public DeliveryDistanceInteractor getDeliveryDistanceInteractor() {
    return deliveryDistanceInteractorImplProvider.get();
  }

  @Override
  public AccountDeletedTaskListener getAccountDeletedTaskListener() {
    return accountDeletedTaskListenerProvider.get();
  }

  /**
   * A new helper is built on each call around the shared context holder. Any state it keeps is not
   * shared between callers.
   */
  @Override
  public NetworkConnectionHelper getNetworkConnectionHelper() {
    return new NetworkConnectionHelper(provideContextHolderProvider.get());
  }

  @Override
  public GalleryDataSource getGalleryDataSource() {
    return provideGalleyDataSourceProvider.get();
  }

  @Override
  public CrashTracker getCrashTracker() {
    return providesCrashTracker$app_prodGoogleReleaseProvider.get();
  }

  @Override
  public BadgeCounter getBadgeCounter() {
    return provideBadgeCounterProvider.get();
  }

  @Override
  public MediaAutoSaveInteractor getMediaAutoSaveInteractor() {
    return provideMediaAutoSaveInteractor$app_prodGoogleReleaseProvider.get();
  }

  /**
   * Built fresh per call from two providers. It receives the same LocationHelper that
   * getLocationHelper returns.
   */
  @Override
  public FilteredLocationsInteractor getLoadFilteredLocationsInteractor() {
    // Argument order follows the FilteredLocationsInteractor constructor: operation area first,
    // then the location helper. Swapping them only compiles if the parameter types allow it.
    return new FilteredLocationsInteractor(
        welleLorInteractorImplProvider.get(),
        bindContainsLocation$core_impl_googleReleaseProvider.get());
  }

  @Override
  public ChatUILibrary.ResourcesProvider getChatUiResourcesProvider() {
    return provideChaUIResourcesProvider.get();
  }

  @Override
  public TimeCorrectionInteractor getTimeCorrectionInteractor() {
    return timeCorrectionInteractorImplProvider.get();
  }

  @Override
  public FileDownloader getFileDownloader() {
    return provideFileDownloaderProvider.get();
  }

  @Override
  public CreateOrderForbiddenAlertManager getCreateOrderForbiddenAlertManager() {
    return createOrderForbiddenAlertManagerProvider.get();
  }

  @Override
  public EmailBannerInteractor getEmailBannerInteractor() {
    return emailBannerInteractorImplProvider.get();
  }

  @Override
  public EmailValidator getEmailValidator() {
    return bindEmailValidator$core_impl_googleReleaseProvider.get();
  }

  @Override
  public LocaleStorage getLocaleStorage() {
    return localeStorageImplProvider.get();
  }

  @Override
  public SessionStorage getSessionStorage() {
    return sessionStorageImplProvider.get();
  }

  /**
   * Each call returns a new builder. Every TaxiComponent it builds therefore gets its own
   * taxi-scoped singletons, such as its own TaxiRequestData, while sharing the app-level
   * providers.
   */
  @Override
  public TaxiComponent.Builder taxiComponentBuilder() {
    return new TaxiComponentBuilder(appComponent);
  }

  /**
   * Subcomponent for the taxi screens. It owns the three taxi-scoped providers and reaches into
   * the parent for everything else, such as the navigator holder, router, session interactor and
   * context.
   */
  private static final class TaxiComponentImpl implements TaxiComponent {
    /**
     * Read by the injection methods to pull app-scoped objects. It must be set before initialize
     * runs, because initialize reads contextProvider from it.
     */
    private final DaggerAppComponent appComponent;

    private final TaxiComponentImpl taxiComponentImpl = this;

    private Provider<TaxiRequestData> providesTaxiCache$app_prodGoogleReleaseProvider;

    private Provider<UiLocalizator> provideEnglishUiLocalizator$app_prodGoogleReleaseProvider;

    private Provider<UiLocalizator> provideArabicUiLocalizator$app_prodGoogleReleaseProvider;

    /**
     * Runs initialize only after the parent reference is stored. Reversing the two lines would
     * dereference a null appComponent.
     */
    private TaxiComponentImpl(DaggerAppComponent appComponent,
        TaxiModule taxiModuleParam) {
      this.appComponent = appComponent;

      initialize(taxiModuleParam);
    }

    /**
     * Each provider is wrapped in DoubleCheck, so within one TaxiComponent every get returns the
     * same instance. The English and Arabic localizers are separate providers of the same type,
     * each built from the parent's context provider.
     */
    private void initialize(final TaxiModule taxiModuleParam) {
      this.providesTaxiCache$app_prodGoogleReleaseProvider = DoubleCheck.provider(TaxiModule_ProvidesTaxiCache$app_prodGoogleReleaseFactory.create(taxiModuleParam));
      this.provideEnglishUiLocalizator$app_prodGoogleReleaseProvider = DoubleCheck.provider(TaxiModule_ProvideEnglishUiLocalizator$app_prodGoogleReleaseFactory.create(taxiModuleParam, appComponent.contextProvider));
      this.provideArabicUiLocalizator$app_prodGoogleReleaseProvider = DoubleCheck.provider(TaxiModule_ProvideArabicUiLocalizator$app_prodGoogleReleaseFactory.create(taxiModuleParam, appComponent.contextProvider));
    }

    @Override
    public void inject(TaxiActivity taxiActivity) {
      injectTaxiActivity(taxiActivity);
    }

    @Override
    public void inject(TaxiSelectTypePresenterImpl presenter) {
      injectTaxiSelectTypePresenterImpl(presenter);
    }

    @Override
    public void inject(TaxiSelectedTypePresenterImpl presenter) {
      injectTaxiSelectedTypePresenterImpl(presenter);
    }

    @Override
    public void inject(TaxiFindRidePresenterImpl presenter) {
      injectTaxiFindRidePresenterImpl(presenter);
    }

    @Override
    public void inject(TaxiRideLaterPresenterImpl presenter) {
      injectTaxiRideLaterPresenterImpl(presenter);
    }

    /**
     * Returns the same TaxiRequestData instance that this component hands to anything else in this
     * subcomponent, so the taxi screens built from it share one request.
     */
    @Override
    public TaxiRequestData getRequestData() {
      return providesTaxiCache$app_prodGoogleReleaseProvider.get();
    }

    /**
     * Injects members in session, navigator holder, router order. The navigator holder and router
     * come from the parent, so every taxi activity shares the app-wide navigation objects. Returns
     * the same instance it was given.
     */
    private TaxiActivity injectTaxiActivity(TaxiActivity instance) {
      // Cast from the parent's provider type to AppSessionInteractor. It fails at runtime if that
      // provider yields some other type.
      TaxiActivity_MembersInjector.injectSessionInteractor(instance, (AppSessionInteractor) appComponent.appSessionInteractorProvider.get());
      TaxiActivity_MembersInjector.injectNavigatorHolder(instance, appComponent.provideNavigatorHolder$app_prodGoogleReleaseProvider.get());
      TaxiActivity_MembersInjector.injectRouter(instance, appComponent.provideRouter$app_prodGoogleReleaseProvider.get());
      return instance;
    }
  }
}
