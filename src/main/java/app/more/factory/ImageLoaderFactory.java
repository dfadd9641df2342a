package app.more.factory;

import app.paynow2.RevampPayNowManager;
import app.paynow.PayNowManager;

/**
 * Exposes the revamp manager as a PayNowManager through bindRevampManager.
 */
public final class ImageLoaderFactory implements RA.d_2 {
  private final PayNowModule component;

  private final RA.h_2 provider;

  public ImageLoaderFactory(PayNowModule component,
      RA.h_2 provider) {
    this.component = component;
    this.provider = provider;
  }

  public static ImageLoaderFactory create(PayNowModule component,
      RA.h_2 provider) {
    return new ImageLoaderFactory(component, provider);
  }

  public static PayNowManager provide(PayNowModule instance, RevampPayNowManager arg1) {
    return RA.g_2.e(instance.bindRevampManager(arg1));
  }

  @Override
  public PayNowManager get() {
    // The provider must yield a RevampPayNowManager, or the cast fails.
    return provide(component, (RevampPayNowManager) provider.get());
  }
}
