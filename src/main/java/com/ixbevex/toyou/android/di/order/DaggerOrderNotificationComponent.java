/*
 * Builds and holds the object graph for the order notification screen. The nested Factory
 * null-checks the activity, order id, payment-result stream, five feature coordinators and the
 * dependencies object, then constructs the component. The constructor stores the values that are
 * handed back or passed on unchanged, then calls initialize, which wires the router, navigator
 * holder and order-notification coordinator as single instances per component. Most getters
 * forward to OrderNotificationDependencies at call time and fail fast on a null result. The
 * presenter getters build a new presenter on each call, and the inject methods fill fields of the
 * activity and two fragments through their members injectors.
 */
package com.ixbevex.toyou.android.di.order;

import android.app.Activity;

import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.core.model.data.service.PayNowService;
import com.ixbevex.core.model.data.service.TaskNotificationService;
import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor;
import com.ixbevex.core.model.interactor.contact.ContactInteractor;
import com.ixbevex.core.model.interactor.faq.FaqInteractor;
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor;
import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import com.ixbevex.core.model.interactor.order.PaymentFailedOrderInteractor;
import com.ixbevex.core.model.interactor.payment.PaymentInteractor;
import com.ixbevex.core.model.interactor.rate.RateInteractor;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import com.ixbevex.core.model.interactor.tabby.TabbyInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionCheckoutInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionPaymentInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionPaymentStatusInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletTopUpInteractor;
import com.ixbevex.core.model.utils.SchedulerProvider;
import com.ixbevex.core.utils.PaymentDeeplinkHelper;
import com.ixbevex.coreentity.entity.appinfo.AppInfo;
import com.ixbevex.coreentity.entity.payment.AddCreditCard3dsResult;
import com.ixbevex.corestomp.StompService;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.coreui.ui.UiLocalizator;
import com.ixbevex.coreui.utils.KeyboardStatusRelay;
import com.ixbevex.featuretoggles.FeatureTogglesManager;
import com.ixbevex.orders.ui.map.OrderMapFeature;
import com.ixbevex.paymentconfirm.ConfirmPaymentFeature;
import com.ixbevex.paymentfailed.PaymentFailedFeature;
import com.ixbevex.paymentmethodstopup.PaymentMethodsTopUpFeature;
import com.ixbevex.smartrating.SmartRatingFeature;
import com.ixbevex.toyou.android.app.model.notification.fullscreen.FullScreenNotificationManager;
import com.ixbevex.toyou.android.app.presentation.ordernotification.orderwithalert.OrderCancelledPresenter;
import com.ixbevex.toyou.android.app.presentation.ordernotification.paymentrequire.PaymentRequirePresenter;
import com.ixbevex.toyou.android.app.ui.ordernotification.OrderNotificationActivity;
import com.ixbevex.toyou.android.app.ui.ordernotification.OrderNotificationActivity_MembersInjector;
import com.ixbevex.toyou.android.app.ui.ordernotification.OrderNotificationCoordinator;
import com.ixbevex.toyou.android.app.ui.ordernotification.orderwithalert.OrderCancelledFragment;
import com.ixbevex.toyou.android.app.ui.ordernotification.orderwithalert.OrderCancelledFragment_MembersInjector;
import com.ixbevex.toyou.android.app.ui.ordernotification.paymentrequire.PaymentRequireFragment;
import com.ixbevex.toyou.android.app.ui.ordernotification.paymentrequire.PaymentRequireFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import java.util.Optional;

import javax.inject.Provider;

import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;

/**
 * Each component instance owns its own router, navigator holder and coordinator, so two components
 * made for two activities never share them. Everything else is read from the dependencies object
 * on demand and is not cached here.
 */
public final class DaggerOrderNotificationComponent implements OrderNotificationComponent {
  /**
   * Hands back the exact activity passed to the Factory on every get. Within this class it is only
   * an input to the coordinator factory in initialize.
   */
  private Provider<Activity> activityProvider;

