/*
 * Supplies the TaxiRequestData held by TaxiModule as a Dagger Factory. get forwards to the static
 * method, which calls providesTaxiCache$app_prodGoogleRelease and throws if that returns null.
 */
package com.ixbevex.toyou.android.di.taxi;

import com.ixbevex.toyou.android.controller.repository.taxi.TaxiRequestData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TaxiModule_ProvidesTaxiCache$app_prodGoogleReleaseFactory implements Factory<TaxiRequestData> {
  private final TaxiModule module;

  public TaxiModule_ProvidesTaxiCache$app_prodGoogleReleaseFactory(TaxiModule module) {
    this.module = module;
  }

  @Override
  public TaxiRequestData get() {
    return providesTaxiCache$app_prodGoogleRelease(module);
  }

  public static TaxiModule_ProvidesTaxiCache$app_prodGoogleReleaseFactory create(
      TaxiModule module) {
    return new TaxiModule_ProvidesTaxiCache$app_prodGoogleReleaseFactory(module);
  }

  /**
   * This class keeps no state, so whether callers share one TaxiRequestData depends only on what
   * the module returns on each call.
   */
  public static TaxiRequestData providesTaxiCache$app_prodGoogleRelease(TaxiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesTaxiCache$app_prodGoogleRelease());
  }
}
