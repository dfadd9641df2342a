/*
 * Builds the taxi payment-selection component from a payment-methods top-up coordinator and the
 * application component. Factory.create null-checks both and stores them. The coordinator getter
 * returns the stored object; every other getter forwards to the application component and wraps
 * the result with Dagger's checkNotNullFromComponent, which throws if the application component
 * yields null. This component has no inject method, so it only exposes dependencies through its
 * getters. The 3DS card result getter supplies an ObservableValue<AddCreditCard3dsResult>, the
 * same type the module factory for the checkout 3DS observable takes as input.
 */
package com.ixbevex.toyou.android.ui.screens.taxi;

import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor;
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor;
import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.core.model.interactor.payment.PaymentInteractor;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import com.ixbevex.core.model.interactor.tabby.TabbyInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletTopUpInteractor;
import com.ixbevex.core.model.utils.SchedulerProvider;
import com.ixbevex.core.utils.PaymentDeeplinkHelper;
import com.ixbevex.coreentity.entity.payment.AddCreditCard3dsResult;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.coreui.ui.UiLocalizator;
import com.ixbevex.featuretoggles.FeatureTogglesManager;
import com.ixbevex.paymentmethodstopup.PaymentMethodsTopUpFeature;
import com.ixbevex.toyou.android.di.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerTaxiSelectPaymentActivity_TaxiSelectPaymentComponent implements TaxiSelectPaymentActivity.TaxiSelectPaymentComponent {
  private final DaggerTaxiSelectPaymentActivity_TaxiSelectPaymentComponent taxiSelectPaymentComponent = this;

  /**
   * Consulted on each getter call; no result is stored, so every call gets whatever the
   * application component returns at that moment.
   */
  private final AppComponent appComponent;

  /**
   * Fixed at construction; getPaymentMethodsTopUpFeatureCoordinator returns this exact instance on
   * every call.
   */
  private final FeatureCoordinator<PaymentMethodsTopUpFeature.Action> paymentMethodsCoordinator;

  /**
   * Private: only Factory.create calls it, after both arguments have passed a null check.
   */
  private DaggerTaxiSelectPaymentActivity_TaxiSelectPaymentComponent(AppComponent appComponentParam,
      FeatureCoordinator<PaymentMethodsTopUpFeature.Action> paymentMethodsCoordinatorParam) {
    this.appComponent = appComponentParam;
    this.paymentMethodsCoordinator = paymentMethodsCoordinatorParam;
  }

  public static TaxiSelectPaymentActivity.TaxiSelectPaymentComponent.Factory factory() {
    return new Factory();
  }

  @Override
  public MobileSettingsInteractor getMobileSettingsInteractor() {
    // Null from the application component is turned into a NullPointerException here, not passed
    // on.
    return Preconditions.checkNotNullFromComponent(appComponent.getMobileSettingsInteractor());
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
  public WalletTopUpInteractor getWalletTopUpInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getWalletTopUpInteractor());
  }

  @Override
  public FeatureTogglesManager getFeatureTogglesManager() {
    return Preconditions.checkNotNullFromComponent(appComponent.getFeatureTogglesManager());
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
  public ObservableValue<AddCreditCard3dsResult> getAddCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue(
      ) {
    // The getter and the application-component method have different names: this getter forwards
    // to getAddCheckoutCard3dsResultObservableValue, so renaming either side needs both ends kept
    // in step.
    return Preconditions.checkNotNullFromComponent(appComponent.getAddCheckoutCard3dsResultObservableValue());
  }

  @Override
  public ErrorHandler getErrorHandler() {
    return Preconditions.checkNotNullFromComponent(appComponent.getErrorHandler());
  }

  @Override
  public PaymentDeeplinkHelper getPaymentDeeplinkHelper() {
    return Preconditions.checkNotNullFromComponent(appComponent.getPaymentDeeplinkHelper());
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
  public FeatureCoordinator<PaymentMethodsTopUpFeature.Action> getPaymentMethodsTopUpFeatureCoordinator(
      ) {
    // Not rechecked for null, because Factory.create already did that.
    return paymentMethodsCoordinator;
  }

  private static final class Factory implements TaxiSelectPaymentActivity.TaxiSelectPaymentComponent.Factory {
    @Override
    public TaxiSelectPaymentActivity.TaxiSelectPaymentComponent create(
        FeatureCoordinator<PaymentMethodsTopUpFeature.Action> featureFeatureCoordinator,
        AppComponent appComponent) {
      // Null checks come before construction, so a missing argument fails here rather than on a
      // later getter call.
      Preconditions.checkNotNull(featureFeatureCoordinator);
      Preconditions.checkNotNull(appComponent);
      return new DaggerTaxiSelectPaymentActivity_TaxiSelectPaymentComponent(appComponent, featureFeatureCoordinator);
    }
  }
}
