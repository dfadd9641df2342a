/*
 * Supplies WalletTabPresenter objects from five stored providers: wallet source, wallet
 * interactor, error handler, feature toggles manager and a coordinator for WalletTabFeature
 * actions. Nothing is resolved when the factory is built; each get() queries all five providers
 * and passes the results to newInstance, which constructs a new presenter.
 */
package com.ixbevex.wallet.presentation.wallet;

import com.ixbevex.analytics.events.WalletSource;
import com.ixbevex.core.model.interactor.wallet.WalletInteractor;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.featuretoggles.FeatureTogglesManager;
import com.ixbevex.wallet.ui.wallet.WalletTabFeature;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletTabPresenter_Factory implements Factory<WalletTabPresenter> {
  /**
   * Resolved per get() call, so presenters built at different times can receive different
   * WalletSource values if the provider varies them.
   */
  private final Provider<WalletSource> walletSourceProvider;

  private final Provider<WalletInteractor> walletInteractorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<FeatureTogglesManager> featureTogglesManagerProvider;

  private final Provider<FeatureCoordinator<WalletTabFeature.Action>> coordinatorProvider;

  /**
   * Only assigns fields; no provider is called and no null check is made, so problems in the
   * wiring surface when get() runs.
   */
  public WalletTabPresenter_Factory(Provider<WalletSource> walletSourceProvider,
      Provider<WalletInteractor> walletInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<FeatureTogglesManager> featureTogglesManagerProvider,
      Provider<FeatureCoordinator<WalletTabFeature.Action>> coordinatorProvider) {
    this.walletSourceProvider = walletSourceProvider;
    this.walletInteractorProvider = walletInteractorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.featureTogglesManagerProvider = featureTogglesManagerProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public WalletTabPresenter get() {
    // Arguments are evaluated left to right, so the providers are queried in the order the
    // presenter constructor lists its parameters; an exception from one skips the rest.
    return newInstance(walletSourceProvider.get(), walletInteractorProvider.get(), errorHandlerProvider.get(), featureTogglesManagerProvider.get(), coordinatorProvider.get());
  }

  public static WalletTabPresenter_Factory create(Provider<WalletSource> walletSourceProvider,
      Provider<WalletInteractor> walletInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<FeatureTogglesManager> featureTogglesManagerProvider,
      Provider<FeatureCoordinator<WalletTabFeature.Action>> coordinatorProvider) {
    return new WalletTabPresenter_Factory(walletSourceProvider, walletInteractorProvider, errorHandlerProvider, featureTogglesManagerProvider, coordinatorProvider);
  }

  /**
   * Lets a presenter be built from already-resolved values, for example in tests, with the
   * parameter order matching get().
   */
  public static WalletTabPresenter newInstance(WalletSource walletSource,
      WalletInteractor walletInteractor, ErrorHandler errorHandler,
      FeatureTogglesManager featureTogglesManager,
      FeatureCoordinator<WalletTabFeature.Action> coordinator) {
    return new WalletTabPresenter(walletSource, walletInteractor, errorHandler, featureTogglesManager, coordinator);
  }
}
