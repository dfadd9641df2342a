package app.factories3;

import JA.r_2;
import RA.d_2;
import RA.h_2;

public final class PaymentFactory implements d_2 {
  private final h_2 gatewayProvider;

  public PaymentFactory(h_2 gatewayProvider) {
    this.gatewayProvider = gatewayProvider;
  }

  public static PaymentFactory create(h_2 gatewayProvider) {
    return new PaymentFactory(gatewayProvider);
  }

  public static CheckoutErrorInterceptor newInstance(r_2 moshi) {
    return new CheckoutErrorInterceptor(moshi);
  }

  @Override
  public CheckoutErrorInterceptor get() {
    // Each call builds a new interceptor around the provider's current r_2 value. A value of
    // another type throws ClassCastException.
    return newInstance((r_2) gatewayProvider.get());
  }
}