  /**
   * Unlike the router and coordinator providers, this one is not wrapped in DoubleCheck. Each get
   * asks the dependencies again, so it caches nothing.
   */
  private Provider<FullScreenNotificationManager> getFullScreenNotificationManagerProvider;

  /**
   * Wrapped in DoubleCheck, so the coordinator is built on the first get and reused afterwards.
   * For example, two calls to getPaymentRequiredPresenter produce two presenters that hold the
   * same coordinator object.
   */
  private Provider<OrderNotificationCoordinator> provideOrderNotificationCoordinatorProvider;

  /**
   * A single instance per component through DoubleCheck. It is read only when the activity is
   * injected.
   */
  private Provider<NavigatorHolder> provideNavigatorHolderProvider;

  /**
   * A single instance per component through DoubleCheck. The activity, every
   * OrderCancelledPresenter and the coordinator all receive this same router object.
   */
  private Provider<Router> provideRouterProvider;

  private final DaggerOrderNotificationComponent orderNotificationComponent = this;

  /**
   * Source of every app-wide service exposed here. Getters query it on each call instead of
   * storing results, so they see whatever it returns at that moment.
   */
  private final OrderNotificationDependencies orderNotificationDependencies;

  /**
   * Passed unchanged to every PaymentRequirePresenter, so all of them observe the same stream. The
   * Factory rejects null before this field is set.
   */
  private final Observable<Optional<String>> paymentResultObservable;

  /**
   * The five coordinator fields come from the caller rather than from the dependencies. Their
   * getters return them directly, skipping checkNotNullFromComponent, because the Factory has
   * already rejected null for each one.
   */
  private final FeatureCoordinator<SmartRatingFeature.Action> smartRatingCoordinator;

  private final FeatureCoordinator<PaymentFailedFeature.Action> paymentFailedCoordinator;

  private final FeatureCoordinator<PaymentMethodsTopUpFeature.Action> paymentMethodsCoordinator;

  private final FeatureCoordinator<ConfirmPaymentFeature.Action> verifyPaymentCoordinator;

  private final FeatureCoordinator<OrderMapFeature.Action> orderMapFeatureCoordinator;

  /**
   * The same id goes to every presenter this component creates, so one component serves exactly
   * one order.
   */
  private final String orderId;

  /**
   * Private, so construction goes only through the nested Factory after its null checks. The
   * fields are assigned first, then the provider graph is wired.
   */
  private DaggerOrderNotificationComponent(OrderNotificationModule orderNotificationModuleParam,
      OrderNotificationDependencies orderNotificationDependenciesParam,
      Activity activityParam,
      String orderIdParam,
      Observable<Optional<String>> paymentResultObservableParam,
      FeatureCoordinator<SmartRatingFeature.Action> smartRatingCoordinatorParam,
      FeatureCoordinator<PaymentFailedFeature.Action> paymentFailedCoordinatorParam,
      FeatureCoordinator<PaymentMethodsTopUpFeature.Action> paymentMethodsCoordinatorParam,
      FeatureCoordinator<ConfirmPaymentFeature.Action> verifyPaymentCoordinatorParam,
      FeatureCoordinator<OrderMapFeature.Action> orderMapFeatureCoordinatorParam) {
    this.orderNotificationDependencies = orderNotificationDependenciesParam;
    this.smartRatingCoordinator = smartRatingCoordinatorParam;
    this.paymentFailedCoordinator = paymentFailedCoordinatorParam;
    this.paymentMethodsCoordinator = paymentMethodsCoordinatorParam;
    this.verifyPaymentCoordinator = verifyPaymentCoordinatorParam;
    this.orderMapFeatureCoordinator = orderMapFeatureCoordinatorParam;
    this.orderId = orderIdParam;
    this.paymentResultObservable = paymentResultObservableParam;
    // initialize works only from its parameters, not the fields above. The providers it creates
    // are what the getters and inject methods read later.
    initialize(orderNotificationModuleParam, orderNotificationDependenciesParam, activityParam, orderIdParam, paymentResultObservableParam, smartRatingCoordinatorParam, paymentFailedCoordinatorParam, paymentMethodsCoordinatorParam, verifyPaymentCoordinatorParam, orderMapFeatureCoordinatorParam);
  }

