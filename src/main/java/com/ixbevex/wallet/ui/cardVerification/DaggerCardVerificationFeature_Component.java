/*
 * Wires the card verification feature from two inputs, the feature args and an external
 * Dependencies object. The nested Factory checks both for null and builds the component, whose
 * initialize keeps the args. getPresenter builds a new CardVerificationPresenter on each call from
 * the args plus five values read from dependencies. inject fills a fragment's resource manager and
 * localizator through the fragment's members injector.
 */
package com.ixbevex.wallet.ui.cardVerification;

import com.ixbevex.wallet.presentation.cardVerification.CardVerificationPresenter;

import dagger.internal.Preconditions;

public final class DaggerCardVerificationFeature_Component extends CardVerificationFeature.Component {
  private final CardVerificationFeature.Dependencies dependencies;

  private final DaggerCardVerificationFeature_Component component = this;

  private DaggerCardVerificationFeature_Component(
      CardVerificationFeature.Dependencies dependenciesParam,
      CardVerificationFeature.Args argsParam) {
    this.dependencies = dependenciesParam;
    initialize(dependenciesParam, argsParam);
  }

  public static CardVerificationFeature.Component.Factory factory() {
    return new Factory();
  }

  private CardVerificationFeature.Args args;

  private void initialize(final CardVerificationFeature.Dependencies dependenciesParam,
      final CardVerificationFeature.Args argsParam) {
    this.args = argsParam;
  }

  private static final class Factory implements CardVerificationFeature.Component.Factory {
    @Override
    public CardVerificationFeature.Component create(CardVerificationFeature.Args args,
        CardVerificationFeature.Dependencies dependencies) {
      // Null args or null dependencies throw a NullPointerException before any component is built.
      Preconditions.checkNotNull(args);
      Preconditions.checkNotNull(dependencies);
      return new DaggerCardVerificationFeature_Component(dependencies, args);
    }
  }

  @Override
  public void inject(CardVerificationFragment cardVerificationFragment) {
    injectCardVerificationFragment(cardVerificationFragment);
  }

  @Override
  public CardVerificationPresenter getPresenter() {
    // Each dependency getter is checked with checkNotNullFromComponent, so a null from the
    // Dependencies implementation fails here with a NullPointerException instead of reaching the
    // presenter.
    return new CardVerificationPresenter(args, Preconditions.checkNotNullFromComponent(dependencies.getPaymentInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getMobileSettingsInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()), Preconditions.checkNotNullFromComponent(dependencies.getCardVerificationObservable()), Preconditions.checkNotNullFromComponent(dependencies.getCardVerificationCoordinator()));
  }

  private CardVerificationFragment injectCardVerificationFragment(
      CardVerificationFragment instance) {
    // Values come straight from dependencies on each inject call rather than through stored
    // providers.
    CardVerificationFragment_MembersInjector.injectResourceManager(instance, Preconditions.checkNotNullFromComponent(dependencies.getResourceManager()));
    CardVerificationFragment_MembersInjector.injectUiLocalizator(instance, Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator()));
    return instance;
  }
}
