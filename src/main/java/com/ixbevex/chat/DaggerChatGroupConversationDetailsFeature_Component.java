/*
 * Assembles what the chat feature's group conversation details screen needs, as a Dagger component
 * built through factory() from a conversation id and a Dependencies object. Most getters pass
 * values straight through from Dependencies, checking each for null. The pay-now interactor,
 * screen and manager and the Cicerone are built inside the component instead, and each is cached
 * once per component instance. The constructor runs initialize before any getter can be reached,
 * because the cached providers are assigned only there. The fragment gets its coordinator through
 * inject, and getPresenter builds a new presenter for the stored conversation id.
 */
package com.ixbevex.chat;

import app.route.AppScreen;
import com.ixbevex.chat.presentation.conversationinfo.details.GroupConversationDetailsPresenter;
import com.ixbevex.chat.ui.conversationinfo.details.GroupConversationDetailsFragment;
import com.ixbevex.chat.ui.conversationinfo.details.GroupConversationDetailsFragment_MembersInjector;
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
 * The constructor is private, so instances come only from factory(). Each instance is tied to one
 * conversation id, and its cached objects are shared only within that instance.
 */
public final class DaggerChatGroupConversationDetailsFeature_Component extends ChatGroupConversationDetailsFeature.Component {
  private final DaggerChatGroupConversationDetailsFeature_Component component = this;

  /**
   * Values are read from this object on each getter call rather than kept at construction, so a
   * getter returns whatever the dependencies hand back at that moment.
   */
  private final ChatGroupConversationDetailsFeature.Dependencies dependencies;

  /**
   * Kept after initialize because getPayNowFeatureCoordinator needs it on every call.
   */
  private final ChatGroupConversationDetailsFeatureCoordinatorModule chatGroupConversationDetailsFeatureCoordinatorModule;

  /**
   * Passed unchanged to each presenter; Factory.create rejects null, so this is never null.
   */
  private final String conversationId;

  /**
   * These provider fields stay null until initialize assigns them.
   */
  private Provider<PayNowService> getPayNowServiceProvider;

  private Provider<PayNowInteractor> providePayInteractorProvider;

  private Provider<AppScreen> providePayNowScreenProvider;

  private Provider<PayNowManager> providePayNowManagerProvider;

  private Provider<Cicerone<HostRouter>> provideCiceroneProvider;

  private DaggerChatGroupConversationDetailsFeature_Component(ChatGroupConversationDetailsFeature.Module chatGroupConversationDetailsFeatureModuleParam, PayNowModule payNowModuleParam, ChatGroupConversationDetailsFeatureCoordinatorModule chatGroupConversationDetailsFeatureCoordinatorModuleParam, ChatGroupConversationDetailsFeature.Dependencies dependenciesParam, String conversationIdParam) {
    this.dependencies = dependenciesParam;
    this.chatGroupConversationDetailsFeatureCoordinatorModule = chatGroupConversationDetailsFeatureCoordinatorModuleParam;
    this.conversationId = conversationIdParam;

    // Inside initialize the providers are assigned in dependency order: the service provider
    // before the interactor, and the interactor and screen before the manager. Each create call
    // holds the provider objects it is given, so reordering these steps would hand it a null
    // field.
    initialize(chatGroupConversationDetailsFeatureModuleParam, payNowModuleParam, chatGroupConversationDetailsFeatureCoordinatorModuleParam, dependenciesParam, conversationIdParam);
  }

  public static ChatGroupConversationDetailsFeature.Component.Factory factory() {
    return new Factory();
  }

  private void initialize(final ChatGroupConversationDetailsFeature.Module chatGroupConversationDetailsFeatureModuleParam,
      final PayNowModule payNowModuleParam,
      final ChatGroupConversationDetailsFeatureCoordinatorModule chatGroupConversationDetailsFeatureCoordinatorModuleParam,
      final ChatGroupConversationDetailsFeature.Dependencies dependenciesParam, final String conversationIdParam) {
    // Not wrapped in DoubleCheck, so each get asks the dependencies for the service again.
    this.getPayNowServiceProvider = new PayNowServiceProvider(dependenciesParam);
    // DoubleCheck builds the interactor on the first get and then returns that same instance, so
    // getPayNowInteractor and the manager share one interactor.
    this.providePayInteractorProvider = DoubleCheck.provider(PayNowModule_ProvidePayInteractorFactory.create(payNowModuleParam, getPayNowServiceProvider));
    this.providePayNowScreenProvider = DoubleCheck.provider(ChatGroupConversationDetailsFeature_Module_ProvidePayNowScreenFactory.create(chatGroupConversationDetailsFeatureModuleParam));
    // Built from the cached interactor and screen providers. For example, two getPresenter calls
    // give two presenters, but both receive this one manager.
    this.providePayNowManagerProvider = DoubleCheck.provider(PayNowModule_ProvidePayNowManagerFactory.create(payNowModuleParam, providePayInteractorProvider, providePayNowScreenProvider));
    // One Cicerone per component, shared by getCicerone and by every coordinator from
    // getPayNowFeatureCoordinator.
    this.provideCiceroneProvider = DoubleCheck.provider(HostModule_ProvideCiceroneFactory.create(chatGroupConversationDetailsFeatureCoordinatorModuleParam));
  }

  public FaqInteractor getFaqInteractor() {
    // checkNotNullFromComponent throws a NullPointerException when a dependency returns null,
    // instead of handing null on; every pass-through getter below behaves the same way.
    return Preconditions.checkNotNullFromComponent(dependencies.getFaqInteractor());
  }

