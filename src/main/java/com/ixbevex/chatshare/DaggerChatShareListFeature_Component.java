/*
 * Builds the objects for the chat share list screen from a caller-supplied dependencies object and
 * the message to share. Factory.create checks both arguments for null and constructs the
 * component, whose constructor runs initialize to wire the pay-now providers before any getter is
 * called. Most getters forward straight to the dependencies object and throw if it returns null.
 * PayNowInteractor, PayNowManager, the pay-now screen and the Cicerone are instead created lazily
 * once and then shared for the lifetime of this component. getPresenter and inject combine these
 * pieces for ChatSharePresenter and ChatShareFragment.
 */
package com.ixbevex.chatshare;

import app.route.AppScreen;
import com.ixbevex.chatshare.entity.SharedMessage;
import com.ixbevex.chatshare.presentation.chatshare.ChatSharePresenter;
import com.ixbevex.chatshare.ui.chatshare.ChatShareFragment;
import com.ixbevex.chatshare.ui.chatshare.ChatShareFragment_MembersInjector;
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

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerChatShareListFeature_Component extends ChatShareListFeature.Component {
  // Source of every externally supplied object; the pass-through getters ask it again on each call
  // rather than keeping the result.
  private final ChatShareListFeature.Dependencies dependencies;

  private final ChatShareListFeatureCoordinatorModule chatShareListFeatureCoordinatorModule;

  // The message given to the factory, passed unchanged into each ChatSharePresenter that
  // getPresenter builds.
  private final SharedMessage shareMessage;

  private final DaggerChatShareListFeature_Component component = this;

  // Uncached provider that reads the service from dependencies on each get(); in this class it
  // feeds only the pay-now interactor factory, which is itself cached.
  private Provider<PayNowService> getPayNowServiceProvider;

  private Provider<PayNowInteractor> providePayInteractorProvider;

  private Provider<AppScreen> providePayNowScreenProvider;

  // Built from the cached interactor and the cached pay-now screen, so the manager and
  // getPayNowInteractor share one PayNowInteractor within this component.
  private Provider<PayNowManager> providePayNowManagerProvider;

  // Shared by getCicerone and getPayNowFeatureCoordinator, so both see the same Cicerone instance.
  private Provider<Cicerone<HostRouter>> provideCiceroneProvider;

  private DaggerChatShareListFeature_Component(ChatShareListFeature.Module module,
      PayNowModule payNowModule, ChatShareListFeatureCoordinatorModule chatShareListFeatureCoordinatorModule,
      ChatShareListFeature.Dependencies dependenciesParam, SharedMessage messageParam) {
    this.dependencies = dependenciesParam;
    this.chatShareListFeatureCoordinatorModule = chatShareListFeatureCoordinatorModule;
    this.shareMessage = messageParam;
    // initialize runs inside the constructor, so every provider field is non-null before the
    // factory hands the component to a caller.
    initialize(module, payNowModule, chatShareListFeatureCoordinatorModule, dependenciesParam, messageParam);

  }

  // Entry point for callers; each create call on the returned factory yields an independent
  // component with its own caches.
  public static ChatShareListFeature.Component.Factory factory() {
    return new Factory();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ChatShareListFeature.Module module,
      final PayNowModule payNowModule,
      final ChatShareListFeatureCoordinatorModule chatShareListFeatureCoordinatorModule,
      final ChatShareListFeature.Dependencies dependenciesParam, final SharedMessage messageParam) {
    // Order matters: each factory below captures the provider objects it is given when created, so
    // the interactor and screen providers must be assigned before the manager factory is built, or
    // it would hold null.
    this.getPayNowServiceProvider = new PayNowServiceProvider(dependenciesParam);
    // DoubleCheck makes the first get() create the PayNowInteractor and every later call return
    // that same instance, with locking for concurrent first access.
    this.providePayInteractorProvider = DoubleCheck.provider(PayNowModule_ProvidePayInteractorFactory.create(payNowModule, getPayNowServiceProvider));
    // The pay-now screen comes from the feature Module instance rather than from dependencies, and
    // is cached the same way.
    this.providePayNowScreenProvider = DoubleCheck.provider(ChatShareListFeature_Module_ProvidePayNowScreenFactory.create(module));
    this.providePayNowManagerProvider = DoubleCheck.provider(PayNowModule_ProvidePayNowManagerFactory.create(payNowModule, providePayInteractorProvider, providePayNowScreenProvider));
    // The Cicerone is produced by the coordinator module passed in, not read from dependencies.
    this.provideCiceroneProvider = DoubleCheck.provider(HostModule_ProvideCiceroneFactory.create(chatShareListFeatureCoordinatorModule));
  }

  @Override
  public FaqInteractor getFaqInteractor() {
    // Pattern for the pass-through getters below: the value is fetched from dependencies on each
    // call, and checkNotNullFromComponent throws NullPointerException if dependencies returns null
    // instead of handing null to the caller.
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
    // Returns the cached interactor, so repeated calls give the same object.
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
  public PayNowManager getPayNowManager() {
    return providePayNowManagerProvider.get();
  }

  @Override
  public ResourceManager getResourceManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getResourceManager());
  }

  @Override
  public PayNowService getPayNowService() {
    // Unlike getPayNowInteractor, this hands back whatever dependencies returns at the time of the
    // call, with no caching.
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
    // The coordinator is not cached by this component; each call asks the module again, always
    // passing the one cached Cicerone.
    return ChatShareListFeatureCoordinatorModule_ProvidePayNowFeatureCoordinatorFactory.providePayNowFeatureCoordinator(chatShareListFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public Cicerone<HostRouter> getCicerone() {
    return provideCiceroneProvider.get();
  }

  @Override
  public void inject(ChatShareFragment fragment) {
    // Fills only the fields set in injectChatShareFragment; the presenter does not reach the
    // fragment through this method.
    injectChatShareFragment(fragment);
  }

  @Override
  public ChatSharePresenter getPresenter() {
    // Builds a new ChatSharePresenter on every call. All arguments except the cached PayNowManager
    // and the stored message are read fresh from dependencies, and a null among them throws before
    // the presenter exists. The coordinator passed here is the one from dependencies, not the
    // result of getPayNowFeatureCoordinator.
    return new ChatSharePresenter(Preconditions.checkNotNullFromComponent(dependencies.getContactInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getChatInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getCatalogInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getSessionInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getAppUpdateInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getAppInfo()), Preconditions.checkNotNullFromComponent(dependencies.getLocaleManager()), Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()), Preconditions.checkNotNullFromComponent(dependencies.getNotificationManager()), Preconditions.checkNotNullFromComponent(dependencies.getResourceManager()), providePayNowManagerProvider.get(), Preconditions.checkNotNullFromComponent(dependencies.getPayNowService()), Preconditions.checkNotNullFromComponent(dependencies.getChatShareListFeatureCoordinator()), shareMessage, Preconditions.checkNotNullFromComponent(dependencies.getFileHelper()));
  }

  // Sets three fields through the fragment's members injector, each read from dependencies; a null
  // throws midway and leaves earlier fields already set.
  private ChatShareFragment injectChatShareFragment(ChatShareFragment instance) {
    ChatShareFragment_MembersInjector.injectUiLocalizator(instance, Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator()));
    ChatShareFragment_MembersInjector.injectPhoneFormatter(instance, Preconditions.checkNotNullFromComponent(dependencies.getPhoneFormatter()));
    // This coordinator is the same dependencies object that getPresenter hands to the presenter.
    ChatShareFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getChatShareListFeatureCoordinator()));
    return instance;
  }

  // Creates fresh module instances for each component, so two components never share cached
  // instances.
  private static final class Factory implements ChatShareListFeature.Component.Factory {
    @Override
    public ChatShareListFeature.Component create(SharedMessage message,
        ChatShareListFeature.Dependencies dependencies) {
      // Both arguments are required; a null throws NullPointerException here, before any wiring
      // happens.
      Preconditions.checkNotNull(message);
      Preconditions.checkNotNull(dependencies);
      return new DaggerChatShareListFeature_Component(new ChatShareListFeature.Module(), new PayNowModule(), new ChatShareListFeatureCoordinatorModule(), dependencies, message);
    }
  }

  // Adapts the dependencies getter to the Provider interface expected by the pay-now interactor
  // factory.
  private static final class PayNowServiceProvider implements Provider<PayNowService> {
    private final ChatShareListFeature.Dependencies dependencies;

    PayNowServiceProvider(ChatShareListFeature.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public PayNowService get() {
      // Checked on each get(), so a null service surfaces when the cached interactor is first
      // built.
      return Preconditions.checkNotNullFromComponent(dependencies.getPayNowService());
    }
  }
}
