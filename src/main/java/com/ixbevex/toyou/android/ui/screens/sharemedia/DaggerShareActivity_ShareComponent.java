/*
 * Gives the share screen its dependencies. Almost every getter forwards to the AppComponent passed
 * in at creation. The share feature coordinator is the one exception: it is held here and handed
 * back as is. Each forwarded value goes through Preconditions.checkNotNullFromComponent, so a null
 * from the AppComponent fails at that getter instead of later in the screen. Nothing is cached, so
 * every getter call asks the AppComponent again. The object is built through
 * factory().create(...), and inject(activity) then fills the activity's fields through
 * ShareActivity_MembersInjector's static setters.
 */
package com.ixbevex.toyou.android.ui.screens.sharemedia;

import com.ixbevex.chat.model.interactor.ChatInteractor;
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
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.coreui.ui.UiLocalizator;
import com.ixbevex.featuretoggles.FeatureTogglesManager;
import com.ixbevex.share.ShareFeature;
import com.ixbevex.toyou.android.di.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerShareActivity_ShareComponent extends ShareActivity.ShareComponent {
  private final AppComponent appComponent;

  private final DaggerShareActivity_ShareComponent shareComponent = this;

  /**
   * The only dependency not taken from the AppComponent. It is supplied once per component and
   * outlives no component, since each create call stores its own.
   */
  private final FeatureCoordinator<ShareFeature.Action> shareCoordinator;

  /**
   * Private, so the only way in is Factory.create, which has already rejected null for both
   * arguments.
   */
  private DaggerShareActivity_ShareComponent(AppComponent appComponentParam,
      FeatureCoordinator<ShareFeature.Action> shareFeatureCoordinatorParam) {
    this.appComponent = appComponentParam;
    this.shareCoordinator = shareFeatureCoordinatorParam;
  }

  /**
   * Hands back a new stateless Factory on each call; the caller then invokes create with the
   * AppComponent and the share coordinator.
   */
  public static ShareActivity.ShareComponent.Factory factory() {
    return new Factory();
  }

  @Override
  public AppUpdateInteractor getAppUpdateInteractor() {
    // checkNotNullFromComponent throws a NullPointerException if the AppComponent returns null,
    // and otherwise returns the same reference; every forwarding getter below follows this
    // pattern.
    return Preconditions.checkNotNullFromComponent(appComponent.getAppUpdateInteractor());
  }

  @Override
  public CatalogInteractor getCatalogInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getCatalogInteractor());
  }

  @Override
  public ChatInteractor getChatInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getChatInteractor());
  }

  @Override
  public ContactInteractor getContactInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getContactInteractor());
  }

  @Override
  public FaqInteractor getFaqInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getFaqInteractor());
  }

  @Override
  public MobileSettingsInteractor getMobileSettingsInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getMobileSettingsInteractor());
  }

  @Override
  public OrderInteractor getOrderInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getOrderInteractor());
  }

  @Override
  public PaymentInteractor getPaymentInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getPaymentInteractor());
  }

  @Override
  public SessionInteractor getSessionInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getSessionInteractor());
  }

  @Override
  public ShoppingCartInteractor getShoppingCartInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getShoppingCartInteractor());
  }

  @Override
  public TabbyInteractor getTabbyInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getTabbyInteractor());
  }

  @Override
  public WalletInteractor getWalletInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getWalletInteractor());
  }

  @Override
  public WalletSubscriptionCheckoutInteractor getWalletSubscriptionCheckoutInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getWalletSubscriptionCheckoutInteractor());
  }

  @Override
  public WalletSubscriptionInteractor getWalletSubscriptionInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getWalletSubscriptionInteractor());
  }

  @Override
  public WalletSubscriptionPaymentInteractor getWalletSubscriptionPaymentInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getWalletSubscriptionPaymentInteractor());
  }

  @Override
  public WalletSubscriptionPaymentStatusInteractor getWalletSubscriptionPaymentStatusInteractor(
      ) {
    return Preconditions.checkNotNullFromComponent(appComponent.getWalletSubscriptionPaymentStatusInteractor());
  }

  @Override
  public WalletTopUpInteractor getWalletTopUpInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getWalletTopUpInteractor());
  }

  @Override
  public FeatureTogglesManager getFeatureTogglesManager() {
    return Preconditions.checkNotNullFromComponent(appComponent.getFeatureTogglesManager());
  }

  @Override
  public LocaleManager getLocaleManager() {
    return Preconditions.checkNotNullFromComponent(appComponent.getLocaleManager());
  }

  @Override
  public NotificationManager getNotificationManager() {
    return Preconditions.checkNotNullFromComponent(appComponent.getNotificationManager());
  }

  @Override
  public ResourceManager getResourceManager() {
    return Preconditions.checkNotNullFromComponent(appComponent.getResourceManager());
  }

  @Override
  public PayNowService getPayNowService() {
    return Preconditions.checkNotNullFromComponent(appComponent.getPayNowService());
  }

  /**
   * The long method name on this side maps to getAddCheckoutCard3dsResultObservableValue on the
   * AppComponent. Any rename must keep the two ends paired, because only the type links them.
   */
  @Override
  public ObservableValue<AddCreditCard3dsResult> getAddCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue(
      ) {
    return Preconditions.checkNotNullFromComponent(appComponent.getAddCheckoutCard3dsResultObservableValue());
  }

  @Override
  public AppInfo getAppInfo() {
    return Preconditions.checkNotNullFromComponent(appComponent.getAppInfo());
  }

  @Override
  public ErrorHandler getErrorHandler() {
    return Preconditions.checkNotNullFromComponent(appComponent.getErrorHandler());
  }

  @Override
  public FileHelper getFileHelper() {
    return Preconditions.checkNotNullFromComponent(appComponent.getFileHelper());
  }

  @Override
  public PaymentDeeplinkHelper getPaymentDeeplinkHelper() {
    return Preconditions.checkNotNullFromComponent(appComponent.getPaymentDeeplinkHelper());
  }

  @Override
  public PhoneFormatter getPhoneFormatter() {
    return Preconditions.checkNotNullFromComponent(appComponent.getPhoneFormatter());
  }

  @Override
  public SchedulerProvider getSchedulerProvider() {
    return Preconditions.checkNotNullFromComponent(appComponent.getSchedulerProvider());
  }

  @Override
  public UiLocalizator getUiLocalizator() {
    return Preconditions.checkNotNullFromComponent(appComponent.getUiLocalizator());
  }

  @Override
  public FeatureCoordinator<ShareFeature.Action> getShareFeatureCoordinator() {
    // Returned without a null check, because Factory.create already verified it and the field is
    // final.
    return shareCoordinator;
  }

  @Override
  public void inject(ShareActivity activity) {
    // The injected instance that the helper returns is discarded; the activity is changed in
    // place.
    injectShareActivity(activity);
  }

  /**
   * Assigns the keyboard relay first and the file helper second. Each value is fetched from the
   * AppComponent right before it is set. If getFileHelper returns null, checkNotNullFromComponent
   * throws after the relay is already assigned, which leaves the activity half injected.
   */
  private ShareActivity injectShareActivity(ShareActivity instance) {
    ShareActivity_MembersInjector.injectKeyboardStatusRelay(instance, Preconditions.checkNotNullFromComponent(appComponent.getKeyboardStatusRelay()));
    // Reads the AppComponent directly rather than going through getFileHelper(); the null check
    // and the result are the same.
    ShareActivity_MembersInjector.injectFileHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.getFileHelper()));
    return instance;
  }

  /**
   * Holds no state, so each factory() call can create a fresh one without any difference in
   * behaviour.
   */
  private static final class Factory implements ShareActivity.ShareComponent.Factory {
    @Override
    public ShareActivity.ShareComponent create(AppComponent appComponent,
        FeatureCoordinator<ShareFeature.Action> shareFeatureCoordinator) {
      // Both arguments are checked before construction, so a component that holds a null
      // AppComponent or a null coordinator cannot exist.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(shareFeatureCoordinator);
      return new DaggerShareActivity_ShareComponent(appComponent, shareFeatureCoordinator);
    }
  }
}
