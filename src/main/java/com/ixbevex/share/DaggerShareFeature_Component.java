/*
 * Wires the share feature's dependency component. Almost every getter forwards to the externally
 * supplied Dependencies object and fails fast if that object returns null. Only the Cicerone
 * navigation holder is created inside the component: it is memoized through DoubleCheck, so every
 * caller within one component shares a single instance. The chat share coordinator is rebuilt on
 * each request around that shared Cicerone. The two fragment inject methods set only their
 * coordinator field, which they take from the dependencies rather than building it here.
 * Components are obtained only through factory(), which supplies a fresh coordinator module and
 * the caller's dependencies.
 */
package com.ixbevex.share;

import com.ixbevex.chat.model.interactor.ChatInteractor;
import com.ixbevex.chatshare.ChatShareFeature;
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
import com.ixbevex.share.ui.ShareFlowFragment;
import com.ixbevex.share.ui.ShareFlowFragment_MembersInjector;
import com.ixbevex.share.ui.UnsupportedFileTypeDialogFragment;
import com.ixbevex.share.ui.UnsupportedFileTypeDialogFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class DaggerShareFeature_Component extends ShareFeature.Component {
  /**
   * Source of every externally owned object; this component does not cache any of them, so each
   * getter call asks the dependencies again.
   */
  private final ShareFeature.Dependencies dependencies;

  /**
   * Kept so getChatShareFeatureCoordinator can call the module's provider method directly; the
   * same instance also serves as the module argument for the Cicerone factory.
   */
  private final ShareFeatureCoordinatorModule shareFeatureCoordinatorModule;

  private final DaggerShareFeature_Component component = this;

  /**
   * Assigned in initialize and never reassigned; getters that read it rely on the constructor
   * having already run initialize.
   */
  private Provider<Cicerone<HostRouter>> provideCiceroneProvider;

  private DaggerShareFeature_Component(ShareFeatureCoordinatorModule shareFeatureCoordinatorModuleParam,
      ShareFeature.Dependencies dependenciesParam) {
    this.dependencies = dependenciesParam;
    this.shareFeatureCoordinatorModule = shareFeatureCoordinatorModuleParam;
    // Must come after both fields are assigned. Any later getter that uses provideCiceroneProvider
    // would throw a NullPointerException if initialize were skipped.
    initialize(shareFeatureCoordinatorModuleParam, dependenciesParam);

  }

  public static ShareFeature.Component.Factory factory() {
    return new Factory();
  }

  private void initialize(final ShareFeatureCoordinatorModule shareFeatureCoordinatorModuleParam,
      final ShareFeature.Dependencies dependenciesParam) {
    // DoubleCheck makes the first get() build the Cicerone and return that same object afterwards,
    // thread-safely, so navigation state is shared across the whole component.
    this.provideCiceroneProvider = DoubleCheck.provider(HostModule_ProvideCiceroneFactory.create(shareFeatureCoordinatorModuleParam));

  }

  /**
   * Each forwarding getter wraps the dependency call in checkNotNullFromComponent, which throws a
   * NullPointerException with a descriptive message when the dependencies return null, rather than
   * handing null to callers.
   */
  @Override
  public AppUpdateInteractor getAppUpdateInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getAppUpdateInteractor());
  }

  @Override
  public CatalogInteractor getCatalogInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getCatalogInteractor());
  }

  @Override
  public ChatInteractor getChatInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getChatInteractor());
  }

  @Override
  public ContactInteractor getContactInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getContactInteractor());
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

  /**
   * Forwards the shared observable holder of card 3DS results unchanged; the doubled name comes
   * from the Dependencies interface and must match it exactly.
   */
  @Override
  public ObservableValue<AddCreditCard3dsResult> getAddCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue(
      ) {
    return Preconditions.checkNotNullFromComponent(dependencies.getAddCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue());
  }

  @Override
  public AppInfo getAppInfo() {
    return Preconditions.checkNotNullFromComponent(dependencies.getAppInfo());
  }

  @Override
  public ErrorHandler getErrorHandler() {
    return Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler());
  }

  @Override
  public FileHelper getFileHelper() {
    return Preconditions.checkNotNullFromComponent(dependencies.getFileHelper());
  }

  @Override
  public PaymentDeeplinkHelper getPaymentDeeplinkHelper() {
    return Preconditions.checkNotNullFromComponent(dependencies.getPaymentDeeplinkHelper());
  }

  @Override
  public PhoneFormatter getPhoneFormatter() {
    return Preconditions.checkNotNullFromComponent(dependencies.getPhoneFormatter());
  }

  @Override
  public SchedulerProvider getSchedulerProvider() {
    return Preconditions.checkNotNullFromComponent(dependencies.getSchedulerProvider());
  }

  @Override
  public UiLocalizator getUiLocalizator() {
    return Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator());
  }

  /**
   * Builds a new coordinator on every call, but each one wraps the same memoized Cicerone, so all
   * of them drive the same router.
   */
  @Override
  public FeatureCoordinator<ChatShareFeature.Action> getChatShareFeatureCoordinator(
      ) {
    return ShareFeatureCoordinatorModule_ProvideChatShareFeatureCoordinatorFactory.provideChatShareFeatureCoordinator(shareFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  /**
   * Returns the single memoized Cicerone; repeated calls give the identical object.
   */
  @Override
  public Cicerone<HostRouter> getCicerone() {
    return provideCiceroneProvider.get();
  }

  @Override
  public void inject(ShareFlowFragment fragment) {
    injectShareFlowFragment(fragment);
  }

  @Override
  public void inject(UnsupportedFileTypeDialogFragment fragment) {
    injectUnsupportedFileTypeDialogFragment(fragment);
  }

  /**
   * Only the coordinator field is set, taken from dependencies.getShareFeatureCoordinator(); a
   * null from that call throws before anything is assigned.
   */
  private ShareFlowFragment injectShareFlowFragment(ShareFlowFragment instance) {
    ShareFlowFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getShareFeatureCoordinator()));
    return instance;
  }

  /**
   * Same pattern as the share flow fragment: one coordinator field, null-checked, taken from the
   * dependencies rather than from this component's Cicerone.
   */
  private UnsupportedFileTypeDialogFragment injectUnsupportedFileTypeDialogFragment(
      UnsupportedFileTypeDialogFragment instance) {
    UnsupportedFileTypeDialogFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getShareFeatureCoordinator()));
    return instance;
  }

  /**
   * The only way to build the component. It rejects null dependencies up front and creates a new
   * coordinator module per component, so separate components never share a module or a Cicerone.
   */
  private static final class Factory implements ShareFeature.Component.Factory {
    @Override
    public ShareFeature.Component create(ShareFeature.Dependencies dependencies) {
      Preconditions.checkNotNull(dependencies);
      return new DaggerShareFeature_Component(new ShareFeatureCoordinatorModule(), dependencies);
    }
  }
}
