/*
 * Builds the object graph for the main activity on top of a parent AppComponent. Most getters pass
 * a parent object through after a non-null check. Trackers, feature coordinators, the splash
 * coordinator, the initial data loader and the activity presenter are made through a
 * MainActivityModule and cached once per component instance. The nested Factory is the only way
 * in: it checks the parent, makes a fresh module and calls the private constructor, which stores
 * both and runs initialize to wire the providers. Each cached object is built on its first get and
 * reused afterwards, and inject fills a MainActivity from the parent and from the same cached
 * presenter that getPresentationAdapter returns.
 */
package com.ixbevex.toyou.android.ui;

import com.ixbevex.addresspicker.ChangeDeliveryLocationFeature;
import com.ixbevex.addresspicker.CreateFavoriteAddressFeature;
import com.ixbevex.addresspicker.EditAddressInfoFeature;
import com.ixbevex.addresspicker.entity.SelectLocationButtonTracker;
import com.ixbevex.addresspicker.entity.ViewedAddressSelectionTracker;
import com.ixbevex.catalog.CatalogFeature;
import com.ixbevex.chat.coreui.model.interactor.CoreChatInteractor;
import com.ixbevex.chat.coreui.presentation.ChatErrorHandler;
import com.ixbevex.chat.model.interactor.ChatInteractor;
import com.ixbevex.chat.model.interactor.MediaAutoSaveInteractor;
import com.ixbevex.chatshare.ChatShareFeature;
import com.ixbevex.core.model.data.download.OrderVideoManager;
import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.core.model.data.service.PayNowService;
import com.ixbevex.core.model.data.service.TaskNotificationService;
import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.core.model.interactor.appupdate.AppUpdateInteractor;
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor;
import com.ixbevex.core.model.interactor.catalog.CatalogInteractor;
import com.ixbevex.core.model.interactor.contact.ContactInteractor;
import com.ixbevex.core.model.interactor.courier.CourierInteractor;
import com.ixbevex.core.model.interactor.delivery.DeliveryDistanceInteractor;
import com.ixbevex.core.model.interactor.delivery.DeliveryInteractor;
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;
import com.ixbevex.core.model.interactor.delivery.TimeCorrectionInteractor;
import com.ixbevex.core.model.interactor.driver.PreferredDriversInteractor;
import com.ixbevex.core.model.interactor.emailverification.EmailBannerInteractor;
import com.ixbevex.core.model.interactor.faq.FaqInteractor;
import com.ixbevex.core.model.interactor.favorite.FavoritesInteractor;
import com.ixbevex.core.model.interactor.geo.GeoInteractor;
import com.ixbevex.core.model.interactor.location.LocationInteractor;
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor;
import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import com.ixbevex.core.model.interactor.payment.PaymentInteractor;
import com.ixbevex.core.model.interactor.pushtoken.PushTokenInteractor;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import com.ixbevex.core.model.interactor.tabby.TabbyInteractor;
import com.ixbevex.core.model.interactor.user.UserInteractor;
import com.ixbevex.core.model.interactor.wallet.TransactionsInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionCheckoutInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionPaymentInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionPaymentStatusInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletTopUpInteractor;
import com.ixbevex.core.model.utils.FileHelper;
import com.ixbevex.core.model.utils.LocationAllowedHelper;
import com.ixbevex.core.model.utils.LocationHelper;
import com.ixbevex.core.model.utils.PhoneFormatter;
import com.ixbevex.core.model.utils.SchedulerProvider;
import com.ixbevex.core.utils.PaymentDeeplinkHelper;
import com.ixbevex.coreentity.entity.appinfo.AppEnvironment;
import com.ixbevex.coreentity.entity.appinfo.AppInfo;
import com.ixbevex.coreentity.entity.payment.AddCreditCard3dsResult;
import com.ixbevex.corestomp.StompService;
import app.action2.ReadinessState;
import app.inject.factory.SplashFeature;
import app.presenter.InitialDataLoader;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.coreui.ui.UiLocalizator;
import com.ixbevex.coreui.utils.KeyboardStatusRelay;
import com.ixbevex.coreui.utils.NoCashPaymentAlertManager;
import com.ixbevex.courier.CourierFeature;
import com.ixbevex.delivery.DeliveryFeature;
import com.ixbevex.faq.FaqFeature;
import com.ixbevex.featuretoggles.FeatureTogglesManager;
import com.ixbevex.guestmode.GuestModeFeature;
import com.ixbevex.mediagallery.model.data.GalleryDataSource;
import com.ixbevex.mediagallery.model.interactor.GalleryInteractor;
import com.ixbevex.orders.OrdersFeature;
import com.ixbevex.paymenttabby.TabbyFeature;
import com.ixbevex.toyou.android.app.model.interactors.taldemex.TaldeMexInteractor;
import com.ixbevex.toyou.android.app.model.interactors.session.AppSessionInteractor;
import com.ixbevex.toyou.android.app.presentation.catalog.main.CreateOrderForbiddenAlertManager;
import com.ixbevex.toyou.android.di.AppComponent;
import com.ixbevex.toyou.android.model.appupdate.AppUpdateInfoWrapper;
import com.ixbevex.toyou.android.ui.screens.main.MainScreenFeature;
import com.ixbevex.wallet.WalletSubscriptionsFeature;
import com.ixbevex.wallet.WalletTopUpFeature;
import com.ixbevex.wallet.WalletTransactionsFeature;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Locale;

