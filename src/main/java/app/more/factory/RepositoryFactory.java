package app.more.factory;

import KB.C_2;
import KB.x_2;

/**
 * Turns the provided x_2 into a C_2 through provideSharedFlow.
 */
public final class RepositoryFactory implements RA.d_2 {
  private final PayNowModule component;

  private final RA.h_2 provider;

  public RepositoryFactory(PayNowModule component, RA.h_2 provider) {
    this.component = component;
    this.provider = provider;
  }

  public static RepositoryFactory create(PayNowModule component, RA.h_2 provider) {
    return new RepositoryFactory(component, provider);
  }

  public static C_2 provide(PayNowModule instance, x_2 arg1) {
    return RA.g_2.e(instance.provideSharedFlow(arg1));
  }

  @Override
  public C_2 get() {
    // The provider must yield an x_2, or the cast fails.
    return provide(component, (x_2) provider.get());
  }
}
