/*
 * Exposes an Observable of optional strings taken from a CardVerificationResultManager to Dagger.
 * On each get, the manager is taken from its provider and passed to WalletTopUpFeature.Module,
 * which derives the stream. A null stream is turned into an exception.
 */
package com.ixbevex.wallet;

import com.ixbevex.wallet.ui.cardVerification.CardVerificationResultManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import java.util.Optional;

import javax.inject.Provider;

public final class WalletTopUpFeature_Module_ProvideCardVerificationObservableFactory implements Factory<Observable<Optional<String>>> {
  private final WalletTopUpFeature.Module module;

  /**
   * This provider is read on every get, so a new manager instance is used unless its binding is
   * scoped.
   */
  private final Provider<CardVerificationResultManager> managerProvider;

  public WalletTopUpFeature_Module_ProvideCardVerificationObservableFactory(
      WalletTopUpFeature.Module module, Provider<CardVerificationResultManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public Observable<Optional<String>> get() {
    // The module method runs on every call, so each get may hand out a separate Observable.
    return provideCardVerificationObservable(module, managerProvider.get());
  }

  public static WalletTopUpFeature_Module_ProvideCardVerificationObservableFactory create(
      WalletTopUpFeature.Module module, Provider<CardVerificationResultManager> managerProvider) {
    return new WalletTopUpFeature_Module_ProvideCardVerificationObservableFactory(module, managerProvider);
  }

  public static Observable<Optional<String>> provideCardVerificationObservable(
      WalletTopUpFeature.Module instance, CardVerificationResultManager manager) {
    // A null Observable from the module makes checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCardVerificationObservable(manager));
  }
}
