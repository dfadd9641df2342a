/*
 * Builds the object graph for the screen that adds members to a group conversation. Factory.create
 * checks its two arguments for null, creates new module instances and constructs the component,
 * whose initialize step wires the pay-now providers and a Cicerone router provider. Most getters
 * pass straight through to the Dependencies object and throw if it returns null. The pay
 * interactor, pay-now screen, pay-now manager and Cicerone are each created once per component and
 * shared, while presenters and pay-now feature coordinators are built anew on every request.
 * inject fills three fields of the fragment from Dependencies.
 */
package com.ixbevex.chat;

import app.route.AppScreen;
import com.ixbevex.chat.presentation.conversationinfo.addmember.GroupConversationAddMemberPresenter;
import com.ixbevex.chat.ui.conversationinfo.addmember.GroupConversationAddMemberFragment;
import com.ixbevex.chat.ui.conversationinfo.addmember.GroupConversationAddMemberFragment_MembersInjector;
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

@SuppressWarnings("unchecked")
public final class DaggerChatGroupConversationAddMemberFeature_Component extends ChatGroupConversationAddMemberFeature.Component {
  /**
   * Source of nearly every object this component returns; it is asked again on each getter call,
   * since nothing taken from it is stored here.
   */
  private final ChatGroupConversationAddMemberFeature.Dependencies dependencies;

  private final DaggerChatGroupConversationAddMemberFeature_Component component = this;

  /**
   * Handed unchanged to every presenter this component builds; Factory.create rejects null before
   * it gets here.
   */
  private final String conversationId;

  /**
   * Kept beyond initialize because getPayNowFeatureCoordinator calls into this module on every
   * request, not only through the Cicerone provider built from it.
   */
  private final ChatGroupConversationAddMemberFeatureCoordinatorModule chatGroupConversationAddMemberFeatureCoordinatorModule;

  /**
   * Not wrapped in DoubleCheck, so each get asks dependencies for the service again; it exists to
   * feed the pay interactor factory, which expects a Provider.
   */
  private Provider<PayNowService> getPayNowServiceProvider;

  /**
   * This and the following providers are wrapped in DoubleCheck: the value is created on the first
   * get and that same instance is returned on every later get from this component.
   */
  private Provider<PayNowInteractor> providePayInteractorProvider;

  private Provider<AppScreen> providePayNowScreenProvider;

  private Provider<PayNowManager> providePayNowManagerProvider;

  private Provider<Cicerone<HostRouter>> provideCiceroneProvider;

  /**
   * Private, so components are only built through Factory; fields are assigned first and
   * initialize then builds the providers from the same arguments.
   */
  private DaggerChatGroupConversationAddMemberFeature_Component(
      ChatGroupConversationAddMemberFeature.Module module,
      PayNowModule payNowModule,
      ChatGroupConversationAddMemberFeatureCoordinatorModule chatGroupConversationAddMemberFeatureCoordinatorModule,
      ChatGroupConversationAddMemberFeature.Dependencies dependenciesParam,
      String conversationIdParam) {
    this.dependencies = dependenciesParam;
    this.chatGroupConversationAddMemberFeatureCoordinatorModule =
        chatGroupConversationAddMemberFeatureCoordinatorModule;
    this.conversationId = conversationIdParam;
    // Must finish before any getter runs, because the provider fields are null until it sets them.
    initialize(module, payNowModule, chatGroupConversationAddMemberFeatureCoordinatorModule, dependenciesParam, conversationIdParam);

  }

  public static ChatGroupConversationAddMemberFeature.Component.Factory factory() {
    return new Factory();
  }

  /**
   * Builds a new presenter on every call, yet the PayNowManager argument is the single memoized
   * instance, so all presenters from one component share it. The PayNowService is read directly
   * from dependencies rather than through getPayNowServiceProvider; any null from dependencies
   * throws here, before the presenter is constructed.
   */
  private GroupConversationAddMemberPresenter getGroupConversationAddMemberPresenter(
      ) {
    return new GroupConversationAddMemberPresenter(
        conversationId,
        Preconditions.checkNotNullFromComponent(dependencies.getContactInteractor()),
        Preconditions.checkNotNullFromComponent(dependencies.getChatInteractor()),
        Preconditions.checkNotNullFromComponent(dependencies.getSessionInteractor()),
        Preconditions.checkNotNullFromComponent(dependencies.getChatErrorHandler()),
        providePayNowManagerProvider.get(),
        Preconditions.checkNotNullFromComponent(dependencies.getPayNowService()),
        Preconditions.checkNotNullFromComponent(dependencies.getChatGroupConversationAddMemberFeatureCoordinator()));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ChatGroupConversationAddMemberFeature.Module module,
      final PayNowModule payNowModule,
      final ChatGroupConversationAddMemberFeatureCoordinatorModule chatGroupConversationAddMemberFeatureCoordinatorModule,
      final ChatGroupConversationAddMemberFeature.Dependencies dependenciesParam,
      final String conversationIdParam) {
    // The order of these assignments matters: each factory captures the provider objects passed to
    // it, so a provider must be assigned before any line that uses it, or the later factory would
    // hold null.
    this.getPayNowServiceProvider = new com_ixbevex_chat_ChatGroupConversationAddMemberFeature_Dependencies_getPayNowService(dependenciesParam);
    this.providePayInteractorProvider = DoubleCheck.provider(PayNowModule_ProvidePayInteractorFactory.create(payNowModule, getPayNowServiceProvider));
    this.providePayNowScreenProvider = DoubleCheck.provider(ChatGroupConversationAddMemberFeature_Module_ProvidePayNowScreenFactory.create(module));
    // The manager depends on the memoized interactor and screen providers, so its first get
    // creates those two as well and every later caller sees the same trio.
    this.providePayNowManagerProvider = DoubleCheck.provider(PayNowModule_ProvidePayNowManagerFactory.create(payNowModule, providePayInteractorProvider, providePayNowScreenProvider));
    // One Cicerone per component, shared by getCicerone and every coordinator that
    // getPayNowFeatureCoordinator builds.
    this.provideCiceroneProvider = DoubleCheck.provider(HostModule_ProvideCiceroneFactory.create(chatGroupConversationAddMemberFeatureCoordinatorModule));
  }

