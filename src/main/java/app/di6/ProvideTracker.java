/*
 * Abstract holder of the static path that builds a ViewCreator via AppModule.provideMapsClient
 * from a ViewFactoryHost, rejecting null.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.maps2.ViewCreator;
import app.maps2.ViewFactoryHost;

public abstract class ProvideTracker implements Factory<ViewCreator> {
  public static ViewCreator provideTracker(AppModule component, ViewFactoryHost host) {
    return Preconditions.checkNotNullFromProvides(component.provideMapsClient(host));
  }
}
