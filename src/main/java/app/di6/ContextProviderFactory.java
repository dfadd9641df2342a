package app.di6;

import RA.d_2;
import RA.g_2;
import RA.h_2;
import android.content.Context;
import launcher.badge.BadgeCounter;

/**
 * Builds a BadgeCounter from an Android Context via provideAppBadgeHelper.
 */
public final class ContextProviderFactory implements d_2 {
  private final AppModule module;

  private final h_2 contextProvider;

  public ContextProviderFactory(AppModule module, h_2 contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ContextProviderFactory create(AppModule module, h_2 contextProvider) {
    return new ContextProviderFactory(module, contextProvider);
  }

  public static BadgeCounter provideBadgeCounter(AppModule instance, Context context) {
    return g_2.e(instance.provideAppBadgeHelper(context));
  }

  @Override
  public BadgeCounter get() {
    // The Context is resolved on each call, and the provider must yield an android.content.Context
    // or the cast fails.
    return provideBadgeCounter(module, (Context) contextProvider.get());
  }
}
