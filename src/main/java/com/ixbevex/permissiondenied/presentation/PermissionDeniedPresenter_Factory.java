/*
 * Dagger factory for `PermissionDeniedPresenter`. It pulls a coordinator from its provider on each
 * `get()` and passes it to the presenter's constructor through the static `newInstance`.
 */
package com.ixbevex.permissiondenied.presentation;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.permissiondenied.PermissionDeniedFeature;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionDeniedPresenter_Factory implements Factory<PermissionDeniedPresenter> {
  private final Provider<FeatureCoordinator<PermissionDeniedFeature.Action>> coordinatorProvider;

  public PermissionDeniedPresenter_Factory(
      Provider<FeatureCoordinator<PermissionDeniedFeature.Action>> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public PermissionDeniedPresenter get() {
    // Creates a new presenter on every call rather than caching one.
    return newInstance(coordinatorProvider.get());
  }

  public static PermissionDeniedPresenter_Factory create(
      Provider<FeatureCoordinator<PermissionDeniedFeature.Action>> coordinatorProvider) {
    return new PermissionDeniedPresenter_Factory(coordinatorProvider);
  }

  /**
   * Static entry point that builds a presenter from a coordinator already in hand, without a
   * provider.
   */
  public static PermissionDeniedPresenter newInstance(
      FeatureCoordinator<PermissionDeniedFeature.Action> coordinator) {
    return new PermissionDeniedPresenter(coordinator);
  }
}
