/*
 * Exposes avatar Uri updates as an Observable. get() resolves a Relay<Uri> from its Provider and
 * asks MoreFeature.Module to turn it into an Observable<Uri>, checking the result for null. create
 * and the static provideAvatarObservable offer the same path, with or without a Provider.
 */
package com.ixbevex.more;

import android.net.Uri;

import com.jakewharton.rxrelay2.Relay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class MoreFeature_Module_ProvideAvatarObservableFactory implements Factory<Observable<Uri>> {
  private final MoreFeature.Module module;

  private final Provider<Relay<Uri>> avatarRelayProvider;

  public MoreFeature_Module_ProvideAvatarObservableFactory(MoreFeature.Module module,
      Provider<Relay<Uri>> avatarRelayProvider) {
    this.module = module;
    this.avatarRelayProvider = avatarRelayProvider;
  }

  @Override
  public Observable<Uri> get() {
    return provideAvatarObservable(module, avatarRelayProvider.get());
  }

  public static MoreFeature_Module_ProvideAvatarObservableFactory create(
      MoreFeature.Module module, Provider<Relay<Uri>> avatarRelayProvider) {
    return new MoreFeature_Module_ProvideAvatarObservableFactory(module, avatarRelayProvider);
  }

  public static Observable<Uri> provideAvatarObservable(MoreFeature.Module instance,
      Relay<Uri> avatarRelay) {
    // Throws NullPointerException if the module returns null, so callers of get() always receive
    // an Observable.
    return Preconditions.checkNotNullFromProvides(instance.provideAvatarObservable(avatarRelay));
  }
}
