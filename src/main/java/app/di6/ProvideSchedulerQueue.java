package app.di6;

import JA.r_2;
import RA.d_2;
import RA.g_2;
import RA.h_2;
import java.util.Set;

/**
 * Supplies r_2 from AppModule.provideMoshi, passing the raw Set of adapters from setProvider.
 */
public final class ProvideSchedulerQueue implements d_2<r_2> {
  private final AppModule component;

  private final h_2<Set> setProvider;

  public ProvideSchedulerQueue(AppModule component, h_2<Set> setProvider) {
    this.component = component;
    this.setProvider = setProvider;
  }

  public static ProvideSchedulerQueue create(AppModule component,
      h_2<Set> setProvider) {
    return new ProvideSchedulerQueue(component, setProvider);
  }

  /**
   * The Set is untyped and passed unchanged; the result goes through g_2.e.
   */
  public static r_2 provideSchedulerQueue(AppModule component, Set adapters) {
    return g_2.e(component.provideMoshi(adapters));
  }

  @Override
  public r_2 get() {
    return provideSchedulerQueue(component, setProvider.get());
  }
}
