/*
 * Factory that builds an AndroidIdRepositoryImpl from a DeviceIdProvider. Each call to get
 * resolves the wrapped Dagger provider and passes the result to newInstance, which constructs a
 * new repository on every call.
 */
package app.checkout.provider;

import javax.inject.Provider;
import app.device.DeviceIdProvider;

public final class PaymentStatusProvider implements Provider<AndroidIdRepositoryImpl> {
   private final dagger.internal.Provider<DeviceIdProvider> provider;

  public PaymentStatusProvider(dagger.internal.Provider<DeviceIdProvider> provider) {
     this.provider = provider;
  }

  @Override
  public AndroidIdRepositoryImpl get() {
    return newInstance(provider.get());
  }

  public static PaymentStatusProvider create(dagger.internal.Provider<DeviceIdProvider> provider) {
    return new PaymentStatusProvider(provider);
  }

  public static AndroidIdRepositoryImpl newInstance(DeviceIdProvider deviceIdProvider) {
    return new AndroidIdRepositoryImpl(deviceIdProvider);
  }
}
