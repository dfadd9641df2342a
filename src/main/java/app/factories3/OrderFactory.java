/*
 * Dagger factory that builds an AwsWafCookieInterceptor around a ContextInitializer. get()
 * resolves the provider on each call and delegates to newInstance, so every call yields a new
 * interceptor; a value of another type throws ClassCastException.
 */
package app.factories3;

import app.init.ContextInitializer;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OrderFactory implements Factory {
  private final Provider orderSourceProvider;

  public OrderFactory(Provider orderSourceProvider) {
    this.orderSourceProvider = orderSourceProvider;
  }

  public static OrderFactory create(Provider orderSourceProvider) {
    return new OrderFactory(orderSourceProvider);
  }

  public static AwsWafCookieInterceptor newInstance(ContextInitializer contextInitializer) {
    return new AwsWafCookieInterceptor(contextInitializer);
  }

  @Override
  public AwsWafCookieInterceptor get() {
    return newInstance((ContextInitializer) orderSourceProvider.get());
  }
}
