/*
 * Static-only holder: asks AppModule, with no inputs, for a ViewFactoryHost and null-checks it.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.maps2.ViewFactoryHost;

public abstract class ViewFactoryHostStaticProvider implements Factory {
  public static ViewFactoryHost provideViewFactoryHost(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMapsLibrary());
  }
}
