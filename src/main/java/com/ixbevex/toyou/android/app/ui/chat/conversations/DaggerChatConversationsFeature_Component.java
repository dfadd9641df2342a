/*
 * Builds the object graph for the chat conversations screen and hands out its parts.
 * Factory.create null-checks the conversation list coordinator and a dependencies object, then
 * creates fresh module instances and passes them to the constructor. initialize wires providers,
 * caching some per component through DoubleCheck: the display plugins, the pay-now interactor,
 * screen and manager, and the Cicerone. Most accessors forward to the dependencies object and fail
 * on a null result. getPresenter and getPayNowFeatureCoordinator build new objects on each call
 * from the cached parts, and inject fills a fragment's fields straight from the dependencies.
 */
package com.ixbevex.toyou.android.app.ui.chat.conversations;

import static dagger.internal.Preconditions.checkNotNull;
import static dagger.internal.Preconditions.checkNotNullFromComponent;

import app.route.AppScreen;
import com.ixbevex.chat.coreui.model.interactor.CoreChatInteractor;
import com.ixbevex.chat.coreui.presentation.ChatErrorHandler;
import com.ixbevex.chat.coreui.ui.conversations.ConversationListWidgetFeature;
import com.ixbevex.chat.coreui.ui.conversations.plugin.ConversationDisplayPlugin;
import com.ixbevex.chat.coreui.ui.conversations.plugin.ConversationLoadingDisplayPlugin;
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
import com.ixbevex.toyou.android.app.presentation.chat.conversations.ChatConversationsPresenter;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class DaggerChatConversationsFeature_Component extends ChatConversationsFeature.Component {
  private final DaggerChatConversationsFeature_Component component = this;

  /**
   * Each provider field is assigned exactly once, inside initialize during construction, so none
   * is null once the constructor returns; they are not final because they are set outside the
   * constructor body.
   */
  private Provider<UiLocalizator> getUiLocalizatorProvider;

  private Provider<CoreChatInteractor> getCoreChatInteractorProvider;

  private Provider<ConversationDisplayPlugin> provideConversationDisplayPluginProvider;

  private Provider<ConversationLoadingDisplayPlugin> provideConversationLoadingDisplayPluginProvider;

  private Provider<PayNowService> getPayNowServiceProvider;

  private Provider<PayNowInteractor> providePayInteractorProvider;

  private Provider<AppScreen> providePayNowScreenProvider;

  private Provider<PayNowManager> providePayNowManagerProvider;

  private Provider<Cicerone<HostRouter>> provideCiceroneProvider;

  /**
   * Kept as given to the factory and returned by getCoordinator; nothing else here reads it.
   */
  private final ConversationListWidgetFeature.Coordinator conversationListCoordinator;

  /**
   * Kept so getPayNowFeatureCoordinator can call the module's provide method again on every
   * request rather than caching the result.
   */
  private final ChatConversationsFeatureCoordinatorModule chatConversationsFeatureCoordinatorModule;

  /**
   * Backs every binding that is not cached here; each forwarding accessor calls it again on every
   * request, so its answers may change between calls.
   */
  private final ChatConversationsFeature.Dependencies dependencies;

  /**
   * Private, so Factory.create is the only caller and has already rejected null coordinator and
   * dependencies. The three fields are stored before initialize runs, though initialize reads only
   * its parameters.
   */
  private DaggerChatConversationsFeature_Component(ChatConversationsFeature.Module chatConversationsFeatureModuleParam, PayNowModule payNowModuleParam, ChatConversationsFeatureCoordinatorModule chatConversationsFeatureCoordinatorModuleParam, ChatConversationsFeature.Dependencies chatConversationsFeatureDependenciesParam, ConversationListWidgetFeature.Coordinator conversationListCoordinatorParam) {

    this.dependencies = chatConversationsFeatureDependenciesParam;
    this.conversationListCoordinator = conversationListCoordinatorParam;
    this.chatConversationsFeatureCoordinatorModule = chatConversationsFeatureCoordinatorModuleParam;
    initialize(chatConversationsFeatureModuleParam, payNowModuleParam, chatConversationsFeatureCoordinatorModuleParam, chatConversationsFeatureDependenciesParam, conversationListCoordinatorParam);

  }

  /**
   * Returns a new stateless Factory on each call; callers then build a component with create.
   */
  public static ChatConversationsFeature.Component.Factory factory() {
    return new DaggerChatConversationsFeature_Component.Factory();
  }

  /**
   * Order matters: each provider is assigned before a later factory takes it, e.g.
   * getPayNowServiceProvider before providePayInteractorProvider, and both pay-now providers
   * before providePayNowManagerProvider. Moving a line up would hand a null provider to a factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ChatConversationsFeature.Module chatConversationsFeatureModuleParam,
      final PayNowModule payNowModuleParam,
      final ChatConversationsFeatureCoordinatorModule chatConversationsFeatureCoordinatorModuleParam,
      final ChatConversationsFeature.Dependencies chatConversationsFeatureDependenciesParam,
      final ConversationListWidgetFeature.Coordinator conversationListCoordinatorParam) {
    // These adapters do not cache: each get asks the dependencies object again and throws if it
    // returns null.
    this.getUiLocalizatorProvider = new UiLocalizatorProvider(chatConversationsFeatureDependenciesParam);
    this.getCoreChatInteractorProvider = new CoreChatInteractorProvider(chatConversationsFeatureDependenciesParam);
    // DoubleCheck.provider makes the first get create the plugin and every later get return that
    // same instance for this component's lifetime; the plugin's localizator and chat interactor
    // are fetched only on that first creation.
    this.provideConversationDisplayPluginProvider = DoubleCheck.provider(ChatConversationsFeature_Module_ProvideConversationDisplayPluginFactory.create(chatConversationsFeatureModuleParam, getUiLocalizatorProvider, getCoreChatInteractorProvider));
    this.provideConversationLoadingDisplayPluginProvider = DoubleCheck.provider(ChatConversationsFeature_Module_ProvideConversationLoadingDisplayPluginFactory.create(chatConversationsFeatureModuleParam));
    this.getPayNowServiceProvider = new PayNowServiceProvider(chatConversationsFeatureDependenciesParam);
    // The cached pay-now interactor is built from the service the dependencies supply at first
    // use.
    this.providePayInteractorProvider = DoubleCheck.provider(PayNowModule_ProvidePayInteractorFactory.create(payNowModuleParam, getPayNowServiceProvider));
    this.providePayNowScreenProvider = DoubleCheck.provider(ChatConversationsFeature_Module_ProvidePayNowScreenFactory.create(chatConversationsFeatureModuleParam));
    // The manager receives the cached interactor and screen providers, so it shares the interactor
    // instance returned by getPayNowInteractor.
    this.providePayNowManagerProvider = DoubleCheck.provider(PayNowModule_ProvidePayNowManagerFactory.create(payNowModuleParam, providePayInteractorProvider, providePayNowScreenProvider));
    // Cached so getCicerone, getPayNowFeatureCoordinator and the cached manager chain all work
    // against one Cicerone per component.
    this.provideCiceroneProvider = DoubleCheck.provider(HostModule_ProvideCiceroneFactory.create(chatConversationsFeatureCoordinatorModuleParam));
  }

  @Override
  public CoreChatInteractor getCoreChatInteractor() {
    // checkNotNullFromComponent throws a NullPointerException when the dependencies object returns
    // null, so callers never receive null.
    return checkNotNullFromComponent(dependencies.getCoreChatInteractor());
  }

  @Override
  public ChatErrorHandler getChatErrorHandler() {
    return checkNotNullFromComponent(dependencies.getChatErrorHandler());
  }

  @Override
  public ConversationListWidgetFeature.Coordinator getCoordinator() {
    // No null check here; Factory.create already rejected a null coordinator.
    return conversationListCoordinator;
  }

  @Override
  public ConversationDisplayPlugin getConversationDisplayPlugin() {
    // Same instance on every call, created on the first one.
    return provideConversationDisplayPluginProvider.get();
  }

  @Override
  public ConversationLoadingDisplayPlugin getConversationLoadingDisplayPlugin() {
    return provideConversationLoadingDisplayPluginProvider.get();
  }

  @Override
  public FaqInteractor getFaqInteractor() {
    return checkNotNullFromComponent(dependencies.getFaqInteractor());
  }

  @Override
  public MobileSettingsInteractor getMobileSettingsInteractor() {
    return checkNotNullFromComponent(dependencies.getMobileSettingsInteractor());
  }

  @Override
  public OrderInteractor getOrderInteractor() {
    return checkNotNullFromComponent(dependencies.getOrderInteractor());
  }

  @Override
  public PayNowInteractor getPayNowInteractor() {
    // Same cached instance that providePayNowManagerProvider passed to the pay-now manager.
    return providePayInteractorProvider.get();
  }

  @Override
  public PaymentInteractor getPaymentInteractor() {
    return checkNotNullFromComponent(dependencies.getPaymentInteractor());
  }

  @Override
  public SessionInteractor getSessionInteractor() {
    return checkNotNullFromComponent(dependencies.getSessionInteractor());
  }

  @Override
  public ShoppingCartInteractor getShoppingCartInteractor() {
    return checkNotNullFromComponent(dependencies.getShoppingCartInteractor());
  }

  @Override
  public TabbyInteractor getTabbyInteractor() {
    return checkNotNullFromComponent(dependencies.getTabbyInteractor());
  }

  @Override
  public WalletInteractor getWalletInteractor() {
    return checkNotNullFromComponent(dependencies.getWalletInteractor());
  }

  @Override
  public WalletSubscriptionCheckoutInteractor getWalletSubscriptionCheckoutInteractor() {
    return checkNotNullFromComponent(dependencies.getWalletSubscriptionCheckoutInteractor());
  }

  @Override
  public WalletSubscriptionInteractor getWalletSubscriptionInteractor() {
    return checkNotNullFromComponent(dependencies.getWalletSubscriptionInteractor());
  }

  @Override
  public WalletSubscriptionPaymentInteractor getWalletSubscriptionPaymentInteractor() {
    return checkNotNullFromComponent(dependencies.getWalletSubscriptionPaymentInteractor());
  }

  @Override
  public WalletSubscriptionPaymentStatusInteractor getWalletSubscriptionPaymentStatusInteractor() {
    return checkNotNullFromComponent(dependencies.getWalletSubscriptionPaymentStatusInteractor());
  }

  @Override
  public WalletTopUpInteractor getWalletTopUpInteractor() {
    return checkNotNullFromComponent(dependencies.getWalletTopUpInteractor());
  }

  @Override
  public FeatureTogglesManager getFeatureTogglesManager() {
    return checkNotNullFromComponent(dependencies.getFeatureTogglesManager());
  }

  @Override
  public LocaleManager getLocaleManager() {
    return checkNotNullFromComponent(dependencies.getLocaleManager());
  }

  @Override
  public NotificationManager getNotificationManager() {
    return checkNotNullFromComponent(dependencies.getNotificationManager());
  }

  @Override
  public PayNowManager getPayNowManager() {
    // Cached on first call; creating it also creates the cached interactor and screen if they do
    // not exist yet.
    return providePayNowManagerProvider.get();
  }

  @Override
  public ResourceManager getResourceManager() {
    return checkNotNullFromComponent(dependencies.getResourceManager());
  }

  @Override
  public PayNowService getPayNowService() {
    // Reads the dependencies object directly rather than through getPayNowServiceProvider; neither
    // path caches, so both return whatever the dependencies supply at that moment.
    return checkNotNullFromComponent(dependencies.getPayNowService());
  }

  @Override
  public ObservableValue<AddCreditCard3dsResult> getAddCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue(
      ) {
    return checkNotNullFromComponent(dependencies.getAddCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue());
  }

  @Override
  public ErrorHandler getErrorHandler() {
    return checkNotNullFromComponent(dependencies.getErrorHandler());
  }

  @Override
  public PaymentDeeplinkHelper getPaymentDeeplinkHelper() {
    return checkNotNullFromComponent(dependencies.getPaymentDeeplinkHelper());
  }

  @Override
  public SchedulerProvider getSchedulerProvider() {
    return checkNotNullFromComponent(dependencies.getSchedulerProvider());
  }

  @Override
  public UiLocalizator getUiLocalizator() {
    return checkNotNullFromComponent(dependencies.getUiLocalizator());
  }

  @Override
  public FeatureCoordinator<PayNowFeature.Action> getPayNowFeatureCoordinator() {
    // A new coordinator on every call, but each one is built from the same cached Cicerone.
    FeatureCoordinator<PayNowFeature.Action> payNowFeatureCoordinatorProvideProvider = ChatConversationsFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory.providePayNowFeatureCoordinator(chatConversationsFeatureCoordinatorModule, provideCiceroneProvider.get());
    return payNowFeatureCoordinatorProvideProvider;
  }

  @Override
  public Cicerone<HostRouter> getCicerone() {
    return provideCiceroneProvider.get();
  }

  @Override
  public void inject(ChatConversationsFragment chatConversationsFragmentParam) {
    // Delegates; the returned fragment is the same instance and is discarded.
    injectChatConversationsFragment(chatConversationsFragmentParam);
  }

  @Override
  public ChatConversationsPresenter getPresenter() {
    // A new presenter on each call. Its pay-now manager is the shared cached one, while its
    // coordinator comes from getChatConversationsFeatureCoordinator on the dependencies, not from
    // the conversation list coordinator held here.
    return new ChatConversationsPresenter(checkNotNullFromComponent(dependencies.getCoreChatInteractor()), checkNotNullFromComponent(dependencies.getPayNowService()), providePayNowManagerProvider.get(), checkNotNullFromComponent(dependencies.getChatConversationsFeatureCoordinator()));
  }

  /**
   * Values are fetched fresh from the dependencies and set in this order; if a later one is null
   * the exception comes after earlier fields were already set, leaving the fragment partly
   * injected.
   */
  private ChatConversationsFragment injectChatConversationsFragment(ChatConversationsFragment instance) {
    ChatConversationsFragment_MembersInjector.injectShoppingCartInteractor(instance, checkNotNullFromComponent(dependencies.getShoppingCartInteractor()));
    ChatConversationsFragment_MembersInjector.injectUiLocalizator(instance, checkNotNullFromComponent(dependencies.getUiLocalizator()));
    ChatConversationsFragment_MembersInjector.injectCoordinator(instance, checkNotNullFromComponent(dependencies.getChatConversationsFeatureCoordinator()));
    return instance;
  }

  /**
   * Creates one component per create call; modules are new each time, so cached objects are never
   * shared between components.
   */
  private static final class Factory implements ChatConversationsFeature.Component.Factory {
    @Override
    public ChatConversationsFeature.Component create(ConversationListWidgetFeature.Coordinator conversationListCoordinator,
        ChatConversationsFeature.Dependencies dependencies) {
      // checkNotNull throws a NullPointerException here, before any module or provider is created.
      checkNotNull(conversationListCoordinator);
      checkNotNull(dependencies);
      // Module instances carry no arguments; all outside input arrives through dependencies and
      // the coordinator.
      return new DaggerChatConversationsFeature_Component(new ChatConversationsFeature.Module(), new PayNowModule(), new ChatConversationsFeatureCoordinatorModule(), dependencies, conversationListCoordinator);
    }
  }

  /**
   * Adapts a single dependencies getter to Provider so it can be passed to module factories in
   * initialize.
   */
  private static final class UiLocalizatorProvider implements Provider<UiLocalizator> {
    private final ChatConversationsFeature.Dependencies dependencies;

    UiLocalizatorProvider(ChatConversationsFeature.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public UiLocalizator get() {
      // Asked again on every get; a null result throws instead of reaching the display plugin
      // factory.
      UiLocalizator providedUiLocalizat = checkNotNullFromComponent(dependencies.getUiLocalizator());
      return providedUiLocalizat;
    }
  }

  /**
   * Supplies the chat interactor to the display plugin factory, which under DoubleCheck runs at
   * most once.
   */
  private static final class CoreChatInteractorProvider implements Provider<CoreChatInteractor> {
    private final ChatConversationsFeature.Dependencies dependencies;

    CoreChatInteractorProvider(ChatConversationsFeature.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public CoreChatInteractor get() {
      CoreChatInteractor providedCoreChatInteractor = checkNotNullFromComponent(dependencies.getCoreChatInteractor());
      return providedCoreChatInteractor;
    }
  }

  /**
   * Feeds the pay-now interactor factory; because that interactor is cached, this get normally
   * runs only on its first creation.
   */
  private static final class PayNowServiceProvider implements Provider<PayNowService> {
    private final ChatConversationsFeature.Dependencies dependencies;

    PayNowServiceProvider(ChatConversationsFeature.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public PayNowService get() {
      // A null service throws here, so the cached interactor is never built around a null service.
      PayNowService providedPayNowService = checkNotNullFromComponent(dependencies.getPayNowService());
      return providedPayNowService;
    }
  }
}
