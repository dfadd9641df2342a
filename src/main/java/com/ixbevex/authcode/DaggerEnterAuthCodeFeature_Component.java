/*
 * Builds the enter-auth-code feature from a phone string and an EnterAuthCodeFeature.Dependencies
 * object, both passed once through factory().create(...) and then kept in fields. getPresenter()
 * makes a new EnterAuthCodePresenter on every call, reading seven collaborators from the
 * dependencies each time. inject() fills the fragment's uiLocalizator from the same dependencies.
 * Nothing is cached, so every call reads the dependency getters again.
 */
package com.ixbevex.authcode;

import com.ixbevex.authcode.presentation.authcode.EnterAuthCodePresenter;
import com.ixbevex.authcode.ui.authcode.EnterAuthCodeFragment;
import com.ixbevex.authcode.ui.authcode.EnterAuthCodeFragment_MembersInjector;

import dagger.internal.Preconditions;

@SuppressWarnings("unused")
public final class DaggerEnterAuthCodeFeature_Component extends EnterAuthCodeFeature.Component {
  private final DaggerEnterAuthCodeFeature_Component component = this;

  private final String phone;

  private final EnterAuthCodeFeature.Dependencies dependencies;

  /**
   * Private, so instances come only from Factory.create, which null-checks both arguments before
   * calling this.
   */
  private DaggerEnterAuthCodeFeature_Component(
      EnterAuthCodeFeature.Dependencies dependenciesParam, String phoneParam) {
    this.dependencies = dependenciesParam;
    this.phone = phoneParam;
  }

  public static EnterAuthCodeFeature.Component.Factory factory() {
    return new DaggerEnterAuthCodeFeature_Component.Factory();
  }

  private static final class Factory implements EnterAuthCodeFeature.Component.Factory {
    @Override
    public EnterAuthCodeFeature.Component create(String phoneParam,
        EnterAuthCodeFeature.Dependencies dependenciesParam) {
      // Both checks run before construction, so a null phone or dependencies throws here rather
      // than later inside getPresenter or inject.
      Preconditions.checkNotNull(phoneParam);
      Preconditions.checkNotNull(dependenciesParam);
      return new DaggerEnterAuthCodeFeature_Component(dependenciesParam, phoneParam);
    }
  }

  @Override
  public void inject(EnterAuthCodeFragment fragment) {
    injectEnterAuthCodeFragment(fragment);
  }

  @Override
  public EnterAuthCodePresenter getPresenter() {
    // Each getter result goes through checkNotNullFromComponent, so a dependency that returns null
    // throws when the presenter is built. The phone given to create() is passed first, ahead of
    // the seven looked-up collaborators.
    return new EnterAuthCodePresenter(phone, Preconditions.checkNotNullFromComponent(dependencies.getPhoneInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getVerificationCodeObservableValue()), Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()), Preconditions.checkNotNullFromComponent(dependencies.getNotificationManager()), Preconditions.checkNotNullFromComponent(dependencies.getResourceManager()), Preconditions.checkNotNullFromComponent(dependencies.getEnterAuthCodePlugin()), Preconditions.checkNotNullFromComponent(dependencies.getAuthCodeCoordinator()));
  }

  /**
   * Sets the fragment's single injected field through the members injector's static helper and
   * returns the same instance it was given.
   */
  private EnterAuthCodeFragment injectEnterAuthCodeFragment(EnterAuthCodeFragment instance) {
    EnterAuthCodeFragment_MembersInjector.injectUiLocalizator(instance, Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator()));
    return instance;
  }
}
