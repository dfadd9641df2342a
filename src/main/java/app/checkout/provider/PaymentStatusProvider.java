package app.checkout.provider;

import javax.inject.Provider;
import inject.Provider2;
import app.device.DeviceIdProvider;

/**
 * Despite the class name, this provider builds an AndroidIdRepositoryImpl from a DeviceIdProvider.
 */
public final class PaymentStatusProvider implements Provider<AndroidIdRepositoryImpl> {
   private final Provider2<DeviceIdProvider> provider;

  public PaymentStatusProvider(Provider2<DeviceIdProvider> provider) {
     this.provider = provider;
  }

  /**
   * Calls provider.get() on every request, so each call may build a new repository instance.
   */
  @Override
  public AndroidIdRepositoryImpl get() {
    return newInstance(provider.get());
  }

  public static PaymentStatusProvider create(Provider2<DeviceIdProvider> provider) {
    return new PaymentStatusProvider(provider);
  }

  public static AndroidIdRepositoryImpl newInstance(DeviceIdProvider deviceIdProvider) {
    return new AndroidIdRepositoryImpl(deviceIdProvider);
  }
}
