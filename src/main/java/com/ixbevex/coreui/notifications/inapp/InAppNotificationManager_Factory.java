/*
 * Builds InAppNotificationManager instances for Dagger from an InAppNotificationFactory, an
 * InAppNotificationShower, a display-time manager, an AnalyticsHelper and a boxed Long duration
 * value. The providers are kept as given and only resolved in get(), which forwards their results
 * to newInstance. newInstance takes the duration as a primitive long, so the Long is unboxed on
 * the way.
 */
package com.ixbevex.coreui.notifications.inapp;

import com.ixbevex.coreui.notifications.AnalyticsHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InAppNotificationManager_Factory implements Factory<InAppNotificationManager> {
  private final Provider<InAppNotificationFactory> inAppNotificationFactoryProvider;

  private final Provider<InAppNotificationShower> inAppNotificationShowerProvider;

  private final Provider<InAppNotificationDisplayTimeManager> inAppNotificationDisplayTimeManagerProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  /**
   * Supplies the appear-animation duration as a boxed Long; a null from this provider would throw
   * NullPointerException when it is unboxed in get().
   */
  private final Provider<Long> inAppNotificationAppearAnimationDurationMsProvider;

  public InAppNotificationManager_Factory(
      Provider<InAppNotificationFactory> inAppNotificationFactoryProvider,
      Provider<InAppNotificationShower> inAppNotificationShowerProvider,
      Provider<InAppNotificationDisplayTimeManager> inAppNotificationDisplayTimeManagerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<Long> inAppNotificationAppearAnimationDurationMsProvider) {
    this.inAppNotificationFactoryProvider = inAppNotificationFactoryProvider;
    this.inAppNotificationShowerProvider = inAppNotificationShowerProvider;
    this.inAppNotificationDisplayTimeManagerProvider = inAppNotificationDisplayTimeManagerProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.inAppNotificationAppearAnimationDurationMsProvider = inAppNotificationAppearAnimationDurationMsProvider;
  }

  @Override
  public InAppNotificationManager get() {
    // Each call resolves all five providers and builds a new manager. For example, if the duration
    // provider returns 300L, the Long 300 is unboxed to the long 300 for the constructor.
    return newInstance(inAppNotificationFactoryProvider.get(), inAppNotificationShowerProvider.get(), inAppNotificationDisplayTimeManagerProvider.get(), analyticsHelperProvider.get(), inAppNotificationAppearAnimationDurationMsProvider.get());
  }

  /**
   * Returns a new factory on every call; it does not cache or share instances.
   */
  public static InAppNotificationManager_Factory create(
      Provider<InAppNotificationFactory> inAppNotificationFactoryProvider,
      Provider<InAppNotificationShower> inAppNotificationShowerProvider,
      Provider<InAppNotificationDisplayTimeManager> inAppNotificationDisplayTimeManagerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<Long> inAppNotificationAppearAnimationDurationMsProvider) {
    return new InAppNotificationManager_Factory(inAppNotificationFactoryProvider, inAppNotificationShowerProvider, inAppNotificationDisplayTimeManagerProvider, analyticsHelperProvider, inAppNotificationAppearAnimationDurationMsProvider);
  }

  /**
   * Direct construction path that takes the duration as a primitive, so no null duration can reach
   * the constructor from here.
   */
  public static InAppNotificationManager newInstance(
      InAppNotificationFactory inAppNotificationFactory,
      InAppNotificationShower inAppNotificationShower,
      InAppNotificationDisplayTimeManager inAppNotificationDisplayTimeManager,
      AnalyticsHelper analyticsHelper, long inAppNotificationAppearAnimationDurationMs) {
    return new InAppNotificationManager(inAppNotificationFactory, inAppNotificationShower, inAppNotificationDisplayTimeManager, analyticsHelper, inAppNotificationAppearAnimationDurationMs);
  }
}
