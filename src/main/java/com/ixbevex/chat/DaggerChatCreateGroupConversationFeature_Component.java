/*
 * Builds the group-conversation chat feature. It forwards most lookups to the Dependencies given
 * at creation, assembles a PayNow chain, creates the presenter and injects the fragment.
 * initialize links the providers in order: the PayNowService read from dependencies, a memoized
 * PayNowInteractor built from it, a memoized pay-now screen from the feature module, and a
 * memoized PayNowManager built from the interactor and screen. A memoized Cicerone is added
 * alongside. Each Factory.create call makes fresh modules, so these memoized objects are shared
 * within one component and never across components. getPresenter and the coordinator getter build
 * new objects on every call over those shared pieces.
 */
package com.ixbevex.chat;

import app.route.AppScreen;
import com.ixbevex.chat.presentation.createconversation.group.CreateGroupConversationPresenter;
import com.ixbevex.chat.ui.createconversation.group.CreateGroupConversationFragment;
import com.ixbevex.chat.ui.createconversation.group.CreateGroupConversationFragment_MembersInjector;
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

/**
 * Forwarding getters read dependencies again on each call. They throw a NullPointerException
 * through checkNotNullFromComponent when it returns null.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerChatCreateGroupConversationFeature_Component extends ChatCreateGroupConversationFeature.Component {
  // Kept because getPayNowFeatureCoordinator uses it on every call. initialize also uses it once
  // for the Cicerone factory.
  private final ChatCreateGroupConversationFeatureCoordinatorModule chatCreateGroupConversationFeatureCoordinatorModule;

  // Source for nearly all bindings, including the PayNow service behind the provider chain.
  private final ChatCreateGroupConversationFeature.Dependencies dependencies;

  private final DaggerChatCreateGroupConversationFeature_Component component = this;

  // Memoized. getPayNowInteractor and the PayNowManager chain see one interactor per component.
  private Provider<PayNowInteractor> providePayInteractorProvider;

  // Not memoized: each get() asks dependencies again through PayNowServiceProvider.
  private Provider<PayNowService> getPayNowServiceProvider;

  // Memoized pay-now screen, used only as an input to the manager factory.
  private Provider<AppScreen> providePayNowScreenProvider;

  // Memoized. getPayNowManager and every presenter made by getPresenter share this one manager.
  private Provider<PayNowManager> providePayNowManagerProvider;

  // Memoized. getCicerone and every PayNow coordinator receive this same instance.
  private Provider<Cicerone<HostRouter>> provideCiceroneProvider;

  // The feature module and PayNowModule are used only in initialize and are not stored. Only the
  // coordinator module and dependencies stay as fields.
  private DaggerChatCreateGroupConversationFeature_Component(
      ChatCreateGroupConversationFeature.Module moduleParam,
      com.ixbevex.paynow.di.PayNowModule payNowModuleParam,
      ChatCreateGroupConversationFeatureCoordinatorModule chatCreateGroupConversationFeatureCoordinatorModuleParam,
      ChatCreateGroupConversationFeature.Dependencies dependenciesParam) {
    this.dependencies = dependenciesParam;
    this.chatCreateGroupConversationFeatureCoordinatorModule = chatCreateGroupConversationFeatureCoordinatorModuleParam;
    initialize(moduleParam, payNowModuleParam, chatCreateGroupConversationFeatureCoordinatorModuleParam, dependenciesParam);

  }

  // Returns a new stateless Factory on each call.
  public static ChatCreateGroupConversationFeature.Component.Factory factory() {
    return new Factory();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ChatCreateGroupConversationFeature.Module moduleParam,
      final com.ixbevex.paynow.di.PayNowModule payNowModuleParam,
      final ChatCreateGroupConversationFeatureCoordinatorModule chatCreateGroupConversationFeatureCoordinatorModuleParam,
      final ChatCreateGroupConversationFeature.Dependencies dependenciesParam) {
    // Must come first. The interactor provider on the next line takes this provider, and assigning
    // it later would pass a null provider to that factory.
    this.getPayNowServiceProvider = new PayNowServiceProvider(dependenciesParam);
    // Receives the provider rather than a service value. DoubleCheck then keeps the first
    // interactor built for the rest of the component's life.
    this.providePayInteractorProvider = DoubleCheck.provider(PayNowModule_ProvidePayInteractorFactory.create(payNowModuleParam, getPayNowServiceProvider));
    // Must be assigned before the manager provider, which takes this provider as an argument.
    this.providePayNowScreenProvider = DoubleCheck.provider(ChatCreateGroupConversationFeature_Module_ProvidePayNowScreenFactory.create(moduleParam));
    // Depends on both providers above, hence the order. The manager is built once, from the
    // memoized interactor and screen.
    this.providePayNowManagerProvider = DoubleCheck.provider(PayNowModule_ProvidePayNowManagerFactory.create(payNowModuleParam, providePayInteractorProvider, providePayNowScreenProvider));
    // Independent of the PayNow chain, so its position within initialize does not matter.
    this.provideCiceroneProvider = DoubleCheck.provider(HostModule_ProvideCiceroneFactory.create(chatCreateGroupConversationFeatureCoordinatorModuleParam));
  }

  @Override
  public FaqInteractor getFaqInteractor() {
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

  // Same instance the PayNowManager was built from, built on first use.
  @Override
  public PayNowInteractor getPayNowInteractor() {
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
    // First call builds the interactor and screen if they do not exist yet, then the manager.
    // Later calls return the stored manager.
    return providePayNowManagerProvider.get();
  }

  @Override
  public ResourceManager getResourceManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getResourceManager());
  }

  @Override
  public PayNowService getPayNowService() {
    // Reads dependencies directly, apart from the PayNowServiceProvider path. Both paths end at
    // dependencies.getPayNowService().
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
    // A new coordinator on each call from the module, built around the component's single
    // Cicerone.
    return ChatCreateGroupConversationFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory.providePayNowFeatureCoordinator(chatCreateGroupConversationFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public Cicerone<HostRouter> getCicerone() {
    // Same Cicerone the PayNow coordinator receives.
    return provideCiceroneProvider.get();
  }

  @Override
  public void inject(CreateGroupConversationFragment fragment) {
    injectCreateGroupConversationFragment(fragment);
  }

  @Override
  public CreateGroupConversationPresenter getPresenter() {
    // Creates a new presenter on every call from seven arguments. All come from dependencies
    // except the memoized PayNowManager. Arguments are evaluated left to right, so a null
    // ChatInteractor throws after getContactInteractor has run and before any presenter exists.
    // The coordinator comes from dependencies, not from this component's coordinator module.
    return new CreateGroupConversationPresenter(Preconditions.checkNotNullFromComponent(dependencies.getContactInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getChatInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getUserInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getChatErrorHandler()), providePayNowManagerProvider.get(), Preconditions.checkNotNullFromComponent(dependencies.getPayNowService()), Preconditions.checkNotNullFromComponent(dependencies.getChatCreateGroupConversationFeatureCoordinator()));
  }

  private CreateGroupConversationFragment injectCreateGroupConversationFragment(
      CreateGroupConversationFragment instance) {
    // Members are set in this order, and each value is checked just before its own injection. If
    // getPhoneFormatter returns null, uiLocalizator is already set when the exception is thrown.
    CreateGroupConversationFragment_MembersInjector.injectUiLocalizator(instance, Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator()));
    CreateGroupConversationFragment_MembersInjector.injectPhoneFormatter(instance, Preconditions.checkNotNullFromComponent(dependencies.getPhoneFormatter()));
    // The coordinator comes from dependencies, the same source getPresenter uses, so the fragment
    // and presenter both get whatever the parent supplies.
    CreateGroupConversationFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getChatCreateGroupConversationFeatureCoordinator()));
    return instance;
  }

  // Adapts dependencies.getPayNowService() to a Provider so it can be passed into the interactor
  // factory. It holds only the dependencies reference.
  private static final class PayNowServiceProvider implements Provider<PayNowService> {
    private final ChatCreateGroupConversationFeature.Dependencies dependencies;

    PayNowServiceProvider(ChatCreateGroupConversationFeature.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public PayNowService get() {
      // No caching here: the value is fetched and null-checked on each get().
      return Preconditions.checkNotNullFromComponent(dependencies.getPayNowService());
    }
  }

  private static final class Factory implements ChatCreateGroupConversationFeature.Component.Factory {
    @Override
    public ChatCreateGroupConversationFeature.Component create(
        ChatCreateGroupConversationFeature.Dependencies dependencies) {
      // A null Dependencies fails here instead of at the first getter.
      Preconditions.checkNotNull(dependencies);
      // New modules on each create call, so memoized PayNow objects and the Cicerone belong to
      // this component alone.
      return new DaggerChatCreateGroupConversationFeature_Component(new ChatCreateGroupConversationFeature.Module(), new PayNowModule(), new ChatCreateGroupConversationFeatureCoordinatorModule(), dependencies);
    }
  }
}
