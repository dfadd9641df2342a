/*
 * Supplies an Observable of Optional String values that the subscriptions feature module builds
 * from a CardVerificationResultManager. get() resolves the manager from its provider and hands it
 * to the static provide method, which delegates to the module and rejects a null result.
 */
package com.ixbevex.wallet;

import com.ixbevex.wallet.ui.cardVerification.CardVerificationResultManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import java.util.Optional;

import javax.inject.Provider;

public final class WalletSubscriptionsFeature_Module_ProvideCardVerificationObservableFactory implements Factory<Observable<Optional<String>>> {
  private final WalletSubscriptionsFeature.Module module;

  private final Provider<CardVerificationResultManager> managerProvider;

  public WalletSubscriptionsFeature_Module_ProvideCardVerificationObservableFactory(
      WalletSubscriptionsFeature.Module module,
      Provider<CardVerificationResultManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public Observable<Optional<String>> get() {
    // The manager is resolved at each call, so the returned stream is built from whatever manager
    // the provider yields at that moment.
    return provideCardVerificationObservable(module, managerProvider.get());
  }

  public static WalletSubscriptionsFeature_Module_ProvideCardVerificationObservableFactory create(
      WalletSubscriptionsFeature.Module module,
      Provider<CardVerificationResultManager> managerProvider) {
    return new WalletSubscriptionsFeature_Module_ProvideCardVerificationObservableFactory(module, managerProvider);
  }

  public static Observable<Optional<String>> provideCardVerificationObservable(
      WalletSubscriptionsFeature.Module instance, CardVerificationResultManager manager) {
    // Only the Observable reference is checked for null; empty Optional values the stream emits
    // later pass through untouched.
    return Preconditions.checkNotNullFromProvides(instance.provideCardVerificationObservable(manager));
  }
}
