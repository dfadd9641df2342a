/*
 * Builds the dependency graph for the group-conversation info screen. Most accessors forward to
 * the supplied Dependencies object and reject a null result. The four feature coordinators are
 * made by the coordinator module around one Cicerone that the component holds. Instances come only
 * from factory().create(dependencies), which checks its argument and gives each component its own
 * coordinator module, so each component owns its own Cicerone. The constructor stores its inputs
 * and then runs initialize, which must finish before any accessor or inject reads
 * provideCiceroneProvider. inject fills the flow fragment's fields from Dependencies rather than
 * from the module.
 */
package com.ixbevex.chat;

import com.ixbevex.chat.coreui.presentation.ChatErrorHandler;
import com.ixbevex.chat.model.interactor.ChatInteractor;
import com.ixbevex.chat.ui.conversationinfo.GroupConversationInfoFlowFragment;
import com.ixbevex.chat.ui.conversationinfo.GroupConversationInfoFlowFragment_MembersInjector;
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
 * Implements the abstract feature component. Apart from the memoized Cicerone it keeps no per-call
 * state, so each forwarding getter returns whatever Dependencies returns at the moment it is
 * called.
 */
public final class DaggerChatGroupConversationInfoFeature_Component extends ChatGroupConversationInfoFeature.Component {

  private final DaggerChatGroupConversationInfoFeature_Component component = this;

  /**
   * Set once in initialize and wrapped in DoubleCheck. The first get() creates the Cicerone, and
   * every later get() on this component returns that same instance, so the four coordinators and
   * getCicerone all share one router.
   */
  private Provider<Cicerone<HostRouter>> provideCiceroneProvider;

  /**
   * Nearly all accessors and the fragment injection read from this object. Its getters must return
   * non-null values, because every read goes through checkNotNullFromComponent.
   */
  private final ChatGroupConversationInfoFeature.Dependencies dependencies;

  /**
   * Kept as a field because each coordinator accessor calls the module's provide method again on
   * every call.
   */
  private final ChatGroupConversationInfoFeatureCoordinatorModule chatGroupConversationInfoFeatureCoordinatorModule;

  /**
   * Private, so instances come only from Factory.create, which has already rejected a null
   * Dependencies.
   */
  private DaggerChatGroupConversationInfoFeature_Component(
      ChatGroupConversationInfoFeatureCoordinatorModule chatGroupConversationInfoFeatureCoordinatorModule,
      ChatGroupConversationInfoFeature.Dependencies dependenciesParam) {
    this.dependencies = dependenciesParam;
    this.chatGroupConversationInfoFeatureCoordinatorModule = chatGroupConversationInfoFeatureCoordinatorModule;
    // Runs after both fields are assigned. provideCiceroneProvider stays null until this call
    // returns, so no accessor may be used before it.
    initialize(chatGroupConversationInfoFeatureCoordinatorModule, dependenciesParam);
  }

  /**
   * Entry point for building the component. Factory has no fields, so creating a new one per call
   * carries no shared state.
   */
  public static ChatGroupConversationInfoFeature.Component.Factory factory() {
    return new Factory();
  }

  /**
   * Creates the one scoped provider the component needs; every other value is read from the fields
   * when asked for.
   */
  private void initialize(
      final ChatGroupConversationInfoFeatureCoordinatorModule chatGroupConversationInfoFeatureCoordinatorModule,
      final ChatGroupConversationInfoFeature.Dependencies dependenciesParam) {

    // The coordinator module is passed to the host-module Cicerone factory, so the Cicerone comes
    // from that module. DoubleCheck uses double-checked locking, so concurrent first calls still
    // end up with a single instance.
    this.provideCiceroneProvider = DoubleCheck.provider(HostModule_ProvideCiceroneFactory.create(chatGroupConversationInfoFeatureCoordinatorModule));
  }

  @Override
  public FaqInteractor getFaqInteractor() {
    // Each forwarding getter in this class has this shape: call the matching Dependencies getter
    // and throw NullPointerException if it returned null. A missing binding therefore fails at the
    // read, not later inside a consumer.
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
  public WalletSubscriptionPaymentInteractor getWalletSubscriptionPaymentInteractor(
      ) {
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
  public ResourceManager getResourceManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getResourceManager());
  }

