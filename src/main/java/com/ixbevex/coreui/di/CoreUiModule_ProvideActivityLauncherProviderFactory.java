/*
 * Supplies an ActivityResultLauncherProvider by passing a SmsRetrieverActivityLauncherManager,
 * obtained from its provider, into CoreUiModule.provideActivityLauncherProvider. get resolves the
 * dependency afresh on each call and delegates to the static method. Callers can also use that
 * static method directly with an instance they already hold.
 */
package com.ixbevex.coreui.di;

import com.ixbevex.coreui.utils.SmsRetrieverActivityLauncherManager;
import com.ixbevex.universalsmsretriever.utils.ActivityResultLauncherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreUiModule_ProvideActivityLauncherProviderFactory implements Factory<ActivityResultLauncherProvider> {
  private final CoreUiModule module;

  private final Provider<SmsRetrieverActivityLauncherManager> smsRetrieverActivityLauncherManagerProvider;

  public CoreUiModule_ProvideActivityLauncherProviderFactory(CoreUiModule module,
      Provider<SmsRetrieverActivityLauncherManager> smsRetrieverActivityLauncherManagerProvider) {
    this.module = module;
    this.smsRetrieverActivityLauncherManagerProvider = smsRetrieverActivityLauncherManagerProvider;
  }

  @Override
  public ActivityResultLauncherProvider get() {
    // Nothing is cached here: each get asks the provider again and calls the module again.
    return provideActivityLauncherProvider(module, smsRetrieverActivityLauncherManagerProvider.get());
  }

  public static CoreUiModule_ProvideActivityLauncherProviderFactory create(
      CoreUiModule module,
      Provider<SmsRetrieverActivityLauncherManager> smsRetrieverActivityLauncherManagerProvider) {
    return new CoreUiModule_ProvideActivityLauncherProviderFactory(module, smsRetrieverActivityLauncherManagerProvider);
  }

  public static ActivityResultLauncherProvider provideActivityLauncherProvider(
      CoreUiModule instance,
      SmsRetrieverActivityLauncherManager smsRetrieverActivityLauncherManager) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // this method never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.provideActivityLauncherProvider(smsRetrieverActivityLauncherManager));
  }
}
