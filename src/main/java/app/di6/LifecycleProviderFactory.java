/*
 * Supplies a LifecycleOwner from an AppModule method that takes no inputs. Nothing is stored but
 * the module, so each get() reaches the module again.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import androidx.lifecycle.LifecycleOwner;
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
  public static LifecycleOwner provideLifecycleOwner(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideProcessLifecycleOwner());
  }

  @Override
  public LifecycleOwner get() {
    // Delegates to the static method, so the null check applies to get() as well.
    return provideLifecycleOwner(module);
  }
}
