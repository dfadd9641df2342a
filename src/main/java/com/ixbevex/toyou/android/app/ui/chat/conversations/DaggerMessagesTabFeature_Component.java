/*
 * Assembles the objects used by the messages tab. A factory takes the Dependencies supplied from
 * outside and pairs them with a new coordinator module. The resulting component answers each
 * getter in one of two ways: it forwards to Dependencies, or it asks the module for a coordinator.
 * A single Cicerone is created on first use and cached per component, and getCicerone and all
 * three coordinator getters share it. Every forwarded value passes a not-null check, so a
 * Dependencies object that returns null fails at the call that asks for it rather than later in a
 * consumer.
 */
package com.ixbevex.toyou.android.app.ui.chat.conversations;

import com.ixbevex.chat.coreui.model.interactor.CoreChatInteractor;
import com.ixbevex.chat.coreui.presentation.ChatErrorHandler;
import com.ixbevex.chatupdate.ForceUpdateFeature;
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
import com.ixbevex.guestmode.GuestModeFeature;
import com.ixbevex.toyou.android.app.presentation.chat.conversations.MessagesPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

@SuppressWarnings({"javac:S1602", "deprecation"})
public final class DaggerMessagesTabFeature_Component extends MessagesTabFeature.Component {
    // Module instance created in Factory.create. It is kept so that each coordinator getter can
    // call its provide methods on every request.
    private final MessagesTabFeatureCoordinatorModule messagesTabFeatureCoordinatorModule;
    private final DaggerMessagesTabFeature_Component component = this;

    // Assigned once, in initialize, during construction. Wrapping it in DoubleCheck means the
    // first get() builds the Cicerone, and every later get() from any getter returns that same
    // instance for the life of this component.
    private Provider<Cicerone<HostRouter>> provideCiceroneProvider;
    // Source of every value this component does not build itself. It is set once in the
    // constructor and never replaced.
    private final MessagesTabFeature.Dependencies dependencies;

    // Private, so the component can only be built through factory(). initialize must run here,
    // before any getter, because the coordinator getters and getCicerone dereference
    // provideCiceroneProvider.
    private DaggerMessagesTabFeature_Component(
            MessagesTabFeatureCoordinatorModule messagesTabFeatureCoordinatorModuleParam,
            MessagesTabFeature.Dependencies dependenciesParam) {
        this.dependencies = dependenciesParam;
        this.messagesTabFeatureCoordinatorModule = messagesTabFeatureCoordinatorModuleParam;
        initialize(messagesTabFeatureCoordinatorModuleParam, dependenciesParam);
    }

    // Entry point for building the component. The returned Factory holds no state and can be
    // reused for several components.
    public static MessagesTabFeature.Component.Factory factory() {
        return new Factory();
    }

    private static final class Factory implements MessagesTabFeature.Component.Factory {
        private Factory() {
        }

        @Override
        public MessagesTabFeature.Component create(MessagesTabFeature.Dependencies dependencies) {
            // Rejects a null dependencies object up front with a NullPointerException. Each call
            // builds a new component with its own module, and so its own cached Cicerone, which
            // means two components created here do not share navigation state.
            Preconditions.checkNotNull(dependencies);
            return new DaggerMessagesTabFeature_Component(new MessagesTabFeatureCoordinatorModule(), dependencies);
        }
    }

    // Sets up the only cached binding, the Cicerone, from the coordinator module. Every other
    // getter resolves its value again on each call.
    @SuppressWarnings("unchecked")
    private void initialize(
            MessagesTabFeatureCoordinatorModule messagesTabFeatureCoordinatorModuleParam,
            MessagesTabFeature.Dependencies dependenciesParam) {
        this.provideCiceroneProvider =
                DoubleCheck.provider(HostModule_ProvideCiceroneFactory.create(messagesTabFeatureCoordinatorModuleParam));
    }

