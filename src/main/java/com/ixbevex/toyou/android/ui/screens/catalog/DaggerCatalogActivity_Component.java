/*
 * Implements CatalogActivity.Component by forwarding almost every getter to an AppComponent and
 * checking each returned value for null. It also returns a FeatureCoordinator for
 * CatalogFeature.Action that was supplied when the component was created. Instances come only from
 * the nested Factory, reached through factory(), which rejects null arguments before calling the
 * private constructor. The component holds no caches, so every getter call asks the AppComponent
 * again, and any sharing of instances is decided there. inject leaves the activity unchanged.
 */
package com.ixbevex.toyou.android.ui.screens.catalog;

import com.ixbevex.catalog.CatalogFeature;
import com.ixbevex.chat.model.interactor.ChatInteractor;
import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.core.model.data.service.PayNowService;
import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.core.model.interactor.appupdate.AppUpdateInteractor;
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor;
import com.ixbevex.core.model.interactor.catalog.CatalogInteractor;
import com.ixbevex.core.model.interactor.contact.ContactInteractor;
import com.ixbevex.core.model.interactor.delivery.DeliveryDistanceInteractor;
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;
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
import com.ixbevex.core.model.interactor.wallet.WalletInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionCheckoutInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionPaymentInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionPaymentStatusInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletTopUpInteractor;
import com.ixbevex.core.model.utils.FileHelper;
import com.ixbevex.core.model.utils.LocationAllowedHelper;
import com.ixbevex.core.model.utils.LocationHelper;
import com.ixbevex.core.model.utils.PhoneFormatter;
import com.ixbevex.core.model.utils.SchedulerProvider;
import com.ixbevex.core.utils.PaymentDeeplinkHelper;
import com.ixbevex.coreentity.entity.appinfo.AppInfo;
import com.ixbevex.coreentity.entity.payment.AddCreditCard3dsResult;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.coreui.ui.UiLocalizator;
import com.ixbevex.coreui.utils.KeyboardStatusRelay;
import com.ixbevex.featuretoggles.FeatureTogglesManager;
import com.ixbevex.toyou.android.di.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerCatalogActivity_Component implements CatalogActivity.Component {
  private final DaggerCatalogActivity_Component component = this;

  /**
   * This is the source for every getter except getCatalogFeatureCoordinator. It is never null,
   * because Factory checks it before the constructor runs.
   */
  private final AppComponent appComponent;

  /**
   * Kept exactly as passed to Factory.create and returned unchanged by
   * getCatalogFeatureCoordinator, so every caller of that getter sees the same coordinator object.
   */
  private final FeatureCoordinator<CatalogFeature.Action> catalogFeatureCoordinator;

  /**
   * Private, so Factory is the only way in. It performs no checks of its own and relies on Factory
   * having rejected null arguments.
   */
  private DaggerCatalogActivity_Component(AppComponent appComponentParam,
      FeatureCoordinator<CatalogFeature.Action> catalogFeatureCoordinatorParam) {
    this.appComponent = appComponentParam;
    this.catalogFeatureCoordinator = catalogFeatureCoordinatorParam;
  }

  /**
   * Returns a new Factory on each call. Factory has no fields, so any of these instances behaves
   * the same way.
   */
  public static CatalogActivity.Component.Factory factory() {
    return new Factory();
  }

  /**
   * Each pass-through getter calls the matching AppComponent method on every call.
   * checkNotNullFromComponent throws NullPointerException if that method returns null, so a
   * missing binding fails at the getter and not at some later use.
   */
  @Override
  public AppUpdateInteractor getAppUpdateInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getAppUpdateInteractor());
  }

  /**
   * Returns whatever the AppComponent yields on this call. Whether two calls give the same
   * CatalogInteractor depends on the AppComponent, not on this class.
   */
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
  public DeliveryDistanceInteractor getDeliveryDistanceInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getDeliveryDistanceInteractor());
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

  /**
   * Same pattern as the other getters: no local field is set, and the AppComponent is queried
   * again every time.
   */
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

  /**
   * The five wallet getters below each forward to a separately named AppComponent method. Changing
   * one affects only that getter.
   */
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

  /**
   * A null PayNowService from the AppComponent raises NullPointerException here instead of being
   * returned.
   */
  @Override
  public PayNowService getPayNowService() {
    return Preconditions.checkNotNullFromComponent(appComponent.getPayNowService());
  }

  /**
   * The value comes from the AppComponent's getAddCheckoutCard3dsResultObservableValue. The two
   * method names differ, and this getter returns whatever that AppComponent method returns, after
   * the null check.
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
  public KeyboardStatusRelay getKeyboardStatusRelay() {
    return Preconditions.checkNotNullFromComponent(appComponent.getKeyboardStatusRelay());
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

  /**
   * Forwarded like the rest, so any scheduler configuration seen through this component is the one
   * held by the AppComponent.
   */
  @Override
  public SchedulerProvider getSchedulerProvider() {
    return Preconditions.checkNotNullFromComponent(appComponent.getSchedulerProvider());
  }

  @Override
  public UiLocalizator getUiLocalizator() {
    return Preconditions.checkNotNullFromComponent(appComponent.getUiLocalizator());
  }

  /**
   * No null check is needed here, because Factory checked the coordinator before construction and
   * the field is final.
   */
  @Override
  public FeatureCoordinator<CatalogFeature.Action> getCatalogFeatureCoordinator() {
    return catalogFeatureCoordinator;
  }

  /**
   * Writes no field and never reads its argument, so a call, even with null, leaves
   * catalogActivity unchanged. Anything the activity needs from this component has to be fetched
   * through the getters.
   */
  @Override
  public void inject(CatalogActivity catalogActivity) {
  }

  /**
   * Has no state. It only validates the two arguments and passes them to the private constructor.
   */
  private static final class Factory implements CatalogActivity.Component.Factory {
    @Override
    public CatalogActivity.Component create(AppComponent appComponent,
        FeatureCoordinator<CatalogFeature.Action> catalogFeatureCoordinator) {
      // Both checks run before construction, so a null argument fails at create with
      // NullPointerException instead of at the first getter call.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(catalogFeatureCoordinator);
      return new DaggerCatalogActivity_Component(appComponent, catalogFeatureCoordinator);
    }
  }
}
