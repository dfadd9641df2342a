package app.di6;

import RA.d_2;
import RA.g_2;
import app.maps2.ViewCreator;
import app.maps2.ViewFactoryHost;

/**
 * Holds only the static factory method; there is no instance get here.
 */
public abstract class ProvideTracker implements d_2<ViewCreator> {
  public static ViewCreator provideTracker(AppModule component, ViewFactoryHost host) {
    return g_2.e(component.provideMapsClient(host));
  }
}
