/*
 * Builds the find-ride screen's component from an app-wide component plus a force-update
 * coordinator. factory() yields a Factory whose create checks both arguments for null and passes
 * them on. After that, three getters forward to the app component and one returns the stored
 * coordinator.
 */
package com.ixbevex.toyou.android.ui.screens.taxi.findride;

import com.ixbevex.chatupdate.ForceUpdateFeature;
import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.UiLocalizator;
import com.ixbevex.toyou.android.di.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerTaxiFindRideComponent implements TaxiFindRideComponent {
  private final DaggerTaxiFindRideComponent taxiFindRideComponent = this;

  private final AppComponent appComponent;

  private final FeatureCoordinator<ForceUpdateFeature.Action> forceUpdateCoordinator;

  /**
   * Private so construction only goes through Factory.create, which has already rejected nulls.
   */
  private DaggerTaxiFindRideComponent(AppComponent appComponent,
      FeatureCoordinator<ForceUpdateFeature.Action> forceUpdateCoordinator) {
    this.appComponent = appComponent;
    this.forceUpdateCoordinator = forceUpdateCoordinator;
  }

  public static TaxiFindRideComponent.Factory factory() {
    return new Factory();
  }

  @Override
  public ShoppingCartInteractor getShoppingCartInteractor() {
    // checkNotNullFromComponent throws if the app component returns null, so a missing value fails
    // here rather than later at the caller.
    return Preconditions.checkNotNullFromComponent(appComponent.getShoppingCartInteractor());
  }

  @Override
  public LocaleManager getLocaleManager() {
    return Preconditions.checkNotNullFromComponent(appComponent.getLocaleManager());
  }

  @Override
  public UiLocalizator getUiLocalizator() {
    return Preconditions.checkNotNullFromComponent(appComponent.getUiLocalizator());
  }

  @Override
  public FeatureCoordinator<ForceUpdateFeature.Action> getForceUpdateCoordinator() {
    // Returned without a check because create already rejected a null coordinator.
    return forceUpdateCoordinator;
  }

  @Override
  public void inject(TaxiFindRideFragment fragment) {
  }

  private static final class Factory implements TaxiFindRideComponent.Factory {
    @Override
    public TaxiFindRideComponent create(
        FeatureCoordinator<ForceUpdateFeature.Action> forceUpdateCoordinator,
        AppComponent appComponent) {
      Preconditions.checkNotNull(forceUpdateCoordinator);
      Preconditions.checkNotNull(appComponent);
      // The argument order is swapped: create takes the coordinator first, while the constructor
      // takes the app component first.
      return new DaggerTaxiFindRideComponent(appComponent, forceUpdateCoordinator);
    }
  }
}
