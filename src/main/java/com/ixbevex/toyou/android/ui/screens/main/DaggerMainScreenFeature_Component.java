/*
 * Builds and serves the object graph for the main screen. A Factory takes a
 * MainScreenFeature.Dependencies, creates fresh coordinator and navigation modules, and the
 * constructor wires two lazily created, cached providers: one for the Cicerone and one for the
 * Router built from it. Most getters pass the call straight through to the dependencies with a
 * null check, so nothing they return is cached here. Coordinator getters call into the coordinator
 * module each time with the one cached Cicerone, while getPresenter and inject combine dependency
 * objects with the cached Router. The constructor runs initialize before returning, so the
 * providers exist before any getter can be called.
 */
package com.ixbevex.toyou.android.ui.screens.main;

import com.ixbevex.catalog.TaldeMexFlowFeature;
import com.ixbevex.chat.coreui.model.interactor.CoreChatInteractor;
import com.ixbevex.chat.coreui.presentation.ChatErrorHandler;
import com.ixbevex.chat.model.interactor.ChatInteractor;
import com.ixbevex.chat.model.interactor.MediaAutoSaveInteractor;
import com.ixbevex.core.model.data.download.OrderVideoManager;
import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.core.model.data.service.PayNowService;
import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.core.model.interactor.appupdate.AppUpdateInteractor;
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor;
import com.ixbevex.core.model.interactor.catalog.CatalogInteractor;
import com.ixbevex.core.model.interactor.contact.ContactInteractor;
import com.ixbevex.core.model.interactor.delivery.DeliveryDistanceInteractor;
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;
import com.ixbevex.core.model.interactor.delivery.TimeCorrectionInteractor;
import com.ixbevex.core.model.interactor.driver.PreferredDriversInteractor;
import com.ixbevex.core.model.interactor.emailverification.EmailBannerInteractor;
import com.ixbevex.core.model.interactor.faq.FaqInteractor;
import com.ixbevex.core.model.interactor.favorite.FavoritesInteractor;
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
import com.ixbevex.core.model.interactor.wallet.WalletInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionCheckoutInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionPaymentInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionPaymentStatusInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletTopUpInteractor;
import com.ixbevex.core.model.utils.FileHelper;
import com.ixbevex.core.model.utils.SchedulerProvider;
import com.ixbevex.core.utils.PaymentDeeplinkHelper;
import com.ixbevex.coreentity.entity.appinfo.AppEnvironment;
import com.ixbevex.coreentity.entity.appinfo.AppInfo;
import com.ixbevex.coreentity.entity.payment.AddCreditCard3dsResult;
import com.ixbevex.corestomp.StompService;
import com.ixbevex.coreui.di.HostModule_ProvideCiceroneFactory;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.coreui.ui.UiLocalizator;
import com.ixbevex.coreui.utils.KeyboardStatusRelay;
import com.ixbevex.coreui.utils.NoCashPaymentAlertManager;
import com.ixbevex.featuretoggles.FeatureTogglesManager;
import com.ixbevex.more.ChooseCityFeature;
import com.ixbevex.more.MoreFeature;
import com.ixbevex.orders.OrdersFeature;
import com.ixbevex.paymentmethodstopup.PaymentMethodsTopUpFeature;
import com.ixbevex.toyou.android.app.model.interactors.taldemex.TaldeMexInteractor;
import com.ixbevex.toyou.android.app.model.interactors.session.AppSessionInteractor;
import com.ixbevex.toyou.android.app.presentation.catalog.main.CreateOrderForbiddenAlertManager;
import com.ixbevex.toyou.android.app.ui.catalog.main.TaldeMexFeature;
import com.ixbevex.toyou.android.app.ui.chat.conversations.MessagesTabFeature;
import com.ixbevex.toyou.android.model.appupdate.AppUpdateInfoWrapper;
import com.ixbevex.wallet.WalletFeature;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Router;

/**
 * Instances come only from factory(), because the constructor is private. Callers see the type
 * only as MainScreenFeature.Component.
 */
