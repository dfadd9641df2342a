/*
 * Wraps the module's provideTabbyStateCreator as a Dagger Factory. get pulls a
 * TabbyStateCreatorFactory and SelectPaymentParams from their providers and passes them, with the
 * module, to the static helper. The helper calls the module method and throws if it returns null.
 * DaggerSelectPaymentFeature_Component calls that static helper directly instead of using a
 * Factory instance.
 */
package com.ixbevex.paymentmethods.ui.selectpayment;

import com.ixbevex.paymentmethods.entity.SelectPaymentParams;
import com.ixbevex.paymentmethods.presentation.selectpayment.tabby.TabbyStateCreator;
import com.ixbevex.paymentmethods.presentation.selectpayment.tabby.TabbyStateCreatorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectPaymentFeature_Module_ProvideTabbyStateCreatorFactory implements Factory<TabbyStateCreator> {
  private final SelectPaymentFeature.Module module;

  private final Provider<TabbyStateCreatorFactory> factoryProvider;

  private final Provider<SelectPaymentParams> paramsProvider;

  public SelectPaymentFeature_Module_ProvideTabbyStateCreatorFactory(
      SelectPaymentFeature.Module module, Provider<TabbyStateCreatorFactory> factoryProvider,
      Provider<SelectPaymentParams> paramsProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
    this.paramsProvider = paramsProvider;
  }

  @Override
  public TabbyStateCreator get() {
    // Each get() asks both providers again and builds a new creator through the module, without
    // caching.
    return provideTabbyStateCreator(module, factoryProvider.get(), paramsProvider.get());
  }

  public static SelectPaymentFeature_Module_ProvideTabbyStateCreatorFactory create(
      SelectPaymentFeature.Module module, Provider<TabbyStateCreatorFactory> factoryProvider,
      Provider<SelectPaymentParams> paramsProvider) {
    return new SelectPaymentFeature_Module_ProvideTabbyStateCreatorFactory(module, factoryProvider, paramsProvider);
  }

  public static TabbyStateCreator provideTabbyStateCreator(SelectPaymentFeature.Module instance,
      TabbyStateCreatorFactory factory, SelectPaymentParams params) {
    // checkNotNullFromProvides turns a null from the module into an exception, so callers never
    // receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideTabbyStateCreator(factory, params));
  }
}
