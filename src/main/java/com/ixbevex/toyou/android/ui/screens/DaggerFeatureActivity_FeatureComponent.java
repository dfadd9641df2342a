/*
 * Implements FeatureActivity.FeatureComponent on top of an AppComponent. Nearly every getter
 * forwards to the matching AppComponent method and rejects a null result, while the five feature
 * coordinators are fixed when the component is built and returned as stored. The only way to get
 * an instance is factory(), whose Factory null-checks its six arguments and pairs them with a
 * fresh FeatureActivity.FeatureModule. That module is used only to derive the device Locale, which
 * getLocale recomputes on every call through
 * FeatureActivity_FeatureModule_ProvideDeviceLocaleFactory. inject fills a FeatureActivity's
 * fields from the same AppComponent, so the activity and anything resolved through this component
 * draw on one parent graph.
 */
package com.ixbevex.toyou.android.ui.screens;

import com.ixbevex.addresspicker.ChangeDeliveryLocationFeature;
import com.ixbevex.chat.ChatCreateConversationFeature;
import com.ixbevex.chat.coreui.presentation.ChatErrorHandler;
import com.ixbevex.chat.model.interactor.ChatInteractor;
import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.core.model.data.phone.ChangePhoneInteractor;
import com.ixbevex.core.model.data.service.PayNowService;
import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor;
import com.ixbevex.core.model.interactor.catalog.CatalogInteractor;
import com.ixbevex.core.model.interactor.contact.ContactInteractor;
import com.ixbevex.core.model.interactor.delivery.DeliveryDistanceInteractor;
import com.ixbevex.core.model.interactor.delivery.DeliveryInteractor;
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;
import com.ixbevex.core.model.interactor.emailverification.EmailVerificationInteractor;
import com.ixbevex.core.model.interactor.environment.CountryEnvironmentInteractor;
import com.ixbevex.core.model.interactor.faq.FaqInteractor;
import com.ixbevex.core.model.interactor.favorite.FavoritesInteractor;
import com.ixbevex.core.model.interactor.geo.GeoInteractor;
import com.ixbevex.core.model.interactor.location.LocationInteractor;
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor;
import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import com.ixbevex.core.model.interactor.payment.PaymentInteractor;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import com.ixbevex.core.model.interactor.tabby.TabbyInteractor;
import com.ixbevex.core.model.interactor.user.UserInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionCheckoutInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionPaymentInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionPaymentStatusInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletTopUpInteractor;
import com.ixbevex.core.model.utils.LocationAllowedHelper;
import com.ixbevex.core.model.utils.LocationHelper;
import com.ixbevex.core.model.utils.PhoneFormatter;
import com.ixbevex.core.model.utils.SchedulerProvider;
import com.ixbevex.core.utils.EmailValidator;
import com.ixbevex.core.utils.PaymentDeeplinkHelper;
import com.ixbevex.coreentity.entity.appinfo.AppEnvironment;
import com.ixbevex.coreentity.entity.payment.AddCreditCard3dsResult;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.coreui.ui.UiLocalizator;
import com.ixbevex.coreui.utils.KeyboardStatusRelay;
import com.ixbevex.coreui.utils.NoCashPaymentAlertManager;
import com.ixbevex.coreui.utils.SmsRetrieverActivityLauncherManager;
import com.ixbevex.delivery.DeliveryFeature;
import com.ixbevex.featuretoggles.FeatureTogglesManager;
import com.ixbevex.more.ui.changeemail.ChangeEmailFeature;
import com.ixbevex.more.ui.changephoneflow.ChangePhoneFeature;
import com.ixbevex.toyou.android.di.AppComponent;

import dagger.internal.Preconditions;

import java.util.Locale;

public final class DaggerFeatureActivity_FeatureComponent implements FeatureActivity.FeatureComponent {
  /**
   * Made once per component by Factory.create and read only by getLocale, so it holds no state
   * that other getters depend on.
   */
  private final FeatureActivity.FeatureModule featureModule;

  /**
   * Parent graph that supplies every dependency here except the coordinators and the Locale;
   * Factory.create guarantees it is non-null before it is stored.
   */
  private final AppComponent appComponent;