import javax.inject.Provider;

import kotlinx.coroutines.flow.StateFlow;
import ru.terrakok.cicerone.Router;

/**
 * These suppressions apply to the whole class, so the long provider assignments in initialize and
 * the Kotlin types reached through the imports compile without warnings.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerMainActivityComponent extends MainActivityComponent {
  // Besides being handed to the providers in initialize, the module is read again on every
  // getLocale call, which is why it stays in a field.
  private final MainActivityModule mainActivityModule;

  // Parent that supplies every pass-through object. Getters read from it at call time, so whatever
  // lifetime the parent gives an object is the lifetime callers of this component see.
  private final AppComponent appComponent;

  private final DaggerMainActivityComponent mainActivityComponent = this;

  // Wrapped in DoubleCheck, so the first tracker the module returns is stored and
  // getSelectLocationButtonTracker hands out that same instance for the life of this component.
  private Provider<SelectLocationButtonTracker> provideSelectLocationButtonTrackedProvider;

  // Cached the same way as the button tracker above; only the module is needed to build it, with
  // nothing taken from the parent.
  private Provider<ViewedAddressSelectionTracker> provideViewedAddressSelectionTrackerProvider;

  // Uncached bridge to the parent's HostRouter. All fifteen factory-built coordinator providers
  // receive this object, so it has to exist before they are created in initialize.
  private Provider<HostRouter> getHostRouterProvider;

  // This and the coordinator providers that follow are each wrapped in DoubleCheck: every
  // feature's coordinator is built once with the host-router bridge and is shared by all callers
  // of its getter on this component.
  private Provider<FeatureCoordinator<CreateFavoriteAddressFeature.Action>> provideCreateFavoriteAddressFeatureCoordinatorProvider;

  private Provider<FeatureCoordinator<EditAddressInfoFeature.Action>> provideEditAddressInfoFeatureCoordinatorProvider;

  private Provider<FeatureCoordinator<GuestModeFeature.Action>> provideGuestModeFeatureCoordinatorProvider;

  private Provider<FeatureCoordinator<ChangeDeliveryLocationFeature.Action>> provideChangeDeliveryLocationFeatureCoordinatorProvider;

  private Provider<FeatureCoordinator<WalletTopUpFeature.Action>> provideWalletTopUpFeatureCoordinatorProvider;

  // Holds the WalletTransactionsFeature coordinator; getWalletTransactionsFeatureCoordinator is
  // the only reader.
  private Provider<FeatureCoordinator<WalletTransactionsFeature.Action>> provideTransactionFlowFeatureCoordinatorProvider;

  private Provider<FeatureCoordinator<WalletSubscriptionsFeature.Action>> provideWalletSubscriptionsFeatureCoordinatorProvider;

  // Holds the MainScreenFeature coordinator; getMainScreenFeatureCoordinator is the only reader.
  private Provider<FeatureCoordinator<MainScreenFeature.Action>> provideFeatureMainFlowCoordinatorProvider;

  private Provider<FeatureCoordinator<CatalogFeature.Action>> provideCatalogCoordinatorProvider;

  private Provider<FeatureCoordinator<CourierFeature.Action>> provideCourierCoordinatorProvider;

  // Holds the DeliveryFeature coordinator despite its generic name; getDeliveryFeatureCoordinator
  // is the only reader.
  private Provider<FeatureCoordinator<DeliveryFeature.Action>> provideFeatureCoordinatorProvider;

  private Provider<FeatureCoordinator<ChatShareFeature.Action>> provideChatShareCoordinatorProvider;

  private Provider<FeatureCoordinator<FaqFeature.Action>> provideFAQCoordinatorProvider;

  private Provider<FeatureCoordinator<OrdersFeature.Action>> provideOrdersCoordinatorProvider;

  private Provider<FeatureCoordinator<TabbyFeature.Action>> provideTabbyFeatureCoordinatorProvider;

  // Built from a lambda in initialize rather than from a factory class, but it is cached the same
  // way.
  private Provider<FeatureCoordinator<SplashFeature.Action>> provideSplashCoordinatorProvider;

  // One loader per component, so getInitialDataLoader and getAppInitialDataStateFlow always work
  // against the same loader and its load state.
  private Provider<InitialDataLoader> provideInitialDataLoaderProvider;

  // This and the nine bridges after it feed only MainActivityPresenter_Factory. None of them
  // caches; each get asks the parent again and null-checks the result.
  private Provider<Router> getRouterProvider;

  private Provider<AppUpdateInteractor> getAppUpdateInteractorProvider;

  private Provider<AppSessionInteractor> getAppSessionInteractorProvider;

  private Provider<OrderInteractor> getOrderInteractorProvider;

  private Provider<UserInteractor> getUserInteractorProvider;

  private Provider<AppInfo> getAppInfoProvider;

  private Provider<AppUpdateInfoWrapper> getAppUpdateInfoWrapperProvider;

  private Provider<NotificationManager> getNotificationManagerProvider;

  private Provider<TaskNotificationService> getTaskNotificationServiceProvider;

  private Provider<LocaleManager> getLocaleManagerProvider;

  // Read by both injectMainActivity and getPresentationAdapter, so the activity and any caller of
  // getPresentationAdapter share a single MainActivityPresenter.
  private Provider<MainActivityPresenter> mainActivityPresenterProvider;

  // Only Factory.create calls this. Both fields are set before initialize runs, so the getters
  // that the lambdas there call later already find appComponent assigned.
  private DaggerMainActivityComponent(MainActivityModule mainActivityModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.mainActivityModule = mainActivityModuleParam;
    // Wiring happens once, here. The bridges and lambdas set up in initialize ask the parent for
    // nothing until their own get runs.
    initialize(mainActivityModuleParam, appComponentParam);

  }

  // Callers pass the parent AppComponent to the returned factory's create. Each create returns a
  // separate component with its own caches, so two components never share a coordinator or
  // presenter.
  public static MainActivityComponent.Factory factory() {
    return new Factory();
  }

  // Order matters wherever a provider is passed by value. getHostRouterProvider is assigned before
  // the fifteen coordinator factories that take it, and the ten parent bridges come before
  // MainActivityPresenter_Factory.create. Any of them assigned later would still be null when
  // handed over.
  @SuppressWarnings("unchecked")
  private void initialize(final MainActivityModule mainActivityModuleParam,
      final AppComponent appComponentParam) {
    // Both trackers depend only on the module, so they come first and need no parent bridge.
    this.provideSelectLocationButtonTrackedProvider = DoubleCheck.provider(MainActivityModule_ProvideSelectLocationButtonTrackedFactory.create(mainActivityModuleParam));
    this.provideViewedAddressSelectionTrackerProvider = DoubleCheck.provider(MainActivityModule_ProvideViewedAddressSelectionTrackerFactory.create(mainActivityModuleParam));
    this.getHostRouterProvider = new AppComponentHostRouterProvider(appComponentParam);
    // Example for every coordinator line through the Tabby one: the first
    // getCreateFavoriteAddressFeatureCoordinator call finds nothing stored, runs this factory with
    // the module and the host-router bridge, and stores the result. A second call returns the
    // stored object without running the factory.
    this.provideCreateFavoriteAddressFeatureCoordinatorProvider = DoubleCheck.provider(MainActivityModule_ProvideCreateFavoriteAddressFeatureCoordinatorFactory.create(mainActivityModuleParam, getHostRouterProvider));
    this.provideEditAddressInfoFeatureCoordinatorProvider = DoubleCheck.provider(MainActivityModule_ProvideEditAddressInfoFeatureCoordinatorFactory.create(mainActivityModuleParam, getHostRouterProvider));
    this.provideGuestModeFeatureCoordinatorProvider = DoubleCheck.provider(MainActivityModule_ProvideGuestModeFeatureCoordinatorFactory.create(mainActivityModuleParam, getHostRouterProvider));
    this.provideChangeDeliveryLocationFeatureCoordinatorProvider = DoubleCheck.provider(MainActivityModule_ProvideChangeDeliveryLocationFeatureCoordinatorFactory.create(mainActivityModuleParam, getHostRouterProvider));
    this.provideWalletTopUpFeatureCoordinatorProvider = DoubleCheck.provider(MainActivityModule_ProvideWalletTopUpFeatureCoordinatorFactory.create(mainActivityModuleParam, getHostRouterProvider));
    this.provideTransactionFlowFeatureCoordinatorProvider = DoubleCheck.provider(MainActivityModule_ProvideTransactionFlowFeatureCoordinatorFactory.create(mainActivityModuleParam, getHostRouterProvider));
    this.provideWalletSubscriptionsFeatureCoordinatorProvider = DoubleCheck.provider(MainActivityModule_ProvideWalletSubscriptionsFeatureCoordinatorFactory.create(mainActivityModuleParam, getHostRouterProvider));
    this.provideFeatureMainFlowCoordinatorProvider = DoubleCheck.provider(MainActivityModule_ProvideFeatureMainFlowCoordinatorFactory.create(mainActivityModuleParam, getHostRouterProvider));
    this.provideCatalogCoordinatorProvider = DoubleCheck.provider(MainActivityModule_ProvideCatalogCoordinatorFactory.create(mainActivityModuleParam, getHostRouterProvider));
    this.provideCourierCoordinatorProvider = DoubleCheck.provider(MainActivityModule_ProvideCourierCoordinatorFactory.create(mainActivityModuleParam, getHostRouterProvider));
    this.provideFeatureCoordinatorProvider = DoubleCheck.provider(MainActivityModule_ProvideFeatureCoordinatorFactory.create(mainActivityModuleParam, getHostRouterProvider));
    this.provideChatShareCoordinatorProvider = DoubleCheck.provider(MainActivityModule_ProvideChatShareCoordinatorFactory.create(mainActivityModuleParam, getHostRouterProvider));
    this.provideFAQCoordinatorProvider = DoubleCheck.provider(MainActivityModule_ProvideFAQCoordinatorFactory.create(mainActivityModuleParam, getHostRouterProvider));
    this.provideOrdersCoordinatorProvider = DoubleCheck.provider(MainActivityModule_ProvideOrdersCoordinatorFactory.create(mainActivityModuleParam, getHostRouterProvider));
    this.provideTabbyFeatureCoordinatorProvider = DoubleCheck.provider(MainActivityModule_ProvideTabbyFeatureCoordinatorFactory.create(mainActivityModuleParam, getHostRouterProvider));
    // The lambda reads the getHostRouterProvider field when it runs, not when it is created, so it
    // does not depend on assignment order the way the factory lines do. DoubleCheck keeps its
    // first result.
    this.provideSplashCoordinatorProvider = DoubleCheck.provider(() -> mainActivityModuleParam.provideSplashCoordinator(getHostRouterProvider.get()));
    // The loader's five collaborators come through this component's own getters, each null-checked
    // against the parent when the loader is first requested. If one is null, the exception escapes
    // from that get and DoubleCheck stores nothing, so a later request tries again.
    this.provideInitialDataLoaderProvider = DoubleCheck.provider(() -> mainActivityModuleParam.provideInitialDataLoader(
        getMobileSettingsInteractor(), getDeliveryLocationsInteractor(), getWelleLorInteractor(),
        getLocationInteractor(), getLocationAllowedHelper()));
    // Start of the bridges used only by the presenter; they only wrap the parent here and do not
    // read from it.
    this.getRouterProvider = new AppComponentRouterProvider(appComponentParam);
    this.getAppUpdateInteractorProvider = new AppComponentAppUpdateInteractorProvider(appComponentParam);
    this.getAppSessionInteractorProvider = new AppComponentAppSessionInteractorProvider(appComponentParam);
    this.getOrderInteractorProvider = new AppComponentOrderInteractorProvider(appComponentParam);
    this.getUserInteractorProvider = new AppComponentUserInteractorProvider(appComponentParam);
    this.getAppInfoProvider = new AppComponentAppInfoProvider(appComponentParam);
    this.getAppUpdateInfoWrapperProvider = new AppComponentAppUpdateInfoWrapperProvider(appComponentParam);
    this.getNotificationManagerProvider = new AppComponentNotificationManagerProvider(appComponentParam);
    this.getTaskNotificationServiceProvider = new AppComponentTaskNotificationServiceProvider(appComponentParam);
    this.getLocaleManagerProvider = new AppComponentLocaleManagerProvider(appComponentParam);
    // The ten bridges are passed in the order MainActivityPresenter_Factory.create declares them.
    // DoubleCheck makes the presenter a single instance per component.
    this.mainActivityPresenterProvider = DoubleCheck.provider(MainActivityPresenter_Factory.create(getRouterProvider, getAppUpdateInteractorProvider, getAppSessionInteractorProvider, getOrderInteractorProvider, getUserInteractorProvider, getAppInfoProvider, getAppUpdateInfoWrapperProvider, getNotificationManagerProvider, getTaskNotificationServiceProvider, getLocaleManagerProvider));
  }

  @Override
  public void inject(MainActivity mainActivity) {
    // Delegates to injectMainActivity and ignores its return value. Injecting the same activity
    // twice sets the same cached presenter again but fetches the parent objects anew.
    injectMainActivity(mainActivity);
  }

  @Override
  public DeliveryLocationsInteractor getDeliveryLocationsInteractor() {
    // Pass-through getters like this one do not cache. Each call asks the parent again and throws
    // NullPointerException if it returns null, so sharing of the instance is decided by the parent
    // alone.
    return Preconditions.checkNotNullFromComponent(appComponent.getDeliveryLocationsInteractor());
  }

  @Override
  public GeoInteractor getGeoInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getGeoInteractor());
  }

  @Override
  public LocationInteractor getLocationInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getLocationInteractor());
  }

  @Override
  public MobileSettingsInteractor getMobileSettingsInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getMobileSettingsInteractor());
  }

  @Override
  public WelleLorInteractor getWelleLorInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getWelleLorInteractor());
  }

  @Override
  public NotificationManager getNotificationManager() {
    return Preconditions.checkNotNullFromComponent(appComponent.getNotificationManager());
  }

  @Override
  public ResourceManager getResourceManager() {
    return Preconditions.checkNotNullFromComponent(appComponent.getResourceManager());
  }

  @Override
  public ErrorHandler getErrorHandler() {
    return Preconditions.checkNotNullFromComponent(appComponent.getErrorHandler());
  }

  @Override
  public LocationAllowedHelper getLocationAllowedHelper() {
    return Preconditions.checkNotNullFromComponent(appComponent.getLocationAllowedHelper());
  }

  @Override
  public LocationHelper getLocationHelper() {
    return Preconditions.checkNotNullFromComponent(appComponent.getLocationHelper());
  }

  @Override
  public SelectLocationButtonTracker getSelectLocationButtonTracker(
      ) {
    // The tracker is built from the module on the first call; later calls return the stored
    // instance.
    return provideSelectLocationButtonTrackedProvider.get();
  }

  @Override
  public UiLocalizator getUiLocalizator() {
    return Preconditions.checkNotNullFromComponent(appComponent.getUiLocalizator());
  }

  @Override
  public ViewedAddressSelectionTracker getViewedAddressSelectionTracker(
      ) {
    // Same caching as the button tracker: one instance per component, created on first request.
    return provideViewedAddressSelectionTrackerProvider.get();
  }

  @Override
  public FeatureCoordinator<CreateFavoriteAddressFeature.Action> getCreateFavoriteAddressFeatureCoordinator(
      ) {
    return provideCreateFavoriteAddressFeatureCoordinatorProvider.get();
  }

  @Override
  public FeatureCoordinator<EditAddressInfoFeature.Action> getEditAddressInfoFeatureCoordinator(
      ) {
    return provideEditAddressInfoFeatureCoordinatorProvider.get();
  }

  @Override
  public ShoppingCartInteractor getShoppingCartInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getShoppingCartInteractor());
  }

  @Override
  public SessionInteractor getSessionInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getSessionInteractor());
  }

  @Override
  public FeatureCoordinator<GuestModeFeature.Action> getGuestModeCoordinator(
      ) {
    // The guest-mode coordinator is cached, so every screen that asks this component receives the
    // same object.
    return provideGuestModeFeatureCoordinatorProvider.get();
  }

  @Override
  public FeatureCoordinator<ChangeDeliveryLocationFeature.Action> getChangeDeliveryLocationFeatureCoordinator(
      ) {
    return provideChangeDeliveryLocationFeatureCoordinatorProvider.get();
  }

  @Override
  public PaymentInteractor getPaymentInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getPaymentInteractor());
  }

  @Override
  public TabbyInteractor getTabbyInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getTabbyInteractor());
  }

  @Override
  public WalletInteractor getWalletInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getWalletInteractor());
  }

  @Override
  public WalletTopUpInteractor getWalletTopUpInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getWalletTopUpInteractor());
  }

  @Override
  public FeatureTogglesManager getFeatureTogglesManager() {
    return Preconditions.checkNotNullFromComponent(appComponent.getFeatureTogglesManager());
  }

  @Override
  public ObservableValue<AddCreditCard3dsResult> getAddCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue(
      ) {
    // Backed by the parent's getAddCheckoutCard3dsResultObservableValue, whose name differs from
    // this getter's. Renaming either side has to keep this mapping.
    return Preconditions.checkNotNullFromComponent(appComponent.getAddCheckoutCard3dsResultObservableValue());
  }

  @Override
  public PaymentDeeplinkHelper getPaymentDeeplinkHelper() {
    return Preconditions.checkNotNullFromComponent(appComponent.getPaymentDeeplinkHelper());
  }

  @Override
  public FeatureCoordinator<WalletTopUpFeature.Action> getWalletTopUpFeatureCoordinator(
      ) {
    return provideWalletTopUpFeatureCoordinatorProvider.get();
  }

  @Override
  public SchedulerProvider getSchedulerProvider() {
    return Preconditions.checkNotNullFromComponent(appComponent.getSchedulerProvider());
  }

  @Override
  public TransactionsInteractor getTransactionsInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getTransactionsInteractor());
  }

  @Override
  public FeatureCoordinator<WalletTransactionsFeature.Action> getWalletTransactionsFeatureCoordinator(
      ) {
    return provideTransactionFlowFeatureCoordinatorProvider.get();
  }

  @Override
  public WalletSubscriptionCheckoutInteractor getWalletSubscriptionCheckoutInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getWalletSubscriptionCheckoutInteractor());
  }

  @Override
  public WalletSubscriptionInteractor getWalletSubscriptionInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getWalletSubscriptionInteractor());
  }

  @Override
  public WalletSubscriptionPaymentInteractor getWalletSubscriptionPaymentInteractor(
      ) {
    return Preconditions.checkNotNullFromComponent(appComponent.getWalletSubscriptionPaymentInteractor());
  }

  @Override
  public WalletSubscriptionPaymentStatusInteractor getWalletSubscriptionPaymentStatusInteractor(
      ) {
    return Preconditions.checkNotNullFromComponent(appComponent.getWalletSubscriptionPaymentStatusInteractor());
  }

  @Override
  public LocaleManager getLocaleManager() {
    return Preconditions.checkNotNullFromComponent(appComponent.getLocaleManager());
  }

  @Override
  public FeatureCoordinator<WalletSubscriptionsFeature.Action> getWalletSubscriptionsFeatureCoordinator(
      ) {
    return provideWalletSubscriptionsFeatureCoordinatorProvider.get();
  }

  @Override
  public PayNowService getPayNowService() {
    return Preconditions.checkNotNullFromComponent(appComponent.getPayNowService());
  }

  @Override
  public AppSessionInteractor getAppSessionInteractor() {
    // Direct parent read. The presenter reaches the same parent getter through
    // getAppSessionInteractorProvider instead.
    return Preconditions.checkNotNullFromComponent(appComponent.getAppSessionInteractor());
  }

  @Override
  public AppUpdateInteractor getAppUpdateInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getAppUpdateInteractor());
  }

  @Override
  public CatalogInteractor getCatalogInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getCatalogInteractor());
  }

  @Override
  public ChatInteractor getChatInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getChatInteractor());
  }

  @Override
  public ContactInteractor getContactInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getContactInteractor());
  }

  @Override
  public CoreChatInteractor getCoreChatInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getCoreChatInteractor());
  }

  @Override
  public DeliveryDistanceInteractor getDeliveryDistanceInteractor(
      ) {
    return Preconditions.checkNotNullFromComponent(appComponent.getDeliveryDistanceInteractor());
  }

  @Override
  public EmailBannerInteractor getEmailBannerInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getEmailBannerInteractor());
  }

  @Override
  public FaqInteractor getFaqInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getFaqInteractor());
  }

  @Override
  public FavoritesInteractor getFavoritesInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getFavoritesInteractor());
  }

  // Not cached: each call builds a new TaldeMexInteractor. Only its seven collaborators come
  // from the parent, and each of them is null-checked. Callers that need shared state in the
  // interactor itself have to keep the returned object.
  @Override
  public TaldeMexInteractor getTaldeMexInteractor() {
    // Argument order follows the TaldeMexInteractor constructor. The analytics manager is
    // fetched only here, since no getter on this component exposes it.
    return new TaldeMexInteractor(Preconditions.checkNotNullFromComponent(appComponent.getLocationInteractor()), Preconditions.checkNotNullFromComponent(appComponent.getWelleLorInteractor()), Preconditions.checkNotNullFromComponent(appComponent.getMobileSettingsInteractor()), Preconditions.checkNotNullFromComponent(appComponent.getCatalogInteractor()), Preconditions.checkNotNullFromComponent(appComponent.getAnalyticsManager()), Preconditions.checkNotNullFromComponent(appComponent.getLocationAllowedHelper()), Preconditions.checkNotNullFromComponent(appComponent.getFeatureTogglesManager()));
  }

  @Override
  public MediaAutoSaveInteractor getMediaAutoSaveInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getMediaAutoSaveInteractor());
  }

  @Override
  public OrderInteractor getOrderInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getOrderInteractor());
  }

  @Override
  public PreferredDriversInteractor getPreferredDriversInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getPreferredDriversInteractor());
  }

  @Override
  public PushTokenInteractor getPushTokenInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getPushTokenInteractor());
  }

  @Override
  public TimeCorrectionInteractor getTimeCorrectionInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getTimeCorrectionInteractor());
  }

  @Override
  public UserInteractor getUserInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getUserInteractor());
  }

  @Override
  public CreateOrderForbiddenAlertManager getCreateOrderForbiddenAlertManager(
      ) {
    return Preconditions.checkNotNullFromComponent(appComponent.getCreateOrderForbiddenAlertManager());
  }

  @Override
  public NoCashPaymentAlertManager getNoCashPaymentAlertManager() {
    return Preconditions.checkNotNullFromComponent(appComponent.getNoCashPaymentAlertManager());
  }

  @Override
  public OrderVideoManager getOrderVideoManager() {
    return Preconditions.checkNotNullFromComponent(appComponent.getOrderVideoManager());
  }

  @Override
  public StompService getStompService() {
    return Preconditions.checkNotNullFromComponent(appComponent.getStompService());
  }

  @Override
  public AppEnvironment getAppEnvironment() {
    // Backed by the parent's getEnvironment; there is no parent getter with this method's name.
    return Preconditions.checkNotNullFromComponent(appComponent.getEnvironment());
  }

  @Override
  public AppInfo getAppInfo() {
    return Preconditions.checkNotNullFromComponent(appComponent.getAppInfo());
  }

  @Override
  public AppUpdateInfoWrapper getAppUpdateInfoWrapper() {
    return Preconditions.checkNotNullFromComponent(appComponent.getAppUpdateInfoWrapper());
  }

  @Override
  public ChatErrorHandler getChatErrorHandler() {
    return Preconditions.checkNotNullFromComponent(appComponent.getChatErrorHandler());
  }

  @Override
  public FileHelper getFileHelper() {
    return Preconditions.checkNotNullFromComponent(appComponent.getFileHelper());
  }

  @Override
  public KeyboardStatusRelay getKeyboardStatusRelay() {
    return Preconditions.checkNotNullFromComponent(appComponent.getKeyboardStatusRelay());
  }

  @Override
  public FeatureCoordinator<SplashFeature.Action> getSplashCoordinator() {
    // The first call runs the lambda from initialize, which reads the parent's HostRouter at that
    // moment.
    return provideSplashCoordinatorProvider.get();
  }

  @Override
  public InitialDataLoader getInitialDataLoader() {
    // The first call runs the lambda from initialize, which pulls five objects from the parent
    // through this component's getters.
    return provideInitialDataLoaderProvider.get();
  }

  @Override
  public StateFlow<ReadinessState> getAppInitialDataStateFlow() {
    // Goes through getInitialDataLoader, so asking only for the state flow still creates the
    // loader if nothing has requested it yet. Repeated calls ask the same cached loader.
    return getInitialDataLoader().getLoadState();
  }

  @Override
  public FeatureCoordinator<MainScreenFeature.Action> getMainScreenFeatureCoordinator(
      ) {
    // Backed by provideFeatureMainFlowCoordinatorProvider.
    return provideFeatureMainFlowCoordinatorProvider.get();
  }

  @Override
  public PhoneFormatter getPhoneFormatter() {
    return Preconditions.checkNotNullFromComponent(appComponent.getPhoneFormatter());
  }

  @Override
  public FeatureCoordinator<CatalogFeature.Action> getCatalogFeatureCoordinator(
      ) {
    return provideCatalogCoordinatorProvider.get();
  }

  @Override
  public CourierInteractor getCourierInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getCourierInteractor());
  }

  @Override
  public GalleryInteractor getGalleryInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getGalleryInteractor());
  }

  @Override
  public FeatureCoordinator<CourierFeature.Action> getCourierFeatureCoordinator(
      ) {
    return provideCourierCoordinatorProvider.get();
  }

  @Override
  public GalleryDataSource getGalleryDataSource() {
    return Preconditions.checkNotNullFromComponent(appComponent.getGalleryDataSource());
  }

  @Override
  public DeliveryInteractor getDeliveryInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getDeliveryInteractor());
  }

  @Override
  public Locale getLocale() {
    // Not cached: each call passes the stored module and the parent's LocaleManager to the
    // module's locale method, so the Locale is worked out again on every request.
    return MainActivityModule_ProvideDeviceLocaleFactory.provideDeviceLocale(mainActivityModule, Preconditions.checkNotNullFromComponent(appComponent.getLocaleManager()));
  }

  @Override
  public FeatureCoordinator<DeliveryFeature.Action> getDeliveryFeatureCoordinator(
      ) {
    // Backed by the generically named provideFeatureCoordinatorProvider.
    return provideFeatureCoordinatorProvider.get();
  }

  @Override
  public FeatureCoordinator<ChatShareFeature.Action> getChatShareFeatureCoordinator(
      ) {
    return provideChatShareCoordinatorProvider.get();
  }

  @Override
  public FeatureCoordinator<FaqFeature.Action> getFaqFeatureCoordinator(
      ) {
    return provideFAQCoordinatorProvider.get();
  }

  @Override
  public FeatureCoordinator<OrdersFeature.Action> getOrdersFeatureCoordinator(
      ) {
    return provideOrdersCoordinatorProvider.get();
  }

  @Override
  public FeatureCoordinator<TabbyFeature.Action> getTabbyFeatureCoordinator(
      ) {
    return provideTabbyFeatureCoordinatorProvider.get();
  }

  @Override
  public MainActivityPresenter getPresentationAdapter() {
    // Returns the same cached presenter that injectMainActivity sets on the activity.
    return mainActivityPresenterProvider.get();
  }

  // Sets seven fields through MainActivity_MembersInjector: six straight from the parent with null
  // checks, plus the cached presenter. A null from the parent throws partway through, so fields
  // set before that point stay set and the rest stay unset.
  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectLocaleManager(instance, Preconditions.checkNotNullFromComponent(appComponent.getLocaleManager()));
    MainActivity_MembersInjector.injectKeyboardStatusRelay(instance, Preconditions.checkNotNullFromComponent(appComponent.getKeyboardStatusRelay()));
    MainActivity_MembersInjector.injectNotificationManager(instance, Preconditions.checkNotNullFromComponent(appComponent.getNotificationManager()));
    MainActivity_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.getErrorHandler()));
    // The presenter is created here on the first injection unless getPresentationAdapter has
    // already created it.
    MainActivity_MembersInjector.injectPresenter(instance, mainActivityPresenterProvider.get());
    // The router is taken straight from the parent rather than through getRouterProvider; both
    // read the same parent getter.
    MainActivity_MembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(appComponent.getRouter()));
    MainActivity_MembersInjector.injectNavigatorHolder(instance, Preconditions.checkNotNullFromComponent(appComponent.getNavigatorHolder()));
    return instance;
  }

  // Stores only the parent and reads it again on every get, so nothing is cached and the null
  // check happens at get time, not at construction. Being a static nested class, it holds no
  // reference to the outer component.
  private static final class AppComponentHostRouterProvider implements Provider<HostRouter> {
    private final AppComponent appComponent;

    AppComponentHostRouterProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public HostRouter get() {
      // Called once for each coordinator as it is built, so every coordinator receives whatever
      // HostRouter the parent returns at that moment.
      return Preconditions.checkNotNullFromComponent(appComponent.getHostRouter());
    }
  }

  // Feeds only the presenter factory; the activity's own router injection reads the parent without
  // going through this bridge.
  private static final class AppComponentRouterProvider implements Provider<Router> {
    private final AppComponent appComponent;

    AppComponentRouterProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Router get() {
      return Preconditions.checkNotNullFromComponent(appComponent.getRouter());
    }
  }

  // Feeds the presenter; the outer getAppUpdateInteractor reads the same parent getter directly.
  private static final class AppComponentAppUpdateInteractorProvider implements Provider<AppUpdateInteractor> {
    private final AppComponent appComponent;

    AppComponentAppUpdateInteractorProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppUpdateInteractor get() {
      return Preconditions.checkNotNullFromComponent(appComponent.getAppUpdateInteractor());
    }
  }

  // Same pattern as the other bridges, here for the app-session interactor the presenter needs.
  private static final class AppComponentAppSessionInteractorProvider implements Provider<AppSessionInteractor> {
    private final AppComponent appComponent;

    AppComponentAppSessionInteractorProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppSessionInteractor get() {
      return Preconditions.checkNotNullFromComponent(appComponent.getAppSessionInteractor());
    }
  }

  // Bridge for the order interactor; getOrderInteractor on the outer class reads the parent
  // separately.
  private static final class AppComponentOrderInteractorProvider implements Provider<OrderInteractor> {
    private final AppComponent appComponent;

    AppComponentOrderInteractorProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OrderInteractor get() {
      return Preconditions.checkNotNullFromComponent(appComponent.getOrderInteractor());
    }
  }

  // Bridge for the user interactor the presenter needs; it does not cache.
  private static final class AppComponentUserInteractorProvider implements Provider<UserInteractor> {
    private final AppComponent appComponent;

    AppComponentUserInteractorProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserInteractor get() {
      return Preconditions.checkNotNullFromComponent(appComponent.getUserInteractor());
    }
  }

  // Bridge for AppInfo; getAppInfo on the outer class reads the same parent getter without this
  // wrapper.
  private static final class AppComponentAppInfoProvider implements Provider<AppInfo> {
    private final AppComponent appComponent;

    AppComponentAppInfoProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppInfo get() {
      return Preconditions.checkNotNullFromComponent(appComponent.getAppInfo());
    }
  }

  // Bridge for the update-info wrapper that the presenter takes alongside the app-update
  // interactor.
  private static final class AppComponentAppUpdateInfoWrapperProvider implements Provider<AppUpdateInfoWrapper> {
    private final AppComponent appComponent;

    AppComponentAppUpdateInfoWrapperProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppUpdateInfoWrapper get() {
      return Preconditions.checkNotNullFromComponent(appComponent.getAppUpdateInfoWrapper());
    }
  }

  // Bridge for the notification manager. injectMainActivity fetches its own copy from the parent,
  // so activity and presenter each get whatever the parent returns at their call.
  private static final class AppComponentNotificationManagerProvider implements Provider<NotificationManager> {
    private final AppComponent appComponent;

    AppComponentNotificationManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NotificationManager get() {
      return Preconditions.checkNotNullFromComponent(appComponent.getNotificationManager());
    }
  }

  // Bridge for the task notification service. The presenter is the only consumer here, as no outer
  // getter exposes this service.
  private static final class AppComponentTaskNotificationServiceProvider implements Provider<TaskNotificationService> {
    private final AppComponent appComponent;

    AppComponentTaskNotificationServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TaskNotificationService get() {
      return Preconditions.checkNotNullFromComponent(appComponent.getTaskNotificationService());
    }
  }

  // Bridge for the locale manager, the last presenter argument. getLocale and injectMainActivity
  // read the parent's locale manager directly.
  private static final class AppComponentLocaleManagerProvider implements Provider<LocaleManager> {
    private final AppComponent appComponent;

    AppComponentLocaleManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LocaleManager get() {
      return Preconditions.checkNotNullFromComponent(appComponent.getLocaleManager());
    }
  }

  // The only implementation of MainActivityComponent.Factory that creates this component.
  private static final class Factory implements MainActivityComponent.Factory {
    @Override
    public MainActivityComponent create(AppComponent appComponent) {
      // A null parent throws NullPointerException here, before anything is wired, so a component
      // never exists without an AppComponent.
      Preconditions.checkNotNull(appComponent);
      // Each component gets its own MainActivityModule instance, so objects cached through one
      // module are never shared with another component.
      return new DaggerMainActivityComponent(new MainActivityModule(), appComponent);
    }
  }
}
