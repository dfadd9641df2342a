/*
 * Dagger factory that builds a ThreeDSWorkflowListenerImpl from three Providers: one for the
 * activity provider, one for the ContextHolder and one for the LocaleManager. get() draws one
 * value from each provider in that order and passes them to newInstance(), so every call returns a
 * new listener. Whether those inputs are shared between listeners depends on how the three
 * providers are bound.
 */
package com.ixbevex.toyou.android.utils;

import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.core.model.data.system.ContextHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} to create instances of {@link ThreeDSWorkflowListenerImpl}.
 */
@SuppressWarnings({
    "Guava",
    "nullness"
})
public final class ThreeDSWorkflowListenerImpl_Factory implements Factory<ThreeDSWorkflowListenerImpl> {
  private final Provider<LormeRixActivityProvider> lormeRixActivityProvider;

  private final Provider<ContextHolder> contextHolderProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  public ThreeDSWorkflowListenerImpl_Factory(
      Provider<LormeRixActivityProvider> lormeRixActivityProvider,
      Provider<ContextHolder> contextHolderProvider,
      Provider<LocaleManager> localeManagerProvider) {
    this.lormeRixActivityProvider = lormeRixActivityProvider;
    this.contextHolderProvider = contextHolderProvider;
    this.localeManagerProvider = localeManagerProvider;
  }

  @Override
  public ThreeDSWorkflowListenerImpl get() {
    // The three values must be passed in the order of newInstance()'s parameters: activity
    // provider, context holder, locale manager.
    return newInstance(lormeRixActivityProvider.get(), contextHolderProvider.get(), localeManagerProvider.get());
  }

  public static ThreeDSWorkflowListenerImpl_Factory create(
      Provider<LormeRixActivityProvider> lormeRixActivityProvider,
      Provider<ContextHolder> contextHolderProvider,
      Provider<LocaleManager> localeManagerProvider) {
    // create() does no null checks, so a null provider fails only at the first get().
    return new ThreeDSWorkflowListenerImpl_Factory(lormeRixActivityProvider, contextHolderProvider, localeManagerProvider);
  }

  public static ThreeDSWorkflowListenerImpl newInstance(
      LormeRixActivityProvider lormeRixActivityProvider, ContextHolder contextHolder,
      LocaleManager localeManager) {
    return new ThreeDSWorkflowListenerImpl(lormeRixActivityProvider, contextHolder, localeManager);
  }
}
