/*
 * Builds the object graph for one chat conversation screen from a caller-supplied Dependencies
 * object and three modules, then hands out chat, payment, wallet and navigation objects through
 * the component's getters. The constructor runs initialize once, which wires the provider fields
 * in dependency order. Providers wrapped in DoubleCheck create their object on the first get() and
 * return that same instance for the life of the component. Providers backed by Dependencies ask
 * Dependencies again on every call. As a result, the Cicerone, PayNow interactor, PayNowManager,
 * presenter and the two widget coordinators are shared within one component, while the
 * order-widget and PayNow coordinators are rebuilt on each getter call around the shared Cicerone.
 */
package com.ixbevex.chat;

import app.route.AppScreen;
import com.ixbevex.chat.coreui.model.TextMessageSender;
import com.ixbevex.chat.coreui.model.interactor.CoreChatInteractor;
import com.ixbevex.chat.coreui.presentation.ChatConnectionErrorHandler;
import com.ixbevex.chat.coreui.presentation.ChatErrorHandler;
import com.ixbevex.chat.coreui.ui.conversation.ConversationWidgetFeature;
import com.ixbevex.chat.coreui.ui.conversation.MessageDisplayPlugin;
import com.ixbevex.chat.coreui.ui.editor.MessageEditorFeature;
import com.ixbevex.chat.coreui.ui.editor.MessageEditorWidget;
import com.ixbevex.chat.presentation.conversation.ConversationPresenter;
import com.ixbevex.chat.presentation.conversation.ConversationPresenter_Factory;
import com.ixbevex.chat.ui.conversation.ConversationFragment;
import com.ixbevex.chat.ui.conversation.ConversationFragment_MembersInjector;
import com.ixbevex.chat.ui.order.OrderWidgetFeature;
import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.core.model.data.service.PayNowService;
import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor;
import com.ixbevex.core.model.interactor.chatbot.ChatBotInteractor;
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;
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
import com.ixbevex.coreentity.entity.chat.SupportConversationTrigger;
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

import java.util.List;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

