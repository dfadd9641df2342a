/*
 * Supplies the FullScreenNotificationShower binding by handing an AppFullScreenNotificationShower
 * from its provider to AppModule.provideFullScreenNotificationShower. The instance method get()
 * resolves the dependency and then delegates to the static provideFullScreenNotificationShower.
 * Callers can also use that static method directly, without building a factory.
 */
package com.ixbevex.toyou.android.di;

import com.ixbevex.coreui.notifications.fullscreen.FullScreenNotificationShower;
import com.ixbevex.toyou.android.app.model.notification.fullscreen.AppFullScreenNotificationShower;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideFullScreenNotificationShowerFactory implements Factory<FullScreenNotificationShower> {
  private final AppModule module;

  /**
   * Resolved anew on every get(). Any reuse of the shower comes from this provider, because the
   * factory stores no result.
   */
  private final Provider<AppFullScreenNotificationShower> appFullScreenNotificationShowerProvider;

  public AppModule_ProvideFullScreenNotificationShowerFactory(AppModule module,
      Provider<AppFullScreenNotificationShower> appFullScreenNotificationShowerProvider) {
    this.module = module;
    this.appFullScreenNotificationShowerProvider = appFullScreenNotificationShowerProvider;
  }

  @Override
  public FullScreenNotificationShower get() {
    return provideFullScreenNotificationShower(module, appFullScreenNotificationShowerProvider.get());
  }

  public static AppModule_ProvideFullScreenNotificationShowerFactory create(AppModule module,
      Provider<AppFullScreenNotificationShower> appFullScreenNotificationShowerProvider) {
    return new AppModule_ProvideFullScreenNotificationShowerFactory(module, appFullScreenNotificationShowerProvider);
  }

  public static FullScreenNotificationShower provideFullScreenNotificationShower(AppModule instance,
      AppFullScreenNotificationShower appFullScreenNotificationShower) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null binding fails here and not later where it is injected.
    return Preconditions.checkNotNullFromProvides(instance.provideFullScreenNotificationShower(appFullScreenNotificationShower));
  }
}