  private final DaggerFeatureActivity_FeatureComponent featureComponent = this;

  /**
   * The five coordinator fields come from the caller at creation, are null-checked there, and are
   * handed out unchanged, so repeated calls to a coordinator getter on one component return the
   * same object.
   */
  private final FeatureCoordinator<DeliveryFeature.Action> deliveryCoordinator;

  private final FeatureCoordinator<ChatCreateConversationFeature.Action> createConversationCoordinator;

  private final FeatureCoordinator<ChangeDeliveryLocationFeature.Action> changeDeliveryLocationCoordinator;

  private final FeatureCoordinator<ChangePhoneFeature.Action> changePhoneCoordinator;

  private final FeatureCoordinator<ChangeEmailFeature.Action> changeEmailCoordinator;

  /**
   * Private so that construction goes through Factory.create, which performs the null checks this
   * constructor omits; it only stores references and does no work of its own.
   */
  private DaggerFeatureActivity_FeatureComponent(FeatureActivity.FeatureModule featureModuleParam,
      AppComponent appComponentParam, FeatureCoordinator<DeliveryFeature.Action> deliveryCoordinatorParam,
      FeatureCoordinator<ChatCreateConversationFeature.Action> createConversationCoordinatorParam,
      FeatureCoordinator<ChangeDeliveryLocationFeature.Action> changeDeliveryLocationCoordinatorParam,
      FeatureCoordinator<ChangePhoneFeature.Action> changePhoneCoordinatorParam,
      FeatureCoordinator<ChangeEmailFeature.Action> changeEmailCoordinatorParam) {
    this.appComponent = appComponentParam;
    this.featureModule = featureModuleParam;
    this.deliveryCoordinator = deliveryCoordinatorParam;
    this.createConversationCoordinator = createConversationCoordinatorParam;
    this.changeDeliveryLocationCoordinator = changeDeliveryLocationCoordinatorParam;
    this.changePhoneCoordinator = changePhoneCoordinatorParam;
    this.changeEmailCoordinator = changeEmailCoordinatorParam;
  }

  /**
   * Returns a new stateless Factory on each call; the caller then passes the AppComponent and the
   * five coordinators to create.
   */
  public static FeatureActivity.FeatureComponent.Factory factory() {
    return new Factory();
  }

  @Override
  public CatalogInteractor getCatalogInteractor() {
    // Like the other pass-through getters, this asks appComponent on every call and keeps no copy;
    // checkNotNullFromComponent throws NullPointerException if the parent returns null and
    // otherwise returns that same reference.
    return Preconditions.checkNotNullFromComponent(appComponent.getCatalogInteractor());
  }

