/*
 * Builds the change-email component from a Dependencies object, both filling a
 * ChangeEmailFragment's fields and creating its presenter. The Factory's create rejects a null
 * Dependencies. After that, inject copies the localizer and validator into the fragment, while
 * getPresenter assembles a ChangeEmailPresenter from six dependencies. Nothing is cached, so every
 * call asks Dependencies again.
 */
package com.ixbevex.more.ui.changeemail;

import com.ixbevex.more.presentation.changeemail.ChangeEmailPresenter;

import dagger.internal.Preconditions;
import app.changeemail.ChangeEmailFragment;

public final class DaggerChangeEmailFeature_Component extends ChangeEmailFeature.Component {
  private final DaggerChangeEmailFeature_Component component = this;

  private final ChangeEmailFeature.Dependencies dependencies;

  private DaggerChangeEmailFeature_Component(ChangeEmailFeature.Dependencies dependenciesParam) {
    this.dependencies = dependenciesParam;
  }

  public static ChangeEmailFeature.Component.Factory factory() {
    return new Factory();
  }

  @Override
  public void inject(ChangeEmailFragment target) {
    injectChangeEmailFragment(target);
  }

  /**
   * Each call returns a new presenter. The arguments are fetched in constructor order: user
   * interactor, verification interactor, notification manager, resource manager, error handler,
   * then coordinator. The first one that comes back null stops the call with a
   * NullPointerException, and no presenter is built.
   */
  @Override
  public ChangeEmailPresenter getPresenter() {
    return new ChangeEmailPresenter(Preconditions.checkNotNullFromComponent(dependencies.getUserInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getChangeEmailVerificationInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getNotificationManager()), Preconditions.checkNotNullFromComponent(dependencies.getResourceManager()), Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()), Preconditions.checkNotNullFromComponent(dependencies.getChangeEmailCoordinator()));
  }

  private ChangeEmailFragment injectChangeEmailFragment(ChangeEmailFragment instance) {
    // The localizer is set before the validator, so a null validator from Dependencies fails only
    // after the localizer has already been assigned.
    ChangeEmailFragment_MembersInjector.injectUiLocalizator(instance, Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator()));
    ChangeEmailFragment_MembersInjector.injectEmailValidator(instance, Preconditions.checkNotNullFromComponent(dependencies.getEmailValidator()));
    return instance;
  }

  private static final class Factory implements ChangeEmailFeature.Component.Factory {
    @Override
    public ChangeEmailFeature.Component create(ChangeEmailFeature.Dependencies dependencies) {
      Preconditions.checkNotNull(dependencies);
      return new DaggerChangeEmailFeature_Component(dependencies);
    }
  }
}
