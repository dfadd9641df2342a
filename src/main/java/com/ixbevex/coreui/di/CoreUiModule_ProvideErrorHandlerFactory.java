/*
 * Builds an ErrorHandler from six dependencies: ContextManager, ResourceManager,
 * NotificationManager, UiLocalizator, AppEnvironment and RemoteLogger. The constructor only stores
 * one provider per dependency, and nothing is resolved until get. get fetches all six and hands
 * them, with the module, to the static provideErrorHandler, where CoreUiModule does the
 * construction and the result is null-checked.
 */
package com.ixbevex.coreui.di;

import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.core.model.utils.RemoteLogger;
import com.ixbevex.coreentity.entity.appinfo.AppEnvironment;
import com.ixbevex.coreui.ui.ContextManager;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.coreui.ui.UiLocalizator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreUiModule_ProvideErrorHandlerFactory implements Factory<ErrorHandler> {
  private final CoreUiModule module;

  /**
   * Each field holds the provider rather than its value, so resolution is deferred to get and
   * happens once per call.
   */
  private final Provider<ContextManager> contextManagerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<UiLocalizator> uiLocalizatorProvider;

  private final Provider<AppEnvironment> environmentProvider;

  private final Provider<RemoteLogger> remoteLoggerProvider;

  public CoreUiModule_ProvideErrorHandlerFactory(CoreUiModule module,
      Provider<ContextManager> contextManagerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<UiLocalizator> uiLocalizatorProvider, Provider<AppEnvironment> environmentProvider,
      Provider<RemoteLogger> remoteLoggerProvider) {
    this.module = module;
    this.contextManagerProvider = contextManagerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.uiLocalizatorProvider = uiLocalizatorProvider;
    this.environmentProvider = environmentProvider;
    this.remoteLoggerProvider = remoteLoggerProvider;
  }

  @Override
  public ErrorHandler get() {
    // All six providers are queried in argument order on every call, so a failure in any of them
    // stops the handler from being built. Two calls give two module invocations rather than a
    // shared instance.
    return provideErrorHandler(module, contextManagerProvider.get(), resourceManagerProvider.get(), notificationManagerProvider.get(), uiLocalizatorProvider.get(), environmentProvider.get(), remoteLoggerProvider.get());
  }

  public static CoreUiModule_ProvideErrorHandlerFactory create(CoreUiModule module,
      Provider<ContextManager> contextManagerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<UiLocalizator> uiLocalizatorProvider, Provider<AppEnvironment> environmentProvider,
      Provider<RemoteLogger> remoteLoggerProvider) {
    // create is equivalent to the constructor and forwards the module and the six providers in the
    // same order.
    return new CoreUiModule_ProvideErrorHandlerFactory(module, contextManagerProvider, resourceManagerProvider, notificationManagerProvider, uiLocalizatorProvider, environmentProvider, remoteLoggerProvider);
  }

  public static ErrorHandler provideErrorHandler(CoreUiModule instance,
      ContextManager contextManager, ResourceManager resourceManager,
      NotificationManager notificationManager, UiLocalizator uiLocalizator,
      AppEnvironment environment, RemoteLogger remoteLogger) {
    // Wraps the module's result in checkNotNullFromProvides, which throws a NullPointerException
    // when provideErrorHandler returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideErrorHandler(contextManager, resourceManager, notificationManager, uiLocalizator, environment, remoteLogger));
  }
}
