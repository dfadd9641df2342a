package app.more.factory;

import KB.x_2;

/**
 * Asks the module for a new mutable flow on every get.
 */
public final class SourceFactory implements RA.d_2 {
  private final PayNowModule component;

  public SourceFactory(PayNowModule component) {
    this.component = component;
  }

  public static SourceFactory create(PayNowModule component) {
    return new SourceFactory(component);
  }

  public static x_2 provide(PayNowModule instance) {
    // Result goes through RA.g_2.e before return.
    return RA.g_2.e(instance.provideMutableFlow());
  }

  @Override
  public x_2 get() {
    return provide(component);
  }
}
