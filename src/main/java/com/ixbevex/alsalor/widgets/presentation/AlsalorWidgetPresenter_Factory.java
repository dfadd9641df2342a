/*
 * Builds AlsalorWidgetPresenter instances from five providers: the isNeedToCheckBasketCost flag,
 * the shopping cart interactor, an Observable of Merchant, the locale manager and a coordinator
 * for AlsalorWidgetFeature actions. create only stores the providers. get reads each provider
 * once, in constructor order, and passes the results to newInstance, which calls the presenter
 * constructor. newInstance can also be called directly with ready values, which skips the
 * providers entirely.
 */
package com.ixbevex.alsalor.widgets.presentation;

import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor;
import com.ixbevex.coreentity.entity.catalog.Merchant;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.alsalor.AlsalorWidgetFeature;

import dagger.internal.Factory;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class AlsalorWidgetPresenter_Factory implements Factory<AlsalorWidgetPresenter> {
  /**
   * The provider yields a boxed Boolean, and get unboxes it when it passes the value to
   * newInstance. A provider that returns null therefore makes get throw NullPointerException
   * before any presenter exists.
   */
  private final Provider<Boolean> isNeedToCheckBasketCostProvider;

  private final Provider<ShoppingCartInteractor> shoppingCartInteractorProvider;

  private final Provider<Observable<Merchant>> merchantObservableProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  private final Provider<FeatureCoordinator<AlsalorWidgetFeature.Action>> coordinatorProvider;

  public AlsalorWidgetPresenter_Factory(Provider<Boolean> isNeedToCheckBasketCostProvider,
      Provider<ShoppingCartInteractor> shoppingCartInteractorProvider,
      Provider<Observable<Merchant>> merchantObservableProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<FeatureCoordinator<AlsalorWidgetFeature.Action>> coordinatorProvider) {
    this.isNeedToCheckBasketCostProvider = isNeedToCheckBasketCostProvider;
    this.shoppingCartInteractorProvider = shoppingCartInteractorProvider;
    this.merchantObservableProvider = merchantObservableProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public AlsalorWidgetPresenter get() {
    // Each call asks every provider again, left to right, so whether two presenters share a
    // dependency depends only on how those providers behave. If any provider throws, no presenter
    // is constructed.
    return newInstance(isNeedToCheckBasketCostProvider.get(), shoppingCartInteractorProvider.get(), merchantObservableProvider.get(), localeManagerProvider.get(), coordinatorProvider.get());
  }

  public static AlsalorWidgetPresenter_Factory create(
      Provider<Boolean> isNeedToCheckBasketCostProvider,
      Provider<ShoppingCartInteractor> shoppingCartInteractorProvider,
      Provider<Observable<Merchant>> merchantObservableProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<FeatureCoordinator<AlsalorWidgetFeature.Action>> coordinatorProvider) {
    return new AlsalorWidgetPresenter_Factory(isNeedToCheckBasketCostProvider, shoppingCartInteractorProvider, merchantObservableProvider, localeManagerProvider, coordinatorProvider);
  }

  public static AlsalorWidgetPresenter newInstance(boolean isNeedToCheckBasketCost,
      ShoppingCartInteractor shoppingCartInteractor, Observable<Merchant> merchantObservable,
      LocaleManager localeManager,
      FeatureCoordinator<AlsalorWidgetFeature.Action> coordinator) {
    // No null checks are made here; the values reach the constructor exactly as given.
    return new AlsalorWidgetPresenter(isNeedToCheckBasketCost, shoppingCartInteractor, merchantObservable, localeManager, coordinator);
  }
}
