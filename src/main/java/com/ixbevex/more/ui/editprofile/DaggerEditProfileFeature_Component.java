/*
 * Builds the edit-profile screen's objects from one Dependencies instance, which is passed to
 * factory().create(...). Values are fetched from that instance only when needed. getPresenter
 * assembles a new EditProfilePresenter from nine dependency getters. inject fills the fragment's
 * error handler and localizer through the static setters of EditProfileFragment_MembersInjector.
 * Nothing is cached, so each call reads the dependencies again.
 */
package com.ixbevex.more.ui.editprofile;

import com.ixbevex.more.presentation.editprofile.EditProfilePresenter;

import dagger.internal.Preconditions;

public final class DaggerEditProfileFeature_Component extends EditProfileFeature.Component {
  private final EditProfileFeature.Dependencies dependencies;

  private final DaggerEditProfileFeature_Component component = this;

  private DaggerEditProfileFeature_Component(EditProfileFeature.Dependencies dependenciesParam) {
    this.dependencies = dependenciesParam;
  }

  public static EditProfileFeature.Component.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements EditProfileFeature.Component.Factory {
    @Override
    public EditProfileFeature.Component create(EditProfileFeature.Dependencies dependencies) {
      // A null dependencies object throws a NullPointerException here, before any component
      // exists. Because the constructor is private and only called from here, every component
      // holds a non-null reference.
      Preconditions.checkNotNull(dependencies);
      return new DaggerEditProfileFeature_Component(dependencies);
    }
  }

  @Override
  public void inject(EditProfileFragment fragment) {
    injectEditProfileFragment(fragment);
  }

  @Override
  public EditProfilePresenter getPresenter() {
    // Each call builds a separate presenter. Arguments are read and null-checked in constructor
    // order, and a null from any getter makes checkNotNullFromComponent throw before the presenter
    // is constructed.
    return new EditProfilePresenter(Preconditions.checkNotNullFromComponent(dependencies.getAvatarObservable()), Preconditions.checkNotNullFromComponent(dependencies.getUserInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getSessionInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getPushTokenInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getNotificationManager()), Preconditions.checkNotNullFromComponent(dependencies.getResourceManager()), Preconditions.checkNotNullFromComponent(dependencies.getLocaleManager()), Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()), Preconditions.checkNotNullFromComponent(dependencies.getEditProfileCoordinator()));
  }

  private EditProfileFragment injectEditProfileFragment(EditProfileFragment instance) {
    // The error handler is checked and set before the localizer, so a null localizer throws with
    // the error handler already assigned.
    EditProfileFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()));
    EditProfileFragment_MembersInjector.injectUiLocalizator(instance, Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator()));
    return instance;
  }
}
