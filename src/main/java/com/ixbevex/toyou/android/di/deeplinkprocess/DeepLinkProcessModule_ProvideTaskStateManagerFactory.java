/*
 * Dagger factory for DeepLinkProcessPresenter.TaskStateManager: get() resolves the activity from
 * its provider and hands it to DeepLinkProcessModule.provideTaskStateManager. The component wraps
 * this factory in DoubleCheck, so every presenter built by getPresenter receives the same task
 * state manager per component, tied to the activity passed when the component was created.
 */
package com.ixbevex.toyou.android.di.deeplinkprocess;

import androidx.appcompat.app.AppCompatActivity;

import com.ixbevex.toyou.android.ui.screens.deeplinks.DeepLinkProcessPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeepLinkProcessModule_ProvideTaskStateManagerFactory implements Factory<DeepLinkProcessPresenter.TaskStateManager> {
  private final DeepLinkProcessModule module;

  private final Provider<AppCompatActivity> appCompatActivityProvider;

  public DeepLinkProcessModule_ProvideTaskStateManagerFactory(DeepLinkProcessModule module,
      Provider<AppCompatActivity> appCompatActivityProvider) {
    this.module = module;
    this.appCompatActivityProvider = appCompatActivityProvider;
  }

  @Override
  public DeepLinkProcessPresenter.TaskStateManager get() {
    return provideTaskStateManager(module, appCompatActivityProvider.get());
  }

  public static DeepLinkProcessModule_ProvideTaskStateManagerFactory create(DeepLinkProcessModule module,
      Provider<AppCompatActivity> appCompatActivityProvider) {
    return new DeepLinkProcessModule_ProvideTaskStateManagerFactory(module, appCompatActivityProvider);
  }

  /**
   * Callable statically with an explicit module and activity; a null result from the module is
   * rejected with a NullPointerException.
   */
  public static DeepLinkProcessPresenter.TaskStateManager provideTaskStateManager(
      DeepLinkProcessModule instance, AppCompatActivity appCompatActivity) {
    return Preconditions.checkNotNullFromProvides(instance.provideTaskStateManager(appCompatActivity));
  }
}
