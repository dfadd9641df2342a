/*
 * Returns a new ProductIdEventMapper from every get() call, so mappers are never shared through
 * it. The factory is a single instance reached through getInstance(), created lazily on first
 * access.
 */
package analytics.events2;

import app.provide.Provider;

public final class RequestFactory implements Provider<ProductIdEventMapper> {
  @Override
  public ProductIdEventMapper get() {
    return newInstance();
  }

  public static RequestFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static ProductIdEventMapper newInstance() {
    return new ProductIdEventMapper();
  }

  /**
   * INSTANCE is built only when getInstance() first reads this holder, and class-initialization
   * rules guarantee it is built just once.
   */
  private abstract static class InstanceHolder {
    static final RequestFactory INSTANCE = new RequestFactory();
  }
}