  public MobileSettingsInteractor getMobileSettingsInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getMobileSettingsInteractor());
  }

  public OrderInteractor getOrderInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getOrderInteractor());
  }

  public PayNowInteractor getPayNowInteractor() {
    return providePayInteractorProvider.get();
  }

  public PaymentInteractor getPaymentInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getPaymentInteractor());
  }

  public SessionInteractor getSessionInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getSessionInteractor());
  }

  public ShoppingCartInteractor getShoppingCartInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getShoppingCartInteractor());
  }

  public TabbyInteractor getTabbyInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getTabbyInteractor());
  }

  public WalletInteractor getWalletInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getWalletInteractor());
  }

  public WalletSubscriptionCheckoutInteractor getWalletSubscriptionCheckoutInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getWalletSubscriptionCheckoutInteractor());
  }

  public WalletSubscriptionInteractor getWalletSubscriptionInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getWalletSubscriptionInteractor());
  }

  public WalletSubscriptionPaymentInteractor getWalletSubscriptionPaymentInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getWalletSubscriptionPaymentInteractor());
  }

  public WalletSubscriptionPaymentStatusInteractor getWalletSubscriptionPaymentStatusInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getWalletSubscriptionPaymentStatusInteractor());
  }

  public WalletTopUpInteractor getWalletTopUpInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getWalletTopUpInteractor());
  }

  public FeatureTogglesManager getFeatureTogglesManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getFeatureTogglesManager());
  }

  public LocaleManager getLocaleManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getLocaleManager());
  }

  public NotificationManager getNotificationManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getNotificationManager());
  }

  public PayNowManager getPayNowManager() {
    return providePayNowManagerProvider.get();
  }

  public ResourceManager getResourceManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getResourceManager());
  }

  public PayNowService getPayNowService() {
    // Read directly from the dependencies on each call. The cached interactor got its service
    // through PayNowServiceProvider only once, when it was first built.
    return Preconditions.checkNotNullFromComponent(dependencies.getPayNowService());
  }

  public ObservableValue<AddCreditCard3dsResult> getAddCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue(
      ) {
    return Preconditions.checkNotNullFromComponent(dependencies.getAddCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue());
  }

  public ErrorHandler getErrorHandler() {
    return Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler());
  }

  public PaymentDeeplinkHelper getPaymentDeeplinkHelper() {
    return Preconditions.checkNotNullFromComponent(dependencies.getPaymentDeeplinkHelper());
  }

  public SchedulerProvider getSchedulerProvider() {
    return Preconditions.checkNotNullFromComponent(dependencies.getSchedulerProvider());
  }

  public UiLocalizator getUiLocalizator() {
    return Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator());
  }

  public FeatureCoordinator<PayNowFeature.Action> getPayNowFeatureCoordinator() {
    // Calls the module's provide method directly, so each call builds a new coordinator, but all
    // of them wrap the single cached Cicerone.
    return ChatGroupConversationDetailsFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory.providePayNowFeatureCoordinator(chatGroupConversationDetailsFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  public Cicerone<HostRouter> getCicerone() {
    return provideCiceroneProvider.get();
  }

  public void inject(GroupConversationDetailsFragment fragment) {
    // Delegates to injectGroupConversationDetailsFragment, which sets only the coordinator member.
    injectGroupConversationDetailsFragment(fragment);
  }

  public GroupConversationDetailsPresenter getPresenter() {
    // Not cached: each call returns a new presenter. The PayNowManager is the shared cached one.
    // The chat interactor, chat error handler, pay-now service and coordinator are fetched and
    // null-checked at call time.
    return new GroupConversationDetailsPresenter(Preconditions.checkNotNullFromComponent(dependencies.getChatInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getChatErrorHandler()), conversationId, Preconditions.checkNotNullFromComponent(dependencies.getPayNowService()), providePayNowManagerProvider.get(), Preconditions.checkNotNullFromComponent(dependencies.getChatGroupConversationDetailsFeatureCoordinator()));
  }

  private GroupConversationDetailsFragment injectGroupConversationDetailsFragment(GroupConversationDetailsFragment instance) {
    // This coordinator comes from the dependencies, not from getPayNowFeatureCoordinator, and it
    // is the same source getPresenter uses.
    GroupConversationDetailsFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getChatGroupConversationDetailsFeatureCoordinator()));
    return instance;
  }

  /**
   * Creates fresh modules on every create, so no module state carries over between components.
   */
  private static final class Factory implements ChatGroupConversationDetailsFeature.Component.Factory {
    public ChatGroupConversationDetailsFeature.Component create(String conversationIdParam,
        ChatGroupConversationDetailsFeature.Dependencies dependenciesParam) {
      // A null id or null dependencies fails here with a NullPointerException rather than later
      // inside a getter.
      Preconditions.checkNotNull(conversationIdParam);
      Preconditions.checkNotNull(dependenciesParam);
      return new DaggerChatGroupConversationDetailsFeature_Component(new ChatGroupConversationDetailsFeature.Module(), new PayNowModule(), new ChatGroupConversationDetailsFeatureCoordinatorModule(), dependenciesParam, conversationIdParam);
    }
  }

  /**
   * Wraps the dependencies getter as a Provider so PayNowModule's interactor factory can take it.
   * Its get is first reached when the cached interactor is built.
   */
  private static final class PayNowServiceProvider implements Provider<PayNowService> {
    private final ChatGroupConversationDetailsFeature.Dependencies dependencies;

    PayNowServiceProvider(ChatGroupConversationDetailsFeature.Dependencies dependenciesParam) {
      this.dependencies = dependenciesParam;
    }

    public PayNowService get() {
      return Preconditions.checkNotNullFromComponent(dependencies.getPayNowService());
    }
  }
}