public final class DaggerMainScreenFeature_Component extends MainScreenFeature.Component {
  /**
   * Source of nearly every object this component hands out. It is set once in the constructor and
   * read again on every getter call, so a getter returns whatever the dependencies return at that
   * moment.
   */
  private final MainScreenFeature.Dependencies dependencies;

  private final DaggerMainScreenFeature_Component component = this;

  /**
   * Assigned in initialize and wrapped in DoubleCheck, so the first get() creates the Cicerone and
   * every later call returns that same instance. The router and every coordinator getter share it.
   */
  private Provider<Cicerone<HostRouter>> provideCiceroneProvider;

  /**
   * Also memoized. The Router it yields is built by the navigation module from the cached Cicerone
   * provider, so the presenter navigates through the same Cicerone the coordinators receive.
   */
  private Provider<Router> provideRouterProvider;

  /**
   * Kept after construction because each coordinator getter passes the module to the static
   * provide method directly rather than going through a stored provider.
   */
  private final MainScreenFeatureCoordinatorModule mainScreenFeatureCoordinatorModule;

  /**
   * The module field is stored before initialize so the coordinator getters can reach it later.
   * initialize itself only builds the two navigation providers and never reads the dependencies.
   */
  private DaggerMainScreenFeature_Component(MainScreenFeatureCoordinatorModule mainScreenFeatureCoordinatorModule, MainScreenFeature.NavigationModule navigationModuleParam, MainScreenFeature.Dependencies dependenciesParam) {
    this.dependencies = dependenciesParam;
    this.mainScreenFeatureCoordinatorModule = mainScreenFeatureCoordinatorModule;

    initialize(mainScreenFeatureCoordinatorModule, navigationModuleParam, dependenciesParam);

  }

  /**
   * Each create call on the returned factory builds a separate component with its own modules. Two
   * components therefore hold two distinct Cicerone instances.
   */
  public static MainScreenFeature.Component.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements MainScreenFeature.Component.Factory {
    @Override
    public MainScreenFeature.Component create(MainScreenFeature.Dependencies dependencies) {
      // A null Dependencies fails here with a NullPointerException rather than on the first getter
      // call.
      Preconditions.checkNotNull(dependencies);
      // Both modules are new for each component, so no coordinator-module or navigation-module
      // state is shared between components.
      return new DaggerMainScreenFeature_Component(new MainScreenFeatureCoordinatorModule(), new MainScreenFeature.NavigationModule(), dependencies);
    }
  }

  private void initialize(final MainScreenFeatureCoordinatorModule mainScreenFeatureCoordinatorModuleParam, final MainScreenFeature.NavigationModule navigationModuleParam, final MainScreenFeature.Dependencies dependenciesParam) {
    // Order matters: the Cicerone provider must be assigned first, because the router factory
    // below is handed this field's current value and would otherwise receive null.
    this.provideCiceroneProvider = DoubleCheck.provider(HostModule_ProvideCiceroneFactory.create(mainScreenFeatureCoordinatorModuleParam));
    // Memoizing the router as well means getPresenter gives every presenter from this component
    // the same Router instance.
    this.provideRouterProvider = DoubleCheck.provider(MainScreenFeature_NavigationModule_ProvideRouterFactory.create(navigationModuleParam, provideCiceroneProvider));
  }

  @Override
  public CatalogInteractor getCatalogInteractor() {
    // This is the pattern for every pass-through getter below. Each call fetches from the
    // dependencies, nothing is cached, and a null result throws a NullPointerException instead of
    // reaching the caller.
    return Preconditions.checkNotNullFromComponent(dependencies.getCatalogInteractor());
  }

