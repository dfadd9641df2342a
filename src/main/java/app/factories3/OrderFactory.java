package app.factories3;

import app.init.ContextInitializer;
import RA.d_2;
import RA.h_2;

public final class OrderFactory implements d_2 {
  private final h_2 orderSourceProvider;

  public OrderFactory(h_2 orderSourceProvider) {
    this.orderSourceProvider = orderSourceProvider;
  }

  public static OrderFactory create(h_2 orderSourceProvider) {
    return new OrderFactory(orderSourceProvider);
  }

  public static AwsWafCookieInterceptor newInstance(ContextInitializer contextInitializer) {
    return new AwsWafCookieInterceptor(contextInitializer);
  }

  @Override
  public AwsWafCookieInterceptor get() {
    // A new interceptor is built on every call, from whatever ContextInitializer the provider
    // currently returns.
    return newInstance((ContextInitializer) orderSourceProvider.get());
  }
}
