/*
 * Builds the profile-filling screen's objects from AuthData, the user's Location, WelleLorData and
 * a Dependencies object. Factory.create null-checks all four and stores them. inject gives the
 * fragment its error handler, location helper and email validator. getPresenter combines the three
 * stored values with seven values read from Dependencies into a new FillUserProfilePresenter. Only
 * the presenter receives the avatar, tokens, session, locale and coordinator values, and only the
 * fragment receives the email validator.
 */
package com.ixbevex.auth.ui.fillprofile;

import com.ixbevex.auth.entity.AuthData;
import com.ixbevex.auth.entity.WelleLorData;
import com.ixbevex.auth.presentation.fillprofile.FillUserProfilePresenter;
import com.ixbevex.coreentity.entity.geo.Location;

import dagger.internal.Preconditions;

public final class DaggerFillUserProfileFeature_Component extends FillUserProfileFeature.Component {
  private final FillUserProfileFeature.Dependencies dependencies;

  private final AuthData authData;

  private final Location userLocation;

  private final WelleLorData welleLorData;

  private final DaggerFillUserProfileFeature_Component component = this;

  private DaggerFillUserProfileFeature_Component(
      FillUserProfileFeature.Dependencies dependenciesParam, AuthData authDataParam,
      Location userLocationParam, WelleLorData welleLorDataParam) {
    this.dependencies = dependenciesParam;
    this.authData = authDataParam;
    this.userLocation = userLocationParam;
    this.welleLorData = welleLorDataParam;
  }

  public static FillUserProfileFeature.Component.Factory factory() {
    return new Factory();
  }

  @Override
  public void inject(FillUserProfileFragment fragment) {
    injectFillUserProfileFragment(fragment);
  }

  @Override
  public FillUserProfilePresenter getPresenter() {
    // Each call makes a new presenter; arguments are evaluated left to right, so the first null
    // result among the seven Dependencies getters stops construction with a NullPointerException.
    return new FillUserProfilePresenter(authData, userLocation, welleLorData, Preconditions.checkNotNullFromComponent(dependencies.getAvatarStateModel()), Preconditions.checkNotNullFromComponent(dependencies.getAuthTokensStateModel()), Preconditions.checkNotNullFromComponent(dependencies.getSessionInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getLocaleManager()), Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()), Preconditions.checkNotNullFromComponent(dependencies.getLocationAllowedHelper()), Preconditions.checkNotNullFromComponent(dependencies.getFillUserProfileCoordinator()));
  }

  private FillUserProfileFragment injectFillUserProfileFragment(FillUserProfileFragment instance) {
    // Each getter is called again here, so the fragment and presenter share the same objects only
    // if Dependencies returns the same ones.
    FillUserProfileFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()));
    FillUserProfileFragment_MembersInjector.injectLocationAllowedHelper(instance, Preconditions.checkNotNullFromComponent(dependencies.getLocationAllowedHelper()));
    FillUserProfileFragment_MembersInjector.injectEmailValidator(instance, Preconditions.checkNotNullFromComponent(dependencies.getEmailValidator()));
    return instance;
  }

  private static final class Factory implements FillUserProfileFeature.Component.Factory {
    @Override
    public FillUserProfileFeature.Component create(AuthData authData, Location userLocation,
        WelleLorData welleLorData, FillUserProfileFeature.Dependencies dependencies) {
      Preconditions.checkNotNull(authData);
      Preconditions.checkNotNull(userLocation);
      Preconditions.checkNotNull(welleLorData);
      Preconditions.checkNotNull(dependencies);
      // The constructor takes dependencies first, while create takes it last.
      return new DaggerFillUserProfileFeature_Component(dependencies, authData, userLocation, welleLorData);
    }
  }
}
