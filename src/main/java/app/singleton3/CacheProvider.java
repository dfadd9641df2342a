/*
 * Stateless Dagger factory for ReleaseFeatureToggles read from
 * ReleaseFeatureTogglesProvider.getToggles; one shared factory instance is created lazily through
 * a holder class.
 */
package app.singleton3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.config.ReleaseFeatureToggles;

public final class CacheProvider implements Factory<ReleaseFeatureToggles> {
  public static CacheProvider getInstance() {
    return Holder.INSTANCE;
  }

  public static ReleaseFeatureToggles provideCache() {
    return Preconditions.checkNotNullFromProvides(ReleaseFeatureTogglesProvider.getToggles());
  }

  @Override
  public ReleaseFeatureToggles get() {
    return provideCache();
  }

  /**
   * Java runs class initialization once, on the first getInstance call, so INSTANCE is created
   * lazily without explicit locking.
   */
  private abstract static class Holder {
    static final CacheProvider INSTANCE = new CacheProvider();
  }
}