/**
 * Dagger component for the chat conversation feature. Exposes the chat dependencies and
 * the PayNow functionality built on top of them.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "deprecation"
})
public final class DaggerChatConversationFeature_Component extends ChatConversationFeature.Component {
    // Source of every externally supplied object. The pass-through getters and the fragment
    // injection read it directly rather than going through the provider fields.
    private final ChatConversationFeature.Dependencies dependencies;

    // Kept after construction, unlike the other two modules, because the order-widget and PayNow
    // coordinator getters call its provide methods on every request.
    private final ChatConversationFeatureCoordinatorModule chatConversationFeatureCoordinatorModule;

    private final DaggerChatConversationFeature_Component component = this;

    // Scoped, so there is one Cicerone per component. getCicerone and both coordinator getters
    // receive this same instance and therefore route through the same HostRouter.
    private Provider<Cicerone<HostRouter>> provideCiceroneProvider;

    // Reads Dependencies.getString, the same value getConversationId returns, and feeds it to the
    // presenter factory as its String argument.
    private Provider<String> getStringProvider;

    private Provider<CoreChatInteractor> getCoreChatInteractorProvider;

    private Provider<ChatBotInteractor> getChatBotInteractorProvider;

    private Provider<ChatConnectionErrorHandler> getChatConnectionErrorHandlerProvider;

    private Provider<PayNowService> getPayNowServiceProvider;

    // Scoped, so getPayNowInteractor and the PayNowManager built from it share one interactor
    // instance.
    private Provider<PayNowInteractor> providePayInteractorProvider;

    // Scoped screen that is passed only into the PayNowManager factory. No getter exposes it.
    private Provider<AppScreen> providePayNowScreenProvider;

    // Built from the scoped interactor and screen, so it and getPayNowInteractor see the same
    // interactor.
    private Provider<PayNowManager> providePayNowManagerProvider;

    private Provider<FeatureCoordinator<ChatConversationFeature.Action>> getChatConversationFeatureCoordinatorProvider;

    // Read from Dependencies and consumed only by the presenter factory.
    private Provider<SupportConversationTrigger> getSupportConversationTriggerProvider;

    // One presenter per component: getPresenter and the message editor coordinator both see this
    // instance.
    private Provider<ConversationPresenter> conversationPresenterProvider;

    private Provider<MessageEditorFeature.Coordinator> provideMessageEditorFeatureCoordinatorProvider;

    private Provider<ConversationWidgetFeature.Coordinator> provideConversationWidgetFeatureCoordinatorProvider;

    // Stores the two objects needed after construction, then wires the providers. Instances only
    // come from Factory.create, which builds fresh modules each time.
    private DaggerChatConversationFeature_Component(ChatConversationFeature.Module chatConversationFeatureModuleParam, PayNowModule payNowModuleParam, ChatConversationFeatureCoordinatorModule chatConversationFeatureCoordinatorModuleParam, ChatConversationFeature.Dependencies dependenciesParam) {
        this.dependencies = dependenciesParam;
        this.chatConversationFeatureCoordinatorModule = chatConversationFeatureCoordinatorModuleParam;
        initialize(chatConversationFeatureModuleParam, payNowModuleParam, chatConversationFeatureCoordinatorModuleParam, dependenciesParam);
    }

    // Entry point for callers, who pass their Dependencies to the returned factory's create
    // method.
    public static ChatConversationFeature.Component.Factory factory() {
        return new DaggerChatConversationFeature_Component.Factory();
    }

    // Assignment order matters here. Each factory captures the current value of the provider
    // fields it is given, so a field must be assigned before it is passed on, or that factory
    // would hold null. For example, getPayNowServiceProvider is set before
    // providePayInteractorProvider, which is set before providePayNowManagerProvider, which in
    // turn precedes the presenter. No object is created in this method; DoubleCheck defers each
    // build to the first get().
    private void initialize(final ChatConversationFeature.Module chatConversationFeatureModuleParam,
            final PayNowModule payNowModuleParam,
            final ChatConversationFeatureCoordinatorModule chatConversationFeatureCoordinatorModuleParam,
            final ChatConversationFeature.Dependencies dependenciesParam) {
        // The coordinator module is passed as the module argument of the Cicerone factory, so the
        // router comes from the same module that later builds the two coordinators.
        this.provideCiceroneProvider = DoubleCheck.provider(HostModule_ProvideCiceroneFactory.create(chatConversationFeatureCoordinatorModuleParam));
        this.getStringProvider = new GetStringProvider(dependenciesParam);
        this.getCoreChatInteractorProvider = new GetCoreChatInteractorProvider(dependenciesParam);
        this.getChatBotInteractorProvider = new GetChatBotInteractorProvider(dependenciesParam);
        this.getChatConnectionErrorHandlerProvider = new GetChatConnectionErrorHandlerProvider(dependenciesParam);
        this.getPayNowServiceProvider = new GetPayNowServiceProvider(dependenciesParam);
        // The interactor factory takes the PayNow service provider, so the service is first read
        // from Dependencies when the interactor is first built.
        this.providePayInteractorProvider = DoubleCheck.provider(PayNowModule_ProvidePayInteractorFactory.create(payNowModuleParam, getPayNowServiceProvider));
        this.providePayNowScreenProvider = DoubleCheck.provider(ChatConversationFeature_Module_ProvidePayNowScreenFactory.create(chatConversationFeatureModuleParam));
        this.providePayNowManagerProvider = DoubleCheck.provider(PayNowModule_ProvidePayNowManagerFactory.create(payNowModuleParam, providePayInteractorProvider, providePayNowScreenProvider));
        this.getChatConversationFeatureCoordinatorProvider = new GetChatConversationFeatureCoordinatorProvider(dependenciesParam);
        this.getSupportConversationTriggerProvider = new GetSupportConversationTriggerProvider(dependenciesParam);
        // Eight providers are passed in the presenter constructor's parameter order. The first
        // get() builds the presenter, which also builds the PayNowManager, PayNow interactor and
        // PayNow screen if they do not exist yet.
        this.conversationPresenterProvider = DoubleCheck.provider(ConversationPresenter_Factory.create(getStringProvider, getCoreChatInteractorProvider, getChatBotInteractorProvider, getChatConnectionErrorHandlerProvider, getPayNowServiceProvider, providePayNowManagerProvider, getChatConversationFeatureCoordinatorProvider, getSupportConversationTriggerProvider));
        // The editor coordinator is derived from the presenter, so calling
        // getMessageEditorWidgetCoordinator before getPresenter also creates the presenter.
        this.provideMessageEditorFeatureCoordinatorProvider = DoubleCheck.provider(ChatConversationFeature_Module_ProvideMessageEditorFeatureCoordinatorFactory.create(chatConversationFeatureModuleParam, conversationPresenterProvider));
        // Wraps the feature coordinator read from Dependencies at the moment this coordinator is
        // first requested.
        this.provideConversationWidgetFeatureCoordinatorProvider = DoubleCheck.provider(ChatConversationFeature_Module_ProvideConversationWidgetFeatureCoordinatorFactory.create(chatConversationFeatureModuleParam, getChatConversationFeatureCoordinatorProvider));
    }

    @Override
    public SessionInteractor getSessionInteractor() {
        // Pass-through getters like this one call Dependencies on every request and cache nothing.
        // Dagger's checkNotNullFromComponent throws a NullPointerException when the result is
        // null.
        return Preconditions.checkNotNullFromComponent(dependencies.getSessionInteractor());
    }

    @Override
    public OrderInteractor getOrderInteractor() {
        return Preconditions.checkNotNullFromComponent(dependencies.getOrderInteractor());
    }

    @Override
    public DeliveryLocationsInteractor getDeliveryLocationsInteractor() {
        return Preconditions.checkNotNullFromComponent(dependencies.getDeliveryLocationsInteractor());
    }

    @Override
    public UiLocalizator getUiLocalizator() {
        return Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator());
    }

    @Override
    public ChatErrorHandler getChatErrorHandler() {
        return Preconditions.checkNotNullFromComponent(dependencies.getChatErrorHandler());
    }

    @Override
    public NotificationManager getNotificationManager() {
        return Preconditions.checkNotNullFromComponent(dependencies.getNotificationManager());
    }

    @Override
    public FeatureCoordinator<OrderWidgetFeature.Action> getOrderWidgetCoordinator() {
        // Not scoped: each call runs the module's provide method again, always with the one shared
        // Cicerone.
        return ChatConversationFeatureCoordinatorModule_ProvideOrderWidgetFeatureCoordinatorFactory.provideOrderWidgetFeatureCoordinator(chatConversationFeatureCoordinatorModule, provideCiceroneProvider.get());
    }

    @Override
    public String getConversationId() {
        // Same Dependencies.getString value that the presenter receives as its String argument,
        // and it is null-checked the same way.
        return Preconditions.checkNotNullFromComponent(dependencies.getString());
    }

    @Override
    public boolean isSupportConversation() {
        // A primitive boolean, so there is no null check. The fragment's support flag is set from
        // this same call during injection.
        return dependencies.getBoolean();
    }

    @Override
    public TextMessageSender getTextMessageSender() {
        return Preconditions.checkNotNullFromComponent(dependencies.getTextMessageSender());
    }

    @Override
    public List<MessageEditorWidget.ActionElement> getActionElements() {
        return Preconditions.checkNotNullFromComponent(dependencies.getActionElementList());
    }

    @Override
    public MessageEditorFeature.Coordinator getMessageEditorWidgetCoordinator() {
        // Returns the scoped coordinator, building it and the presenter behind it on the first
        // call.
        return provideMessageEditorFeatureCoordinatorProvider.get();
    }

    @Override
    public CoreChatInteractor getCoreChatInteractor() {
        return Preconditions.checkNotNullFromComponent(dependencies.getCoreChatInteractor());
    }

    @Override
    public ChatConnectionErrorHandler getChatConnectionErrorHandler() {
        return Preconditions.checkNotNullFromComponent(dependencies.getChatConnectionErrorHandler());
    }

    @Override
    public ConversationWidgetFeature.StringsProvider getStringsProvider() {
        return Preconditions.checkNotNullFromComponent(dependencies.getStringsProvider());
    }

    @Override
    public MessageDisplayPlugin getUnknownMessageTypeDisplayPlugin() {
        return Preconditions.checkNotNullFromComponent(dependencies.getMessageDisplayPlugin());
    }

    @Override
    public List<MessageDisplayPlugin> getMessageDisplayPlugins() {
        return Preconditions.checkNotNullFromComponent(dependencies.getMessageDisplayPluginList());
    }

    @Override
    public ConversationWidgetFeature.Coordinator getConversationWidgetCoordinator() {
        // Scoped, so repeated calls return the coordinator built on the first request.
        return provideConversationWidgetFeatureCoordinatorProvider.get();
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
    public PayNowInteractor getPayNowInteractor() {
        // Same instance that the PayNowManager was built with.
        return providePayInteractorProvider.get();
    }

    @Override
    public PaymentInteractor getPaymentInteractor() {
        return Preconditions.checkNotNullFromComponent(dependencies.getPaymentInteractor());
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
    public PayNowManager getPayNowManager() {
        // Scoped. Its first build also triggers creation of the PayNow interactor and screen if
        // they are missing.
        return providePayNowManagerProvider.get();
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
    public FeatureCoordinator<PayNowFeature.Action> getPayNowFeatureCoordinator() {
        // Like the order-widget getter, this is rebuilt on each call around the shared Cicerone,
        // so two calls need not return the same coordinator.
        return ChatConversationFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory.providePayNowFeatureCoordinator(chatConversationFeatureCoordinatorModule, provideCiceroneProvider.get());
    }

    @Override
    public Cicerone<HostRouter> getCicerone() {
        // Always the scoped instance shared with both coordinator getters within this component.
        return provideCiceroneProvider.get();
    }

    @Override
    public void inject(ConversationFragment fragment) {
        // Member values come straight from Dependencies at injection time, not from the provider
        // fields, so the fragment is not tied to the scoped objects.
        injectConversationFragment(fragment);
    }

    @Override
    public ConversationPresenter getPresenter() {
        // Scoped presenter. The first call builds it from the providers wired in initialize.
        return conversationPresenterProvider.get();
    }

    // Sets four members in a fixed order. A null coordinator, cart interactor or localizator
    // throws at that step, so the members after it stay unset on the fragment.
    private ConversationFragment injectConversationFragment(ConversationFragment instance) {
        ConversationFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getChatConversationFeatureCoordinator()));
        ConversationFragment_MembersInjector.injectShoppingCartInteractor(instance, Preconditions.checkNotNullFromComponent(dependencies.getShoppingCartInteractor()));
        ConversationFragment_MembersInjector.injectUiLocalizator(instance, Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator()));
        // The support flag reads the same boolean that isSupportConversation returns.
        ConversationFragment_MembersInjector.injectSetSupportConversation$chat_googleRelease(instance, dependencies.getBoolean());
        return instance;
    }

    // Only way to obtain a component. It supplies fresh module instances, so callers never pass
    // modules themselves.
    private static final class Factory implements ChatConversationFeature.Component.Factory {
        @Override
        public ChatConversationFeature.Component create(ChatConversationFeature.Dependencies deps) {
            // Rejects a null deps object up front, before any module or provider is built.
            Preconditions.checkNotNull(deps);
            // New modules on every call, so two components never share scoped objects such as the
            // presenter, Cicerone or PayNowManager.
            return new DaggerChatConversationFeature_Component(new ChatConversationFeature.Module(), new PayNowModule(), new ChatConversationFeatureCoordinatorModule(), deps);
        }
    }

    // Dependency-backed providers like this one hold only the Dependencies reference and query it
    // on every get(). The presenter's DoubleCheck wrapper is what limits the call to the
    // presenter's single build.
    private static final class GetStringProvider implements Provider<String> {
        private final ChatConversationFeature.Dependencies dependencies;

        GetStringProvider(ChatConversationFeature.Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public String get() {
            return Preconditions.checkNotNullFromComponent(dependencies.getString());
        }
    }

    private static final class GetSupportConversationTriggerProvider implements Provider<SupportConversationTrigger> {
        private final ChatConversationFeature.Dependencies dependencies;

        GetSupportConversationTriggerProvider(ChatConversationFeature.Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public SupportConversationTrigger get() {
            // Unlike the sibling providers, this one has no null check, so a null trigger from
            // Dependencies reaches the presenter as is.
            return dependencies.getSupportConversationTrigger();
        }
    }

    private static final class GetCoreChatInteractorProvider implements Provider<CoreChatInteractor> {
        private final ChatConversationFeature.Dependencies dependencies;

        GetCoreChatInteractorProvider(ChatConversationFeature.Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public CoreChatInteractor get() {
            return Preconditions.checkNotNullFromComponent(dependencies.getCoreChatInteractor());
        }
    }

    private static final class GetChatBotInteractorProvider implements Provider<ChatBotInteractor> {
        private final ChatConversationFeature.Dependencies dependencies;

        GetChatBotInteractorProvider(ChatConversationFeature.Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public ChatBotInteractor get() {
            return Preconditions.checkNotNullFromComponent(dependencies.getChatBotInteractor());
        }
    }

    private static final class GetChatConnectionErrorHandlerProvider implements Provider<ChatConnectionErrorHandler> {
        private final ChatConversationFeature.Dependencies dependencies;

        GetChatConnectionErrorHandlerProvider(ChatConversationFeature.Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public ChatConnectionErrorHandler get() {
            return Preconditions.checkNotNullFromComponent(dependencies.getChatConnectionErrorHandler());
        }
    }

    private static final class GetChatConversationFeatureCoordinatorProvider implements Provider<FeatureCoordinator<ChatConversationFeature.Action>> {
        private final ChatConversationFeature.Dependencies dependencies;

        GetChatConversationFeatureCoordinatorProvider(ChatConversationFeature.Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public FeatureCoordinator<ChatConversationFeature.Action> get() {
            // Also backs the conversation widget coordinator, so the presenter and that
            // coordinator each read the coordinator Dependencies returns when they are first
            // built.
            return Preconditions.checkNotNullFromComponent(dependencies.getChatConversationFeatureCoordinator());
        }
    }

    private static final class GetPayNowServiceProvider implements Provider<PayNowService> {
        private final ChatConversationFeature.Dependencies dependencies;

        GetPayNowServiceProvider(ChatConversationFeature.Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public PayNowService get() {
            // Serves both the PayNow interactor factory and the presenter factory, each reading
            // the service once when first built, and throws if Dependencies returns null.
            return Preconditions.checkNotNullFromComponent(dependencies.getPayNowService());
        }
    }
}
