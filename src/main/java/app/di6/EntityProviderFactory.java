/*
 * Obtains a ConsumerBinding from an AppModule method with no inputs. Each get() call asks the
 * module again and null-checks the answer.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.messaging.ConsumerBinding;

public final class EntityProviderFactory implements Factory {
  private final AppModule module;

  public EntityProviderFactory(AppModule module) {
    this.module = module;
  }

  public static EntityProviderFactory create(AppModule module) {
    return new EntityProviderFactory(module);
  }

  public static ConsumerBinding provideEntity(AppModule instance) {
    // A null module result ends in NullPointerException from checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideNavigatorHolder());
  }

  @Override
  public ConsumerBinding get() {
    return provideEntity(module);
  }
}
