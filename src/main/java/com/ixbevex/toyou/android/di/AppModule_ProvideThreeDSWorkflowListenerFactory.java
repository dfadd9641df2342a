/*
 * Maps the ThreeDSWorkflowListener type onto ThreeDSWorkflowListenerImpl by handing the
 * implementation to AppModule.provideThreeDSWorkflowListener. get() resolves the implementation
 * from its provider. It then returns what the module gives back, after a null check.
 */
package com.ixbevex.toyou.android.di;

import com.ixbevex.toyou.android.utils.ThreeDSWorkflowListenerImpl;
import com.zentero.mobile.connect.provider.ThreeDSWorkflowListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideThreeDSWorkflowListenerFactory implements Factory<ThreeDSWorkflowListener> {
  private final AppModule module;

  /**
   * Supplies the concrete ThreeDSWorkflowListenerImpl, not the ThreeDSWorkflowListener type that
   * this factory returns. It is fetched again on every get().
   */
  private final Provider<ThreeDSWorkflowListenerImpl> threeDSWorkflowListenerProvider;

  public AppModule_ProvideThreeDSWorkflowListenerFactory(AppModule module,
      Provider<ThreeDSWorkflowListenerImpl> threeDSWorkflowListenerProvider) {
    this.module = module;
    this.threeDSWorkflowListenerProvider = threeDSWorkflowListenerProvider;
  }

  @Override
  public ThreeDSWorkflowListener get() {
    return provideThreeDSWorkflowListener(module, threeDSWorkflowListenerProvider.get());
  }

  public static AppModule_ProvideThreeDSWorkflowListenerFactory create(AppModule module,
      Provider<ThreeDSWorkflowListenerImpl> threeDSWorkflowListenerProvider) {
    return new AppModule_ProvideThreeDSWorkflowListenerFactory(module, threeDSWorkflowListenerProvider);
  }

  public static ThreeDSWorkflowListener provideThreeDSWorkflowListener(AppModule instance,
      ThreeDSWorkflowListenerImpl threeDSWorkflowListenerImpl) {
    // Throws NullPointerException here if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideThreeDSWorkflowListener(threeDSWorkflowListenerImpl));
  }
}
