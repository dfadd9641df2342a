/*
 * Wraps the module's provideWalletWarningStateCreator, which returns a WalletStateCreator, as a
 * Dagger Factory. get reads a WalletStateCreatorFactory and SelectPaymentParams from their
 * providers and passes them, with the module, to the static helper. The helper calls the module
 * method and rejects a null result. DaggerSelectPaymentFeature_Component calls that helper
 * directly with a factory built around a new WalletVisibilityCalculator.
 */
package com.ixbevex.paymentmethods.ui.selectpayment;

import com.ixbevex.paymentmethods.entity.SelectPaymentParams;
import com.ixbevex.paymentmethods.presentation.selectpayment.wallet.WalletStateCreator;
import com.ixbevex.paymentmethods.presentation.selectpayment.wallet.WalletStateCreatorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectPaymentFeature_Module_ProvideWalletWarningStateCreatorFactory implements Factory<WalletStateCreator> {
  private final SelectPaymentFeature.Module module;

  private final Provider<WalletStateCreatorFactory> factoryProvider;

  private final Provider<SelectPaymentParams> paramsProvider;

  public SelectPaymentFeature_Module_ProvideWalletWarningStateCreatorFactory(
      SelectPaymentFeature.Module module, Provider<WalletStateCreatorFactory> factoryProvider,
      Provider<SelectPaymentParams> paramsProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
    this.paramsProvider = paramsProvider;
  }

  @Override
  public WalletStateCreator get() {
    // Both providers are read on every get(), so each call can produce a new creator built from
    // the current factory and params.
    return provideWalletWarningStateCreator(module, factoryProvider.get(), paramsProvider.get());
  }

  public static SelectPaymentFeature_Module_ProvideWalletWarningStateCreatorFactory create(
      SelectPaymentFeature.Module module, Provider<WalletStateCreatorFactory> factoryProvider,
      Provider<SelectPaymentParams> paramsProvider) {
    return new SelectPaymentFeature_Module_ProvideWalletWarningStateCreatorFactory(module, factoryProvider, paramsProvider);
  }

  public static WalletStateCreator provideWalletWarningStateCreator(
      SelectPaymentFeature.Module instance, WalletStateCreatorFactory factory,
      SelectPaymentParams params) {
    // A null from the module method throws here instead of reaching the presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideWalletWarningStateCreator(factory, params));
  }
}
