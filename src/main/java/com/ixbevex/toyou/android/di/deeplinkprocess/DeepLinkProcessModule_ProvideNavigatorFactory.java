/*
 * Dagger factory for the Cicerone Navigator: get() resolves the activity from its provider and
 * passes it to DeepLinkProcessModule.provideNavigator. The navigator is built from that activity,
 * and the component memoizes the result, so a component's navigator stays tied to the activity
 * given at creation.
 */
package com.ixbevex.toyou.android.di.deeplinkprocess;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Navigator;

public final class DeepLinkProcessModule_ProvideNavigatorFactory implements Factory<Navigator> {
  private final DeepLinkProcessModule module;

  private final Provider<AppCompatActivity> appCompatActivityProvider;

  public DeepLinkProcessModule_ProvideNavigatorFactory(DeepLinkProcessModule module,
      Provider<AppCompatActivity> appCompatActivityProvider) {
    this.module = module;
    this.appCompatActivityProvider = appCompatActivityProvider;
  }

  @Override
  public Navigator get() {
    return provideNavigator(module, appCompatActivityProvider.get());
  }

  public static DeepLinkProcessModule_ProvideNavigatorFactory create(DeepLinkProcessModule module,
      Provider<AppCompatActivity> appCompatActivityProvider) {
    return new DeepLinkProcessModule_ProvideNavigatorFactory(module, appCompatActivityProvider);
  }

  /**
   * Static form used without a factory instance; a null navigator from the module triggers a
   * NullPointerException.
   */
  public static Navigator provideNavigator(DeepLinkProcessModule instance,
      AppCompatActivity appCompatActivity) {
    return Preconditions.checkNotNullFromProvides(instance.provideNavigator(appCompatActivity));
  }
}
