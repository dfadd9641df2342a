/*
 * A Dagger factory that builds a new SessionModeDataStore on each get() call, from the Context its
 * provider supplies at that moment.
 */
package app.binding.provider;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ContextBindingProvider implements Factory<SessionModeDataStore> {
  private final Provider<Context> provider;

  public ContextBindingProvider(final Provider<Context> provider) {
    this.provider = provider;
  }

  public static ContextBindingProvider create(final Provider<Context> provider) {
    return new ContextBindingProvider(provider);
  }

  public static SessionModeDataStore createBinding(final Context context) {
    return new SessionModeDataStore(context);
  }

  @Override
  public SessionModeDataStore get() {
    // The Context is fetched again on every call, and nothing is cached here.
    return createBinding(provider.get());
  }
}
