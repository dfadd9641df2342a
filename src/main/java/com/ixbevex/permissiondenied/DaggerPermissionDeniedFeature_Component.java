/*
 * Dagger component for the permission-denied feature. It is built only through `factory()`, which
 * rejects null dependencies. It then answers `getPresenter()` by wrapping the coordinator obtained
 * from those dependencies.
 */
package com.ixbevex.permissiondenied;

import com.ixbevex.permissiondenied.presentation.PermissionDeniedPresenter;

import dagger.internal.Preconditions;

public final class DaggerPermissionDeniedFeature_Component extends PermissionDeniedFeature.Component {
  private final PermissionDeniedFeature.Dependencies dependencies;

  private final DaggerPermissionDeniedFeature_Component component = this;

  private DaggerPermissionDeniedFeature_Component(PermissionDeniedFeature.Dependencies dependenciesParam) {

    this.dependencies = dependenciesParam;
  }

  public static PermissionDeniedFeature.Component.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements PermissionDeniedFeature.Component.Factory {
    @Override
    public PermissionDeniedFeature.Component create(PermissionDeniedFeature.Dependencies dependencies) {
      // Fails at creation time on null dependencies, rather than later when a presenter is first
      // requested.
      Preconditions.checkNotNull(dependencies);
      return new DaggerPermissionDeniedFeature_Component(dependencies);
    }
  }

  @Override
  public PermissionDeniedPresenter getPresenter() {
    // Builds a new presenter on every call. If the dependencies return a null coordinator, this
    // throws instead of creating a presenter with it.
    return new PermissionDeniedPresenter(Preconditions.checkNotNullFromComponent(dependencies.getPermissionDeniedCoordinator()));
  }
}
