/*
 * Builds the location-detection screen's objects from an AuthMode and a Dependencies object.
 * Factory.create null-checks both and hands them to the private constructor. inject writes the
 * error handler, location helper and coordinator into the fragment through
 * DetectLocationFragment_MembersInjector. getPresenter builds a new DetectLocationPresenter from
 * the AuthMode plus six values read from Dependencies. Dependencies is asked again on every call
 * rather than cached here, so what the fragment and presenter receive depends on what its getters
 * return each time.
 */
package com.ixbevex.auth.ui.detectlocation;

import com.ixbevex.auth.entity.AuthMode;
import com.ixbevex.auth.presentation.detectlocation.DetectLocationPresenter;

import dagger.internal.Preconditions;

public final class DaggerDetectLocationFeature_Component extends DetectLocationFeature.Component {
  private final DetectLocationFeature.Dependencies dependencies;

  private final AuthMode authMode;

  private final DaggerDetectLocationFeature_Component component = this;

  private DaggerDetectLocationFeature_Component(DetectLocationFeature.Dependencies dependenciesParam,
      AuthMode authModeParam) {
    this.dependencies = dependenciesParam;
    this.authMode = authModeParam;
  }

  public static DetectLocationFeature.Component.Factory factory() {
    return new Factory();
  }

  @Override
  public void inject(DetectLocationFragment fragment) {
    injectDetectLocationFragment(fragment);
  }

  @Override
  public DetectLocationPresenter getPresenter() {
    // Arguments are evaluated left to right, so the first null among the six Dependencies getters
    // throws a NullPointerException and no presenter is made.
    return new DetectLocationPresenter(authMode, Preconditions.checkNotNullFromComponent(dependencies.getLocationInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getWelleLorInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getGeoInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()), Preconditions.checkNotNullFromComponent(dependencies.getLocationAllowedHelper()), Preconditions.checkNotNullFromComponent(dependencies.getDetectLocationCoordinator()));
  }

  private DetectLocationFragment injectDetectLocationFragment(DetectLocationFragment instance) {
    // The fragment gets the same three getters the presenter uses for error handler, location
    // helper and coordinator, each called separately here.
    DetectLocationFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()));
    DetectLocationFragment_MembersInjector.injectLocationAllowedHelper(instance, Preconditions.checkNotNullFromComponent(dependencies.getLocationAllowedHelper()));
    DetectLocationFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getDetectLocationCoordinator()));
    return instance;
  }

  private static final class Factory implements DetectLocationFeature.Component.Factory {
    @Override
    public DetectLocationFeature.Component create(AuthMode authMode,
        DetectLocationFeature.Dependencies dependencies) {
      Preconditions.checkNotNull(authMode);
      Preconditions.checkNotNull(dependencies);
      // The constructor takes dependencies before authMode, the reverse of create's parameter
      // order.
      return new DaggerDetectLocationFeature_Component(dependencies, authMode);
    }
  }
}
