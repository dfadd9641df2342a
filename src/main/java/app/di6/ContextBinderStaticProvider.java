package app.di6;

import RA.d_2;
import RA.g_2;
import app.inject.binding.ContextBinder;

/**
 * Static-only holder that returns provideLocaleSettings typed as the app.inject.binding
 * ContextBinder.
 */
public abstract class ContextBinderStaticProvider implements d_2 {
  public static ContextBinder provideContextBinder(AppModule instance) {
    return g_2.e(instance.provideLocaleSettings());
  }
}
