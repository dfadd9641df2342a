/*
 * Supplies MediaViewerFeature.Dependencies to Dagger's object graph by delegating to a
 * MediaViewerModule method. The constructor or create() only stores the module and three
 * providers. Each get() pulls a ContextHolder, a NotificationManager and an ErrorHandler from
 * those providers, in that order, and hands them with the module to the static provide method,
 * which rejects a null result.
 */
package com.ixbevex.toyou.android.di.mediaviewer;

import com.ixbevex.core.model.data.system.ContextHolder;
import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.mediaviewer.MediaViewerFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaViewerModule_ProvideMediaViewerDependencies$app_prodGoogleReleaseFactory implements Factory<MediaViewerFeature.Dependencies> {
  private final MediaViewerModule module;

  /**
   * Providers are resolved only when get() runs, not at construction, so building this factory
   * does not build its inputs.
   */
  private final Provider<ContextHolder> contextHolderProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public MediaViewerModule_ProvideMediaViewerDependencies$app_prodGoogleReleaseFactory(MediaViewerModule module, Provider<ContextHolder> contextHolderProvider, Provider<NotificationManager> notificationManagerProvider, Provider<ErrorHandler> errorHandlerProvider) {
    this.module = module;
    this.contextHolderProvider = contextHolderProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public MediaViewerFeature.Dependencies get() {
    // Nothing is cached here: every call queries the three providers again and invokes the module
    // method again.
    return provideMediaViewerDependencies$app_prodGoogleRelease(module, contextHolderProvider.get(), notificationManagerProvider.get(), errorHandlerProvider.get());
  }

  public static MediaViewerModule_ProvideMediaViewerDependencies$app_prodGoogleReleaseFactory create(MediaViewerModule module, Provider<ContextHolder> contextHolderProvider, Provider<NotificationManager> notificationManagerProvider, Provider<ErrorHandler> errorHandlerProvider) {
    return new MediaViewerModule_ProvideMediaViewerDependencies$app_prodGoogleReleaseFactory(module, contextHolderProvider, notificationManagerProvider, errorHandlerProvider);
  }

  /**
   * Static, so callers holding already-resolved values can use it without a factory instance.
   * Preconditions.checkNotNullFromProvides throws a NullPointerException if the module returns
   * null.
   */
  public static MediaViewerFeature.Dependencies provideMediaViewerDependencies$app_prodGoogleRelease(
      MediaViewerModule instance, ContextHolder contextHolder,
      NotificationManager notificationManager, ErrorHandler errorHandler) {
    return Preconditions.checkNotNullFromProvides(instance.provideMediaViewerDependencies$app_prodGoogleRelease(contextHolder, notificationManager, errorHandler));
  }
}
