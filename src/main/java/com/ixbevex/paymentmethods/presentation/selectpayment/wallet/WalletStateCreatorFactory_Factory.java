/*
 * Supplies WalletStateCreatorFactory objects to Dagger, each built around a
 * WalletVisibilityCalculator. The constructor or create stores the calculator provider, and every
 * get() resolves it afresh and passes it through newInstance.
 */
package com.ixbevex.paymentmethods.presentation.selectpayment.wallet;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletStateCreatorFactory_Factory implements Factory<WalletStateCreatorFactory> {
  private final Provider<WalletVisibilityCalculator> visibilityCalculatorProvider;

  public WalletStateCreatorFactory_Factory(
      Provider<WalletVisibilityCalculator> visibilityCalculatorProvider) {
    this.visibilityCalculatorProvider = visibilityCalculatorProvider;
  }

  @Override
  public WalletStateCreatorFactory get() {
    // The calculator is fetched per call. If the provider is bound to
    // WalletVisibilityCalculator_Factory, each new WalletStateCreatorFactory receives its own new
    // calculator.
    return newInstance(visibilityCalculatorProvider.get());
  }

  public static WalletStateCreatorFactory_Factory create(
      Provider<WalletVisibilityCalculator> visibilityCalculatorProvider) {
    return new WalletStateCreatorFactory_Factory(visibilityCalculatorProvider);
  }

  public static WalletStateCreatorFactory newInstance(
      WalletVisibilityCalculator visibilityCalculator) {
    return new WalletStateCreatorFactory(visibilityCalculator);
  }
}
