package app.singleton3;

import RA.d_2;
import RA.g_2;
import app.config.ReleaseFeatureToggles;

/**
 * Hands out ReleaseFeatureToggles by reading them again from ReleaseFeatureTogglesProvider on
 * every call; only the factory itself is a single shared instance.
 */
public final class CacheProvider implements d_2<ReleaseFeatureToggles> {
  public static CacheProvider getInstance() {
    return Holder.INSTANCE;
  }

  public static ReleaseFeatureToggles provideCache() {
    return g_2.e(ReleaseFeatureTogglesProvider.getToggles());
  }

  @Override
  public ReleaseFeatureToggles get() {
    return provideCache();
  }

  /**
   * The holder class is loaded only on first getInstance call, so the shared factory is created
   * lazily and exactly once.
   */
  private abstract static class Holder {
    static final CacheProvider INSTANCE = new CacheProvider();
  }
}