  /**
   * Returns a new stateless Factory on each call. Callers then supply all nine arguments to its
   * create method.
   */
  public static OrderNotificationComponent.Factory factory() {
    return new Factory();
  }

  /**
   * The statement order is required. The router, activity and manager providers must be assigned
   * before the coordinator factory receives them. Moving the coordinator line up would pass null
   * providers and fail when the coordinator is first requested.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final OrderNotificationModule orderNotificationModuleParam,
      final OrderNotificationDependencies orderNotificationDependenciesParam,
      final Activity activityParam,
      final String orderIdParam,
      final Observable<Optional<String>> paymentResultObservableParam,
      final FeatureCoordinator<SmartRatingFeature.Action> smartRatingCoordinatorParam,
      final FeatureCoordinator<PaymentFailedFeature.Action> paymentFailedCoordinatorParam,
      final FeatureCoordinator<PaymentMethodsTopUpFeature.Action> paymentMethodsCoordinatorParam,
      final FeatureCoordinator<ConfirmPaymentFeature.Action> verifyPaymentCoordinatorParam,
      final FeatureCoordinator<OrderMapFeature.Action> orderMapFeatureCoordinatorParam) {
    // DoubleCheck runs the module's router method at most once, on the first get. Every later get
    // returns that same router.
    this.provideRouterProvider = DoubleCheck.provider(OrderNotificationModule_ProvideRouterFactory.create(orderNotificationModuleParam));
    this.activityProvider = InstanceFactory.create(activityParam);
    this.getFullScreenNotificationManagerProvider = new FullScreenNotificationManagerProvider(orderNotificationDependenciesParam);
    this.provideOrderNotificationCoordinatorProvider = DoubleCheck.provider(OrderNotificationModule_ProvideOrderNotificationCoordinatorFactory.create(orderNotificationModuleParam, provideRouterProvider, activityProvider, getFullScreenNotificationManagerProvider));
    // Also memoized through DoubleCheck. It does not depend on the other providers, so its
    // position at the end carries no ordering requirement.
    this.provideNavigatorHolderProvider = DoubleCheck.provider(OrderNotificationModule_ProvideNavigatorHolderFactory.create(orderNotificationModuleParam));
  }

  @Override
  public ErrorHandler getErrorHandler() {
    // checkNotNullFromComponent throws NullPointerException when the dependencies return null. A
    // missing service therefore fails at this call instead of surfacing later inside a presenter
    // or view. The other forwarding getters behave the same way.
    return Preconditions.checkNotNullFromComponent(orderNotificationDependencies.getErrorHandler());
  }

  @Override
  public LocaleManager getLocaleManager() {
    return Preconditions.checkNotNullFromComponent(orderNotificationDependencies.getLocaleManager());
  }

  @Override
  public OrderInteractor getOrderInteractor() {
    return Preconditions.checkNotNullFromComponent(orderNotificationDependencies.getOrderInteractor());
  }

  @Override
  public RateInteractor getRateInteractor() {
    return Preconditions.checkNotNullFromComponent(orderNotificationDependencies.getRateInteractor());
  }

  @Override
  public UiLocalizator getUiLocalizator() {
    return Preconditions.checkNotNullFromComponent(orderNotificationDependencies.getUiLocalizator());
  }

  @Override
  public KeyboardStatusRelay getKeyboardStatusRelay() {
    return Preconditions.checkNotNullFromComponent(orderNotificationDependencies.getKeyboardStatusRelay());
  }

  @Override
  public NotificationManager getNotificationManager() {
    return Preconditions.checkNotNullFromComponent(orderNotificationDependencies.getNotificationManager());
  }

  @Override
  public ResourceManager getResourceManager() {
    return Preconditions.checkNotNullFromComponent(orderNotificationDependencies.getResourceManager());
  }

  @Override
  public AppInfo getAppInfo() {
    return Preconditions.checkNotNullFromComponent(orderNotificationDependencies.getAppInfo());
  }

  @Override
  public FeatureCoordinator<SmartRatingFeature.Action> getSmartRatingCoordinator() {
    // Returned as stored. The Factory's null check already covers it.
    return smartRatingCoordinator;
  }

  @Override
  public ContactInteractor getContactInteractor() {
    return Preconditions.checkNotNullFromComponent(orderNotificationDependencies.getContactInteractor());
  }

  @Override
  public MobileSettingsInteractor getMobileSettingsInteractor() {
    return Preconditions.checkNotNullFromComponent(orderNotificationDependencies.getMobileSettingsInteractor());
  }

  @Override
  public PaymentFailedOrderInteractor getPaymentFailedOrderInteractor() {
    return Preconditions.checkNotNullFromComponent(orderNotificationDependencies.getPaymentFailedOrderInteractor());
  }

  @Override
  public PaymentInteractor getPaymentInteractor() {
    return Preconditions.checkNotNullFromComponent(orderNotificationDependencies.getPaymentInteractor());
  }

  @Override
  public SessionInteractor getSessionInteractor() {
    return Preconditions.checkNotNullFromComponent(orderNotificationDependencies.getSessionInteractor());
  }

  @Override
  public ShoppingCartInteractor getShoppingCartInteractor() {
    return Preconditions.checkNotNullFromComponent(orderNotificationDependencies.getShoppingCartInteractor());
  }

  @Override
  public TabbyInteractor getTabbyInteractor() {
    return Preconditions.checkNotNullFromComponent(orderNotificationDependencies.getTabbyInteractor());
  }

  @Override
  public WalletInteractor getWalletInteractor() {
    return Preconditions.checkNotNullFromComponent(orderNotificationDependencies.getWalletInteractor());
  }

  @Override
  public WalletTopUpInteractor getWalletTopUpInteractor() {
    return Preconditions.checkNotNullFromComponent(orderNotificationDependencies.getWalletTopUpInteractor());
  }

  @Override
  public FeatureTogglesManager getFeatureTogglesManager() {
    return Preconditions.checkNotNullFromComponent(orderNotificationDependencies.getFeatureTogglesManager());
  }

  @Override
  public TaskNotificationService getTaskNotificationService() {
    return Preconditions.checkNotNullFromComponent(orderNotificationDependencies.getTaskNotificationService());
  }

  @Override
  public ObservableValue<AddCreditCard3dsResult> getAddCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue(
      ) {
    // The dependencies method is named for a checkout card while this getter is named for a credit
    // card. Both deal in ObservableValue of AddCreditCard3dsResult, and the value is forwarded
    // unchanged.
    return Preconditions.checkNotNullFromComponent(orderNotificationDependencies.getAddCheckoutCard3dsResultObservableValue());
  }

  @Override
  public PaymentDeeplinkHelper getPaymentDeeplinkHelper() {
    return Preconditions.checkNotNullFromComponent(orderNotificationDependencies.getPaymentDeeplinkHelper());
  }

  @Override
  public SchedulerProvider getSchedulerProvider() {
    return Preconditions.checkNotNullFromComponent(orderNotificationDependencies.getSchedulerProvider());
  }

  @Override
  public FeatureCoordinator<PaymentFailedFeature.Action> getPaymentFailedFeatureCoordinator() {
    // Returned as stored, like the other caller-supplied coordinators.
    return paymentFailedCoordinator;
  }

  @Override
  public FeatureCoordinator<PaymentMethodsTopUpFeature.Action> getPaymentMethodsTopUpFeatureCoordinator(
      ) {
    return paymentMethodsCoordinator;
  }

  @Override
  public FeatureCoordinator<ConfirmPaymentFeature.Action> getVerifyPaymentCoordinator() {
    return verifyPaymentCoordinator;
  }

  @Override
  public FaqInteractor getFaqInteractor() {
    return Preconditions.checkNotNullFromComponent(orderNotificationDependencies.getFaqInteractor());
  }

  @Override
  public WelleLorInteractor getWelleLorInteractor() {
    return Preconditions.checkNotNullFromComponent(orderNotificationDependencies.getWelleLorInteractor());
  }

  @Override
  public WalletSubscriptionCheckoutInteractor getWalletSubscriptionCheckoutInteractor() {
    return Preconditions.checkNotNullFromComponent(orderNotificationDependencies.getWalletSubscriptionCheckoutInteractor());
  }

  @Override
  public WalletSubscriptionInteractor getWalletSubscriptionInteractor() {
    return Preconditions.checkNotNullFromComponent(orderNotificationDependencies.getWalletSubscriptionInteractor());
  }

  @Override
  public WalletSubscriptionPaymentInteractor getWalletSubscriptionPaymentInteractor() {
    return Preconditions.checkNotNullFromComponent(orderNotificationDependencies.getWalletSubscriptionPaymentInteractor());
  }

  @Override
  public WalletSubscriptionPaymentStatusInteractor getWalletSubscriptionPaymentStatusInteractor(
      ) {
    return Preconditions.checkNotNullFromComponent(orderNotificationDependencies.getWalletSubscriptionPaymentStatusInteractor());
  }

  @Override
  public PayNowService getPayNowService() {
    return Preconditions.checkNotNullFromComponent(orderNotificationDependencies.getPayNowService());
  }

  @Override
  public StompService getStompService() {
    return Preconditions.checkNotNullFromComponent(orderNotificationDependencies.getStompService());
  }

  @Override
  public FeatureCoordinator<OrderMapFeature.Action> getOrderMapFeatureCoordinator() {
    // Returned as stored, like the other caller-supplied coordinators.
    return orderMapFeatureCoordinator;
  }

  @Override
  public OrderCancelledPresenter getOrderCancelledPresenter() {
    // Creates a new presenter on every call. Only the router is shared with the rest of the
    // component; each remaining service is fetched from the dependencies and null-checked at this
    // moment. The arguments follow the presenter constructor's parameter order, so reordering
    // either side breaks the binding.
    return new OrderCancelledPresenter(
        orderId,
        provideRouterProvider.get(),
        Preconditions.checkNotNullFromComponent(orderNotificationDependencies.getErrorHandler()),
        Preconditions.checkNotNullFromComponent(orderNotificationDependencies.getAppSessionInteractor()),
        Preconditions.checkNotNullFromComponent(orderNotificationDependencies.getContactInteractor()),
        Preconditions.checkNotNullFromComponent(orderNotificationDependencies.getOrderInteractor()),
        Preconditions.checkNotNullFromComponent(orderNotificationDependencies.getMobileSettingsInteractor()),
        Preconditions.checkNotNullFromComponent(orderNotificationDependencies.getFullScreenNotificationManager()),
        Preconditions.checkNotNullFromComponent(orderNotificationDependencies.getLocaleManager())
    );
  }

  @Override
  public PaymentRequirePresenter getPaymentRequiredPresenter() {
    // Also a new presenter per call. It takes fourteen arguments, and the payment-result stream
    // and coordinator are the same objects for every presenter of this component, while the
    // services are re-read from the dependencies. If getAppSessionInteractor or any other lookup
    // returns null, construction stops with NullPointerException.
    return new PaymentRequirePresenter(
        orderId,
        Preconditions.checkNotNullFromComponent(orderNotificationDependencies.getResourceManager()),
        Preconditions.checkNotNullFromComponent(orderNotificationDependencies.getContactInteractor()),
        Preconditions.checkNotNullFromComponent(orderNotificationDependencies.getOrderInteractor()),
        Preconditions.checkNotNullFromComponent(orderNotificationDependencies.getPaymentInteractor()),
        Preconditions.checkNotNullFromComponent(orderNotificationDependencies.getAppSessionInteractor()),
        Preconditions.checkNotNullFromComponent(orderNotificationDependencies.getMobileSettingsInteractor()),
        Preconditions.checkNotNullFromComponent(orderNotificationDependencies.getErrorHandler()),
        Preconditions.checkNotNullFromComponent(orderNotificationDependencies.getNotificationManager()),
        Preconditions.checkNotNullFromComponent(orderNotificationDependencies.getFullScreenNotificationManager()),
        Preconditions.checkNotNullFromComponent(orderNotificationDependencies.getPayNowService()),
        Preconditions.checkNotNullFromComponent(orderNotificationDependencies.getLocaleManager()),
        paymentResultObservable,
        provideOrderNotificationCoordinatorProvider.get()
    );
  }

  @Override
  public void inject(OrderNotificationActivity orderNotificationActivity) {
    // Delegates to the private helper that sets the router, navigator holder, sound player,
    // full-screen notification manager and resource manager.
    injectOrderNotificationActivity(orderNotificationActivity);
  }

  @Override
  public void inject(OrderCancelledFragment orderCancelledFragment) {
    // Sets four services on the fragment. It receives no router or coordinator from this
    // component.
    injectOrderCancelledFragment(orderCancelledFragment);
  }

  @Override
  public void inject(PaymentRequireFragment paymentRequireFragment) {
    // Sets the same four services as the cancelled-order fragment does.
    injectPaymentRequireFragment(paymentRequireFragment);
  }

  private OrderNotificationActivity injectOrderNotificationActivity(
      OrderNotificationActivity instance) {
    // The router and navigator holder come from the component's single instances. This is why the
    // activity and any OrderCancelledPresenter work with the same router.
    OrderNotificationActivity_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    OrderNotificationActivity_MembersInjector.injectNavigatorHolder(instance, provideNavigatorHolderProvider.get());
    // The sound player is reached only through activity injection; no getter of this component
    // exposes it.
    OrderNotificationActivity_MembersInjector.injectSoundPlayer(instance, Preconditions.checkNotNullFromComponent(orderNotificationDependencies.getSoundPlayer()));
    OrderNotificationActivity_MembersInjector.injectFullScreenNotificationManager(instance, Preconditions.checkNotNullFromComponent(orderNotificationDependencies.getFullScreenNotificationManager()));
    OrderNotificationActivity_MembersInjector.injectResourceManager(instance, Preconditions.checkNotNullFromComponent(orderNotificationDependencies.getResourceManager()));
    // Returns the same instance it received, now with its fields filled.
    return instance;
  }

  private OrderCancelledFragment injectOrderCancelledFragment(OrderCancelledFragment instance) {
    // Each value is fetched and null-checked at injection time, so a null from the dependencies
    // stops injection partway. Fields set before the failing call keep their values.
    OrderCancelledFragment_MembersInjector.injectUiLocalizator(instance, Preconditions.checkNotNullFromComponent(orderNotificationDependencies.getUiLocalizator()));
    OrderCancelledFragment_MembersInjector.injectLocaleManager(instance, Preconditions.checkNotNullFromComponent(orderNotificationDependencies.getLocaleManager()));
    OrderCancelledFragment_MembersInjector.injectResourceManager(instance, Preconditions.checkNotNullFromComponent(orderNotificationDependencies.getResourceManager()));
    OrderCancelledFragment_MembersInjector.injectAppSessionInteractor(instance, Preconditions.checkNotNullFromComponent(orderNotificationDependencies.getAppSessionInteractor()));
    return instance;
  }

  private PaymentRequireFragment injectPaymentRequireFragment(PaymentRequireFragment instance) {
    // Same four services as the cancelled-order fragment, set in a different order. Each set is
    // independent, so the order does not matter.
    PaymentRequireFragment_MembersInjector.injectResourceManager(instance, Preconditions.checkNotNullFromComponent(orderNotificationDependencies.getResourceManager()));
    PaymentRequireFragment_MembersInjector.injectLocaleManager(instance, Preconditions.checkNotNullFromComponent(orderNotificationDependencies.getLocaleManager()));
    PaymentRequireFragment_MembersInjector.injectUiLocalizator(instance, Preconditions.checkNotNullFromComponent(orderNotificationDependencies.getUiLocalizator()));
    PaymentRequireFragment_MembersInjector.injectAppSessionInteractor(instance, Preconditions.checkNotNullFromComponent(orderNotificationDependencies.getAppSessionInteractor()));
    return instance;
  }

  /**
   * Implements the public Factory contract. Callers pass the dependencies last, while the
   * component constructor expects them second.
   */
  private static final class Factory implements OrderNotificationComponent.Factory {
    @Override
    public OrderNotificationComponent create(Activity activityParam, String orderIdParam,
        Observable<Optional<String>> paymentResultObservableParam,
        FeatureCoordinator<SmartRatingFeature.Action> smartRatingCoordinatorParam,
        FeatureCoordinator<PaymentFailedFeature.Action> paymentFailedCoordinatorParam,
        FeatureCoordinator<PaymentMethodsTopUpFeature.Action> paymentMethodsCoordinatorParam,
        FeatureCoordinator<ConfirmPaymentFeature.Action> verifyPaymentCoordinatorParam,
        FeatureCoordinator<OrderMapFeature.Action> orderMapFeatureCoordinatorParam,
        OrderNotificationDependencies orderNotificationDependenciesParam) {
      // Each argument is checked before anything is built, so a null fails here with
      // NullPointerException rather than on a later getter.
      Preconditions.checkNotNull(activityParam);
      Preconditions.checkNotNull(orderIdParam);
      Preconditions.checkNotNull(paymentResultObservableParam);
      Preconditions.checkNotNull(smartRatingCoordinatorParam);
      Preconditions.checkNotNull(paymentFailedCoordinatorParam);
      Preconditions.checkNotNull(paymentMethodsCoordinatorParam);
      Preconditions.checkNotNull(verifyPaymentCoordinatorParam);
      Preconditions.checkNotNull(orderMapFeatureCoordinatorParam);
      Preconditions.checkNotNull(orderNotificationDependenciesParam);
      // The module is always created here, so callers cannot supply their own module.
      return new DaggerOrderNotificationComponent(new OrderNotificationModule(), orderNotificationDependenciesParam, activityParam, orderIdParam, paymentResultObservableParam, smartRatingCoordinatorParam, paymentFailedCoordinatorParam, paymentMethodsCoordinatorParam, verifyPaymentCoordinatorParam, orderMapFeatureCoordinatorParam);
    }
  }

  /**
   * Adapts a dependencies lookup to Provider so it can be handed to the coordinator factory. It
   * keeps only a reference to the dependencies object.
   */
  private static final class FullScreenNotificationManagerProvider implements Provider<FullScreenNotificationManager> {
    private final OrderNotificationDependencies orderNotificationDependencies;

    FullScreenNotificationManagerProvider(
        OrderNotificationDependencies orderNotificationDependencies) {
      this.orderNotificationDependencies = orderNotificationDependencies;
    }

    @Override
    public FullScreenNotificationManager get() {
      // Re-reads the manager from the dependencies on every get and throws NullPointerException if
      // the result is null.
      return Preconditions.checkNotNullFromComponent(orderNotificationDependencies.getFullScreenNotificationManager());
    }
  }
}