  @Override
  public ChatInteractor getChatInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getChatInteractor());
  }

  @Override
  public ContactInteractor getContactInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getContactInteractor());
  }

  @Override
  public DeliveryDistanceInteractor getDeliveryDistanceInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getDeliveryDistanceInteractor());
  }

  @Override
  public DeliveryLocationsInteractor getDeliveryLocationsInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getDeliveryLocationsInteractor());
  }

  @Override
  public FaqInteractor getFaqInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getFaqInteractor());
  }

  @Override
  public FavoritesInteractor getFavoritesInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getFavoritesInteractor());
  }

  @Override
  public MobileSettingsInteractor getMobileSettingsInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getMobileSettingsInteractor());
  }

  @Override
  public WelleLorInteractor getWelleLorInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getWelleLorInteractor());
  }

  @Override
  public OrderInteractor getOrderInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getOrderInteractor());
  }

  @Override
  public PaymentInteractor getPaymentInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getPaymentInteractor());
  }

  @Override
  public SessionInteractor getSessionInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getSessionInteractor());
  }

  @Override
  public ShoppingCartInteractor getShoppingCartInteractor() {
    // The cart interactor is fetched anew per call, like the others. Whether callers share one
    // cart object depends entirely on the dependencies.
    return Preconditions.checkNotNullFromComponent(dependencies.getShoppingCartInteractor());
  }

  @Override
  public TabbyInteractor getTabbyInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getTabbyInteractor());
  }

  @Override
  public WalletInteractor getWalletInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getWalletInteractor());
  }

  @Override
  public WalletSubscriptionCheckoutInteractor getWalletSubscriptionCheckoutInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getWalletSubscriptionCheckoutInteractor());
  }

  @Override
  public WalletSubscriptionInteractor getWalletSubscriptionInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getWalletSubscriptionInteractor());
  }

  @Override
  public WalletSubscriptionPaymentInteractor getWalletSubscriptionPaymentInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getWalletSubscriptionPaymentInteractor());
  }

  @Override
  public WalletSubscriptionPaymentStatusInteractor getWalletSubscriptionPaymentStatusInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getWalletSubscriptionPaymentStatusInteractor());
  }

  @Override
  public WalletTopUpInteractor getWalletTopUpInteractor() {
    // The wallet getters above differ only in which dependency accessor they read. None of them
    // touches the Cicerone or the modules.
    return Preconditions.checkNotNullFromComponent(dependencies.getWalletTopUpInteractor());
  }

  @Override
  public FeatureTogglesManager getFeatureTogglesManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getFeatureTogglesManager());
  }

  @Override
  public LocaleManager getLocaleManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getLocaleManager());
  }

  @Override
  public NotificationManager getNotificationManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getNotificationManager());
  }

  @Override
  public ResourceManager getResourceManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getResourceManager());
  }

  @Override
  public PayNowService getPayNowService() {
    return Preconditions.checkNotNullFromComponent(dependencies.getPayNowService());
  }

  /**
   * Exposes the dependencies' ObservableValue of AddCreditCard3dsResult. Since this getter does
   * not cache, all callers share one holder only if the dependencies return one.
   */
  @Override
  public ObservableValue<AddCreditCard3dsResult> getAddCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue(
      ) {
    return Preconditions.checkNotNullFromComponent(dependencies.getAddCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue());
  }

  @Override
  public ErrorHandler getErrorHandler() {
    return Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler());
  }

  @Override
  public KeyboardStatusRelay getKeyboardStatusRelay() {
    return Preconditions.checkNotNullFromComponent(dependencies.getKeyboardStatusRelay());
  }

  @Override
  public PaymentDeeplinkHelper getPaymentDeeplinkHelper() {
    return Preconditions.checkNotNullFromComponent(dependencies.getPaymentDeeplinkHelper());
  }

  @Override
  public SchedulerProvider getSchedulerProvider() {
    // The same scheduler source is also passed into the presenter built by getPresenter, read
    // through a separate dependencies call.
    return Preconditions.checkNotNullFromComponent(dependencies.getSchedulerProvider());
  }

  @Override
  public UiLocalizator getUiLocalizator() {
    return Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator());
  }

  @Override
  public FeatureCoordinator<TaldeMexFlowFeature.Action> getTaldeMexFlowFeatureCoordinator(
      ) {
    // Each coordinator getter calls the module's provide method on every call, together with the
    // shared Cicerone. Whether the coordinator object is reused is decided by the module, not
    // here. Calling get() on the Cicerone provider creates the Cicerone if nothing has asked for
    // it yet.
    return MainScreenFeatureCoordinatorModule_ProvideTaldeMexFlowFeatureCoordinatorFactory.provideTaldeMexFlowFeatureCoordinator(mainScreenFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public CoreChatInteractor getCoreChatInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getCoreChatInteractor());
  }

  @Override
  public ChatErrorHandler getChatErrorHandler() {
    return Preconditions.checkNotNullFromComponent(dependencies.getChatErrorHandler());
  }

  @Override
  public FeatureCoordinator<MessagesTabFeature.Action> getMessagesTabFeatureCoordinator() {
    // This follows the same path as the TaldeMexFlow coordinator: the module plus the shared
    // Cicerone, with nothing stored in this component.
    return MainScreenFeatureCoordinatorModule_ProvideMessagesTabFeatureCoordinatorFactory.provideMessagesTabFeatureCoordinator(mainScreenFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public AppUpdateInteractor getAppUpdaterInteractor() {
    // getAppUpdaterInteractor and getAppUpdateInteractor both read
    // dependencies.getAppUpdateInteractor, so they yield the same object whenever the dependencies
    // do.
    return Preconditions.checkNotNullFromComponent(dependencies.getAppUpdateInteractor());
  }

  @Override
  public AppSessionInteractor getAppSessionInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getAppSessionInteractor());
  }

  @Override
  public AppUpdateInfoWrapper getAppUpdateInfoWrapper() {
    return Preconditions.checkNotNullFromComponent(dependencies.getAppUpdateInfoWrapper());
  }

  @Override
  public AppInfo getAppInfo() {
    return Preconditions.checkNotNullFromComponent(dependencies.getAppInfo());
  }

  @Override
  public MediaAutoSaveInteractor getMediaAutoSaveInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getMediaAutoSaveInteractor());
  }

  @Override
  public PreferredDriversInteractor getPreferredDriversInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getPreferredDriversInteractor());
  }

  @Override
  public PushTokenInteractor getPushTokenInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getPushTokenInteractor());
  }

  @Override
  public UserInteractor getUserInteractor() {
    // The user interactor reaches the presenter too, through its own dependencies call in
    // getPresenter.
    return Preconditions.checkNotNullFromComponent(dependencies.getUserInteractor());
  }

  @Override
  public AppEnvironment getAppEnvironment() {
    return Preconditions.checkNotNullFromComponent(dependencies.getAppEnvironment());
  }

  @Override
  public FileHelper getFileHelper() {
    return Preconditions.checkNotNullFromComponent(dependencies.getFileHelper());
  }

  @Override
  public FeatureCoordinator<MoreFeature.Action> getMoreFeatureCoordinator() {
    // More, Orders, ChooseCity, TaldeMex, Wallet and PaymentMethodsTopUp coordinators are all
    // produced this way, each tied to the single Cicerone of this component.
    return MainScreenFeatureCoordinatorModule_ProvideMoreFeatureCoordinatorFactory.provideMoreFeatureCoordinator(mainScreenFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public AppUpdateInteractor getAppUpdateInteractor() {
    // This is the second accessor over the same dependency as getAppUpdaterInteractor.
    return Preconditions.checkNotNullFromComponent(dependencies.getAppUpdateInteractor());
  }

  @Override
  public TimeCorrectionInteractor getTimeCorrectionInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getTimeCorrectionInteractor());
  }

  @Override
  public OrderVideoManager getOrderVideoManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getOrderVideoManager());
  }

  @Override
  public StompService getStompService() {
    // The STOMP service comes straight from the dependencies. This component neither opens nor
    // closes it.
    return Preconditions.checkNotNullFromComponent(dependencies.getStompService());
  }

  @Override
  public FeatureCoordinator<OrdersFeature.Action> getOrdersFeatureCoordinator() {
    return MainScreenFeatureCoordinatorModule_ProvideOrdersFeatureCoordinatorFactory.provideOrdersFeatureCoordinator(mainScreenFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public FeatureCoordinator<ChooseCityFeature.Action> getChooseCityCoordinator() {
    // The ChooseCity coordinator uses the static provide method of its factory class, which also
    // rejects a null module result.
    return MainScreenFeatureCoordinatorModule_ProvideChooseCityFeatureCoordinatorFactory.provideChooseCityFeatureCoordinator(mainScreenFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public FeatureCoordinator<TaldeMexFeature.Action> getTaldeMexFeatureCoordinator() {
    return MainScreenFeatureCoordinatorModule_ProvideTaldeMexFeatureCoordinatorFactory.provideTaldeMexFeatureCoordinator(mainScreenFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public TaldeMexInteractor getInteractor() {
    // getInteractor returns the TaldeMexInteractor, read from the dependencies'
    // getTaldeMexInteractor.
    return Preconditions.checkNotNullFromComponent(dependencies.getTaldeMexInteractor());
  }

  @Override
  public LocationInteractor getLocationInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getLocationInteractor());
  }

  @Override
  public CreateOrderForbiddenAlertManager getCreateOrderForbiddenAlertManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getCreateOrderForbiddenAlertManager());
  }

  @Override
  public NoCashPaymentAlertManager getNoCashPaymentAlertManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getNoCashPaymentAlertManager());
  }

  @Override
  public EmailBannerInteractor getEmailBannerInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getEmailBannerInteractor());
  }

  @Override
  public FeatureCoordinator<WalletFeature.Action> getWalletFeatureCoordinator() {
    // The wallet coordinator is created on demand with the shared Cicerone, independent of the
    // wallet interactors above.
    return MainScreenFeatureCoordinatorModule_ProvideWalletFeatureCoordinatorFactory.provideWalletFeatureCoordinator(mainScreenFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public FeatureCoordinator<PaymentMethodsTopUpFeature.Action> getPaymentMethodsTopUpFeatureCoordinator(
      ) {
    // The top-up coordinator is built the same way and shares the Cicerone with all other
    // coordinators from this component.
    return MainScreenFeatureCoordinatorModule_ProvidePaymentMethodsTopUpFeatureCoordinatorFactory.providePaymentMethodsTopUpFeatureCoordinator(mainScreenFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public Cicerone<HostRouter> getCicerone() {
    // Returns the memoized instance, the same one the Router and every coordinator were built
    // from.
    return provideCiceroneProvider.get();
  }

  @Override
  public void inject(MainScreenFragment fragment) {
    // Fills the fragment's fields in place. The helper's return value is ignored because the
    // fragment passed in is already the injected object.
    injectMainScreenFragment(fragment);
  }

  @Override
  public MainScreenPresenter getPresenter() {
    // Creates a new presenter on each call. Only the Router comes from this component's cache, and
    // the coordinator passed in is the dependencies' main-screen coordinator, not one built by the
    // module. A null from any of the nine dependency reads aborts construction with a
    // NullPointerException before the presenter exists.
    return new MainScreenPresenter(Preconditions.checkNotNullFromComponent(dependencies.getMainScreenFeatureCoordinator()), provideRouterProvider.get(), Preconditions.checkNotNullFromComponent(dependencies.getUserInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getNotificationManager()), Preconditions.checkNotNullFromComponent(dependencies.getOrderInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getChatInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getSchedulerProvider()), Preconditions.checkNotNullFromComponent(dependencies.getAppSessionInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getDeliveryLocationsInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getFeatureTogglesManager()));
  }

  private MainScreenFragment injectMainScreenFragment(MainScreenFragment instance) {
    // Fields are injected in order: localizator, keyboard relay, then coordinator. A null from a
    // later dependency stops injection with the earlier fields already set.
    MainScreenFragment_MembersInjector.injectUiLocalizator(instance, Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator()));
    MainScreenFragment_MembersInjector.injectKeyboardStatusRelay(instance, Preconditions.checkNotNullFromComponent(dependencies.getKeyboardStatusRelay()));
    // The fragment receives the main-screen coordinator from the same dependencies accessor the
    // presenter uses, so both hold one object whenever that accessor returns one.
    MainScreenFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getMainScreenFeatureCoordinator()));
    return instance;
  }
}
