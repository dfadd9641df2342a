/*
 * Builds and hands out the objects that the screen for creating a peer-to-peer conversation needs.
 * It draws them from a caller-supplied Dependencies object and three module instances. Most
 * getters pass a value straight through from Dependencies with a null check. The pay-now
 * interactor, the pay-now manager and the Cicerone are built once per component and then reused.
 * The only way to obtain a component is factory().create(...), which fills the fields and then
 * wires the providers in initialize. After that, getPresenter and inject draw on the same cached
 * pay-now manager and coordinator source.
 */
package com.ixbevex.chat;

import app.route.AppScreen;
import com.ixbevex.chat.presentation.createconversation.peertopeer.CreatePeerToPeerConversationPresenter;
import com.ixbevex.chat.ui.createconversation.peertopeer.CreatePeerToPeerConversationFragment;
import com.ixbevex.chat.ui.createconversation.peertopeer.CreatePeerToPeerConversationFragment_MembersInjector;
import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.core.model.data.service.PayNowService;
import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor;
import com.ixbevex.core.model.interactor.faq.FaqInteractor;
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor;
import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import com.ixbevex.core.model.interactor.payment.PaymentInteractor;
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
import com.ixbevex.coreentity.entity.payment.AddCreditCard3dsResult;
import com.ixbevex.coreui.di.HostModule_ProvideCiceroneFactory;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.coreui.ui.UiLocalizator;
import com.ixbevex.featuretoggles.FeatureTogglesManager;
import com.ixbevex.paynow.PayNowFeature;
import com.ixbevex.paynow.di.PayNowModule;
import com.ixbevex.paynow.di.PayNowModule_ProvidePayInteractorFactory;
import com.ixbevex.paynow.di.PayNowModule_ProvidePayNowManagerFactory;
import com.ixbevex.paynow.model.interactor.PayNowInteractor;
import com.ixbevex.paynow.utils.PayNowManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class DaggerChatCreatePeerToPeerConversationFeature_Component extends ChatCreatePeerToPeerConversationFeature.Component {
  /**
   * Looks up the pay-now service from Dependencies only when get() is called; it feeds the
   * interactor factory, while getPayNowService asks Dependencies directly instead.
   */
  private Provider<PayNowService> getPayNowServiceProvider;

  private Provider<AppScreen> providePayNowScreenProvider;

  private Provider<PayNowInteractor> providePayInteractorProvider;

  private Provider<PayNowManager> providePayNowManagerProvider;

  /**
   * Cached Cicerone shared by getCicerone and getPayNowFeatureCoordinator, so the coordinator and
   * any caller of getCicerone work with the same router holder.
   */
  private Provider<Cicerone<HostRouter>> provideCiceroneProvider;

  /**
   * Kept as a field, unlike the other two modules, because getPayNowFeatureCoordinator passes it
   * along on every call, not just during initialize.
   */
  private final ChatCreatePeerToPeerConversationFeatureCoordinatorModule chatCreatePeerToPeerConversationFeatureCoordinatorModule;

  /**
   * Source of nearly every value this component returns; it is asked again on each call, so any
   * caching of those values is up to Dependencies.
   */
  private final ChatCreatePeerToPeerConversationFeature.Dependencies dependencies;

  private final DaggerChatCreatePeerToPeerConversationFeature_Component component = this;

  /**
   * Private, so instances come only from Factory; both fields are assigned before initialize wires
   * the providers.
   */
  private DaggerChatCreatePeerToPeerConversationFeature_Component(
      ChatCreatePeerToPeerConversationFeature.Module chatCreatePeerToPeerConversationFeatureModule,
      PayNowModule payNowModule,
      ChatCreatePeerToPeerConversationFeatureCoordinatorModule chatCreatePeerToPeerConversationFeatureCoordinatorModule,
      ChatCreatePeerToPeerConversationFeature.Dependencies dependenciesParam) {
    this.dependencies = dependenciesParam;
    this.chatCreatePeerToPeerConversationFeatureCoordinatorModule = chatCreatePeerToPeerConversationFeatureCoordinatorModule;

    initialize(chatCreatePeerToPeerConversationFeatureModule, payNowModule, chatCreatePeerToPeerConversationFeatureCoordinatorModule, dependenciesParam);

  }

  /**
   * Returns a new stateless Factory on each call; each create call on it yields an independent
   * component with its own caches.
   */
  public static ChatCreatePeerToPeerConversationFeature.Component.Factory factory() {
    return new Factory();
  }

  /**
   * Order matters: a provider must exist before it is passed to a factory that uses it. The
   * pay-now service and the interactor come before the manager, which takes both the interactor
   * and screen providers; reordering would hand the manager factory a null provider.
   */
  private void initialize(
      final ChatCreatePeerToPeerConversationFeature.Module chatCreatePeerToPeerConversationFeatureModule,
      final PayNowModule payNowModule,
      final ChatCreatePeerToPeerConversationFeatureCoordinatorModule chatCreatePeerToPeerConversationFeatureCoordinatorModule,
      final ChatCreatePeerToPeerConversationFeature.Dependencies dependenciesParam) {
    this.getPayNowServiceProvider = new PayNowServiceProvider(dependenciesParam);
    // DoubleCheck makes the first get() build the interactor and every later get() return that
    // same object for the life of this component.
    this.providePayInteractorProvider = DoubleCheck.provider(PayNowModule_ProvidePayInteractorFactory.create(payNowModule, getPayNowServiceProvider));
    this.providePayNowScreenProvider = DoubleCheck.provider(ChatCreatePeerToPeerConversationFeature_Module_ProvidePayNowScreenFactory.create(chatCreatePeerToPeerConversationFeatureModule));
    // The manager receives the cached interactor provider, so getPayNowManager and
    // getPayNowInteractor share one interactor.
    this.providePayNowManagerProvider = DoubleCheck.provider(PayNowModule_ProvidePayNowManagerFactory.create(payNowModule, providePayInteractorProvider, providePayNowScreenProvider));
    // Built from the coordinator module and cached, so one Cicerone exists per component.
    this.provideCiceroneProvider = DoubleCheck.provider(HostModule_ProvideCiceroneFactory.create(chatCreatePeerToPeerConversationFeatureCoordinatorModule));
  }

  @Override
  public FaqInteractor getFaqInteractor() {
    // checkNotNullFromComponent throws a NullPointerException if Dependencies returns null, so a
    // missing binding fails here rather than at a later use.
    return Preconditions.checkNotNullFromComponent(dependencies.getFaqInteractor());
  }

  @Override
  public MobileSettingsInteractor getMobileSettingsInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getMobileSettingsInteractor());
  }

  @Override
  public OrderInteractor getOrderInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getOrderInteractor());
  }

  @Override
  public PayNowInteractor getPayNowInteractor() {
    // Same interactor on every call; see initialize.
    return providePayInteractorProvider.get();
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
  public WalletSubscriptionPaymentStatusInteractor getWalletSubscriptionPaymentStatusInteractor(
      ) {
    return Preconditions.checkNotNullFromComponent(dependencies.getWalletSubscriptionPaymentStatusInteractor());
  }

  @Override
  public WalletTopUpInteractor getWalletTopUpInteractor() {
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
  public PayNowManager getPayNowManager() {
    // Same manager on every call; it is also the one handed to each presenter from getPresenter.
    return providePayNowManagerProvider.get();
  }

  @Override
  public ResourceManager getResourceManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getResourceManager());
  }

  @Override
  public PayNowService getPayNowService() {
    // Reads Dependencies directly instead of going through getPayNowServiceProvider; both paths
    // give whatever Dependencies returns at that moment.
    return Preconditions.checkNotNullFromComponent(dependencies.getPayNowService());
  }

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
  public PaymentDeeplinkHelper getPaymentDeeplinkHelper() {
    return Preconditions.checkNotNullFromComponent(dependencies.getPaymentDeeplinkHelper());
  }

  @Override
  public SchedulerProvider getSchedulerProvider() {
    return Preconditions.checkNotNullFromComponent(dependencies.getSchedulerProvider());
  }

  @Override
  public UiLocalizator getUiLocalizator() {
    return Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator());
  }

  @Override
  public FeatureCoordinator<PayNowFeature.Action> getPayNowFeatureCoordinator() {
    // The coordinator is requested again on every call with no caching here, but it is always
    // built around the single cached Cicerone.
    return ChatCreatePeerToPeerConversationFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory.providePayNowFeatureCoordinator(chatCreatePeerToPeerConversationFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public Cicerone<HostRouter> getCicerone() {
    return provideCiceroneProvider.get();
  }

  @Override
  public void inject(CreatePeerToPeerConversationFragment fragment) {
    // Delegates to the member injector and discards its return value, since the fragment is filled
    // in place.
    injectCreatePeerToPeerConversationFragment(fragment);
  }

  @Override
  public CreatePeerToPeerConversationPresenter getPresenter() {
    // A new presenter on every call. Each argument except the pay-now manager is fetched from
    // Dependencies at call time, and the first null among them throws before the constructor runs.
    // Every presenter from this component shares the one cached pay-now manager.
    return new CreatePeerToPeerConversationPresenter(Preconditions.checkNotNullFromComponent(dependencies.getContactInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getChatInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getSessionInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getMobileSettingsInteractor()), providePayNowManagerProvider.get(), Preconditions.checkNotNullFromComponent(dependencies.getPayNowService()), Preconditions.checkNotNullFromComponent(dependencies.getChatErrorHandler()), Preconditions.checkNotNullFromComponent(dependencies.getChatCreatePeerToPeerConversationFeatureCoordinator()));
  }

  /**
   * Sets four fields in this order; a null from Dependencies throws partway through, leaving the
   * fields set before it already assigned.
   */
  private CreatePeerToPeerConversationFragment injectCreatePeerToPeerConversationFragment(
      CreatePeerToPeerConversationFragment instance) {
    CreatePeerToPeerConversationFragment_MembersInjector.injectUiLocalizator(instance, Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator()));
    CreatePeerToPeerConversationFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()));
    CreatePeerToPeerConversationFragment_MembersInjector.injectPhoneFormatter(instance, Preconditions.checkNotNullFromComponent(dependencies.getPhoneFormatter()));
    CreatePeerToPeerConversationFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getChatCreatePeerToPeerConversationFeatureCoordinator()));
    return instance;
  }

  private static final class Factory implements ChatCreatePeerToPeerConversationFeature.Component.Factory {
    @Override
    public ChatCreatePeerToPeerConversationFeature.Component create(
        ChatCreatePeerToPeerConversationFeature.Dependencies dependencies) {
      // A null Dependencies is rejected here with a NullPointerException before any module or
      // provider is created.
      Preconditions.checkNotNull(dependencies);
      // Fresh module instances per component, so the cached interactor, manager and Cicerone are
      // never shared between two components.
      return new DaggerChatCreatePeerToPeerConversationFeature_Component(new ChatCreatePeerToPeerConversationFeature.Module(), new PayNowModule(), new ChatCreatePeerToPeerConversationFeatureCoordinatorModule(), dependencies);
    }
  }

  /**
   * Adapts Dependencies to a Provider so the lookup waits until get(); a null service therefore
   * surfaces only when the interactor is first built.
   */
  private static final class PayNowServiceProvider implements Provider<PayNowService> {
    private final ChatCreatePeerToPeerConversationFeature.Dependencies dependencies;

    PayNowServiceProvider(ChatCreatePeerToPeerConversationFeature.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public PayNowService get() {
      return Preconditions.checkNotNullFromComponent(dependencies.getPayNowService());
    }
  }
}
