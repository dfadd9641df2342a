/*
 * Builds the chat-share feature's Dagger component, which gives its consumers the services the
 * feature needs and injects the share flow fragment. Most getters forward to the supplied
 * Dependencies and null-check the result. The one object this component owns is a Cicerone holding
 * a HostRouter. It is created lazily, once per component, and shared by every feature coordinator
 * built here. Callers obtain an instance only through factory().create(dependencies), which also
 * creates a fresh coordinator module for each component.
 */
package com.ixbevex.chatshare;

import com.ixbevex.chat.model.interactor.ChatInteractor;
import com.ixbevex.chatshare.ui.ChatShareFlowFragment;
import com.ixbevex.chatshare.ui.ChatShareFlowFragment_MembersInjector;
import com.ixbevex.chatupdate.ForceUpdateFeature;
import com.ixbevex.contactlist.AllowContactFeature;
import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.core.model.data.service.PayNowService;
import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.core.model.interactor.appupdate.AppUpdateInteractor;
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor;
import com.ixbevex.core.model.interactor.catalog.CatalogInteractor;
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
import com.ixbevex.core.model.utils.FileHelper;
import com.ixbevex.core.model.utils.PhoneFormatter;
import com.ixbevex.core.model.utils.SchedulerProvider;
import com.ixbevex.core.utils.PaymentDeeplinkHelper;
import com.ixbevex.coreentity.entity.appinfo.AppInfo;
import com.ixbevex.coreentity.entity.payment.AddCreditCard3dsResult;
import com.ixbevex.coreui.di.HostModule_ProvideCiceroneFactory;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.coreui.ui.UiLocalizator;
import com.ixbevex.featuretoggles.FeatureTogglesManager;
import com.ixbevex.guestmode.GuestModeFeature;
import com.ixbevex.permissiondenied.PermissionDeniedFeature;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerChatShareFeature_Component extends ChatShareFeature.Component {
  // Passed to every coordinator provide method and used to build the Cicerone provider, so all of
  // them read the same module instance.
  private final ChatShareFeatureCoordinatorModule chatShareFeatureCoordinatorModule;

  // The source of every service this component does not build itself. A getter that forwards here
  // throws if the matching Dependencies method returns null.
  private final ChatShareFeature.Dependencies dependencies;

  private final DaggerChatShareFeature_Component component = this;

  // Assigned once in initialize during construction. All coordinator getters and getCicerone
  // depend on it being non-null by the time they are called.
  private Provider<Cicerone<HostRouter>> provideCiceroneProvider;

  // Private, so the only path in is Factory.create. That path rejects a null Dependencies before
  // this constructor runs.
  private DaggerChatShareFeature_Component(
      ChatShareFeatureCoordinatorModule chatShareFeatureCoordinatorModule,
      ChatShareFeature.Dependencies dependencies) {
    this.dependencies = dependencies;
    this.chatShareFeatureCoordinatorModule = chatShareFeatureCoordinatorModule;
    // Runs after both fields are set. Any getter called afterwards therefore sees a ready Cicerone
    // provider.
    initialize(chatShareFeatureCoordinatorModule, dependencies);
  }

  // Returns a new stateless Factory on each call. Every component it creates is independent of the
  // others.
  public static ChatShareFeature.Component.Factory factory() {
    return new Factory();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final ChatShareFeatureCoordinatorModule chatShareFeatureCoordinatorModule,
      final ChatShareFeature.Dependencies dependenciesParam) {
    // DoubleCheck memoizes the factory. The first get() builds the Cicerone, and later calls
    // return that same instance, so navigation from every coordinator goes through one router.
    this.provideCiceroneProvider = DoubleCheck.provider(HostModule_ProvideCiceroneFactory.create(chatShareFeatureCoordinatorModule));
  }

  @Override
  public FaqInteractor getFaqInteractor() {
    // checkNotNullFromComponent turns a null from Dependencies into an immediate
    // NullPointerException here instead of a failure later at the point of use. All the forwarding
    // getters below follow the same pattern.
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
  public WalletSubscriptionCheckoutInteractor getWalletSubscriptionCheckoutInteractor(
      ) {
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
    // The long method name matches the one on Dependencies exactly. The value is forwarded
    // unchanged apart from the null check.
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
  public FeatureCoordinator<ChatShareListFeature.Action> getChatShareListFeatureCoordinator(
      ) {
    // The coordinator is not cached by this component. Each call goes back to the module's provide
    // method, but every result is built on the single shared Cicerone from
    // provideCiceroneProvider.
    return ChatShareFeatureCoordinatorModule_ProvideChatShareListFeatureCoordinatorFactory.provideChatShareListFeatureCoordinator(chatShareFeatureCoordinatorModule, provideCiceroneProvider.get());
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
  public CatalogInteractor getCatalogInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getCatalogInteractor());
  }

  @Override
  public AppUpdateInteractor getAppUpdateInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getAppUpdateInteractor());
  }

  @Override
  public AppInfo getAppInfo() {
    return Preconditions.checkNotNullFromComponent(dependencies.getAppInfo());
  }

  @Override
  public FileHelper getFileHelper() {
    return Preconditions.checkNotNullFromComponent(dependencies.getFileHelper());
  }

  @Override
  public PhoneFormatter getPhoneFormatter() {
    return Preconditions.checkNotNullFromComponent(dependencies.getPhoneFormatter());
  }

  @Override
  public FeatureCoordinator<AllowContactFeature.Action> getAllowContactCoordinator() {
    // Built the same way as the chat-share list coordinator: the module, plus the shared Cicerone.
    return ChatShareFeatureCoordinatorModule_ProvideAllowContactFeatureCoordinatorFactory.provideAllowContactFeatureCoordinator(chatShareFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public FeatureCoordinator<GuestModeFeature.Action> getGuestModeCoordinator() {
    // Built the same way as the chat-share list coordinator: the module, plus the shared Cicerone.
    return ChatShareFeatureCoordinatorModule_ProvideGuestModeFeatureCoordinatorFactory.provideGuestModeFeatureCoordinator(chatShareFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public FeatureCoordinator<PermissionDeniedFeature.Action> getPermissionDeniedCoordinator(
      ) {
    // Built the same way as the chat-share list coordinator: the module, plus the shared Cicerone.
    return ChatShareFeatureCoordinatorModule_ProvidePermissionDeniedFeatureCoordinatorFactory.providePermissionDeniedFeatureCoordinator(chatShareFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public FeatureCoordinator<ForceUpdateFeature.Action> getForceUpdateCoordinator() {
    // Built the same way as the chat-share list coordinator: the module, plus the shared Cicerone.
    return ChatShareFeatureCoordinatorModule_ProvideForceUpdateFeatureCoordinatorFactory.provideForceUpdateFeatureCoordinator(chatShareFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public Cicerone<HostRouter> getCicerone() {
    // Returns the memoized instance. The first caller, whether this method or any coordinator
    // getter, triggers its creation, and every later caller gets the same object.
    return provideCiceroneProvider.get();
  }

  @Override
  public void inject(ChatShareFlowFragment flowFragment) {
    // The injector's return value is ignored. The fragment passed in is modified in place.
    injectChatShareFlowFragment(flowFragment);
  }

  private ChatShareFlowFragment injectChatShareFlowFragment(ChatShareFlowFragment instance) {
    // The fragment's coordinator comes from Dependencies.getChatShareFeatureCoordinator and not
    // from the coordinator module. A null from Dependencies throws here before anything is
    // assigned to the fragment.
    ChatShareFlowFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getChatShareFeatureCoordinator()));
    return instance;
  }

  // The only way to construct the outer component. It takes just the Dependencies, because the
  // coordinator module has no external inputs and is created fresh each time.
  private static final class Factory implements ChatShareFeature.Component.Factory {
    @Override
    public ChatShareFeature.Component create(ChatShareFeature.Dependencies dependencies) {
      // Fails fast with a NullPointerException on a null argument. This guarantees the component's
      // dependencies field is never null.
      Preconditions.checkNotNull(dependencies);
      // A new module per component means coordinator providers never share module state across
      // components.
      return new DaggerChatShareFeature_Component(new ChatShareFeatureCoordinatorModule(), dependencies);
    }
  }
}
