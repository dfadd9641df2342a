package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import androidx.lifecycle.s_2;

/**
 * Supplies the process lifecycle owner from the module. Nothing here caches the result.
 */
public final class LifecycleProviderFactory implements Factory {
  private final AppModule module;

  public LifecycleProviderFactory(AppModule module) {
    this.module = module;
  }

  public static LifecycleProviderFactory create(AppModule module) {
    return new LifecycleProviderFactory(module);
  }

  /**
   * The result is passed through Preconditions.e before it is returned.
   */
  public static s_2 provideLifecycleOwner(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideProcessLifecycleOwner());
  }

  @Override
  public s_2 get() {
    return provideLifecycleOwner(module);
  }
}
