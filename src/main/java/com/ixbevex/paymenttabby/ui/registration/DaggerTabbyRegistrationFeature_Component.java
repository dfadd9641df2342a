/*
 * Builds the registration feature's graph from a Dependencies object. It gives each
 * TabbyRegistrationFragment a RegistrationWebViewClient assembled from the error handler and the
 * registration coordinator that those dependencies expose.
 */
package com.ixbevex.paymenttabby.ui.registration;

import dagger.internal.Preconditions;

public final class DaggerTabbyRegistrationFeature_Component extends TabbyRegistrationFeature.Component {
  private final DaggerTabbyRegistrationFeature_Component component = this;

  private final TabbyRegistrationFeature.Dependencies dependencies;

  private DaggerTabbyRegistrationFeature_Component(TabbyRegistrationFeature.Dependencies dependenciesParam) {
    this.dependencies = dependenciesParam;
  }

  public static TabbyRegistrationFeature.Component.Factory factory() {
    return new Factory();
  }

  /**
   * Builds a new client on each call, so every injected fragment gets its own instance. Both
   * arguments are null-checked first, and a NullPointerException is thrown if the dependencies
   * return null.
   */
  private RegistrationWebViewClient registrationWebViewClient() {
    return new RegistrationWebViewClient(Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()), Preconditions.checkNotNullFromComponent(dependencies.getTabbyRegistrationCoordinator()));
  }

  @Override
  public void inject(TabbyRegistrationFragment fragment) {
    injectTabbyRegistrationFragment(fragment);
  }

  private TabbyRegistrationFragment injectTabbyRegistrationFragment(
      TabbyRegistrationFragment instance) {
    TabbyRegistrationFragment_MembersInjector.injectRegistrationWebViewClient(instance, registrationWebViewClient());
    return instance;
  }

  private static final class Factory implements TabbyRegistrationFeature.Component.Factory {
    @Override
    public TabbyRegistrationFeature.Component create(TabbyRegistrationFeature.Dependencies dependencies) {
      // A null dependencies object fails here, at creation, rather than later during injection.
      Preconditions.checkNotNull(dependencies);
      return new DaggerTabbyRegistrationFeature_Component(dependencies);
    }
  }
}
