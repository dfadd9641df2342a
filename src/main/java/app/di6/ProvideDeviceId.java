package app.di6;

import RA.d_2;
import RA.g_2;
import RA.h_2;
import android.content.Context;

/**
 * Despite the class name, the String comes from AppModule.getResourceString given a Context. It
 * shares the String type with other bindings.
 */
public final class ProvideDeviceId implements d_2<String> {
  private final AppModule component;

  private final h_2<Context> contextProvider;

  public ProvideDeviceId(AppModule component, h_2<Context> contextProvider) {
    this.component = component;
    this.contextProvider = contextProvider;
  }

  public static ProvideDeviceId create(AppModule component,
      h_2<Context> contextProvider) {
    return new ProvideDeviceId(component, contextProvider);
  }

  /**
   * The Context is passed straight through; the result goes through g_2.e.
   */
  public static String provideDeviceId(AppModule component, Context context) {
    return g_2.e(component.getResourceString(context));
  }

  @Override
  public String get() {
    return provideDeviceId(component, contextProvider.get());
  }
}
