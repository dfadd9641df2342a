/*
 * Creates AlsalorWithSubscriptionWidgetPresenter objects from providers of the shopping cart
 * interactor, an Observable of Merchant, the locale manager, an error handler and the feature
 * toggles manager. The static create wraps these five providers in a factory. get then draws one
 * value from each and forwards them through newInstance to the presenter constructor. Unlike
 * AlsalorWidgetPresenter_Factory, it takes no boolean flag and no feature coordinator.
 */
package com.ixbevex.alsalor.widgets.presentation.subscription;

import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor;
import com.ixbevex.coreentity.entity.catalog.Merchant;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.featuretoggles.FeatureTogglesManager;

import dagger.internal.Factory;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class AlsalorWithSubscriptionWidgetPresenter_Factory implements Factory<AlsalorWithSubscriptionWidgetPresenter> {
  private final Provider<ShoppingCartInteractor> shoppingCartInteractorProvider;

  /**
   * This provides the Observable itself, so the presenter receives the stream object, not a single
   * Merchant.
   */
  private final Provider<Observable<Merchant>> merchantObservableProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<FeatureTogglesManager> featureTogglesManagerProvider;

  public AlsalorWithSubscriptionWidgetPresenter_Factory(
      Provider<ShoppingCartInteractor> shoppingCartInteractorProvider,
      Provider<Observable<Merchant>> merchantObservableProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<FeatureTogglesManager> featureTogglesManagerProvider) {
    this.shoppingCartInteractorProvider = shoppingCartInteractorProvider;
    this.merchantObservableProvider = merchantObservableProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.featureTogglesManagerProvider = featureTogglesManagerProvider;
  }

  @Override
  public AlsalorWithSubscriptionWidgetPresenter get() {
    // Every get builds a new presenter. The five providers are read in parameter order, and if one
    // of them throws, construction is abandoned.
    return newInstance(shoppingCartInteractorProvider.get(), merchantObservableProvider.get(), localeManagerProvider.get(), errorHandlerProvider.get(), featureTogglesManagerProvider.get());
  }

  public static AlsalorWithSubscriptionWidgetPresenter_Factory create(
      Provider<ShoppingCartInteractor> shoppingCartInteractorProvider,
      Provider<Observable<Merchant>> merchantObservableProvider,
      Provider<LocaleManager> localeManagerProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<FeatureTogglesManager> featureTogglesManagerProvider) {
    return new AlsalorWithSubscriptionWidgetPresenter_Factory(shoppingCartInteractorProvider, merchantObservableProvider, localeManagerProvider, errorHandlerProvider, featureTogglesManagerProvider);
  }

  public static AlsalorWithSubscriptionWidgetPresenter newInstance(
      ShoppingCartInteractor shoppingCartInteractor, Observable<Merchant> merchantObservable,
      LocaleManager localeManager, ErrorHandler errorHandler,
      FeatureTogglesManager featureTogglesManager) {
    // Arguments are not checked for null here; each is passed to the constructor as received.
    return new AlsalorWithSubscriptionWidgetPresenter(shoppingCartInteractor, merchantObservable, localeManager, errorHandler, featureTogglesManager);
  }
}