  @Override
  public PayNowService getPayNowService() {
    return Preconditions.checkNotNullFromComponent(dependencies.getPayNowService());
  }

  @Override
  public ObservableValue<AddCreditCard3dsResult> getAddCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue(
      ) {
    // Forwards the 3DS card-result value holder from Dependencies. Like the other getters it
    // caches nothing, so repeated calls return whatever instance Dependencies hands out.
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
  public FeatureCoordinator<ChatGroupConversationAddMemberFeature.Action> getChatGroupConversationAddMemberFeatureCoordinator(
      ) {
    // Calls the module's provide method on every invocation, passing the component's single
    // Cicerone. Nothing is cached here, so whether callers get the same coordinator depends on the
    // module. A null from the module throws NullPointerException inside the static helper.
    return ChatGroupConversationInfoFeatureCoordinatorModule_ProvideChatGroupConversationAddMemberFeatureCoordinatorFactory.provideChatGroupConversationAddMemberFeatureCoordinator(chatGroupConversationInfoFeatureCoordinatorModule, provideCiceroneProvider.get());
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

  @Override
  public FeatureCoordinator<ChatGroupConversationDetailsFeature.Action> getChatGroupConversationDetailsFeatureCoordinator(
      ) {
    // Follows the same pattern as the add-member coordinator: a fresh module call on the shared
    // Cicerone. Details navigation therefore runs on the same router as the other coordinators.
    return ChatGroupConversationInfoFeatureCoordinatorModule_ProvideChatGroupConversationDetailsFeatureCoordinatorFactory.provideChatGroupConversationDetailsFeatureCoordinator(chatGroupConversationInfoFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public FeatureCoordinator<PermissionDeniedFeature.Action> getPermissionDeniedCoordinator() {
    // The permission-denied and allow-contact coordinators are built the same way, each by a new
    // module call on the one Cicerone.
    return ChatGroupConversationInfoFeatureCoordinatorModule_ProvidePermissionDeniedFeatureCoordinatorFactory.providePermissionDeniedFeatureCoordinator(chatGroupConversationInfoFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public FeatureCoordinator<AllowContactFeature.Action> getAllowContactCoordinator() {
    return ChatGroupConversationInfoFeatureCoordinatorModule_ProvideAllowContactFeatureCoordinatorFactory.provideAllowContactFeatureCoordinator(chatGroupConversationInfoFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public Cicerone<HostRouter> getCicerone() {
    // Returns the memoized instance. Whichever call comes first, this one or any coordinator
    // getter, triggers its creation.
    return provideCiceroneProvider.get();
  }

  @Override
  public void inject(GroupConversationInfoFlowFragment fragment) {
    // The helper fills the fragment in place, so its return value is not needed here.
    injectGroupConversationInfoFlowFragment(fragment);
  }

  private GroupConversationInfoFlowFragment injectGroupConversationInfoFlowFragment(
      GroupConversationInfoFlowFragment instance) {
    // The fragment's coordinator is taken from Dependencies, not from the coordinator module. It
    // is an externally supplied coordinator for this feature, not one built on this component's
    // Cicerone.
    GroupConversationInfoFlowFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getChatGroupConversationInfoFeatureCoordinator()));
    // Fields are set in this order. If the session getter returns null, NullPointerException is
    // thrown after the coordinator has already been set on the fragment.
    GroupConversationInfoFlowFragment_MembersInjector.injectSessionInteractor(instance, Preconditions.checkNotNullFromComponent(dependencies.getSessionInteractor()));
    return instance;
  }

  /**
   * The only code that constructs the component.
   */
  private static final class Factory implements ChatGroupConversationInfoFeature.Component.Factory {
    @Override
    public ChatGroupConversationInfoFeature.Component create(
        ChatGroupConversationInfoFeature.Dependencies dependencies) {
      // Throws NullPointerException on a null Dependencies right away, because the component only
      // dereferences it later, inside its getters.
      Preconditions.checkNotNull(dependencies);
      // A new coordinator module per component means no two components share a Cicerone.
      return new DaggerChatGroupConversationInfoFeature_Component(new ChatGroupConversationInfoFeatureCoordinatorModule(), dependencies);
    }
  }
}
