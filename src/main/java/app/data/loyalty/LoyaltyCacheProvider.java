/*
 * Supplies LoyaltyCache: getInstance returns one lazily created shared provider, but get and
 * create build a new, empty cache on every call.
 */
package app.data.loyalty;

import dagger.internal.Factory;

public final class LoyaltyCacheProvider implements Factory {
  public static LoyaltyCacheProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static LoyaltyCache create() {
    return new LoyaltyCache();
  }

  @Override
  public LoyaltyCache get() {
    return create();
  }

  private static abstract class InstanceHolder {
    static final LoyaltyCacheProvider INSTANCE = new LoyaltyCacheProvider();
  }
}
