/*
 * Static-only holder: asks AppModule for an app.inject.binding ContextBinder and null-checks it.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.inject.binding.ContextBinder;

public abstract class ContextBinderStaticProvider implements Factory {
  public static ContextBinder provideContextBinder(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocaleSettings());
  }
}
