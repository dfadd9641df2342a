package com.ixbevex.toyou.android.app.model.notification;

import com.ixbevex.core.model.data.system.ContextHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for AppNotificationNavigator; builds a new one on every get(), scoping comes from the caller.
 */
public final class AppNotificationNavigator_Factory implements Factory<AppNotificationNavigator> {
  private final Provider<ContextHolder> contextHolderProvider;

  public AppNotificationNavigator_Factory(Provider<ContextHolder> contextHolderProvider) {
    this.contextHolderProvider = contextHolderProvider;
  }

  @Override
  public AppNotificationNavigator get() {
    return newInstance(contextHolderProvider.get());
  }

  public static AppNotificationNavigator_Factory create(Provider<ContextHolder> contextHolderProvider) {
    return new AppNotificationNavigator_Factory(contextHolderProvider);
  }

  public static AppNotificationNavigator newInstance(ContextHolder contextHolder) {
    return new AppNotificationNavigator(contextHolder);
  }
}
