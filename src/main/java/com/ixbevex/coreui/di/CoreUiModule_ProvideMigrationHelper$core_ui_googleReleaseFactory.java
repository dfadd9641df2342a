/*
 * Supplies a MigrationHelper built by CoreUiModule from a NotificationManagerCompat. get pulls the
 * NotificationManagerCompat from its provider and passes it, with the stored module, to the static
 * helper, which calls the module and null-checks the result.
 */
package com.ixbevex.coreui.di;

import androidx.core.app.NotificationManagerCompat;

import com.ixbevex.coreui.notifications.system.migration.MigrationHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreUiModule_ProvideMigrationHelper$core_ui_googleReleaseFactory implements Factory<MigrationHelper> {
  private final CoreUiModule module;

  private final Provider<NotificationManagerCompat> notificationManagerCompatProvider;

  public CoreUiModule_ProvideMigrationHelper$core_ui_googleReleaseFactory(CoreUiModule module,
      Provider<NotificationManagerCompat> notificationManagerCompatProvider) {
    this.module = module;
    this.notificationManagerCompatProvider = notificationManagerCompatProvider;
  }

  @Override
  public MigrationHelper get() {
    // The provider is queried and the module method rerun on every call, because this factory
    // keeps no instance.
    return provideMigrationHelper$core_ui_googleRelease(module, notificationManagerCompatProvider.get());
  }

  public static CoreUiModule_ProvideMigrationHelper$core_ui_googleReleaseFactory create(
      CoreUiModule module,
      Provider<NotificationManagerCompat> notificationManagerCompatProvider) {
    return new CoreUiModule_ProvideMigrationHelper$core_ui_googleReleaseFactory(module, notificationManagerCompatProvider);
  }

  public static MigrationHelper provideMigrationHelper$core_ui_googleRelease(CoreUiModule instance,
      NotificationManagerCompat notificationManagerCompat) {
    // A null MigrationHelper from the module causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideMigrationHelper$core_ui_googleRelease(notificationManagerCompat));
  }
}
