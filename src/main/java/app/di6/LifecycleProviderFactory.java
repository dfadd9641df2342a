package app.di6;

import RA.d_2;
import RA.g_2;
import androidx.lifecycle.s_2;

/**
 * Supplies the process lifecycle owner from the module. Nothing here caches the result.
 */
public final class LifecycleProviderFactory implements d_2 {
  private final AppModule module;

  public LifecycleProviderFactory(AppModule module) {
    this.module = module;
  }

  public static LifecycleProviderFactory create(AppModule module) {
    return new LifecycleProviderFactory(module);
  }

  /**
   * The result is passed through g_2.e before it is returned.
   */
  public static s_2 provideLifecycleOwner(AppModule instance) {
    return g_2.e(instance.provideProcessLifecycleOwner());
  }

  @Override
  public s_2 get() {
    return provideLifecycleOwner(module);
  }
}
