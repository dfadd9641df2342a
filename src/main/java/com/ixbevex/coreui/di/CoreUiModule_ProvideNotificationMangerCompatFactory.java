/*
 * Dagger factory that supplies a NotificationManagerCompat. get() takes a ContextManager from its
 * provider and passes it to CoreUiModule.provideNotificationMangerCompat through the static
 * helper, which rejects a null result.
 */
package com.ixbevex.coreui.di;

import androidx.core.app.NotificationManagerCompat;

import com.ixbevex.coreui.ui.ContextManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreUiModule_ProvideNotificationMangerCompatFactory implements Factory<NotificationManagerCompat> {
  private final CoreUiModule module;

  private final Provider<ContextManager> contextManagerProvider;

  public CoreUiModule_ProvideNotificationMangerCompatFactory(CoreUiModule module,
      Provider<ContextManager> contextManagerProvider) {
    this.module = module;
    this.contextManagerProvider = contextManagerProvider;
  }

  @Override
  public NotificationManagerCompat get() {
    // The provider is asked again on every call, and the module method runs again each time.
    // Whether one instance is reused depends on how the provider and the component are scoped.
    return provideNotificationMangerCompat(module, contextManagerProvider.get());
  }

  public static CoreUiModule_ProvideNotificationMangerCompatFactory create(CoreUiModule module,
      Provider<ContextManager> contextManagerProvider) {
    return new CoreUiModule_ProvideNotificationMangerCompatFactory(module, contextManagerProvider);
  }

  public static NotificationManagerCompat provideNotificationMangerCompat(CoreUiModule module,
      ContextManager contextManager) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null manager.
    return Preconditions.checkNotNullFromProvides(module.provideNotificationMangerCompat(contextManager));
  }
}
