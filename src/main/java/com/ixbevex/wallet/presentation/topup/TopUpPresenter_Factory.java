/*
 * Builds TopUpPresenter for Dagger from five providers: a category id, the top-up source, two
 * wallet interactors and a coordinator for TopUpFeature actions. The factory keeps the providers
 * unresolved until get, which reads each one and passes the values through newInstance to the
 * constructor, giving a new presenter per call.
 */
package com.ixbevex.wallet.presentation.topup;

import com.ixbevex.analytics.events.TopUpSource;
import com.ixbevex.core.model.interactor.wallet.WalletInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletTopUpInteractor;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.wallet.ui.topup.TopUpFeature;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopUpPresenter_Factory implements Factory<TopUpPresenter> {
  /**
   * The category id is the only String and goes first. Its position is what binds it, so
   * reordering the constructor parameters needs matching changes in get, create and newInstance.
   */
  private final Provider<String> categoryIdProvider;

  private final Provider<TopUpSource> sourceProvider;

  /**
   * WalletInteractor precedes WalletTopUpInteractor in every signature here, matching the
   * constructor order.
   */
  private final Provider<WalletInteractor> walletInteractorProvider;

  private final Provider<WalletTopUpInteractor> walletTopUpInteractorProvider;

  private final Provider<FeatureCoordinator<TopUpFeature.Action>> coordinatorProvider;

  public TopUpPresenter_Factory(Provider<String> categoryIdProvider,
      Provider<TopUpSource> sourceProvider,
      Provider<WalletInteractor> walletInteractorProvider,
      Provider<WalletTopUpInteractor> walletTopUpInteractorProvider,
      Provider<FeatureCoordinator<TopUpFeature.Action>> coordinatorProvider) {
    this.categoryIdProvider = categoryIdProvider;
    this.sourceProvider = sourceProvider;
    this.walletInteractorProvider = walletInteractorProvider;
    this.walletTopUpInteractorProvider = walletTopUpInteractorProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public TopUpPresenter get() {
    // Each call queries all five providers again, left to right. A provider that returns new
    // objects therefore gives every presenter its own copies.
    return newInstance(categoryIdProvider.get(), sourceProvider.get(), walletInteractorProvider.get(), walletTopUpInteractorProvider.get(), coordinatorProvider.get());
  }

  public static TopUpPresenter_Factory create(Provider<String> categoryIdProvider,
      Provider<TopUpSource> sourceProvider,
      Provider<WalletInteractor> walletInteractorProvider,
      Provider<WalletTopUpInteractor> walletTopUpInteractorProvider,
      Provider<FeatureCoordinator<TopUpFeature.Action>> coordinatorProvider) {
    return new TopUpPresenter_Factory(categoryIdProvider, sourceProvider, walletInteractorProvider, walletTopUpInteractorProvider, coordinatorProvider);
  }

  public static TopUpPresenter newInstance(String categoryId, TopUpSource source,
      WalletInteractor walletInteractor, WalletTopUpInteractor walletTopUpInteractor,
      FeatureCoordinator<TopUpFeature.Action> coordinator) {
    // Forwards every argument unchanged and in the same position to the TopUpPresenter
    // constructor.
    return new TopUpPresenter(categoryId, source, walletInteractor, walletTopUpInteractor, coordinator);
  }
}
