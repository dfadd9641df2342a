/*
 * Provides the in-app notification appear animation duration as a Long, read from the CoreUiModule
 * method each time get runs; the module needs no other dependencies.
 */
package com.ixbevex.coreui.di;

import dagger.internal.Factory;

public final class CoreUiModule_ProvideInAppNotificationAppearAnimationDuration$core_ui_googleReleaseFactory implements Factory<Long> {
  private final CoreUiModule module;

  public CoreUiModule_ProvideInAppNotificationAppearAnimationDuration$core_ui_googleReleaseFactory(
      CoreUiModule module) {
    this.module = module;
  }

  @Override
  public Long get() {
    return provideInAppNotificationAppearAnimationDuration$core_ui_googleRelease(module);
  }

  public static CoreUiModule_ProvideInAppNotificationAppearAnimationDuration$core_ui_googleReleaseFactory create(
      CoreUiModule module) {
    return new CoreUiModule_ProvideInAppNotificationAppearAnimationDuration$core_ui_googleReleaseFactory(module);
  }

  /**
   * Returns a primitive long, so no null check is needed; get boxes it into a Long for the Factory
   * contract.
   */
  public static long provideInAppNotificationAppearAnimationDuration$core_ui_googleRelease(
      CoreUiModule instance) {
    return instance.provideInAppNotificationAppearAnimationDuration$core_ui_googleRelease();
  }
}
