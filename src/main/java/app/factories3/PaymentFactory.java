package app.factories3;

import com.squareup.moshi.Moshi;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PaymentFactory implements Factory {
  private final Provider moshiProvider;

  public PaymentFactory(Provider moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  public static PaymentFactory create(Provider moshiProvider) {
    return new PaymentFactory(moshiProvider);
  }

  public static CheckoutErrorInterceptor newInstance(Moshi moshi) {
    return new CheckoutErrorInterceptor(moshi);
  }

  @Override
  public CheckoutErrorInterceptor get() {
    // Each call builds a new interceptor around the provider's current Moshi value. A value of
    // another type throws ClassCastException.
    return newInstance((Moshi) moshiProvider.get());
  }
}
