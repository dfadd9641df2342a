/*
 * Builds an InitializationHelper for Dagger; its only dependency is a NotificationDispatcher. The
 * provider is stored unresolved and read in get(), so the dispatcher is not requested until a
 * helper is actually built. newInstance does the same construction from an already-resolved
 * dispatcher.
 */
package com.ixbevex.coreui.utils;

import com.ixbevex.coreui.notifications.NotificationDispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InitializationHelper_Factory implements Factory<InitializationHelper> {
  private final Provider<NotificationDispatcher> notificationDispatcherProvider;

  public InitializationHelper_Factory(
      Provider<NotificationDispatcher> notificationDispatcherProvider) {
    this.notificationDispatcherProvider = notificationDispatcherProvider;
  }

  @Override
  public InitializationHelper get() {
    return newInstance(notificationDispatcherProvider.get());
  }

  public static InitializationHelper_Factory create(
      Provider<NotificationDispatcher> notificationDispatcherProvider) {
    return new InitializationHelper_Factory(notificationDispatcherProvider);
  }

  public static InitializationHelper newInstance(
      NotificationDispatcher notificationDispatcher) {
    return new InitializationHelper(notificationDispatcher);
  }
}
