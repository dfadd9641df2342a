/*
 * Builds the add-credit-card screen's objects from one AddCreditCardFeature.Dependencies object
 * given at creation. inject sets the fragment's UiLocalizator. getPresenter makes a new
 * AddCreditCardPresenter on each call from seven dependency getters, and nothing is cached. Every
 * value read from dependencies passes Dagger's null check, so a getter that returns null fails at
 * that call rather than later inside the fragment or presenter.
 */
package com.ixbevex.paymentmethods.ui.addcreditcard;

import com.ixbevex.paymentmethods.presentation.addcreditcard.AddCreditCardPresenter;

import dagger.internal.Preconditions;

public final class DaggerAddCreditCardFeature_Component extends AddCreditCardFeature.Component {

  private final DaggerAddCreditCardFeature_Component component = this;

  private final AddCreditCardFeature.Dependencies dependencies;

  private DaggerAddCreditCardFeature_Component(AddCreditCardFeature.Dependencies dependenciesParam) {
    this.dependencies = dependenciesParam;
  }

  public static AddCreditCardFeature.Component.Factory factory() {
    return new Factory();
  }

  @Override
  public void inject(AddCreditCardFragment fragment) {
    injectAddCreditCardFragment(fragment);
  }

  @Override
  public AddCreditCardPresenter getPresenter() {
    // Getters run in argument order each time, and that order must match the presenter
    // constructor's parameters.
    return new AddCreditCardPresenter(Preconditions.checkNotNullFromComponent(dependencies.getPaymentInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getMobileSettingsInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getCreditCard3dsResultObservable()), Preconditions.checkNotNullFromComponent(dependencies.getResourceManager()), Preconditions.checkNotNullFromComponent(dependencies.getNotificationManager()), Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()), Preconditions.checkNotNullFromComponent(dependencies.getAddCreditCardCoordinator()));
  }

  private AddCreditCardFragment injectAddCreditCardFragment(AddCreditCardFragment instance) {
    // The localizator is read from dependencies at inject time, not at component creation.
    AddCreditCardFragment_MembersInjector.injectUiLocalizator(instance, Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator()));
    return instance;
  }

  private static final class Factory implements AddCreditCardFeature.Component.Factory {
    @Override
    public AddCreditCardFeature.Component create(AddCreditCardFeature.Dependencies dependencies) {
      // Rejects a null dependencies object up front, before any getter could be called on it.
      Preconditions.checkNotNull(dependencies);
      return new DaggerAddCreditCardFeature_Component(dependencies);
    }
  }
}
