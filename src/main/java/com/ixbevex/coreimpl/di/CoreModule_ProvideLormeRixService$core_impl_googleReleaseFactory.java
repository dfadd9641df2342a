/*
 * Builds a LormeRixService by forwarding four resolved dependencies to CoreModule's matching
 * provider method. create stores the module with one Provider per dependency. get resolves them in
 * the order context holder, environment, LormeRixArgs, ThreeDSWorkflowListener, and passes them
 * through the static provide method to the module unchanged.
 */
package com.ixbevex.coreimpl.di;

import com.ixbevex.core.model.data.system.ContextHolder;
import com.ixbevex.coreentity.entity.appinfo.AppEnvironment;
import com.ixbevex.coreimpl.model.data.payment.LormeRixService;
import com.zentero.mobile.connect.provider.ThreeDSWorkflowListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for LormeRixService. It needs the context, the environment, LormeRixArgs and a
 * ThreeDSWorkflowListener, all resolved fresh on every get() call.
 */
public final class CoreModule_ProvideLormeRixService$core_impl_googleReleaseFactory implements Factory<LormeRixService> {
  /**
   * The module does the actual construction; this factory adds no logic beyond resolving arguments
   * and the null check.
   */
  private final CoreModule module;

  private final Provider<ContextHolder> contextHolderProvider;

  private final Provider<AppEnvironment> environmentProvider;

  private final Provider<LormeRixArgs> lormeRixArgsProvider;

  /**
   * The imported listener type is taken as given and passed to the module untouched.
   */
  private final Provider<ThreeDSWorkflowListener> threeDSWorkflowListenerProvider;

  public CoreModule_ProvideLormeRixService$core_impl_googleReleaseFactory(CoreModule module,
      Provider<ContextHolder> contextHolderProvider, Provider<AppEnvironment> environmentProvider,
      Provider<LormeRixArgs> lormeRixArgsProvider,
      Provider<ThreeDSWorkflowListener> threeDSWorkflowListenerProvider) {
    this.module = module;
    this.contextHolderProvider = contextHolderProvider;
    this.environmentProvider = environmentProvider;
    this.lormeRixArgsProvider = lormeRixArgsProvider;
    this.threeDSWorkflowListenerProvider = threeDSWorkflowListenerProvider;
  }

  @Override
  public LormeRixService get() {
    // If any Provider throws, those after it in the argument list are not asked and the module
    // method is never reached.
    return provideLormeRixService$core_impl_googleRelease(module, contextHolderProvider.get(), environmentProvider.get(), lormeRixArgsProvider.get(), threeDSWorkflowListenerProvider.get());
  }

  public static CoreModule_ProvideLormeRixService$core_impl_googleReleaseFactory create(
      CoreModule module, Provider<ContextHolder> contextHolderProvider,
      Provider<AppEnvironment> environmentProvider,
      Provider<LormeRixArgs> lormeRixArgsProvider,
      Provider<ThreeDSWorkflowListener> threeDSWorkflowListenerProvider) {
    // create and the public constructor do the same thing. Neither checks the Providers for null,
    // so a missing Provider only fails when get runs.
    return new CoreModule_ProvideLormeRixService$core_impl_googleReleaseFactory(module, contextHolderProvider, environmentProvider, lormeRixArgsProvider, threeDSWorkflowListenerProvider);
  }

  /**
   * Static entry point matching the module signature. A null LormeRixService throws here instead
   * of reaching payment code.
   */
  public static LormeRixService provideLormeRixService$core_impl_googleRelease(CoreModule instance,
      ContextHolder contextHolder, AppEnvironment environment, LormeRixArgs lormeRixArgs,
      ThreeDSWorkflowListener threeDSWorkflowListener) {
    // The module method takes the same four values in the same order, without the module instance.
    return Preconditions.checkNotNullFromProvides(instance.provideLormeRixService$core_impl_googleRelease(contextHolder, environment, lormeRixArgs, threeDSWorkflowListener));
  }
}
