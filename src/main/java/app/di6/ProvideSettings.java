package app.di6;

import RA.d_2;
import RA.g_2;
import RA.h_2;
import android.content.Context;
import app.callbacks4.FlagSource;

/**
 * Despite the class name, this supplies FlagSource from AppModule.provideDeviceInfoSource given a
 * Context.
 */
public final class ProvideSettings implements d_2<FlagSource> {
  private final AppModule component;

  private final h_2<Context> contextProvider;

  public ProvideSettings(AppModule component, h_2<Context> contextProvider) {
    this.component = component;
    this.contextProvider = contextProvider;
  }

  public static ProvideSettings create(AppModule component,
      h_2<Context> contextProvider) {
    return new ProvideSettings(component, contextProvider);
  }

  /**
   * The Context is passed straight through; the result goes through g_2.e before being returned.
   */
  public static FlagSource provideSettings(AppModule component, Context context) {
    return g_2.e(component.provideDeviceInfoSource(context));
  }

  @Override
  public FlagSource get() {
    return provideSettings(component, contextProvider.get());
  }
}
