/*
 * Wires the create-conversation chat flow. It answers each lookup the feature component declares,
 * mostly by forwarding to the Dependencies object given at creation, and it injects the flow
 * fragment's coordinator. The only state it keeps is the coordinator module, the dependencies and
 * one lazily built Cicerone provider. The peer-to-peer, group, permission-denied and allow-contact
 * coordinators are built on request around that single Cicerone, so all of them receive the same
 * instance. Instances come only from factory().create(dependencies), which supplies a fresh
 * coordinator module, so each component owns its own Cicerone.
 */
package com.ixbevex.chat;

import com.ixbevex.chat.coreui.presentation.ChatErrorHandler;
import com.ixbevex.chat.model.interactor.ChatInteractor;
import com.ixbevex.chat.ui.createconversation.CreateConversationFlowFragment;
import com.ixbevex.chat.ui.createconversation.CreateConversationFlowFragment_MembersInjector;
import com.ixbevex.contactlist.AllowContactFeature;
import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.core.model.data.service.PayNowService;
import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor;
import com.ixbevex.core.model.interactor.contact.ContactInteractor;
import com.ixbevex.core.model.interactor.faq.FaqInteractor;
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor;
import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import com.ixbevex.core.model.interactor.payment.PaymentInteractor;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import com.ixbevex.core.model.interactor.tabby.TabbyInteractor;
import com.ixbevex.core.model.interactor.user.UserInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionCheckoutInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionPaymentInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionPaymentStatusInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletTopUpInteractor;
import com.ixbevex.core.model.utils.PhoneFormatter;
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
import com.ixbevex.permissiondenied.PermissionDeniedFeature;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