    // This getter and the forwarding getters after it look the value up on dependencies at every
    // call and keep no copy. checkNotNullFromComponent throws a NullPointerException when
    // dependencies returns null.
    @Override
    public CoreChatInteractor getCoreChatInteractor() {
        return Preconditions.checkNotNullFromComponent(dependencies.getCoreChatInteractor());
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

    // Forwards to the identically named method on dependencies. The name has to match the declared
    // component method exactly for the override to hold, so renaming either side breaks it.
    @Override
    public ObservableValue<AddCreditCard3dsResult> getAddCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue(
            ) {
        return Preconditions.checkNotNullFromComponent(dependencies.getAddCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue());
    }

    @Override
    public ChatErrorHandler getChatErrorHandler() {
        return Preconditions.checkNotNullFromComponent(dependencies.getChatErrorHandler());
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

    // Unlike the forwarding getters, this asks the module for a coordinator on each call and
    // passes it the shared Cicerone. Every coordinator handed out by this component therefore
    // works through the same HostRouter holder. The static factory method throws a
    // NullPointerException if the module returns null.
    @Override
    public FeatureCoordinator<ChatConversationsFeature.Action> getChatConversationsFeatureCoordinator() {
        return MessagesTabFeatureCoordinatorModule_ProvideChatConversationsFeatureCoordinatorFactory.provideChatConversationsFeatureCoordinator(messagesTabFeatureCoordinatorModule, provideCiceroneProvider.get());
    }

    // Same path as the chat conversations coordinator, but for guest-mode actions, using the same
    // cached Cicerone.
    @Override
    public FeatureCoordinator<GuestModeFeature.Action> getGuestModeCoordinator() {
        return MessagesTabFeatureCoordinatorModule_ProvideGuestModeFeatureCoordinatorFactory.provideGuestModeFeatureCoordinator(messagesTabFeatureCoordinatorModule, provideCiceroneProvider.get());
    }

    // Same path again, for force-update actions, with the same cached Cicerone as the other two
    // coordinators.
    @Override
    public FeatureCoordinator<ForceUpdateFeature.Action> getForceUpdateCoordinator() {
        return MessagesTabFeatureCoordinatorModule_ProvideForceUpdateFeatureCoordinatorFactory.provideForceUpdateFeatureCoordinator(messagesTabFeatureCoordinatorModule, provideCiceroneProvider.get());
    }

    // Returns the cached instance. If no coordinator getter has run yet, this call is the one that
    // creates it.
    @Override
    public Cicerone<HostRouter> getCicerone() {
        return provideCiceroneProvider.get();
    }

    // Fills eight fields of the fragment by calling the static setters of
    // MessagesFlowFragment_MembersInjector directly, without building an injector object. Those
    // fields stay unset until this method runs.
    @Override
    public void inject(MessagesFlowFragment messagesFlowFragment) {
        injectMessagesFlowFragment(messagesFlowFragment);
    }

    // Builds a new MessagesPresenter on every call from four values taken from dependencies. A
    // caller that needs the same presenter across calls has to keep the first one.
    @Override
    public MessagesPresenter getPresenter() {
        return new MessagesPresenter(Preconditions.checkNotNullFromComponent(dependencies.getAppSessionInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getAppUpdateInfoWrapper()), Preconditions.checkNotNullFromComponent(dependencies.getAppInfo()), Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()));
    }

    // Each setter writes a separate field, so the order of the calls does not change the result.
    // Every lookup is checked, though, so a null from dependencies stops injection partway with
    // the earlier fields already set.
    private MessagesFlowFragment injectMessagesFlowFragment(MessagesFlowFragment instance) {
        MessagesFlowFragment_MembersInjector.injectSessionInteractor(instance, Preconditions.checkNotNullFromComponent(dependencies.getSessionInteractor()));
        MessagesFlowFragment_MembersInjector.injectAppUpdaterInteractor(instance, Preconditions.checkNotNullFromComponent(dependencies.getAppUpdaterInteractor()));
        MessagesFlowFragment_MembersInjector.injectShoppingCartInteractor(instance, Preconditions.checkNotNullFromComponent(dependencies.getShoppingCartInteractor()));
        MessagesFlowFragment_MembersInjector.injectLocaleManager(instance, Preconditions.checkNotNullFromComponent(dependencies.getLocaleManager()));
        MessagesFlowFragment_MembersInjector.injectUiLocalizator(instance, Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator()));
        MessagesFlowFragment_MembersInjector.injectAppUpdateInfoWrapper(instance, Preconditions.checkNotNullFromComponent(dependencies.getAppUpdateInfoWrapper()));
        // This coordinator is taken from dependencies and is typed for MessagesTabFeature actions.
        // It is not one of the coordinators the module builds with this component's cached
        // Cicerone.
        MessagesFlowFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getMessagesTabFeatureCoordinator()));
        MessagesFlowFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()));
        return instance;
    }
}
