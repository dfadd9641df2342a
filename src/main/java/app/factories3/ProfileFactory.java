package app.factories3;

import tracking.DistinctIdInteractor;
import RA.d_2;
import RA.h_2;

public final class ProfileFactory implements d_2 {
  private final h_2 profileSourceProvider;

  public ProfileFactory(h_2 profileSourceProvider) {
    this.profileSourceProvider = profileSourceProvider;
  }

  public static ProfileFactory create(h_2 profileSourceProvider) {
    return new ProfileFactory(profileSourceProvider);
  }

  public static DistinctIdInterceptor newInstance(DistinctIdInteractor distinctIdInteractor) {
    return new DistinctIdInterceptor(distinctIdInteractor);
  }

  @Override
  public DistinctIdInterceptor get() {
    // A new interceptor is built on every call. The provider must supply a DistinctIdInteractor,
    // or the cast throws ClassCastException.
    return newInstance((DistinctIdInteractor) profileSourceProvider.get());
  }
}