/**
 * Every forwarding getter asks dependencies again on each call and caches nothing.
 * Preconditions.checkNotNullFromComponent throws a NullPointerException when a dependency returns
 * null, so a missing binding fails at the getter call, not later where the value is used.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerChatCreateConversationFeature_Component extends ChatCreateConversationFeature.Component {
  // Passed to initialize for the Cicerone factory, and kept as a field because each coordinator
  // getter calls one of its provide methods on every request.
  private final ChatCreateConversationFeatureCoordinatorModule chatCreateConversationFeatureCoordinatorModule;

  // Source for nearly every binding. Factory.create rejects a null reference, but the values it
  // returns are checked only when each getter runs.
  private final ChatCreateConversationFeature.Dependencies dependencies;

  private final DaggerChatCreateConversationFeature_Component component = this;

  // Wrapped in DoubleCheck, so the first get() builds the Cicerone and every later call, from any
  // thread, returns that same instance for this component's lifetime.
  private Provider<Cicerone<HostRouter>> provideCiceroneProvider;

  // Private so that construction always goes through Factory, which null-checks dependencies and
  // creates the module.
  private DaggerChatCreateConversationFeature_Component(
      ChatCreateConversationFeatureCoordinatorModule chatCreateConversationFeatureCoordinatorModuleParam,
      ChatCreateConversationFeature.Dependencies dependenciesParam) {
    // Fields are assigned before initialize runs, although initialize reads only its parameters
    // and not these fields.
    this.dependencies = dependenciesParam;
    this.chatCreateConversationFeatureCoordinatorModule = chatCreateConversationFeatureCoordinatorModuleParam;
    initialize(chatCreateConversationFeatureCoordinatorModuleParam, dependenciesParam);

  }

  // Returns a new stateless Factory on each call. Components made by any factory share nothing,
  // because each create call makes its own module.
  public static ChatCreateConversationFeature.Component.Factory factory() {
    return new Factory();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final ChatCreateConversationFeatureCoordinatorModule chatCreateConversationFeatureCoordinatorModuleParam,
      final ChatCreateConversationFeature.Dependencies dependenciesParam) {
    // Without DoubleCheck, each get() would call the module factory again. Coordinators and
    // getCicerone could then receive different Cicerone objects instead of one shared instance.
    this.provideCiceroneProvider = DoubleCheck.provider(HostModule_ProvideCiceroneFactory.create(chatCreateConversationFeatureCoordinatorModuleParam));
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
  public WalletSubscriptionPaymentStatusInteractor getWalletSubscriptionPaymentStatusInteractor() {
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
  public ResourceManager getResourceManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getResourceManager());
  }

  @Override
  public PayNowService getPayNowService() {
    return Preconditions.checkNotNullFromComponent(dependencies.getPayNowService());
  }

  // Forwards the shared ObservableValue from dependencies unchanged, after the same null check as
  // the other getters.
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

  // Calls the module's provide method on every request, passing the memoized Cicerone. This
  // component keeps no coordinator instance of its own, so a caller that needs one stable
  // coordinator must hold on to the result.
  @Override
  public FeatureCoordinator<ChatCreatePeerToPeerConversationFeature.Action> getChatCreatePeerToPeerConversationFeatureCoordinator(
      ) {
    return ChatCreateConversationFeatureCoordinatorModule_ProvideChatCreatePeerToPeerConversationFeatureCoordinatorFactory.provideChatCreatePeerToPeerConversationFeatureCoordinator(chatCreateConversationFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public ContactInteractor getContactInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getContactInteractor());
  }

  @Override
  public ChatInteractor getChatInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getChatInteractor());
  }

  @Override
  public ChatErrorHandler getChatErrorHandler() {
    return Preconditions.checkNotNullFromComponent(dependencies.getChatErrorHandler());
  }

  @Override
  public PhoneFormatter getPhoneFormatter() {
    return Preconditions.checkNotNullFromComponent(dependencies.getPhoneFormatter());
  }

  // Same pattern as the peer-to-peer coordinator: built through the module on each call around the
  // component's single Cicerone.
  @Override
  public FeatureCoordinator<ChatCreateGroupConversationFeature.Action> getChatCreateGroupConversationFeatureCoordinator(
      ) {
    return ChatCreateConversationFeatureCoordinatorModule_ProvideChatCreateGroupConversationFeatureCoordinatorFactory.provideChatCreateGroupConversationFeatureCoordinator(chatCreateConversationFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public UserInteractor getUserInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getUserInteractor());
  }

  // Built per call like the other coordinators; it shares the Cicerone with them.
  @Override
  public FeatureCoordinator<PermissionDeniedFeature.Action> getPermissionDeniedCoordinator() {
    return ChatCreateConversationFeatureCoordinatorModule_ProvidePermissionDeniedFeatureCoordinatorFactory.providePermissionDeniedFeatureCoordinator(chatCreateConversationFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  // Built per call around the same Cicerone as the coordinators above.
  @Override
  public FeatureCoordinator<AllowContactFeature.Action> getAllowContactCoordinator() {
    return ChatCreateConversationFeatureCoordinatorModule_ProvideAllowContactFeatureCoordinatorFactory.provideAllowContactFeatureCoordinator(chatCreateConversationFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  // Returns the instance the coordinator getters are given. If nothing has asked for it yet, this
  // call builds it.
  @Override
  public Cicerone<HostRouter> getCicerone() {
    return provideCiceroneProvider.get();
  }

  // Delegates to the private injector. The returned fragment is dropped because the fragment is
  // modified in place.
  @Override
  public void inject(CreateConversationFlowFragment fragment) {
    injectCreateConversationFlowFragment(fragment);
  }

  private CreateConversationFlowFragment injectCreateConversationFlowFragment(
      CreateConversationFlowFragment instance) {
    // The fragment's coordinator comes from
    // dependencies.getChatCreateConversationFeatureCoordinator(), not from this component's
    // coordinator module, so it is whatever the parent supplies. A null value throws before the
    // field is set.
    CreateConversationFlowFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getChatCreateConversationFeatureCoordinator()));
    return instance;
  }

  // Only implementation of the component factory that this class exposes. It holds no state.
  private static final class Factory implements ChatCreateConversationFeature.Component.Factory {
    @Override
    public ChatCreateConversationFeature.Component create(
        ChatCreateConversationFeature.Dependencies dependencies) {
      // Fails fast with a NullPointerException on a null Dependencies. Without this check, each
      // getter and inject would fail later instead.
      Preconditions.checkNotNull(dependencies);
      // A new coordinator module per create call means two components never share a memoized
      // Cicerone.
      return new DaggerChatCreateConversationFeature_Component(new ChatCreateConversationFeatureCoordinatorModule(), dependencies);
    }
  }
}