  @Override
  public FaqInteractor getFaqInteractor() {
    // Like the other pass-through getters below, returns exactly what dependencies gives and
    // throws if that is null; callers must not rely on the component keeping the instance.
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
    // The same instance that the PayNowManager was built with, because both draw from the one
    // DoubleCheck provider.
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
    // Returns the manager also handed to every presenter, so state held in it is visible to both.
    return providePayNowManagerProvider.get();
  }

  @Override
  public ResourceManager getResourceManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getResourceManager());
  }

  @Override
  public PayNowService getPayNowService() {
    // Goes to dependencies directly, bypassing getPayNowServiceProvider, though both end in the
    // same dependencies call.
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
    // Not memoized: each call asks the module for a new coordinator, but every one of them
    // receives the same Cicerone from the DoubleCheck provider.
    return ChatGroupConversationAddMemberFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory.providePayNowFeatureCoordinator(chatGroupConversationAddMemberFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public Cicerone<HostRouter> getCicerone() {
    return provideCiceroneProvider.get();
  }

  @Override
  public void inject(GroupConversationAddMemberFragment fragment) {
    // The instance returned by the helper is ignored; injection works by mutating the fragment
    // passed in.
    injectGroupConversationAddMemberFragment(fragment);
  }

  @Override
  public GroupConversationAddMemberPresenter getPresenter() {
    // Each call yields a fresh presenter; keeping one across configuration changes is the caller's
    // concern.
    return getGroupConversationAddMemberPresenter();
  }

  private GroupConversationAddMemberFragment injectGroupConversationAddMemberFragment(
      GroupConversationAddMemberFragment instance) {
    // Each value is fetched from dependencies at injection time and null-checked; a null from any
    // of the three throws before the remaining fields are set.
    GroupConversationAddMemberFragment_MembersInjector.injectUiLocalizator(instance, Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator()));
    GroupConversationAddMemberFragment_MembersInjector.injectPhoneFormatter(instance, Preconditions.checkNotNullFromComponent(dependencies.getPhoneFormatter()));
    // This coordinator comes from dependencies, the same source as the presenter's coordinator
    // argument, unlike the pay-now coordinator built by the module.
    GroupConversationAddMemberFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getChatGroupConversationAddMemberFeatureCoordinator()));
    return instance;
  }

  private static final class Factory implements ChatGroupConversationAddMemberFeature.Component.Factory {
    @Override
    public ChatGroupConversationAddMemberFeature.Component create(String conversationId,
        ChatGroupConversationAddMemberFeature.Dependencies dependencies) {
      // Both arguments are checked before anything is built, so a null id or dependencies fails
      // here instead of inside a later getter.
      Preconditions.checkNotNull(conversationId);
      Preconditions.checkNotNull(dependencies);
      // New module instances per call mean two components share nothing except what the
      // dependencies object itself returns.
      return new DaggerChatGroupConversationAddMemberFeature_Component(new ChatGroupConversationAddMemberFeature.Module(), new PayNowModule(), new ChatGroupConversationAddMemberFeatureCoordinatorModule(), dependencies, conversationId);
    }
  }

  /**
   * Adapts dependencies.getPayNowService to the Provider interface required by the pay interactor
   * factory; every get repeats the call and the null check.
   */
  private static final class com_ixbevex_chat_ChatGroupConversationAddMemberFeature_Dependencies_getPayNowService implements Provider<PayNowService> {
    private final ChatGroupConversationAddMemberFeature.Dependencies dependencies;

    com_ixbevex_chat_ChatGroupConversationAddMemberFeature_Dependencies_getPayNowService(
        ChatGroupConversationAddMemberFeature.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public PayNowService get() {
      return Preconditions.checkNotNullFromComponent(dependencies.getPayNowService());
    }
  }
}
