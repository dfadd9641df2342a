/*
 * Dagger component for the edit-phone screen. Everything it provides comes from the dependencies
 * object. `getPresenter` builds a presenter from eight of its getters, and `inject` gives the
 * fragment a coordinator from `getEditPhoneCoordinator()`. No value is cached between calls.
 */
package com.ixbevex.phoneeditor;

import com.ixbevex.phoneeditor.presentation.editphone.EditPhonePresenter;
import com.ixbevex.phoneeditor.ui.editphone.EditPhoneFragment;
import com.ixbevex.phoneeditor.ui.editphone.EditPhoneFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerEditPhoneFeature_Component extends EditPhoneFeature.Component {
  private final EditPhoneFeature.Dependencies dependencies;

  private final DaggerEditPhoneFeature_Component component = this;

  private DaggerEditPhoneFeature_Component(EditPhoneFeature.Dependencies dependenciesParam) {

    this.dependencies = dependenciesParam;
  }

  public static EditPhoneFeature.Component.Factory factory() {
    return new Factory();
  }

  @Override
  public void inject(EditPhoneFragment editPhoneFragment) {
    injectEditPhoneFragment(editPhoneFragment);
  }

  @Override
  public EditPhonePresenter getPresenter() {
    // Eight dependencies are read in argument order, and each is null-checked as it is read. A
    // null from any getter aborts construction before the presenter exists, and a new presenter is
    // built on every call.
    return new EditPhonePresenter(Preconditions.checkNotNullFromComponent(dependencies.getCountryEnvironmentInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getPhoneInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getCountryStateModel()), Preconditions.checkNotNullFromComponent(dependencies.getResourceManager()), Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()), Preconditions.checkNotNullFromComponent(dependencies.getVerificationCodeObservableValue()), Preconditions.checkNotNullFromComponent(dependencies.getPhoneFormatter()), Preconditions.checkNotNullFromComponent(dependencies.getEditPhoneCoordinator()));
  }

  private EditPhoneFragment injectEditPhoneFragment(EditPhoneFragment instance) {
    // Re-reads the coordinator from the dependencies, so the fragment and a presenter receive
    // whatever instance that getter returns on each call.
    EditPhoneFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getEditPhoneCoordinator()));
    return instance;
  }

  private static final class Factory implements EditPhoneFeature.Component.Factory {
    @Override
    public EditPhoneFeature.Component create(EditPhoneFeature.Dependencies dependencies) {
      // Rejects null dependencies up front, so later getters can call `dependencies` without a
      // null check of their own.
      Preconditions.checkNotNull(dependencies);
      return new DaggerEditPhoneFeature_Component(dependencies);
    }
  }
}
