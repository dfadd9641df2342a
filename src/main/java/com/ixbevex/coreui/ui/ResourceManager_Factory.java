/*
 * Builds a ResourceManager for Dagger from a single ContextManager provider, which is resolved
 * afresh in every get() call rather than at construction.
 */
package com.ixbevex.coreui.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourceManager_Factory implements Factory<ResourceManager> {
  private final Provider<ContextManager> contextManagerProvider;

  public ResourceManager_Factory(Provider<ContextManager> contextManagerProvider) {
    this.contextManagerProvider = contextManagerProvider;
  }

  @Override
  public ResourceManager get() {
    return newInstance(contextManagerProvider.get());
  }

  public static ResourceManager_Factory create(
      Provider<ContextManager> contextManagerProvider) {
    return new ResourceManager_Factory(contextManagerProvider);
  }

  /**
   * Static path for callers that already hold a ContextManager and need no provider.
   */
  public static ResourceManager newInstance(ContextManager contextManager) {
    return new ResourceManager(contextManager);
  }
}
