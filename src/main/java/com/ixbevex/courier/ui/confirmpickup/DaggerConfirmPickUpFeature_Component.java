/*
 * Builds the confirm-pick-up feature from a merchant name and a Dependencies object. The private
 * Factory null-checks both inputs and is the only way to create the component. inject fills the
 * fragment's helper field. getPresenter builds a new presenter on every call, reading each
 * collaborator from Dependencies and failing fast if any getter returns null.
 */
package com.ixbevex.courier.ui.confirmpickup;

import com.ixbevex.courier.presentation.confirmpickup.ConfirmPickUpPresenter;
import com.ixbevex.courier.presentation.confirmpickup.ConfirmPickUpReducer;

import dagger.internal.Preconditions;

public final class DaggerConfirmPickUpFeature_Component extends ConfirmPickUpFeature.Component {
  private final ConfirmPickUpFeature.Dependencies dependencies;

  private final String merchantName;

  private final DaggerConfirmPickUpFeature_Component component = this;

  private DaggerConfirmPickUpFeature_Component(ConfirmPickUpFeature.Dependencies dependenciesParam,
      String merchantNameParam) {
    this.dependencies = dependenciesParam;
    this.merchantName = merchantNameParam;
  }

  public static ConfirmPickUpFeature.Component.Factory factory() {
    return new Factory();
  }

  @Override
  public void inject(ConfirmPickUpFragment fragment) {
    injectConfirmPickUpFragment(fragment);
  }

  @Override
  public ConfirmPickUpPresenter getPresenter() {
    // Nothing is cached here, so two calls give two presenters, each with its own
    // ConfirmPickUpReducer; whether the other collaborators are shared is up to Dependencies.
    return new ConfirmPickUpPresenter(merchantName, Preconditions.checkNotNullFromComponent(dependencies.getLocationInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()), Preconditions.checkNotNullFromComponent(dependencies.getLocationAllowedHelper()), new ConfirmPickUpReducer(), Preconditions.checkNotNullFromComponent(dependencies.getSchedulerProvider()), Preconditions.checkNotNullFromComponent(dependencies.getConfirmPickUpCoordinator()));
  }

  private ConfirmPickUpFragment injectConfirmPickUpFragment(ConfirmPickUpFragment instance) {
    // This reads the same getLocationAllowedHelper getter that getPresenter uses, so the fragment
    // and the presenter receive whatever instance that getter returns.
    ConfirmPickUpFragment_MembersInjector.injectLocationAllowedHelper(instance, Preconditions.checkNotNullFromComponent(dependencies.getLocationAllowedHelper()));
    return instance;
  }

  private static final class Factory implements ConfirmPickUpFeature.Component.Factory {
    @Override
    public ConfirmPickUpFeature.Component create(String merchantName,
        ConfirmPickUpFeature.Dependencies dependencies) {
      // A null merchant name or null dependencies fails here, at creation, not later inside inject
      // or getPresenter.
      Preconditions.checkNotNull(merchantName);
      Preconditions.checkNotNull(dependencies);
      return new DaggerConfirmPickUpFeature_Component(dependencies, merchantName);
    }
  }
}
