/*
 * Builds a BadgeCounter from an Android Context. get() reads the Context from its provider, then
 * the static method passes it to AppModule and throws if the counter comes back null.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import android.content.Context;
import launcher.badge.BadgeCounter;

public final class ContextProviderFactory implements Factory {
  private final AppModule module;

  /**
   * Raw Provider; get() casts its value to android.content.Context.
   */
  private final Provider contextProvider;

  public ContextProviderFactory(AppModule module, Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ContextProviderFactory create(AppModule module, Provider contextProvider) {
    return new ContextProviderFactory(module, contextProvider);
  }

  public static BadgeCounter provideBadgeCounter(AppModule instance, Context context) {
    // checkNotNullFromProvides rejects a null BadgeCounter with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAppBadgeHelper(context));
  }

  @Override
  public BadgeCounter get() {
    return provideBadgeCounter(module, (Context) contextProvider.get());
  }
}
