/*
 * Dagger factory for a String that AppModule.getResourceString derives from an Android Context;
 * get resolves the Context on each call and delegates to the static method.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import android.content.Context;

public final class ProvideDeviceId implements Factory<String> {
  private final AppModule component;

  private final Provider<Context> contextProvider;

  public ProvideDeviceId(AppModule component, Provider<Context> contextProvider) {
    this.component = component;
    this.contextProvider = contextProvider;
  }

  public static ProvideDeviceId create(AppModule component,
      Provider<Context> contextProvider) {
    return new ProvideDeviceId(component, contextProvider);
  }

  /**
   * The Context is passed straight through; the result goes through Preconditions.e.
   */
  public static String provideDeviceId(AppModule component, Context context) {
    return Preconditions.checkNotNullFromProvides(component.getResourceString(context));
  }

  @Override
  public String get() {
    // Nothing is stored between calls, so repeated gets repeat the module lookup; a null from the
    // module throws NullPointerException.
    return provideDeviceId(component, contextProvider.get());
  }
}
