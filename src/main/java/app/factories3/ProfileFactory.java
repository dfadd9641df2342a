/*
 * Dagger factory that wraps a DistinctIdInteractor in a new DistinctIdInterceptor. get() resolves
 * the provider on every call, and newInstance allows direct construction without one.
 */
package app.factories3;

import app.analytics.distinct.DistinctIdInteractor;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProfileFactory implements Factory {
  private final Provider distinctIdInteractorProvider;

  public ProfileFactory(Provider distinctIdInteractorProvider) {
    this.distinctIdInteractorProvider = distinctIdInteractorProvider;
  }

  public static ProfileFactory create(Provider distinctIdInteractorProvider) {
    return new ProfileFactory(distinctIdInteractorProvider);
  }

  public static DistinctIdInterceptor newInstance(DistinctIdInteractor distinctIdInteractor) {
    return new DistinctIdInterceptor(distinctIdInteractor);
  }

  @Override
  public DistinctIdInterceptor get() {
    // A provider value that is not a DistinctIdInteractor throws ClassCastException here, before
    // any interceptor exists.
    return newInstance((DistinctIdInteractor) distinctIdInteractorProvider.get());
  }
}
