/*
 * Builds an ErrorHandler for Dagger from the ContextManager, the ResourceManager, the app's
 * NotificationManager interactor, a UiLocalizator, a RemoteLogger and a boolean flag. All six are
 * held as providers and resolved together in get(), which hands them to newInstance in the
 * constructor's order.
 */
package com.ixbevex.coreui.ui;

import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.core.model.utils.RemoteLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErrorHandler_Factory implements Factory<ErrorHandler> {
  private final Provider<ContextManager> contextManagerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<UiLocalizator> uiLocalizatorProvider;

  private final Provider<RemoteLogger> remoteLoggerProvider;

  /**
   * Held as a boxed Boolean because providers carry objects. It is unboxed when passed to
   * newInstance, so this provider must not return null, or get() throws NullPointerException.
   */
  private final Provider<Boolean> showUnknownErrorMessagesProvider;

  public ErrorHandler_Factory(Provider<ContextManager> contextManagerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<UiLocalizator> uiLocalizatorProvider, Provider<RemoteLogger> remoteLoggerProvider,
      Provider<Boolean> showUnknownErrorMessagesProvider) {
    this.contextManagerProvider = contextManagerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.uiLocalizatorProvider = uiLocalizatorProvider;
    this.remoteLoggerProvider = remoteLoggerProvider;
    this.showUnknownErrorMessagesProvider = showUnknownErrorMessagesProvider;
  }

  @Override
  public ErrorHandler get() {
    // Resolves the six providers left to right on every call; the last value is auto-unboxed from
    // Boolean to boolean here.
    return newInstance(contextManagerProvider.get(), resourceManagerProvider.get(), notificationManagerProvider.get(), uiLocalizatorProvider.get(), remoteLoggerProvider.get(), showUnknownErrorMessagesProvider.get());
  }

  public static ErrorHandler_Factory create(Provider<ContextManager> contextManagerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<UiLocalizator> uiLocalizatorProvider, Provider<RemoteLogger> remoteLoggerProvider,
      Provider<Boolean> showUnknownErrorMessagesProvider) {
    return new ErrorHandler_Factory(contextManagerProvider, resourceManagerProvider, notificationManagerProvider, uiLocalizatorProvider, remoteLoggerProvider, showUnknownErrorMessagesProvider);
  }

  /**
   * Takes the flag as a primitive, so direct callers cannot pass null and skip the unboxing step
   * entirely.
   */
  public static ErrorHandler newInstance(ContextManager contextManager,
      ResourceManager resourceManager, NotificationManager notificationManager,
      UiLocalizator uiLocalizator, RemoteLogger remoteLogger, boolean showUnknownErrorMessages) {
    return new ErrorHandler(contextManager, resourceManager, notificationManager, uiLocalizator, remoteLogger, showUnknownErrorMessages);
  }
}