  @Override
  public ContactInteractor getContactInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getContactInteractor());
  }

  @Override
  public DeliveryDistanceInteractor getDeliveryDistanceInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getDeliveryDistanceInteractor());
  }

  @Override
  public DeliveryInteractor getDeliveryInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getDeliveryInteractor());
  }

  @Override
  public DeliveryLocationsInteractor getDeliveryLocationsInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getDeliveryLocationsInteractor());
  }

  @Override
  public FaqInteractor getFaqInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getFaqInteractor());
  }

  @Override
  public FavoritesInteractor getFavoritesInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getFavoritesInteractor());
  }

  @Override
  public GeoInteractor getGeoInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getGeoInteractor());
  }

  @Override
  public LocationInteractor getLocationInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getLocationInteractor());
  }

  @Override
  public MobileSettingsInteractor getMobileSettingsInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getMobileSettingsInteractor());
  }

  @Override
  public WelleLorInteractor getWelleLorInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getWelleLorInteractor());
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
    // getLocale also fetches the LocaleManager from the parent on each call, so both see whatever
    // instance appComponent returns at call time.
    return Preconditions.checkNotNullFromComponent(appComponent.getLocaleManager());
  }

  @Override
  public NoCashPaymentAlertManager getNoCashPaymentAlertManager() {
    return Preconditions.checkNotNullFromComponent(appComponent.getNoCashPaymentAlertManager());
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

  @Override
  public ObservableValue<AddCreditCard3dsResult> getAddCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue(
      ) {
    // The interface method name differs from the parent's
    // getAddCheckoutCard3dsResultObservableValue; the value returned is exactly what that parent
    // method gives, after the null check.
    return Preconditions.checkNotNullFromComponent(appComponent.getAddCheckoutCard3dsResultObservableValue());
  }

  @Override
  public ErrorHandler getErrorHandler() {
    return Preconditions.checkNotNullFromComponent(appComponent.getErrorHandler());
  }

  @Override
  public KeyboardStatusRelay getKeyboardStatusRelay() {
    return Preconditions.checkNotNullFromComponent(appComponent.getKeyboardStatusRelay());
  }

  @Override
  public Locale getLocale() {
    // Unlike the pass-through getters, the Locale is derived here. The LocaleManager is fetched
    // and null-checked, then FeatureModule.provideDeviceLocale computes the Locale, and the static
    // helper rejects a null result. Nothing is cached, so each call repeats the whole derivation.
    return FeatureActivity_FeatureModule_ProvideDeviceLocaleFactory.provideDeviceLocale(featureModule, Preconditions.checkNotNullFromComponent(appComponent.getLocaleManager()));
  }

  @Override
  public LocationAllowedHelper getLocationAllowedHelper() {
    return Preconditions.checkNotNullFromComponent(appComponent.getLocationAllowedHelper());
  }

  @Override
  public LocationHelper getLocationHelper() {
    return Preconditions.checkNotNullFromComponent(appComponent.getLocationHelper());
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
  public FeatureCoordinator<DeliveryFeature.Action> getDeliveryFeatureCoordinator() {
    // Returns the coordinator passed to Factory.create rather than anything from appComponent; the
    // chat, delivery-location, phone and email coordinator getters below work the same way.
    return deliveryCoordinator;
  }

  @Override
  public ChatInteractor getChatInteractor() {
    // The same parent getter is also used by injectFeatureActivity, so the activity field and this
    // getter receive whatever appComponent returns at each moment.
    return Preconditions.checkNotNullFromComponent(appComponent.getChatInteractor());
  }

  @Override
  public UserInteractor getUserInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getUserInteractor());
  }

  @Override
  public ChatErrorHandler getChatErrorHandler() {
    return Preconditions.checkNotNullFromComponent(appComponent.getChatErrorHandler());
  }

  @Override
  public FeatureCoordinator<ChatCreateConversationFeature.Action> getChatCreateConversationFeatureCoordinator(
      ) {
    return createConversationCoordinator;
  }

  @Override
  public FeatureCoordinator<ChangeDeliveryLocationFeature.Action> getChangeDeliveryLocationFeatureCoordinator(
      ) {
    return changeDeliveryLocationCoordinator;
  }

  @Override
  public CountryEnvironmentInteractor getCountryEnvironmentInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getCountryEnvironmentInteractor());
  }

  @Override
  public AppEnvironment getAppEnvironment() {
    // The interface's getAppEnvironment is served by the parent's getEnvironment.
    return Preconditions.checkNotNullFromComponent(appComponent.getEnvironment());
  }

  @Override
  public FeatureCoordinator<ChangePhoneFeature.Action> getChangePhoneFeatureCoordinator() {
    return changePhoneCoordinator;
  }

  @Override
  public ChangePhoneInteractor getChangePhoneInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getChangePhoneInteractor());
  }

  @Override
  public SmsRetrieverActivityLauncherManager getSmsRetrieverActivityLauncherManager() {
    return Preconditions.checkNotNullFromComponent(appComponent.getSmsRetrieverActivityLauncherManager());
  }

  @Override
  public EmailVerificationInteractor getChangeEmailVerificationInteractor() {
    // The change-email accessor is served by the parent's general getEmailVerificationInteractor;
    // this component keeps no separate instance for the change-email flow.
    return Preconditions.checkNotNullFromComponent(appComponent.getEmailVerificationInteractor());
  }

  @Override
  public FeatureCoordinator<ChangeEmailFeature.Action> getChangeEmailCoordinator() {
    return changeEmailCoordinator;
  }

  @Override
  public EmailValidator getEmailValidator() {
    return Preconditions.checkNotNullFromComponent(appComponent.getEmailValidator());
  }

  /**
   * Entry point required by the component interface; it delegates to injectFeatureActivity and
   * ignores the returned instance.
   */
  @Override
  public void inject(FeatureActivity activity) {
    injectFeatureActivity(activity);
  }

  /**
   * Sets eleven fields of the activity through FeatureActivity_MembersInjector, each fetched fresh
   * from appComponent and null-checked before it is assigned. The app session and app update
   * interactors have no getter on this component, so they reach the activity only through this
   * path. If any parent getter returns null, the NullPointerException is thrown partway through
   * and the fields set before it stay assigned. Returns the same instance it was given.
   */
  private FeatureActivity injectFeatureActivity(FeatureActivity instance) {
    FeatureActivity_MembersInjector.injectContactInteractor(instance, Preconditions.checkNotNullFromComponent(appComponent.getContactInteractor()));
    FeatureActivity_MembersInjector.injectAppSessionInteractor(instance, Preconditions.checkNotNullFromComponent(appComponent.getAppSessionInteractor()));
    FeatureActivity_MembersInjector.injectChatInteractor(instance, Preconditions.checkNotNullFromComponent(appComponent.getChatInteractor()));
    FeatureActivity_MembersInjector.injectShoppingCartInteractor(instance, Preconditions.checkNotNullFromComponent(appComponent.getShoppingCartInteractor()));
    FeatureActivity_MembersInjector.injectAppUpdateInteractor(instance, Preconditions.checkNotNullFromComponent(appComponent.getAppUpdateInteractor()));
    FeatureActivity_MembersInjector.injectUiLocalizator(instance, Preconditions.checkNotNullFromComponent(appComponent.getUiLocalizator()));
    FeatureActivity_MembersInjector.injectNotificationManager(instance, Preconditions.checkNotNullFromComponent(appComponent.getNotificationManager()));
    FeatureActivity_MembersInjector.injectResourceManager(instance, Preconditions.checkNotNullFromComponent(appComponent.getResourceManager()));
    FeatureActivity_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.getErrorHandler()));
    FeatureActivity_MembersInjector.injectLocaleManager(instance, Preconditions.checkNotNullFromComponent(appComponent.getLocaleManager()));
    FeatureActivity_MembersInjector.injectKeyboardStatusRelay(instance, Preconditions.checkNotNullFromComponent(appComponent.getKeyboardStatusRelay()));
    return instance;
  }

  /**
   * Stateless builder behind factory(); its create method is the only place a component is
   * constructed.
   */
  private static final class Factory implements FeatureActivity.FeatureComponent.Factory {
    @Override
    public FeatureActivity.FeatureComponent create(AppComponent appComponent,
        FeatureCoordinator<DeliveryFeature.Action> deliveryFeatureCoordinator,
        FeatureCoordinator<ChatCreateConversationFeature.Action> createConversationFeatureCoordinator,
        FeatureCoordinator<ChangeDeliveryLocationFeature.Action> changeDeliveryLocationFeatureCoordinator,
        FeatureCoordinator<ChangePhoneFeature.Action> changePhoneFeatureCoordinator,
        FeatureCoordinator<ChangeEmailFeature.Action> changeEmailFeatureCoordinator) {
      // Throws NullPointerException on any null argument before anything is stored, which is why
      // the coordinator getters can return their fields without further checks.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(deliveryFeatureCoordinator);
      Preconditions.checkNotNull(createConversationFeatureCoordinator);
      Preconditions.checkNotNull(changeDeliveryLocationFeatureCoordinator);
      Preconditions.checkNotNull(changePhoneFeatureCoordinator);
      Preconditions.checkNotNull(changeEmailFeatureCoordinator);
      // A new FeatureModule is made for every component, so two components never share a module
      // instance.
      return new DaggerFeatureActivity_FeatureComponent(new FeatureActivity.FeatureModule(), appComponent, deliveryFeatureCoordinator, createConversationFeatureCoordinator, changeDeliveryLocationFeatureCoordinator, changePhoneFeatureCoordinator, changeEmailFeatureCoordinator);
    }
  }
}
