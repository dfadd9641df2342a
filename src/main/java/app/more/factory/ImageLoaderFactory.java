/*
 * Exposes a RevampPayNowManager, the type that BundleFactory builds, as a PayNowManager through
 * the module's bindRevampManager.
 */
package app.more.factory;

import app.paynow2.RevampPayNowManager;
import com.ixbevex.paynow.utils.PayNowManager;

public final class ImageLoaderFactory implements dagger.internal.Factory {
  private final PayNowModule component;

  private final dagger.internal.Provider provider;

  public ImageLoaderFactory(PayNowModule component,
      dagger.internal.Provider provider) {
    this.component = component;
    this.provider = provider;
  }

  public static ImageLoaderFactory create(PayNowModule component,
      dagger.internal.Provider provider) {
    return new ImageLoaderFactory(component, provider);
  }

  public static PayNowManager provide(PayNowModule instance, RevampPayNowManager arg1) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.bindRevampManager(arg1));
  }

  @Override
  public PayNowManager get() {
    // Each get resolves the provider again and calls bindRevampManager again. A null result throws
    // a NullPointerException.
    return provide(component, (RevampPayNowManager) provider.get());
  }
}
