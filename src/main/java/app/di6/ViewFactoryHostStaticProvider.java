package app.di6;

import RA.d_2;
import RA.g_2;
import app.maps2.ViewFactoryHost;

/**
 * Static-only holder that returns the module's maps library as a ViewFactoryHost.
 */
public abstract class ViewFactoryHostStaticProvider implements d_2 {
  public static ViewFactoryHost provideViewFactoryHost(AppModule instance) {
    return g_2.e(instance.provideMapsLibrary());
  }
}
