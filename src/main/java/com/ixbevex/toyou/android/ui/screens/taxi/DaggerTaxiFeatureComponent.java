/*
 * Builds the taxi screen's dependency component and hands out its dependencies. Factory.create
 * null-checks a guest-mode coordinator and an application component, then stores both in a new
 * instance. Each getter either returns the stored coordinator or forwards to the application
 * component, failing if that returns null. inject(TaxiActivity) reads the session interactor,
 * navigator holder and router from the application component at call time and writes them into the
 * activity through TaxiActivity_MembersInjector's static setters. Nothing is cached, so every call
 * asks the application component again.
 */
package com.ixbevex.toyou.android.ui.screens.taxi;

import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.UiLocalizator;
import com.ixbevex.guestmode.GuestModeFeature;
import com.ixbevex.toyou.android.di.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerTaxiFeatureComponent implements TaxiFeatureComponent {
  private final DaggerTaxiFeatureComponent taxiFeatureComponent = this;

  private final AppComponent appComponent;

  private final FeatureCoordinator<GuestModeFeature.Action> guestModeCoordinator;

  /**
   * Private, so factory() is the only way to get an instance, and the null checks in
   * Factory.create always run before this constructor.
   */
  private DaggerTaxiFeatureComponent(AppComponent appComponentParam,
      FeatureCoordinator<GuestModeFeature.Action> guestModeCoordinatorParam) {
    this.appComponent = appComponentParam;
    this.guestModeCoordinator = guestModeCoordinatorParam;
  }

  public static TaxiFeatureComponent.Factory factory() {
    return new Factory();
  }

  @Override
  public ShoppingCartInteractor getShoppingCartInteractor() {
    // Dagger's checkNotNullFromComponent throws a NullPointerException when the application
    // component returns null, so callers never receive null here.
    return Preconditions.checkNotNullFromComponent(appComponent.getShoppingCartInteractor());
  }

  @Override
  public SessionInteractor getSessionInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getSessionInteractor());
  }

  @Override
  public UiLocalizator getUiLocalizator() {
    return Preconditions.checkNotNullFromComponent(appComponent.getUiLocalizator());
  }

  @Override
  public FeatureCoordinator<GuestModeFeature.Action> getGuestModeCoordinator() {
    return guestModeCoordinator;
  }

  @Override
  public void inject(TaxiActivity activity) {
    injectTaxiActivity(activity);
  }

  private TaxiActivity injectTaxiActivity(TaxiActivity instance) {
    // The activity gets getAppSessionInteractor(), an AppSessionInteractor, not the
    // SessionInteractor that getSessionInteractor() exposes; the two come from different
    // application-component methods.
    TaxiActivity_MembersInjector.injectSessionInteractor(instance, Preconditions.checkNotNullFromComponent(appComponent.getAppSessionInteractor()));
    TaxiActivity_MembersInjector.injectNavigatorHolder(instance, Preconditions.checkNotNullFromComponent(appComponent.getNavigatorHolder()));
    TaxiActivity_MembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(appComponent.getRouter()));
    return instance;
  }

  private static final class Factory implements TaxiFeatureComponent.Factory {
    @Override
    public TaxiFeatureComponent create(
        FeatureCoordinator<GuestModeFeature.Action> featureFeatureCoordinator,
        AppComponent appComponent) {
      // Both arguments are checked here because the constructor stores them without checks; note
      // that the argument order is reversed when passed on.
      Preconditions.checkNotNull(featureFeatureCoordinator);
      Preconditions.checkNotNull(appComponent);
      return new DaggerTaxiFeatureComponent(appComponent, featureFeatureCoordinator);
    }
  }
}
