/*
 * Supplies ComingSoonPresenter instances by pulling WelleLorData and a ComingSoonFeature
 * coordinator from their providers at get time and passing them to newInstance, which calls the
 * presenter constructor.
 */
package com.ixbevex.auth.presentation.comingsoon;

import com.ixbevex.auth.entity.WelleLorData;
import com.ixbevex.auth.ui.comingsoon.ComingSoonFeature;
import com.ixbevex.coreui.presentation.FeatureCoordinator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComingSoonPresenter_Factory implements Factory<ComingSoonPresenter> {
  private final Provider<WelleLorData> welleLorDataProvider;

  private final Provider<FeatureCoordinator<ComingSoonFeature.Action>> coordinatorProvider;

  /**
   * Stores both providers as given without invoking them.
   */
  public ComingSoonPresenter_Factory(Provider<WelleLorData> welleLorDataProvider,
      Provider<FeatureCoordinator<ComingSoonFeature.Action>> coordinatorProvider) {
    this.welleLorDataProvider = welleLorDataProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public ComingSoonPresenter get() {
    // The data provider is called before the coordinator provider, so an exception from the first
    // stops the second from running.
    return newInstance(welleLorDataProvider.get(), coordinatorProvider.get());
  }

  public static ComingSoonPresenter_Factory create(
      Provider<WelleLorData> welleLorDataProvider,
      Provider<FeatureCoordinator<ComingSoonFeature.Action>> coordinatorProvider) {
    return new ComingSoonPresenter_Factory(welleLorDataProvider, coordinatorProvider);
  }

  /**
   * Builds the presenter straight from two ready values, bypassing providers.
   */
  public static ComingSoonPresenter newInstance(WelleLorData welleLorData,
      FeatureCoordinator<ComingSoonFeature.Action> coordinator) {
    return new ComingSoonPresenter(welleLorData, coordinator);
  }
}
